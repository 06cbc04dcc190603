/*
 * Callback with a typed success value and a payload-free failure signal.
 */
package com.company.project.common.api.callback;

public interface IBaseCallback3<T> {
    void onSucceed(T data);
    void onFailed();
}
