/*
 * Bottom popup that lists the given MyColorTitle entries through ColorCardTitleAdapter. The caller
 * creates it with the list and sets the listener with setSelectColorCard. A tapped row passes its
 * id to the listener and dismisses the popup; the close icon dismisses it without a callback.
 */
package com.obvator.mall.mvp.popupwindo;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.obvator.mall.R;
import com.obvator.mall.mvp.adapter.ColorCardTitleAdapter;
import com.obvator.mall.mvp.model.entity.color.MyColorTitle;
import com.obvator.mall.util.RecyclerViewUtils;

import java.util.List;

/**
 * 选择色卡夹：列出用户的色卡夹，点击一个后把它的 id 交给监听者（加入该色卡夹）并关闭。
 */
public class CardTitlePopup extends BottomPopupView {

    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private List<MyColorTitle> titleList;
    private OnTitleSelectedListener listener;

    public CardTitlePopup(Context context, List<MyColorTitle> titleList) {
        super(context);
        this.titleList = titleList;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_card_title;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 60% of the window height; for example, a 2000 px window gives 1200 px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .6f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        img_close.setOnClickListener(v -> dismiss());
        RecyclerViewUtils.setLayoutManager(recyclerView, new LinearLayoutManager(getContext()));
        // The adapter receives the same list reference passed to the constructor, which is read
        // only here in onCreate.
        ColorCardTitleAdapter adapter = new ColorCardTitleAdapter(titleList);
        // setSelectColorCard must have been called before a row is tapped.
        adapter.setOnItemClickListener((view, viewType, data, position) -> {
            listener.onTitleSelected(data.id);
            dismiss();
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Replaces any earlier listener; only the latest one receives the id.
     */
    public void setSelectColorCard(OnTitleSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnTitleSelectedListener {
        /**
         * Receives the chosen card folder's id (MyColorTitle.id), which the callers pass on as the
         * library id.
         */
        void onTitleSelected(int position);
    }
}
