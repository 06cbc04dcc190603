package f.f.b;

import lib.base.ui.util.ToastUtils;

/**
 * Tells the user that their profile is being fetched again.
 */
public class o_2 {

    private static final o_2 INSTANCE = new o_2();

    public static o_2 d() {
        return INSTANCE;
    }

    public void f() {
        ToastUtils.show("加载中…");
    }
}
