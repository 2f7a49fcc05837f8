/*
 * Robolectric tests that drive the order list screen against the test backend from
 * BackendTestSupport. They cover the status and voucher filters, paging on scroll,
 * pull-to-refresh, search, sorting, the day filter, opening an order's details and listing one
 * customer's orders. Before each test, signIn sets the static AppProperty, ClientConfig and
 * customer values the screen reads. Then open() builds the activity and lets the first loads
 * finish. The helpers read views through the order tab fragment, so they only work after open().
 * Tests edit backend.data() in place, and each edit shows up on the screen's next request.
 */
package com.pellaro.digitalcatalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.MessageList;
import com.pellaro.dclist.QuoteRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class OrderListTest extends BackendTestSupport {

    /**
     * Both are set by open(); view() and every helper that uses it need tab to be non-null.
     */
    private OrderList screen;
    private TabFragment tab;

    /**
     * These are static fields, so a value changed by one test (the user id, merchant path or
     * customer key) would reach the next test without this reset.
     */
    @Before
    public void signIn() {
        AppProperty.buyerUserID = 101;
        AppProperty.buyerRole = "Customer";
        // The first test expects only "All", "New Order" and "Delivered" from this list to reach
        // the status spinner; the two voucher names are left out.
        AppProperty.viewOrderStatus = "All,New Order,Delivered,Sales Order,Sales Return";
        // The first test expects "Purchase" to be missing from the voucher spinner, which should
        // hold only the two sales voucher types.
        AppProperty.voucherLIst = new ArrayList<>(Arrays.asList("Sales Order", "Sales Return", "Purchase"));
        AppProperty.orderSortType = "desc";
        AppProperty.orderSortBy = "QuoteID";
        AppProperty.orderSelected = "";
        AppProperty.dayFilter = "";
        ClientConfig.merchantPath = "DC";
        // Zero here; the last test sets 103 to list a single customer's orders.
        CustomerListForOrders.selCustKey = 0;
    }

    /**
     * Opens the order list and waits for its first page. Here the spinners' first selection
     * callbacks come after the server's answer (on a device they come before it) and reload the
     * list, so a pull-to-refresh after they settle gives the list as a user sees it.
     */
    private void open() throws Exception {
        screen = Robolectric.buildActivity(OrderList.class).setup().get();
        tab = (TabFragment) screen.getSupportFragmentManager().findFragmentById(R.id.order_tabs);
        settle();
        pullToRefresh();
        settle();
    }

    /**
     * Needs ten quiet rounds in a row, and any change resets the counter to zero. A round is quiet
     * when the count text did not change and the loading view is gone. Each round waits for
     * loading and refreshing to stop, then advances the main looper. So open() returns only after
     * late spinner reloads have also finished.
     */
    private void settle() throws InterruptedException {
        for (int quiet = 0; quiet < 10; ) {
            String before = count();
            waitFor(() -> view(R.id.loading).getVisibility() == View.GONE
                    && !((SwipeRefreshLayout) view(R.id.swipe_container)).isRefreshing());
            // The real sleep lets backend and worker threads make progress, because idleFor only
            // moves the main looper's clock and runs what is posted to it.
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Example: counts "20", "20", "0" give quiet 1, 2, then back to 0.
            quiet = before.equals(count()) && view(R.id.loading).getVisibility() == View.GONE ? quiet + 1 : 0;
        }
    }

    private View view(int id) {
        return tab.requireView().findViewById(id);
    }

    private String count() {
        return ((TextView) view(R.id.order_count)).getText().toString();
    }

    /**
     * On timeout the AssertionError is rethrown with the shown count, the list size, the loading
     * visibility and the chosen status, so a failure shows where the screen stopped.
     */
    private void waitForCount(int count) throws InterruptedException {
        try {
            waitFor(() -> count().equals(String.valueOf(count)) && view(R.id.loading).getVisibility() == View.GONE);
        } catch (AssertionError e) {
            throw new AssertionError("count " + count() + " status " + tab.QR_Result.size() + " loading "
                    + view(R.id.loading).getVisibility() + " sel " + ((Spinner) view(R.id.spnrfilter)).getSelectedItem(), e);
        }
    }

    /**
     * Jumping to the last item and then scrolling by a large pixel distance lets the list's scroll
     * handling see the end and ask for the next page.
     */
    private void scrollToEnd() {
        RecyclerView list = (RecyclerView) view(R.id.main_gv1);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.scrollBy(0, 100000);
    }

    /**
     * Reads SwipeRefreshLayout's private listener through reflection and calls onRefresh directly.
     * This runs the screen's refresh path without faking a swipe gesture. If the field name
     * changes in the library, this throws NoSuchFieldException.
     */
    private void pullToRefresh() throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(view(R.id.swipe_container))).onRefresh();
    }

    /**
     * Each copy is a deep copy of the first stored order, so changing it does not touch the
     * original. Example: count 3 adds quote ids 7000 to 7002 with order numbers "SO/N/0" to
     * "SO/N/2".
     */
    private void addOrders(int userId, String city, int count) {
        JsonArray orders = backend.data().getAsJsonArray("orders");
        for (int i = 0; i < count; i++) {
            JsonObject order = orders.get(0).getAsJsonObject().deepCopy();
            order.addProperty("quoteId", 7000 + i);
            order.addProperty("orderNo", "SO/N/" + i);
            order.addProperty("userId", userId);
            order.addProperty("requestorCity", city);
            orders.add(order);
        }
    }

    @Test
    public void listsTheUsersOrdersOfTheChosenStatusOrVoucherType() throws Exception {
        open();
        Spinner status = (Spinner) view(R.id.spnrfilter);
        Spinner voucher = (Spinner) view(R.id.spnr_voucherfilter);
        assertEquals(Arrays.asList("All", "New Order", "Delivered"), TabFragment.orderStatusList);
        assertEquals(Arrays.asList("Sales Order", "Sales Return"), TabFragment.orderVoucherList);
        // The first page holds 20 orders, and with the descending QuoteID sort the newest is
        // first.
        assertEquals("20", count());
        assertEquals("SO/101/024", tab.QR_Result.get(0).getOrderNo());

        // Index 2 is "Delivered"; the spinner's selection listener reloads the list, and the test
        // expects 4 matching orders.
        status.setSelection(2, false);
        settle();
        waitForCount(4);
        for (QuoteRequest order : tab.QR_Result) assertEquals("Delivered", order.getStatus());

        // Index 1 is "Sales Return", with one matching order; the test also expects the status
        // spinner to be hidden once a voucher type is chosen.
        voucher.setSelection(1, false);
        settle();
        waitForCount(1);
        assertEquals("Sales Return", tab.QR_Result.get(0).getVoucherType());
        assertEquals(View.GONE, status.getVisibility());
    }

    @Test
    public void loadsTheNextPageAtTheEndRefreshesAndShowsWhenThereAreNone() throws Exception {
        open();
        assertEquals("20", count());
        // Reaching the end adds the second page: 20 plus 4 gives the user's 24 orders, the last
        // being "SO/101/001".
        scrollToEnd();
        waitForCount(24);
        assertEquals("SO/101/001", tab.QR_Result.get(23).getOrderNo());

        // After the refresh the list is back to one page of 20. The new order's quote id 7000 is
        // the highest, so it comes first under the descending sort.
        addOrders(101, "Pune", 1);
        pullToRefresh();
        waitForCount(20);
        assertEquals("SO/N/0", tab.QR_Result.get(0).getOrderNo());

        ConnectivityManager connectivity = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network the refresh must stop its spinner at once without loading; the
        // saved network info is restored right after.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        pullToRefresh();
        assertFalse(((SwipeRefreshLayout) view(R.id.swipe_container)).isRefreshing());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        pullToRefresh();
        waitFor(() -> tab.QR_Result.size() == 20);

        // User 104 has no orders, so the empty view shows, the list is hidden and the count reads
        // "0".
        AppProperty.buyerUserID = 104;
        pullToRefresh();
        waitFor(() -> view(R.id.tv_no_item).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(R.id.main_gv1).getVisibility());
        assertEquals("0", count());
    }

    @Test
    public void searchesPageByPageAndKeepsTheSearchOnPagingAndRefresh() throws Exception {
        // 23 matching orders fill a first page of 20 and a second page of 3, so paging shows the
        // search is kept.
        addOrders(101, "Nashik", 23);
        open();
        ((SearchView) screen.findViewById(R.id.order_search)).setQuery("nashik", true);
        waitForCount(20);
        scrollToEnd();
        waitForCount(23);
        for (QuoteRequest order : tab.QR_Result) assertEquals("Nashik", order.getRequestorCity());

        // A refresh must keep the query: still 20 rows, all from Nashik.
        pullToRefresh();
        waitForCount(20);
        for (QuoteRequest order : tab.QR_Result) assertEquals("Nashik", order.getRequestorCity());

        ((SearchView) screen.findViewById(R.id.order_search)).setQuery("", false);
        waitFor(() -> !OrderList.isFromSearch);
        waitForCount(20);
        scrollToEnd();
        waitForCount(40);
    }

    @Test
    public void sortsAndFiltersByDay() throws Exception {
        // The day filter row is expected to be visible under this merchant path.
        ClientConfig.merchantPath = "idc";
        open();
        shadowOf(screen).clickMenuItem(R.id.item_sort);
        ShadowDialog.getLatestDialog().findViewById(R.id.totalamt_ascending_tv).performClick();
        // Sorting by ascending total must put the smallest total, 450.0, first and keep each row
        // no larger than the next.
        waitFor(() -> tab.QR_Result.size() == 20 && tab.QR_Result.get(0).getTotalAmt1() == 450.0);
        for (int i = 1; i < 20; i++) {
            assertTrue(tab.QR_Result.get(i - 1).getTotalAmt1() <= tab.QR_Result.get(i).getTotalAmt1());
        }

        RecyclerView days = (RecyclerView) view(R.id.day_sort_rv);
        assertEquals(View.VISIBLE, days.getVisibility());
        // The test expects the day at position 1 to set the filter "monday", and every returned
        // request date to fall on a Monday.
        days.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> "monday".equals(AppProperty.dayFilter) && view(R.id.loading).getVisibility() == View.GONE
                && !count().equals("20"));
        for (QuoteRequest order : tab.QR_Result) {
            assertEquals("Monday", new java.text.SimpleDateFormat("EEEE", java.util.Locale.ENGLISH).format(
                    new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH).parse(order.getRequestDate())));
        }
        // Tapping the same day again clears the filter back to "" and restores the full first
        // page.
        days.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitForCount(20);
        assertEquals("", AppProperty.dayFilter);

        shadowOf(screen).clickMenuItem(R.id.item_sort);
        // Reset restores QuoteID descending at once; the reload is awaited separately by checking
        // the second row.
        ShadowDialog.getLatestDialog().findViewById(R.id.reset_button).performClick();
        assertEquals("QuoteID", AppProperty.orderSortBy);
        assertEquals("desc", AppProperty.orderSortType);
        waitFor(() -> tab.QR_Result.size() == 20 && "SO/101/023".equals(tab.QR_Result.get(1).getOrderNo()));
    }

    @Test
    public void tappingAnOrderOpensItsDetailsInTheCart() throws Exception {
        open();
        RecyclerView list = (RecyclerView) view(R.id.main_gv1);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The tapped first row is "SO/101/024", and its quote id and UUID must travel in the
        // intent's extras.
        Intent cart = nextScreen(screen);
        assertEquals(InputQueryCart.class.getName(), cart.getComponent().getClassName());
        assertEquals("SO/101/024", cart.getStringExtra("SELECTED_ORDER_NO"));
        assertEquals("5024", cart.getStringExtra("SELECTED_QUOTE_ID"));
        assertEquals("UID-5024", cart.getStringExtra("SELECTED_UUID"));
        InputQueryCart shown = Robolectric.buildActivity(InputQueryCart.class, cart).setup().get();
        assertEquals("Asha Rao", ((TextView) shown.findViewById(R.id.cart_customer)).getText().toString());
        assertEquals("Sales Return", ((TextView) shown.findViewById(R.id.cart_status)).getText().toString());

        JsonArray orders = backend.data().getAsJsonArray("orders");
        // The test relies on stored index 23 being the tapped order. With it removed, the detail
        // fetch fails: an error toast shows and no activity starts.
        orders.remove(23);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> MessageList.error_fetching_data.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void listsTheOrdersOfTheChosenCustomer() throws Exception {
        // Customer key 103 narrows the list to that customer's 4 orders.
        CustomerListForOrders.selCustKey = 103;
        open();
        assertEquals("4", count());
        for (QuoteRequest order : tab.QR_Result) assertEquals("Neha Iyer", order.getRequestorName());
    }
}
