/*
 * Shows performance rows for one person, loaded by one of two requests chosen by type (1 for the
 * monthly list, any other value for the other request). In team mode it also shows a paged list of
 * team members to pick from. The type and an optional user id come from the fragment arguments. A
 * non-empty id switches to person mode, which inflates a different layout and has no member list.
 * onCreateView picks the layout, and onActivityCreated wires the adapters and listeners and then
 * calls fetchTeamList, which ends in loadDetail for the chosen id. loadDetail stores the response
 * in dataList, showDataList displays it, and onChildClick later reads it to open a detail screen.
 */
package com.company.project.tabsecond.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import app.base.ui.AuthGuardFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.model.DataViewItem;
import com.company.project.common.model.DataViewType;
import com.company.project.main.view.CommonDetailRecycleViewActivity;
import com.company.project.tabfour.login.model.User;
import com.company.project.tabsecond.model.Body.BodyUserId;
import com.company.project.tabsecond.model.PerformanceCacheModel;
import com.company.project.tabsecond.model.PerformanceDetailNew;
import com.company.project.tabsecond.view.adapter.PerformanceDetailByDateAdapter;
import com.company.project.tabsecond.view.adapter.PerformanceDetailByDateUserAdapter;
import com.company.project.tabthree.model.TeamMember;
import com.company.project.tabthree.model.body.BodyAddressBookList;
import com.company.project.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import lib.json.parser.JsonUtils;
import app.core.base.AppConstants;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 业绩详情列表
 */
public class PerformanceDetailByDateFragment extends AuthGuardFragment implements PerformanceDetailByDateAdapter.OnChildClickListener {

    @BindView(R.id.listView)
    public ListView listView;
    @BindView(com.company.project.R.id.listView1)
    @Nullable
    public ListView listViewForUser;

    @BindView(com.company.project.R.id.emptyDataViewForUser)
    public View emptyDataViewForUser;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;

    @BindView(com.company.project.R.id.refreshLayout1)
    @Nullable
    public SmartRefreshLayout mRefreshLayoutForUser;

    /**
     * Adapter for the performance rows, created for both modes; it also reports row taps back
     * through onChildClick.
     */
    private PerformanceDetailByDateAdapter dateAdapter;
    private PerformanceDetailByDateUserAdapter userAdapter;

    @BindView(R.id.emptyDataView)
    @Nullable
    public View emptyDataView;

    @BindView(com.company.project.R.id.llCategory)
    @Nullable
    public View llCategory;
    @BindView(com.company.project.R.id.llCategoryData)
    public View llCategoryData;

    /**
     * Holds a model that arrived through bindCacheModel; onActivityCreated applies it if it
     * arrived before the team views were ready.
     */
    private PerformanceCacheModel cacheModel;


    /**
     * 1-based page of the team member list; refresh resets it to 1 and load-more raises it by one.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Nothing in this class changes it, so showDataList always replaces the adapter data.
     */
    private int pageNo = 1;

    /**
     * Read from the fragment arguments; decides which request loadDetail sends.
     */
    private int type;

    /**
     * Id of the person whose rows are shown. Null in team mode means that the first list entry
     * should be picked.
     */
    private String userId;

    /**
     * Cleared in onCreateView when the arguments carry a non-empty user id.
     */
    private boolean isTeamMode = true;//是否是团队模式

    /**
     * Latest response as sections of rows; buildItems and onChildClick index into it by the same
     * positions the adapter reports.
     */
    private List<List<PerformanceDetailNew>> dataList = new ArrayList<>();


