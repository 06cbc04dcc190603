package app.core.base.common.upload;

import java.io.Serializable;

/**
 * The server's answer to a file upload.
 */
public class UploadResult implements Serializable {
}
