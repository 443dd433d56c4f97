/* Stand-in for the Aria downloader (not served by Maven Central): base of the listener proxies that
 * Aria's annotation processor generates (<Class>$$DownloadListenerProxy); receives a task's events. */
package com.arialyy.aria.core.scheduler;

public abstract class AptNormalTaskListener<TASK> {
    public abstract void setListener(Object obj);

    /**
     * Real Aria also reports start, stop and cancel.
     */
    public void onTaskRunning(TASK task) {
    }

    public void onTaskComplete(TASK task) {
    }

    public void onTaskFail(TASK task, Exception e) {
    }
}
