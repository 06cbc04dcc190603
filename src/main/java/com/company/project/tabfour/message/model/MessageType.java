/*
 * Serializable pair of an int message type code and its display name.
 */
package com.company.project.tabfour.message.model;

import java.io.Serializable;

public class MessageType implements Serializable {
    public int type;//消息类型
    public String name;//消息类型名
}
