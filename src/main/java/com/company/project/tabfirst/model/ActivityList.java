/*
 * Carries one activity entry as serializable strings: state, id, title, link, two picture fields
 * and a picture type.
 */
package com.company.project.tabfirst.model;

import java.io.Serializable;

public class ActivityList implements Serializable {

    public String activityState;
    public String id;
    public String title;
    public String linkUrl;
    public String bigPicture;
    public String smallGraph;
    public String pictureType;

}
