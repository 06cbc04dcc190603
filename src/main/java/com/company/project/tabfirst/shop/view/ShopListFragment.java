/*
 * Shows one page of shops in a ListView. newInstance records a type in the arguments, and
 * onCreateView inflates the layout and binds listView. onActivityCreated then creates the
 * presenter and adapter, attaches the adapter and starts loading. The loaded list reaches the
 * adapter only through the success callback.
 */
package com.company.project.tabfirst.shop.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.common.api.callback.IBaseCallback2;
import com.company.project.tabfirst.shop.model.ShopModel;
import com.company.project.R;

import app.base.ui.AuthGuardFragment;
import app.wallet.client.tabfirst.shop.ui.adapter.ShopListAdapter;
import app.shop.presenter.ShopPresenter;

import java.util.List;

public class ShopListFragment extends AuthGuardFragment {

    @BindView(R.id.listView) public ListView listView;


    private ShopListAdapter adapter;
    private ShopPresenter presenter;

    /**
     * Stores the page type under the "type" key in the arguments bundle, which survives fragment
     * re-creation.
     */
    public static ShopListFragment newInstance(int type) {
        ShopListFragment f = new ShopListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        f.setArguments(args);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // rootView and context are inherited fields. The view is inflated without a parent, and
        // the binding must run before onActivityCreated touches listView.
        rootView = inflater.inflate(com.company.project.R.layout.fragment_shopinfo_list, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so listView is already bound when the adapter is attached.
        presenter = new ShopPresenter(context);
        adapter = new ShopListAdapter(context);
        listView.setAdapter(adapter);

        loadShops();

    }

    private void loadShops() {
        // The request always passes 1 as its first argument, and only onSucceed is overridden
        // here.
        presenter.loadShops(1, new IBaseCallback2<List<ShopModel>>() {
            @Override
            public void onSucceed(List<ShopModel> result) {
                // The adapter receives the result as given; nothing here checks it for null or
                // empty.
                adapter.setData(result);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
