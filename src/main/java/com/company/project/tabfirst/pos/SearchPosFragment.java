/*
 * Fragment that shows a summary of payment totals from a JSONObject as labelled text lines.
 * onCreateView inflates the layout and binds the subtitle row and the text view. The owner then
 * calls updateData with a result object, or resetData to hide the summary. updateData builds one
 * line for each known key that is present, in a fixed order, and shows the subtitle and text only
 * for a non-empty object.
 */
package com.company.project.tabfirst.pos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.base.ui.AuthGuardFragment;

import com.company.project.R;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchPosFragment extends AuthGuardFragment {

    @BindView(R.id.llSubTitle)
    public View llSubTitle;
    @BindView(R.id.tvData)
    public TextView tvData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_pos, null);

        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    public void resetData() {
        // INVISIBLE keeps the space of both views in the layout, unlike the GONE that updateData
        // uses for an empty result.
        llSubTitle.setVisibility(View.INVISIBLE);
        tvData.setVisibility(View.INVISIBLE);
    }
    public void updateData(JSONObject object) {
        // Cleared first so that text from an earlier result does not remain, even when the new
        // object has none of the known keys.
        tvData.setText("");
        // A null or empty object takes the else branch and collapses both views.
        if (null != object && object.length() > 0) {
            llSubTitle.setVisibility(View.VISIBLE);
            tvData.setVisibility(View.VISIBLE);
            StringBuilder stringBuilder = new StringBuilder();
            try {
                // Each key present adds one line of label, colon and value, ending in a newline.
                // For example, an object holding only creditTotal 12.00 gives a single line with
                // that label followed by :12.00.
                if (object.has("fastPayTotal")) {
                    stringBuilder.append(String.format("%s:%s", "快捷支付合计", object.getString("fastPayTotal")));
                    stringBuilder.append("\n");
                }
                if (object.has("cloudPayTotal")) {
                    stringBuilder.append(String.format("%s:%s", "云闪付合计", object.getString("cloudPayTotal")));
                    stringBuilder.append("\n");
                }
                if (object.has("generalPayTotal")) {
                    stringBuilder.append(String.format("%s:%s", "普通结算合计", object.getString("generalPayTotal")));
                    stringBuilder.append("\n");
                }
                if (object.has("flashPayTotal")) {
                    stringBuilder.append(String.format("%s:%s", "闪付合计", object.getString("flashPayTotal")));
                    stringBuilder.append("\n");
                }
                if (object.has("unionPayDebitTotal")) {
                    stringBuilder.append(String.format("%s:%s", "银联二维码借记卡交易额", object.getString("unionPayDebitTotal")));
                    stringBuilder.append("\n");
                }
                if (object.has("creditTotal")) {
                    stringBuilder.append(String.format("%s:%s", "贷记卡交易额", object.getString("creditTotal")));
                    stringBuilder.append("\n");
                }
                if (object.has("unionPayCreditTotal")) {
                    stringBuilder.append(String.format("%s:%s", "银联二维码贷记卡交易额", object.getString("unionPayCreditTotal")));
                    stringBuilder.append("\n");
                }
                if (object.has("debitTotal")) {
                    stringBuilder.append(String.format("%s:%s", "借记卡交易额", object.getString("debitTotal")));
                    stringBuilder.append("\n");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // With no recognised keys the builder stays empty, so the views are visible but the
            // text is blank.
            if (stringBuilder.length() > 0) {
                tvData.setText(stringBuilder.toString());
            }
        } else {
            llSubTitle.setVisibility(View.GONE);
            tvData.setVisibility(View.GONE);
        }
    }
}
