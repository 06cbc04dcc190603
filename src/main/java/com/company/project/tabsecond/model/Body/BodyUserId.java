/*
 * Request body that carries a single user id, which fastjson writes under the key userId.
 */
package com.company.project.tabsecond.model.Body;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 人员
 */
public class BodyUserId {

    public BodyUserId(String userId) {
        this.userId = userId;
    }

    @JSONField(name = "userId")
    public String userId;


}
