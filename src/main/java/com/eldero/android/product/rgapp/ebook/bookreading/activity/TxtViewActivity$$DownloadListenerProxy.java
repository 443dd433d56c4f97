/*
 * Relays Aria download-task events to a TxtViewActivity: setListener stores the activity, and the
 * completion, failure and running events call its taskComplete, taskFail and running methods.
 */
package com.eldero.android.product.rgapp.ebook.bookreading.activity;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class TxtViewActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  /**
   * Null until setListener runs, and every callback dereferences it.
   */
  private TxtViewActivity activity ;

  @Override
  public void setListener(Object obj) {
    activity = (TxtViewActivity) obj;
  }

  @Override
  public void onTaskComplete(DownloadTask task) {
    activity.taskComplete(task);
  }

  @Override
  public void onTaskFail(DownloadTask task, Exception e) {
    activity.taskFail(task);
  }

  @Override
  public void onTaskRunning(DownloadTask task) {
    activity.running(task);
  }
}
