/*
 * Shows a drawer of filters for transaction records and writes the user's choices into the
 * PageCompanyTranRecordRequest given to the constructor. onCreate() binds the views, paints the
 * request's current values into them, then attaches the click listeners. Each option tap sets one
 * request field and repaints its option group through updateTypeStyle, updateStatusStyle or
 * updateInOutStyle. The two date fields open a RecordDatePopup, which reports back through
 * onDateSelected. The confirm button copies the text fields into the request, passes it to the
 * FilterListener and closes the drawer, so setRecordFilter must be called before that button is
 * tapped.
 */
package com.obvator.mall.mvp.popupwindo;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.DrawerPopupView;
import com.tencent.cos.xml.utils.StringUtils;
import com.obvator.mall.R;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.mvp.model.entity.user.PageCompanyTranRecordRequest;
import com.obvator.mall.mvp.ui.activity.AccountRecordActivity;
import com.obvator.mall.util.DecimalInputFilter;

/**
 * Implements RecordDatePopup.DateSelectListener so that the date pickers it opens can call
 * onDateSelected on this drawer and fill the start or end date.
 */
public class AccountRecordFilterPopup extends DrawerPopupView implements RecordDatePopup.DateSelectListener {

    /**
     * ButterKnife fills these views in onCreate(). Until then they are null, so no method that
     * touches them may run before onCreate().
     */
    @BindView(R.id.btn_clean)
    AppCompatButton btn_clean;
    @BindView(R.id.btn_sure)
    AppCompatButton btn_sure;
    @BindView(R.id.ed_max)
    AppCompatEditText ed_max;
    @BindView(R.id.ed_min)
    AppCompatEditText ed_min;
    @BindView(R.id.tv_endtime)
    AppCompatTextView tv_endtime;
    @BindView(R.id.tv_inout1)
    AppCompatTextView tv_inout1;
    @BindView(R.id.tv_inout2)
    AppCompatTextView tv_inout2;
    @BindView(R.id.tv_inout_all)
    AppCompatTextView tv_inout_all;
    @BindView(R.id.tv_starttime)
    AppCompatTextView tv_starttime;
    @BindView(R.id.tv_status1)
    AppCompatTextView tv_status1;
    @BindView(R.id.tv_status2)
    AppCompatTextView tv_status2;
    @BindView(R.id.tv_status3)
    AppCompatTextView tv_status3;
    @BindView(R.id.tv_status4)
    AppCompatTextView tv_status4;
    @BindView(R.id.tv_status_all)
    AppCompatTextView tv_status_all;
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
    @BindView(R.id.tv_type6)
    AppCompatTextView tv_type6;
    @BindView(R.id.tv_type7)
    AppCompatTextView tv_type7;
    @BindView(R.id.tv_type_all)
    AppCompatTextView tv_type_all;
    /**
     * This is the caller's own request object, shared for the popup's whole life. The tap
     * handlers, onDateSelected and both buttons all write into it directly, and the confirm button
     * hands this same instance to the listener.
     */
    private PageCompanyTranRecordRequest request;
    /**
     * Set through setRecordFilter. The confirm button calls it with no null check, so it must be
     * set before the drawer is confirmed.
     */
    private FilterListener filterListener;

    /**
     * The popup keeps the caller's request object itself, not a copy. Every option tap below
     * writes into it at once, so the caller's request already holds those choices even if the
     * drawer is closed without confirming. The request must not be null, since onCreate() reads its
     * fields straight away.
     */
    public AccountRecordFilterPopup(Context context, PageCompanyTranRecordRequest request) {
        super(context);
        this.request = request;
    }

