package com.company.project.vendor.api.model;

/**
 * Bank card check reply, parsed without the HttpResult envelope; no member is read.
 */
public class CheckBankCardWrapper {
}
