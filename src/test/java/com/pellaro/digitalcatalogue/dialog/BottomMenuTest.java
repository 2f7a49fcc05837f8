/*
 * Drives the bottom menu dialog that MainActivity's bottom-bar button opens, with the backend from
 * BackendTestSupport. Contact channels come from static ClientConfig fields, feature flags from
 * UILApplication.setAppFeatures, and the role from AppProperty.buyerRole. All of these are set
 * before MainActivity is built, and reset clears them afterwards. openMenu clicks the button and
 * idles the main looper so the dialog is showing. tap opens the menu again for each click and
 * reads the intent that Robolectric recorded as started.
 */
package com.pellaro.digitalcatalogue.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.digitalcatalogue.BackendTestSupport;
import com.pellaro.digitalcatalogue.MainActivity;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.activity.StockScannerActivity;
import com.pellaro.digitalcatalogue.fragment.MakePayment;
import com.plexussquaredc.util.AppFeatures;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The bottom menu (BottomAppBarDialog) that MainActivity's bottom bar opens. */
@RunWith(RobolectricTestRunner.class)
public class BottomMenuTest extends BackendTestSupport {

    private MainActivity main;

    @After
    public void reset() {
        // A chained assignment sets all four channels back to empty, and the static role is
        // cleared, so other tests start without these settings.
        ClientConfig.call = ClientConfig.whatsapp = ClientConfig.email = ClientConfig.instagram = "";
        AppProperty.buyerRole = "";
    }

    private Dialog openMenu() {
        main.findViewById(R.id.bottom_menu_button).performClick();
        // The click posts work to the main looper, and idling runs it so the dialog exists before
        // getLatestDialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the view of the menu and answers the screen it opened. */
    private Intent tap(int id) {
        openMenu().findViewById(id).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so each tap in a row
        // sees only its own intent.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void showsTheEnabledChannelsAndOpensEach() {
        ClientConfig.call = "+919800000001";
        ClientConfig.whatsapp = "919800000002";
        ClientConfig.email = "sales@shop.example";
        ClientConfig.instagram = "https://instagram.example/shop";
        AppProperty.buyerRole = "Customer";
        // custom_paymentId is the value the payment screen later receives as its paymentData
        // extra, and show_custom_order makes the custom order entry available.
        UILApplication.setAppFeatures(new Gson().fromJson("{\"show_custom_order\":true,\"custom_paymentId\":\"pay-77\","
                + "\"sequence_to_show_contact_details_on_slider_menu\":\"cwmi\"}", AppFeatures.class));
        // The activity is built only after all the settings above, so they are in place when it
        // starts.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // only the first three letters count: call, WhatsApp and mail, not Instagram
        Dialog menu = openMenu();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.call_layout).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.whatsApp_layout).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.mail_layout).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.insta_layout).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.custom_payment_layout).getVisibility());
        // The menu is dismissed so each tap below works on a fresh menu from openMenu.
        menu.dismiss();

        Intent call = tap(R.id.menu_call);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:+919800000001", call.getDataString());
        assertEquals("mailto:sales@shop.example", tap(R.id.mail_image).getDataString());
        // Call dials a tel URI, mail uses a mailto URI, and WhatsApp opens a web link built from
        // the configured number.
        assertEquals("https://wa.me/919800000002", tap(R.id.whatsApp_layout).getDataString());
        assertEquals(StockScannerActivity.class.getName(), tap(R.id.menubarcode_scanner).getComponent().getClassName());
        // The custom order entry asks the system to pick content rather than starting an app
        // screen.
        assertEquals(Intent.ACTION_GET_CONTENT, tap(R.id.menu_custom_order).getAction());
        Intent payment = tap(R.id.menu_custom_payment);
        assertEquals(MakePayment.class.getName(), payment.getComponent().getClassName());
        assertEquals("pay-77", payment.getStringExtra("paymentData"));

        // a sales executive gets no custom payment
        AppProperty.buyerRole = "Sales Executive";
        // The role is read when the menu opens, so changing it on the running activity is enough
        // for the next menu to hide custom payment.
        assertEquals(View.GONE, openMenu().findViewById(R.id.custom_payment_layout).getVisibility());
    }
}