    /**
     * Repaints the three in/out options from request.financeType. The chosen option gets the
     * highlight color and chosen_area_bg, and the other two get the plain color and
     * unchosen_area_bg. Exactly one option is marked for null, 1 or 2.
     */
    private void updateInOutStyle(PageCompanyTranRecordRequest request) {
        Integer financeType = request.financeType;
        // A null financeType means no filter, so the "all" option is marked. The clean button and
        // the "all" tap both produce this state.
        if (financeType == null) {
            tv_inout_all.setTextColor(Color.parseColor("#D2000F"));
            tv_inout_all.setBackgroundResource(R.drawable.chosen_area_bg);
            tv_inout1.setTextColor(Color.parseColor("#3C3E40"));
            tv_inout1.setBackgroundResource(R.drawable.unchosen_area_bg);
            tv_inout2.setTextColor(Color.parseColor("#3C3E40"));
            tv_inout2.setBackgroundResource(R.drawable.unchosen_area_bg);
        } else {
            // Only 1 and 2 have cases. Any other value matches nothing, and the three views keep
            // whatever styling they had before.
            switch (financeType) {
                case 1:
                    tv_inout_all.setTextColor(Color.parseColor("#3C3E40"));
                    tv_inout_all.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_inout1.setTextColor(Color.parseColor("#D2000F"));
                    tv_inout1.setBackgroundResource(R.drawable.chosen_area_bg);
                    tv_inout2.setTextColor(Color.parseColor("#3C3E40"));
                    tv_inout2.setBackgroundResource(R.drawable.unchosen_area_bg);
                    break;
                case 2:
                    tv_inout_all.setTextColor(Color.parseColor("#3C3E40"));
                    tv_inout_all.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_inout1.setTextColor(Color.parseColor("#3C3E40"));
                    tv_inout1.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_inout2.setTextColor(Color.parseColor("#D2000F"));
                    tv_inout2.setBackgroundResource(R.drawable.chosen_area_bg);
                    break;
            }
        }
    }

    /**
     * Repaints the five status options from request.status in the same way. The "all" option
     * stands for null, and tv_status1, tv_status2, tv_status3 and tv_status4 stand for 1, 2, 3 and
     * -1.
     */
    private void updateStatusStyle(PageCompanyTranRecordRequest request) {
        Integer status = request.status;
        if (status == null) {
            tv_status_all.setTextColor(Color.parseColor("#D2000F"));
            tv_status_all.setBackgroundResource(R.drawable.chosen_area_bg);
            tv_status1.setTextColor(Color.parseColor("#3C3E40"));
            tv_status1.setBackgroundResource(R.drawable.unchosen_area_bg);
            tv_status2.setTextColor(Color.parseColor("#3C3E40"));
            tv_status2.setBackgroundResource(R.drawable.unchosen_area_bg);
            tv_status3.setTextColor(Color.parseColor("#3C3E40"));
            tv_status3.setBackgroundResource(R.drawable.unchosen_area_bg);
            tv_status4.setTextColor(Color.parseColor("#3C3E40"));
            tv_status4.setBackgroundResource(R.drawable.unchosen_area_bg);
        } else {
            // Values other than 1, 2, 3 and -1 match no case, so the status views keep their
            // earlier styling.
            switch (status) {
                case 1:
                    tv_status_all.setTextColor(Color.parseColor("#3C3E40"));
                    tv_status_all.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_status1.setTextColor(Color.parseColor("#D2000F"));
                    tv_status1.setBackgroundResource(R.drawable.chosen_area_bg);
                    tv_status2.setTextColor(Color.parseColor("#3C3E40"));
                    tv_status2.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_status3.setTextColor(Color.parseColor("#3C3E40"));
                    tv_status3.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_status4.setTextColor(Color.parseColor("#3C3E40"));
                    tv_status4.setBackgroundResource(R.drawable.unchosen_area_bg);
                    break;
                case 2:
                    tv_status_all.setTextColor(Color.parseColor("#3C3E40"));
                    tv_status_all.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_status1.setTextColor(Color.parseColor("#3C3E40"));
                    tv_status1.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_status2.setTextColor(Color.parseColor("#D2000F"));
                    tv_status2.setBackgroundResource(R.drawable.chosen_area_bg);
                    tv_status3.setTextColor(Color.parseColor("#3C3E40"));
                    tv_status3.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_status4.setTextColor(Color.parseColor("#3C3E40"));
                    tv_status4.setBackgroundResource(R.drawable.unchosen_area_bg);
                    break;
                case 3:
                    tv_status_all.setTextColor(Color.parseColor("#3C3E40"));
                    tv_status_all.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_status1.setTextColor(Color.parseColor("#3C3E40"));
                    tv_status1.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_status2.setTextColor(Color.parseColor("#3C3E40"));
                    tv_status2.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_status4.setTextColor(Color.parseColor("#3C3E40"));
                    tv_status4.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_status3.setTextColor(Color.parseColor("#D2000F"));
                    tv_status3.setBackgroundResource(R.drawable.chosen_area_bg);
                    break;
                // The fourth status option stores -1, not 4, as its tap handler in initListeners()
                // sets. So -1 is the case that marks tv_status4.
                case -1:
                    tv_status_all.setTextColor(Color.parseColor("#3C3E40"));
                    tv_status_all.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_status1.setTextColor(Color.parseColor("#3C3E40"));
                    tv_status1.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_status2.setTextColor(Color.parseColor("#3C3E40"));
                    tv_status2.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_status4.setTextColor(Color.parseColor("#D2000F"));
                    tv_status4.setBackgroundResource(R.drawable.chosen_area_bg);
                    tv_status3.setTextColor(Color.parseColor("#3C3E40"));
                    tv_status3.setBackgroundResource(R.drawable.unchosen_area_bg);
                    break;
            }
        }
    }

