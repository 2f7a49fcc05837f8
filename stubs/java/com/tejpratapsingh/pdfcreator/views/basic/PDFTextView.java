// Stand-in for the PDF creator library (com.tejpratapsingh.pdfcreator), which is not served:
// a text of a PDF page, in one of the library's sizes (in PDF points).
package com.tejpratapsingh.pdfcreator.views.basic;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PDFTextView extends PDFView {

    public enum PDF_TEXT_SIZE {
        H3(14), P(10), SMALL(8);

        public final float points;

        PDF_TEXT_SIZE(float points) {
            this.points = points;
        }
    }

    private final PDF_TEXT_SIZE textSize;

    public PDFTextView(Context context, PDF_TEXT_SIZE textSize) {
        super(new TextView(context));
        this.textSize = textSize;
        getView().setTextSize(TypedValue.COMPLEX_UNIT_PT, textSize.points);
        setLayout(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public TextView getView() {
        return (TextView) super.getView();
    }

    public PDF_TEXT_SIZE getTextSize() {
        return textSize;
    }

    public PDFTextView setText(CharSequence text) {
        getView().setText(text);
        return this;
    }

    /**
     * The typeface only reaches the TextView; this stub's pages always use Helvetica, unlike the
     * library, which draws the view with this typeface.
     */
    public PDFTextView setTextTypeface(Typeface typeface) {
        getView().setTypeface(typeface);
        return this;
    }
}
