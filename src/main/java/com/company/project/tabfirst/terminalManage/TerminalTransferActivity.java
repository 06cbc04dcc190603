/*
 * Collects a terminal transfer in steps and then submits it. Each click on a selection row opens a
 * picker activity for a result. onActivityResult stores the picked service provider, transfer
 * record with its cash-back settings, or terminal list in fields and updates the labels. Choosing
 * a record clears any terminals picked earlier, and terminals can only be chosen once a record
 * exists. submitTransfer checks that all three selections are present, builds the request body and
 * finishes with RESULT_OK on success.
 */
package com.company.project.tabfirst.terminalManage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.tabfirst.model.ChooseTerminalBean;
import com.company.project.tabfirst.model.ChooseTransferRecordBean;
import com.company.project.tabfirst.model.body.BodyCashBack;
import com.company.project.tabfirst.model.body.BodyTransfer;
import com.company.project.tabfirst.terminalManage.adapter.ChooseTerminalAdapter;

import java.util.ArrayList;
import java.util.List;

public class TerminalTransferActivity extends MyBaseActivity {

	/**
	 * Request codes let onActivityResult tell which picker returned.
	 */
	public static final int REQUEST_CHOOSE_PROVIDER = 40010;
	public static final int REQUEST_CHOOSE_TRANSFER_RECORD = 40011;
	public static final int REQUEST_CHOOSE_TERMINAL = 40012;

	@BindView(com.company.project.R.id.ab_right)
	public TextView mTvRight;
	@BindView(R.id.tv_choose_provider)
	public TextView mTvChooseProvider;
	@BindView(R.id.tv_choose_transfer_record_title)
	public TextView mTvChooseTransferRecordTitle;
	@BindView(R.id.tv_choose_transfer_record_content)
	public TextView mTvChooseTransferRecordContent;
	@BindView(R.id.tv_choose_terminal)
	public TextView mTvChooseTerminal;
	@BindView(R.id.rv_terminal)
	public RecyclerView mRvTerminal;

