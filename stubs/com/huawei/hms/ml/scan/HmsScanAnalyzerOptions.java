// Stand-in for Huawei Scan Kit (com.huawei.hms.ml.scan), written from this app's callers.
package com.huawei.hms.ml.scan;

/** The ZXing decoding here always works on a still picture, so the options carry nothing. */
public class HmsScanAnalyzerOptions {

    public static class Creator {
        public Creator setPhotoMode(boolean photoMode) {
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions();
        }
    }
}
