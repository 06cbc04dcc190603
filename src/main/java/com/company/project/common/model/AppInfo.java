/*
 * Holds app update details: download URL, new version, force-update flag and description.
 */
package com.company.project.common.model;

public class AppInfo {

    public String downUrl;
    public String newVersion;
    public String forceUpdate;
    public String updateDescription;

    public AppInfo(){
    }
}
