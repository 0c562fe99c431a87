package com.obvator.mall.mvp.popupwindo;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.core.BottomPopupView;
import com.obvator.mall.R;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.mvp.adapter.ReasonAdapter;
import com.obvator.mall.mvp.model.entity.index.ComboDataModel;
import com.obvator.mall.widget.list.BaseAdapter;

import java.util.List;

/**
 * Bottom sheet listing reasons in a vertical RecyclerView; a tapped row reports its ComboDataModel
 * and calls dismiss(), while cancel only calls dismiss().
 */
public class SuggestionReasonPopup extends BottomPopupView {

    @BindView(R.id.rc_reason)
    RecyclerView rc_reason;
    @BindView(R.id.tv_cancel)
    AppCompatTextView tv_cancel;
    private ReasonChosenListener listener;
    private List<ComboDataModel> items;

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RecyclerViewUtils.setLayoutManager(rc_reason, new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        BaseAdapter reasonAdapter = new ReasonAdapter(items);
        rc_reason.setAdapter(reasonAdapter);

        // The cast fixes the click item type to ComboDataModel. setSelectReason must be called
        // before a row is tapped, and the listener runs before dismiss().
        reasonAdapter.setOnItemClickListener((BaseAdapter.OnRecyclerViewItemClickListener<ComboDataModel>) (view, viewType, item, position) -> {
            listener.onReasonChosen(item);
            dismiss();
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    public void setSelectReason(ReasonChosenListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_suggest_reason;
    }

    public SuggestionReasonPopup(Context context, List<ComboDataModel> items) {
        super(context);
        this.items = items;
    }

    public interface ReasonChosenListener {
        void onReasonChosen(ComboDataModel item);
    }
}
