/*
 * Shows a category's details as a two-column table built from the text of a JSON object.
 * newInstance keeps the data and listener in static fields and leaves the arguments bundle empty.
 * As a result, the latest newInstance call decides what any instance displays, and a process
 * restart clears the data. onCreateDialog parses that text and adds one table row per displayable
 * entry. onCreateView only restyles the window once the dialog exists.
 */
package com.pellaro.digitalcatalogue.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.pellaro.dclist.AppProperty;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.network.APIInterface;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public class CategoryInfoDialog extends DialogFragment {

    /**
     * Holds the text of a JSON object. It is shared by all instances and overwritten by each
     * newInstance call.
     */
    private static String mData;
    private static APIInterface mApiInterface;
    // Display Image Options
    private static DisplayImageOptions mDisplayOpns;
    private static dialogOnClickListener myListener;

    public static CategoryInfoDialog newInstance(String data,
           dialogOnClickListener dialogOnClickListener){
        CategoryInfoDialog frag = new CategoryInfoDialog();
        Bundle args = new Bundle();
        // The listener and data go into statics, not into args, so they do not survive the
        // fragment being recreated.
        myListener = dialogOnClickListener;
        mData = data;
        frag.setArguments(args);
        mDisplayOpns = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_error)
                .showImageOnLoading(R.drawable.ic_error)
                .showImageOnFail(R.drawable.ic_error)
                .resetViewBeforeLoading(true)
                .delayBeforeLoading(50)
                .cacheInMemory(true)
                .displayer(new FadeInBitmapDisplayer(1000))
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY)
                .cacheOnDisk(true)
                .build();
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The background is changed only when both a dialog and its window exist.
        if(getDialog() != null && getDialog().getWindow() != null) {
            Objects.requireNonNull(getDialog().getWindow());
            getDialog().getWindow().setBackgroundDrawableResource(R.drawable.curved_background_dialog);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Dialog dialog;
        // Lollipop and newer use the Material light alert theme; older versions fall back to the
        // default dialog theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            dialog = new Dialog(getActivity(), android.R.style.Theme_Material_Light_Dialog_Alert);
        else
            dialog = new Dialog(getActivity());
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Must run before setContentView on the lines below, or the title bar cannot be removed.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        dialog.setContentView(R.layout.dialog_category_info);

        TableLayout table_layout = dialog.findViewById(R.id.table_layout);
        Gson gson = new Gson();
        // Recreated after process death, the data is gone: the dialog closes itself.
        if (mData == null) {
            dismiss();
            return dialog;
        }
        // Assumes mData is the text of a JSON object. Gson keeps the object's key order, so rows
        // appear in the order the keys were written.
        JsonObject jsonObject = gson.fromJson(mData, JsonObject.class);
        Iterator<Map.Entry<String,JsonElement>> iter = jsonObject.entrySet().iterator();

        // Clears the table so it holds only the rows built from the entries below.
        table_layout.removeAllViews();
        while (iter.hasNext()) {
            Map.Entry<String,JsonElement> entry = iter.next();
            String k = entry.getKey();
            // getAsString needs each value to be a JSON primitive; a null, nested object or array
            // value counts as empty.
            String v = entry.getValue().isJsonPrimitive() ? entry.getValue().getAsString() : "";

            // Entries with empty values and the categoryId key (in any case) are skipped. For
            // {"name":"Rings","categoryId":"7","note":""}, only one row, name / Rings, is added.
            if(!v.isEmpty() && !k.equalsIgnoreCase("categoryId")) {

                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                TableRow tableRow = (TableRow) inflater.inflate(R.layout.category_info_item, null, false);
                TextView title_tv = tableRow.findViewById(R.id.title_tv);
                TextView value_tv = tableRow.findViewById(R.id.value_tv);
                Typeface custom_font_heading = Typeface.createFromAsset(getActivity().getAssets(), AppProperty.fontStyle);
                new WebServices().setFont(tableRow);
                value_tv.setText(v);
                // The raw JSON key becomes the row title exactly as written.
                title_tv.setText(k);
                table_layout.addView(tableRow);
            }

        }

        return dialog;
    }
    public interface dialogOnClickListener{
        void onCancel();
    }

}
