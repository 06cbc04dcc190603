/*
 * Backs a grid with UnionClass items held by BaseListAdapter, and setList simply delegates to
 * setData. Each cell reuses a ViewHolder kept in its view's tag. bind fills in the cover, the
 * title and the type tag, and hides the tag when the type is unknown.
 */
package com.company.project.tabfirst.union.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.company.project.R;
import com.company.project.tabfirst.union.model.UnionClass;

import shared.app.base.ui.helper.ImageLoader;
import lib.common.view.adapter.BaseListAdapter;

import java.util.List;

/**
 * The learning centre's grid: each cell shows a resource's cover, an "文章" or "视频" tag by its
 * resourcesType ("01" or "02"), and its title. MyUnionFragment opens the tapped item.
 */
public class MyUnionAdapter extends BaseListAdapter<UnionClass> {

    public MyUnionAdapter(Context context) {
        super(context);
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made to it show only after a notify.
     */
    public List<UnionClass> getList() {
        return list;
    }

    /** Replaces the items; null clears them. */
    public void setList(List<UnionClass> list) {
        setData(list);
    }

    /** The item at a position, or null outside the list (the fragment checks for null). */
    @Override
    public UnionClass getItem(int position) {
        // Example: for a list of 3 items, positions 0 to 2 return an item, while 3 or -1 return
        // null.
        return position >= 0 && position < list.size() ? list.get(position) : null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell gets a holder in its tag, and a reused cell takes its holder back, so
        // findViewById runs only once per cell view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_my_union_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null item makes bind return early, so a reused cell keeps showing its old content.
        holder.bind(getItem(position));
        return convertView;
    }

    public class ViewHolder {
        public ImageView ivCover;
        public TextView tvType;
        public TextView tvTitle;

        public ViewHolder(View view) {
            ivCover = view.findViewById(R.id.ivCover);
            tvType = view.findViewById(R.id.tvType);
            tvTitle = view.findViewById(R.id.tvTitle);
        }

        public void bind(UnionClass item) {
            if (item == null) {
                return;
            }
            ImageLoader.load(item.smallGraph, R.mipmap.goods_placeholder, ivCover);
            // A null title is shown as empty text.
            tvTitle.setText(item.title == null ? "" : item.title);
            // The same codes the fragment opens by: "01" an article page, "02" a video.
            if ("01".equals(item.resourcesType)) {
                tvType.setText("文章");
                tvType.setVisibility(View.VISIBLE);
            } else if ("02".equals(item.resourcesType)) {
                tvType.setText("视频");
                tvType.setVisibility(View.VISIBLE);
            } else {
                // Any other code, null included, hides the tag; without this, a reused cell would
                // keep its last tag.
                tvType.setVisibility(View.GONE);
            }
        }
    }
}
