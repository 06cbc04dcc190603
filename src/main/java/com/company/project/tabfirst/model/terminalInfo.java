/*
 * Holds one terminal's device number and activation status for a selection list item.
 */
package com.company.project.tabfirst.model;

/**
 * Description:选择终端item内部信息
 */

public class terminalInfo {
    public String deviceNum;
    public String deviceStatus;//終端狀態：1-激活，0-未激活
}
