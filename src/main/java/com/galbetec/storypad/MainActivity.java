/*
 * Shows the activity_main layout on creation and holds no further logic.
 */
package com.galbetec.storypad;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.ui.AppBarConfiguration;

public class MainActivity extends AppCompatActivity {

        private AppBarConfiguration mAppBarConfiguration;


        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_main);

        }


}
