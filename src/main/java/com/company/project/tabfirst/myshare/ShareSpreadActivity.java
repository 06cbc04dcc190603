/*
 * Shows a fixed two-item list, invite by QR code or open an account face to face, on top of
 * MyBaseRecycleViewActivity's list setup. Tapping an item starts the matching screen.
 */
package com.company.project.tabfirst.myshare;

import android.os.Bundle;

import com.company.project.R;
import com.company.project.common.model.DataViewItem;
import com.company.project.main.view.MyBaseRecycleViewActivity;
import com.company.project.tabfirst.myshare.adapter.ShareSpreadRecycleViewAdapter;

import common.list.adapter.base.BaseListAdapter2;
import com.common.base.widget.decoration.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ShareSpreadActivity extends MyBaseRecycleViewActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_spread;
    }

    @Override
    public BaseListAdapter2 createAdapter() {
        return new ShareSpreadRecycleViewAdapter();
    }

    @Override
    public void loadData(boolean isLoadMore) {
        // Builds the same two items whatever isLoadMore is, replacing the adapter's data each
        // time.
        List<DataViewItem> dataList = new ArrayList<>();
        dataList.add(new DataViewItem(R.mipmap.share_qrcode,"邀请加入"));
        dataList.add(new DataViewItem(R.mipmap.share_face,"面对面开通账号"));

        adapter.setData(dataList);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.theme_bg_color));

        recyclerView.addItemDecoration(new SpaceItemDecoration(context.getResources().getDimensionPixelSize(R.dimen.dp_15)));

        // Ends the refresh state as soon as setup finishes, since the items are built locally.
        finishRefresh();
    }

    @Override
    public void onItemClick(Object model, int position) {
        String itemName = ((DataViewItem)model).name;
        // Dispatch matches the item label, so this string must stay equal to the first label in
        // loadData; every other item opens FaceRegisterActivity.
        if("邀请加入".equals(itemName)){
            openActivity(SpreadQrCodeShareActivity.class);
        }else{
            FaceRegisterActivity.start2(context);
        }
    }

    @Override
    public String getPageTitle() {
        return "我要分享";
    }
}
