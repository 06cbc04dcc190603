package app.company.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.company.project.R;

import lib.base.ui.popup.BasePopupWindow;
import app.toolkit.android.utils.DensityUtil;

/**
 * Popup whose width is 180 passed through DensityUtil.dip2px and whose height wraps its content.
 */
public class CompanyActionPopup extends BasePopupWindow {

	private View contentView;
	private TextView titleView;

	public CompanyActionPopup(Context context, AdapterView.OnItemClickListener listener) {
		super(context);
		initView(context, listener);
		// initView must run first because it sets both context and contentView, which are used here.
		setPopupView(contentView, DensityUtil.dip2px(context, 180.0F), ViewGroup.LayoutParams.WRAP_CONTENT, true);
	}

	/**
	 * The listener is accepted but not attached to any view here.
	 */
	private void initView(Context context, AdapterView.OnItemClickListener listener) {
		this.context = context;
		contentView = LayoutInflater.from(context).inflate(
				R.layout.popwindow_company_action_help, null);

	}

	@Override
	public int getWindowStyle() {
		return -1;
	}

}
