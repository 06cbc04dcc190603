/*
 * Presenter on CryptoHelper whose one loader answers at once with placeholder shop models, with no
 * request made.
 */
package app.shop.presenter;

import android.content.Context;

import com.company.project.common.api.callback.IBaseCallback2;
import com.company.project.tabfirst.shop.model.ShopModel;

import app.base.ui.CryptoHelper;

import java.util.ArrayList;
import java.util.List;

public class ShopPresenter extends CryptoHelper {

    public ShopPresenter(Context context) {
        super(context);
    }


    /**
     * Builds three default ShopModel entries and passes them to listener.onSucceed before
     * returning; page is not read, and listener must be non-null.
     */
    public void loadShops(int page, final IBaseCallback2<List<ShopModel>> listener) {
        List<ShopModel> shops = new ArrayList<>();
        shops.add(new ShopModel());
        shops.add(new ShopModel());
        shops.add(new ShopModel());
        listener.onSucceed(shops);
    }
}
