/*
 * Carries the old and new password strings. The constructor sets both, and fastjson serializes
 * them under the keys "oldPassword" and "newPassword".
 */
package com.company.project.tabfour.model.body;

import com.alibaba.fastjson.annotation.JSONField;

public class BodyUpdatePassword {

    @JSONField(name = "oldPassword")
    public String oldPassword;
    @JSONField(name = "newPassword")
    public String newPassword;

    public BodyUpdatePassword(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
