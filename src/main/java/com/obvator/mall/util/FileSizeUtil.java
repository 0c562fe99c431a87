/*
 * Measures a file or a directory tree in bytes and converts the total to B, KB, MB or GB rounded
 * to two decimals. getFileSize picks directory recursion or a single-file length, turns any
 * exception from either into a logged 0, and hands the byte count to formatSize. Missing paths
 * count as 0, and measuring a missing plain file creates it empty as a side effect.
 */
package com.obvator.mall.util;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 文件大小获取(计算)工具类
 */
public class FileSizeUtil {

    /**
     * Tag 标签
     */
    private final static String FILE_SIZE_UTIL_TAG = "获取文件大小";

    /**
     * 获取文件指定文件的指定单位的大小
     *
     * @param filePath 文件路径
     * @param sizeType 获取大小的类型 1为B、2为KB、3为MB、4为GB
     * @return double值的文件大小
     */
    public static double getFileSize(String filePath, int sizeType) {
        File file = new File(filePath);
        long blockSize = 0;
        // A failure partway through a directory walk discards the partial total, so the result is
        // 0, not a smaller size.
        try {
            if (file.isDirectory()) {
                blockSize = getDirSize(file);
            } else {
                blockSize = getFileLength(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(FILE_SIZE_UTIL_TAG, "获取失败!");
        }
        return formatSize(blockSize, sizeType);
    }

    /**
     * 获取文件夹大小
     *
     * @param file 文件夹
     * @return 文件夹大小
     * @throws Exception
     */
    private static long getDirSize(File file) throws Exception {
        //判断文件是否存在
        if (file.exists()) {
            //如果是目录则递归计算其内容的总大小
            if (file.isDirectory()) {
                File[] children = file.listFiles();
                long size = 0;
                // listFiles returns null when the directory cannot be listed, which then counts as
                // 0.
                if (children != null)
                    for (int i = 0; i < children.length; i++)
                        size += getDirSize(children[i]);
                return size;
            } else {                //如果是文件则直接返回其大小
                return getFileLength(file);
            }
        } else {
            return 0;
        }
    }

    /**
     * 文件长度
     *
     * @param file 当个文件
     * @return 文件长度
     * @throws Exception
     */
    private static long getFileLength(File file) throws Exception {
        //判断文件是否存在
        if (file.exists()) {
            // The size is the file's length, read after a stream on the file opens.
            try (FileInputStream fis = new FileInputStream(file)) {
                return file.length();
            }
        } else {
            // createNewFile throws if the parent directory is missing; that exception reaches
            // getFileSize, which returns 0.
            file.createNewFile();
            Log.e(FILE_SIZE_UTIL_TAG, "文件不存在!");
            return 0;
        }
    }

    /**
     * 转换文件大小
     *
     * @param fileSize 文件大小
     * @param sizeType 转换文件单位的类型
     * @return double类型的文件大小数值
     */
    private static double formatSize(long fileSize, int sizeType) {
        // US symbols keep the decimal point a dot so Double.valueOf can parse the formatted text
        // in any locale.
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        return getDoubleValue(fileSize, sizeType, df);
    }

    private static double getDoubleValue(long fileSize, int sizeType, DecimalFormat df) {
        double size = 0;
        switch (sizeType) {
            case 1:
                size = Double.valueOf(df.format((double) fileSize));
                break;
            case 2:
                // 1536 bytes in KB is 1.5, formatted 1.50 and parsed back to 1.5; in MB the same
                // file formats to .00 and parses to 0.0.
                size = Double.valueOf(df.format((double) fileSize / 1024));
                break;
            case 3:
                size = Double.valueOf(df.format((double) fileSize / 1048576));
                break;
            case 4:
                size = Double.valueOf(df.format((double) fileSize / 1073741824));
                break;
            // Any sizeType other than 1 to 4 yields 0.
            default:
                break;
        }
        return size;
    }

}
