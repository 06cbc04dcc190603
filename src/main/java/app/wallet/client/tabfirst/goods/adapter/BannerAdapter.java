/*
 * RecyclerView adapter that shows banner images loaded by Picasso with rounded corners and reports
 * clicks by position to an optional listener. Each view holder resizes its image view when it is
 * created, to half the screen width less a margin at a fixed 345:180 ratio. It reads the adapter's
 * context to do this, so the context must be set in the adapter's constructor before any holder is
 * made.
 */
package app.wallet.client.tabfirst.goods.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.company.project.tabfirst.model.Banner;
import com.company.project.R;

import com.squareup.picasso.Picasso;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import java.util.List;

public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerViewHolder> {

    private Context context;

    private List<Banner> banners;

    private OnBannerClickListener listener;

    /**
     * This is an inner, non-static class because its constructor reads the enclosing adapter's
     * context field.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView = null;

        public BannerViewHolder(View itemView) {
            super(itemView);

            if (itemView != null) {

                imageView = (ImageView) itemView.findViewById(R.id.ivActivity);

                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics dm = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(dm);
                // Width is half of the screen width less dp_20. For example, a 1080 px screen with
                // dp_20 at 40 px gives (1080-40)/2 = 520 px. Height is then 520*180/345 = 271 px
                // after integer division, and multiplying first keeps that precision.
                int imageWidth = (dm.widthPixels - (int) context.getResources().getDimension(R.dimen.dp_20)) / 2;
                ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                lp.width = imageWidth;
                lp.height = (imageWidth * 180) / 345;
                imageView.setLayoutParams(lp);

            }
        }

        public ImageView getImageView() {
            return imageView;
        }
    }

    public BannerAdapter(Context context, List<Banner> banners, OnBannerClickListener listener) {
        this.context = context;
        this.banners = banners;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull BannerViewHolder holder, final int position) {
        // A null list yields zero items in getItemCount, and null entries are skipped without
        // loading an image.
        if (banners != null) {
            Banner banner = banners.get(position);
            if (banner != null) {


                // Loads pic_detail into the holder's image view with a 10 px corner radius, no
                // margin, on all four corners.
                Picasso.get()
                        .load(banner.pic_detail)
                        .transform(new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL))
                        .into(holder.getImageView());

                // A new click listener is attached on every bind. It reports the position captured
                // at bind time and ignores clicks when no listener was given.
                holder.getImageView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onBannerClick(position);
                        }
                    }
                });

            }
        }
    }

    @NonNull
    @Override
    public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_activity_recycle_view_data_item, parent, false);
        BannerViewHolder viewHolder = new BannerViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return banners != null ? banners.size() : 0;
    }

    public interface OnBannerClickListener {
        void onBannerClick(int position);
    }
}
