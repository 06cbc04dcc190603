/*
 * Holds one order's detail and its terminal list; getShowDeviceStatusList turns each terminal into
 * a DataViewItem labelled with its serial number and paired with its device status.
 */
package com.company.project.tabfirst.model;

import com.company.project.common.model.DataViewItem;

import java.util.ArrayList;
import java.util.List;

public class OrderDetail {

    public String id;
    public String createTime;//下单时间
    public String productNums;
    public String productTotalMoney;
    public String payWay;
    public String consignee;//收货人
    public String consigneePhone;
    public String consigneeAddress;
    public String orderStatus;
    public String payConfirmTime;
    public String deliveryTime;//发货时间
    public String productId;
    public String productType;
    public String reachStandardNums;
    public String rebateValidEndTime;

    public List<terminalInfo> terminalInfoList;//终端详细信息

    public List<DataViewItem> getShowDeviceStatusList() {
        // Null and empty lists both yield a new empty list, so callers never receive null.
        if(terminalInfoList==null||terminalInfoList.isEmpty()){
            return new ArrayList<>();
        }
        if(terminalInfoList.size()>0) {
            List<DataViewItem> mDataList=new ArrayList<DataViewItem>();
            for (int i=0;i<terminalInfoList.size();i++){
                // Entries keep the terminal list's order; a null deviceNum appears as the text
                // null after the label.
                mDataList.add(new DataViewItem("序列号：" + terminalInfoList.get(i).deviceNum,
                        terminalInfoList.get(i).deviceStatus));
            }
            return mDataList;
        }else {
            return new ArrayList<>();
        }
    }
}
