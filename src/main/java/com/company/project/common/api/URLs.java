/*
 * Base URLs for the admin, user and pay servers, held in mutable static fields that code may
 * reassign.
 */
package com.company.project.common.api;

public class URLs {

    //管理平台接口

    public static String ServerUrl_admin = "https://server.example/";


    //pos服务端
    public static String ServerUrl_user = "https://server.example/";
    //pay服务端
    public static String ServerUrl_pay = "https://server.example";
}
