/*
 * Popup that lets the user pick one pay-type code from three buttons. Each click stores that
 * button's code, marks only that button as selected, reports the code to the listener if one is
 * set, and dismisses the popup. The constructor must look up the buttons before its final
 * selectType call, because that call highlights the current type on them.
 */
package app.pos.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.company.project.R;

import lib.base.ui.popup.BasePopupWindow;

public class PayTypePopup extends BasePopupWindow {

    private View contentView;
    private Button btnType1, btnType2, btnType3, btnType4;

    private OnTypeSelectedListener listener;
    /**
     * Holds the code currently shown as selected. It starts as the caller's currentType and
     * changes with each button click.
     */
    private String payType;

    @Override
    public int getWindowStyle() {
        return R.style.dialog;
    }

    public interface OnTypeSelectedListener {
        void onTypeSelected(String code);
    }

    public PayTypePopup(Context context, String currentType, OnTypeSelectedListener listener) {
        super(context);
        // currentType must not be null, because selectType calls equals on it. A code that matches
        // no button leaves every button unselected.
        this.payType = currentType;
        this.listener = listener;

        contentView = LayoutInflater.from(context).inflate(R.layout.popwindow_pos_loop_exchange_choose_type, null);

        initContentView(contentView);

        btnType1 = (Button) contentView.findViewById(R.id.btnPoseType1);
        btnType3 = (Button) contentView.findViewById(R.id.btnPoseType3);
        btnType4 = (Button) contentView.findViewById(R.id.btnPoseType4);

        btnType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = "01";
                selectType(payType);
                // The listener is optional; with no listener, the click only updates the selection
                // and dismisses the popup.
                if (listener != null)
                    listener.onTypeSelected(payType);
                dismiss();
            }
        });

        btnType3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = "05";
                selectType(payType);
                if (listener != null)
                    listener.onTypeSelected(payType);
                dismiss();
            }
        });

        btnType4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = "04";
                selectType(payType);
                if (listener != null)
                    listener.onTypeSelected(payType);
                dismiss();
            }
        });

        // Initial Selection
        selectType(payType);
    }

    /**
     * All three buttons are cleared first so that at most one stays selected. For example, "05"
     * marks only btnType3, and "01" marks only btnType1.
     */
    private void selectType(String type) {
        // Reset
        btnType1.setSelected(false);
        btnType3.setSelected(false);
        btnType4.setSelected(false);

        if (type.equals("01"))
            btnType1.setSelected(true);
        else if (type.equals("05"))
            btnType3.setSelected(true);
        else if (type.equals("04"))
            btnType4.setSelected(true);
    }

}
