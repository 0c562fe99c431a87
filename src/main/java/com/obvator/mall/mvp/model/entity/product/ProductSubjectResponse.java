package com.obvator.mall.mvp.model.entity.product;

/**
 * 商品套装对象
 */
public class ProductSubjectResponse {
    //套装包id
    public int id;
    //商品标题
    public String subjectName;
    //商品图片
    public String mainImg;
    //浏览数量
    public int viewCount;
    //收藏数量
    public int collectCount;
    //商品分类id
    public int categoryId;
    //套装所属分类
    public String categoryName;
    //套装发布时间
    public String releaseTime;
}
