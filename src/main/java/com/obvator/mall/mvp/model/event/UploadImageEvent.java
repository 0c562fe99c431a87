package com.obvator.mall.mvp.model.event;

//上传图片
public class UploadImageEvent extends BaseEvent {
    public int pageType; //表示什么界面上传的图片
    /**
     * An unset status reads as 0, outside the listed values 1 to 3.
     */
    public int status; // 1表示上传状态，2表示上传成功，3表示上传失败
    public int progress; //上传的进度
    public String url; // 上传后的图片地址
}
