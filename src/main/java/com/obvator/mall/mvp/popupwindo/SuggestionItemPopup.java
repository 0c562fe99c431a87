/*
 * Shows a bottom sheet with a non-cyclic WheelView over a list of labels, where the label at index
 * i stands for the ComboDataModel at the same index in items. onCreate styles the wheel, keeps
 * selectedLabel and selectedItem in step with the scrolled position, and preselects the caller's
 * chosen label. tv_sure hands selectedItem to the listener set through setSelectReason and then
 * dismisses; tv_cancel only dismisses.
 */
package com.obvator.mall.mvp.popupwindo;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.index.ComboDataModel;

import java.util.ArrayList;
import java.util.List;

public class SuggestionItemPopup extends BottomPopupView {

    @BindView(R.id.tv_sure)
    AppCompatTextView tv_sure;
    @BindView(R.id.tv_cancel)
    AppCompatTextView tv_cancel;
    @BindView(R.id.wheelview)
    WheelView wheelview;
    private ComboSelectListener selectListener;
    /**
     * items and labels are parallel lists and must be the same length, because every selection
     * reads both at one index; the constructor replaces these empty defaults.
     */
    private List<ComboDataModel> items = new ArrayList<>();
    private List<String> labels = new ArrayList<>();
    private String selectedLabel;
    /**
     * Set during onCreate's preselection, so tv_sure has a value to pass even if the wheel is
     * never scrolled.
     */
    private ComboDataModel selectedItem;

    public SuggestionItemPopup(Context context, List<ComboDataModel> items, List<String> labels, String chosen) {
        super(context);
        this.items = items;
        this.labels = labels;
        this.selectedLabel = chosen;
    }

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
        tv_sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // setSelectReason must have been called before this tap; the listener runs before
                // dismiss().
                selectListener.onComboSelected(selectedItem);
                dismiss();
            }
        });
        wheelview.setCyclic(false);
        wheelview.setTextColorCenter(Color.parseColor("#3C3E40"));
        wheelview.setTextColorOut(Color.parseColor("#C2C6C5"));
        wheelview.setDividerColor(Color.parseColor("#F0F1F2"));
        wheelview.setTextSize(20f);
        wheelview.setLineSpacingMultiplier(2.1f);
        // The adapter shows labels only; items are looked up by the same index when a position is
        // selected.
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<>(labels);
        wheelview.setAdapter(adapter);
        wheelview.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedLabel = labels.get(index);
                // Scrolling to index 2 sets selectedLabel to labels.get(2) and selectedItem to
                // items.get(2), so an items list shorter than labels throws here.
                selectedItem = items.get(index);
            }
        });

        // A chosen label found in labels preselects its index: labels [A, B, C] with "B" sets the
        // wheel to 1 and selectedItem to items.get(1). If chosen is not found, the first entry is
        // preselected, matching what the wheel shows.
        if (!TextUtils.isEmpty(selectedLabel)) {
            if (labels.contains(selectedLabel)) {
                // With duplicate labels, indexOf returns the first match, so the earliest equal
                // entry is preselected.
                wheelview.setCurrentItem(labels.indexOf(selectedLabel));
                selectedItem = items.get(labels.indexOf(selectedLabel));
            } else {
                wheelview.setCurrentItem(0);
                selectedLabel = labels.get(0);
                selectedItem = items.get(0);
            }
        } else {
            // Falling back to index 0 requires labels and items to be non-empty.
            wheelview.setCurrentItem(0);
            selectedLabel = labels.get(0);
            selectedItem = items.get(0);
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    public void setSelectReason(ComboSelectListener listener) {
        this.selectListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_suggest_sizes;
    }

    public interface ComboSelectListener {
        void onComboSelected(ComboDataModel model);
    }
}
