/*
 * Starts adding a bank card with the holder's name, which is prefilled and locked when a user is
 * logged in, and a card-number field that reformats itself while typing. The activity is its own
 * TextWatcher: onTextChanged picks where the cursor should land, and afterTextChanged rewrites the
 * text in formatted form and places the cursor. formattedCardNumber carries the last formatted
 * text between those calls. Pressing next validates both fields, strips spaces from the number,
 * asks the server which bank issued it, and passes the name, number and result to
 * MyCardAdd2Activity.
 */
package com.company.project.tabfour.bankcard.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.main.view.ChooseBankActivity;
import com.company.project.tabfour.bankcard.model.QueryCard;
import com.company.project.tabfour.bankcard.model.SupportCard;
import com.company.project.tabfour.login.model.User;
import com.company.project.R;

import app.core.base.AppConstants;
import app.core.base.ui.helper.UiHelper;
import lib.common.base.util.PhoneValidator;

/**
 * 添加银行卡
 */
public class MyCardAddActivity extends MyBaseActivity implements TextWatcher {

  @BindView(R.id.ab_right)
  public ImageView abRight;

  @BindView(com.company.project.R.id.userNameEt)
  public EditText userNameEt;

  @BindView(com.company.project.R.id.cardNumberEt)
  public EditText cardNumberEt;

  /**
   * Last text produced by PhoneValidator.format; onTextChanged compares the new formatted length
   * against it.
   */
  public String formattedCardNumber;
  /**
   * Cursor target computed in onTextChanged and applied in afterTextChanged, where it is clamped
   * to the text length.
   */
  public int cursorPosition = 0;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(com.company.project.R.layout.activity_my_card_add);

    setTitleText("添加银行卡");
    ButterKnife.bind(this);

    abRight.setVisibility(View.VISIBLE);
    abRight.setImageResource(com.company.project.R.mipmap.home_merchant_remind);

    User user = AppConstants.getInstance().getUser();
    if (user != null) {
      userNameEt.setText(user.fullName);
      // Without a user the field stays editable and empty, and validateInputs then rejects it
      // until a name is typed.
      userNameEt.setFocusable(false);
      userNameEt.setEnabled(false);
    }

    // The watcher callbacks read cardNumberEt directly, so this activity must watch that one field
    // only.
    cardNumberEt.addTextChangedListener(this);
  }


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // requestCode is not checked, so any child screen returning RESULT_OK closes this one too.
    if (resultCode == RESULT_OK) {
      finish();
    }
  }

  @OnClick({R.id.ab_right, com.company.project.R.id.btnNext,
      com.company.project.R.id.supportBankIv})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ab_right:
        UiHelper.beforeNavigate(mActivity);
        Intent intent = new Intent(mActivity, ChooseBankActivity.class);
        intent.putExtra("canBack", false);
        startActivity(intent);
        break;
      case com.company.project.R.id.btnNext:
        // The checks run in order and stop at the first empty field, so only one toast appears.
        if (validateInputs()) {
          queryBankCard();
        }
        break;
    }
  }

  private boolean validateInputs() {
    if (isInputEmpty(userNameEt)) {
      showToast("请输入持卡人姓名");
      return false;
    } else if (isInputEmpty(cardNumberEt)) {
      showToast("请输入银行卡号");
      return false;
    }
    return true;
  }

  private void queryBankCard() {
    // Spaces in the displayed text are removed before the lookup, e.g. "1234 5678" is sent as
    // "12345678".
    final String cardNumber = getInputText(cardNumberEt).replace(" ", "");
    RequestClient.getInstance().queryCardBank(cardNumber)
        .subscribe(new ProgressSubscriber<QueryCard>(mActivity, true) {
          @Override
          public void onNext(QueryCard queryCard) {
            // A null result does nothing and leaves the user on this screen.
            if (queryCard != null) {
              MyCardAdd2Activity.launch(mActivity, getInputText(userNameEt), cardNumber,
                  new SupportCard(queryCard));
            }
          }
        });
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Insertions at position 0 return early, so afterTextChanged reuses the previous
    // cursorPosition.
    if (start == 0 && count > 0) {
      return;
    }

    String str = getInputText(cardNumberEt);
    // Skipped on the first edit, when nothing has been formatted yet, and cursorPosition keeps its
    // last value.
    if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(formattedCardNumber)) {
      String str2 = PhoneValidator.format(str);
      // If the text did not grow, e.g. a deletion taking the formatted length from 9 to 8, the
      // cursor stays at the edit position start. If it grew, say from 9 to 10, it moves to the
      // end, position 10.
      if (str2.length() <= formattedCardNumber.length()) {
        cursorPosition = start;
      } else {
        cursorPosition = str2.length();
      }
    }
  }

  @Override
  public void afterTextChanged(Editable s) {
    String text = getInputText(cardNumberEt);
    String str = PhoneValidator.format(text);
    formattedCardNumber = str;
    // setText re-enters this watcher; this inequality is what stops the chain once the text
    // already matches its formatted form.
    if (!text.equals(str)) {
      cardNumberEt.setText(str);
      // The clamp covers a cursorPosition left over from a longer text, e.g. 12 against a
      // 10-character string gives 10.
      cardNumberEt.setSelection(cursorPosition > str.length() ? str.length() : cursorPosition);
    }
  }
}
