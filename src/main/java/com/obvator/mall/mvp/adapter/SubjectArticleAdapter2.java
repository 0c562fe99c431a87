/*
 * Binds each PageArticelResponse through SubjectArtileHolder on item_subject_article. The names
 * are spelled as they stand in the model and holder classes, and every row shares this single
 * holder and layout.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.SubjectArtileHolder;
import com.obvator.mall.mvp.model.entity.subject.PageArticelResponse;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class SubjectArticleAdapter2 extends BaseAdapter<PageArticelResponse> {

    public SubjectArticleAdapter2(List<PageArticelResponse> itemList) {
        super(itemList);
    }

    @Override
    public BaseHolder<PageArticelResponse> getHolder(View v, int viewType) {
        return new SubjectArtileHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_subject_article;
    }
}
