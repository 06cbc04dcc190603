/*
 * Builds a terminal query from a form and hands it to TerminalSearchResultActivity. The search
 * options are loaded when the screen is created, and the first search type is applied as soon as
 * they arrive; a picker that finds them missing loads them again. Each picker writes the chosen
 * code into a field and its label into a row, with null meaning no filter. The provider comes back
 * from ChooseServiceProviderActivity through onActivityResult. query() checks the type and the
 * date order, then copies these fields and the device number into a BodyTerminalQuery.
 */
package com.company.project.tabfirst.terminalManage;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.tabfirst.model.ParamsBean;
import com.company.project.tabfirst.model.TerminalSearchParamsBean;
import com.company.project.tabfirst.model.body.BodyTerminalQuery;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 终端查询：查询条件表单，选项来自 getTerminalSearchParams，查询结果在 TerminalSearchResultActivity 展示
 */
public class TerminalSearchActivity extends MyBaseActivity {

    /**
     * onActivityResult matches on this code to know the result is a chosen provider.
     */
    public static final int REQUEST_CHOOSE_PROVIDER = 40020;

    /**
     * Search type whose results are the user's own terminals (TerminalDetailActivity then shows the
     * 划拨人); every other type lists terminals by their owning provider, so only those offer the
     * provider row.
     */
    private static final String SEARCH_TYPE_MINE = "01";

    @BindView(R.id.tv_searchType)
    public TextView mTvSearchType;
    @BindView(R.id.ll_choose_provider)
    public LinearLayout mLLChooseProvider;
    @BindView(R.id.tv_choose_provider)
    public TextView mTvChooseProvider;
    @BindView(R.id.et_deviceNum)
    public EditText mEtDeviceNum;
    @BindView(R.id.tv_bindType)
    public TextView mTvBindType;
    @BindView(R.id.tv_cashBackType)
    public TextView mTvCashBackType;
    @BindView(R.id.tv_startTime)
    public TextView mTvStartTime;
    @BindView(R.id.tv_endTime)
    public TextView mTvEndTime;
    /**
     * When checked, the query sends includeLower as "1"; when unchecked it sends null.
     */
    @BindView(R.id.cb_terminal)
    public CheckBox mCbTerminal;

    /**
     * Null until getTerminalSearchParams answers; the pickers check it.
     */
    private TerminalSearchParamsBean searchParams;

