/*
 * Drawer popup that edits a fund-transaction record filter in place and hands it back when the
 * user confirms. The constructor stores the caller's PageFundAccountTranRecordRequest. onCreate
 * binds the views, paints the transaction-type row, the income/expense row and both date labels
 * from that request, then wires the click handlers. Option clicks write tranType or financeType
 * straight into the shared request and repaint their row, and the date labels open a
 * RecordDatePopup whose choice comes back through onDateSelected. Confirm copies the label dates
 * into the request, passes it to the RecordFilterListener set by setRecordFilter, and dismisses.
 */
package com.obvator.mall.mvp.popupwindo;

import com.lxj.xpopup.XPopup;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.core.DrawerPopupView;
import com.tencent.cos.xml.utils.StringUtils;
import com.obvator.mall.R;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.mvp.model.entity.user.PageFundAccountTranRecordRequest;
import com.obvator.mall.mvp.ui.activity.FundTranRecordActivity;

/**
 * Implements DateSelectListener so that the date pickers it opens report their choice back through
 * onDateSelected.
 */
public class FundTranFilterPopup extends DrawerPopupView implements RecordDatePopup.DateSelectListener {

    /**
     * The caller's request object, held by reference and edited directly, so each option click
     * changes the caller's object at once, even if the popup is later closed without confirming.
     */
    private PageFundAccountTranRecordRequest filterRequest;

    /**
     * The six transaction-type options: the all option stands for a null tranType, and tv_type1 to
     * tv_type5 stand for the codes assigned in bindFilterClickListeners.
     */
    @BindView(R.id.tv_type_all)
    AppCompatTextView tv_type_all;
    @BindView(R.id.tv_type1)
    AppCompatTextView tv_type1;
    @BindView(R.id.tv_type2)
    AppCompatTextView tv_type2;
    @BindView(R.id.tv_type3)
    AppCompatTextView tv_type3;
    @BindView(R.id.tv_type4)
    AppCompatTextView tv_type4;
    @BindView(R.id.tv_type5)
    AppCompatTextView tv_type5;

    /**
     * Income/expense options: the all option clears financeType, and tv_inout1 and tv_inout2 set
     * it to 1 and 2.
     */
    @BindView(R.id.tv_inout_all)
    AppCompatTextView tv_inout_all;
    @BindView(R.id.tv_inout1)
    AppCompatTextView tv_inout1;
    @BindView(R.id.tv_inout2)
    AppCompatTextView tv_inout2;

    /**
     * Date labels whose text, rather than the stored fields, is what confirm writes back into the
     * request.
     */
    @BindView(R.id.tv_starttime)
    AppCompatTextView tv_starttime;
    @BindView(R.id.tv_endtime)
    AppCompatTextView tv_endtime;
    @BindView(R.id.btn_clean)
    AppCompatButton btn_clean;
    @BindView(R.id.btn_sure)
    AppCompatButton btn_sure;

    /**
     * filterRequest must be non-null, because onCreate() and every click handler read its fields without
     * a check.
     */
    public FundTranFilterPopup(Context context, PageFundAccountTranRecordRequest filterRequest) {
        super(context);
        this.filterRequest = filterRequest;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_fund_record_filter;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding has to happen first because the update calls and listeners below dereference the
        // bound views.
        ButterKnife.bind(this);
        // Paints both option rows from the incoming request, so reopening with an earlier filter
        // shows the earlier choices.
        updateTranTypeButtons(filterRequest);
        updateFinanceButtons(filterRequest);
        // A null or empty date leaves the label untouched.
        if (!TextUtils.isEmpty(filterRequest.startTime)) {
            tv_starttime.setText(String.valueOf(filterRequest.startTime));
        }
        if (!TextUtils.isEmpty(filterRequest.endTime)) {
            tv_endtime.setText(String.valueOf(filterRequest.endTime));
        }

        bindFilterClickListeners();

    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // The context must be a FundTranRecordActivity, or the cast throws; the keyboard is hidden
        // after the base dismiss work.
        KeyboardUtils.hideKeyboard((FundTranRecordActivity) getContext());
    }

