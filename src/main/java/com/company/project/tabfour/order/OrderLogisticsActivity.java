/*
 * Reads the carrier and tracking number from the intent extras, shows them, and sends the same two
 * values to queryOrderWuliu. The reply's step list fills the adapter already attached to the list
 * view, so the list stays empty until the reply arrives.
 */
package com.company.project.tabfour.order;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.tabfour.order.adapter.OrderLogisticsAdapter;
import com.company.project.vendor.api.model.OrderWuliu;
import com.company.project.vendor.api.model.body.BodyExpressQuery;

/**
 * An order's parcel: the carrier ("express"), the tracking number ("kddh") and its steps.
 */
public class OrderLogisticsActivity extends MyBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_logistics);
        setTitleText("物流信息");
        String express = getStringExtra("express");
        String kddh = getStringExtra("kddh");
        ((TextView) findViewById(R.id.tvExpress)).setText(express);
        ((TextView) findViewById(R.id.tvKddh)).setText(kddh);
        OrderLogisticsAdapter adapter = new OrderLogisticsAdapter(this);
        ((ListView) findViewById(R.id.listView)).setAdapter(adapter);
        RequestClient.getInstance().queryOrderWuliu(new BodyExpressQuery(express, kddh)).subscribe(new ProgressSubscriber<Object>(this) {
            @Override
            public void onNext(Object result) {
                // The reply arrives untyped, so it is turned back into text and parsed as
                // OrderWuliu. Only its list of steps is used; the carrier and number on screen
                // come from the extras.
                adapter.setData(JSON.parseObject(result.toString(), OrderWuliu.class).list);
            }
        });
    }
}
