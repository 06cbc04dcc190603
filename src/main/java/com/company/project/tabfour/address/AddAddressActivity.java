/*
 * Collects a consignee, phone, region and detailed address, then submits them to the server. It
 * either creates a new address or updates one passed in through the "address" intent extra.
 * onCreate binds the views, strips newlines from two fields, pre-fills the form when editing and
 * starts fetching the province, city and district tree into provincialAreas. Tapping the region
 * field or its row hands that tree to a picker, whose callback writes the chosen names into the
 * region field. Submit checks the four fields in order and, once the request succeeds, returns
 * RESULT_OK and closes.
 */
package com.company.project.tabfour.address;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lib.app.core.ui.popup.ListItemClickHelper;
import com.app.common.ui.helper.LoadingHelper;
import com.app.common.ui.view.picker.RegionPicker.RegionPickListener;
import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.tabfirst.model.body.BodyNull;
import com.company.project.tabfour.address.model.Address;
import com.company.project.tabfour.model.body.BodyAddAddr;
import com.company.project.tabfour.model.body.BodyUpdateAddr;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加收货地址
 */
public class AddAddressActivity extends MyBaseActivity {

    @BindView(R.id.etConsignee)
    public EditText etConsignee;
    @BindView(R.id.etPhone)
    public EditText etPhone;
    @BindView(R.id.etRegion)
    public EditText etRegion;
    @BindView(R.id.etAddressDetail)
    public EditText etAddressDetail;

    /**
     * Non-null only when an existing address arrived through the intent. On submit, its presence
     * decides whether the update or the add request is sent, and its id identifies the record to
     * update.
     */
    private Address editingAddress;

    /**
     * Region tree parsed from the server response; it stays null until the onNext in
     * loadProvincialAreas has run and parsed without error.
     */
    public JSONArray provincialAreas;
    /**
     * Nodes last chosen in the region picker. They are only stored here; the submitted region is
     * the text of etRegion, not these objects.
     */
    private JSONObject province;
    private JSONObject city;
    private JSONObject district;

    /**
     * Requests the region tree with an empty body and parses the response's toString() as a JSON
     * array. A parse failure is printed and leaves provincialAreas as it was.
     */
    private void loadProvincialAreas() {
        BodyNull bodyNull = new BodyNull();
        RequestClient.getInstance().getProvincialAreas(bodyNull)
                .subscribe(new ProgressSubscriber<Object>(context) {
                    @Override
                    public void onNext(Object regionsR) {
                        try {
                            Log.d("123",regionsR.toString());
                            provincialAreas = new JSONArray(regionsR.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        setTitleText("添加地址");
        // Binding must come before the filters and pre-fill below, since both use the bound
        // fields.
        ButterKnife.bind(this);

        // Only the consignee and detail fields get the newline filter; setFilters replaces any
        // filters already set on them.
        etConsignee.setFilters(new InputFilter[] { newlineFilter });
        etAddressDetail.setFilters(new InputFilter[] { newlineFilter });

        // Edit mode: MyAddressActivity.onEdit passes the address under the "address" key. When the
        // extra is absent the screen stays in add mode with the add title.
        Address address = (Address) getIntent().getSerializableExtra("address");
        if (address != null) {
            editingAddress = address;
            etConsignee.setText(address.consignee);
            etPhone.setText(address.phone);
            etRegion.setText(address.region);
            etAddressDetail.setText(address.detailedAddress);
            setTitleText("修改地址");
        }

        // Runs in both add and edit mode, after the form has been set up.
        loadProvincialAreas();
    }

    /**
     * Removes every newline from inserted text, so pasting "a\nb" yields "ab". Because a string is
     * always returned, it replaces the inserted text even when nothing was removed.
     */
    public InputFilter newlineFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            return source.toString().replace("\n", "");
        }
    };

    @OnClick({ R.id.etRegion, R.id.llAddressRegion, com.company.project.R.id.btSubmit })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.etRegion:
            case R.id.llAddressRegion: {
                // Shows a loading indicator, then opens the picker with whatever provincialAreas
                // currently holds.
                LoadingHelper.show(context);
                ListItemClickHelper helper = new ListItemClickHelper(AddAddressActivity.this);
                helper.show(provincialAreas, new RegionPickListener() {
                    @Override
                    public void onRegionSelected(JSONObject oprovince, JSONObject ocity, JSONObject odistrict) {
                        province = oprovince;
                        city = ocity;
                        district = odistrict;
                        // optString with an "" default means a node without a "region" key adds an
                        // empty name. For example, names A, B and C give the text "A B C".
                        String pn = oprovince.optString("region", "");
                        String cn = ocity.optString("region", "");
                        String dn = odistrict.optString("region", "");
                        etRegion.setText(pn + " " + cn + " " + dn);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
            }
            case com.company.project.R.id.btSubmit: {
                // The checks run in field order and stop at the first empty field, so each tap
                // shows at most one toast.
                if (isEmpty(etConsignee)) {
                    showToast("请输入收货人");
                    return;
                }
                if (isEmpty(etPhone)) {
                    showToast("请输入联系方式");
                    return;
                }
                if (isEmpty(etRegion)) {
                    showToast("请选择所在区域");
                    return;
                }
                if (isEmpty(etAddressDetail)) {
                    showToast("请输入详细地址");
                    return;
                }
                // Both requests send the same four texts, and only the update adds the stored id.
                // The constructors take the detail text before the region text.
                if (editingAddress != null) {
                    BodyUpdateAddr bodyUpdateAddr = new BodyUpdateAddr(etConsignee.getText().toString(), etPhone.getText().toString(), etAddressDetail.getText().toString(),
                            etRegion.getText().toString(), editingAddress.id);
                    RequestClient.getInstance().updateAddr(bodyUpdateAddr)
                            .subscribe(new ProgressSubscriber<Object>(context) {
                                @Override
                                public void onNext(Object object) {
                                    // RESULT_OK is set only after the server call succeeds, and
                                    // that result is what makes MyAddressActivity reload its list.
                                    // On error the screen stays open.
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            });
                } else {
                    BodyAddAddr bodyAddAddr= new BodyAddAddr(etConsignee.getText().toString(), etPhone.getText().toString(), etAddressDetail.getText().toString(), etRegion.getText().toString());
                    RequestClient.getInstance().addAddr(bodyAddAddr)
                            .subscribe(new ProgressSubscriber<Object>(context) {
                                @Override
                                public void onNext(Object object) {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            });
                }
                break;
            }
        }
    }
}
