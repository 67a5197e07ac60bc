/*
 * Callback that delivers a typed result with its Status from the repositories' worker threads.
 */
package com.zenrelia.fdm.repository;

import com.zenrelia.common.Status;

public interface AsyncDataCallback<T> {
    void onPostExecute(T data, Status status);
}
