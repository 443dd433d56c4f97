/* Stand-in for AndroidPdfViewer (com.github.barteksc, not served by Maven Central): a handle that shows
 * which page of how many the PDFView is on. */
package com.github.barteksc.pdfviewer.scroll;

import com.github.barteksc.pdfviewer.PDFView;

public interface ScrollHandle {
    void setupLayout(PDFView pdfView);

    void setPageNum(int pageNum);
}
