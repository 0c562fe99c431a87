package com.obvator.mall.mvp.popupwindo;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.obvator.mall.R;

public class TrialInfoPopup extends BottomPopupView {
	private String text;
	@BindView(R.id.img_close)
	ImageView img_close;
	@BindView(R.id.tv_trial_note)
	AppCompatTextView tv_trial_note;
	@Override
	protected int getImplLayoutId() {
		return R.layout.popup_trial_info;
	}

	@Override
	protected int getMaxHeight() {
		// The height is capped at 90% of the value from XPopupUtils.getWindowHeight. For 2000 that is 1800.
		return (int) (XPopupUtils.getWindowHeight(getContext()) * 0.9f);
	}
	public TrialInfoPopup(Context context, String text) {
		super(context);
		this.text = text;
	}

	@Override
	protected void onCreate() {
		super.onCreate();
		ButterKnife.bind(this);
		img_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		// The text comes from the constructor and is applied each time onCreate() runs. No other method
		// changes it.
		tv_trial_note.setText(text);
	}

	@Override
	protected void onDismiss() {
		super.onDismiss();
	}
}
