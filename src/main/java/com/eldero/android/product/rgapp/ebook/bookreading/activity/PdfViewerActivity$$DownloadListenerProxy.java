/*
 * Forwards Aria download events to a PdfViewerActivity: setListener stores the target, then
 * completion, failure and progress call taskComplete, taskFail and running, while the exception
 * given to onTaskFail is not passed on.
 */
package com.eldero.android.product.rgapp.ebook.bookreading.activity;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class PdfViewerActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private PdfViewerActivity obj;

  @Override
  public void setListener(Object targetObj) {
    obj = (PdfViewerActivity) targetObj;
  }

  @Override
  public void onTaskComplete(DownloadTask task) {
    obj.taskComplete(task);
  }

  @Override
  public void onTaskFail(DownloadTask task, Exception e) {
    obj.taskFail(task);
  }

  @Override
  public void onTaskRunning(DownloadTask task) {
    obj.running(task);
  }
}
