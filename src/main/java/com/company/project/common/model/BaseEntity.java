/*
 * Lets code handle any server record that has an id, whatever its other fields.
 */
package com.company.project.common.model;

/**
 * A record that the server names by its id.
 */
public interface BaseEntity {

    String getId();
}
