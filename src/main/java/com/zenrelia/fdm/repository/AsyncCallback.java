/*
 * Callback that delivers only a Status and is invoked from the repositories' worker threads.
 */
package com.zenrelia.fdm.repository;

import com.zenrelia.common.Status;

public interface AsyncCallback {
    void onPostExecute(Status status);
}
