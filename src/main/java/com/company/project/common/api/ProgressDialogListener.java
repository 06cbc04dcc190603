/*
 * Single callback to run when a progress display is cancelled.
 */
package com.company.project.common.api;

public interface ProgressDialogListener {

    void onCancelProgress();
}
