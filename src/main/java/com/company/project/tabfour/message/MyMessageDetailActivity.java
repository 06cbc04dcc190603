/*
 * Shows one message, given by an int id passed in the intent, by fetching its detail through
 * MessageApi. When the server returns no message the screen broadcasts ACTION_REFRESH_MESSAGES so
 * the lists reload, then closes with a deleted-message toast.
 */
package com.company.project.tabfour.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.common.api.callback.IBaseCallback2;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.tabfour.message.model.Message;
import com.company.project.R;

import lib.app.core.ListConstants;
import app.message.MessageApi;
import shared.util.common.broadcast.BroadcastHelper;

public class MyMessageDetailActivity extends MyBaseActivity {

    /**
     * Intent key shared by startDetail and onCreate; both sides must use it for the id to arrive.
     */
    public static final String EXTRA_ID = "id";
    @BindView(com.company.project.R.id.tvTitle)
    public TextView tvTitle;
    @BindView(com.company.project.R.id.tvCreateTime)
    public TextView tvCreateTime;
    @BindView(R.id.tvContent)
    public TextView tvContent;

    private MessageApi messagePresenter;
    private int messageId;

    /**
     * Passing the id as an int extra is what onCreate reads back with getIntExtra.
     */
    public static void startDetail(Context context, int id) {

        Intent intent = new Intent(context, MyMessageDetailActivity.class);
        intent.putExtra(EXTRA_ID, id);
        context.startActivity(intent);
    }

    private void loadMessage() {

        messagePresenter.getMessageDetail(
                String.valueOf(messageId),
                new IBaseCallback2<Message>() {
                    @Override
                    public void onSucceed(Message message) {
                        // A null message is taken to mean it no longer exists, so the lists are
                        // asked to reload instead of showing empty text.
                        if (message != null) {
                            tvTitle.setText(message.title);
                            tvCreateTime.setText(message.getMessageCreateTime());
                            tvContent.setText(message.content);
                        } else {
                            BroadcastHelper.send(context, ListConstants.ACTION_REFRESH_MESSAGES);

                            finish();
                            showToast("消息已删除");
                        }
                    }
                });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.company.project.R.layout.activity_my_message_detail);
        setTitleText("消息详情");

        // A missing extra gives 0, which is then sent as the id "0".
        messageId = getIntent().getIntExtra(EXTRA_ID, 0);

        // Must follow setContentView, since the bound views come from that layout.
        ButterKnife.bind(this);

        messagePresenter = new MessageApi(this);

        // Runs after messagePresenter and messageId are both set, which loadMessage needs.
        loadMessage();
    }
}
