/*
 * Fetches paged account lists of cash changes, orders and shares through requestClient, which
 * comes from CryptoHelper. Each request subscribes a ProgressSubscriber bound to the service's
 * context. On success, the typed list goes to the callback's onSucceed; a null callback drops the
 * result.
 */
package app.pos.service;

import android.content.Context;

import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.callback.IBaseCallback2;

import app.base.ui.CryptoHelper;
import app.pos.model.CashRecord;
import app.pos.model.OrderRecord;
import app.pos.model.ShareRecord;

import java.util.List;

/** 账单服务 */
public class AccountService extends CryptoHelper {

	public AccountService(Context context) {
		super(context);
	}

	/** 获取账户账变记录 */
	public void loadCashList(int pageIndex, int pageSize, final IBaseCallback2 IBaseCallback2) {
		// pageIndex and pageSize are passed to the request unchanged, with no range check here.
		requestClient.getAccountCashList(pageIndex, pageSize)
				.subscribe(new ProgressSubscriber<List<CashRecord>>(context) {
					@Override
					public void onNext(List<CashRecord> response) {
						if (IBaseCallback2 != null)
							IBaseCallback2.onSucceed(response);
					}
				});
	}

	/** 获取消费记录 */
	public void loadOrderList(int pageIndex, int pageSize, final IBaseCallback2 IBaseCallback2) {
		// Each delivered list of orders is handed to onSucceed; OrderRecord.getFormattedCreateTime
		// can turn its timestamps into readable text.
		requestClient.getAccountOrderList(pageIndex, pageSize)
				.subscribe(new ProgressSubscriber<List<OrderRecord>>(context) {
					@Override
					public void onNext(List<OrderRecord> response) {
						if (IBaseCallback2 != null)
							IBaseCallback2.onSucceed(response);
					}
				});
	}

	/** 获取分享记录 */
	public void loadShareList(int pageIndex, int pageSize, final IBaseCallback2 IBaseCallback2) {
		// Same pattern for share records; only onNext is overridden in each of these subscribers.
		requestClient.getAccountShareList(pageIndex, pageSize)
				.subscribe(new ProgressSubscriber<List<ShareRecord>>(context) {
					@Override
					public void onNext(List<ShareRecord> response) {
						if (IBaseCallback2 != null)
							IBaseCallback2.onSucceed(response);
					}
				});
	}
}
