/*
 * Shows an ItemMaskLayout overlay on top of a FrameLayout and plays a ripple and button animation
 * each time it is shown. The overlay is built once in the constructor, and show moves it to the
 * given parent. A tap or long press on the overlay, or a tap on the find-same button, removes it
 * through dismiss. The button also reports to the single listener field, which setMaskListener and
 * setListener both overwrite.
 */
package app.ripple;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.company.project.common.view.ItemMaskLayout;
import com.company.project.common.view.RippleLayout;
import com.company.project.R;

public class ItemMaskController {
    private ItemMaskListener listener;
    private FrameLayout parentLayout;
    private ItemMaskLayout maskLayout;
    private AnimatorSet animatorSet;

    public ItemMaskController(final Context context) {
        maskLayout = new ItemMaskLayout(context);
        TextView findSameBtn = (TextView) maskLayout.findViewById(R.id.btn_find_same);

        animatorSet = new AnimatorSet();
        ObjectAnimator radiusAnimator = ((RippleLayout) maskLayout.findViewById(R.id.mask_bg)).getRadiusAnimator();
        int shiftX = dpToPx(context, 55);
        int shiftY = dpToPx(context, 45);
        // Second phase: moves the button from -shiftX back to -shiftY, which at density 2.0 is
        // from -110 px to -90 px.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(findSameBtn, "translationX", -shiftX, -shiftY);
        // First phase: the RippleLayout radius grows while the button slides from 0 to -shiftX.
        // The next line queues the second phase to run after the radius animation.
        animatorSet.play(radiusAnimator).with(ObjectAnimator.ofFloat(findSameBtn, "translationX", 0, -shiftX));
        animatorSet.play(radiusAnimator).before(translationX);
        AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
        animatorSet.setInterpolator(interpolator);
        // AnimatorSet passes this duration to each child, so each phase takes 200 ms and the whole
        // set takes about 400 ms.
        animatorSet.setDuration(200);

        maskLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        maskLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                dismiss();
                return true;
            }
        });
        findSameBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, a tap on the button neither dismisses the overlay nor does
                // anything else.
                if (listener != null) {
                    dismiss();
                    listener.onFindSameClicked();
                }
            }
        });
    }

    private int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 55 dp at density 1.5 gives 82.5 + 0.5 = 83 px.
        return (int) (dp * scale + 0.5f);
    }

    public void setMaskListener(ItemMaskListener listener) {
        this.listener = listener;
    }

    public void dismiss() {
        if (parentLayout != null) {
            parentLayout.removeView(maskLayout);
        }
    }

    public void setListener(ItemMaskListener listener) {
        this.listener = listener;
    }

    public synchronized void show(FrameLayout parent) {
        // A view can have only one parent, so the overlay is detached from the previous one first,
        // since addView would throw otherwise. Calling show again restarts the animation.
        if (parentLayout != null) {
            parentLayout.removeView(maskLayout);
        }
        parentLayout = parent;
        parentLayout.addView(maskLayout);
        animatorSet.start();

    }

    public interface ItemMaskListener {
        void onMaskDismissed();
        void onFindSameClicked();
    }
}
