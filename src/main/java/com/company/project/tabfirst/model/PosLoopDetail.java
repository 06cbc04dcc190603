/*
 * Device entry with id, number and time strings, plus helpers that reformat dates.
 */
package com.company.project.tabfirst.model;

import android.text.TextUtils;

import framework.core.base.util.helper.DateUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PosLoopDetail implements Serializable {

    public String id;
    public String deviceNum;
    public String reachStandardOverdueDate;
    public String circleTime;
    public String hasExchange;

    /**
     * Reparses yyyyMMdd text as yyyy-MM-dd; on ParseException the result stays empty. Formatters
     * are created per call, since SimpleDateFormat is not thread-safe.
     */
    public static String formatDate(String dateStr){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr2 = "";
        try {
            Date date = formatter.parse(dateStr);
            dateStr2 = formatter2.format(date) ;
        } catch (ParseException e ) {
            e.printStackTrace();
        }
        return dateStr2;
    }

    /**
     * Formats the argument, not the circleTime field; null or empty input gives an empty string.
     */
    public String getCircleTime(String time){
        if(!TextUtils.isEmpty(time)){
            return DateUtils.formatTime(time);
        }
        return "";
    }
}