    /**
     * Attaches one handler to each option, each date label and each button; each option handler
     * writes its code into filterRequest and repaints its row, so the highlight follows the field.
     */
    public void bindFilterClickListeners() {
        tv_type_all.setOnClickListener(v -> {
            filterRequest.tranType = null;
            updateTranTypeButtons(filterRequest);
        });

        tv_type1.setOnClickListener(v -> {
            filterRequest.tranType = 1;
            updateTranTypeButtons(filterRequest);
        });

        tv_type2.setOnClickListener(v -> {
            filterRequest.tranType = 2;
            updateTranTypeButtons(filterRequest);
        });

        tv_type3.setOnClickListener(v -> {
            filterRequest.tranType = 3;
            updateTranTypeButtons(filterRequest);
        });

        // tv_type4 stores code 5 and tv_type5 stores code 4. updateTranTypeButtons uses the same
        // crossed mapping, so clicking tv_type4 still highlights tv_type4.
        tv_type4.setOnClickListener(v -> {
            filterRequest.tranType = 5;
            updateTranTypeButtons(filterRequest);
        });

        tv_type5.setOnClickListener(v -> {
            filterRequest.tranType = 4;
            updateTranTypeButtons(filterRequest);
        });

        tv_inout_all.setOnClickListener(v -> {
            filterRequest.financeType = null;
            updateFinanceButtons(filterRequest);
        });

        tv_inout1.setOnClickListener(v -> {
            filterRequest.financeType = 1;
            updateFinanceButtons(filterRequest);
        });

        tv_inout2.setOnClickListener(v -> {
            filterRequest.financeType = 2;
            updateFinanceButtons(filterRequest);
        });

        tv_starttime.setOnClickListener(v -> {
            // Type 1 marks a start-date picker, and the current label text is passed as its
            // starting value; onDateSelected uses the same type to decide which field to fill.
            RecordDatePopup recordDatePopup = new RecordDatePopup(getContext(), 1, tv_starttime.getText().toString());
            // Registers this popup as the picker's listener so the chosen date returns to
            // onDateSelected.
            recordDatePopup.setSelectData(this);
            // The builder's drag setting is applied to the picker by asCustom before show is
            // called.
            XPopup.Builder builder = new XPopup.Builder(getContext());
            builder.enableDrag(true);
            builder.asCustom(recordDatePopup);
            recordDatePopup.show();
        });

        tv_endtime.setOnClickListener(v -> {
            // Same flow as the start label, with type 2, which onDateSelected treats as the end
            // date.
            RecordDatePopup recordDatePopup = new RecordDatePopup(getContext(), 2, tv_endtime.getText().toString());
            recordDatePopup.setSelectData(this);
            XPopup.Builder builder = new XPopup.Builder(getContext());
            builder.enableDrag(true);
            builder.asCustom(recordDatePopup);
            recordDatePopup.show();
        });

        // Clear resets all four request fields and both labels and repaints both rows. It keeps
        // the popup open and does not notify the listener, so the cleared request is passed on
        // only by a later confirm.
        btn_clean.setOnClickListener(v -> {
            filterRequest.tranType = null;
            filterRequest.financeType = null;
            filterRequest.startTime = null;
            filterRequest.endTime = null;

            tv_starttime.setText(null);
            tv_endtime.setText(null);

            updateTranTypeButtons(filterRequest);
            updateFinanceButtons(filterRequest);
        });

        btn_sure.setOnClickListener(v -> {
            // On confirm, the trimmed label text is the source for both dates and overrides values
            // stored earlier in filterRequest. When the StringUtils.isEmpty check holds, that date is stored as
            // null.
            String startTime = tv_starttime.getText().toString().trim();
            if (StringUtils.isEmpty(startTime)) {
                filterRequest.startTime = null;
            } else {
                filterRequest.startTime = startTime;
            }
            String endTime = tv_endtime.getText().toString().trim();
            if (StringUtils.isEmpty(endTime)) {
                filterRequest.endTime = null;
            } else {
                filterRequest.endTime = endTime;
            }

            // setRecordFilter must have been called first, because the listener is invoked without
            // a check; it receives the same request object the caller passed in.
            filterListener.onFilter(filterRequest);
            dismiss();
        });
    }

    @Override
    public void onDateSelected(int dateType, String date) {
        // Type 1 fills the start date; any other type, including 2 from the end label, fills the
        // end date. Both the field and the label are set, and confirm re-reads the label.
        if (dateType == 1) {
            this.filterRequest.startTime = date;
            tv_starttime.setText(date);
        } else {
            this.filterRequest.endTime = date;
            tv_endtime.setText(date);
        }

    }

