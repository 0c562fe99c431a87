/*
 * Shows the logged-in user's color card list inside a pull-to-refresh scroll view. It switches to
 * a separate state panel when the user is logged out or when the empty or error methods are
 * called. Every resume rechecks login: logged-in users get a refreshing load through the
 * presenter, and the public show methods and setRefreshing then switch the screen. The toolbar add
 * button and the empty-panel button behave the same way, sending logged-out users to phone binding
 * and others to the color title screen.
 */
package com.obvator.mall.mvp.ui.fragment;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.obvator.mall.R;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.mvp.adapter.MyColorsTitleAdapter;
import com.obvator.mall.mvp.model.entity.color.LibraryModel;
import com.obvator.mall.mvp.presenter.CardPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的色卡
 */

public class ColorCardFragment extends LoadingFragment<CardPresenter> {
	@BindView(R.id.card_recycler_view)
	RecyclerView cardRecyclerView;
	@BindView(R.id.tv_toolbar_title)
	AppCompatTextView tv_toolbar_title;
	@BindView(R.id.tv_toolbar_right)
	AppCompatTextView tv_toolbar_right;
	@BindView(R.id.img_toolbar_left)
	ImageView img_toolbar_left;
	@BindView(R.id.refresh_view)
	SwipeRefreshLayout refresh_view;
	@BindView(R.id.ns_view)
	NestedScrollView ns_view;
	@BindView(R.id.empty_view_button)
	Button empty_view_button;
	@BindView(R.id.stateLayout)
	LinearLayout stateLayout;

	private MyColorsTitleAdapter cardAdapter;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_color_card;
	}

	@Override
	public void initView(View view) {
		super.initView(view);
		img_toolbar_left.setVisibility(View.GONE);
		tv_toolbar_title.setText("我的色卡");

		tv_toolbar_right.setVisibility(View.VISIBLE);
		tv_toolbar_right.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_toolbar_add_card, 0, 0, 0);
		tv_toolbar_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!UserManager.getInstance().isLoggedIn()) {
					UserManager.getInstance().bindPhone(getActivity());
				}else {
					Navigator.openColorTitle(getContext());
				}
			}
		});

		// Swipe refresh is enabled only while the scroll view sits at its top (scrollY 0), so
		// pulling down mid-list scrolls instead of refreshing.
		ns_view.getViewTreeObserver()
				.addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
					@Override
					public void onScrollChanged() {
						refresh_view.setEnabled(ns_view.getScrollY() == 0);
					}
				});

		refresh_view.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				presenter.loadColorCards(true);
			}
		});

		// Nested scrolling is off so the outer NestedScrollView scrolls the whole list.
		cardRecyclerView.setNestedScrollingEnabled(false);
		RecyclerViewUtils.setLayoutManager(cardRecyclerView, new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
		cardAdapter = new MyColorsTitleAdapter(new ArrayList<>());
		cardRecyclerView.setAdapter(cardAdapter);
		empty_view_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!UserManager.getInstance().isLoggedIn()){
					UserManager.getInstance().bindPhone(getActivity());
				}else{
					Navigator.openColorTitle(getContext());
				}

			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		updateLoginState();
	}

	@Override
	public void onLazyLoad() {

	}

	@Override
	public boolean useEventBus() {
		return true;
	}

	@Override
	public CardPresenter createPresenter() {
		return new CardPresenter(this);
	}

	public void setRefreshing(boolean isRefresh) {
		refresh_view.setRefreshing(isRefresh);
	}

	/**
	 * Shows the scroll view and hides the state panel, then replaces the adapter's list in place.
	 */
	public void showCards(List<LibraryModel> list) {
		ns_view.setVisibility(View.VISIBLE);
		stateLayout.setVisibility(View.GONE);
		cardAdapter.getDataList().clear();
		cardAdapter.getDataList().addAll(list);
		cardAdapter.notifyDataSetChanged();
	}

	public void showError(String msg) {
		ns_view.setVisibility(View.GONE);
		stateLayout.setVisibility(View.VISIBLE);
		msg.equals("登录信息过期，请重新登录");
	}

	public void showEmpty() {
		ns_view.setVisibility(View.GONE);
		stateLayout.setVisibility(View.VISIBLE);

	}

	/**
	 * Runs on every resume, so cards reload with refresh set each time the screen returns while
	 * the user is logged in.
	 */
	private void updateLoginState() {
		if (UserManager.getInstance().isLoggedIn()) {
			presenter.loadColorCards(true);
		} else {
			showLoginEmptyState();
		}
	}

	/**
	 * Same visibility switch as showEmpty; the panel's button then sends the logged-out user to
	 * phone binding.
	 */
	private void showLoginEmptyState() {
		ns_view.setVisibility(View.GONE);
		stateLayout.setVisibility(View.VISIBLE);
	}

}
