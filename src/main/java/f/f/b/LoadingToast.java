/*
 * One shared instance whose show posts a fixed short toast through ToastUtils, so it needs no
 * Context of its own.
 */
package f.f.b;

import lib.base.ui.util.ToastUtils;

/**
 * Tells the user that their profile is being fetched again.
 */
public class LoadingToast {

    private static final LoadingToast INSTANCE = new LoadingToast();

    public static LoadingToast getInstance() {
        return INSTANCE;
    }

    public void show() {
        ToastUtils.show("加载中…");
    }
}
