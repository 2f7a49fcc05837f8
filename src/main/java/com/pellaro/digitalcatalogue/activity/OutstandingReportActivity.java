/*
 * Requests the buyer's outstanding report once on creation. On success it keeps the whole response
 * and fills the receivable and payable labels from it. The PDF button reads that kept response, so
 * it opens PdfCreatorOutstandingActivity only after a successful load that returned at least one
 * row.
 */
package com.pellaro.digitalcatalogue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.Constants;
import com.pellaro.dclist.MessageList;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.network.APIClient;
import com.pellaro.digitalcatalogue.network.APIInterface;
import com.pellaro.digitalcatalogue.network.model.OutstandingReportResponse;
import com.plexussquaredc.util.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The outstanding bills of the signed-in party, or of the parties of a sales executive: the
 * totals receivable and payable, and the report's PDF.
 */
public class OutstandingReportActivity extends AppCompatActivity {

    /**
     * Null until a response with status success arrives; failed or refused loads leave it null.
     */
    private OutstandingReportResponse mReport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outstanding_report);
        setTitle(R.string.outstanding_report);
        findViewById(R.id.pdf_button).setOnClickListener(view -> openPdf());
        APIClient.getClient(ClientConfig.REST_HOSTNAME + ClientConfig.merchantPath + "/").create(APIInterface.class)
                .getOutstandingReport(AppProperty.buyerUserID).enqueue(new Callback<OutstandingReportResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<OutstandingReportResponse> call, @NonNull Response<OutstandingReportResponse> response) {
                        OutstandingReportResponse body = response.body();
                        // A null body, as from an HTTP error, shows the generic fetch error, and a
                        // non-success status shows the server's message. In both cases the labels
                        // keep their layout text.
                        if (body == null || !"success".equalsIgnoreCase(body.getStatus())) {
                            toast(body == null ? MessageList.error_fetching_data : body.getMessage());
                            return;
                        }
                        // Kept for openPdf. The totals go through Util.format here and again
                        // there, so the PDF repeats the text shown on screen.
                        mReport = body;
                        ((TextView) findViewById(R.id.receivable_textview)).setText(getString(R.string.total_receivable, Util.format(body.getTotalReceivable())));
                        ((TextView) findViewById(R.id.payable_textview)).setText(getString(R.string.total_payable, Util.format(body.getTotalPayable())));
                    }

                    @Override
                    public void onFailure(@NonNull Call<OutstandingReportResponse> call, @NonNull Throwable t) {
                        toast(MessageList.error_fetching_data);
                    }
                });
    }

    private void openPdf() {
        // Covers three cases: the button pressed before the response arrives, a failed load, and a
        // report with no rows. All three show the fetch error.
        if (mReport == null || mReport.getData().isEmpty()) {
            toast(MessageList.error_fetching_data);
            return;
        }
        // The file name is built from the buyer id, so user 42 gives outstanding_42; the party
        // count is passed exactly as the server sent it.
        startActivity(new Intent(this, PdfCreatorOutstandingActivity.class)
                .putParcelableArrayListExtra(Constants.OUTSTANDING, mReport.getData())
                .putExtra(Constants.RECEIVABLE, Util.format(mReport.getTotalReceivable()))
                .putExtra(Constants.PAYABLE, Util.format(mReport.getTotalPayable()))
                .putExtra(Constants.NAME, "outstanding_" + AppProperty.buyerUserID)
                .putExtra(Constants.PARTY_COUNT, mReport.getPartyCount()));
    }

    private void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
