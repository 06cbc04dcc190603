/*
 * Data holder for the upload response, which UploadApi turns back into JSON keyed by these field
 * names.
 */
package app.core.base.common.upload;

import java.io.Serializable;

/**
 * The server's answer to a file upload: the name it keeps the file under and where it now lives.
 */
public class UploadResult implements Serializable {
    public String url;
    /** The name the server stores the file under. */
    public String name;
}
