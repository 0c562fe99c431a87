/*
 * Receives responses that the WeChat SDK sends back to the app. onCreate and onNewIntent pass each
 * intent to the shared IWXAPI from WxApiManager, which calls onReq or onResp on this activity.
 * onResp first picks a toast message from the error code. On a successful login, share or payment
 * it replaces that message, posting WxLoginEvent with the auth code or WxPayedEvent on the default
 * EventBus for other screens to act on. It then shows the toast and finishes the activity.
 */
package com.obvator.mall.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.obvator.mall.R;
import com.obvator.mall.platform.wechat.WxApiManager;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.base.mvp.BasePresenter2;
import com.obvator.mall.mvp.model.event.WxLoginEvent;
import com.obvator.mall.mvp.model.event.WxPayedEvent;
import com.obvator.mall.util.ToastUtils;

import org.simple.eventbus.EventBus;

public class WXEntryActivity extends BaseMvpActivity implements IWXAPIEventHandler {

    /**
     * This is set in onCreate before the first intent is handled, and onNewIntent reuses it for
     * later intents.
     */
    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WxApiManager.getInstance().getWxApi();
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updating the stored intent keeps getIntent in step when an existing instance receives a
        // new response.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.e("WXEntryActivity", "onReq: " + baseReq.getType());
    }

    @Override
    public void onResp(BaseResp baseResp) {
        int code = baseResp.errCode;
        Log.e("WXEntryActivity", "onResp: " + baseResp.errCode);
        String msg = "";
        // Only the failure codes get messages here. ERR_OK and any other code fall to the "unknown
        // error" text, which the switch below replaces for successful login, share and payment.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                msg = "请求被拒绝";
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                msg = "操作取消";
                break;
            case BaseResp.ErrCode.ERR_COMM:
                msg = "失败，可能支付配置异常";
                break;
            default:
                msg = "未知错误";
                break;
        }
        switch (baseResp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH: // authorization (login)
                if (code == BaseResp.ErrCode.ERR_OK) {
                    msg = "微信授权成功";
                    // The cast relies on COMMAND_SENDAUTH responses being SendAuth.Resp objects.
                    // Only these carry the code that WxLoginEvent subscribers receive.
                    SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                    String wxCode = resp.code;
                    EventBus.getDefault().post(new WxLoginEvent(wxCode));
                }
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX: // share
                if (code == BaseResp.ErrCode.ERR_OK) {
                    msg = "分享成功";
                }
                break;
            case ConstantsAPI.COMMAND_PAY_BY_WX: // payment
                if (code == BaseResp.ErrCode.ERR_OK) {
                    msg = "支付成功";
                    EventBus.getDefault().post(new WxPayedEvent());
                    finish();
                }
                break;
        }
        // Every response, including types not listed above, ends here with a toast and finish.
        ToastUtils.show(msg);
        finish();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_shaer_share2_pyq;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public BasePresenter2 createPresenter() {
        // There is no presenter, because the activity only relays SDK callbacks.
        return null;
    }
}
