/*
 * Serializable record of one cash account change; every field is a string.
 */
package app.pos.model;

import java.io.Serializable;

/** 现金账变记录 */
public class CashRecord implements Serializable {
	public String title;
	public String amount;
	public String createTime;
	public String status;
	public String remark;
}
