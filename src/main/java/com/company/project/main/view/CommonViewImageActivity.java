/*
 * Shows a single detail image with a title and, when a PosLoop is passed as 'extraInfo', a button
 * labelled with its title. The static launch methods put in the extras that onCreate reads. The
 * button opens PosLoopDetailActivity for that PosLoop under request code 100, and when that screen
 * returns RESULT_OK this one closes as well.
 */
package com.company.project.main.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.R;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.tabfirst.activity.PosLoopDetailActivity;
import com.company.project.tabfirst.model.PosLoop;

import shared.app.base.ui.helper.ImageLoader;

public class CommonViewImageActivity extends MyBaseActivity {

    @BindView(R.id.ivImg)
    public ImageView ivImg;
    @BindView(R.id.llView)
    public View llView;
    @BindView(R.id.btn)
    public Button btn;
    /**
     * Holds the 'extraInfo' extra; each use casts it to PosLoop, so whatever is passed under that
     * key has to be a PosLoop.
     */
    private Object posLoop;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_view_image);
        ButterKnife.bind(this);

        String detailPic = getIntent().getStringExtra("picDetail");
        // A missing or empty picture path leaves ivImg with no image loaded at all, not even the
        // placeholder.
        if (detailPic != null && !detailPic.isEmpty()) {
            ImageLoader.load(detailPic, R.mipmap.activity_detail_placeholder, ivImg);
        }
        String title = getIntent().getStringExtra("title");
        // An absent or empty title falls back to a fixed default title.
        if (title != null && !title.isEmpty()) {
            setTitleText(title);
        } else {
            setTitleText("详情");
        }

        posLoop = getIntent().getSerializableExtra("extraInfo");
        if (posLoop != null) {
            // The button row is visible only when a PosLoop was supplied; otherwise GONE removes
            // it from the layout entirely.
            llView.setVisibility(View.VISIBLE);
            btn.setText(((PosLoop) posLoop).title);
        } else {
            llView.setVisibility(View.GONE);
        }
    }

    public static void launch(Context context, String title, String picDetail) {
        Intent intent = new Intent(context, CommonViewImageActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("picDetail", picDetail);
        context.startActivity(intent);
    }

    public static void launchWithInfo(Context context, String title, String picDetail, PosLoop posLoop) {
        Intent intent = new Intent(context, CommonViewImageActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("picDetail", picDetail);
        intent.putExtra("extraInfo", posLoop);

        context.startActivity(intent);
    }

    @OnClick({R.id.btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn: {
                Intent intent = new Intent(context, PosLoopDetailActivity.class);
                intent.putExtra("extraInfo", (PosLoop) posLoop);
                startActivityForResult(intent, 100);
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code or result is ignored, and the screen stays open.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            finish();
        }
    }

}
