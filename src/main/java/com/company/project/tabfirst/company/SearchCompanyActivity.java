/*
 * Lets the user search merchants by a typed term, lists the matches and offers per-row copy, edit
 * and delete actions. A search starts from the keyboard's search key, the ab_right button or a
 * refresh broadcast. It goes through searchCompanies to the request client, and the parsed result
 * lands in updateCompanyList, which swaps between the list and the empty view. Edit and delete
 * open other screens with request code 100; an OK result sends the refresh broadcast this activity
 * listens for, so the same search runs again with the current text. The adapter is created in
 * onCreate, and every row action reads items from it by position.
 */
package com.company.project.tabfirst.company;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.tabfirst.company.adapter.CompanyPos1Adapter;
import com.company.project.tabfirst.model.Company;
import com.company.project.tabfirst.model.body.BodyPosJhList;
import com.company.project.R;

import lib.json.parser.JsonUtils;
import lib.app.core.ui.popup.ListItemClickHelper;
import app.core.common.ui.widget.popup.PopupMenuItem;
import app.company.api.ListLoader;
import lib.base.ui.util.ToastUtils;
import shared.util.common.broadcast.BroadcastHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchCompanyActivity extends MyBaseActivity implements CompanyPos1Adapter.OnActionListener {

  @BindView(com.company.project.R.id.etSearch)
  public EditText etSearch;
  @BindView(R.id.listView)
  public ListView listView;
  @BindView(R.id.emptyDataView)
  public View emptyDataView;

  private ListLoader presenter;
  private CompanyPos1Adapter adapter;
  /**
   * Used both as the input hint and as the toast shown when a search is started with empty input.
   */
  private String hintText="请输入姓名、手机号、序列号或商编号";
  /**
   * Sent as the first field of every request; nothing in this class changes it from the empty
   * string.
   */
  private String createTime="";

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(com.company.project.R.layout.activity_search_company);
    ButterKnife.bind(this);

    etSearch.setHint(hintText);
    etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          // Goes through the static helper because this is an anonymous listener; returning true
          // marks the search action as handled.
          loadCompanies(SearchCompanyActivity.this, true);
          hideKeyboard(context,etSearch);
          return true;
        }
        return false;
      }
    });
    presenter=new ListLoader(context);
    adapter=new CompanyPos1Adapter(context,this);
    listView.setAdapter(adapter);
    listView.smoothScrollToPosition(0);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position comes straight from the list, which shows the adapter's data, so it indexes
        // the adapter directly.
        Company item= getCompanyAdapter(SearchCompanyActivity.this).getItem(position);
        CompanyPos1DetailActivity.launch(context,item);
      }
    });
    listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        Company item= getCompanyAdapter(SearchCompanyActivity.this).getItem(position);
        //创建item
        List<PopupMenuItem> items = new ArrayList<PopupMenuItem>();
        items.add(new PopupMenuItem(1, "复制"));
        // Edit is offered unless posType equals the literal that onEdit refuses; a null or empty
        // posType still gets it.
        if (item.posType == null || item.posType.isEmpty() || !item.posType.equals("大POS")) {
          items.add(new PopupMenuItem(2, "修改"));
        }
        // Delete is offered only for posType "20", so a row can show one, two or three entries.
        if("20".equals(item.posType)){
          items.add(new PopupMenuItem(3, "删除"));
        }

        // The popup height is the entry count times the dp_50 dimension; for example, three
        // entries give three times that pixel value.
        new ListItemClickHelper(context).showPopup(view, items.size() *(int) getResources().getDimension(com.company.project.R.dimen.dp_50), items, new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // The popup reports the PopupMenuItem key as the id, so 1, 2 and 3 match the keys added
            // above.
            if (l == 1) {
              onCopy(position);
            } else if (l == 2) {
              onEdit(position);
            }else if(l==3){
              openDeleteCompany(position);
            }
          }
        });
        return true;
      }
    });
  }

  /**
   * 获取POS列表
   *
   * @param showLoading 是否显示加载进度 true：显示，false：不显示
   */
  private void searchCompanies(boolean showLoading) {
    // An empty box stops here with the hint as a toast, so refreshes triggered while the box is
    // empty never reach the server.
    if (isInputEmpty(etSearch)) {
      ToastUtils.show(hintText);
      return;
    }
    // The raw text is sent untrimmed, so leading or trailing spaces become part of the query.
    BodyPosJhList body = new BodyPosJhList(createTime, "100",etSearch.getText().toString());
    Log.d("test","createTime:"+createTime);
    RequestClient.getInstance().getPosJhList(body).subscribe(new ProgressSubscriber<Object>(context, showLoading) {
      @Override
      public void onNext(Object object) {
          try {
            //再取出数组，转成字符串
            JSONObject jsonObj = new JSONObject(object.toString());
            // The response is parsed as JSON with a data array and a total; a missing key throws
            // JSONException, which is only printed, and the current list stays as it was.
            List<Company> items = JsonUtils.parseArray(jsonObj.getJSONArray("data").toString(), Company.class);
            int total = jsonObj.getInt("total");
            showCompanies(SearchCompanyActivity.this, items);
          } catch (JSONException e) {
            e.printStackTrace();
          }
      }
    });
  }

  private void updateCompanyList(List<Company> items) {
    //显示列表隐藏空状态
    adapter.setData(items);
    // Counting after setData decides which of the list and the empty view is shown; the scroll
    // returns a refreshed list to its top.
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
    // Only the action listed in getBroadcastActions is handled; it reruns the search with a
    // progress indicator.
    switch (intent.getAction()) {
      case "action_refresh_merchant_m_pos":
        searchCompanies(true);
        break;
    }
  }

  /**
   * These static helpers let anonymous listeners reach the instance's private search, adapter and
   * list update.
   */
  public static void loadCompanies(SearchCompanyActivity act, boolean showLoading) {
    act.searchCompanies(showLoading);
  }

  @Override
  public List<String> getBroadcastActions() {
    List<String> actions = new ArrayList<>();
    actions.add("action_refresh_merchant_m_pos");
    return actions;
  }

  public static CompanyPos1Adapter getCompanyAdapter(SearchCompanyActivity act) {
    return act.adapter;
  }

  public static void showCompanies(SearchCompanyActivity act, List<Company> items) {
    act.updateCompanyList(items);
  }

  public void hideKeyboard(@NonNull Context cxt, @NonNull EditText et){
    // Flags 0 hides the keyboard tied to the search box's window without extra conditions.
    InputMethodManager imm = (InputMethodManager) cxt.getSystemService(Context.INPUT_METHOD_SERVICE) ;
    imm.hideSoftInputFromWindow(et.getWindowToken(),0);
  }

  @Override
  public void onEdit(int position) {
    // Positions past the end, for example from a list that changed before the popup choice, are
    // ignored.
    if (adapter == null || position >= adapter.getCount()) {
      return;
    }
    Company item =adapter.getItem(position);
    // This repeats the long-click filter, so the message appears only if edit is reached for that
    // posType some other way.
    if (item.posType != null && !item.posType.isEmpty() && item.posType.equals("大POS")) {
      //已开通的商户不能修改
      showMessage("商户已开通，不能修改");
    } else {
      Intent intent = new Intent(context, AddCompanyActivity.class);
      intent.putExtra("company", item);
      // A result OK of request code 100 sends the refresh broadcast (onActivityResult).
      startActivityForResult(intent, 100);
    }
  }

  
  @Override
  public void onCopy(int position) {
    if (adapter == null || position >= adapter.getCount()) {
      return;
    }
    final Company item = adapter.getItem(position);
    //复制到粘贴板
    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
    // Each field goes on its own line; a posType other than "101" adds a fifth line for
    // secondReturn, while "101" stops after firstReturn.
    String copyString = "姓名：" + item.customerName + " \n联系方式：" + item.customerPhone
        + " \n序列号：" + item.deviceNum + " \n首次达标：" + item.firstReturn ;
    if(!"101".equals( item.posType)) {
      copyString = copyString + " \n二次达标：" + item.secondReturn;
    }
    ClipData clip = ClipData.newPlainText("Label", copyString);
    clipboard.setPrimaryClip(clip);
    ToastUtils.show("复制成功");
  }

  public void openDeleteCompany(int position) {
    if (adapter == null || position >= adapter.getCount()) {
      return;
    }
    final Company item = adapter.getItem(position);
    //打开删除界面
    Intent intent = new Intent(context, DeletePosCompanyActivity.class);
    intent.putExtra("company", item);
    // Shares request code 100 with edit, so both outcomes go through the same result handling.
    startActivityForResult(intent, 100);
  }


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // An edited or deleted merchant: this search and the merchant list reload, as from its detail.
    if (resultCode == RESULT_OK) {
      // The request code is not checked, so any OK result reaches this broadcast.
      BroadcastHelper.send(context, "action_refresh_merchant_m_pos");
    }
  }

  @OnClick({R.id.ab_right})
  public void onClick(View view) {
    // Searching from the button also hides the keyboard, matching the keyboard search path.
    switch (view.getId()) {
      case R.id.ab_right://搜索
        searchCompanies(true);
        hideKeyboard(this,etSearch);
        break;
      default:
        break;
    }
  }
}
