/*
 * Serializable record of one share entry; every field is kept as a string.
 */
package app.pos.model;

import java.io.Serializable;

/** 分享记录 */
public class ShareRecord implements Serializable {
	public String nickname;
	public String phone;
	public String shareTime;
	public String avatar;
}
