/*
 * Its field names match the express and kddh extras that OrderLogisticsActivity reads and passes
 * straight in.
 */
package com.company.project.vendor.api.model.body;

/**
 * Request body of queryOrderWuliu: the carrier and the tracking number.
 */
public class BodyExpressQuery {
    public String express;
    public String kddh;

    public BodyExpressQuery(String express, String kddh) {
        this.express = express;
        this.kddh = kddh;
    }
}
