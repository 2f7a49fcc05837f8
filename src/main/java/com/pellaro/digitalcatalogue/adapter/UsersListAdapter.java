/*
 * Binds each customer in a caller-supplied list to one RecyclerView row, filling the name, status
 * badge, address, email, login ID and last-login views, and hiding those whose data is null, empty
 * or "N/A". The list is held by reference, so the row count and contents follow whatever the
 * caller changes before notifying the adapter. Util.isAdmin() decides two things: whether the
 * actions area and status badge are shown, and whether the text fields and the row itself become
 * clickable. Every click goes to the one RecyclerListner with the tapped view and the bound
 * position, so the listener tells actions apart by the view.
 */
package com.pellaro.digitalcatalogue.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.network.model.UserResponse;
import com.pellaro.listner.RecyclerListner;
import com.plexussquaredc.util.Util;

import java.util.ArrayList;

public class UsersListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored as passed, not copied. The adapter never adds to or removes from it; the context is
     * used only to resolve colour resources.
     */
    private ArrayList<UserResponse.Customer> mCustomerList;
    private Context mContext;
    private RecyclerListner mRecyclerListner;

    public UsersListAdapter(Context mContext, ArrayList<UserResponse.Customer> mCustomerList, RecyclerListner mRecyclerListner) {
        this.mContext = mContext;
        this.mCustomerList = mCustomerList;
        this.mRecyclerListner = mRecyclerListner;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customerslist_adapter, parent, false);
        return new CustomerViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // position must be a valid index into mCustomerList, whose size getItemCount reports.
        final UserResponse.Customer customer = mCustomerList.get(position);

        // The cast holds because onCreateViewHolder builds a CustomerViewHolder for every
        // viewType.
        final CustomerViewHolder customerViewHolder = (CustomerViewHolder) holder;
        // The display name is set first as a default; the checks further down may overwrite it
        // with the company name or a combined form.
        customerViewHolder.mName.setText(customer.getDisplayName());

        // Both branches set visibility explicitly because holders are recycled, and a reused row
        // would otherwise keep whatever state it had before.
        if (Util.isAdmin()) {
            customerViewHolder.actions_layout.setVisibility(View.VISIBLE);
            customerViewHolder.mStatus.setVisibility(View.VISIBLE);
        } else {
            customerViewHolder.actions_layout.setVisibility(View.GONE);
            customerViewHolder.mStatus.setVisibility(View.GONE);
        }

        // The matching is case-insensitive; a missing status or any unrecognised value falls
        // through to the blue branch with its raw text.
        if ("Active".equalsIgnoreCase(customer.getUserStatus())) {
            customerViewHolder.mStatus.setBackgroundColor(ContextCompat.getColor(mContext, R.color.order_green));
            customerViewHolder.mStatus.setText(customer.getUserStatus());
        } else if ("Registered".equalsIgnoreCase(customer.getUserStatus())) {
            customerViewHolder.mStatus.setBackgroundColor(ContextCompat.getColor(mContext, R.color.order_red));
            customerViewHolder.mStatus.setText("Registered");
        } else if ("Inactive".equalsIgnoreCase(customer.getUserStatus())) {
            customerViewHolder.mStatus.setBackgroundColor(ContextCompat.getColor(mContext, R.color.order_orange));
            customerViewHolder.mStatus.setText(customer.getUserStatus());
        } else {
            customerViewHolder.mStatus.setBackgroundColor(ContextCompat.getColor(mContext, R.color.order_blue));
            customerViewHolder.mStatus.setText(customer.getUserStatus());
        }

        // Name rules are applied in order and the last match wins: display name alone, company
        // name alone, or both joined by a hyphen. For example, display "Admin" and company "Depot"
        // give "Admin-Depot". Blank means null or whitespace only. If neither is set, the text
        // from the earlier line stays, and nothing here changes the view's visibility.
        if (customer.getDisplayName() != null && !customer.getDisplayName().trim().isEmpty()) {
            customerViewHolder.mName.setVisibility(View.VISIBLE);
            customerViewHolder.mName.setText(customer.getDisplayName());
        }

        if (customer.getCompanyName() != null && !customer.getCompanyName().trim().isEmpty()) {
            customerViewHolder.mName.setVisibility(View.VISIBLE);
            customerViewHolder.mName.setText(customer.getCompanyName());
        }

        if (customer.getCompanyName() != null && !customer.getCompanyName().trim().isEmpty() && customer.getDisplayName() != null && !customer.getDisplayName().trim().isEmpty()) {
            customerViewHolder.mName.setVisibility(View.VISIBLE);
            customerViewHolder.mName.setText(String.format("%s-%s", customer.getDisplayName(), customer.getCompanyName()));
        }

        // Address parts are joined with trailing commas that Util.removeCommas is relied on to
        // tidy, e.g. city "Pune" and state "MH" give "Pune,MH".
        StringBuilder addresses = new StringBuilder();
        // Address, city and state are skipped when they equal "N/A" ignoring case; the landmark
        // check below has no such test.
        if (customer.getAddress() != null && !customer.getAddress().isEmpty() && !customer.getAddress().equalsIgnoreCase("N/A")) {
            addresses.append(customer.getAddress());
            addresses.append(",");
        }
        if (customer.getLandmark() != null && !customer.getLandmark().isEmpty()) {
            addresses.append(customer.getLandmark());
            addresses.append(",");
        }
        if (customer.getCity() != null && !customer.getCity().isEmpty() && !customer.getCity().equalsIgnoreCase("N/A")) {
            addresses.append(customer.getCity());
            addresses.append(",");
        }
        // State is the last part of the address line, so it gets no trailing comma.
        if (customer.getState() != null && !customer.getState().isEmpty() && !customer.getState().equalsIgnoreCase("N/A")) {
            addresses.append(customer.getState());
        }
        // The contact number goes on a second line prefixed "Contact:". If there are no address
        // parts, the text starts with the line break.
        if (customer.getContactNumber() != null && !customer.getContactNumber().isEmpty() && !customer.getContactNumber().equalsIgnoreCase("N/A")) {
            addresses.append("\n");
            addresses.append("Contact:");
            addresses.append(customer.getContactNumber());
        }
        // The view is hidden when the cleaned text comes back empty, so a row with no usable parts
        // shows no address area.
        customerViewHolder.mAddress.setText(Util.removeCommas(addresses.toString()));
        if (!Util.removeCommas(addresses.toString()).isEmpty()) {
            customerViewHolder.mAddress.setVisibility(View.VISIBLE);
        } else {
            customerViewHolder.mAddress.setVisibility(View.GONE);
        }

        if (customer.getEmailId() != null && !customer.getEmailId().isEmpty() && !customer.getEmailId().equalsIgnoreCase("N/A")) {
            customerViewHolder.mEmail.setVisibility(View.VISIBLE);
            customerViewHolder.mEmail.setText(customer.getEmailId());
        } else {
            customerViewHolder.mEmail.setVisibility(View.GONE);
        }

        // The login ID is shown in the mobile_textview view (mContact); the contact number goes
        // into the address text instead.
        if (customer.getLoginId() != null && !customer.getLoginId().isEmpty() && !customer.getLoginId().equalsIgnoreCase("N/A")) {
            customerViewHolder.mContact.setVisibility(View.VISIBLE);
            customerViewHolder.mContact.setText(customer.getLoginId());
        } else {
            customerViewHolder.mContact.setVisibility(View.GONE);
        }

        if (customer.getLastLogin() != null && !customer.getLastLogin().isEmpty() && !customer.getLastLogin().equalsIgnoreCase("N/A")) {
            customerViewHolder.mLastLogin.setVisibility(View.VISIBLE);
            customerViewHolder.mLastLogin.setText(customer.getLastLogin());
        } else {
            customerViewHolder.mLastLogin.setVisibility(View.GONE);
        }

        // These four buttons get listeners in every mode. Each lambda captures the position from
        // this bind, and the listener tells the buttons apart by the View it receives.
        customerViewHolder.send_message_image_button.setOnClickListener(v -> mRecyclerListner.OnClickItem(v, position));
        customerViewHolder.call_image_button.setOnClickListener(v -> mRecyclerListner.OnClickItem(v, position));
        customerViewHolder.delete_image_button.setOnClickListener(v -> mRecyclerListner.OnClickItem(v, position));
        customerViewHolder.add_to_contact_image_button.setOnClickListener(v -> mRecyclerListner.OnClickItem(v, position));

        // The extra targets are attached only for admins; in other modes nothing here sets or
        // clears listeners on these views.
        if (Util.isAdmin()) {
            customerViewHolder.mName.setOnClickListener(v -> mRecyclerListner.OnClickItem(v, position));
            customerViewHolder.mAddress.setOnClickListener(v -> mRecyclerListner.OnClickItem(v, position));
            customerViewHolder.mContact.setOnClickListener(v -> mRecyclerListner.OnClickItem(v, position));
            customerViewHolder.mEmail.setOnClickListener(v -> mRecyclerListner.OnClickItem(v, position));
            customerViewHolder.mLastLogin.setOnClickListener(v -> mRecyclerListner.OnClickItem(v, position));
            customerViewHolder.parent.setOnClickListener(v -> mRecyclerListner.OnClickItem(v, position));
            customerViewHolder.mStatus.setOnClickListener(v -> mRecyclerListner.OnClickItem(v, position));
        }

    }

    @Override
    public int getItemCount() {
        // Reads the size of the shared list on every call, so a caller changing that list must
        // notify the adapter for the rows to match.
        return mCustomerList.size();
    }

    /**
     * Holds the row's views, looked up once per inflated row so that binding needs no further
     * findViewById calls.
     */
    public class CustomerViewHolder extends RecyclerView.ViewHolder {
        TextView mName, mAddress, mContact, mEmail, mLastLogin;
        /**
         * The status is a Button so its background colour can carry the state chosen during
         * binding.
         */
        Button mStatus;
        LinearLayout parent, actions_layout;
        ImageButton send_message_image_button, add_to_contact_image_button, call_image_button, delete_image_button;

        public CustomerViewHolder(View itemView) {
            super(itemView);
            parent = itemView.findViewById(R.id.parent);
            actions_layout = itemView.findViewById(R.id.actions_layout);
            mName = itemView.findViewById(R.id.name_textview);
            mAddress = itemView.findViewById(R.id.address_textview);
            mContact = itemView.findViewById(R.id.mobile_textview);
            mEmail = itemView.findViewById(R.id.email_textview);
            mStatus = itemView.findViewById(R.id.status_button);
            mLastLogin = itemView.findViewById(R.id.last_login_textview);

            send_message_image_button = itemView.findViewById(R.id.send_message_image_button);
            add_to_contact_image_button = itemView.findViewById(R.id.add_to_contact_image_button);
            call_image_button = itemView.findViewById(R.id.call_image_button);
            delete_image_button = itemView.findViewById(R.id.delete_image_button);

            //font
            WebServices mWebServices = new WebServices();
            // Runs once per created holder rather than on each bind; a fresh WebServices is made
            // here only to call setFont on the row's parent layout.
            mWebServices.setFont(parent);
        }
    }
}//End class
