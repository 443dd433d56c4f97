/* Stand-in for AndroidPdfViewer (com.github.barteksc, not served by Maven Central): told the page count once a PDF is open. */
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
