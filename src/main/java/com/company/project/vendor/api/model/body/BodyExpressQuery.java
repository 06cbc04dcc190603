package com.company.project.vendor.api.model.body;

/**
 * Request body of queryOrderWuliu; nothing in the app builds one.
 */
public class BodyExpressQuery {
}
