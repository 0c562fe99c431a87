/*
 * Uploads a local file to an OSS bucket and reports the outcome only through an UploadImageEvent
 * posted on the default EventBus, not through a return value. create builds the client from two
 * system properties with defaults plus fixed timeouts and retry limits, and getInstance lazily
 * holds one such uploader. upload checks its inputs, then starts an asynchronous put whose
 * completion callback posts status 1 with a public URL or status 0; pageType is copied into every
 * event so subscribers can tell which screen asked.
 */
package com.obvator.mall.upload;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.mvp.model.event.UploadImageEvent;

import java.io.File;

import org.simple.eventbus.EventBus;

public class OssUploader {

    private String bucketName;
    public OSS oss;

    public OssUploader(OSS oss, String bucketName) {
        this.oss = oss;
        this.bucketName = bucketName;
    }

    /**
     * The holder class is loaded on the first getInstance call, so create runs only then, and
     * AppComponentHolder.getContext must already return a context at that point.
     */
    private static final class InstanceHolder {
        private static final OssUploader instance = OssUploader.create();
    }

    public static OssUploader getInstance() {
        return InstanceHolder.instance;
    }

    public static OssUploader create() {
        // Credentials are fetched from a token service whose address can be overridden by the
        // mall.oss.token.url system property.
        OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider(System.getProperty("mall.oss.token.url", "https://gw.shop.example/mall-api/getAppOssToken"));
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试2次

        OSS oss = new OSSClient(AppComponentHolder.getContext(), System.getProperty("mall.oss.endpoint", "oss-cn-shanghai.aliyuncs.com"), credentialProvider, conf);

        OSSLog.enableLog();

        return new OssUploader(oss, "example-prod");

    }

    /**
     * An empty key or a missing local file posts a status 0 event at once and starts no request.
     */
    public void upload(final String objectKey, String localFile, final int pageType) {
        if (objectKey.equals("")) {
            UploadImageEvent event = new UploadImageEvent();
            event.status = 0;
            event.pageType = pageType;
            EventBus.getDefault().post(event);
            return;
        }

        File file = new File(localFile);
        if (!file.exists()) {
            UploadImageEvent event = new UploadImageEvent();
            event.status = 0;
            event.pageType = pageType;
            EventBus.getDefault().post(event);
            return;
        }


        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, localFile);

        // 设置上传校验crc64请求
        put.setCRC64(OSSRequest.CRC64Config.YES);


        // 上传进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }
        });

        // 异步上传
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                UploadImageEvent event = new UploadImageEvent();
                event.status = 1;
                // The public URL is a fixed media host prefix ending in a slash followed by
                // objectKey, so a key that begins with a slash yields a double slash.
                event.url = "https://media.shop.example/" + objectKey;
                event.pageType = pageType;
                EventBus.getDefault().post(event);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Client and service failures are not told apart: both post status 0 with no URL.
                UploadImageEvent event = new UploadImageEvent();
                event.status = 0;
                event.pageType = pageType;
                EventBus.getDefault().post(event);

            }
        });
    }
}
