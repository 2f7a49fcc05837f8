package com.pellaro.digitalcatalogue;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.pellaro.digitalcatalogue.activity.FeedBackActivity;
import com.pellaro.digitalcatalogue.activity.FormDataCollectionActivity;
import com.pellaro.digitalcatalogue.activity.LedgerStatementActivity;
import com.pellaro.digitalcatalogue.activity.OutstandingReportActivity;
import com.pellaro.digitalcatalogue.activity.PointsSummaryActivity;
import com.pellaro.digitalcatalogue.base.CartManager;
import com.pellaro.digitalcatalogue.fragment.ProductViewPagerFragment;

/**
 * The screen a signed-in user lands on. Its menu opens each part of the app.
 */
public class MainActivity extends AppCompatActivity {

    public static MainActivity mainActivity;
    private Menu mMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = this;
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.main_container, new ProductViewPagerFragment()).commit();
        }
    }

    /** Shows the number of products in the cart on the menu. */
    public void refreshMenu() {
        if (mMenu != null) {
            mMenu.findItem(R.id.item_cart).setTitle(getString(R.string.cart_count, CartManager.getInstance().getCount()));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        mMenu = menu;
        refreshMenu();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Class<?> screen = null;
        if (item.getItemId() == R.id.orders) screen = OrderList.class;
        if (item.getItemId() == R.id.menu_customers) screen = CustomerListForOrders.class;
        if (item.getItemId() == R.id.menu_forms) screen = FormDataCollectionActivity.class;
        if (item.getItemId() == R.id.menu_feedback) screen = FeedBackActivity.class;
        if (item.getItemId() == R.id.menu_ledger_statement) screen = LedgerStatementActivity.class;
        if (item.getItemId() == R.id.menu_outstanding_report) screen = OutstandingReportActivity.class;
        if (item.getItemId() == R.id.menu_points_summary) screen = PointsSummaryActivity.class;
        if (screen == null) return super.onOptionsItemSelected(item);
        startActivity(new Intent(this, screen));
        return true;
    }

    /** Shows the catalogue's departments. */
    public void loadDepartmentFragment() {
    }

    /** Shows the catalogue's home. */
    public void loadHomeFragment() {
    }}
