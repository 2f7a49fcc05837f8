package com.pellaro.digitalcatalogue;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;

import com.pellaro.digitalcatalogue.updated.view_model.OrderHistoryViewModel;

/**
 * The order list: the tab of TabFragment, with a search box over it whose text searches the
 * orders. isFromSearch tells whether the list shows a search's result, isFromNetwork that it
 * shows the pending orders of the user's sub-users, and isDistributor that it shows the orders
 * of the user's branch.
 */
public class OrderList extends AppCompatActivity {

    /**
     * These are static, so they keep their values across screens until something sets them again.
     */
    public static boolean isFromSearch = false;
    public static boolean isFromNetwork = false;
    public static boolean isDistributor = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        setTitle(R.string.orders);
        OrderHistoryViewModel viewModel = new ViewModelProvider(this).get(OrderHistoryViewModel.class);
        SearchView search = findViewById(R.id.order_search);
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Trimmed so that leading or trailing spaces do not change the search.
                viewModel.setSearchData(query.trim());
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the box resets the search to "" only once a search has been set, so the
                // first empty text does not trigger a load. Returning false leaves SearchView's
                // default handling in place.
                if (newText.isEmpty() && viewModel.searchData.getValue() != null) {
                    viewModel.setSearchData("");
                }
                return false;
            }
        });
        // First creation only; after a recreation the tab fragment is restored.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.order_tabs, TabFragment.newInstance(""))
                    .commit();
        }
    }
}
