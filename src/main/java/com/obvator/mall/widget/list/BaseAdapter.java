/*
 * Supplies the shared RecyclerView plumbing for list adapters. Subclasses choose the row layout
 * and holder for each view type, and this class creates the row, attaches one click listener per
 * holder and binds each position's item through BaseHolder.setData. The data list is held by
 * reference, so callers who change it must notify the adapter themselves.
 */
package com.obvator.mall.widget.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Base list adapter: inflates getLayoutId(viewType), binds through getHolder and forwards item
 * clicks to the listener. The list may hold null entries (footer rows).
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseHolder<T>> {

    protected List<T> mDataList;
    private OnRecyclerViewItemClickListener<T> mOnItemClickListener;

    public BaseAdapter(List<T> dataList) {
        this.mDataList = dataList;
    }

    public abstract BaseHolder<T> getHolder(View v, int viewType);

    public abstract int getLayoutId(int viewType);

    @NonNull
    @Override
    public BaseHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the row take the parent's layout params while
        // RecyclerView does the attaching.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        BaseHolder<T> holder = getHolder(view, viewType);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, not at creation, because a holder is reused for
            // different rows; NO_POSITION, seen during removal or before layout, is skipped.
            int position = holder.getAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(v, holder.getItemViewType(), getItem(position), position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder<T> holder, int position) {
        holder.setData(mDataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public T getItem(int position) {
        return mDataList.get(position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener<T> listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Calls onRelease() on every holder still attached to the RecyclerView (call in onDestroy).
     */
    public static void releaseAllHolder(RecyclerView recyclerView) {
        // Only the children attached at this moment are visited; recycled holders that are off
        // screen are not released.
        for (int i = recyclerView.getChildCount() - 1; i >= 0; i--) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (holder instanceof BaseHolder) {
                ((BaseHolder<?>) holder).onRelease();
            }
        }
    }

    public interface OnRecyclerViewItemClickListener<T> {
        void onItemClick(View view, int viewType, T data, int position);
    }
}
