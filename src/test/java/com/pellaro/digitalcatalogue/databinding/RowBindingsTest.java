/*
 * Inflates several generated data-binding classes and checks what their layout expressions compute
 * from the bound models and from static app settings. After each model is set,
 * executePendingBindings runs the expressions synchronously, so the views can be read at once.
 * Static fields such as AppProperty.showPrice, AppProperty.buyerRole and ClientConfig.merchantPath
 * feed the expressions, so setUp and resetMerchant put them in a known state around each test.
 */
package com.pellaro.digitalcatalogue.databinding;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.QuoteRequest;
import com.pellaro.digitalcatalogue.MainActivity;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.updated.model.OrderLocation;
import com.pellaro.digitalcatalogue.updated.model.Ticket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RowBindingsTest {

    private LayoutInflater inflater;

    @Before
    public void setUp() {
        // The inflater comes from a fully set-up MainActivity, so the layouts inflate under that
        // activity's context and theme.
        inflater = Robolectric.buildActivity(MainActivity.class).setup().get().getLayoutInflater();
        AppProperty.showPrice = true;
        AppProperty.buyerRole = "Admin";
    }

    @After
    public void resetMerchant() {
        // merchantPath is static and the test changes it, so it is set back after each test and
        // later tests see the default merchant.
        ClientConfig.merchantPath = "DC";
    }

    @Test
    public void rowsShowTheFieldsTheirBindingsSet() {
        OrderListRowsAdminBinding admin = OrderListRowsAdminBinding.inflate(inflater);
        // Gson fills only the named fields. The request date arrives as year-month-day with a
        // 24-hour time, and the row shows it as day, short month, year and a 12-hour time with AM
        // or PM.
        admin.setOrder(new Gson().fromJson("{\"poNumber\":42,\"voucherNo\":\"\",\"requestDate\":\"2026-12-01 10:30:00\","
                + "\"status\":\"Pending\",\"requestorName\":\"Asha Rao\",\"requestorPhone\":\"\",\"requestorCompanyName\":\"Rao Traders\"}", QuoteRequest.class));
        admin.executePendingBindings();
        // voucherNo is empty, so the order number view shows poNumber. The second model below sets
        // a voucher, and the same view shows the voucher instead.
        assertEquals("42", admin.tvOrdersNo.getText().toString());
        assertEquals("01 Dec 2026, 10:30 AM", admin.tvDate.getText().toString());
        assertEquals("Pending", admin.tvStatus.getText().toString());
        assertEquals("Rao Traders", admin.companyTv.getText().toString());
        // The empty phone hides the mobile row.
        assertEquals(View.GONE, admin.mobileLyt.getVisibility());
        assertEquals(View.GONE, admin.userDetailsLyt.getVisibility());
        // The new model replaces the first one entirely, so fields such as the requestor name are
        // now null, and that hides the name row.
        admin.setOrder(new Gson().fromJson("{\"poNumber\":42,\"voucherNo\":\"V-9\"}", QuoteRequest.class));
        admin.executePendingBindings();
        assertEquals("V-9", admin.tvOrdersNo.getText().toString());
        assertEquals(View.GONE, admin.nameLyt.getVisibility());

        // These bindings are inflated through DataBindingUtil with a layout id, not through the
        // generated static inflate.
        TicketItemBinding ticket = DataBindingUtil.inflate(inflater, R.layout.ticket_item, null, false);
        ticket.setTicket(new Gson().fromJson("{\"ticketNumber\":\"T-17\"}", Ticket.class));
        ticket.executePendingBindings();
        assertEquals("T-17", ticket.ticketNameTextview.getText().toString());

        OrderLocationItemBinding location = DataBindingUtil.inflate(inflater, R.layout.order_location_item, null, false);
        location.setOrderLocation(new OrderLocation());
        location.executePendingBindings();
        // An OrderLocation with no fields set binds its title view to empty text.
        assertEquals("", location.locationTitleTv.getText().toString());

        // The expiry layout shows only for this merchant path. No bound variable changes when the
        // path is switched back, so invalidateAll is needed to make the binding read the static
        // value again.
        ClientConfig.merchantPath = "MAHILAPASAND";
        OrderItemDispatchExpiryLayoutBinding expiry = DataBindingUtil.inflate(inflater, R.layout.order_item_dispatch_expiry_layout, null, false);
        expiry.executePendingBindings();
        assertEquals(View.VISIBLE, expiry.dispatchExpiryDateLayout.getVisibility());
        ClientConfig.merchantPath = "DC";
        expiry.invalidateAll();
        expiry.executePendingBindings();
        assertEquals(View.GONE, expiry.dispatchExpiryDateLayout.getVisibility());

        FragmentHomeBinding home = DataBindingUtil.inflate(inflater, R.layout.fragment_home, null, false);
        // The home binding exposes the speed dial and shimmer views directly. These lines only
        // confirm that those widgets in the layout can be reached and used through the binding.
        home.speedDial.addActionItem(new SpeedDialActionItem.Builder(R.id.call_image_button, android.R.drawable.sym_action_call).create());
        assertEquals(R.id.call_image_button, home.speedDial.getActionItems().get(0).getId());
        home.shimmerViewContainer.startShimmer();
        assertEquals(true, home.shimmerViewContainer.isShimmerStarted());
    }
}
