/*
 * Shows the activity_no_internet layout; HomeActivity finishes itself and opens this screen when
 * it finds no connected network.
 */
package com.galbetec.storypad;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class NoInternetActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet);
    }


}
