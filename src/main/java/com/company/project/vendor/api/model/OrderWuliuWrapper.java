package com.company.project.vendor.api.model;

/**
 * Logistics reply, parsed without the HttpResult envelope; no member is read.
 */
public class OrderWuliuWrapper {
}
