/*
 * Shows the about screen and fills its version label with "Version " followed by the build's
 * version name from BuildConfig.
 */
package com.galbetec.storypad;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        ((TextView) findViewById(R.id.aboutVersionTxt)).setText("Version " + BuildConfig.VERSION_NAME);
    }
}
