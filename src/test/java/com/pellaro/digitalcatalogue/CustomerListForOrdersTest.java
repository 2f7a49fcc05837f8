/*
 * Checks the customer picker used for orders against the test backend. open() builds the activity,
 * waits for the four customers to load, then forces a measure and layout so that rows can be read
 * through their view holders. The role set before open() decides three things: whether rows show
 * the actions and the coloured status, and whether tapping a name picks that customer into the
 * static CustomerListForOrders.selCustKey. That key and the buyer fields are static and outlive a
 * test, so setUp resets them before each one.
 */
package com.pellaro.digitalcatalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pellaro.dclist.AppProperty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomerListForOrdersTest extends BackendTestSupport {

    private CustomerListForOrders activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        // Static, so a pick made by an earlier test would otherwise still be set; 0 is the value
        // meaning nothing has been picked.
        CustomerListForOrders.selCustKey = 0;
        AppProperty.buyerUserID = 102;
    }

    private void open() throws InterruptedException {
        activity = Robolectric.buildActivity(CustomerListForOrders.class).setup().get();
        list = activity.findViewById(R.id.customers_recyclerview);
        // Rows arrive from the backend asynchronously, so the adapter count is polled until it
        // reaches the four customers this user gets.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // Robolectric does no real layout pass, so without an explicit measure and layout no view
        // holders are bound and row() would get null; 4000 px of height leaves room for all four
        // rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    private View row(int position) {
        // Works only for positions bound by the layout in open(); for a position that is not
        // bound, the holder lookup returns null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void assertStatus(View row, String text, int colour) {
        TextView status = row.findViewById(R.id.status_button);
        assertEquals(text, status.getText().toString());
        // The status background is a plain ColorDrawable, so its int colour is compared with the
        // resource colour resolved for this activity.
        assertEquals(ContextCompat.getColor(activity, colour), ((ColorDrawable) status.getBackground()).getColor());
        assertEquals(View.VISIBLE, status.getVisibility());
    }

    @Test
    public void adminSeesCustomersWithStatusColoursAndPicksOneForTheOrders() throws Exception {
        AppProperty.buyerRole = "Admin";
        open();

        assertEquals("Asha Rao-Rao Traders", text(row(0), R.id.name_textview));
        assertEquals("12 MG Road,Near Park,Pune,MH\nContact:9800000101", text(row(0), R.id.address_textview));
        assertStatus(row(0), "Active", R.color.order_green);
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.actions_layout).getVisibility());
        assertEquals("Meera Mart", text(row(1), R.id.name_textview));
        assertStatus(row(1), "Pending", R.color.order_blue);
        assertStatus(row(2), "Inactive", R.color.order_orange);
        assertEquals(View.GONE, row(2).findViewById(R.id.address_textview).getVisibility());
        assertEquals(View.GONE, row(2).findViewById(R.id.email_textview).getVisibility());
        assertStatus(row(3), "Registered", R.color.order_red);

        // The delete button sits in the same row as the name, but its click must not pick the
        // customer, so the key stays 0.
        row(2).findViewById(R.id.delete_image_button).performClick();
        assertEquals(0, CustomerListForOrders.selCustKey);
        // A tap on the name picks the third row's customer, key 103, and finishes the screen.
        row(2).findViewById(R.id.name_textview).performClick();
        assertEquals(103, CustomerListForOrders.selCustKey);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nonAdminSeesNoActionsOrStatusAndCannotPick() throws Exception {
        AppProperty.buyerRole = "Sales Executive";
        // the server leaves out Meera Mart's status
        backend.data().getAsJsonArray("customers").get(3).getAsJsonObject().remove("userStatus");
        open();
        // The customer whose status was removed still binds a row and shows its name.
        assertEquals("Meera Mart", text(row(1), R.id.name_textview));

        assertEquals(View.GONE, row(0).findViewById(R.id.actions_layout).getVisibility());
        // A non-admin gets neither the action buttons nor the status badge.
        assertEquals(View.GONE, row(0).findViewById(R.id.status_button).getVisibility());
        row(0).findViewById(R.id.name_textview).performClick();
        // A name tap does nothing for this role, so the key keeps its reset value.
        assertEquals(0, CustomerListForOrders.selCustKey);
    }
}
