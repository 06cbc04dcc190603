/*
 * Holds one image as a local path or a remote URL. A non-empty local path wins, so isRemote is
 * true only when localPath is empty and remoteUrl is not.
 */
package com.company.project.common.upload;

import android.text.TextUtils;

/**
 * A picture of a form: a local file still to upload, or one already on the server.
 */
public class ImageData {
    public String localPath;
    public String remoteUrl;

    public boolean isLocal() {
        return !TextUtils.isEmpty(localPath);
    }

    public boolean isRemote() {
        return !isLocal() && !TextUtils.isEmpty(remoteUrl);
    }
}
