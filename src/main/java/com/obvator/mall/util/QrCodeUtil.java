/*
 * Renders text as a QR code bitmap with ZXing and can stamp a scaled logo in its center. encode
 * collects charset, error-correction and margin hints, gets a BitMatrix at the requested size,
 * copies it into an ARGB pixel array and wraps that in a Bitmap. The one-argument variants fix the
 * size at 360 or 144 pixels with UTF-8, level H and margin 1. addLogo draws onto a new bitmap and
 * leaves its source untouched.
 */
package com.obvator.mall.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeUtil {

    public static Bitmap encode(String contents) {
        // Level "H" tolerates about 30% damage, which leaves room for a logo from addLogo.
        return encode(contents, 360, 360, "UTF-8", "H", "1", Color.BLACK, Color.WHITE);
    }

    public static Bitmap encodeSmall(String contents) {
        return encode(contents, 144, 144, "UTF-8", "H", "1", Color.BLACK, Color.WHITE);
    }

    /**
     * 生成二维码 要转换的地址或字符串,可以是中文
     *
     * @param content 待生成二维码的字符串
     * @param width   二维码图片宽度
     * @param height  二维码图片高度
     * @param margin  二维码周围白边宽度
     * @return bitmap 生成的二维码的位图对象
     */
    public static Bitmap encode(String content, int width, int height, String character, String level, String margin, int black, int white) {
        // Returns null for empty content, a negative size or a WriterException, so callers must
        // check before display.
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        //宽高校验
        if (width < 0 || height < 0) {
            return null;
        }

        try {
            /** 1.设置二维码相关配置 */
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            //字符转码格式设置
            if (!TextUtils.isEmpty(character)) {
                hints.put(EncodeHintType.CHARACTER_SET, character);
            }
            // 容错级别设置
            if (!TextUtils.isEmpty(level)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, level);
            }
            // 空白边距设置
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }

            /** 2.将配置参数传入到QRCodeWriter的encode方法生成BitMatrix(位矩阵)对象 */
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);

            /** 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值 */
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    //bitMatrix.get(x, y)方法返回true是黑色色块，false是白色色块
                    if (bitMatrix.get(x, y)) {
                        // Pixels are row-major: the pixel at column x of row y sits at index y *
                        // width + x, matching the stride width passed to setPixels.
                        pixels[y * width + x] = black;//黑色色块像素设置
                    } else {
                        pixels[y * width + x] = white;// 白色色块像素设置
                    }
                }
            }

            /** 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,并返回Bitmap对象 */
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 在二维码中间添加Logo图案
     *
     * @param src  原图片
     * @param logo 图标
     */
    public static Bitmap addLogo(Bitmap src, Bitmap logo, float times) {
        if (src == null) {
            return null;
        }

        if (logo == null) {
            return src;
        }

        // times is the fraction of the code's width and height the logo will cover; values outside
        // 0 to 1 fall back to 0.2.
        if (times < 0 || times > 1) {
            times = 0.2f; // 默认缩小0.2
        }

        //获取图片的宽高
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();

        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(src, 0, 0, null);

        //logo缩放
        canvas.scale(times * srcWidth / logoWidth, times * srcHeight / logoHeight, srcWidth / 2, srcHeight / 2);

        //logo居中
        canvas.drawBitmap(logo, srcWidth / 2 - logoWidth / 2, srcHeight / 2 - logoHeight / 2, null);
        return bitmap;
    }

}
