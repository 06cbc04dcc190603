/*
 * Shows a list of CommonDataBean values in a popup of caller-given width and closes it when a row
 * is tapped. The constructor builds the content view in initViews, then measures it and hands it
 * to the base window with wrap-content height and a transparent background. A tap first dismisses
 * the popup and then forwards the same position to the caller's listener, so the caller maps the
 * position back into the list it passed in.
 */
package app.exchange.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import lib.base.ui.popup.BasePopupWindow;

import com.company.project.tabfirst.model.body.CommonDataBean;
import com.company.project.R;

import java.util.List;

public class ExchangeRecordPopup extends BasePopupWindow {

    private ListView listView;
    private View popupView;

    private List<CommonDataBean> items;

    private AdapterView.OnItemClickListener itemClickListener;


    public ExchangeRecordPopup(Context context, List<CommonDataBean> items, int width, AdapterView.OnItemClickListener itemClickListener) {
        super(context);
        // context is a base-class field that initViews and the adapter both read, so it is set
        // before initViews runs, and popupView exists only after that call.
        this.context = context;
        this.items = items;
        this.itemClickListener = itemClickListener;

        initViews();

        /*** 设置背景 */
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        setPopupView(popupView, width, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        setBackgroundDrawable(new ColorDrawable(0x0));
    }

    private void initViews() {


        // 初始化布局

        popupView = LayoutInflater.from(context).inflate(R.layout.popwindow_exchange_record,null);

        listView = (ListView) popupView.findViewById(R.id.listview);



        // 设置数据
        listView.setAdapter(new ExchangeRecordAdapter());
        // 设置监听
        listView.setOnItemClickListener((parent, view, position, id) -> onItemSelected(parent,view,position,id));
    }

    private void onItemSelected(AdapterView a,View v,int position,long id){

        dismiss();
        if (itemClickListener != null) {
            itemClickListener.onItemClick(a, v, position, id);
        }
    }

    @Override
    public int getPopupHeight() {
        return -1;
    }

    public class ExchangeRecordAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return items== null?0:items.size();
        }

        @Override
        public Object getItem(int i) {
            // getItem and getItemId return placeholders, so listeners cannot rely on
            // getItemAtPosition or the id to find the chosen entry.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View popupView = LayoutInflater.from(context).inflate(R.layout.item_pop,null);
            TextView tvContent = popupView.findViewById(R.id.tv_content);
            View line = popupView.findViewById(R.id.line);
            tvContent.setText(items.get(i).getValue());

            // The divider is hidden only on the last row: with three items, row 2 hides it and
            // rows 0 and 1 show it.
            if(i == items.size() -1){
                line.setVisibility(View.INVISIBLE);
            }else{
                line.setVisibility(View.VISIBLE);
            }


            return popupView ;
        }
    }
}