    // Highlights the selected transaction type and resets the others
    private void updateTranTypeButtons(PageFundAccountTranRecordRequest filterRequest) {
        // A null tranType highlights the all option. In the switch, codes 1 to 3 highlight
        // tv_type1 to tv_type3, code 4 highlights tv_type5 and code 5 highlights tv_type4; any
        // other code matches no case and leaves the row as last painted.
        if (filterRequest.tranType == null) {
            tv_type_all.setTextColor(Color.parseColor("#D2000F"));
            tv_type_all.setBackgroundResource(R.drawable.option_selected);
            tv_type1.setTextColor(Color.parseColor("#3C3E40"));
            tv_type1.setBackgroundResource(R.drawable.option_normal);
            tv_type2.setTextColor(Color.parseColor("#3C3E40"));
            tv_type2.setBackgroundResource(R.drawable.option_normal);
            tv_type3.setTextColor(Color.parseColor("#3C3E40"));
            tv_type3.setBackgroundResource(R.drawable.option_normal);
            tv_type4.setTextColor(Color.parseColor("#3C3E40"));
            tv_type4.setBackgroundResource(R.drawable.option_normal);
            tv_type5.setTextColor(Color.parseColor("#3C3E40"));
            tv_type5.setBackgroundResource(R.drawable.option_normal);
        } else {
            switch (filterRequest.tranType) {
                case 1:
                    tv_type_all.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type_all.setBackgroundResource(R.drawable.option_normal);
                    tv_type1.setTextColor(Color.parseColor("#D2000F"));
                    tv_type1.setBackgroundResource(R.drawable.option_selected);
                    tv_type2.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type2.setBackgroundResource(R.drawable.option_normal);
                    tv_type3.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type3.setBackgroundResource(R.drawable.option_normal);
                    tv_type4.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type4.setBackgroundResource(R.drawable.option_normal);
                    tv_type5.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type5.setBackgroundResource(R.drawable.option_normal);
                    break;
                case 2:
                    tv_type_all.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type_all.setBackgroundResource(R.drawable.option_normal);
                    tv_type1.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type1.setBackgroundResource(R.drawable.option_normal);
                    tv_type2.setTextColor(Color.parseColor("#D2000F"));
                    tv_type2.setBackgroundResource(R.drawable.option_selected);
                    tv_type3.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type3.setBackgroundResource(R.drawable.option_normal);
                    tv_type4.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type4.setBackgroundResource(R.drawable.option_normal);
                    tv_type5.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type5.setBackgroundResource(R.drawable.option_normal);
                    break;
                case 3:
                    tv_type_all.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type_all.setBackgroundResource(R.drawable.option_normal);
                    tv_type1.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type1.setBackgroundResource(R.drawable.option_normal);
                    tv_type2.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type2.setBackgroundResource(R.drawable.option_normal);
                    tv_type3.setTextColor(Color.parseColor("#D2000F"));
                    tv_type3.setBackgroundResource(R.drawable.option_selected);
                    tv_type4.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type4.setBackgroundResource(R.drawable.option_normal);
                    tv_type5.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type5.setBackgroundResource(R.drawable.option_normal);
                    break;
                case 4:
                    tv_type_all.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type_all.setBackgroundResource(R.drawable.option_normal);
                    tv_type1.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type1.setBackgroundResource(R.drawable.option_normal);
                    tv_type2.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type2.setBackgroundResource(R.drawable.option_normal);
                    tv_type3.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type3.setBackgroundResource(R.drawable.option_normal);
                    tv_type4.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type4.setBackgroundResource(R.drawable.option_normal);
                    tv_type5.setTextColor(Color.parseColor("#D2000F"));
                    tv_type5.setBackgroundResource(R.drawable.option_selected);
                    break;
                case 5:
                    tv_type_all.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type_all.setBackgroundResource(R.drawable.option_normal);
                    tv_type1.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type1.setBackgroundResource(R.drawable.option_normal);
                    tv_type2.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type2.setBackgroundResource(R.drawable.option_normal);
                    tv_type3.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type3.setBackgroundResource(R.drawable.option_normal);
                    tv_type4.setTextColor(Color.parseColor("#D2000F"));
                    tv_type4.setBackgroundResource(R.drawable.option_selected);
                    tv_type5.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type5.setBackgroundResource(R.drawable.option_normal);
                    break;
            }
        }

    }

    // Highlights the selected income/expense filter and resets the others
    private void updateFinanceButtons(PageFundAccountTranRecordRequest filterRequest) {
        // Null highlights the all option, and 1 and 2 highlight tv_inout1 and tv_inout2; any other
        // code matches no case and leaves the row unchanged.
        if (filterRequest.financeType == null) {
            tv_inout_all.setTextColor(Color.parseColor("#D2000F"));
            tv_inout_all.setBackgroundResource(R.drawable.option_selected);
            tv_inout1.setTextColor(Color.parseColor("#3C3E40"));
            tv_inout1.setBackgroundResource(R.drawable.option_normal);
            tv_inout2.setTextColor(Color.parseColor("#3C3E40"));
            tv_inout2.setBackgroundResource(R.drawable.option_normal);
        } else {
            switch (filterRequest.financeType) {
                case 1:
                    tv_inout_all.setTextColor(Color.parseColor("#3C3E40"));
                    tv_inout_all.setBackgroundResource(R.drawable.option_normal);
                    tv_inout1.setTextColor(Color.parseColor("#D2000F"));
                    tv_inout1.setBackgroundResource(R.drawable.option_selected);
                    tv_inout2.setTextColor(Color.parseColor("#3C3E40"));
                    tv_inout2.setBackgroundResource(R.drawable.option_normal);
                    break;
                case 2:
                    tv_inout_all.setTextColor(Color.parseColor("#3C3E40"));
                    tv_inout_all.setBackgroundResource(R.drawable.option_normal);
                    tv_inout1.setTextColor(Color.parseColor("#3C3E40"));
                    tv_inout1.setBackgroundResource(R.drawable.option_normal);
                    tv_inout2.setTextColor(Color.parseColor("#D2000F"));
                    tv_inout2.setBackgroundResource(R.drawable.option_selected);
                    break;
            }
        }
    }

    /**
     * Receiver of the confirmed request; it stays null until setRecordFilter is called.
     */
    private RecordFilterListener filterListener;

    public void setRecordFilter(RecordFilterListener filterListener) {
        this.filterListener = filterListener;
    }

    /**
     * Callback for the confirm button; it gets the working request after the dates have been
     * copied from the labels.
     */
    public interface RecordFilterListener {
        void onFilter(PageFundAccountTranRecordRequest request);
    }
}