    // Codes of the chosen options; null means 全部 (no filter).
    private String searchType;
    /**
     * Set from ChooseServiceProviderActivity's result, and cleared whenever the SEARCH_TYPE_MINE
     * type is applied.
     */
    private String providerUserId;
    private String bindState;
    private String standState;
    /**
     * Holds a code only when the chosen cash-back state has children; every other choice resets it
     * to null.
     */
    private String standStateChild;
    // Dates as yyyy-MM-dd, the same text the date rows show.
    private String startTime;
    private String endTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal_search);
        ButterKnife.bind(this);
        setTitleText("终端查询");
        // Loaded once here; each picker that finds the options missing shows a toast and loads
        // them again.
        loadSearchParams();
    }

    /**
     * One handler serves every form row and the query button. The provider choice is opened by its
     * text view's id, not by the row layout's.
     */
    @OnClick({R.id.ll_searchType, R.id.tv_choose_provider, R.id.ll_bindType, R.id.ll_cashBackType,
            R.id.ll_startTime, R.id.ll_endTime, R.id.btn_query})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_searchType:
                chooseSearchType();
                break;
            case R.id.tv_choose_provider:
                // The chosen provider returns in onActivityResult under REQUEST_CHOOSE_PROVIDER.
                startActivityForResult(new Intent(mContext, ChooseServiceProviderActivity.class), REQUEST_CHOOSE_PROVIDER);
                break;
            case R.id.ll_bindType:
                chooseBindState();
                break;
            case R.id.ll_cashBackType:
                chooseStandState();
                break;
            case R.id.ll_startTime:
                chooseDate(true);
                break;
            case R.id.ll_endTime:
                chooseDate(false);
                break;
            case R.id.btn_query:
                query();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ChooseServiceProviderActivity returns the provider's id and name; a cancelled pick keeps
        // the current one.
        if (requestCode == REQUEST_CHOOSE_PROVIDER && resultCode == RESULT_OK && data != null) {
            providerUserId = data.getStringExtra("userId");
            // The name is only shown on screen; only the id goes into the query.
            mTvChooseProvider.setText(data.getStringExtra("userName"));
        }
    }

    /**
     * Each call shows progress and, on an answer, replaces searchParams even with null. If the
     * request fails, onNext is never called and searchParams keeps its old value.
     */
    private void loadSearchParams() {
        RequestClient.getInstance().getTerminalSearchParams()
                .subscribe(new ProgressSubscriber<TerminalSearchParamsBean>(context, true) {
                    @Override
                    public void onNext(TerminalSearchParamsBean params) {
                        // The reload a picker starts also lands here; the searchType check below
                        // keeps a type that was already chosen.
                        searchParams = params;
                        // The first search type is preselected, since the result and detail
                        // screens need one.
                        if (searchType == null && params != null && params.getType() != null && params.getType().size() > 0) {
                            applySearchType(params.getType().get(0));
                        }
                    }
                });
    }

    /**
     * Sets the code and the label, then shows the provider row for any type other than
     * SEARCH_TYPE_MINE. For that type the provider is cleared, so a hidden row never sends a
     * userId. Example: code "01" hides the row and nulls providerUserId, while "02" shows the row
     * and keeps any provider already picked.
     */
    private void applySearchType(ParamsBean type) {
        searchType = type.getCode();
        mTvSearchType.setText(type.getName());
        boolean byProvider = !SEARCH_TYPE_MINE.equals(searchType);
        mLLChooseProvider.setVisibility(byProvider ? View.VISIBLE : View.GONE);
        if (!byProvider) {
            providerUserId = null;
            mTvChooseProvider.setText("");
        }
    }

    /**
     * Offers the loaded types with no 全部 row, since a query needs a type, so row n maps straight
     * to types[n]. When the types are missing or empty, it shows a toast and reloads instead.
     */
    private void chooseSearchType() {
        if (searchParams == null || searchParams.getType() == null || searchParams.getType().isEmpty()) {
            showToast("查询条件加载失败");
            loadSearchParams();
            return;
        }
        final List<ParamsBean> types = searchParams.getType();
        showList("查询类型", namesOf(types, false), (dialog, which) -> applySearchType(types.get(which)));
    }

    /**
     * Only a null list is refused; an empty bindState list still opens, with just the 全部 row.
     */
    private void chooseBindState() {
        if (searchParams == null || searchParams.getBindState() == null) {
            showToast("查询条件加载失败");
            loadSearchParams();
            return;
        }
        final List<ParamsBean> states = searchParams.getBindState();
        // Row 0 is 全部, so the option at row n is states[n - 1].
        showList("绑定状态", namesOf(states, true), (dialog, which) -> {
            if (which == 0) {
                bindState = null;
                mTvBindType.setText("全部");
            } else {
                // Example: with options [A, B], tapping row 2 maps to states[1], which is B.
                bindState = states.get(which - 1).getCode();
                mTvBindType.setText(states.get(which - 1).getName());
            }
        });
    }

    /**
     * A cash-back state may have sub-states (children); picking such a state asks for one of them
     * next.
     */
    private void chooseStandState() {
        if (searchParams == null || searchParams.getStandState() == null) {
            showToast("查询条件加载失败");
            loadSearchParams();
            return;
        }
        final List<TerminalSearchParamsBean.StandStateBean> states = searchParams.getStandState();
        // These names are built here rather than by namesOf, because the cash-back states are
        // StandStateBean, not ParamsBean.
        List<String> names = new ArrayList<>();
        names.add("全部");
        for (TerminalSearchParamsBean.StandStateBean state : states) {
            names.add(state.getName());
        }
        showList("返现状态", names, (dialog, which) -> {
            if (which == 0) {
                standState = null;
                // The child is cleared too, so an old cashBackType is not sent with 全部.
                standStateChild = null;
                mTvCashBackType.setText("全部");
                return;
            }
            final TerminalSearchParamsBean.StandStateBean state = states.get(which - 1);
            final List<ParamsBean> children = state.getChildren();
            if (children == null || children.isEmpty()) {
                standState = state.getCode();
                // A state with no children sends no child code, even if an earlier pick had set
                // one.
                standStateChild = null;
                mTvCashBackType.setText(state.getName());
                return;
            }
            // The second list has no 全部 row. Dismissing it without a pick calls nothing, so the
            // previous choice and its label stay. A pick shows as "state-child".
            showList(state.getName(), namesOf(children, false), (childDialog, childWhich) -> {
                standState = state.getCode();
                standStateChild = children.get(childWhich).getCode();
                mTvCashBackType.setText(state.getName() + "-" + children.get(childWhich).getName());
            });
        });
    }

    /**
     * The stored yyyy-MM-dd text is parsed back into a Calendar, whose months start at 0; this is
     * why the parsed month is reduced by one here and increased by one when formatting. Example:
     * month text "03" becomes Calendar month 2, and picker month 2 is written back as "03". Only
     * text written by this method is expected here.
     */
    private void chooseDate(final boolean start) {
        // Opens on the date already chosen for this row, otherwise on today.
        Calendar calendar = Calendar.getInstance();
        String current = start ? startTime : endTime;
        if (!TextUtils.isEmpty(current)) {
            String[] parts = current.split("-");
            calendar.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
        }
        new DatePickerDialog(mContext, (picker, year, month, dayOfMonth) -> {
            // Zero padding keeps every date the same length and shape, and query's string
            // comparison depends on that.
            String date = String.format(Locale.getDefault(), "%04d-%02d-%02d", year, month + 1, dayOfMonth);
            if (start) {
                startTime = date;
                mTvStartTime.setText(date);
            } else {
                endTime = date;
                mTvEndTime.setText(date);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Stops with a toast when no type is set or the start comes after the end. Equal start and end
     * dates pass.
     */
    private void query() {
        if (TextUtils.isEmpty(searchType)) {
            showToast("请选择查询类型");
            return;
        }
        // yyyy-MM-dd strings sort like the dates they stand for.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime) && startTime.compareTo(endTime) > 0) {
            showToast("开始时间不能晚于结束时间");
            return;
        }
        BodyTerminalQuery query = new BodyTerminalQuery();
        // A null id asks for the first page; the result screen pages from there.
        query.id = null;
        query.searchType = searchType;
        // An empty device number becomes null, so it is not sent as a filter.
        query.deviceNum = TextUtils.isEmpty(getInputText(mEtDeviceNum)) ? null : getInputText(mEtDeviceNum);
        query.providerUserId = providerUserId;
        query.bindState = bindState;
        query.standState = standState;
        query.standStateChild = standStateChild;
        query.startTime = startTime;
        query.endTime = endTime;
        query.includeLower = mCbTerminal.isChecked() ? "1" : null;
        // This screen is not finished, so the form keeps its values for another search.
        TerminalSearchResultActivity.start(mContext, query);
    }

    /**
     * Shows a plain list dialog. Tapping a row calls listener with that row's index, and each
     * caller maps the index back to its own option list.
     */
    private void showList(String title, List<String> names, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setItems(names.toArray(new String[0]), listener)
                .show();
    }

    /**
     * Returns the option names in order, with 全部 first when withAll is set, which shifts every
     * index by one. An empty params gives an empty list, or just 全部 when withAll is set.
     */
    private static List<String> namesOf(List<ParamsBean> params, boolean withAll) {
        List<String> names = new ArrayList<>();
        if (withAll) {
            names.add("全部");
        }
        for (ParamsBean param : params) {
            names.add(param.getName());
        }
        return names;
    }
}
