/*
 * Fills grid cells with Pos items, using the same item layout and view reuse flow as the goods
 * adapter. A view is inflated and given a tagged ViewHolder only when none is recycled. Every call
 * then binds the item at the position. Each cell shows the image, the code name and a price range.
 */
package com.company.project.tabfirst.pos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.R;
import com.company.project.tabfirst.model.Pos;

import shared.app.base.ui.helper.ImageLoader;
import lib.common.view.adapter.BaseListAdapter;

public class PosHomeAdapter extends BaseListAdapter<Pos> {

  public PosHomeAdapter(Context context) {
    this.context = context;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(R.layout.adapter_pos_home_grid_item, null);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      // Works only for views this adapter created, because only those carry a ViewHolder tag.
      holder = (ViewHolder) convertView.getTag();
    }
    holder.bind(getItem(position));
    return convertView;
  }

  /**
   * --------------- Holder ---------------
   **/

  public class ViewHolder {
    @BindView(R.id.ivIcon)
    public ImageView ivIcon;
    @BindView(com.company.project.R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;

    public ViewHolder(View view) {
      // ButterKnife looks up ivIcon, tvName and tvPrice in the inflated row through
      // PosHomeAdapter$ViewHolder_ViewBinding.
      ButterKnife.bind(this, view);
    }

    public void bind(Pos item) {
      ImageLoader.load(item.imgPath, R.mipmap.goods_placeholder, ivIcon);
      tvName.setText(item.codeName);
      // The two prices are joined as they are, with no number formatting: a minPrice of 10 and a
      // maxPrice of 20 give ¥10~20.
      tvPrice.setText("¥" + item.minPrice + "~" + item.maxPrice);
    }
  }
}
