/*
 * Stand-in for the Qiyu customer-service SDK's consultation source (not served): where a
 * consultation comes from, its title and the service group it goes to.
 */
package com.qiyukf.unicorn.api;

public class ConsultSource {

    public final String uri;
    public final String title;
    public final String custom;
    public long groupId;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
