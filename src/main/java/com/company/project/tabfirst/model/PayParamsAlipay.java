/*
 * Alipay payment parameters: a code string and an error message.
 */
package com.company.project.tabfirst.model;

import java.io.Serializable;

public class PayParamsAlipay implements Serializable {

    public String errorMsg;
    public String code;
}
