// Stand-in for Huawei Scan Kit (com.huawei.hms.hmsscankit): an empty view where the live camera
// preview would be. There is no camera here, so it never reports a result; the torch state is only
// a flag. Written from this app's callers.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

public class RemoteView extends FrameLayout {
    private boolean lightOn;

    RemoteView(Context context) {
        super(context);
    }

    /** Never called back here: there is no camera. */
    public void setOnResultCallback(OnResultCallback callback) {
    }

    public void switchLight() {
        lightOn = !lightOn;
    }

    public boolean getLightStatus() {
        return lightOn;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public static class Builder {
        private Activity context;

        public Builder setContext(Activity context) {
            this.context = context;
            return this;
        }

        /** Kept for the callers: there is no preview to frame. */
        public Builder setBoundingBox(Rect rect) {
            return this;
        }

        /** Kept for the callers: ZXing is not used for the live view. */
        public Builder setFormat(int... formats) {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(context);
        }
    }
}
