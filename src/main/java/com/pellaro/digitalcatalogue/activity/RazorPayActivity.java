/*
 * Collects a payment through Razorpay checkout and reports a successful one to the app's server.
 * onCreate reads the quote id, amount and voucher number from the intent, shows the amount, and
 * clicks the pay button itself, so checkout opens straight away. startPayment sends the amount in
 * paise, with buyer details and notes naming the quote and voucher. Razorpay reports back through
 * onPaymentSuccess or onPaymentError. On success the payment id is posted to the server and the
 * activity finishes once that call returns. On failure a dialog appears, and its Ok button
 * finishes the activity.
 */
package com.pellaro.digitalcatalogue.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.network.APIClient;
import com.pellaro.digitalcatalogue.network.APIInterface;
import com.pellaro.digitalcatalogue.network.model.CommonResponse;
import com.plexussquaredc.util.Util;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RazorPayActivity extends Activity implements PaymentResultWithDataListener {

    private static final String TAG = "RazorPayActivity";
    private AlertDialog.Builder alertDialogBuilder;
    /**
     * Amount in rupees from the intent; it is 0 when the extra is absent, and 0 is then sent as
     * the checkout amount.
     */
    private double amount = 0;
    private int quoteId;
    private boolean isFromOrder;
    private String voucherNumber = "";
    private String order_id;
    private String voucherNo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_razor_pay);
        // Preloading prepares checkout before startPayment opens it.
        Checkout.preload(getApplicationContext());
        Intent intent = getIntent();
        quoteId = intent.hasExtra("quoteId") ? intent.getIntExtra("quoteId", 0) : 0;
        amount = intent.hasExtra("amount") ? intent.getDoubleExtra("amount", 0) : 0;
        voucherNumber = intent.hasExtra("voucherNumber") ? intent.getStringExtra("voucherNumber") : "";

        // Initialize Views
        ViewGroup rootLayout = findViewById(R.id.parent);
        Button pay = findViewById(R.id.btn_pay);
        TextView orderNo = findViewById(R.id.oder_no_textview);
        TextView amtPay = findViewById(R.id.amount_textview);

        orderNo.setText(String.format("Order No : %s", voucherNumber));
        amtPay.setText(String.format("INR %s", Util.format(amount)));
        // The order number text is filled in but hidden.
        orderNo.setVisibility(View.GONE);
        WebServices servObj = new WebServices();
        servObj.setFont(rootLayout);
        alertDialogBuilder = new AlertDialog.Builder(this);
        // The dialog cannot be cancelled, so the only way out is Ok, which finishes the activity.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setTitle("Payment Result");

        alertDialogBuilder.setPositiveButton("Ok", (dialog, which) -> {
            finish();
        });

        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPayment();
            }
        });

        TextView privacyPolicy = findViewById(R.id.txt_privacy_policy);
        privacyPolicy.setOnClickListener(view -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse("https://razorpay.com/sample-application/"));
            startActivity(browserIntent);
        });

        // Starts checkout at once, as if the user had tapped Pay.
        pay.performClick();
    }

    /**
     * Start razorpay checkout activity
     */
    public void startPayment() {
        /*
          You need to pass current activity in order to let Razorpay create CheckoutActivity
         */
        final Checkout co = new Checkout();
        co.setKeyID(getString(R.string.razorpay));
        // Converts rupees to paise and rounds to the nearest whole unit, so 250.75 becomes 25075.
        long amt = Math.round(amount * 100);
        try {
            JSONObject options = new JSONObject();
            options.put("name", AppProperty.buyerName);
            options.put("description", "");
            options.put("send_sms_hash", true);
            options.put("allow_rotation", false);
            options.put("currency", "INR");
            options.put("amount", amt);

            JSONObject preFill = new JSONObject();
            preFill.put("email", AppProperty.buyeremail);
            preFill.put("contact", AppProperty.buyerLoginID);
            options.put("prefill", preFill);

            // The quote id and voucher number are attached to the payment as notes.
            JSONObject notes = new JSONObject();
            notes.put("quoteId", quoteId);
            notes.put("voucherNumber", voucherNumber);
            options.put("notes", notes);

            // Checkout opens over this activity, which receives the result through the listener
            // methods below; any exception while building options or opening checkout is shown as
            // a toast.
            co.open(this, options);
        } catch (Exception e) {
            Toast.makeText(this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT)
                    .show();
            e.printStackTrace();
        }
    }

    /**
     * Posts the payment id as JSON to updatePaymentStatus with status 1 and the quote id, using a
     * client built for the merchant path. In every outcome the progress dialog is removed, a
     * centred toast is shown and the activity finishes.
     */
    public void updatePaymentStatus(PaymentData paymentData, String id, int quote_id) {
        Util.showProgressDialog(this);
        JSONObject obj = new JSONObject();
        try {
            obj.put("razorpay_payment_id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        APIInterface apiInterface = APIClient.getClient(String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath)).create(APIInterface.class);
        Call<CommonResponse> commonResponseCall = apiInterface.updatePaymentStatus(obj.toString(), 1, quote_id);

        commonResponseCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                Util.removeProgressDialog();
                // The failure text is shown when there is no body or its message is empty, for
                // example on an HTTP error response.
                Util.showToastCenter(response.body() != null && !TextUtils.isEmpty(response.body().getMessage()) ? response.body().getMessage() : "Status update failed");
                finish();
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                Util.removeProgressDialog();
                Util.showToastCenter("Status update failed");
                finish();
            }
        });
    }

    /**
     * Called by Razorpay when the payment succeeds.
     */
    @Override
    public void onPaymentSuccess(String razorpayPaymentID, PaymentData paymentData) {
        // The id is read from paymentData rather than taken from the razorpayPaymentID argument.
        updatePaymentStatus(paymentData, paymentData.getPaymentId(), quoteId);
    }

    /**
     * Called by Razorpay when the payment fails.
     */
    @Override
    public void onPaymentError(int code, String response, PaymentData paymentData) {
        // Only a generic message is shown; neither the code nor the response text is displayed,
        // and nothing is sent to the server.
        alertDialogBuilder.setMessage("Payment failed");
        alertDialogBuilder.show();
    }

}
