package app.core.base.common.upload;

import java.io.Serializable;

/**
 * The server's answer to a file upload: where the file now lives.
 */
public class UploadResult implements Serializable {
    public String url;
}