    /**
     * Runs once the drawer's layout has been inflated. It binds the views, styles them to match
     * the request passed in, and only then attaches the listeners.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding has to come first, because every line after it reads a bound view field.
        ButterKnife.bind(this);
        // Both amount fields get a DecimalInputFilter. They are set before the prefill below, and
        // TextView runs setText content through its input filters too, so the restored amounts
        // pass through the same filter as typed input.
        ed_max.setFilters(new InputFilter[]{new DecimalInputFilter()});
        ed_min.setFilters(new InputFilter[]{new DecimalInputFilter()});
        // Styling from the request here means reopening the drawer with an earlier request shows
        // the options chosen last time, not the defaults.
        updateTypeStyle(request);
        updateStatusStyle(request);
        updateInOutStyle(request);
        // Dates are shown only when non-empty. Otherwise the text views keep the layout's own
        // initial text.
        if (!TextUtils.isEmpty(request.startTime)) {
            tv_starttime.setText(String.valueOf(request.startTime));
        }

        if (!TextUtils.isEmpty(request.endTime)) {
            tv_endtime.setText(String.valueOf(request.endTime));
        }
        // Amounts are Doubles, so String.valueOf adds a decimal part. For example, a stored 100
        // shows as "100.0" and 12.5 as "12.5". A null leaves the field as laid out.
        if (null != request.amountMin) {
            ed_min.setText(String.valueOf(request.amountMin));
        }

        if (null != request.amountMax) {
            ed_max.setText(String.valueOf(request.amountMax));
        }
        // Listeners are attached last, after the views have their starting state, so nothing the
        // prefill does can reach a tap handler.
        initListeners();
    }

    /**
     * Registers the receiver of the confirmed request. A later call replaces the earlier listener,
     * since only one is kept.
     */
    public void setRecordFilter(FilterListener listener) {
        this.filterListener = listener;
    }

