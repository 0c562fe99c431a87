/*
 * Holds one news item and builds a one-line summary of its source, post time and read count.
 */
package com.obvator.mall.mvp.model.entity.index.news;

import com.obvator.mall.util.NumberFormatUtil;

import java.util.Locale;

public class News {
    public String postTime;         // 发布时间
    public String postTimeStr;      // 发布时间文字描述：1小时前、刚刚
    public String source;           // 新闻来源
    public String sign;             // 标签
    public String title;            // 新闻标题
    public String coverImg;         // 新闻封面
    public int artReadCount;      // 阅读量
    public int artCommentCount;   // 评论量
    public int artCollectCount;   // 收藏量
    public int artLikeCount;      // 点赞量
    public int jokeId;            // 新闻ID

    public String getDescInfo() {
        // The read count is turned into a string and passed through NumberFormatUtil.formatAmount.
        // The result then goes in front of the 阅读 suffix, giving "source | time amount阅读".
        String readAmount = NumberFormatUtil.formatAmount(String.valueOf(artReadCount));
        return String.format(Locale.getDefault(), "%s | %s %s阅读", source, postTime, readAmount);
    }
}
