/*
 * PopupWindow base that a subclass sets up through initContentView or setPopupView, which fix the
 * size, focus, outside touch and a transparent background, and take the animation from
 * getWindowStyle or else getPopupStyle. showAsDropDown dims the hosting Activity's window to 0.6
 * and dismiss restores it to 1. Only the one-argument showAsDropDown dims; other show methods
 * leave the screen as it is.
 */
package lib.base.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Popup window base: subclasses hand in their content view; the screen behind is dimmed while it
 * shows, and a tap outside closes it.
 */
public abstract class BasePopupWindow extends PopupWindow {

    /**
     * Both fields hold the same Context; setBackgroundAlpha reads mContext.
     */
    protected Context mContext;
    protected Context context;

    public BasePopupWindow(Context context) {
        super(context);
        this.mContext = context;
        this.context = context;
    }

    /** The window's animation style, or 0 for none. */
    public int getWindowStyle() {
        return 0;
    }

    /** The same, under the name some popups give it. */
    public int getPopupStyle() {
        return 0;
    }

    /** The height a popup asks for; by default as high as its content. */
    public int getPopupHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /** Shows the view across the full width, as high as it needs. */
    public void initContentView(View view) {
        setPopupView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public void setPopupView(View view, int width, int height, boolean focusable) {
        setContentView(view);
        setWidth(width);
        setHeight(height);
        setFocusable(focusable);
        // Touches outside the window reach the popup, and with a background set they close it.
        setOutsideTouchable(true);
        // A transparent ColorDrawable rather than no background, because older platforms dismiss a
        // PopupWindow on outside taps and the back key only when it has a background.
        setBackgroundDrawable(new ColorDrawable(0));
        // The window style wins when both are non-zero; when both are 0 the default animation
        // stays.
        if (getWindowStyle() != 0) {
            setAnimationStyle(getWindowStyle());
        } else if (getPopupStyle() != 0) {
            setAnimationStyle(getPopupStyle());
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Dimmed before showing, so the dim appears together with the popup.
        setBackgroundAlpha(0.6f);
        super.showAsDropDown(anchor);
    }

    @Override
    public void dismiss() {
        // Outside taps and the back key also close the popup through dismiss, so the screen is
        // restored on those paths too.
        super.dismiss();
        setBackgroundAlpha(1f);
    }

    /** Dims the screen behind the popup; 1 is not dimmed. */
    public void setBackgroundAlpha(float alpha) {
        // A non-Activity context has no window to change, so nothing happens; otherwise the whole
        // Activity window's alpha is set, fading the screen rather than overlaying it.
        if (mContext instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
            params.alpha = alpha;
            ((Activity) mContext).getWindow().setAttributes(params);
        }
    }
}
