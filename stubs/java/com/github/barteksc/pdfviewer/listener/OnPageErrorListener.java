/* Stand-in for AndroidPdfViewer (com.github.barteksc, not served by Maven Central): told when a page cannot be drawn. */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
