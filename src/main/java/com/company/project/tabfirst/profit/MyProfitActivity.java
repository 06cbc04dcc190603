/*
 * Builds the income screen, which shows this month's expected profit, an expandable breakdown and
 * a monthly profit line chart, all filled from one MyIncome response. fetchMyIncome stores that
 * response in the shared income field and then calls initExpandableList and initView, which read
 * the field. A separate request fills cashType, which the profit bill button forwards. The history
 * button hands income's month list to MyHistoryProfitActivity. The advance-profit screen is opened
 * for a result, and a successful return refetches the income.
 */
package com.company.project.tabfirst.profit;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.common.view.CustomExpandableListView;
import com.company.project.common.view.MyLineChart;
import com.company.project.common.view.shape_view.MyLineView;
import com.company.project.tabfirst.model.MyIncome;
import com.company.project.tabfirst.model.MyIncomeDetail;
import com.company.project.tabfirst.model.MyIncomeMonthDetail;
import com.company.project.tabfirst.profit.adapter.MyCurrentMonthProfitAdapter;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import app.company.fragment.adapter.IncomeTreeAdapter;
import app.project.core.util.chart.marker.DetailsMarkerView;
import app.project.core.util.chart.marker.PositionMarker;
import app.project.core.util.chart.marker.RoundMarker;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import lib.kit.core.util.StringUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class MyProfitActivity extends MyBaseActivity {

    @BindView(com.company.project.R.id.ab_right) public ImageView rightImgView;
    @BindView(R.id.tvSumEarn) public TextView tvSumEarn;
    @BindView(R.id.tvEmptyDataView) public View tvEmptyDataView;
    @BindView(R.id.tvMonthTitle) public TextView tvMonthTitle;
    @BindView(R.id.llsv) public ScrollView llsv;
    @BindView(R.id.btYzsyjeBill) public View btYzsyjeBill;
    @BindView(R.id.expanfListView) public CustomExpandableListView expanfListView;
    /**
     * mLineChart1 is the chart initView fills; the MyLineView in mLineChart is only hidden after
     * each load.
     */
    @BindView(R.id.barChartWebView) public MyLineChart mLineChart1;
    @BindView(R.id.lineChart) public MyLineView mLineChart;

    /**
     * Null until the first getMyIncome response; initView, getAverageProfit and onClick check for
     * null, while initExpandableList runs only after the field is assigned.
     */
    private MyIncome income;
    private List<MyIncomeMonthDetail> monthDetails;
    private List<List<MyIncomeMonthDetail.ChildItem>> childDetails;
    private MyCurrentMonthProfitAdapter profitAdapter;
    private IncomeTreeAdapter expandAdapter;
    /**
     * Index of the group last expanded in the breakdown list; the expand listener uses it to
     * collapse that group.
     */
    public int selectedGroup = 0;
    /**
     * Set only by fetchConfigParams, so it stays null until that response parses and is passed on
     * as is.
     */
    private String cashType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profit);
        setTitleText("收益详情");
        ButterKnife.bind(this);
        rightImgView.setImageResource(R.mipmap.earnings_navi_history);
        rightImgView.setVisibility(View.VISIBLE);

        fetchMyIncome(true);
        fetchConfigParams();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads income every time the screen returns to the foreground.
        fetchMyIncome(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            fetchMyIncome(true);
        }
    }

    /**
     * Rebuilds the monthly profit chart from income.monthProfitList, with one point per month, a y
     * axis sized to the data, an average line and markers. It runs after every successful fetch,
     * so each call replaces the chart data.
     */
    private void initView() {

        List<Entry>entries = new ArrayList<>();
        if(income!=null&&income.monthProfitList!=null&&income.monthProfitList.size()>0){
            // Walks the list backwards so the last element lands at x 0: months [A, B, C] put C at
            // 0, B at 1 and A at 2; each entry carries tradeMonth as its data object.
            for(int i=income.monthProfitList.size()-1,j=0;i>=0;i--,j++){
                entries.add(new Entry(j,StringUtils.toFloat(income.monthProfitList.get(i).profitAmountTotal),
                        income.monthProfitList.get(i).tradeMonth));
            }
        }
        LineDataSet set = new LineDataSet(entries, "Label");
        set.setDrawCircles(true);
        set.setColor(Color.parseColor("#139bff"));
        set.setCircleColor(Color.parseColor("#139bff"));//圆点的颜色
        set.setLineWidth(2f);

        mLineChart1.setScaleEnabled(false);
        //禁止缩放
        //右侧的坐标轴
        YAxis rightAxis = mLineChart1.getAxisRight();
        rightAxis.setEnabled(false);
        //左侧坐标轴
        YAxis leftAxis = mLineChart1.getAxisLeft();
        leftAxis.setEnabled(true);
        //左侧坐标轴的最大值比数据最大值多出一些

        rightAxis.setAxisMaximum(set.getYMax()*2);
        // 1.2 × 0 would leave no range above zero, so a fixed top of 5 is used; otherwise the top
        // is 20% above the peak, so a maximum of 100 gives 120.
        if (set.getYMax() == 0) {
            leftAxis.setAxisMaximum(5);
        } else {
            leftAxis.setAxisMaximum((float) (set.getYMax() * 1.2));
        }

        //左侧坐标轴样式，Y轴显示样式
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Values above 10000 are shown in ten-thousands with the 万 suffix and at most one
                // decimal, so 25000 gives 2.5万 and 12345 gives 1.2万; 10000 and below keep two
                // decimals, such as 10000.00.
                if (value > 10000) {
                    String aa = String.valueOf(value);
                    BigDecimal bigDecimal = new BigDecimal((double)value / 10000);
                    bigDecimal.setScale(2,RoundingMode.HALF_UP);
                    DecimalFormat format = new DecimalFormat("#.#");
                    return format.format(bigDecimal)+ "万";
                }
                return String.format("%.2f", value);
            }
        });
        //x轴显示样式
        XAxis xAxis = mLineChart1.getXAxis();
        xAxis.setTextColor(Color.parseColor("#7b7b7b"));
        xAxis.setTextSize(8);//字体大小
        // x values are list indices starting at 0, so the first point sits at the axis start.
        xAxis.setAxisMinimum(0);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps labels on whole indices, the only values
        // IndexAxisValueFormatter maps to month strings.
        xAxis.setGranularity(1.0f);
        List<String>strMonth = new ArrayList<>();
        // Must use the same reversed order as the entries so each x index shows its own
        // tradeMonth; like above, this loop is skipped when income or monthProfitList is missing.
        if(income!=null&&income.monthProfitList!=null){
            for(int i=income.monthProfitList.size()-1,j=0;i>=0;i--,j++){
                strMonth.add(income.monthProfitList.get(i).tradeMonth);
            }
        }
        xAxis.setValueFormatter(new IndexAxisValueFormatter(strMonth));//设置x轴数据
        //折线图例，标签设置
        Legend mLegend =mLineChart1.getLegend();
        mLegend.setForm(Legend.LegendForm.NONE);
        mLegend.setTextColor(Color.WHITE);

        mLineChart1.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                setupMarkers();
                mLineChart1.highlightValue(h);
            }
            @Override
            public void onNothingSelected() {

            }
        });
        // The dashed line sits at the mean monthly profit and carries an empty label.
        LimitLine ll1 = new LimitLine(getAverageProfit(), "");//平均线
        ll1.setTextColor(Color.parseColor("#5dbcfe"));
        ll1.setLineWidth(1F);
        ll1.setEnabled(true);
        ll1.setLineColor(Color.parseColor("#5dbcfe"));
        ll1.enableDashedLine(5,10,0);
        ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        ll1.setTextSize(9f);

        // initView runs after every fetch, so without this clear each refresh would add another
        // average line.
        leftAxis.removeAllLimitLines();
        leftAxis.addLimitLine(ll1);

        //右下方的文字样式
        Description description = new Description();
        description.setEnabled(true);
        description.setText("");
        mLineChart1.setDescription(description);
        setupMarkers();//设置标签
        LineData data = new LineData(set);
        data.setDrawValues(false);//不显示Y轴数据
        mLineChart1.setData(data);

        mLineChart1.invalidate();//充新加载图片

    }

    /**
     * Called from initView and on every point selection, each time replacing the chart's markers
     * with new instances.
     */
    public void setupMarkers() {
        DetailsMarkerView mv = new DetailsMarkerView(this);
        mv.setChartView(mLineChart1);
        mLineChart1.setDetailsMarkerView(mv);
        mLineChart1.setPositionMarker(new PositionMarker(this));
        mLineChart1.setRoundMarker(new RoundMarker(this));
    }

    /**
     * Mean of profitAmountTotal across all months, so 100, 200 and 300 give 200; with no income or
     * an empty list it returns 0 and never divides by zero.
     */
    private float getAverageProfit() {
        float average = 0;
        if(income!=null&&income.monthProfitList!=null&&income.monthProfitList.size()>0){
            for(int i=income.monthProfitList.size()-1;i>=0;i--){
                average+=StringUtils.toFloat(income.monthProfitList.get(i).profitAmountTotal);
            }
            average=average/income.monthProfitList.size();
        }
        return average;
    }

    @OnClick({
            com.company.project.R.id.ab_right,
            com.company.project.R.id.btProfitBill,
            com.company.project.R.id.llAnvoice,
            com.company.project.R.id.llEnterprizeAuthen,
            com.company.project.R.id.btYzsyjeBill
    })
    @Optional
    public void onClick(View v) {
        switch (v.getId()) {
            //历史收益
            case com.company.project.R.id.ab_right:
                // Sends the month list itself as the historyIncome extra; before income has
                // loaded, an empty list goes instead, and the Serializable cast needs the runtime
                // list to be serializable.
                Intent intent = new Intent(context, MyHistoryProfitActivity.class);

                if(income!=null){
                    intent.putExtra("historyIncome", (Serializable) income.monthProfitList);
                }else{
                    intent.putExtra("historyIncome", new ArrayList<MyIncomeDetail>());
                }

                context.startActivity(intent);
                break;
            case R.id.btProfitBill:
                MyProfitDetailActivity.start3(this,cashType);
                break;
            case com.company.project.R.id.llEnterprizeAuthen:
                showToast("此功能正在开发中");
                break;
            case com.company.project.R.id.llAnvoice:
                showToast("此功能正在开发中");
                break;
            case R.id.btYzsyjeBill:
                Intent yzIntent = new Intent(context, MyYZProfitActivity.class);
                // Request code 1001 lets onActivityResult reload income when this screen returns
                // RESULT_OK.
                context.startActivityForResult(yzIntent,1001);
                break;
            default:
                break;
        }
    }



    /**
     * Turns income.profitDetailList into the group and child lists IncomeTreeAdapter takes. Groups
     * are the detail entries as they are, and children are copied into new MyIncomeMonthDetail
     * objects that keep only title, profit and trans. A group without children still gets an empty
     * list, so both lists stay index-aligned.
     */
    private void initExpandableList() {
        List groupItems = new ArrayList();
        List childItems = new ArrayList();
        for (int i = 0; i <income.profitDetailList.size(); i++) {
            groupItems.add(income.profitDetailList.get(i));

            if(income.profitDetailList.get(i).child.size()>0){
                List<MyIncomeMonthDetail> childItems1 = new ArrayList<MyIncomeMonthDetail>();
                for(int j=0;j<income.profitDetailList.get(i).child.size();j++){
                    MyIncomeMonthDetail detail = new MyIncomeMonthDetail();
                    detail.title = income.profitDetailList.get(i).child.get(j).title;
                    detail.profit = income.profitDetailList.get(i).child.get(j).profit;
                    detail.trans = income.profitDetailList.get(i).child.get(j).trans;

                    childItems1.add(detail);
                }
                childItems.add(childItems1);
            }else{
                childItems.add(new ArrayList<MyIncomeMonthDetail>());
            }
        }

        expandAdapter = new IncomeTreeAdapter(this, groupItems, childItems);

        expanfListView.setAdapter(expandAdapter);
        expanfListView.setGroupIndicator(null);

        expanfListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning false leaves the default expand or collapse on a group tap.
                return false;
            }
        });

        expanfListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                //当子列表中的项目被点击时调用
                return false;
            }
        });
        expanfListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // With group 0 open, expanding group 2 collapses group 0 and records 2, so the
                // list keeps one group open at a time.
                if (selectedGroup != groupPosition) {
                    if (expanfListView.isGroupExpanded(selectedGroup)) {
                        expanfListView.collapseGroup(selectedGroup);
                    }
                }
                selectedGroup = groupPosition;
            }
        });
    }

    private void fetchConfigParams() {
        RequestClient.getInstance().getConfigureParamList().subscribe
                (new ProgressSubscriber<Object>(context,false) {
                    @Override
                    public void onNext(Object s) {
                        try {
                            // The response is turned into text and parsed as JSON; getString
                            // throws when cashType is absent, and the exception is only printed,
                            // so cashType stays unchanged.
                            JSONObject object = new JSONObject(s.toString());
                            cashType = object.getString("cashType");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 刷新收益界面
     *
     */
    private void fetchMyIncome(boolean isRefresh) {
        RequestClient.getInstance().getMyIncome().subscribe
                (new ProgressSubscriber<MyIncome>(context, isRefresh) {
                    @Override
                    public void onNext(MyIncome MyIncome) {
                        income = MyIncome;

                        // Any flag other than "0" shows the advance-profit button; INVISIBLE still
                        // reserves its space in the layout.
                        if(!income.advanceProfitFlg.equals("0")){
                            btYzsyjeBill.setVisibility(View.VISIBLE);
                        }else{
                            btYzsyjeBill.setVisibility(View.INVISIBLE);
                        }
                        Calendar c= Calendar.getInstance();
                        int year = c.get(Calendar.YEAR);//四位数字的年份
                        // Calendar.MONTH counts from 0, so 1 is added and January shows as 1.
                        int month=c.get(Calendar.MONTH)+1;//月份
                        tvMonthTitle.setText(String.format(Locale.getDefault(), "%s月预期收益(元)", month));
                        tvSumEarn.setText(MyIncome.expectProfit);

                        // income must already be assigned here, because both builders read the
                        // field rather than take the response as an argument.
                        initExpandableList();
                        mLineChart.setVisibility(View.GONE);

                        llsv.smoothScrollTo(0, 0);

                        initView();
                    }
                });
    }
}
