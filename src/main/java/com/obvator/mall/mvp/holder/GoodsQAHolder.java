/*
 * List row that shows the question text of a QaModel in one text view, bound through Butter Knife
 * in the constructor.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.product.QaModel;
import com.obvator.mall.widget.list.BaseHolder;

public class GoodsQAHolder extends BaseHolder<QaModel> {
    @BindView(R.id.tv_pro_q)
    AppCompatTextView tv_pro_q;

    public GoodsQAHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(QaModel data, int position) {
        // data must be non-null here.
        tv_pro_q.setText(data.questions);
    }
}