	/**
	 * Selection state is filled by onActivityResult and read by onClick and submitTransfer.
	 */
	private String providerUserId;
	private String recordId;
	private List<ChooseTerminalBean> terminalList;
	private ChooseTerminalAdapter adapter;
	private List<ChooseTransferRecordBean.CashBackListBean> cashBackList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_terminal_transfer);
		ButterKnife.bind(this);
		setTitleText("终端划拨");

		mTvRight.setText("划拨记录");
		mTvRight.setVisibility(View.VISIBLE);

		mRvTerminal.setLayoutManager(new LinearLayoutManager(this));
		adapter = new ChooseTerminalAdapter(false);
		mRvTerminal.setAdapter(adapter);
	}

	/**
	 * The annotation lists the ids, but clicks reach this method through the listeners that the
	 * view binding class installs, and all of them are dispatched here by view id.
	 */
	@OnClick({R.id.ll_choose_provider, R.id.ll_choose_transfer_record, R.id.ll_choose_terminal, R.id.btn_transfer,
			com.company.project.R.id.ab_right})
	public void onClick(View view) {
		Intent intent = new Intent();
		switch (view.getId()) {
			case R.id.ll_choose_provider:
				intent.setClass(mContext, ChooseServiceProviderActivity.class);
				startActivityForResult(intent, REQUEST_CHOOSE_PROVIDER);
				break;

			case R.id.ll_choose_transfer_record:
				intent.setClass(mContext, ChooseTransferRecordActivity.class);
				startActivityForResult(intent, REQUEST_CHOOSE_TRANSFER_RECORD);
				break;

			case R.id.ll_choose_terminal:
				// Terminals belong to a transfer record, so the picker is refused until one is
				// chosen. The record id is then passed on as the darId extra.
				if (TextUtils.isEmpty(recordId)) {
					showToast("请选择划拨记录");
					return;
				}
				intent.setClass(mContext, ChooseTerminalActivity.class);
				intent.putExtra("darId", recordId);
				startActivityForResult(intent, REQUEST_CHOOSE_TERMINAL);
				break;

			case R.id.btn_transfer:
				submitTransfer();
				break;

			case com.company.project.R.id.ab_right:
				launchActivity(TransferRecordActivity.class);
				break;

			default:
				break;
		}
	}

	/**
	 * Hands the adapter a fresh empty list. This also makes submitTransfer refuse to run until
	 * terminals are picked again.
	 */
	private void resetTerminals() {
		mTvChooseTerminal.setText("");
		terminalList = new ArrayList<>();
		adapter.setData(terminalList);
	}

	private void submitTransfer() {
		// The checks run in selection order, so the toast names the first missing step.
		if (TextUtils.isEmpty(providerUserId)) {
			showToast("请选择服务商");
			return;
		}
		if (TextUtils.isEmpty(recordId)) {
			showToast("请选择划拨记录");
			return;
		}
		if (terminalList == null || terminalList.size() == 0) {
			showToast("请选择终端");
			return;
		}

		// Cash-back settings are optional, and without them an empty list is sent.
		List<BodyCashBack> bodyCashBackList = new ArrayList<>();
		if (cashBackList != null && cashBackList.size() > 0) {
			for (ChooseTransferRecordBean.CashBackListBean bean : cashBackList) {
				BodyCashBack bodyCashBack = new BodyCashBack(bean.getCashBackType(), bean.getUserSetAmount());
				bodyCashBackList.add(bodyCashBack);
			}
		}

		List<String> deviceNumList = new ArrayList<>();
		// Only the chosen terminals' device numbers go into the request.
		for (ChooseTerminalBean bean : terminalList) {
			deviceNumList.add(bean.getDeviceNum());
		}
		BodyTransfer bodyTransfer = new BodyTransfer(providerUserId, recordId, bodyCashBackList, deviceNumList);
		RequestClient.getInstance().transferTerminal(bodyTransfer)
				.subscribe(new ProgressSubscriber<Object>(mContext, true) {
					@Override
					public void onNext(Object data) {
						showToast("划拨完成，请查看划拨记录");
						// RESULT_OK tells a caller that started this screen for a result that a
						// transfer was made.
						setResult(RESULT_OK);
						finish();
					}
				});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker changes nothing, because only RESULT_OK results are read.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case REQUEST_CHOOSE_PROVIDER:
					mTvChooseProvider.setText(data.getStringExtra("userName"));
					providerUserId = data.getStringExtra("userId");
					break;

				case REQUEST_CHOOSE_TRANSFER_RECORD:
					// A new record invalidates the terminals chosen for the previous one
					resetTerminals();
					mTvChooseTransferRecordTitle.setText(data.getStringExtra("recordName"));
					recordId = data.getStringExtra("recordId");
					// The record's cash-back settings arrive as a JSON array string and are parsed
					// with fastjson.
					cashBackList = com.alibaba.fastjson.JSON.parseArray(data.getStringExtra("listJson"), ChooseTransferRecordBean.CashBackListBean.class);
					if (cashBackList != null && cashBackList.size() > 0) {
						StringBuffer sb = new StringBuffer();
						for (ChooseTransferRecordBean.CashBackListBean bean : cashBackList) {
							sb.append(bean.getCashBackName() + bean.getUserSetAmount() + "元，");
						}
						// Removes the separator after the last entry. For example, amounts 10 and
						// 5 build "A10元，B5元，", which becomes "A10元，B5元".
						sb.deleteCharAt(sb.length() - 1);
						mTvChooseTransferRecordContent.setText(sb.toString());
					} else {
						mTvChooseTransferRecordContent.setText("");
					}
					break;

				case REQUEST_CHOOSE_TERMINAL:
					// The picker returns the terminals as a JSON array string, and the label shows
					// how many were chosen.
					terminalList = com.alibaba.fastjson.JSON.parseArray(data.getStringExtra("terminalList"), ChooseTerminalBean.class);
					mTvChooseTerminal.setText("已选" + terminalList.size() + "台");
					adapter.setData(terminalList);
					break;

				default:
					break;
			}
		}
	}
}
