/*
 * Stand-in for the Qiyu customer-service SDK (Unicorn), which no registry serves and which is a
 * remote service: logging out of it, or clearing its cached account, has nothing to end here.
 */
package com.qiyukf.unicorn.api;

public class Unicorn {

    public static void logout() {
    }

    public static void clearCache() {
    }
}
