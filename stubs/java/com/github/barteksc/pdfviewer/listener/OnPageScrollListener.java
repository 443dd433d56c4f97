/* Stand-in for AndroidPdfViewer (com.github.barteksc, not served by Maven Central): told which page is shown. */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageScrollListener {
    void onPageScrolled(int page, float positionOffset);
}
