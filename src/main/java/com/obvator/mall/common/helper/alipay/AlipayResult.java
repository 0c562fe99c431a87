/*
 * Copies three entries from the raw result map into fields. parse must run before getResultStatus,
 * which returns null until then, or when the key is missing.
 */
package com.obvator.mall.common.helper.alipay;

import java.util.Map;

/**
 * Alipay PayTask.payV2 result map; parse() reads resultStatus, result and memo.
 */
public class AlipayResult {

    private final Map<String, String> rawResult;
    private String resultStatus;
    private String result;
    private String memo;

    public AlipayResult(Map<String, String> rawResult) {
        this.rawResult = rawResult;
    }

    public void parse() {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
