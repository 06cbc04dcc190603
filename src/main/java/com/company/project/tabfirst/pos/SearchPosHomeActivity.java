/*
 * Hosts a two-tab POS lookup screen, with a shared search box over a ViewPager of two
 * SearchPosFragment pages. Tab 0 searches by scanned or typed device code through getMposSumJe,
 * and tab 1 through getBposSumJe. Each JSON reply is handed to the fragment of the tab that made
 * it. currentTab is the shared state that links tab switches, hints, the clear button and which
 * request performSearch sends. A barcode scan goes through the CAMERA permission callbacks,
 * returns on request code 1000, fills the box and then searches.
 */
package com.company.project.tabfirst.pos;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.main.view.MyZxingCodeActivity;
import com.company.project.tabfirst.model.body.BodyPossSunJe;
import com.google.android.material.tabs.TabLayout;
import com.brabeno.basetools.activity.BaseActivity;

import app.pos.permission.CameraPermission;
import app.base.adapter.BillPagerAdapter;
import lib.base.ui.util.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class SearchPosHomeActivity extends MyBaseActivity {
    @BindView(com.company.project.R.id.tabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.ivBarCode)
    public ImageView ivBarCode;
    @BindView(R.id.ivClear)
    public ImageView ivClear;
    @BindView(com.company.project.R.id.viewPager)
    public ViewPager viewpager;
    //fragments
    private List<Fragment> fragments;
    /**
     * Pager adapter built over the fragments list; its page order must match the titles list and
     * the indices used in performSearch.
     */
    private BillPagerAdapter adapter;
    /**
     * Index of the tab the search box currently serves: 0 selects the mpos request and 1 the bpos
     * request. It is updated only in onTabSelected.
     */
    private int currentTab = 0;

    /**
     * Empties the box, hides the clear icon and calls resetData on the fragment at the given
     * position, which must be 0 or 1 or the list lookup throws.
     */
    private void clearSearchAndRefresh(int selectedPosition) {
        etSearch.setText("");
        ivClear.setVisibility(View.GONE);
        SearchPosFragment fragment = (SearchPosFragment) fragments.get(selectedPosition);
        fragment.resetData();
    }

    /**
     * 创建Tab
     */
    public static SearchPosFragment createTabFragment(int type) {
        // The type argument is carried in the Bundle under "type", so the fragment can read it
        // back after being recreated.
        SearchPosFragment fragment = new SearchPosFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Must run after ButterKnife.bind, because every view field it touches is null until then.
     */
    private void setupTabs() {
        fragments = new ArrayList<>();
        fragments.add(createTabFragment(0));
        fragments.add(createTabFragment(1));
        // Page 0 (type 0) is shown under "MPOS" and page 1 (type 1) under the second title;
        // fragments.get(0/1) elsewhere relies on this order.
        adapter = new BillPagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList("MPOS", "大POS"));

        viewpager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(viewpager);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int selectedPosition = tab.getPosition();
                // On a switch, the old tab is passed here, not the new one, so the page being left
                // is reset and the box is emptied before the new tab takes it.
                if (currentTab != selectedPosition) {
                    clearSearchAndRefresh(currentTab);
                }
                currentTab = selectedPosition;
                updateHint(selectedPosition);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
        // The initial selection fires no listener callback, so tab 0's hint and scan icon are set
        // by hand here.
        updateHint(0);

        // Starts hidden because the box is empty at first; the text watcher below keeps this in
        // step afterwards.
        ivClear.setVisibility(View.GONE);
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearSearchAndRefresh(currentTab);
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action triggers a request, with the progress
                // indicator on; any other action returns false and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch(true);
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The clear icon is shown only while the box holds at least one character,
                // whitespace included.
                if (charSequence != null && !charSequence.toString().isEmpty()) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Tab 0 shows the scan icon because that tab searches by a code that can be scanned; any other
     * tab hides it and uses the second hint.
     */
    private void updateHint(int tab) {
        if (tab == 0) {
            etSearch.setHint("请输入要查询的机具序列号");
            ivBarCode.setVisibility(View.VISIBLE);
        } else {
            etSearch.setHint("请输入要查询的商户编号");
            ivBarCode.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.ivBarCode)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBarCode:
                // Does not call startScanner directly; it goes through CameraPermission, which
                // ties in with the permission callbacks annotated below.
                CameraPermission.startScannerWithPermissionCheck(this);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_pos_home);
        // Binding after setContentView matters, because the binding looks up views in the window's
        // decor view.
        ButterKnife.bind(this);
        setupTabs();
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    public void startScanner() {
        Intent intent = new Intent(mContext, MyZxingCodeActivity.class);
        // Request code 1000 must match the check in onActivityResult, or the scan result is
        // ignored.
        startActivityForResult(intent, 1000);
    }

    /**
     * Shown when camera permission was refused with "don't ask again", so the only way forward is
     * the system app settings screen.
     */
    @OnNeverAskAgain(Manifest.permission.CAMERA)
    public void showCameraSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("获取相机权限");
        builder.setMessage("我们需要获取相机相关权限，用于扫描机器序列码；否则，你将无法正常使用本应用该功能\n" +
                "设置路径：设置->应用->" + getResources().getString(R.string.app_name) + "->权限");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();
            }
        });

        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens this app's settings page so the user can grant the camera permission by
                // hand.
                BaseActivity.openAppSettings(SearchPosHomeActivity.this);
            }
        });
        builder.show();
    }

    /**
     * 执行搜索动作
     */
    public void performSearch(boolean showProgress) {
        // The empty check uses the raw text, and the toast repeats the current tab's hint.
        if (etSearch.getText().length() == 0) {
            if (currentTab == 0) {
                ToastUtils.show("请输入要查询的机具序列号");
            } else {
                ToastUtils.show("请输入要查询的商户编号");
            }
            return;
        }
        // Trimmed, so spaces around a typed or scanned code are not sent.
        String content = etSearch.getText().toString().trim();
        if (currentTab == 0) {
            // Only the first argument differs between the tabs ("mpos" here, "bpos" below),
            // alongside the different endpoint.
            BodyPossSunJe body = new BodyPossSunJe("mpos", content);
            RequestClient.getInstance()
                    .getMposSumJe(body)
                    .subscribe(new ProgressSubscriber<Object>(mContext, showProgress) {
                        @Override
                        public void onNext(Object response) {
                            SearchPosFragment fragment = (SearchPosFragment) fragments.get(0);
                            try {
                                // The reply is turned back into text and parsed as JSON; if
                                // parsing fails the trace is printed and the fragment keeps its
                                // old data.
                                fragment.updateData(new JSONObject(response.toString()));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            BodyPossSunJe body = new BodyPossSunJe("bpos", content);
            RequestClient.getInstance()
                    .getBposSumJe(body)
                    .subscribe(new ProgressSubscriber<Object>(mContext, showProgress) {
                        @Override
                        public void onNext(Object response) {
                            SearchPosFragment fragment = (SearchPosFragment) fragments.get(1);
                            try {
                                fragment.updateData(new JSONObject(response.toString()));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the permission flow can call startScanner, or its refusal
        // handlers, once the user answers.
        CameraPermission.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * Called before asking again for a permission the user refused earlier; proceed re-asks and
     * cancel ends the flow.
     */
    @OnShowRationale(Manifest.permission.CAMERA)
    public void showCameraRationale(final PermissionRequest request) {
        new AlertDialog.Builder(this).setMessage(getResources().getString(R.string.camera_permission_for_bar_scan))
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton("不允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        request.cancel();
                    }
                })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the scanner started with code 1000 is handled; other
        // results are left to the base class.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            String code = data.getStringExtra("code");
            if (code != null && code.length() > 0) {
                // 较长的扫码结果去掉前4位和最后1位
                if (code.length() > 15) {
                    // For example, a 20-character result keeps indices 4 through 18, which is 15
                    // characters; a result of exactly 15 characters is used whole.
                    etSearch.setText(code.substring(4, code.length() - 1));
                } else {
                    etSearch.setText(code);
                }
                // Set explicitly alongside the text; the search then runs at once, without waiting
                // for the keyboard's search action.
                ivClear.setVisibility(View.VISIBLE);
                performSearch(true);
            }
        }
    }
}
