/*
 * Shows one colour card for editing and sends the changes through EditColorCardPresenter. initData
 * reads the card from the launching Intent, fills the name and description fields and loads the
 * card's products into a five-column grid. Each removal through removeProduct drops that row and
 * adds its id to selectedIds. The save button then sends the new name, description and that id
 * list in one update request. The toolbar's right icon opens a delete popup. Its confirmation
 * reaches onConfirmDelete, which sends a delete request unless the card is a system card.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.adapter.EditMyColorsCardAdapter;
import com.obvator.mall.mvp.model.entity.color.LibraryModel;
import com.obvator.mall.mvp.model.entity.color.UpdatelibraryRequest;
import com.obvator.mall.mvp.model.entity.shop.IdRequest;
import com.obvator.mall.mvp.popupwindo.DeleteColorCardPopup;
import com.obvator.mall.mvp.presenter.EditColorCardPresenter;

import java.util.ArrayList;
import java.util.List;

public class EditColorCardActivity extends LoadingMvpActivity<EditColorCardPresenter> implements ProgressView , DeleteColorCardPopup.OnColorCardDeleteListener {
    @BindView(R.id.img_toolbar_left)
   ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.tv_toolbar_right)
    AppCompatTextView tv_toolbar_right;
    @BindView(R.id.tv_name_num)
    AppCompatTextView tv_name_num;
    @BindView(R.id.ed_name)
    AppCompatEditText ed_name;
    @BindView(R.id.tv_dec_num)
    AppCompatTextView tv_dec_num;
    @BindView(R.id.ed_desc)
    AppCompatEditText ed_desc;
    @BindView(R.id.btn_sure)
    AppCompatButton btn_sure;
    @BindView(R.id.rc_ball)
    RecyclerView rc_ball;
    /**
     * The card being edited, read in initData. The toolbar and save handlers do nothing while it
     * is null.
     */
    private LibraryModel colorCard;

    private EditMyColorsCardAdapter adapter;
    /**
     * Ids removed from the grid during this session. The save button passes this same list object
     * as idList.
     */
    private List<Integer> selectedIds = new ArrayList<>();
    private QMUITipDialog progressDialog;


    @Override
    public EditColorCardPresenter createPresenter() {
        return new EditColorCardPresenter(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_edit_color_card;
    }

    /**
     * 移除当前色卡已经存在的球
     */
    public void removeProduct(Integer id){
        // The id is added before the search, so it is sent on save even if no row matches. Only
        // the first row with an equal id is removed, and the rows after it are rebound. Example:
        // rows with ids 5, 7 and 9 and id 7 give removal at index 1, notifyItemRemoved(1) and
        // notifyItemRangeChanged(1, 2). The grid is hidden when the last row goes.
        selectedIds.add(id);
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            if (adapter.getDataList().get(i).id.equals(id)){
                adapter.getDataList().remove(i);
                adapter.notifyItemRemoved(i);
                adapter.notifyItemRangeChanged(i,adapter.getDataList().size());
                if (adapter.getDataList().size()==0){
                    rc_ball.setVisibility(View.GONE);
                }
                break;
            }

        }
    }


    @Override
    public void onConfirmDelete() {
        // No card, no request. A card with isSys set is refused with a toast before any request is
        // built.
        if (colorCard!=null){
            if (colorCard.isSys){
                ToastUtils.show("默认色卡不可删除");
                return;
            }
            IdRequest request = new IdRequest();
            request.id=colorCard.id;
            presenter.deleteLibrary(request);
        }
    }

    /**
     * The message is ignored. This relies on progressDialog, which initView builds.
     */
    public void showLoading(String message) {
        progressDialog.show();
    }

    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).navigationBarColor(R.color.colorNavigationBar).init();
        img_toolbar_left.setOnClickListener(view -> finish());
        tv_toolbar_title.setText("编辑");
        tv_toolbar_right.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_toolbar_delete,0,0,0);

        // A non-cancellable loading dialog, so the user cannot dismiss it while a request is
        // running.
        QMUITipDialog.Builder builder1 = new QMUITipDialog.Builder(this);
        builder1.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder1.setTipWord("请稍候...");
        progressDialog = builder1.create();
        progressDialog.setCancelable(false);
        RecyclerViewUtils.setLayoutManager(rc_ball, new GridLayoutManager(getContext(), 5));
        // The adapter starts empty. initData fills its list in place, so the grid keeps this one
        // adapter instance.
        adapter = new EditMyColorsCardAdapter(new ArrayList<>());
        rc_ball.setAdapter(adapter);
        // The label shows the live length out of 10, for example "(2/10)" after two characters.
        // Text set by code also fires this watcher, so initData's setText refreshes both counters
        // if this method has run first.
        ed_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                tv_name_num.setText("色卡名称("+charSequence.length()+"/10)");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ed_desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                tv_dec_num.setText("色卡描述("+charSequence.length()+"/20)");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The delete popup is attached to an XPopup builder with drag and focus turned on, then
        // shown. Its confirm callback is onConfirmDelete.
        tv_toolbar_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (colorCard!=null){
                    DeleteColorCardPopup popup = new DeleteColorCardPopup(getContext());
                    popup.setDeleteColorCard(EditColorCardActivity.this::onConfirmDelete);
                    XPopup.Builder builder = new XPopup.Builder(getContext());
                    builder.enableDrag(true);
                    builder.isRequestFocus(true);
                    builder.asCustom(popup);
                    popup.show();
                }

            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (colorCard!=null){
                    // The name is required after trimming, so a name of only spaces is rejected.
                    // The description may be empty.
                    if (TextUtils.isEmpty(ed_name.getText().toString().trim())){
                        ToastUtils.show("请输入色卡名称");
                        return;
                    }
                    UpdatelibraryRequest request = new UpdatelibraryRequest();
                    request.id =colorCard.id;
                    request.libraryName=ed_name.getText().toString().trim();
                    request.description=ed_desc.getText().toString().trim();
                    request.idList=selectedIds;
                    presenter.updateLibrary(request);
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent==null){
            ToastUtils.show("获取数据失败");
            finish();
            return;
        }
        // The extra is cast to LibraryModel. A missing extra, or a null Intent above, shows a
        // toast and closes the screen.
        colorCard = (LibraryModel) intent.getSerializableExtra("color_card_id");
        if (colorCard==null){
            ToastUtils.show("数据失败");
            finish();
            return;
        }
        ed_name.setText(colorCard.libraryName);
        ed_desc.setText(colorCard.description);
        // With no products the grid is hidden and the adapter is left empty. That empty grid is
        // also what removeProduct hides when its last row goes.
        if (colorCard.productList==null||colorCard.productList.isEmpty()){
            rc_ball.setVisibility(View.GONE);
            return;
        }
        // The list is cleared and refilled in place, followed by a full refresh.
        adapter.getDataList().clear();
        adapter.getDataList().addAll(colorCard.productList);
        adapter.notifyDataSetChanged();


    }

    /**
     * Returns the activity itself, used wherever a Context is needed here.
     */
    public Context getContext(){
        return this;
    }
}
