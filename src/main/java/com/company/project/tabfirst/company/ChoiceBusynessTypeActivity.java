/*
 * Lets the user pick a merchant type and then one of its MCC entries from a single ListView, and
 * returns all four values to the caller. The type list is fetched from the server in onCreate and
 * parsed into BusynessType objects. Clicking a type swaps the list to that type's MCC entries, and
 * clicking an MCC entry finishes with a result. The text of abTitle serves as the mode flag: both
 * the item-click and back handlers treat "MCC" as the MCC list and any other text as the type
 * list.
 */
package com.company.project.tabfirst.company;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.tabfirst.company.adapter.ChoiceBusynessTypeAdapter;
import com.company.project.tabfirst.company.adapter.ChoiceBusynessTypeMccAdapter;
import com.company.project.tabfirst.model.BusynessType;
import com.company.project.tabfirst.model.Company;
import com.company.project.tabfirst.model.body.BodyNull;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 商户类别、商户MCC
 */
public class ChoiceBusynessTypeActivity extends MyBaseActivity implements ChoiceBusynessTypeAdapter.ChoiceCallback, ChoiceBusynessTypeMccAdapter.ChoiceCallback {

    @BindView(R.id.ab_back)
    public ImageView abBack;
    @BindView(R.id.ab_title)
    public TextView abTitle;

    @BindView(com.company.project.R.id.listView)
    public ListView listView;
    private ChoiceBusynessTypeAdapter typeAdapter;
    private ChoiceBusynessTypeMccAdapter mccAdapter;
    public String keyword = "";
    private int pageSize = 10;
    /**
     * Replaced wholesale by the parsed server response. In type mode, item positions index
     * straight into it.
     */
    private List<BusynessType> busynessTypes = new ArrayList<>();
    /**
     * typeCode and typeName hold the most recently clicked type. Going back and picking another
     * type overwrites them before any MCC result is sent.
     */
    private String typeCode = "";
    private String typeName = "";
    /**
     * Stays -1 until a type is clicked. MCC clicks read busynessTypes at this index, and the MCC
     * list can only be shown after a type click has set it.
     */
    private int selectedIndex = -1;
    private String mccName = "";
    private String mccCode = "";


    /**
     * Puts the company under "extraInfo". This screen never reads that extra back. The picked
     * type comes back under request 10000, as AddBigCompanyStep2Activity reads it.
     */
    public static void start(Context context, Company company) {
        Intent intent = new Intent(context, ChoiceBusynessTypeActivity.class);
        intent.putExtra("extraInfo", company);
        ((Activity) context).startActivityForResult(intent, 10000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_busyness_type);
        setTitleText("商户类别");
        ButterKnife.bind(this);


        setupList();

        loadBusynessTypes();

    }

    private void setupList() {
        typeAdapter = new ChoiceBusynessTypeAdapter(context, this);

        mccAdapter = new ChoiceBusynessTypeMccAdapter(context, this);

        listView.setAdapter(typeAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In the MCC list a click finishes the selection; in the type list it opens that type's MCC list
                if (abTitle.getText().toString().equals("MCC")) {
                    // MCC positions index the chosen type's typeList, the same list handed to
                    // mccAdapter.
                    mccName = busynessTypes.get(selectedIndex).typeList.get(position).mmcName;

                    mccCode = busynessTypes.get(selectedIndex).typeList.get(position).mmcCode;

                    Intent intent = new Intent();
                    intent.putExtra("typeName", typeName);
                    intent.putExtra("typeCode", typeCode);
                    intent.putExtra("mccName", mccName);
                    intent.putExtra("mccCode", mccCode);

                    // The caller receives typeName, typeCode, mccName and mccCode together.
                    setResult(RESULT_OK, intent);
                    finish();
                    return;
                }

                // Setting the title to "MCC" is what switches the mode. The checks in both
                // handlers compare against this exact text, so changing either string alone breaks
                // the flow.
                setTitleText("MCC");
                listView.clearTextFilter();
                mccAdapter.setData(busynessTypes.get(position).typeList);
                listView.setAdapter(mccAdapter);
                typeName = busynessTypes.get(position).typeName;
                typeCode = busynessTypes.get(position).typeCode;
                selectedIndex = position;

            }
        });
    }

    private void loadBusynessTypes() {

        BodyNull body = new BodyNull();
        RequestClient.getInstance().bposMerchantType(body).subscribe(new ProgressSubscriber<Object>(context) {
            @Override
            public void onNext(Object data) {
                // Parsed from the response's string form. The same list is then handed to
                // typeAdapter, so adapter positions and busynessTypes indices stay aligned.
                busynessTypes = JSON.parseArray(data.toString(), BusynessType.class);


                // Logs the first type only when the server returns a non-empty array.
                if (!busynessTypes.isEmpty()) {
                    Log.d("tf123", busynessTypes.get(0).typeName);
                }

                typeAdapter.setData(busynessTypes);

            }
        });
    }

    @Override
    public void checkPosition(int position) {
        if (typeAdapter != null && position >= typeAdapter.getCount()) {
        }
    }

    @OnClick({R.id.ab_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ab_back:

                // Back from the MCC list returns to the type list, which still holds its earlier
                // data. Back from the type list closes the screen without setting a result.
                if (abTitle.getText().toString().equals("MCC")) {
                    setTitleText("商户类别");
                    listView.clearTextFilter();
                    listView.setAdapter(typeAdapter);
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
