/*
 * Gives a file in the app's private files folder and creates its parent folders first.
 */
package app.lib.common.file;

import android.content.Context;

import java.io.File;

/**
 * Files the app keeps for itself, under FileUtils' name for them too.
 */
public class FileHelper extends FileUtils {

    /** The file of the given name in the app's own files folder, its folder made if missing. */
    public static File createFile(Context context, String name) {
        File file = getFile(context, name);
        // A name with slashes puts the file in subfolders, which mkdirs creates; folders that
        // already exist are left as they are.
        file.getParentFile().mkdirs();
        return file;
    }
}
