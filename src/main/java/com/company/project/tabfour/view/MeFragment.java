/*
 * Builds the account tab, which has a header with avatar, name and phone and a grouped menu list
 * whose rows open the order, address, card, cart, real-name, message, feedback, about and settings
 * screens. Views are bound in onCreateView, the adapter and UserApi are created in
 * onActivityCreated, and refreshUserInfo runs there and again on every onResume. refreshUserInfo
 * stores the fetched profile in the shared user cache and in the user field, then writes the
 * verification label into menu row 6 and the unread count into row 7. Click handlers read the
 * cached user, treat a missing one as a lost session and log out through requestLogout, and open
 * several screens only at status 3.
 */
package com.company.project.tabfour.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.model.DataViewItem;
import com.company.project.common.model.DataViewType;
import com.company.project.tabfour.address.MyAddressActivity;
import com.company.project.tabfour.bankcard.view.MyCardActivity;
import com.company.project.tabfour.login.model.User;
import com.company.project.tabfour.message.MyMessageActivity;
import com.company.project.tabfour.more.MoreSettingActivity;
import com.company.project.tabfour.order.MyOrderActivity;
import com.company.project.tabfour.realname.NewRealNameActivity;
import com.company.project.tabfour.realname.RealNameInfoActivity;
import com.company.project.tabfour.shopping.ShoppingCartNewActivity;
import com.company.project.tabfour.view.adapter.MeAdapter;
import com.qiyukf.unicorn.api.Unicorn;