    /**
     * Each view holds one click listener, so calling this again replaces the handlers and does not
     * stack them. Every handler reads and writes the shared request field.
     */
    public void initListeners() {
        // Type options write request.tranType and repaint the type group at once. The "all" option
        // clears the type filter by storing null.
        tv_type_all.setOnClickListener(v -> {
            request.tranType = null;
            updateTypeStyle(request);
        });
        tv_type1.setOnClickListener(v -> {
            request.tranType = 1;
            updateTypeStyle(request);
        });
        tv_type2.setOnClickListener(v -> {
            request.tranType = 2;
            updateTypeStyle(request);
        });
        tv_type3.setOnClickListener(v -> {
            request.tranType = 3;
            updateTypeStyle(request);
        });
        // the fourth and fifth options map to type codes 5 and 4
        tv_type4.setOnClickListener(v -> {
            request.tranType = 5;
            updateTypeStyle(request);
        });
        tv_type5.setOnClickListener(v -> {
            request.tranType = 4;
            updateTypeStyle(request);
        });
        tv_type6.setOnClickListener(v -> {
            request.tranType = 6;
            updateTypeStyle(request);
        });
        tv_type7.setOnClickListener(v -> {
            request.tranType = 7;
            updateTypeStyle(request);
        });
        // Status options write request.status. "All" stores null, and the other options store 1,
        // 2, 3 and -1.
        tv_status_all.setOnClickListener(v -> {
            request.status = null;
            updateStatusStyle(request);
        });

        tv_status1.setOnClickListener(v -> {
            request.status = 1;
            updateStatusStyle(request);
        });

        tv_status2.setOnClickListener(v -> {
            request.status = 2;
            updateStatusStyle(request);
        });
        tv_status3.setOnClickListener(v -> {
            request.status = 3;
            updateStatusStyle(request);
        });
        // Stores -1, which updateStatusStyle maps back to tv_status4.
        tv_status4.setOnClickListener(v -> {
            request.status = -1;
            updateStatusStyle(request);
        });
        // In/out options write request.financeType. "All" stores null, and the other two store 1
        // and 2.
        tv_inout_all.setOnClickListener(v -> {
            request.financeType = null;
            updateInOutStyle(request);
        });

        tv_inout1.setOnClickListener(v -> {
            request.financeType = 1;
            updateInOutStyle(request);
        });
        tv_inout2.setOnClickListener(v -> {
            request.financeType = 2;
            updateInOutStyle(request);
        });
        // Opens a date picker of kind 1, which onDateSelected treats as the start date. It is
        // passed the date currently shown, and the picker reports its choice back to this popup
        // through setSelectData.
        tv_starttime.setOnClickListener(v -> {
            RecordDatePopup datePopup = new RecordDatePopup(getContext(), 1, tv_starttime.getText().toString());
            datePopup.setSelectData(AccountRecordFilterPopup.this);
            // The builder gets enableDrag before asCustom, because asCustom applies the builder's
            // settings to datePopup. The builder itself is not kept after that.
            XPopup.Builder builder = new XPopup.Builder(getContext());
            builder.enableDrag(true);
            builder.asCustom(datePopup);
            // Called on the picker itself. The settings were already attached by asCustom above.
            datePopup.show();

        });

        // Same as the start date, but kind 2, so the result lands in request.endTime and
        // tv_endtime.
        tv_endtime.setOnClickListener(v -> {
            RecordDatePopup datePopup = new RecordDatePopup(getContext(), 2, tv_endtime.getText().toString());
            datePopup.setSelectData(AccountRecordFilterPopup.this);
            XPopup.Builder builder = new XPopup.Builder(getContext());
            builder.enableDrag(true);
            builder.asCustom(datePopup);
            datePopup.show();
        });
        // Clears every filter field on the shared request and empties the date and amount views,
        // then repaints all three option groups to "all". It neither notifies the listener nor
        // closes the drawer, so the cleared state takes effect only on confirm, or through the
        // shared request.
        btn_clean.setOnClickListener(v -> {
            request.tranType = null;
            request.status = null;
            request.financeType = null;
            request.startTime = null;
            request.endTime = null;
            request.amountMin = null;
            request.amountMax = null;
            // Setting null text shows an empty field. The confirm button then reads "" from it and
            // stores null, so the two buttons agree on what "no value" is.
            tv_starttime.setText(null);
            tv_endtime.setText(null);
            ed_max.setText(null);
            ed_min.setText(null);
            updateTypeStyle(request);
            updateStatusStyle(request);
            updateInOutStyle(request);
        });
        // Builds the final filter from what the views show. Empty or whitespace-only text becomes
        // null, and anything else is stored, so the request matches the screen even if
        // onDateSelected was never called.
        btn_sure.setOnClickListener(v -> {
            // Trimming means a field holding only spaces counts as empty. For example, "   " trims
            // to "", and the start date becomes null.
            String startTime = tv_starttime.getText().toString().trim();
            if (StringUtils.isEmpty(startTime)) {
                request.startTime = null;
            } else {
                request.startTime = startTime;
            }
            String endTime = tv_endtime.getText().toString().trim();
            if (StringUtils.isEmpty(endTime)) {
                request.endTime = null;
            } else {
                request.endTime = endTime;
            }
            String minAmount = ed_min.getText().toString().trim();
            if (StringUtils.isEmpty(minAmount)) {
                request.amountMin = null;
            } else {
                // Double.valueOf throws NumberFormatException for text it cannot parse, so the
                // text here must be a number. The only shaping of this field's input is the
                // DecimalInputFilter set in onCreate().
                request.amountMin = Double.valueOf(minAmount);
            }
            // Follows the same rules as the minimum. For example, " 20 " trims to "20" and is
            // stored as 20.0.
            String maxAmount = ed_max.getText().toString().trim();
            if (StringUtils.isEmpty(maxAmount)) {
                request.amountMax = null;
            } else {
                request.amountMax = Double.valueOf(maxAmount);
            }
            // The listener gets the very object the popup was built with, already updated, so the
            // caller sees the same values through both its own reference and this argument.
            filterListener.onFilter(request);
            // Dismissing runs onDismiss(), which hides the soft keyboard the amount fields may
            // have opened.
            dismiss();
        });
    }

