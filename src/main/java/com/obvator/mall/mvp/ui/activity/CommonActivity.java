/*
 * Reads color card QR codes, either live from the camera through a Scan Kit RemoteView or from an
 * image the user picks from the gallery. onCreate builds a centered square scan box, creates the
 * RemoteView, registers its result callback, adds it to the rim container and wires the back,
 * gallery and flash buttons. On both paths only the first decoded value is used. When that value
 * starts with the color-card detail prefix, the text after its first '=' is parsed as an integer
 * id, the color detail screen opens and this activity finishes. Each lifecycle callback is
 * forwarded to the RemoteView.
 */
package com.obvator.mall.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.gyf.immersionbar.ImmersionBar;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.obvator.mall.R;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.presenter.AbstractPresenter;

import java.io.IOException;

public class CommonActivity extends LoadingMvpActivity {

    /**
     * Created in onCreate; every lifecycle override calls it without a null check.
     */
    private RemoteView remoteView;

    private FrameLayout container;
    private ImageView btnBack;
    private ImageView btnPickImage;

    /**
     * Index 0 is set after the flash is turned on and index 1 after it is turned off.
     */
    private int[] lightIcons = {R.drawable.scankit_flash01, R.drawable.scankit_flash01};

    private ImageView btnLight;

    @Override
    public int getLayoutId(Bundle savedData) {
        return R.layout.activity_common;
    }

    @Override
    public AbstractPresenter createPresenter() {
        return null;
    }

    /**
     * Screen size in pixels, read in onCreate to center the scan box.
     */
    int screenWidth, screenHeight;

    private void initBackButton() {
        btnBack = findViewById(R.id.img_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initLightButton() {
        // btnLight must already be assigned; onCreate finds it before calling this method.
        btnLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The state is read before toggling, so true means the flash is on and this click
                // turns it off.
                boolean lightStatus = remoteView.getLightStatus();
                if (lightStatus) {
                    // close light
                    remoteView.switchLight();
                    btnLight.setImageResource(lightIcons[1]);
                } else {
                    // open light
                    remoteView.switchLight();
                    btnLight.setImageResource(lightIcons[0]);
                }
            }
        });
    }


    private void initPickButton() {
        btnPickImage = findViewById(R.id.img_photo);
        btnPickImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

                // The same request code is matched in onActivityResult.
                startActivityForResult(intent, 4371);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 4371) {
            try {
                // Reading the picked image can throw IOException, which the catch below turns into
                // the "not recognized" toast.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data
                        .getData());
                // Photo mode is used because a still image is decoded rather than a camera stream.
                HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator()
                        .setPhotoMode(true)
                        .create();
                HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(this, bitmap, options);
                // With no codes the toast appears and nothing else happens. With several codes the
                // toast below appears, but the first one is still used.
                if (hmsScans == null || hmsScans.length < 1) {
                    ToastUtils.show("未识别到二维码，请重试");
                }
                if (hmsScans != null && hmsScans.length > 1) {
                    ToastUtils.show("图片存在多个二维码");
                }
                if (hmsScans != null && hmsScans.length > 0 && hmsScans[0] != null && !TextUtils.isEmpty(hmsScans[0].getOriginalValue())) {
                    String originalValue = hmsScans[0].getOriginalValue();
                    // On this path a value without the prefix is ignored without a toast.
                    if (originalValue.startsWith("https://m.shop.example/color-card/detail?")) {
                        // The id is everything after the first '='; a value ending in "?id=42"
                        // gives 42, while a remainder such as "42&x=1" throws
                        // NumberFormatException and is caught below.
                        int color_id = Integer.valueOf(originalValue.substring(originalValue.indexOf("=") + 1));
                        Navigator.openColorDetail(this, color_id, true);
                        finish();
                    }
                }
            } catch (IOException | NumberFormatException e) {
                e.printStackTrace();
                ToastUtils.show("未识别到二维码，请重试");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, because window features must be requested before any
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.qmui_config_color_white)
                .init();

        container = findViewById(R.id.rim);
        // The scan box is 240dp square, centered on the screen. For example, with density 3 on a
        // 1080x2340 screen the side is 720px, giving left 180, right 900, top 810 and bottom 1530.
        float density = getResources().getDisplayMetrics().density;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        Rect rect = new Rect();
        // Set the scanning area
        rect.left = screenWidth / 2 - (int) (240 * density) / 2;
        rect.right = screenWidth / 2 + (int) (240 * density) / 2;
        rect.top = screenHeight / 2 - (int) (240 * density) / 2;
        rect.bottom = screenHeight / 2 + (int) (240 * density) / 2;

        // Initialize the RemoteView instance, set parameters during initialization, and customize the scanning box.
        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(0).build();
        btnLight = findViewById(R.id.img_light);
        // Set the scanning result listening callback.

        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                // Several codes only raise a toast; the first one is still handled below.
                if (result != null && result.length > 1) {
                    ToastUtils.show("图片存在多个二维码");
                }
                // A null, empty or valueless result does nothing, so scanning continues.
                if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                    String originalValue = result[0].getOriginalValue();
                    if (originalValue.startsWith("https://m.shop.example/color-card/detail?")) {
                        try {
                            // Same id parsing as the gallery path; a non-numeric remainder shows
                            // the "not recognized" toast instead of throwing.
                            int color_id = Integer.valueOf(originalValue.substring(originalValue.indexOf("=") + 1));
                            Navigator.openColorDetail(CommonActivity.this, color_id, true);
                            // Finishing after the navigation takes the scanner off the back stack.
                            finish();
                        } catch (NumberFormatException e) {
                            ToastUtils.show("未识别到二维码，请重试");
                        }
                    } else {
                        // A code that does not match the prefix shows the toast, and scanning
                        // continues.
                        ToastUtils.show("未识别到二维码，请重试");
                    }
                }
            }
        });
        // Load the lifecycle management of the activity to RemoteView.
        remoteView.onCreate(savedInstanceState);
        // Set the layout control parameters of the view.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        // Add view to the layout
        container.addView(remoteView, params);

        // btnLight is already assigned above, which initLightButton needs.
        initBackButton();
        initPickButton();
        initLightButton();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The RemoteView is destroyed after super.onDestroy has run.
        remoteView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This override and the ones below forward each lifecycle step to the RemoteView after the
        // activity's own handling, which RemoteView needs because it manages its camera through
        // these calls.
        remoteView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        remoteView.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        remoteView.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        remoteView.onStop();
    }
}
