/*
 * Builds its whole view tree in the constructor as three FrameLayout layers, each later layer
 * drawn above the earlier ones: a SwipeRefreshLayout around the RecyclerView, a bottom-centred
 * next-page progress bar, and a full-size state panel. The caller owns the paging state: it sets
 * loadMore and loadAllComplete, and the scroll listener reads both before asking DataCallback for
 * more. setAdapter must come before getPageData or the notify methods, which use the adapter field
 * directly.
 */
package com.obvator.mall.widget.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

/**
 * A pull-to-refresh RecyclerView with a state layout (loading, image, text, sub text, button)
 * drawn over it. Scrolling to the end asks the DataCallback for the next page (refresh false)
 * unless a page is loading or all pages are loaded. The list is linear until
 * show2StaggeredGrid() is called. Child views are built in code.
 */
public class RefreshRecyclerView<T> extends FrameLayout {

    public interface DataCallback {
        void onLoad(boolean refresh);
    }

    private final SwipeRefreshLayout swipeRefreshLayout;
    private final RecyclerView recyclerView;
    private final ProgressBar loadMoreView;
    private final LinearLayout stateLayout;
    private final ProgressBar stateLoading;
    private final ImageView stateImage;
    private final TextView stateText;
    private final TextView stateSubText;
    private final Button stateButton;

    private BaseAdapter<T> adapter;
    private DataCallback dataCallback;
    /**
     * Set by the caller through setLoadMore while a next-page request runs; nothing here clears
     * it, so the caller must reset it when the page arrives.
     */
    private boolean loadMore;
    private boolean loadAllComplete;

    public RefreshRecyclerView(Context context) {
        this(context, null);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The RecyclerView is the SwipeRefreshLayout's only child, so the pull gesture is detected
        // on it.
        swipeRefreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        loadMoreView = new ProgressBar(context);
        loadMoreView.setVisibility(GONE);
        // This is a FrameLayout overlay with bottom gravity, not a list row, so it sits over the
        // last rows without touching the adapter.
        addView(loadMoreView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        // The state layout is not clickable, so pulling down on it still reaches the refresh layout.
        stateLayout = new LinearLayout(context);
        stateLayout.setOrientation(LinearLayout.VERTICAL);
        stateLayout.setGravity(Gravity.CENTER);
        stateLoading = new ProgressBar(context);
        stateImage = new ImageView(context);
        stateText = new TextView(context);
        stateText.setGravity(Gravity.CENTER);
        stateSubText = new TextView(context);
        stateSubText.setGravity(Gravity.CENTER);
        stateButton = new Button(context);
        stateLayout.addView(stateLoading);
        stateLayout.addView(stateImage);
        stateLayout.addView(stateText);
        stateLayout.addView(stateSubText);
        stateLayout.addView(stateButton);
        stateLayout.setVisibility(GONE);
        // Added last, so it is drawn above the list and the progress bar; it stays hidden until
        // showState runs.
        addView(stateLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // Every condition must hold: scrolling has stopped, the list cannot move further
                // down, a callback and a non-empty adapter exist, and no page load, end state or
                // pull refresh is active. For example, with 20 rows the user flings to the bottom;
                // when the fling settles, onLoad(false) fires once, and if the caller does not
                // call setLoadMore(true), the next stop at the bottom fires it again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !rv.canScrollVertically(1)
                        && dataCallback != null && adapter != null && adapter.getItemCount() > 0
                        && !loadMore && !loadAllComplete && !swipeRefreshLayout.isRefreshing()) {
                    dataCallback.onLoad(false);
                }
            }
        });
    }

    public BaseAdapter<T> getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseAdapter<T> adapter) {
        // The field is kept alongside the RecyclerView's own adapter because the scroll listener
        // checks its item count.
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public List<T> getPageData() {
        // Returns the adapter's own list object, so edits to it need one of the notify methods
        // below to reach the screen.
        return adapter.getDataList();
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    public void notifyItemChanged(int position) {
        adapter.notifyItemChanged(position);
    }

    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        adapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    public void setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        swipeRefreshLayout.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        // While refreshing is true the scroll listener asks for no next page, so a pull refresh
        // and a page load do not overlap.
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    /**
     * Shows or hides the next-page progress; while shown no further page is requested.
     */
    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
        loadMoreView.setVisibility(loadMore ? VISIBLE : GONE);
    }

    /**
     * True when the last page is loaded: scrolling to the end requests nothing more.
     */
    public void setLoadAllComplete(boolean loadAllComplete) {
        this.loadAllComplete = loadAllComplete;
    }

    public void showList() {
        stateLayout.setVisibility(GONE);
        recyclerView.setVisibility(VISIBLE);
    }

    /**
     * Shows the state layout without its button (like StateLayout.show); the button text and
     * listener are not used. showStateButtonLayout shows the button.
     */
    public void showStateLayout(boolean loading, int imageRes, String text, String subText,
                                String buttonText, View.OnClickListener onButton) {
        showState(loading, imageRes, text, subText);
        stateButton.setVisibility(GONE);
    }

    public void showStateButtonLayout(boolean loading, int imageRes, String text, String subText,
                                      String buttonText, View.OnClickListener onButton) {
        showState(loading, imageRes, text, subText);
        stateButton.setText(buttonText);
        // A null buttonText hides the button, but the listener is still set.
        stateButton.setVisibility(buttonText == null ? GONE : VISIBLE);
        stateButton.setOnClickListener(onButton);
    }

    private void showState(boolean loading, int imageRes, String text, String subText) {
        // The list is hidden, not cleared, so its adapter data and items come back after showList.
        recyclerView.setVisibility(GONE);
        stateLayout.setVisibility(VISIBLE);
        stateLoading.setVisibility(loading ? VISIBLE : GONE);
        stateImage.setVisibility(imageRes == 0 ? GONE : VISIBLE);
        if (imageRes != 0) {
            // With imageRes 0 the old image is kept but hidden, because a resource is loaded only
            // when one is given.
            stateImage.setImageResource(imageRes);
        }
        stateText.setText(text);
        // Only null hides a text view; any non-null text keeps it shown.
        stateText.setVisibility(text == null ? GONE : VISIBLE);
        stateSubText.setText(subText);
        stateSubText.setVisibility(subText == null ? GONE : VISIBLE);
    }

    public void show2StaggeredGrid() {
        // Two vertical columns; the adapter stays, and a fresh layout manager is made on each
        // call.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    }

    public void showLinearRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }
}
