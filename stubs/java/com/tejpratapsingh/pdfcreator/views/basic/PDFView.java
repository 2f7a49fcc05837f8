// Stand-in for the PDF creator library (com.tejpratapsingh.pdfcreator), which is not served:
// the base of its views. Each wraps a real Android view; PDFUtil lays them out on PDF pages.
package com.tejpratapsingh.pdfcreator.views.basic;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class PDFView {

    private final View view;
    private final ArrayList<PDFView> childViewList = new ArrayList<>();

    protected PDFView(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    public List<PDFView> getChildViewList() {
        return childViewList;
    }

    public PDFView addView(PDFView child) {
        childViewList.add(child);
        ((ViewGroup) view).addView(child.getView());
        return this;
    }

    public PDFView setLayout(ViewGroup.LayoutParams layoutParams) {
        view.setLayoutParams(layoutParams);
        return this;
    }
}
