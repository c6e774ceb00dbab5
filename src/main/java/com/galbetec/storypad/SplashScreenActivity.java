/*
 * Routes app start. With a network, a signed-in Firebase user goes to HomeActivity and anyone else
 * goes to GuestUserLoginActivity; without a network, NetworkHelper shows its error. No layout is
 * set. Each go-to method starts the next screen and then finishes this one, so it leaves the back
 * stack.
 */
package com.galbetec.storypad;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galbetec.storypad.helpers.NetworkHelper;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public class SplashScreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (NetworkHelper.isNetworkAvailable(this)) {

            FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();

            FirebaseUser currentUser = firebaseAuth.getCurrentUser();

            if (currentUser != null) {

                goToHome();

            } else {

               gotoGuestUserLogin();

            }

        } else {

            NetworkHelper.showNetworkError(this);

        }
    }

    /**
     * Reached only when FirebaseAuth reports no current user.
     */
    public void gotoGuestUserLogin(){

        Intent loginScreen = new Intent(SplashScreenActivity.this, GuestUserLoginActivity.class);

        startActivity(loginScreen);

        finish();


    }

    public void goToHome() {

        Intent homeScreen = new Intent(SplashScreenActivity.this, HomeActivity.class);

        startActivity(homeScreen);

        finish();

    }

    public void goToAuth() {

        Intent loginScreen = new Intent(SplashScreenActivity.this, AuthByEmailActivity.class);

        startActivity(loginScreen);

        finish();


    }


}
