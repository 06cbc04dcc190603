/*
 * Reads a whole asset into memory, decodes it as UTF-8 and parses it as one JSON object; every
 * read or parse failure becomes null.
 */
package lib.app.base.common.helper;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads a JSON file that ships in the app's assets.
 */
public class AssetJsonUtils {

    /** The file's JSON object, or null when it can't be read or parsed. */
    public static JSONObject loadJson(Context context, String assetName) {
        // try-with-resources closes the stream on every path; a missing asset throws IOException
        // here and the method returns null.
        try (InputStream in = context.getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies in 4096-byte chunks until read returns -1 at the end of the asset.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // A top-level JSON array, rather than an object, throws JSONException and also gives
            // null.
            return new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            return null;
        }
    }
}
