/*
 * Adapts a group-name array and a parallel array of child-name arrays to an expandable list.
 * Groups and children are inflated from the same row layout and cached through view holders stored
 * in each row's tag. A group row shows a down triangle when expanded and a right triangle when
 * collapsed. Ids are the positions themselves.
 */
package app.profit.tree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.company.project.R;

import androidx.core.content.ContextCompat;

public class TreeListAdapter extends BaseExpandableListAdapter {

    /**
     * groupNames[i] heads the children in childNames[i]; both arrays are kept as passed, not
     * copied.
     */
    private String[] groupNames;
    /**
     * Needs at least one row per group, or getChildrenCount throws for the missing group.
     */
    private String[][] childNames;

    private Context context;

    public TreeListAdapter(Context context, String[] groups, String[][] childs) {
        this.context = context;
        this.groupNames = groups;
        this.childNames = childs;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childNames[groupPosition][childPosition];
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids equal positions, so they are stable only while the arrays passed in do not change.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            // Inflates with the parent's context and without attaching, letting the list attach
            // the row; the holder saved in the tag spares later findViewById calls.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tree_list_has_child, parent, false);
            holder = new ChildViewHolder();

            holder.nameView = (TextView) convertView.findViewById(R.id.tvName);

            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // The text is set on every call because a recycled row may still hold another child's
        // name.
        holder.nameView.setText(childNames[groupPosition][childPosition]);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childNames[groupPosition].length;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupNames[groupPosition];
    }

    @Override
    public int getGroupCount() {
        return groupNames.length;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            // The group row reuses the child row layout and also looks up its icon view.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tree_list_has_child, parent, false);
            holder = new GroupViewHolder();

            holder.nameView = (TextView) convertView.findViewById(R.id.tvName);
            holder.iconView = (ImageView) convertView.findViewById(R.id.ivIcon);

            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        holder.nameView.setText(groupNames[groupPosition]);
        // The icon is reset on each bind, since a recycled row may come from a group in the other
        // state.
        if (isExpanded) {
            holder.iconView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_traingle_down));
        } else {
            holder.iconView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_traingle_right));
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Returning true lets the list keep expansion state by id across data-set changes.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public static class GroupViewHolder {
        public TextView nameView;
        public ImageView iconView;
    }

    public static class ChildViewHolder {
        public TextView nameView;
    }
}
