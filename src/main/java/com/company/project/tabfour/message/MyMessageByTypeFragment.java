/*
 * Shows one type of message as a paged list with pull-to-refresh and load-more. Paging uses
 * lastCreateTime as a cursor: "0" fetches the first page and replaces the list, any other value
 * fetches after that time and appends, and after each load the cursor moves to the createTime of
 * the last item. Taps mark a message read locally and open the detail screen; long presses confirm
 * and delete. The fragment also reloads from the first page whenever ACTION_REFRESH_MESSAGES is
 * broadcast.
 */
package com.company.project.tabfour.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.tabfour.message.adapter.MyMessageAdapter;
import com.company.project.tabfour.message.model.Message;
import com.company.project.tabfour.model.body.BodyMessageList;
import com.company.project.R;

import lib.app.core.ListConstants;
import app.message.MessageApi;
import app.base.ui.AuthGuardFragment;
import lib.app.core.ui.dialog.CallConfirmDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyMessageByTypeFragment extends AuthGuardFragment {

    private MessageApi messageOperator;

    @BindView(R.id.listView)
    public ListView listView;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.emptyDataView)
    public View emptyDataView;

    private MyMessageAdapter adapter;

    /**
     * Read from the "type" argument in onActivityCreated; stays 0 when no arguments were set.
     */
    private int messageType;
    /**
     * The value "0" means start over: loadMessages replaces the adapter data instead of appending.
     */
    private String lastCreateTime = "0";
    /**
     * Also the full-page test: a response of exactly this size enables load-more.
     */
    private int pageSize = 20;


    private void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Arguments survive fragment recreation, which is why the type goes into a Bundle instead of a
     * field.
     */
    public static MyMessageByTypeFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        MyMessageByTypeFragment fragment = new MyMessageByTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Removes by object rather than by index, so the right item goes even if the list shifted
     * while the request was in flight.
     */
    private void onDeleteSucceed(Message message, Object o) {
        adapter.getData().remove(message);
        adapter.notifyDataSetChanged();
        showToast("删除消息成功");
    }

    /**
     * The position comes from the long press but the item is looked up only after the user
     * confirms.
     */
    private void deleteMessage(int index) {
        Message data = adapter.getItem(index);
        messageOperator.deleteMessage(String.valueOf(data.id), (o) -> {
            onDeleteSucceed(data, o);
        });
    }

    private void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Message message = adapter.getItem(position);
        // Marks the message read locally with no request; the refresh is delayed 1000 ms, so the
        // change shows once the detail screen is opening.
        message.status = "1";
        new Handler().postDelayed(() -> {
            refreshAdapter();
        }, 1000);
        MyMessageDetailActivity.startDetail(context, message.id);
    }

    private boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        CallConfirmDialog dialog = new CallConfirmDialog(context);
        dialog.show("你确定要删除这条消息", "确定",
                () -> deleteMessage(position)
        );
        return true;
    }

    /**
     * Resetting the cursor makes the next response replace the list instead of appending.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        lastCreateTime = "0";

        loadMessages(false);
    }

    /**
     * Keeps the current cursor, so the next page starts after the last loaded item.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        loadMessages(false);
    }

    /**
     * Both success and error finish the refresh and load-more indicators, so neither spinner is
     * left running.
     */
    private void loadMessages(boolean showLoading) {

        BodyMessageList body = new BodyMessageList(lastCreateTime, pageSize, messageType);

        RequestClient.getInstance()
                .getMessagesByPage(body)
                .subscribe(new ProgressSubscriber<List<Message>>(context, showLoading) {
                    @Override
                    public void onNext(List<Message> messageList) {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();

                        // For example, after a pull-to-refresh the cursor is "0" and 20 new items
                        // replace the list; on the next load-more the cursor holds the 20th item's
                        // createTime and the results are appended.
                        if (lastCreateTime.equals("0")) {
                            adapter.setData(messageList);
                        } else {
                            adapter.addData(messageList);
                        }
                        // Example with pageSize 20: a page of 20 keeps load-more on; a page of 13
                        // or a null list turns it off, as no further page is expected.
                        if (messageList != null && messageList.size() == pageSize) {
                            mRefreshLayout.setEnableLoadMore(true);
                        } else {
                            mRefreshLayout.setEnableLoadMore(false);
                        }

                        if (adapter.getData().size() > 0) {
                            listView.setVisibility(View.VISIBLE);
                            emptyDataView.setVisibility(View.GONE);
                        } else {
                            listView.setVisibility(View.GONE);
                            emptyDataView.setVisibility(View.VISIBLE);
                        }
                        // 获取列表中的最后一个  
                        if (null != adapter && adapter.getCount() > 0) {
                            List<Message> mList = adapter.getData();
                            Message entity = mList.get(mList.size() - 1);

                            lastCreateTime = entity.createTime;

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();

                        if (adapter == null || adapter.getData() == null || adapter.getData().size() <= 0) {
                            listView.setVisibility(View.GONE);
                            emptyDataView.setVisibility(View.VISIBLE);
                        } else {
                            listView.setVisibility(View.VISIBLE);
                            emptyDataView.setVisibility(View.GONE);
                        }

                    }
                });

    }


    /**
     * Registers for list refresh broadcasts, such as those sent after a clear-all or from the
     * detail screen when a message no longer exists.
     */
    @Override
    public List<String> getReceiverActions() {
        List<String> actions = new ArrayList<>();
        actions.add(ListConstants.ACTION_REFRESH_MESSAGES);
        return actions;
    }

    @Override
    public void onLoginBroadcast(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null && action.equals(ListConstants.ACTION_REFRESH_MESSAGES)) {
            lastCreateTime = "0";
            loadMessages(false);
        }
    }

    /**
     * The adapter and listeners are set up before the first load, which onNext needs because it
     * writes into the adapter.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setTitle("消息中心");

        messageOperator = new MessageApi(context);

        Bundle bundle = getArguments();
        if (bundle != null) {
            messageType = bundle.getInt("type");
        }
        adapter = new MyMessageAdapter(context);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this::onItemClick);
        listView.setOnItemLongClickListener(this::onItemLongClick);
        mRefreshLayout.setOnRefreshListener(this::onRefresh);
        mRefreshLayout.setOnLoadMoreListener(this::onLoadMore);

        lastCreateTime = "0";
        // Only this first load shows the progress dialog; refresh, load-more and broadcast reloads
        // pass false.
        loadMessages(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Binding must happen on this inflated root so the fields are set before onActivityCreated
        // uses them.
        rootView = inflater.inflate(com.company.project.R.layout.fragment_my_message_by_type, null);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
