// Stand-in for Huawei Scan Kit (com.huawei.hms.ml.scan): one decoded code, written from this app's callers.
package com.huawei.hms.ml.scan;

public class HmsScan {
    private final String originalValue;

    public HmsScan(String originalValue) {
        this.originalValue = originalValue;
    }

    public String getOriginalValue() {
        return originalValue;
    }
}
