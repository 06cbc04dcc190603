/*
 * Success callback that receives one typed value through onSucceed.
 */
package com.company.project.common.api.callback;

public interface IBaseCallback2<T> {
    void onSucceed(T data);
}
