/*
 * Shows one color card with its name, its description, a five-column grid of its colors and a
 * view-all link. Taps on the name open the card editor and taps on the link open the album screen.
 * The grid adapter is made once per holder with an empty list, and each setData empties and
 * refills that list from the card's products.
 */
package com.obvator.mall.mvp.holder.color;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.mvp.adapter.MyColorsAdapter;
import com.obvator.mall.mvp.model.entity.color.LibraryModel;
import com.obvator.mall.mvp.model.entity.color.LibraryProductModel;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.ArrayList;
import java.util.List;

public class MyColorsTitleHolder extends BaseHolder<LibraryModel> {

    @BindView(R.id.colorRecyclerView)
    RecyclerView colorRecyclerView;
    @BindView(R.id.tv_card_name)
    AppCompatTextView tv_card_name;//色卡名称
    @BindView(R.id.tv_card_desc)
    AppCompatTextView tv_card_desc;//色卡描述
    @BindView(R.id.tv_card_album)
    AppCompatTextView tv_card_album;//查看全部文本

    private MyColorsAdapter adapter;


    public MyColorsTitleHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // With five columns, 7 products give one full row of 5 and a second row of 2.
        RecyclerViewUtils.setLayoutManager(colorRecyclerView, new GridLayoutManager(getContext(), 5));
        adapter=new MyColorsAdapter(this,new ArrayList<LibraryProductModel>());
        colorRecyclerView.setAdapter(adapter);
    }

    @Override
    public void setData(final LibraryModel libraryModel, int position) {

        tv_card_name.setText(libraryModel.libraryName);
        tv_card_desc.setText(libraryModel.description);
        // Clearing first keeps a recycled holder from showing the previous card's colors when the
        // new card has none.
        adapter.getDataList().clear();
        List<LibraryProductModel> productList=libraryModel.productList;
        // A null or empty list hides both the grid and the view-all link. Any product makes both
        // visible again, which matters because a recycled holder may have hidden them.
        if(productList==null||productList.isEmpty()){
            tv_card_album.setVisibility(View.GONE);
            colorRecyclerView.setVisibility(View.GONE);
        }else{
            adapter.getDataList().addAll(libraryModel.productList);
            tv_card_album.setVisibility(View.VISIBLE);
            colorRecyclerView.setVisibility(View.VISIBLE);
        }
        // This runs in both branches, so the grid redraws after the list was only emptied as well
        // as after it was refilled.
        adapter.notifyDataSetChanged();
        //色卡名称点击事件
        tv_card_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openEditColorCard(getContext(),libraryModel);
            }
        });
        //查看全部
        tv_card_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openColorAlbum(getContext(),libraryModel.id,libraryModel.libraryName,libraryModel.description);

            }
        });

    }


}
