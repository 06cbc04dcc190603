/*
 * Serializable order record whose createTime holds a millisecond timestamp as text. It is shown on
 * demand as yyyy-MM-dd HH:mm:ss.
 */
package app.pos.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 消费记录
 */
public class OrderRecord implements Serializable {
	public String orderNo;
	public String shopName;
	public String address;
	public String amount;
	public String payType;
	public String remark;
	public String goodsName;
	public int status;
	public String createTime;

	/**
	 * 账单时间（毫秒时间戳转换）
	 */
	private String formatTime(long strtime) {

		// A new formatter is built on each call, using the device's default locale and time zone.
		// Any exception while formatting leaves the result empty.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		String time = "";

		try {

			time = sdf.format(new Date(strtime));

		} catch (Exception e) {

		}

		return time;

	}

	public String getFormattedCreateTime() {
        // A null or empty createTime gives an empty string. parseLong runs outside formatTime's
        // try, so text that is not a number throws NumberFormatException to the caller.
        if (!TextUtils.isEmpty(createTime)) {
            return formatTime(Long.parseLong(createTime));
        }
        return "";
    }
}
