/*
 * Searches big POS entries by a typed term, lists them and offers per-row copy, edit and delete. A
 * search comes from the keyboard, the ab_right button, a refresh broadcast or a completed delete.
 * It goes through searchPosCompanies to the list loader, whose callback parses the JSON into
 * BigPos items for showResults. Edit opens one of two entry screens with request code 99, and
 * delete asks for confirmation before calling the request client. All row actions read the item
 * from the adapter by position.
 */
package com.company.project.tabfirst.company;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.tabfirst.company.adapter.CompanyPos2Adapter;
import com.company.project.tabfirst.model.BigPos;
import com.company.project.tabfirst.model.body.BodyDeleteBigPos;
import com.company.project.R;

import lib.json.parser.JsonUtils;
import lib.app.core.ui.dialog.CallConfirmDialog;
import lib.app.core.ui.popup.ListItemClickHelper;
import app.core.common.ui.widget.popup.PopupMenuItem;
import app.company.api.ListLoader;
import lib.base.ui.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchPosCompanyActivity extends MyBaseActivity implements CompanyPos2Adapter.PosListener {

  @BindView(com.company.project.R.id.etSearch)
  public EditText etSearch;
  @BindView(R.id.listView)
  public ListView listView;
  @BindView(R.id.emptyDataView)
  public View emptyDataView;

  private ListLoader presenter;
  private CompanyPos2Adapter adapter;
  /**
   * Shown as the hint and as the toast for an empty search.
   */
  private String hintText="请输入姓名、手机号、序列号或商编号";
  private String createTime="";

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(com.company.project.R.layout.activity_search_company_pos);
    ButterKnife.bind(this);

    etSearch.setHint(hintText);
    // Inside the lambda, this is the activity, so it serves as the Context for hiding the
    // keyboard.
    etSearch.setOnEditorActionListener((v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        searchPosCompanies(true);
        hideKeyboard(this,etSearch);
        return true;
      }
      return false;
    });
    presenter=new ListLoader(context);
    adapter=new CompanyPos2Adapter(context,this);
    listView.setAdapter(adapter);
    listView.smoothScrollToPosition(0);
    listView.setOnItemClickListener((parent, view, position, id) -> {
      BigPos item =adapter.getItem(position);
      CompanyPos2DetailActivity.start(context,item);
    });
    // Copy is always offered; edit and delete are added together only when the item's status is
    // "01".
    listView.setOnItemLongClickListener((parent, view, position, id) -> {
      BigPos item =adapter.getItem(position);
      List<PopupMenuItem> items = new ArrayList<PopupMenuItem>();
      items.add(new PopupMenuItem(1, "复制"));
      if(item!=null) {
        if (item.status != null && !item.status.isEmpty() && item.status.equals("01")) {
          items.add(new PopupMenuItem(2, "修改"));
          items.add(new PopupMenuItem(3, "删除"));
        }
      }
      // The popup's reported id is the menu key, so 1, 2 and 3 map to copy, edit and delete; its
      // height is the entry count times dp_50.
      new ListItemClickHelper(context).showPopup(view, items.size() *(int) getResources().getDimension(com.company.project.R.dimen.dp_50), items, (adapterView, view12, i, l) -> {
        if (l == 1) {
          onItemSecondaryAction(position);
        } else if (l == 2) {
          onItemAction(position);
        }else if(l==3){
          deleteItem(position);
        }
      });
      return true;
    });
  }

  /**
   * 获取POS列表
   *
   * @param showLoading 是否显示加载进度 true：显示，false：不显示
   */
  private void searchPosCompanies(boolean showLoading) {
    // An empty box stops the search with the hint toast; this also applies to the refresh after a
    // delete.
    if (isInputEmpty(etSearch)) {
      ToastUtils.show(hintText);
      return;
    }
    if (presenter == null) return;
    // The text is trimmed here, createTime stays empty, and the literal "99" is passed as given;
    // the loader's callback hands the raw response to parseResults.
    presenter.loadPosList(createTime, "99", etSearch.getText().toString().trim(),showLoading,object -> {
      parseResults(object);
    });
  }

  private void parseResults(Object object){
    try {
      //再取出数组
      JSONObject jsonObj = new JSONObject(object.toString());
      // Only the data array is read; a malformed response throws JSONException, which is printed
      // and leaves the shown list as it was.
      List<BigPos> items = JsonUtils.parseArray(jsonObj.getJSONArray("data").toString(), BigPos.class);
      showResults(items);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  private void showResults(List<BigPos> items) {
    //显示列表隐藏空状态
    adapter.setData(items);
    // Exactly one of the list and the empty view stays visible after each result.
    if(adapter.getCount()>0) {
      listView.setVisibility(View.VISIBLE);
      emptyDataView.setVisibility(View.GONE);
      listView.smoothScrollToPosition(0);
    }else{
      listView.setVisibility(View.GONE);
      emptyDataView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onBroadcastReceived(Context context, Intent intent) {
    // Handles only the action listed in getBroadcastActions, by rerunning the current search.
    switch (intent.getAction()) {
      case "action_refresh_merchant_big_pos":
        searchPosCompanies(true);
        break;
    }
  }

  @Override
  public List<String> getBroadcastActions() {
    List<String> actions = new ArrayList<>();
    actions.add("action_refresh_merchant_big_pos");
    return actions;
  }

  public void hideKeyboard(@NonNull Context cxt, @NonNull EditText et){
    InputMethodManager imm = (InputMethodManager) cxt.getSystemService(Context.INPUT_METHOD_SERVICE) ;
    imm.hideSoftInputFromWindow(et.getWindowToken(),0);
  }

  /** Edits the entry: the application steps (a self-entered one's own screen), opened with it. */
  @Override
  public void onItemAction(int position) {
    BigPos item = adapter.getItem(position);
    // insertType "03" picks AddBigCompanyBySelfActivity; any other value, including null, picks
    // AddBigCompanyStep1Activity.
    Intent intent = new Intent(context, "03".equals(item.insertType) ? AddBigCompanyBySelfActivity.class : AddBigCompanyStep1Activity.class);
    intent.putExtra("bigCompany", item);
    intent.putExtra("insertType", item.insertType);
    startActivityForResult(intent, 99);
  }

  @Override
  public void onItemSecondaryAction(int position) {
    // Out-of-range positions are ignored.
    if (adapter == null || position >= adapter.getCount()) {
      return;
    }
    //复制到粘贴板
    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
    BigPos item = adapter.getItem(position);
    String businessName="";
    if(item.status!=null) {
      if (!item.status.isEmpty() && item.status.equals("02")) {
        businessName = item.businessName;
      }
    }
    String business="";
    // Each returnResult entry adds a "title: content" line; for example, two entries add two lines
    // after the merchant number label.
    List<BigPos.ReturnResult> list=item.returnResult;
    if(list!=null&&list.size()>0){
      for(int i=0;i<item.returnResult.size();i++){
        business=business+" \n"+item.returnResult.get(i).title+": "+item.returnResult.get(i).content;
      }
    }
    ClipData clip;
    // With no businessId, the merchant number label is followed directly by the returnResult
    // lines; otherwise businessId comes first and the lines follow it.
    if(TextUtils.isEmpty(item.businessId)){
      clip = ClipData.newPlainText("Label", "姓名：" + item.customerName + " \n联系方式：" + item.phone
          + " \nSN编码：" + item.machineSerialNumber + " \n商编号：" + business);
    }else {
      clip = ClipData.newPlainText("Label", "姓名：" + item.customerName + " \n联系方式：" + item.phone
          + " \nSN编码：" + item.machineSerialNumber + " \n商编号：" + item.businessId+business);
    }
    clipboard.setPrimaryClip(clip);
    ToastUtils.show("复制成功");
  }

  /** Deletes the entry once the user confirms, then searches again. */
  public void deleteItem(int position) {
    final BigPos item = adapter.getItem(position);
    // The request runs only from the confirm callback; on success the list is refreshed with the
    // current search text.
    new CallConfirmDialog(context).showConfirm("提示", "确认删除入件信息？", "确定", "取消", () ->
        RequestClient.getInstance().delRyxBigPos(new BodyDeleteBigPos(item.customerId))
            .subscribe(new ProgressSubscriber<Object>(context) {
              @Override
              public void onNext(Object o) {
                ToastUtils.show("删除成功");
                searchPosCompanies(true);
              }
            }));
  }

  @OnClick({R.id.ab_right})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ab_right://搜索
        // Button search also hides the keyboard, like the keyboard search path.
        searchPosCompanies(true);
        hideKeyboard(this,etSearch);
        break;
      default:
        break;
    }
  }
}
