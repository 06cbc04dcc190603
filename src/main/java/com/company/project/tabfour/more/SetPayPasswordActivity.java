/*
 * Runs a pay-password flow in which each screen is a new instance of this same activity, and the
 * "type" and "step" intent extras choose its behaviour. Type 0 sets a password and type 2 recovers
 * one: step 1 takes an entry and opens step 2 with that entry as the "value" extra, and step 2
 * checks the second entry against it before calling the server. Type 1 first checks the current
 * password with the server, then opens a step 2 that sends the new password. A step-2 screen
 * returns RESULT_OK after the server succeeds, and step 1 passes this up and closes; it returns
 * RESULT_FIRST_USER on a mismatch, and step 1 then clears its input and shows an error. Digits
 * come only from the on-screen virtual keyboard grid, and the system soft keyboard is suppressed.
 */
package com.company.project.tabfour.more;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.common.view.PayPsdInputView;
import com.company.project.common.view.keyboard.widget.VirtualKeyboardView;

import lib.app.core.ui.dialog.CallConfirmDialog;
import lib.base.ui.util.ToastUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

/**
 * Only the intent extras carry state between screens; the first entry reaches the confirm screen
 * only through "value".
 */
public class SetPayPasswordActivity extends MyBaseActivity {


    @BindView(com.company.project.R.id.tvStatus)
    public TextView tvStatus;


    @BindView(R.id.password)
    public PayPsdInputView passwordInputView;
    @BindView(R.id.tvErrorStatus)
    public TextView tvErrorStatus;




