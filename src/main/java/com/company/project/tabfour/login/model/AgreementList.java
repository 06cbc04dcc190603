/*
 * Serializable holder for a set of agreement page URL strings, kept as public fields with no
 * behavior.
 */
package com.company.project.tabfour.login.model;

import java.io.Serializable;

public class AgreementList  implements Serializable {
    public String billAttentionUrl;
    public String merchantNameUrl;
    public String privateUrl;
    public String registUrl;
    public String enterpriseCertiUrl;
    public String prepayUrl;
    public String bindCardUrl;
}
