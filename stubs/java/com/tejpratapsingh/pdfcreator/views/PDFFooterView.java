// Stand-in for the PDF creator library (com.tejpratapsingh.pdfcreator), which is not served:
// the views at the foot of each page, one under another.
package com.tejpratapsingh.pdfcreator.views;

import android.content.Context;

import com.tejpratapsingh.pdfcreator.views.basic.PDFView;

public class PDFFooterView extends PDFView {

    public PDFFooterView(Context context) {
        super(PDFHeaderView.vertical(context));
    }
}
