// Stand-in for the PDF creator library (com.tejpratapsingh.pdfcreator), which is not served:
// a table of rows of cells; the column widths are the cells' shares (weights) of the row, and a
// table may break between its rows onto the next page.
package com.tejpratapsingh.pdfcreator.views;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tejpratapsingh.pdfcreator.views.basic.PDFTextView;
import com.tejpratapsingh.pdfcreator.views.basic.PDFView;

public class PDFTableView extends PDFView {

    public PDFTableView(Context context, PDFTableRowView headerRow, PDFTableRowView firstRow) {
        super(PDFHeaderView.vertical(context));
        addView(headerRow);
        addView(firstRow);
    }

    public PDFTableView addRow(PDFTableRowView row) {
        addView(row);
        return this;
    }

    /** Gives the n-th cell of every row the n-th width; a cell past the widths keeps its share of 1. */
    public PDFTableView setColumnWidth(int... columnWidth) {
        for (PDFView row : getChildViewList()) {
            for (int i = 0; i < row.getChildViewList().size() && i < columnWidth.length; i++) {
                ((LinearLayout.LayoutParams) row.getChildViewList().get(i).getView().getLayoutParams()).weight = columnWidth[i];
            }
        }
        return this;
    }

    public static class PDFTableRowView extends PDFView {

        public PDFTableRowView(Context context) {
            super(new LinearLayout(context));
        }

        public PDFTableRowView addToRow(PDFTextView cell) {
            cell.setLayout(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            addView(cell);
            return this;
        }
    }
}
