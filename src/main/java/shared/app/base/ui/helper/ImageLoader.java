package shared.app.base.ui.helper;

import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

/**
 * Loads images into views; an empty url shows the placeholder.
 */
public class ImageLoader {

    /**
     * circle crops the image to a circle, as for avatars.
     */
    public static void load(String url, int placeholder, boolean circle, ImageView view) {
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(placeholder);
            return;
        }
        RequestCreator request = Picasso.get().load(url).placeholder(placeholder).error(placeholder);
        if (circle) {
            request.transform(new CropCircleTransformation());
        }
        request.into(view);
    }
}
