package com.obvator.mall.platform.wechat;

import android.graphics.Bitmap;

import com.obvator.mall.app.AppComponentHolder;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;

/**
 * The app's WeChat Open SDK handle: payment requests and web-page sharing.
 */
public class WxApiManager {

    /**
     * WeChat app id. The sources hold none, so it is empty until the real id is filled in.
     */
    public static final String WX_APP_ID = "";

    private static WxApiManager instance;
    private final IWXAPI wxApi;

    private WxApiManager() {
        wxApi = WXAPIFactory.createWXAPI(AppComponentHolder.getContext(), WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);
    }

    public static synchronized WxApiManager getInstance() {
        if (instance == null) {
            instance = new WxApiManager();
        }
        return instance;
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    /**
     * Sends a payment request built from the server's order data.
     */
    public void sendPayReq(PayReq req) throws JSONException {
        wxApi.sendReq(req);
    }

    /**
     * @param scene 0 = chat (WXSceneSession), 1 = moments (WXSceneTimeline)
     * @param thumb thumbnail, may be null
     */
    public void shareWebPage(int scene, String url, String title, String description, Bitmap thumb) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        if (thumb != null) {
            // The SDK rejects thumbnails over 32 KB, so the image is scaled down first.
            message.setThumbImage(Bitmap.createScaledBitmap(thumb, 120, 120, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        wxApi.sendReq(req);
    }
}
