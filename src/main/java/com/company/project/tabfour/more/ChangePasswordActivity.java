/*
 * Checks the three password fields in order and, only when all pass, sends the old and the new
 * password in one request. The first failing check shows its toast and nothing is sent. On a
 * successful reply the page shows a toast and closes itself. Only onNext is overridden here, so
 * the reply is acted on only through that path.
 */
package com.company.project.tabfour.more;

import android.os.Bundle;
import android.widget.EditText;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.tabfour.model.body.BodyUpdatePassword;

/**
 * Changes the login password: the old one, then the new one twice.
 */
public class ChangePasswordActivity extends MyBaseActivity {

    private EditText etOldPassword;
    private EditText etNewPassword;
    private EditText etConfirmPassword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        setTitleText("修改密码");
        etOldPassword = findViewById(R.id.etOldPassword);
        etNewPassword = findViewById(R.id.etNewPassword);
        etConfirmPassword = findViewById(R.id.etConfirmPassword);
        findViewById(R.id.btSubmit).setOnClickListener(v -> submit());
    }

    private void submit() {
        // The old password only has to be non-empty, while the new one needs at least six
        // characters. Because the length check runs before the match check, a matching
        // five-character pair still gets the length message.
        if (isInputEmpty(etOldPassword)) {
            showToast("请输入原密码");
        } else if (getInputText(etNewPassword).length() < 6) {
            showToast("请最少设置六位数密码");
        } else if (!getInputText(etNewPassword).equals(getInputText(etConfirmPassword))) {
            showToast("两次输入的新密码不一致");
        } else {
            BodyUpdatePassword body = new BodyUpdatePassword(getInputText(etOldPassword), getInputText(etNewPassword));
            RequestClient.getInstance().updatePassword(body).subscribe(new ProgressSubscriber<Object>(context) {
                @Override
                public void onNext(Object result) {
                    showToast("密码修改成功");
                    finish();
                }
            });
        }
    }
}
