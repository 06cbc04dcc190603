/*
 * Feeds an ExpandableListView with two-level income rows, each showing a title, a trans value and
 * a profit value. Groups come from groupList and the children of group i from childList at index
 * i, so both lists must have the same length and order; getChildrenCount and getChild both read
 * childList by group position. Each row view is inflated fresh from one of two layouts, and a
 * group's arrow icon reflects expansion only when that group's own child field is non-empty.
 */
package app.company.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.company.project.tabfirst.model.MyIncomeMonthDetail;
import com.company.project.R;

import java.util.List;

public  class IncomeTreeAdapter extends BaseExpandableListAdapter {

    public List<List<MyIncomeMonthDetail>> childList;
    public List<MyIncomeMonthDetail> groupList;
    private Context context;
    public IncomeTreeAdapter(Context context, List<MyIncomeMonthDetail> groupList, List<List<MyIncomeMonthDetail>> childList){
        this.groupList = groupList;
        this.childList = childList;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are the sum of the two positions, for example group 2, child 1 gives 3.
        return groupPosition + childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // Inflated against parent without attaching it; convertView is not reused, so each call
        // builds a new row.
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tree_list_has_child,parent,false);
        ImageView ivIcon = item.findViewById(R.id.ivIcon);
        TextView name = item.findViewById(R.id.tvName);
        TextView total = item.findViewById(R.id.tvTotal);
        TextView income = item.findViewById(R.id.tvIncome);

        name.setText(groupList.get(groupPosition).title);
        total.setText(groupList.get(groupPosition).trans);
        income.setText(groupList.get(groupPosition).profit);

        // The arrow depends on the group item's own child list rather than on childList, so the
        // two must agree; with no children the icon keeps whatever the layout sets.
        if(groupList.get(groupPosition).child.size() > 0) {
            if (isExpanded) {
                // Down when expanded, right when collapsed; the drawables come from the
                // constructor's context.
                ivIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_traingle_down));

            } else {
                ivIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_traingle_right));
            }
        }
        return item;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tree_list_no_child,parent,false);
        TextView name = item.findViewById(R.id.tvName);
        TextView total = item.findViewById(R.id.tvTotal);
        TextView income = item.findViewById(R.id.tvIncome);

        // No icon is looked up for children; the same three text fields are filled from childList.
        name.setText(childList.get(groupPosition).get(childPosition).title);
        total.setText(childList.get(groupPosition).get(childPosition).trans);
        income.setText(childList.get(groupPosition).get(childPosition).profit);
        return item;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
