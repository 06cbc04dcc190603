/*
 * Declares a class with no fields or methods, so instances carry nothing.
 */
package com.company.project.tabfirst.model;

public class HomeDataBean {

}
