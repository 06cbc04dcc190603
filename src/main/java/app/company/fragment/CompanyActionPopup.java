package app.company.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.company.project.R;

import f.p.a.b.c_2;
import f.p.a.e.d_2;

/**
 * Popup whose width is 180 passed through d_2.b and whose height wraps its content.
 */
public class CompanyActionPopup extends c_2 {

	private View contentView;
	private TextView titleView;

	public CompanyActionPopup(Context context, AdapterView.OnItemClickListener listener) {
		super(context);
		initView(context, listener);
		// initView must run first because it sets both a and contentView, which are used here.
		f(contentView, d_2.b(a, 180.0F), ViewGroup.LayoutParams.WRAP_CONTENT, true);
	}

	/**
	 * The listener is accepted but not attached to any view here.
	 */
	private void initView(Context context, AdapterView.OnItemClickListener listener) {
		a = context;
		contentView = LayoutInflater.from(context).inflate(
				R.layout.popwindow_company_action_help, null);

	}

	@Override
	public int c() {
		return -1;
	}

}
