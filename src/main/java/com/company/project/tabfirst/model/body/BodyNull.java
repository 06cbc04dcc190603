package com.company.project.tabfirst.model.body;

/**
 * Empty request body for endpoints that take a body but need no fields.
 */
public class BodyNull {
}