import app.core.base.AppConstants;
import lib.app.core.ListConstants;
import app.user.UserApi;
import app.base.ui.AuthGuardFragment;
import lib.app.core.ui.dialog.CallConfirmDialog;
import shared.app.base.ui.helper.ImageLoader;
import shared.core.base.util.helper.SessionHelper;
import shared.util.common.broadcast.BroadcastHelper;
import lib.gesture.lock.prefs.GesturePreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MeFragment
  extends AuthGuardFragment
{
  @BindView(R.id.ivUserHeader)
  public ImageView ivUserHeader;
  /**
   * Holds the menu rows built by initMenuItems; the status and badge updates reach rows by fixed
   * index into this list.
   */
  public MeAdapter adapter;
  /**
   * Last profile parsed by refreshUserInfo, read and written through the static getUser and
   * setUser so the anonymous callback can reach it.
   */
  private User user;
  /**
   * Created in onActivityCreated; every logout path goes through its logout method, so
   * requestLogout relies on that having run.
   */
  private UserApi loadingHelper;
  @BindView(R.id.tvAccount)
  public TextView tvAccount;
  @BindView(com.company.project.R.id.tvPhone)
  public TextView tvPhone;
  @BindView(R.id.recyclerView)
  public RecyclerView recyclerView;
  private s.a.a.a_2 extraHelper;
  
  /**
   * tvAccount is wired here but has no branch below, so tapping it does nothing.
   */
  @OnClick({ R.id.ivUserHeader, R.id.tvAccount, R.id.ivQrCode, R.id.btLogout })
  public void onClick(View v)
  {
    // Read from the shared cache rather than the user field, so it reflects the latest cacheUser
    // call.
    User user = AppConstants.getUserCache().getCachedUser();
    int id = v.getId();
    if (id == R.id.ivUserHeader)
      {
        openActivity(UserInfoCenterActivity.class);
      }
    else if (id == R.id.ivQrCode)
      {
        // A null cached user is treated as an expired session: the QR card is not opened and the
        // logout flow starts instead.
        if (user == null) {
          requestLogout("请重新登录");
        } else if (user.status == 3) {
          openActivity(MyQcCardActivity.class);
        } else {
          showToast("通过实名认证才能查看二维码名片");
        }
      }
    else if (id == R.id.btLogout)
      {
        confirmLogout();
      }
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    rootView = inflater.inflate(R.layout.fragment_me, null);
    ButterKnife.bind(this, rootView);
    return rootView;
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    // Refetches the profile and unread count each time the tab resumes, with the loading indicator
    // shown; on first display this runs in addition to the call in onActivityCreated.
    refreshUserInfo(true);
  }
  
  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    setTitle("我");
    loadingHelper = new UserApi(getContext());
    // The adapter must be attached and filled before refreshUserInfo runs, because its callbacks
    // skip the row updates while getItemCount() is 0.
    adapter = new MeAdapter();
    recyclerView.setAdapter(adapter);
    initMenuItems();
    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    // Forwards every row tap to onMenuItemClick, which decides by menuId alone.
    adapter.setOnMenuItemClickListener((item, position, menuId) -> {
      onMenuItemClick(item, position, menuId);
    });
    recyclerView.setBackgroundColor(getResources().getColor(R.color.theme_bg_color));
    refreshUserInfo(true);
  }
  
  // menuId values follow the row order built in initMenuItems()
  private void onMenuItemClick(Object item, int position, int menuId)
  {
    // As with the header clicks, the cached user is checked first: with no user, every row, even
    // the cart, leads to logout.
    User user = AppConstants.getUserCache().getCachedUser();
    if (user == null)
      { requestLogout("请重新登录");
      }
    else if (menuId == 1)
      { openActivity(MyOrderActivity.class);
      }
    else if (menuId == 2)
      { openActivity(MyAddressActivity.class);
      }
    else if (menuId == 3)
      {
        if (user.status != 3) {
          showToast("通过实名认证才能查看我的卡包");
        } else {
          openActivity(MyCardActivity.class);
        }
      } else if (menuId == 4) {
      openActivity(ShoppingCartNewActivity.class);
    } else if (menuId == 6)
      {
        // Verified (3) and frozen (-2, -3) users see the stored details, in-review (1, 2) returns
        // with no feedback, failed or unverified (-1, 0) start a new submission, and any other
        // value such as -4 does nothing.
        int status = user.status;
        if ((status == 3) || (status == -2) || (status == -3))
        {
          openActivity(RealNameInfoActivity.class); return;
        }
        
        if ((status == 1) || (status == 2)) {
          return;
        }
        if ((status == -1) || (status == 0)) {
          openActivity(NewRealNameActivity.class);
        }
      }
    else if (menuId == 7)
      { openActivity(MyMessageActivity.class);
      }
    else if (menuId == 9)
      {
        if (user.status != 3) {
          showToast("通过实名认证才能提交问题建议");
        } else {
          openActivity(FeedbackActivity.class);
        }
      } else if (menuId == 10) {
      openActivity(AboutUsActivity.class);
    } else if (menuId == 11) {
      openActivity(MoreSettingActivity.class);
    }
  }
  
  private void initMenuItems()
  {
    // Order matters: the onMenuItemClick ids and the fixed indices 6 and 7 in refreshUserInfo
    // depend on exactly this sequence of twelve rows.
    List<DataViewItem> items = new ArrayList();
    
    // Group-head rows with empty titles split the list into three sections and occupy indices 0, 5
    // and 8.
    DataViewItem space = new DataViewItem("");
    space.isGroupHead = true;
    items.add(space);
    items.add(new DataViewItem(R.mipmap.my_order, "订单查询", "", DataViewType.DataViewType_Arrow));
    items.add(new DataViewItem(R.mipmap.my_shipping_address, "地址管理", "", DataViewType.DataViewType_Arrow));
    items.add(new DataViewItem(R.mipmap.my_bankcard_icon1, "我的卡包", "", DataViewType.DataViewType_Arrow));
    items.add(new DataViewItem(R.mipmap.my_shop, "购物车", "", DataViewType.DataViewType_Arrow));
    
    DataViewItem spaceTwo = new DataViewItem("");
    spaceTwo.isGroupHead = true;
    items.add(spaceTwo);
    items.add(new DataViewItem(R.mipmap.my_certification, "实名认证", "", DataViewType.DataViewType_Arrow));
    items.add(new DataViewItem(R.mipmap.my_message, "消息中心", "", DataViewType.DataViewType_Arrow));
    
    DataViewItem spaceThree = new DataViewItem("");
    spaceThree.isGroupHead = true;
    items.add(spaceThree);
    
    items.add(new DataViewItem(R.mipmap.my_feedback, "投诉和建议", "", DataViewType.DataViewType_Arrow));
    items.add(new DataViewItem(R.mipmap.my_about_us, "关于我们", "", DataViewType.DataViewType_Arrow));
    items.add(new DataViewItem(R.mipmap.my_setting, "更多设置", "", DataViewType.DataViewType_Arrow));
    
    adapter.setItems(items);
    adapter.notifyDataSetChanged();
  }
  
  private void confirmLogout()
  {
    // Logout starts only from the confirm callback.
    new CallConfirmDialog(activity).show("确定要退出登录？", new CallConfirmDialog.CallConfirmListener()
    {
      @Override
      public void onConfirm()
      {
        MeFragment.logoutWithMessage(MeFragment.this, "退出成功");
      }
    });
  }
  
  /**
   * Static entry point that lets the anonymous dialog listener reach the private requestLogout.
   */
  public static void logoutWithMessage(MeFragment fragment, String message)
  {
    fragment.requestLogout(message);
  }
  
  private void requestLogout(String message)
  {
    // performLogout runs only when UserApi invokes this callback, so local cleanup waits on that
    // call.
    loadingHelper.logout(() -> {
      performLogout(message);
    });
  }
  
  /**
   * Clears state in order: the base-class logout, the Unicorn session and its cache, then
   * SessionHelper, and finally finishes the host activity.
   */
  private void performLogout(String message)
  {
    showToast(message);
    logout();
    Unicorn.logout();
    Unicorn.clearCache();
    SessionHelper.clear();
    activity.finish();
  }
  
  private void refreshUserInfo(boolean showLoading)
  {
    // showLoading is passed to ProgressSubscriber, and both callers pass true; the unread request
    // below always passes false.
    RequestClient.getInstance().getSelfInfo().subscribe(new ProgressSubscriber<Object>(activity, showLoading)
    {
      public void onNext(Object obj)
      {
        // Parses the response twice with fastjson, once into the shared cache and once into the
        // user field, so the two hold separate User instances with equal data.
        AppConstants.getUserCache().cacheUser(com.alibaba.fastjson.JSON.parseObject(obj.toString(), User.class));
        AppConstants.getUserCache().getCachedUser();
        // Resets the name to a placeholder so no stale name stays when the new profile has no
        // fullName and a status other than 1 or 2.
        MeFragment.this.tvAccount.setText("--");
        if (obj != null) {
          MeFragment.setUser(MeFragment.this, com.alibaba.fastjson.JSON.parseObject(obj.toString(), User.class));
          // The avatar and the gesture-lock account are updated only for a non-empty avatar URL;
          // otherwise the previous image stays.
          if ((MeFragment.getUser(MeFragment.this).avatar != null) && (!MeFragment.getUser(MeFragment.this).avatar.isEmpty())) {
            ImageLoader.displayAvatar(MeFragment.getUser(MeFragment.this).avatar, ivUserHeader);
            GesturePreferences.saveAccount(MeFragment.getUser(MeFragment.this).mobile, MeFragment.getUser(MeFragment.this).avatar);
          }
          String status = "认证中";
          
          if ((MeFragment.getUser(MeFragment.this).status == 3) && (MeFragment.getUser(MeFragment.this).fullName != null) && (!MeFragment.getUser(MeFragment.this).fullName.isEmpty())) {
            tvAccount.setText(MeFragment.getUser(MeFragment.this).fullName);
          }
          // Whenever fullName is non-empty it replaces the placeholder; statuses 1 and 2 below
          // then overwrite it with the in-review label, so a status-2 user with a name still shows
          // that label.
          if ((MeFragment.getUser(MeFragment.this).fullName != null) && (!MeFragment.getUser(MeFragment.this).fullName.isEmpty())) {
            tvAccount.setText(MeFragment.getUser(MeFragment.this).fullName);
          }
          
          tvPhone.setText(MeFragment.getUser(MeFragment.this).mobile);
          // Maps status to the real-name row label: -1 failed, 0 not verified, 2 in review, 3
          // verified, -2 temporarily frozen, -3 permanently frozen, -4 cancelled, anything else
          // blank; status 1 changes only tvAccount, so the row keeps the initial in-review text.
          if (MeFragment.getUser(MeFragment.this).status == -1) {
            status = "认证失败";
          } else if (MeFragment.getUser(MeFragment.this).status == 0) {
            status = "未认证";
          } else if (MeFragment.getUser(MeFragment.this).status == 1) {
            tvAccount.setText("认证中");
          } else if (MeFragment.getUser(MeFragment.this).status == 2) {
            tvAccount.setText("认证中");
            status = "认证中 ";
          } else if (MeFragment.getUser(MeFragment.this).status == 3) {
            status = "认证成功";
          } else if (MeFragment.getUser(MeFragment.this).status == -2) {
            status = "临时冻结";
          } else if (MeFragment.getUser(MeFragment.this).status == -3) {
            status = "永久冻结";
          } else if (MeFragment.getUser(MeFragment.this).status == -4) {
            status = "已注销";
          } else {
            status = "";
          }
          
          // Row 6 is the real-name entry
          if (adapter.getItemCount() > 0) {
            // Reached only once the menu list is non-empty; a null row is skipped, but the whole
            // list is still redrawn.
            DataViewItem item = adapter.getItem(6);
            if (item != null) {
              item.value = status;
            }
            adapter.notifyDataSetChanged();
          }
        }
      }
    });
    
    RequestClient.getInstance().unReadMessage().subscribe(new ProgressSubscriber<Object>(activity, false)
    {
      public void onNext(Object obj)
      {
        try {
          // Expects a JSON object whose count field is read as a string and parsed to an int; a
          // malformed body throws JSONException, which is logged and leaves the badge unchanged.
          JSONObject jsonObject = new JSONObject(obj.toString());
          int count = Integer.parseInt(jsonObject.getString("count"));
          // Row 7 is the message centre entry
          if (adapter.getItemCount() > 0) {
            DataViewItem item = adapter.getItem(7);
            if (item != null) {
              item.badgeNum = count;
            }
            adapter.notifyDataSetChanged();
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    });
    // Sent as soon as both requests are subscribed, whether or not either response has arrived or
    // succeeded.
    BroadcastHelper.sendBroadcast(activity, ListConstants.BROADCAST_ACTION);
  }
  
  /**
   * Sets the same two rows as the refresh callbacks (the index 6 value and the index 7 badge) with
   * a single redraw, and like them does nothing while the list is empty.
   */
  private void updateBadges(String realName, int messageCount)
  {
    if (adapter.getItemCount() > 0) {
      DataViewItem item = adapter.getItem(6);
      if (item != null) {
        item.value = realName;
      }
      item = adapter.getItem(7);
      if (item != null) {
        item.badgeNum = messageCount;
      }
      adapter.notifyDataSetChanged();
    }
  }

  // Static accessors used by the anonymous callbacks
  public static User getUser(MeFragment fragment) { return fragment.user;
  }
  

  /**
   * Assigns and returns the user so the anonymous callback can store into the private field in one
   * expression.
   */
  public static User setUser(MeFragment fragment, User user) { fragment.user = user; return user; }
}
