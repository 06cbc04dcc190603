/*
 * Shows a grid of image paths followed by an add cell, loading each image with Glide. getCount
 * adds the add cell while below maxCount, and getView picks an image, add or hidden cell by
 * position. The delete button removes the file from disk and the same index from both path lists.
 * Both lists are held by reference, so these removals change the caller's lists; updateData swaps
 * in new lists and refreshes the grid.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.company.project.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;

import java.io.File;
import java.util.List;

public class PhotoGridAdapter extends BaseAdapter {

    private List<String> imagePaths;

    private List<String> thumbPaths;

    private LayoutInflater inflater;

    private Context context;

    /**
     * Upper limit on cells, 9 by default; setMaxCount does not refresh the grid, so the new limit
     * shows on the next redraw.
     */
    private int maxCount = 9;

    public class PhotoViewHolder {
        public final View itemView;
        public final ImageView image;
        public final Button deleteButton;

        public PhotoViewHolder(View itemView) {
            this.image = (ImageView) itemView.findViewById(R.id.iv_image);
            this.deleteButton = (Button) itemView.findViewById(R.id.bt_del);
            this.itemView = itemView;
        }
    }

    public PhotoGridAdapter(List<String> imagePaths, List<String> thumbPaths, Context context) {
        this.imagePaths = imagePaths;
        this.thumbPaths = thumbPaths;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void updateData(List<String> imagePaths, List<String> thumbPaths) {
        this.imagePaths = imagePaths;
        this.thumbPaths = thumbPaths;
        notifyDataSetChanged();
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    // One extra cell for the add button until the limit is reached.
    @Override
    public int getCount() {
        // With maxCount 9, 3 paths give 4 cells. 8 paths give 9, which meets the limit, so 8 cells
        // are returned and the add cell goes away. A null list gives the single add cell.
        int count = imagePaths == null ? 1 : imagePaths.size() + 1;

        if (count >= maxCount) {
            return imagePaths.size();
        }

        return count;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhotoViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_published_grida, parent, false);
            holder = new PhotoViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (PhotoViewHolder) convertView.getTag();
        }

        // Positions inside the list show the image and a delete button; the file and position are
        // captured now for the click.
        if (imagePaths != null && position < imagePaths.size()) {
            final File file = new File(imagePaths.get(position));

            holder.image.setVisibility(View.VISIBLE);
            Glide.with(context).load(imagePaths.get(position)).priority(Priority.HIGH).into(holder.image);

            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setOnClickListener(view -> deleteItem(file, position, view));
        } else if (position >= maxCount) {
            holder.image.setVisibility(View.INVISIBLE);
            holder.deleteButton.setVisibility(View.INVISIBLE);
        } else {
            // Any other position is the add cell: the placeholder drawable center-cropped, with
            // the delete button GONE so it takes no space.
            holder.image.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.drawable.image_add).priority(Priority.HIGH).centerCrop().into(holder.image);

            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.deleteButton.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Deletes the file only if it exists, then removes the position captured at bind time from
     * both lists and redraws.
     */
    private void deleteItem(File file, int position, View v) {
        if (file.exists()) {
            file.delete();
        }

        // The lists are indexed in step, so thumbPaths must hold an entry at this position or this
        // removal throws.
        imagePaths.remove(position);
        thumbPaths.remove(position);

        notifyDataSetChanged();
    }
}
