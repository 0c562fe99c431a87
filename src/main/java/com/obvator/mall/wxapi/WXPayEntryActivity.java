/*
 * Handles responses from the WeChat SDK, including payment results, which the SDK delivers to an
 * activity with this name in the app's wxapi package. Each incoming intent, from onCreate or
 * onNewIntent, goes to the shared IWXAPI from WxApiManager, which calls back onReq or onResp.
 * onResp turns the error code into a toast message. On success it swaps in a success message and
 * posts WxLoginEvent with the auth code, or WxPayedEvent, on the default EventBus. It then shows
 * the toast and closes the activity.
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

public class WXPayEntryActivity extends BaseMvpActivity implements IWXAPIEventHandler {
    /**
     * This is assigned in onCreate, and onNewIntent depends on it already being set.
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
        // getIntent then returns the latest SDK response rather than the one that first started
        // the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.e("WXPayEntryActivity", "onReq: " + baseReq.getType());
    }

    @Override
    public void onResp(BaseResp baseResp) {
        int code = baseResp.errCode;
        Log.e("WXPayEntryActivity", "onResp: " + baseResp.errCode);
        String msg = "";
        // Failure codes choose the message. ERR_OK lands in the default branch and keeps "unknown
        // error" unless the type switch below overrides it.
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
                    // Auth responses arrive as SendAuth.Resp, so the cast gives access to the code
                    // forwarded in WxLoginEvent.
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
                    // Listeners for WxPayedEvent learn of the successful payment through the bus
                    // rather than from this activity.
                    EventBus.getDefault().post(new WxPayedEvent());
                    finish();
                }
                break;
        }
        // This runs for every response type, so the user always sees a message before the activity
        // closes.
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
        // A null presenter is returned because this activity only forwards SDK results.
        return null;
    }
}
