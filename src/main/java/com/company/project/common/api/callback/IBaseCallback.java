/*
 * Completion callback without payload; onSucceed is its only method.
 */
package com.company.project.common.api.callback;

public interface IBaseCallback {
    void onSucceed();
}
