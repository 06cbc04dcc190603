/*
 * Declares a Serializable type with no fields, so instances carry no data.
 */
package com.company.project.tabfirst.model;

import java.io.Serializable;

public class CompanyPosTradeDetail implements Serializable {

}
