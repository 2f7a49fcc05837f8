/*
 * Collects a feedback category, the issue text, an email and a mobile number, and hands them to
 * FeedbackRepo on Send; the repo's feedBackData brings the result back to this screen.
 */
package com.pellaro.digitalcatalogue.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.pellaro.digitalcatalogue.R;
import com.pellaro.repository.FeedbackRepo;
import com.plexussquaredc.util.Util;

/**
 * Sends the user's feedback: a category, the issue, and the email and mobile to answer on.
 */
public class FeedBackActivity extends AppCompatActivity {

    private final FeedbackRepo feedbackRepo = new FeedbackRepo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        Spinner category = findViewById(R.id.feedback_category_spinner);
        EditText issue = findViewById(R.id.feedback_issue_edittext);
        EditText email = findViewById(R.id.feedback_email_edittext);
        EditText mobile = findViewById(R.id.feedback_mobile_edittext);

        // Observed before the button can send, so each answer is seen. A null answer means the
        // request failed. Otherwise the server's message is shown, and only a success status
        // closes the screen.
        feedbackRepo.feedBackData.observe(this, response -> {
            if (response == null) {
                Util.showToastCenter(getString(R.string.feedback_failed));
            } else {
                Util.showToastCenter(response.getMessage());
                if ("success".equalsIgnoreCase(response.getStatus())) finish();
            }
        });
        // The fields are read when the button is clicked, not at setup, so the request carries
        // what the user typed.
        findViewById(R.id.feedback_send_button).setOnClickListener(v -> feedbackRepo.sendFeedBack(
                category.getSelectedItem().toString(), issue.getText().toString(),
                email.getText().toString(), mobile.getText().toString()));
    }
}
