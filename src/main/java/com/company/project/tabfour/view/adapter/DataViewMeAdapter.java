/*
 * Feeds an expandable list in which each group has a header row and a list of child rows, with
 * children chosen from childItems at the group's index. getGroupView reuses recycled header views
 * through a GroupViewHolder stored as the view's tag. getChildView picks one of three row layouts
 * from the item's viewType, reusing a recycled view only when its tag holds the matching holder
 * type. Linker rows also get click handlers that open the agreement pages using the URLs in
 * agreement.
 */
package com.company.project.tabfour.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.R;
import com.company.project.common.base.MyCommonWebPageActivity;
import com.company.project.common.model.DataViewGroupItem;
import com.company.project.common.model.DataViewItem;
import com.company.project.common.model.DataViewType;
import com.company.project.common.view.item.CommonAvatarViewHolder;
import com.company.project.common.view.item.CommonLinkerViewHolder;
import com.company.project.common.view.item.CommonViewHolder;
import com.company.project.tabfour.login.model.AgreementList;

import java.util.List;

public class DataViewMeAdapter extends BaseExpandableListAdapter {
    public Context context;

    public List<DataViewGroupItem> groupItems;            //  列表数据
    /**
     * Must hold one child list for each entry of groupItems, at the same index, because getChild,
     * getChildView and getChildrenCount all index it by groupPosition.
     */
    public List<List<DataViewItem>> childItems;        //  列表数据
    /**
     * Reassigned on every getGroupView call, so it only refers to the holder of the most recently
     * bound header.
     */
    public GroupViewHolder groupHolder;         //  Group控件
    public TextHolder textHolder;               //  Text控件
    /**
     * Read only when a linker value is tapped, for registUrl or privateUrl.
     */
    public AgreementList agreement;

    public class GroupViewHolder {
        @BindView(R.id.tv_menu_title)
        public TextView groupText;           //  文本控件
        /**
         * The layout passed in must contain tv_menu_title, which the binding looks up as a
         * required view to fill groupText.
         */
        public GroupViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    public class TextHolder {
        public TextView textView;           //  文本控件
    }

    public DataViewMeAdapter(Context context, List<DataViewGroupItem> groupList, List<List<DataViewItem>> childItems, AgreementList agreement) {
        this.context = context;
        this.groupItems = groupList;
        this.childItems = childItems;
        this.agreement = agreement;
    }

    // 获取指定的字类数据:
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childItems.get(groupPosition).get(childPosition);
    }

    // 获取字类ID:
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is the position within the group, so the same id repeats across groups, which is
        // why hasStableIds returns false.
        return childPosition;
    }

    // 字类视图:
    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, final ViewGroup parent) {
        DataViewItem item = childItems.get(groupPosition).get(childPosition);

        View view = null;

        // Avatar rows ignore convertView and inflate and tag a new view on every call.
        if (item.viewType == DataViewType.DataViewType_Avatar) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_data_common_item_avatar, null);
            CommonAvatarViewHolder holder = new CommonAvatarViewHolder(view);
            view.setTag(holder);
            holder.bind(item);
        }
        else if (item.viewType == DataViewType.DataViewType_Linker) {
            CommonLinkerViewHolder holder = null;
            // The tag type check keeps a recycled row of another kind from being rebound with the
            // wrong holder; for example a recycled avatar row carries a CommonAvatarViewHolder, so
            // this branch inflates a new linker layout instead.
            if (convertView != null && (convertView.getTag() instanceof CommonLinkerViewHolder)) {
                holder = (CommonLinkerViewHolder)convertView.getTag();
                view = convertView;
            }
            else {
                view = LayoutInflater.from(context).inflate(R.layout.adapter_data_common_linker, null);
                holder = new CommonLinkerViewHolder(view);
                view.setTag(holder);
            }

            holder.bind(item);
            // Listeners are set again on every bind, replacing those of a reused view, and act
            // only when the tapped text equals the exact title literal, so any other text in
            // tvValue1 does nothing.
            holder.tvValue1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CharSequence title = ((TextView) v).getText();
                    if (title.equals("《注册协议》")) {
                        MyCommonWebPageActivity.startWithLinkUrl(context, "注册协议", agreement.registUrl);
                    }
                }
            });

            // Same rule as the first value: only a tvValue2 showing exactly the privacy policy
            // title opens privateUrl.
            holder.tvValue2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CharSequence title = ((TextView) v).getText();
                    if (title.equals("《隐私权限保护政策》")) {
                        MyCommonWebPageActivity.startWithLinkUrl(context, "隐私权限保护政策", agreement.privateUrl);
                    }
                }
            });

        }
        else {
            CommonViewHolder holder = null;
            // Every viewType other than avatar and linker falls through to the plain common row.
            if (convertView != null && (convertView.getTag() instanceof CommonViewHolder)) {
                holder = (CommonViewHolder) convertView.getTag();
                view = convertView;
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.adapter_data_common_item, null);
                holder = new CommonViewHolder(view);
                view.setTag(holder);
            }
            holder.bind(item);
        }

        return view;
    }

    // 获取字类数量:
    @Override
    public int getChildrenCount(int groupPosition) {
        return childItems.get(groupPosition).size();
    }

    // 获取指定的主类数据:
    @Override
    public Object getGroup(int groupPosition) {
        return groupItems.get(groupPosition);
    }

    // 获取主类数量:
    @Override
    public int getGroupCount() {
        // Only groupItems is counted, so childItems must be at least as long for child lookups to
        // succeed.
        return groupItems.size();
    }

    // 获取主类ID:
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    // 获取主类视图:
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // 重用view:
        View view = convertView;
        // A recycled header is assumed to carry a GroupViewHolder tag, which holds because this
        // method is the only place that builds header views.
        if (convertView == null) {
            // 初始:
            view = LayoutInflater.from(context).inflate(R.layout.adapter_data_common_item_group, null);
            groupHolder = new GroupViewHolder(view);
            view.setTag(groupHolder);
        } else groupHolder = (GroupViewHolder) view.getTag();

        // 重设监听:
        view.setOnClickListener(null);

        // 绑定数据:
        DataViewGroupItem groupItem = groupItems.get(groupPosition);
        groupHolder.groupText.setText(groupItem.name);

        // 仅当设置了带透明度的颜色值(负数)时才应用
        if (groupItem.textColor < 0) {
            // The color is never reset, so a recycled header that got a color keeps it for a later
            // group whose textColor is zero or positive; an opaque color such as 0xFF333333 is
            // negative as an int and is applied.
            groupHolder.groupText.setTextColor(groupItem.textColor);
        }

        return view;
    }

    // 此方法决定是否唯一计算ID.此处OK.
    @Override
    public boolean hasStableIds() {
        // False matches the position-based ids from getGroupId and getChildId.
        return false;
    }

    // 决定字类项目是否可点击
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row can be selected, so taps on any child are delivered.
        return true;
    }

}
