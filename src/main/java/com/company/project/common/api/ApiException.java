/*
 * Unchecked error that carries a server result code in type alongside its message.
 */
package com.company.project.common.api;

public class ApiException extends RuntimeException {
    public String type;

    public ApiException(String type, String msg) {
        super(msg);
        this.type = type;
    }
}