    @BindView(R.id.virtualKeyboardView)
    public VirtualKeyboardView virtualKeyboardView;
    /**
     * animation slides the virtual keyboard in when the password view is tapped; animation2 slides
     * it out when its back layout is clicked.
     */
    private Animation animation;
    private Animation animation2;
    /**
     * Key entries from the virtual keyboard, indexed by grid position; each map's "name" entry is
     * the text appended when that key is pressed.
     */
    private ArrayList<Map<String, String>> valueList;
    private GridView gridView;
    private int type=0;//0 设置支付密码  1 身份校验  2 找回支付密码
    /**
     * Holds 1 for the first screen of a flow and 2 for the second; it defaults to 1 when the extra
     * is absent.
     */
    private int step=1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pay_password);

        // Must run before initView, which dereferences the bound views.
        ButterKnife.bind(this);

        initAnimations();
        initView();
        valueList = virtualKeyboardView.getValueList();


        // These are read after initView, but the listeners set up there read type and step only
        // when an event arrives, so they see these values.
        type=getIntent().getIntExtra("type", 0);
        step=getIntent().getIntExtra("step", 1);
        // Only the title and status texts differ between branches; a type outside 0–2 leaves both
        // unset.
        if(type==0){
            setTitleText("设置支付密码");
            if(step==1){
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("请设置密码，用于支付验证");
            }else{
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("请再次输入以确认");
            }
        }else if(type==1){
            setTitleText("身份验证");
            if(step==1){
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("请输入支付密码");
            }else{
                // Replaces the title set just above for the second screen of type 1.
                setTitleText("新支付密码");
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("请设置新密码，用于支付验证");

                // On this screen tvErrorStatus serves as a gray hint, not as an error.
                tvErrorStatus.setVisibility(View.VISIBLE);
                tvErrorStatus.setText("不能是登录密码或连续数字");
                tvErrorStatus.setTextColor(getResources().getColor(R.color.gray));
            }
        }else if(type==2){
            setTitleText("找回支付密码");
            if(step==1){
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("请设置新密码，用于支付验证");
            }else{
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("请再次输入以确认");
            }
        }

    }

    private void initAnimations() {
        animation = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in);
        animation2 = AnimationUtils.loadAnimation(this, R.anim.push_bottom_out);
    }

    private void initView() {
        // Hides the keyboard's divider, if present, and its back layout, so the keyboard cannot be
        // dismissed from here.
        View findViewById = virtualKeyboardView.findViewById(R.id.line);
        if (findViewById != null) {
            findViewById.setVisibility(View.GONE);
        }
        virtualKeyboardView.getLayoutBack().setVisibility(View.GONE);



        // onComplete receives the whole entry when the input view reports it complete, and each
        // type/step pair handles it in its own way.
        passwordInputView.setComparePassword(new PayPsdInputView.CompareListener() {
            @Override
            public void onComplete(String text) {

                if(type==0){
                    if(step==1){
                        tvErrorStatus.setVisibility(View.GONE);
                        // The next screen is the same activity at step 2, carrying this entry as
                        // "value" for the confirm check.
                        Intent intent = new Intent(SetPayPasswordActivity.this,SetPayPasswordActivity.class);
                        intent.putExtra("type",type);
                        intent.putExtra("step",2);
                        intent.putExtra("value",text);
                        // The request code 99+type*100 gives 99, 199 and 299 for types 0, 1 and 2;
                        // onActivityResult recomputes it from its own type, which matches because
                        // the child receives the same type.
                        startActivityForResult(intent,99+type*100);
                    }else if(step==2){
                        // The second entry must equal the first; otherwise RESULT_FIRST_USER tells
                        // step 1 to clear its input and show the mismatch message.
                        if(text.equals(getIntent().getStringExtra("value"))){
                            RequestClient.getInstance().setPayPasswd(text)
                                    .subscribe(new ProgressSubscriber<Object>(context) {
                                        @Override
                                        public void onNext(Object o) {
                                            // Only the string "1" counts as success; any other
                                            // response leaves the screen open and shows nothing.
                                            if(o instanceof String &&((String) o).equals("1")){
                                                ToastUtils.show("支付密码设置成功");
                                                jumpTo(PaySettingHomeActivity.class);
                                                // The result is set before finish so that step 1's
                                                // onActivityResult sees RESULT_OK and finishes as
                                                // well, closing both screens.
                                                setResult(RESULT_OK);
                                                finish();
                                            }
                                        }
                                    });

                        }else {
                            setResult(RESULT_FIRST_USER);
                            finish();
                        }
                    }

                }else if(type==1){
                    if(step==1){

                        // Only after the server replies "1" is step 2 opened, and no "value" is
                        // passed because that step has no confirm entry.
                        RequestClient.getInstance().vertifyPayPasswd(text)
                                .subscribe(new ProgressSubscriber<Object>(context) {

                                    @Override
                                    public void onError(Throwable e1) {
                                        // The superclass handling runs first; the message then
                                        // tells the user to try again while the entry stays in the
                                        // view.
                                        super.onError(e1);
                                        tvErrorStatus.setVisibility(View.VISIBLE);
                                        tvErrorStatus.setText("支付密码错误，请重新输入");

                                    }

                                    @Override
                                    public void onNext(Object o) {
                                        if(o instanceof String &&((String) o).equals("1")){
                                            //验证成功
                                            tvErrorStatus.setVisibility(View.GONE);
                                            Intent intent = new Intent(SetPayPasswordActivity.this,SetPayPasswordActivity.class);
                                            intent.putExtra("step",2);
                                            intent.putExtra("type",type);
                                            startActivityForResult(intent,99+type*100);
                                        }else if(o instanceof String &&((String) o).equals("0")){
                                            tvErrorStatus.setVisibility(View.VISIBLE);
                                            tvErrorStatus.setText("校验失败");
                                        }
                                    }
                                });

                    }else if(step==2){
                        // Sends the new password straight away, with no second confirm entry.
                        RequestClient.getInstance().updatePayPasswd(text)
                                .subscribe(new ProgressSubscriber<Object>(context) {
                                    @Override
                                    public void onNext(Object o) {
                                        if(o instanceof String && ((String) o).equals("1")){
                                            ToastUtils.show("修改支付密码成功");
                                            jumpTo(PaySettingHomeActivity.class);
                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    }
                                });
                    }
                }else if(type==2){
                    if(step==1){
                        tvErrorStatus.setVisibility(View.GONE);
                        Intent intent = new Intent(SetPayPasswordActivity.this,SetPayPasswordActivity.class);
                        intent.putExtra("type",type);
                        intent.putExtra("step",2);
                        intent.putExtra("value",text);
                        startActivityForResult(intent,99+type*100);
                    }else if(step==2){
                        if(text.equals(getIntent().getStringExtra("value"))){

                            // Recovery uses the same update call as type 1, but only after the two
                            // entries have matched.
                            RequestClient.getInstance().updatePayPasswd(text)
                                    .subscribe(new ProgressSubscriber<Object>(context) {
                                        @Override
                                        public void onNext(Object o) {
                                            if(o instanceof String &&((String) o).equals("1")){
                                                ToastUtils.show("找回密码成功");
                                                jumpTo(PaySettingHomeActivity.class);
                                                setResult(RESULT_OK);
                                                finish();
                                            }
                                        }
                                    });

                        }else {
                            setResult(RESULT_FIRST_USER);
                            finish();
                        }
                    }
                }







            }

            // Changes and clears need no handling here; only a completed entry acts.
            @Override
            public void onChanged(String oldStr, String newStr) {

            }

            @Override
            public void onCleared(String oldStr) {

            }
        });

        // Keep the system soft keyboard hidden so only the virtual keyboard is used
        if (Build.VERSION.SDK_INT <= 10) {
            // On API level 10 and lower, a null input type keeps the soft keyboard from attaching
            // to this view.
            passwordInputView.setInputType(InputType.TYPE_NULL);
        } else {
            // On newer levels the window hides the soft keyboard, and
            // setShowSoftInputOnFocus(false) is called by reflection; if that call fails, the
            // trace is printed and focus may still bring up the soft keyboard.
            this.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                Class<EditText> cls = EditText.class;
                Method setSoftInputShownOnFocus;
                setSoftInputShownOnFocus = cls.getMethod(
                        "setShowSoftInputOnFocus", boolean.class);
                setSoftInputShownOnFocus.setAccessible(true);
                setSoftInputShownOnFocus.invoke(passwordInputView, false);


            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // The listener stays wired even though initView hid this layout just above.
        virtualKeyboardView.getLayoutBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                virtualKeyboardView.startAnimation(animation2);
                virtualKeyboardView.setVisibility(View.GONE);
            }
        });
        gridView = virtualKeyboardView.getGridView();
        // keyClickListener turns grid taps into characters for the password view.
        gridView.setOnItemClickListener(keyClickListener);
        // Tapping the password view makes the keyboard focusable and slides it back in.
        passwordInputView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                virtualKeyboardView.setFocusable(true);
                virtualKeyboardView.setFocusableInTouchMode(true);
                virtualKeyboardView.startAnimation(animation);
                virtualKeyboardView.setVisibility(View.VISIBLE);

            }
        });

    }

    @Override
    public void onBackClick(View v) {
        // A type 2 screen asks for confirmation at either step; on confirm it jumps to
        // PaySettingHomeActivity and finishes only this screen, with no result set.
        if(type==2){
            new CallConfirmDialog(context).showConfirm("", "确认放弃找回支付密码吗？", "确认放弃", "继续设置", new CallConfirmDialog.CallConfirmListener() {
                @Override
                public void onConfirm() {
                    jumpTo(PaySettingHomeActivity.class);
                    finish();
                }
            });
        } else if (step==2){
            // For types 0 and 1 only the second screen asks; the message depends on whether type
            // is 0.
            new CallConfirmDialog(context).showConfirm("", type==0?"确认放弃设置支付密码吗？":"确认放弃修改支付密码吗？", "确认放弃", "继续设置", new CallConfirmDialog.CallConfirmListener() {
                @Override
                public void onConfirm() {
                    jumpTo(PaySettingHomeActivity.class);
                    finish();
                }
            });
        }else{
            // The first screen of type 0 or 1 closes without asking and without setting a result.
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the step-2 screen this instance started are handled; any other result
        // code is ignored.
        if(requestCode==99+type*100){
            if(resultCode==RESULT_OK){
                setResult(RESULT_OK);
                finish();
            } else if (resultCode == RESULT_FIRST_USER) {
                // Clears the input so the user enters the password again from the start on this
                // first screen.
                passwordInputView.setText("");
                tvErrorStatus.setVisibility(View.VISIBLE);
                tvErrorStatus.setText("两次输入不一致，请重新设置");
            }
        }

    }

    /**
     * 虚拟按键的数字监听
     */
    private AdapterView.OnItemClickListener keyClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position 9 is ignored, so that key adds nothing.
            if (position == 9) {
                return;
            }
            // Positions 0–8 and 10 append that key's "name" to the trimmed text, then move the
            // cursor to the end.
            if (position < 11 && position != 9) {
                String currentContent = passwordInputView.getText().toString()
                        .trim();
                String newE = currentContent
                        + valueList.get(position).get("name");
                passwordInputView.setText(newE);
                Editable editable = passwordInputView.getText();
                int len = editable.length();
                passwordInputView.setSelection(len);

            } else {
                if (position == 9) {
                    String currentContent = passwordInputView.getText().toString()
                            .trim();
                    if (!currentContent.contains(".")) {
                        String newE = currentContent
                                + valueList.get(position).get("name");
                        passwordInputView.setText(newE);
                        Editable editable = passwordInputView.getText();
                        int len = editable.length();
                        passwordInputView.setSelection(len);
                    }
                }
                // Position 11 deletes one character, for example "123" becomes "12"; an empty
                // input stays unchanged, and positions above 11 do nothing.
                if (position == 11) {
                    // 删除
                    String currentContent = passwordInputView.getText().toString()
                            .trim();
                    if (currentContent.length() > 0) {
                        currentContent = currentContent.substring(0,
                                currentContent.length() - 1);// 删除最后一个字符串
                        passwordInputView.setText(currentContent);
                        Editable editable = passwordInputView.getText();
                        int len = editable.length();
                        passwordInputView.setSelection(len);
                    }
                }

            }

        }
    };


}
