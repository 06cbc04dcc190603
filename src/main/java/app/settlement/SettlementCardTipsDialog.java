/*
 * A dialog with no title bar that shows the given text and closes when its close icon is tapped.
 */
package app.settlement;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.company.project.R;

public class SettlementCardTipsDialog extends Dialog {

    private Context context;

    private ImageView icon;
    private TextView contentText;

    public SettlementCardTipsDialog(Context context, String content) {
        super(context, R.style.dialog);
        // This has to run before setContentView, because the window rejects feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_change_settlement_card_tips);
        this.context = context;
        // Views are looked up only after setContentView has inflated the layout, and contentText
        // exists only after initView has run.
        initView();
        contentText.setText(content);
    }

    private void initView() {
        this.icon = (ImageView) findViewById(R.id.ivIcon);
        this.contentText = (TextView) findViewById(R.id.tvContent);

        ((ImageView) findViewById(R.id.ivClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
