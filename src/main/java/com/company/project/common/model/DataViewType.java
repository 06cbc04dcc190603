/*
 * Lists the kinds of row a DataViewItem can render as; each trailing number matches that
 * constant's ordinal.
 */
package com.company.project.common.model;

public enum DataViewType {
    DataViewType_None,      //0
    DataViewType_Avatar,    //1
    DataViewType_Arrow,     //2
    DataViewType_ToggleButton,//3
    DataViewType_ImageView,  //4
    DataViewType_GroupHeader,//5
    DataViewType_Linker,     //6
}
