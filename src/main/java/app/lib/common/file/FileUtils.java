/*
 * Resolves a name against the app's private files folder; nothing is created on disk.
 */
package app.lib.common.file;

import android.content.Context;

import java.io.File;

/**
 * Files the app keeps for itself.
 */
public class FileUtils {

    /** A file of the given name in the app's own files folder. */
    public static File getFile(Context context, String name) {
        return new File(context.getFilesDir(), name);
    }
}
