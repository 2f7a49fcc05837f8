/*
 * Fills in the feedback form and sends it, then checks what the backend stored. The stored user id
 * comes from AppProperty. The stored message is one string that joins the chosen category, issue,
 * mobile, email, IMEI, app version, client name and brand. The IMEI preference and the static
 * buyer and brand fields are set before the activity is built, and the test asserts them later.
 */
package com.pellaro.digitalcatalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.digitalcatalogue.activity.FeedBackActivity;
import com.plexussquaredc.util.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest extends BackendTestSupport {

    @Test
    public void feedbackReachesTheBackendWithDeviceAndAppDetails() throws Exception {
        AppProperty.buyerUserID = 101;
        AppProperty.buyerName = "Asha Rao";
        AppProperty.buyercompanyName = "N/A";
        ClientConfig.brandName = "Pellaro";
        // The stored IMEI is later sent with a prefix, and the prefixed form is also written back
        // to this same preference (see the last assertion).
        PreferenceManager.setPreference(RuntimeEnvironment.getApplication(), "imei", "1234567890");
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();

        ((Spinner) activity.findViewById(R.id.feedback_category_spinner)).setSelection(1);
        ((EditText) activity.findViewById(R.id.feedback_issue_edittext)).setText("Late delivery");
        ((EditText) activity.findViewById(R.id.feedback_email_edittext)).setText("N/A");
        ((EditText) activity.findViewById(R.id.feedback_mobile_edittext)).setText("9800000101");
        activity.findViewById(R.id.feedback_send_button).performClick();
        // The send completes off the main thread, and the activity finishes after the backend
        // accepts the feedback; waiting for that ends the test's wait.
        waitFor(activity::isFinishing);

        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        JsonObject sent = backend.data().getAsJsonArray("feedback").get(0).getAsJsonObject();
        assertEquals(101, sent.get("userId").getAsInt());
        // Spinner position 1 is sent as "Complaint", and an email of "N/A" is sent as an empty
        // value, which leaves two spaces before "IMEI".
        assertEquals("Feedback : Complaint Reason : Late delivery Mobile Number : 9800000101 Email ID :  IMEI : 001011234567890"
                + " Version : 1-1.0-1 ClientName : Asha Rao Brand : Pellaro", sent.get("message").getAsString());
        assertTrue(PreferenceManager.getPreference(RuntimeEnvironment.getApplication(), "imei").equals("001011234567890"));
    }
}
