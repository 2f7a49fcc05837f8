package com.pellaro.digitalcatalogue.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.updated.model.OrderingUnit;

import java.util.List;

/**
 * The units a product can be ordered in, by name, for a spinner.
 */
public class OrderingUnitSpinnerAdapter extends ArrayAdapter<OrderingUnit> {

    public OrderingUnitSpinnerAdapter(Context context, List<OrderingUnit> orderingUnits) {
        // ArrayAdapter shows each unit's toString() in a layout whose root must be a TextView.
        super(context, R.layout.spinner_item_white, orderingUnits);
    }
}
