package lib.refresh.view.widget.api;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A pull-to-refresh container that also loads more at its end, under the names its screens use.
 */
public class RefreshContainer extends SmartRefreshLayout {

    public interface Listener {
        void on(RefreshContainer container);
    }

    public RefreshContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshListener(Listener listener) {
        setOnRefreshListener(layout -> listener.on(this));
    }

    public void setLoadMoreListener(Listener listener) {
        setOnLoadMoreListener(layout -> listener.on(this));
    }

    public void setLoadMoreEnabled(boolean enabled) {
        setEnableLoadMore(enabled);
    }

    public void stopRefresh() {
        finishRefresh();
    }

    public void stopLoadMore() {
        finishLoadMore();
    }
}
