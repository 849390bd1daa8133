/*
 * Sends feedback by e-mail. The send button builds an ACTION_SENDTO intent with the feedback
 * subject and the typed text, opens a chooser of apps that can handle it, and closes the screen.
 */
package com.galnelin.feedback;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import com.galnelin.R;

import moxy.MvpAppCompatActivity;

/**
 * Feedback form: the typed message goes out in an e-mail the user sends from their mail app.
 */
public class FeedBackActivity extends MvpAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        EditText message = findViewById(R.id.message);
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.send).setOnClickListener(v -> {
            // A bare "mailto:" URI limits the chooser to e-mail apps and names no recipient.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_title));
            intent.putExtra(Intent.EXTRA_TEXT, message.getText().toString());
            startActivity(Intent.createChooser(intent, getString(R.string.feedback_send)));
            // The screen closes as soon as the chooser opens, so the typed text is gone even if
            // the user cancels sending.
            finish();
        });
    }
}
