package com.obvator.mall.widget.list;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * Base row holder. Binds ButterKnife fields of the subclass; item clicks are forwarded by
 * BaseAdapter.
 */
public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {

    public BaseHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public abstract void setData(T data, int position);

    /**
     * Called by BaseAdapter.releaseAllHolder when the screen is destroyed.
     */
    protected void onRelease() {
    }

    public Context getContext() {
        return itemView.getContext();
    }
}
