/*
 * Lists the signed-in buyer's customers and turns a tap into a choice. onCreate binds the
 * customers list to the adapter and starts loadCustomers. Its callback refills that same list in
 * place and shows a message when the list is empty or the request failed. onClickCustomer branches
 * on the tapped view's id: dial, message, add contact, ignore delete, or select. A selection
 * stores the customer's id in the static selCustKey and closes the screen.
 */
package com.pellaro.digitalcatalogue;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.digitalcatalogue.adapter.UsersListAdapter;
import com.pellaro.digitalcatalogue.network.APIClient;
import com.pellaro.digitalcatalogue.network.APIInterface;
import com.pellaro.digitalcatalogue.network.model.UserResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The customers of the signed-in user. Picking one makes the orders list show that customer's
 * orders (selCustKey); the row buttons call, message or add the customer to the contacts.
 */
public class CustomerListForOrders extends AppCompatActivity {

    /**
     * Static, so the chosen id outlives this activity after finish. It stays 0 until a customer is
     * picked, and it is never reset here.
     */
    public static int selCustKey = 0;

    /**
     * The adapter is given this same instance, so the callback must change it in place and then
     * notify the adapter, not swap in a new list.
     */
    private final ArrayList<UserResponse.Customer> customers = new ArrayList<>();
    private UsersListAdapter adapter;
    private TextView message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_list_for_orders);
        message = findViewById(R.id.customers_message_textview);
        RecyclerView list = findViewById(R.id.customers_recyclerview);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UsersListAdapter(this, customers, this::onClickCustomer);
        list.setAdapter(adapter);
        loadCustomers();
    }

    private void loadCustomers() {
        // The base URL joins REST_HOSTNAME, merchantPath and a trailing "/".
        APIInterface api = APIClient.getClient(ClientConfig.REST_HOSTNAME + ClientConfig.merchantPath + "/").create(APIInterface.class);
        api.getCustomers(AppProperty.buyerUserID).enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                // Clearing first makes each response replace the rows rather than append to them.
                customers.clear();
                // A null body or null data leaves the list empty, which then shows the
                // no_customers text.
                if (response.body() != null && response.body().getData() != null) customers.addAll(response.body().getData());
                adapter.notifyDataSetChanged();
                // Passing null hides the message once customers have arrived.
                showMessage(customers.isEmpty() ? getString(R.string.no_customers) : null);
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                // A failure leaves the current rows as they are and only shows the request_failed
                // text.
                showMessage(getString(R.string.request_failed));
            }
        });
    }

    private void showMessage(String text) {
        message.setText(text);
        // The message view is hidden exactly when the text is null.
        message.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    /**
     * The row buttons and the row itself report through this one handler; the clicked view's id
     * decides the action.
     */
    private void onClickCustomer(View view, int position) {
        UserResponse.Customer customer = customers.get(position);
        if (view.getId() == R.id.call_image_button) {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call-phone
            // permission is needed.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + customer.getContactNumber())));
        } else if (view.getId() == R.id.send_message_image_button) {
            startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + customer.getContactNumber())));
        } else if (view.getId() == R.id.add_to_contact_image_button) {
            // Opens the contacts app's insert screen with the name, phone and email already filled
            // in.
            startActivity(new Intent(ContactsContract.Intents.Insert.ACTION)
                    .setType(ContactsContract.RawContacts.CONTENT_TYPE)
                    .putExtra(ContactsContract.Intents.Insert.NAME, customer.getDisplayName())
                    .putExtra(ContactsContract.Intents.Insert.PHONE, customer.getContactNumber())
                    .putExtra(ContactsContract.Intents.Insert.EMAIL, customer.getEmailId()));
        } else if (view.getId() != R.id.delete_image_button) {
            // Any other view, in practice the row itself, selects the customer; the delete button
            // falls through and does nothing.
            selCustKey = customer.getUserId();
            finish();
        }
    }
}
