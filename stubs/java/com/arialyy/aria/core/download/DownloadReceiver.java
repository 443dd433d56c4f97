/* Stand-in for the Aria downloader (not served by Maven Central): the tasks of one listener object;
 * register() finds the object's generated $$DownloadListenerProxy, which is told of each task's events. */
package com.arialyy.aria.core.download;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public class DownloadReceiver {
    private static final java.util.Map<Object, AptNormalTaskListener<DownloadTask>> LISTENERS =
            java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());
    private final Object obj;

    public DownloadReceiver(Object obj) {
        this.obj = obj;
    }

    @SuppressWarnings("unchecked")
    public void register() {
        try {
            Class<?> proxyClass = Class.forName(obj.getClass().getName() + "$$DownloadListenerProxy");
            AptNormalTaskListener<DownloadTask> proxy =
                    (AptNormalTaskListener<DownloadTask>) proxyClass.getDeclaredConstructor().newInstance();
            proxy.setListener(obj);
            LISTENERS.put(obj, proxy);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no download listener proxy for " + obj.getClass().getName(), e);
        }
    }

    public void unRegister() {
        LISTENERS.remove(obj);
    }

    AptNormalTaskListener<DownloadTask> listener() {
        return LISTENERS.get(obj);
    }

    public HttpBuilderTarget load(String url) {
        return new HttpBuilderTarget(this, url);
    }
}
