/*
 * Holds a single argId string and has no other state or behavior.
 */
package com.company.project.tabfour.model;

public class DictionaryItem {

    public String argId;

}
