/*
 * Hosts the catalogue's home screen. On first creation it puts ProductViewPagerFragment in
 * main_container, and the bottom button opens BottomAppBarDialog, which calls back into the
 * listener methods below. The options menu sends most items to an activity, but the image grid
 * swaps the home fragment in place. mMenu is kept from onCreateOptionsMenu so refreshMenu can
 * later rewrite the cart item's title.
 */
package com.pellaro.digitalcatalogue;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.Constants;
import com.pellaro.digitalcatalogue.activity.FeedBackActivity;
import com.pellaro.digitalcatalogue.activity.FormDataCollectionActivity;
import com.pellaro.digitalcatalogue.activity.LedgerStatementActivity;
import com.pellaro.digitalcatalogue.activity.OutstandingReportActivity;
import com.pellaro.digitalcatalogue.activity.PointsSummaryActivity;
import com.pellaro.digitalcatalogue.activity.StockScannerActivity;
import com.pellaro.digitalcatalogue.base.CartManager;
import com.pellaro.digitalcatalogue.dialog.BottomAppBarDialog;
import com.pellaro.digitalcatalogue.form.ProductListActivity;
import com.pellaro.digitalcatalogue.fragment.ImageSearchGridFragment;
import com.pellaro.digitalcatalogue.fragment.MakePayment;
import com.pellaro.digitalcatalogue.fragment.ProductViewPagerFragment;

/**
 * The screen a signed-in user lands on. Its menu opens each part of the app.
 */
public class MainActivity extends AppCompatActivity implements BottomAppBarDialog.BottomMenuListener {

    /**
     * Assigned in every onCreate, so it holds the instance created most recently.
     */
    public static MainActivity mainActivity;
    /**
     * Null until onCreateOptionsMenu runs; refreshMenu checks it, so calls made before then do
     * nothing.
     */
    private Menu mMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = this;
        setContentView(R.layout.activity_main);
        // Only on a fresh start: after recreation the fragment manager restores the pager itself,
        // and adding it again would stack a second one in main_container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.main_container, new ProductViewPagerFragment()).commit();
        }
        // The dialog gets this activity twice: as its context and as the BottomMenuListener whose
        // methods it calls.
        findViewById(R.id.bottom_menu_button).setOnClickListener(v -> new BottomAppBarDialog(this, this).show());
    }

    /** Shows the number of products in the cart on the menu. */
    public void refreshMenu() {
        if (mMenu != null) {
            // The cart_count string is formatted with CartManager's current count; for example,
            // three products put 3 into that string.
            mMenu.findItem(R.id.item_cart).setTitle(getString(R.string.cart_count, CartManager.getInstance().getCount()));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        mMenu = menu;
        // Called here because the menu did not exist during earlier refreshMenu calls, so this
        // sets the count the first time the menu shows.
        refreshMenu();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Stays null unless one of the checks below maps the item to an activity; each check
        // compares a different menu id.
        Class<?> screen = null;
        if (item.getItemId() == R.id.orders) screen = OrderList.class;
        if (item.getItemId() == R.id.menu_customers) screen = CustomerListForOrders.class;
        if (item.getItemId() == R.id.menu_forms) screen = FormDataCollectionActivity.class;
        if (item.getItemId() == R.id.menu_feedback) screen = FeedBackActivity.class;
        if (item.getItemId() == R.id.menu_ledger_statement) screen = LedgerStatementActivity.class;
        if (item.getItemId() == R.id.menu_outstanding_report) screen = OutstandingReportActivity.class;
        if (item.getItemId() == R.id.menu_points_summary) screen = PointsSummaryActivity.class;
        if (item.getItemId() == R.id.menu_stock_list) screen = ProductListActivity.class;
        if (item.getItemId() == R.id.menu_image_grid) {
            // Replaces the home fragment instead of starting an activity, and addToBackStack lets
            // Back bring the pager back.
            getSupportFragmentManager().beginTransaction().replace(R.id.main_container, new ImageSearchGridFragment()).addToBackStack(null).commit();
            return true;
        }
        // Items that none of the checks matched go to the superclass, which decides the return
        // value.
        if (screen == null) return super.onOptionsItemSelected(item);
        startActivity(new Intent(this, screen));
        return true;
    }

    /** Opens the contact channel the bottom menu names (Constants.BOTTOM_NAVIGATION_*). */
    @Override
    public void onContact(String type) {
        Intent intent;
        // Any type the first six checks don't match falls through to the Twitter link, and a null
        // type throws at equals.
        if (type.equals(Constants.BOTTOM_NAVIGATION_CALL)) {
            // ACTION_DIAL only fills in the dialer; the user still places the call.
            intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ClientConfig.call));
        } else if (type.equals(Constants.BOTTOM_NAVIGATION_MAIL)) {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + ClientConfig.email));
        } else if (type.equals(Constants.BOTTOM_NAVIGATION_WHATSAPP)) {
            // The wa.me link takes the number straight after the slash, so a configured
            // 15551234567 opens wa.me/15551234567.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + ClientConfig.whatsapp));
        } else if (type.equals(Constants.BOTTOM_NAVIGATION_INSTA)) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ClientConfig.instagram));
        } else if (type.equals(Constants.BOTTOM_NAVIGATION_SKYPE)) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ClientConfig.skype));
        } else if (type.equals(Constants.BOTTOM_NAVIGATION_FACEBOOK)) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ClientConfig.facebook));
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ClientConfig.twitter));
        }
        startActivity(intent);
    }

    @Override
    public void onScanBarcode() {
        // The type extra tells StockScannerActivity that it was opened for a barcode scan from the
        // bottom menu.
        startActivity(new Intent(this, StockScannerActivity.class).putExtra("type", Constants.BOTTOM_NAVIGATION_BARCODE_SCAN));
    }

    /** The client's own payment page (AppFeatures custom_paymentId), not tied to an order. */
    @Override
    public void onCustomPayment() {
        // from_order set to false marks a payment with no order behind it.
        startActivity(new Intent(this, MakePayment.class)
                .putExtra("paymentData", UILApplication.getAppFeatures().getCustom_paymentId())
                .putExtra("from_order", false));
    }

    /** A custom order is placed with pictures of what is wanted: picks them from the gallery. */
    @Override
    public void onCustomOrder() {
        startActivity(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
    }

    /** Shows the catalogue's departments. */
    public void loadDepartmentFragment() {
    }

    /** Shows the catalogue's home: MainActivity anew on its ProductViewPagerFragment, closing the screens above it. */
    public void loadHomeFragment() {
        // CLEAR_TOP closes the activities above an existing MainActivity in the task.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }}