    /**
     * Repaints the eight type options from request.tranType. Null marks "all". The cases for 5 and
     * 4 mark tv_type4 and tv_type5, which follows the tap handlers that store 5 for the fourth
     * option and 4 for the fifth.
     */
    private void updateTypeStyle(PageCompanyTranRecordRequest request) {
        Integer tranType = request.tranType;
        // Null is the "all" state that the constructor's request, the clean button or the "all"
        // tap can produce. Only tv_type_all is highlighted.
        if (tranType == null) {
            tv_type_all.setTextColor(Color.parseColor("#D2000F"));
            tv_type_all.setBackgroundResource(R.drawable.chosen_area_bg);
            tv_type1.setTextColor(Color.parseColor("#3C3E40"));
            tv_type1.setBackgroundResource(R.drawable.unchosen_area_bg);
            tv_type2.setTextColor(Color.parseColor("#3C3E40"));
            tv_type2.setBackgroundResource(R.drawable.unchosen_area_bg);
            tv_type3.setTextColor(Color.parseColor("#3C3E40"));
            tv_type3.setBackgroundResource(R.drawable.unchosen_area_bg);
            tv_type4.setTextColor(Color.parseColor("#3C3E40"));
            tv_type4.setBackgroundResource(R.drawable.unchosen_area_bg);
            tv_type5.setTextColor(Color.parseColor("#3C3E40"));
            tv_type5.setBackgroundResource(R.drawable.unchosen_area_bg);
            tv_type6.setTextColor(Color.parseColor("#3C3E40"));
            tv_type6.setBackgroundResource(R.drawable.unchosen_area_bg);
            tv_type7.setTextColor(Color.parseColor("#3C3E40"));
            tv_type7.setBackgroundResource(R.drawable.unchosen_area_bg);

        } else {
            // Values 1 to 7 each have a case. Any other value leaves every type view as it was.
            switch (tranType) {
                case 1:
                    tv_type_all.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type_all.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_type1.setTextColor(Color.parseColor("#D2000F"));
                    tv_type1.setBackgroundResource(R.drawable.chosen_area_bg);
                    tv_type2.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type2.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_type3.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type3.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_type4.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type4.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_type5.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type5.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_type6.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type6.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_type7.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type7.setBackgroundResource(R.drawable.unchosen_area_bg);
                    break;
                case 2:
                    tv_type_all.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type_all.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_type1.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type1.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_type2.setTextColor(Color.parseColor("#D2000F"));
                    tv_type2.setBackgroundResource(R.drawable.chosen_area_bg);
                    tv_type3.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type3.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_type4.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type4.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_type5.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type5.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_type6.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type6.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_type7.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type7.setBackgroundResource(R.drawable.unchosen_area_bg);
                    break;
                case 3:
                    tv_type_all.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type_all.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_type1.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type1.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_type2.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type2.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_type3.setTextColor(Color.parseColor("#D2000F"));
                    tv_type3.setBackgroundResource(R.drawable.chosen_area_bg);
                    tv_type4.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type4.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_type5.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type5.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_type6.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type6.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_type7.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type7.setBackgroundResource(R.drawable.unchosen_area_bg);
                    break;
                case 5:
                    tv_type_all.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type_all.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_type1.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type1.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_type2.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type2.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_type3.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type3.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_type4.setTextColor(Color.parseColor("#D2000F"));
                    tv_type4.setBackgroundResource(R.drawable.chosen_area_bg);
                    tv_type5.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type5.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_type6.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type6.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_type7.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type7.setBackgroundResource(R.drawable.unchosen_area_bg);
                    break;
                case 4:
                    tv_type_all.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type_all.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_type1.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type1.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_type2.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type2.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_type3.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type3.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_type4.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type4.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_type5.setTextColor(Color.parseColor("#D2000F"));
                    tv_type5.setBackgroundResource(R.drawable.chosen_area_bg);
                    tv_type6.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type6.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_type7.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type7.setBackgroundResource(R.drawable.unchosen_area_bg);
                    break;
                case 6:
                    tv_type_all.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type_all.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_type1.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type1.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_type2.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type2.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_type3.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type3.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_type4.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type4.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_type5.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type5.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_type6.setTextColor(Color.parseColor("#D2000F"));
                    tv_type6.setBackgroundResource(R.drawable.chosen_area_bg);
                    tv_type7.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type7.setBackgroundResource(R.drawable.unchosen_area_bg);
                    break;
                case 7:
                    tv_type_all.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type_all.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_type1.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type1.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_type2.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type2.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_type3.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type3.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_type4.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type4.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_type5.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type5.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_type6.setTextColor(Color.parseColor("#3C3E40"));
                    tv_type6.setBackgroundResource(R.drawable.unchosen_area_bg);
                    tv_type7.setTextColor(Color.parseColor("#D2000F"));
                    tv_type7.setBackgroundResource(R.drawable.chosen_area_bg);
                    break;
            }
        }

    }

    /**
     * Besides the base class's teardown, hides the keyboard. The cast requires the popup's context
     * to be an AccountRecordActivity; any other context makes this line throw a
     * ClassCastException.
     */
    @Override
    protected void onDismiss() {
        super.onDismiss();
        KeyboardUtils.hideKeyboard((AccountRecordActivity) getContext());
    }

    /**
     * Called by the RecordDatePopup instances opened in initListeners(), with the kind they were
     * created with, 1 or 2.
     */
    @Override
    public void onDateSelected(int dateType, String date) {
        // 1 is the start date, anything else the end date
        if (dateType == 1) {
            // Writes the request and the label together. The request therefore holds the date even
            // if the drawer is closed without confirming, and confirming later reads the same
            // value back from the label.
            request.startTime = date;
            tv_starttime.setText(date);

        } else {
            request.endTime = date;
            tv_endtime.setText(date);
        }
    }

    /**
     * Callback for the confirm button. It receives the request that the popup has been editing in
     * place.
     */
    public interface FilterListener {
        void onFilter(PageCompanyTranRecordRequest pageCompanyTranRecordRequest);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_record_filter;
    }
}