    /**
     * In team mode this fetches one page of members and then loads the rows of the selected
     * person. In person mode it loads the rows for the given id, or shows the empty view when
     * there is none.
     */
    private void fetchTeamList(boolean showProgress) {
        final User user = AppConstants.getInstance().getUser();
        if(isTeamMode){
            // The page and size are sent with the request, so each call fetches only the page that
            // pageIndex names.
            BodyAddressBookList bodyAddressBookList = new BodyAddressBookList("","01","",pageIndex,pageSize);
            RequestClient.getInstance().getTeamWithSearch(bodyAddressBookList).subscribe(new ProgressSubscriber<Object>(activity,showProgress) {
                @Override
                public void onError(Throwable e) {
                    // Stops the spinners even on failure so the list does not stay in a loading
                    // state.
                    super.onError(e);
                    if(mRefreshLayoutForUser!=null){
                        mRefreshLayoutForUser.finishRefresh();
                        mRefreshLayoutForUser.finishLoadMore();
                    }
                    // Rolls back the load-more increment, so the next load-more asks for the same
                    // page again; page 1 is never lowered.
                    if(pageIndex>1){
                        pageIndex--;
                    }
                }

                @Override
                public void onNext(Object data) {
                    try {

                        // The response is parsed by hand: a data array of members plus a total
                        // count used for paging.
                        JSONObject result = new JSONObject(data.toString());

                        List<TeamMember> list = JsonUtils.parseList(result.getJSONArray("data").toString(),TeamMember.class);
                        int total = result.getInt("total");
                        mRefreshLayoutForUser.finishRefresh();
                        mRefreshLayoutForUser.finishLoadMore();
                        // On page 1 the list is replaced and a synthetic entry for the logged-in
                        // user, titled "我的业绩", is put in front of it.
                        if(pageIndex == 1){
                            //第一页
                            TeamMember member = new TeamMember();
                            member.userId = user.id;
                            member.userName = "我的业绩";
                            List<TeamMember> list2 = new ArrayList<>();
                            list2.add(member);
                            list2.addAll(list);
                            userAdapter.setData(list2);
                            // Cleared so the code below selects entry 0, the current user's own
                            // entry.
                            userId = null;
                        }else{
                            userAdapter.addData(list);
                        }

                        //还有下一页时允许加载更多
                        if(data!=null&&pageIndex<(total/pageSize+1)){
                            // Load-more stays on while pageIndex < total / pageSize + 1. For
                            // example, with total 45 and pageSize 20 the limit is 3, so pages 1
                            // and 2 allow more and page 3 turns it off.
                            mRefreshLayoutForUser.setEnableLoadMore(true);
                        }else{
                            mRefreshLayoutForUser.setEnableLoadMore(false);
                        }

                        if(userAdapter.getData()!=null&&userAdapter.getCount()>0){
                            listViewForUser.setVisibility(View.VISIBLE);
                            emptyDataViewForUser.setVisibility(View.GONE);

                            // On later pages userId still holds the last loaded id, so the same
                            // person's rows are requested again.
                            if(userId==null){
                                TeamMember teamMember = userAdapter.getItem(0);
                                userId = teamMember.userId;
                            }
                            // Entry 0 can carry an empty id, and such an id is not sent; the empty
                            // view is shown instead.
                            if(userId!=null&&!userId.isEmpty()){
                                loadDetail(userId);
                            }else{
                                emptyDataView.setVisibility(View.GONE);
                                listView.setVisibility(View.GONE);
                                emptyDataViewForUser.setVisibility(View.VISIBLE);
                            }

                        }else{
                            // No members at all, so the category area and the detail list are
                            // hidden and only the empty view shows.
                            llCategory.setVisibility(View.GONE);
                            llCategoryData.setVisibility(View.GONE);
                            emptyDataView.setVisibility(View.VISIBLE);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }else{
            // Person mode: the id came from the arguments, so no member list is fetched.
            if(userId!=null&&!userId.isEmpty()){
                loadDetail(userId);
            }else{
                emptyDataViewForUser.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
        }


    }


    /**
     * Stores the id first so that reloadIfEmpty and later team pages reuse it.
     */
    private void loadDetail(String userId) {
        this.userId = userId;
        BodyUserId bodyUserId = new BodyUserId(userId);

        // type 1 uses the monthly request; any other type uses the other request. Both deliver the
        // same nested list shape.
        if(type==1){
            RequestClient.getInstance().getMonthListNew(bodyUserId).subscribe(new ProgressSubscriber<List<List<PerformanceDetailNew>>>(activity) {
                @Override
                public void onNext( List<List<PerformanceDetailNew>> dataList) {
                    // Qualified because the parameter hides the field; the field must be updated,
                    // since onChildClick reads it.
                    PerformanceDetailByDateFragment.this.dataList = dataList;
                    if(dataList!=null&&dataList.size()>0){
                        for(int i = 0;i<dataList.size();i++){

                        }
                    }
                    showDataList(dataList);
                }

                @Override
                public void onError(Throwable e) {
                    // On failure only the spinners stop; the rows of the previous response stay
                    // visible.
                    super.onError(e);
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            });
        }else{
            RequestClient.getInstance().getXpRbNew(bodyUserId).subscribe(new ProgressSubscriber<List<List<PerformanceDetailNew>>>(activity) {
                @Override
                public void onNext( List<List<PerformanceDetailNew>> dataList) {
                    PerformanceDetailByDateFragment.this.dataList = dataList;
                    showDataList(dataList);
                    final User user = AppConstants.getInstance().getUser();
                    if(userId == user.id){
                        cacheModel = null;
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            });
        }

    }

    /**
     * Ends both refresh states, then swaps between the list and the empty view based on the
     * adapter's count after the update.
     */
    private void showDataList(  List<List<PerformanceDetailNew>> dataList) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            if (pageNo == 1) {
                dateAdapter.setData(dataList);
            } else {
                dateAdapter.addData(dataList);
            }

        // Decided from the adapter's count, not from the response, so a null or empty response
        // shows the empty view.
        if(dateAdapter.getCount()>0){
            listView.setVisibility(View.VISIBLE);
            emptyDataView.setVisibility(View.GONE);
        }else{
            listView.setVisibility(View.GONE);
            emptyDataView.setVisibility(View.VISIBLE);
        }

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // type defaults to 0 when the argument is absent, which means the non-monthly request.
        type = getArguments().getInt("type");

        String userId = getArguments().getString("userId");
        // A non-empty id turns on person mode before the layout is chosen; the choice cannot
        // change afterwards.
        if (userId != null && !userId.isEmpty()) {
            isTeamMode = false;
            this.userId = userId;
        }
        // Only the team layout is expected to contain the member list and its refresh layout,
        // which is why those fields are @Nullable.
        if (isTeamMode) {
            rootView = inflater.inflate(com.company.project.R.layout.fragment_performance_detail_by_date, null);
        } else {
            rootView = inflater.inflate(com.company.project.R.layout.fragment_performance_detail_by_date_person, null);
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The member list and its click handling exist only in team mode.
        if (isTeamMode) {
            userAdapter = new PerformanceDetailByDateUserAdapter(activity);
            listViewForUser.setAdapter(userAdapter);
            listViewForUser.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    TeamMember teamMember = userAdapter.getItem(position);
                    // Entries without an id are ignored, so tapping them does not change the
                    // selection.
                    if (teamMember != null && teamMember.userId != null && !teamMember.userId.isEmpty()) {
                        userAdapter.setSelectedUserId(teamMember.userId);
                        loadDetail(teamMember.userId);
                    }
                }
            });
        }
        // Passes this fragment as the row-tap listener, which routes taps to onChildClick.
        dateAdapter = new PerformanceDetailByDateAdapter(activity, type, this);
        listView.setAdapter(dateAdapter);
        if (isTeamMode) {
            mRefreshLayoutForUser.setEnableRefresh(true);
            mRefreshLayoutForUser.setEnableLoadMore(true);
            mRefreshLayoutForUser.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // Refresh starts again from page 1; on page 1 the response replaces the whole
                    // list.
                    pageIndex = 1;
                    fetchTeamList(false);
                }
            });
            mRefreshLayoutForUser.setOnLoadMoreListener(new OnLoadMoreListener() {//加载更多
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // Raised before the request; onError lowers it again if the request fails.
                    pageIndex++;
                    fetchTeamList(false);
                }
            });
        }
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);


        // Starts the first load in both modes.
        fetchTeamList(true);
        if (isTeamMode) {
            // Applies a model that was stored before the team views existed.
            if (cacheModel != null) {
                bindCacheModel(cacheModel);
            }
        }
        if (!isTeamMode && userId != null) {
            fetchTeamList(true);
        }
    }

    /**
     * Called from the hosting activity for every page. If the team views are not available yet, it
     * only stores the model.
     */
    public void bindCacheModel(PerformanceCacheModel cacheModel) {
        // Null before binding, or when the inflated layout has no refreshLayout1.
        if (mRefreshLayoutForUser == null) {
            this.cacheModel = cacheModel;
        } else {
            // A null model is ignored here and the stored one is kept.
            if (cacheModel != null) {
                this.cacheModel = cacheModel;
                final User user = AppConstants.getInstance().getUser();
                List<TeamMember> teams = cacheModel.teamList;
                TeamMember member = new TeamMember();
                member.userId = user.id;
                member.userName = "我的业绩";
                List<TeamMember> list1 = new ArrayList<>();
                list1.add(member);
                // The cached team list is shown behind the same synthetic own entry that
                // fetchTeamList adds on page 1.
                list1.addAll(teams);
                userAdapter.setData(list1);
                // Selects the own entry, so the next load shows the current user's rows.
                userId = userAdapter.getItem(0).userId;
            }
        }

    }

    /**
     * Converts the sub-entries of row (section, child) into display items. An entry with its own
     * children becomes an arrow item that carries them as childItem, titled with the entry's
     * title. An entry without children becomes a plain title/value item. For example, an entry
     * with 2 children gives one arrow item whose childItem holds 2 items.
     */
    public List<DataViewItem> buildItems(int section, int child) {
        List<DataViewItem> items = new ArrayList<>();
        // A row without sub-entries yields an empty list.
        if (dataList.get(section).get(child).child.size() > 0) {
            for (int i = 0; i <dataList.get(section).get(child).child.size(); i++) {
                if(dataList.get(section).get(child).child.get(i).child.size()>0){
                    DataViewItem item = new DataViewItem(dataList.get(section).get(child).child.get(i).title,dataList.get(section).get(child).child.get(i).value,DataViewType.DataViewType_Arrow);
                    List<DataViewItem> childItems = new ArrayList<>();
                    for(int j = 0; j < dataList.get(section).get(child).child.get(i).child.size();j++){
                        // The grandchildren are cast to ChildItem1 to read their title and value.
                        DataViewItem item1 = new DataViewItem(((PerformanceDetailNew.ChildItem.ChildItem1) dataList.get(section).get(child).child.get(i).child.get(j)).title,((PerformanceDetailNew.ChildItem.ChildItem1) dataList.get(section).get(child).child.get(i).child.get(j)).value);
                        childItems.add(item1);
                    }
                    item.childItem = childItems;
                    item.childTitle = dataList.get(section).get(child).child.get(i).title;
                    items.add(item);
                }else{
                    DataViewItem item = new DataViewItem(dataList.get(section).get(child).child.get(i).title,dataList.get(section).get(child).child.get(i).value);
                    items.add(item);
                }
            }
        }
        return items;
    }

    @Override
    public void onChildClick(int section, int child) {
        // Row 0 of each section opens nothing; every other row opens the common detail screen.
        if(child!=0){
            Intent intent = new Intent(activity, CommonDetailRecycleViewActivity.class);
            List<DataViewItem> datas = buildItems(section,child);
            Bundle bundle = new Bundle();
            bundle.putSerializable("title", dataList.get(section).get(child).title);
            bundle.putSerializable("value", dataList.get(section).get(child).value);
            // Passed as Serializable; buildItems always returns an ArrayList.
            bundle.putSerializable("viewItemList", (Serializable) datas);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Called when the hosting pager selects this page. It reloads only when an id is known and
     * nothing is shown, so in team mode it does nothing before the member list has chosen an id.
     */
    public void reloadIfEmpty() {
        if(this.userId!=null&&this.userId.length()>0&&dateAdapter.getCount() == 0){
            loadDetail(userId);
        }
    }
}
