/*
 * Shows one product question and its answer, with the question text in tv_s1 and the answer in
 * tv_answer.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.product.QaModel;
import com.obvator.mall.widget.list.BaseHolder;

public class ProQAHolder extends BaseHolder<QaModel> {
    @BindView(R.id.tv_s1)
    AppCompatTextView tv_s1;

    @BindView(R.id.tv_answer)
    AppCompatTextView tv_answer;

    public ProQAHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(QaModel data, int position) {
        // data must be non-null. Unlike ReasonHolder, this method has no null check, so a null
        // item throws NullPointerException here.
        tv_s1.setText(data.questions);
        tv_answer.setText(data.answer);
    }
}
