/*
 * Binds an AddBigCompanyStep2Activity to its layout. The constructor resolves twenty-four views
 * into the activity's fields and attaches debouncing click listeners to thirteen views, and every
 * one of those listeners forwards to the activity's single onClick method. Three views (ab_right,
 * tvAddress and ivDeleteLicense) are both stored in an activity field and clickable, while the
 * other ten clickable views are held only in private fields of this class. unbind reverses both
 * parts by nulling the activity's fields and removing each listener, and a second call throws.
 */
package com.company.project.tabfirst.company;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.project.R;

public class AddBigCompanyStep2Activity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind nulls it, which is the state that makes repeated
     * unbind calls fail.
     */
    private AddBigCompanyStep2Activity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or the first required lookup throws.
     */
    @UiThread
    public AddBigCompanyStep2Activity_ViewBinding(AddBigCompanyStep2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddBigCompanyStep2Activity_ViewBinding(AddBigCompanyStep2Activity target, View source) {
        this.target = target;

        View view;
        // A missing id makes findRequiredView throw IllegalStateException whose message uses the
        // description string, so any layout change that drops one of these ids fails during
        // binding.
        view = Utils.findRequiredView(source, R.id.ab_right, "field 'tvRightText' and method 'onClick'");
        target.tvRightText = Utils.castView(view, R.id.ab_right, "field 'tvRightText'", TextView.class);
        rightTextView = view;
        // All thirteen listeners call the same target.onClick, so the activity distinguishes the
        // source by the view passed in. The debouncing listener ignores repeat clicks that arrive
        // before it re-enables itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvShmc = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvShmc, "field 'tvShmc'", TextView.class);
        target.tvZjdz = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvZjdz, "field 'tvZjdz'", TextView.class);
        // Bound twice over: as the activity's tvAddress field and as a click source, so a tap on
        // the address text reaches onClick with this same view.
        view = Utils.findRequiredView(source, com.company.project.R.id.tvAddress, "field 'tvAddress' and method 'onClick'");
        target.tvAddress = Utils.castView(view, com.company.project.R.id.tvAddress, "field 'tvAddress'", TextView.class);
        addressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvOperateScope = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvOperateScope, "field 'tvOperateScope'", TextView.class);
        target.ivBusinessLicense = Utils.findRequiredViewAsType(source, com.company.project.R.id.ivBusinessLicense, "field 'ivBusinessLicense'", ImageView.class);
        // Like tvAddress, this image is both a field and a click source, and its view reference is
        // kept for listener removal.
        view = Utils.findRequiredView(source, com.company.project.R.id.ivDeleteLicense, "field 'ivDeleteLicense' and method 'onClick'");
        target.ivDeleteLicense = Utils.castView(view, com.company.project.R.id.ivDeleteLicense, "field 'ivDeleteLicense'", ImageView.class);
        deleteLicenseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTypeCode = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvTypeCode, "field 'tvTypeCode'", TextView.class);
        target.tvMCC = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvMCC, "field 'tvMCC'", TextView.class);
        // Layout ids such as ll_type_code and ll_business_picture differ in spelling from their
        // fields, and the description string names the field, so error messages refer to the field
        // name.
        target.llTypeCode = Utils.findRequiredViewAsType(source, com.company.project.R.id.ll_type_code, "field 'llTypeCode'", LinearLayout.class);
        target.rrShmcTitle = Utils.findRequiredViewAsType(source, com.company.project.R.id.rrShmcTitle, "field 'rrShmcTitle'", RelativeLayout.class);
        target.llBusinessPicture = Utils.findRequiredViewAsType(source, com.company.project.R.id.ll_business_picture, "field 'llBusinessPicture'", LinearLayout.class);
        // The Out and In groups bind parallel sets, each made of a container and three image views
        // here, plus three clickable containers further down that get no activity field.
        target.llStoreInfoOut = Utils.findRequiredViewAsType(source, com.company.project.R.id.llStoreInfoOut, "field 'llStoreInfoOut'", LinearLayout.class);
        target.ivMenTouPicOut = Utils.findRequiredViewAsType(source, com.company.project.R.id.ivMenTouPicOut, "field 'ivMenTouPicOut'", ImageView.class);
        target.ivShouYinTaiPicOut = Utils.findRequiredViewAsType(source, com.company.project.R.id.ivShouYinTaiPicOut, "field 'ivShouYinTaiPicOut'", ImageView.class);
        target.ivZYYeWuPicOut = Utils.findRequiredViewAsType(source, com.company.project.R.id.ivZYYeWuPicOut, "field 'ivZYYeWuPicOut'", ImageView.class);
        // findRequiredViewAsType also checks the view's class, so it throws IllegalStateException
        // if the view with this id is not a Switch.
        target.mSwitch = Utils.findRequiredViewAsType(source, com.company.project.R.id.mSwitch, "field 'mSwitch'", Switch.class);
        target.llOther = Utils.findRequiredViewAsType(source, com.company.project.R.id.ll_other, "field 'llOther'", LinearLayout.class);
        target.etWeiChat = Utils.findRequiredViewAsType(source, com.company.project.R.id.etWeiChat, "field 'etWeiChat'", EditText.class);
        target.etEMail = Utils.findRequiredViewAsType(source, com.company.project.R.id.etEMail, "field 'etEMail'", EditText.class);
        target.llStoreInfoIn = Utils.findRequiredViewAsType(source, com.company.project.R.id.llStoreInfoIn, "field 'llStoreInfoIn'", LinearLayout.class);
        target.ivMenTouPicIn = Utils.findRequiredViewAsType(source, com.company.project.R.id.ivMenTouPicIn, "field 'ivMenTouPicIn'", ImageView.class);
        target.ivShouYinTaiPicIn = Utils.findRequiredViewAsType(source, com.company.project.R.id.ivShouYinTaiPicIn, "field 'ivShouYinTaiPicIn'", ImageView.class);
        target.ivZYYeWuPicIn = Utils.findRequiredViewAsType(source, com.company.project.R.id.ivZYYeWuPicIn, "field 'ivZYYeWuPicIn'", ImageView.class);
        // ivShowNameRule and ivChooseAddress are click-only; the activity keeps no field for them.
        view = Utils.findRequiredView(source, com.company.project.R.id.ivShowNameRule, "method 'onClick'");
        showNameRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.company.project.R.id.ivChooseAddress, "method 'onClick'");
        chooseAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.company.project.R.id.llBusinessLicense, "method 'onClick'");
        businessLicenseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The click handler receives the rr_TypeCode view, which is a different view from the
        // ll_type_code container stored in llTypeCode.
        view = Utils.findRequiredView(source, com.company.project.R.id.rr_TypeCode, "method 'onClick'");
        typeCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The three In containers are clickable, and the image views inside them were bound above
        // as fields.
        view = Utils.findRequiredView(source, com.company.project.R.id.llMenTouPicIn, "method 'onClick'");
        menTouPicInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.company.project.R.id.llShouYinTaiPicIn, "method 'onClick'");
        shouYinTaiPicInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.company.project.R.id.llZYYeWuPicIn, "method 'onClick'");
        zyYeWuPicInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The Out containers mirror the In ones, each forwarding to the same onClick.
        view = Utils.findRequiredView(source, com.company.project.R.id.llMenTouPicOut, "method 'onClick'");
        menTouPicOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.company.project.R.id.llShouYinTaiPicOut, "method 'onClick'");
        shouYinTaiPicOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.company.project.R.id.llZYYeWuPicOut, "method 'onClick'");
        zyYeWuPicOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddBigCompanyStep2Activity target = this.target;
        // Nulling this.target before anything else makes a second unbind stop here with the
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the activity's references are cleared; the views stay in the layout.
        target.tvRightText = null;
        target.tvShmc = null;
        target.tvZjdz = null;
        target.tvAddress = null;
        target.tvOperateScope = null;
        target.ivBusinessLicense = null;
        target.ivDeleteLicense = null;
        target.tvTypeCode = null;
        target.tvMCC = null;
        target.llTypeCode = null;
        target.rrShmcTitle = null;
        target.llBusinessPicture = null;
        target.llStoreInfoOut = null;
        target.ivMenTouPicOut = null;
        target.ivShouYinTaiPicOut = null;
        target.ivZYYeWuPicOut = null;
        target.mSwitch = null;
        target.llOther = null;
        target.etWeiChat = null;
        target.etEMail = null;
        target.llStoreInfoIn = null;
        target.ivMenTouPicIn = null;
        target.ivShouYinTaiPicIn = null;
        target.ivZYYeWuPicIn = null;

        // Listeners are detached so the views no longer reference the anonymous listeners that
        // capture the activity. These fields are used without null checks, so unbind assumes the
        // constructor completed.
        rightTextView.setOnClickListener(null);
        rightTextView = null;
        addressView.setOnClickListener(null);
        addressView = null;
        deleteLicenseView.setOnClickListener(null);
        deleteLicenseView = null;
        showNameRuleView.setOnClickListener(null);
        showNameRuleView = null;
        chooseAddressView.setOnClickListener(null);
        chooseAddressView = null;
        businessLicenseView.setOnClickListener(null);
        businessLicenseView = null;
        typeCodeView.setOnClickListener(null);
        typeCodeView = null;
        menTouPicInView.setOnClickListener(null);
        menTouPicInView = null;
        shouYinTaiPicInView.setOnClickListener(null);
        shouYinTaiPicInView = null;
        zyYeWuPicInView.setOnClickListener(null);
        zyYeWuPicInView = null;
        menTouPicOutView.setOnClickListener(null);
        menTouPicOutView = null;
        shouYinTaiPicOutView.setOnClickListener(null);
        shouYinTaiPicOutView = null;
        zyYeWuPicOutView.setOnClickListener(null);
        zyYeWuPicOutView = null;
    }

    /**
     * Each of these thirteen references is set once in the constructor and cleared in unbind in
     * the same order.
     */
    private View rightTextView;
    private View addressView;
    private View deleteLicenseView;
    private View showNameRuleView;
    private View chooseAddressView;
    private View businessLicenseView;
    private View typeCodeView;
    private View menTouPicInView;
    private View shouYinTaiPicInView;
    private View zyYeWuPicInView;
    private View menTouPicOutView;
    private View shouYinTaiPicOutView;
    private View zyYeWuPicOutView;
}
