// Stand-in for Huawei Scan Kit (com.huawei.hms.hmsscankit), written from this app's callers.
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
