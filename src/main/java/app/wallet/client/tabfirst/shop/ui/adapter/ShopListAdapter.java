/*
 * List adapter for shop models built on BaseListAdapter. It reuses row views through a holder
 * stored as the view tag, which ButterKnife binds to the row, and it uses the inherited context
 * field set in the constructor.
 */
package app.wallet.client.tabfirst.shop.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.company.project.tabfirst.shop.model.ShopModel;
import com.company.project.R;

import lib.common.view.adapter.BaseListAdapter;

public class ShopListAdapter extends BaseListAdapter<ShopModel> {

    public ShopListAdapter(Context context) {
        this.context = context;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShopItemHolder holder;
        // A new row and holder are made only when no recycled view is offered. Recycled rows reuse
        // the tag, so every row passed back here must have come from this method.
        if (convertView == null) {
            // Inflated without a parent, so no parent layout params are applied to the row root.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.adapter_shoplist_item, null);
            holder = new ShopItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ShopItemHolder) convertView.getTag();
        }
        holder.bind(getItem(position));
        return convertView;
    }


    public class ShopItemHolder {
        public ShopItemHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bind(ShopModel item) {
        }
    }
}
