/* Stand-in for AndroidPdfViewer (com.github.barteksc, not served by Maven Central): told when a PDF cannot be opened. */
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
