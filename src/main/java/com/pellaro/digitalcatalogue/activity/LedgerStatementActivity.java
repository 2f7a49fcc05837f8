/*
 * Fetches the buyer's ledger statement through Retrofit from the merchant's REST path and shows
 * its rows in a RecyclerView. mLedgerList is the list the adapter was built with, so each response
 * is copied into it and the adapter is notified, rather than setting a new adapter. The PDF button
 * passes only the rows that are not headers to PdfCreatorExampleActivity.
 */
package com.pellaro.digitalcatalogue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.Constants;
import com.pellaro.dclist.LedgerStatement;
import com.pellaro.dclist.MessageList;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.adapter.LedgerStatementAdapter;
import com.pellaro.digitalcatalogue.network.APIClient;
import com.pellaro.digitalcatalogue.network.APIInterface;
import com.pellaro.digitalcatalogue.network.model.LedgerStatementResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The signed-in party's ledger statement: its header and voucher rows, and the PDF of its
 * vouchers.
 */
public class LedgerStatementActivity extends AppCompatActivity {

    /**
     * The same instance the adapter reads, so changes made here followed by a notify appear on
     * screen; it stays empty until the first successful response.
     */
    private final ArrayList<LedgerStatement> mLedgerList = new ArrayList<>();
    private LedgerStatementAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ledger_statement);
        setTitle(R.string.ledger_statement);
        RecyclerView recyclerView = findViewById(R.id.ledger_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LedgerStatementAdapter(this, (view, position) -> { }, mLedgerList);
        recyclerView.setAdapter(mAdapter);
        findViewById(R.id.pdf_button).setOnClickListener(view -> openPdf());
        loadLedger();
    }

    private void loadLedger() {
        APIClient.getClient(ClientConfig.REST_HOSTNAME + ClientConfig.merchantPath + "/").create(APIInterface.class)
                .getLedgerStatement(AppProperty.buyerUserID).enqueue(new Callback<LedgerStatementResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<LedgerStatementResponse> call, @NonNull Response<LedgerStatementResponse> response) {
                        LedgerStatementResponse body = response.body();
                        // A null body, as Retrofit gives for an HTTP error, shows the generic
                        // fetch error. A body with any status other than success shows the
                        // server's own message. In both cases the list is left as it was.
                        if (body == null || !"success".equalsIgnoreCase(body.getStatus())) {
                            toast(body == null ? MessageList.error_fetching_data : body.getMessage());
                            return;
                        }
                        // Cleared first so that a reload replaces the rows instead of appending to
                        // them.
                        mLedgerList.clear();
                        mLedgerList.addAll(body.getData());
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(@NonNull Call<LedgerStatementResponse> call, @NonNull Throwable t) {
                        toast(MessageList.error_fetching_data);
                    }
                });
    }

    /** Opens the PDF of the statement's vouchers (the header rows left out). */
    private void openPdf() {
        ArrayList<LedgerStatement> vouchers = new ArrayList<>();
        for (LedgerStatement statement : mLedgerList) {
            // Type 1 marks a header row, so a list of one header and four vouchers sends four
            // rows.
            if (statement.getType() != 1) vouchers.add(statement);
        }
        // Also true before the load finishes, while the list is still empty, so the PDF screen
        // never opens with nothing to draw.
        if (vouchers.isEmpty()) {
            toast(getString(R.string.no_ledger_entries));
            return;
        }
        startActivity(new Intent(this, PdfCreatorExampleActivity.class).putParcelableArrayListExtra(Constants.LEDGER, vouchers));
    }

    private void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
