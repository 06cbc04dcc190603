/*
 * Shows the first-run guide: four full-screen image pages in a ViewPager with a page indicator,
 * and a start button on the last page. Until the user agrees, a dialog asks for consent to the
 * service agreement and privacy policy. The agreement links are fetched from the server at
 * creation and kept in the agreement field, which the dialog's link handlers read only when
 * tapped. Leaving the guide writes false under the user-id key that StartActivity reads, so the
 * guide is skipped next time. That happens either through the start button or through a pause once
 * consent is stored.
 */
package com.company.project;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.common.base.MyCommonWebPageActivity;
import com.company.project.tabfour.login.LoginActivity;
import com.company.project.tabfour.login.model.AgreementList;
import com.rd.PageIndicatorView;

import app.core.base.AppConstants;
import lib.app.core.ui.dialog.CallConfirmDialog;
import app.core.common.util.helper.ClickGuard;
import common.core.app.view.adapter.GuidePagerAdapter;
import lib.gesture.lock.prefs.GesturePreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WelcomeGuideActivity extends MyBaseActivity {
    private AgreementList agreement = new AgreementList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcome_guide);

        initView();
        fetchAgreementList();

        // is_first_login stays false until the user taps agree, so the consent dialog appears on
        // each creation until then.
        if (!GesturePreferences.getBoolean("is_first_login")) {
            showAgreementDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Once consent is stored, any pause, including opening a link page, marks the guide done
        // for this user and finishes the activity.
        if (GesturePreferences.getBoolean("is_first_login")) {
            GesturePreferences.putBoolean(AppConstants.getInstance().getUserId(), false);
            finish();
        }
    }

    private void showAgreementDialog() {
        CallConfirmDialog dialog = new CallConfirmDialog(this);
        dialog.showDialog("注册协议和隐私政策", "欢迎您使用示例应用！我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用前，请务必审慎阅读《服务协议》与《隐私政策》内的所有条款,特别是:\n" +
                "1.我们对您个人信息的收集/保存/使用/保护等规则条款，以及您的用户权利等条款；\n" +
                "2.约定我们的限制责任、免责条款。\n" +
                "您点击”同意”的行为即表示您已阅读完毕并同意以上协议的全部内容", "同意", "不同意", new CallConfirmDialog.Listener() {
            @Override
            public void onRegistClick() {
                // Opens the page only when ClickGuard.isFastClick returns true. The URL is read at
                // tap time, so it may not be filled in yet if the fetch has not returned.
                if (ClickGuard.isFastClick()) {
                    MyCommonWebPageActivity.startWithLinkUrl(context, "注册协议", getAgreement(WelcomeGuideActivity.this).registUrl);
                }
            }

            @Override
            public void onPrivacyClick() {
                if (ClickGuard.isFastClick()) {
                    MyCommonWebPageActivity.startWithLinkUrl(context, "隐私政策", getAgreement(WelcomeGuideActivity.this).privateUrl);
                }
            }

            @Override
            public void onAgree() {
                // Consent is stored under one fixed key, not per user; onCreate and onPause both
                // read it.
                GesturePreferences.putBoolean("is_first_login", true);
            }

            @Override
            public void onDisagree() {
                // Nothing is stored here, so the dialog is shown again on the next creation.
                WelcomeGuideActivity.this.showMessage("需要获得您的同意后才可继续使用示例应用");
            }
        });
    }

    private void fetchAgreementList() {
        RequestClient.getInstance().getAgreementList().subscribe(new ProgressSubscriber<Object>(this) {
            @Override
            public void onNext(Object o) {
                try {
                    // If the response is not valid JSON or lacks a key, the exception is only
                    // printed. Since registUrl is set first, a response missing only privateUrl
                    // updates registUrl and leaves privateUrl as it was.
                    JSONObject object = new JSONObject(o.toString());
                    getAgreement(WelcomeGuideActivity.this).registUrl = object.getString("registUrl");
                    getAgreement(WelcomeGuideActivity.this).privateUrl = object.getString("privateUrl");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Marks the guide seen for the current user before opening login, and finishes so Back does
     * not return here.
     */
    private void goToLogin() {
        GesturePreferences.putBoolean(AppConstants.getInstance().getUserId(), false);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    private void initView() {
        final PageIndicatorView pageIndicatorView = (PageIndicatorView) findViewById(R.id.pageIndicatorView);

        final int[] guideImages = {
            R.mipmap.guide1, R.mipmap.guide2, R.mipmap.guide3, R.mipmap.guide4
        };

        LayoutInflater inflater = getLayoutInflater();
        List<View> pages = new ArrayList<>();

        // Builds one page per image, each from the same layout with the image as its background.
        for (int imageRes : guideImages) {
            View view = inflater.inflate(R.layout.app_common_viewpage_guide, null);
            view.setBackgroundResource(imageRes);
            pages.add(view);
        }

        // Only the last page (index 3 with four images) shows the llStart area and wires up its
        // start button.
        View view = pages.get(guideImages.length - 1);
        view.findViewById(R.id.llStart).setVisibility(View.VISIBLE);
        Button btnStart = (Button) view.findViewById(R.id.btnStart);
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToLogin();
            }
        });

        ViewPager vpGuide = (ViewPager)findViewById(R.id.guidePages);
        vpGuide.setAdapter(new GuidePagerAdapter(pages));

        // The indicator count and the pages come from the same array, so they stay in step;
        // onPageSelected moves the highlight.
        pageIndicatorView.setCount(guideImages.length);
        vpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                pageIndicatorView.setSelected(position);
            }
        });
    }

    @Override
    public boolean shouldCheckGesture() {
        // Reports false to the base class's gesture check for this screen.
        return false;
    }

    /**
     * getAgreement gives the anonymous listeners above access to the private agreement field.
     */
    public static AgreementList getAgreement(WelcomeGuideActivity activity) {
        return activity.agreement;
    }

    public static void onGuideDone(WelcomeGuideActivity activity) {
        activity.goToLogin();
    }
}
