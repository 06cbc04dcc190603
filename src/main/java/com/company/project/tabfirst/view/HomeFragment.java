/*
 * Home screen fragment that shows a rotating banner pager, a horizontal list of activity entries
 * and three performance figures, and routes taps on its entry tiles. onCreateView inflates the
 * layout and binds the views. onActivityCreated then builds the adapters before starting the
 * banner, activity and performance requests, whose callbacks write into those adapters and text
 * views. activityList is shared state: requestLatest refills it and onBannerClick reads it by
 * position. Most tile taps first check the user status held in AppConstants, which chooses between
 * a toast, a verification dialog and opening a screen.
 */
package com.company.project.tabfirst.view;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.main.view.CommonViewImageActivity;
import com.company.project.tabfirst.activity.HomeActivityAreaActivity;
import com.company.project.tabfirst.company.MerchantRegActivity;
import com.company.project.tabfirst.loopTerminal.LoopPosActivity;
import com.company.project.tabfirst.mall.MallActivity;
import com.company.project.tabfirst.model.Banner;
import com.company.project.tabfirst.myshare.ShareSpreadActivity;
import com.company.project.tabfirst.profit.MyProfitActivity;
import com.company.project.tabfirst.terminalManage.TerminalManageActivity;
import com.company.project.tabfirst.union.MyUnionActivity;
import com.company.project.tabfirst.urgentattention.UrgentAttentionActivity;
import com.company.project.tabfour.login.model.User;
import com.company.project.tabfour.realname.NewRealNameActivity;
import com.company.project.tabsecond.model.PerformanceNew;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import app.core.base.AppConstants;
import app.wallet.client.tabfirst.goods.adapter.BannerAdapter;
import app.home.data.BannerApi;
import app.base.ui.AuthGuardFragment;
import lib.app.core.ui.dialog.CallConfirmDialog;
import app.core.common.util.helper.ClickGuard;
import app.common.base.view.adapter.BannerPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends AuthGuardFragment implements OnItemClickListener, BannerAdapter.OnBannerClickListener {
    @BindView(R.id.rollpagerview)
    public RollPagerView mRollViewPager;
    @BindView(R.id.tvYjSum)
    public TextView tvYjSum;
    @BindView(R.id.tvPersonInToday)
    public TextView tvPersonInToday;
    @BindView(R.id.tvPersonInMonth)
    public TextView tvPersonInMonth;
    @BindView(R.id.activityRecyclerView)
    public RecyclerView activityRecyclerView;

    /**
     * Loads the data for the banner pager; it is created in onActivityCreated, so requestLatest
     * must not run before that.
     */
    private BannerApi latestAdapter;
    private BannerPagerAdapter bannerAdapter;
    private BannerAdapter activityAdapter;
    /**
     * Backs the horizontal activity list and is indexed by onBannerClick; it starts empty, so a
     * tap before the first response opens nothing.
     */
    private List<Banner> activityList = new ArrayList<>();


    @OnClick({R.id.llMyFeeRate, R.id.llMyShareBenefit, R.id.llMyReferral, R.id.llUrgentAttention, R.id.llShare, R.id.llActivityArea, R.id.llMyUnion,
            R.id.llHomeCustomerService, R.id.llHomeOpportunity,R.id.llYeJi,R.id.llRecycleService})
    public void onClick(View view) {
        // Customer service and the llYeJi tile are handled before the status check, so they
        // respond in any verification state; a tap on llYeJi does nothing.
        if(view.getId()==R.id.llHomeCustomerService){
            openCustomerService();
            return;
        }else if(view.getId()==R.id.llYeJi){
            return;
        }
        // The status picks the branch: 1 or 2 only show a toast, -1 or 0 ask the user to complete
        // real-name verification, and any other value opens the tile's screen.
        int status = AppConstants.getInstance().getUser().status;
        if(status == 1 || status == 2){
            showToast("认证中");

        }else if(status == -1 || status == 0){
            // For example, status -1 picks the re-upload message and 0 the not-yet-verified one;
            // confirming either opens NewRealNameActivity through openRealName.
            String msg = status == -1 ? "审核失败，请重新上传资料" : "您还没有实名认证，请您尽快去认证";
            CallConfirmDialog confirmDialog = new CallConfirmDialog(context);
            confirmDialog.showConfirm(msg, "前往完善", "暂不开通", () -> {
                openRealName();
            });
        }else {
            // The guard is consulted only once the status check has passed, so the toast and the
            // dialog are not limited by it.
            if (!ClickGuard.canClick()) {
                return;
            }

            // Maps each tile id that reaches this point to the screen it opens.
            switch (view.getId()) {
                case R.id.llMyFeeRate:
                    launchActivity(MerchantRegActivity.class);
                    break;
                case R.id.llMyShareBenefit:
                   launchActivity(MallActivity.class);
                    break;
                case R.id.llMyReferral:

                    launchActivity(TerminalManageActivity.class);
                    break;
                case R.id.llUrgentAttention:

                    launchActivity(UrgentAttentionActivity.class);
                    break;
                case R.id.llShare:
                    launchActivity(ShareSpreadActivity.class);
                    break;
                case R.id.llActivityArea:
                    launchActivity(HomeActivityAreaActivity.class);
                    break;
                case R.id.llMyUnion:
                    launchActivity(MyUnionActivity.class);
                    break;
                case R.id.llHomeCustomerService:
                    openCustomerService();
                    break;
                case R.id.llHomeOpportunity:
                    //商机
                    launchActivity(MyProfitActivity.class);
                    break;
                case R.id.llRecycleService:
                    //回收服务
                    launchActivity(LoopPosActivity.class);
                    break;
            }
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The views were bound in onCreateView, which runs earlier, so the injected fields can be
        // used here.
        super.onActivityCreated(savedInstanceState);

        setTitle(getResources().getString(R.string.app_name));
        latestAdapter = new BannerApi(getContext());

        // The pager adapter must exist before requestLatest, because the banner callback goes
        // through updateBanners, which writes into bannerAdapter.
        initBanner();

        // One span in horizontal orientation gives a single row that scrolls sideways.
        GridLayoutManager manager = new GridLayoutManager(context, 1);
        manager.setOrientation(GridLayoutManager.HORIZONTAL);
        activityRecyclerView.setLayoutManager(manager);
        // The adapter receives activityList and this fragment as its click listener, so
        // requestLatest can refill the list in place and onBannerClick receives the tapped
        // position.
        activityAdapter = new BannerAdapter(context, activityList, this);
        activityRecyclerView.setAdapter(activityAdapter);

        requestLatest();
        // false is passed on to ProgressSubscriber as its progress flag for the performance
        // request.
        loadPerformance(false);
    }

    private void initBanner() {
        // The pager advances every 4000 ms and animates each page change over 500 ms.
        mRollViewPager.setPlayDelay(4000);
        mRollViewPager.setAnimationDurtion(500);
        bannerAdapter = new BannerPagerAdapter(getContext());
        mRollViewPager.setAdapter(bannerAdapter);

        mRollViewPager.setHintView(new ColorPointHintView(getActivity(), Color.WHITE, getResources().getColor(R.color.light_gray)));
        mRollViewPager.setOnItemClickListener(this);

        // A single empty Banner gives the pager one page until real data arrives; updateBanners
        // replaces it only with a non-empty list, so an empty or null result keeps this page.
        List<Banner> banners = new ArrayList<>();
        banners.add(new Banner());
        bannerAdapter.setData(banners);

    }

    private void openRealName() {
        launchActivity(NewRealNameActivity.class);
    }

    // Opens the detail image of the activity whose pkid matches the given id
    private void showActivityDetail(String pkid) {
        // Fetches the whole activity list again and matches entries by pkid; if no entry matches,
        // no screen opens.
        RequestClient.getInstance().getHdzq().subscribe(new ProgressSubscriber<List<Banner>>(context) {
            @Override
            public void onNext(List<Banner> banners) {
                for (Banner banner : banners) {
                    if (banner.pkid.equals(pkid)) {
                        CommonViewImageActivity.launch(HomeFragment.this.context, banner.title, banner.pic_detail);
                        break;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    private void openCustomerService() {
        String name = context.getString(R.string.app_name);
        // The second argument is the app name with AppConstants.userTag appended; the source and
        // the group id are then handed to Unicorn.openServiceActivity together with the app name
        // as title.
        ConsultSource source = new ConsultSource("android", name + AppConstants.userTag, null);
        source.groupId = 973092L;
        Unicorn.openServiceActivity(context, name, source);
    }

    private void updateBanners(@Nullable List banners) {
        // Null or empty results are ignored, so the pager keeps whatever it already shows, such as
        // the single page set in initBanner.
        if (banners != null && banners.size() > 0) {
            bannerAdapter.setData(banners);
        }
    }

    @Override
    public void onBannerClick(int position) {
        // position is used directly as an index into activityList, so it must match the order in
        // which requestLatest filled the list; the entry's title and bigPicture are then shown.
        if (activityList.size() > 0) {
            Banner banner = activityList.get(position);
            CommonViewImageActivity.launch(context, banner.title, banner.bigPicture);
        }
    }

    private void requestLatest() {
        Log.e("BaseActivityFragment", "requestLatest: 请求数据");
        // Two independent requests run here: banners go to the pager through updateBanners, and
        // activity entries go into activityList; neither waits for the other.
        latestAdapter.loadBanners(banners -> updateBanners(banners));
        RequestClient.getInstance().getHdzq().subscribe(new ProgressSubscriber<List<Banner>>(context) {
            @Override
            public void onNext(List<Banner> banners) {
                // Clearing before refilling stops repeated loads from stacking duplicates;
                // notifyDataSetChanged then redraws the list from its new contents.
                activityList.clear();
                for (Banner banner : banners) {
                    activityList.add(banner);
                }

                activityAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    private void loadPerformance(boolean isProgress) {
        User user = AppConstants.getInstance().getUser();
        // With no user, or with status -1 or 0, zeros are shown and no request is made; any other
        // status fetches the figures.
        if (user == null || user.status == -1 || user.status == 0) {
            tvYjSum.setText("0");
            tvPersonInToday.setText("今日新增商户0(个)");
            tvPersonInMonth.setText("本月新增商户0(个)");
            return;
        }
        RequestClient.getInstance().getTradeAmount().subscribe(new ProgressSubscriber<PerformanceNew>(context, isProgress) {
            @Override
            public void onNext(PerformanceNew performanceNew) {
                // tradeAmount is shown as received, while the two counts are formatted into the
                // day and month labels, so a dayNewNum of 3 gives 今日新增商户3(个).
                tvYjSum.setText(performanceNew.tradeAmount);
                tvPersonInToday.setText(String.format("今日新增商户%s(个)", performanceNew.dayNewNum));
                tvPersonInMonth.setText(String.format("本月新增商户%s(个)", performanceNew.monthNewNum));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void onItemClick(int i) {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the XML root's layout params are not applied to a
        // container; binding right after fills the @BindView fields and wires the click handlers.
        rootView = inflater.inflate(R.layout.fragment_home, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
