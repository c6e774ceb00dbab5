/*
 * Gates the main screen on connectivity and sign-in, then ties the bottom bar, side drawer and
 * action bar to one NavController. onCreate checks the network first and the Firebase current user
 * second. Only when both pass does setupViews run; otherwise the activity finishes and hands over
 * to the no-internet screen or the email-auth screen. setupViews must find the views before
 * setupNavigation reads them. The drawer, navController and appBarConfiguration fields are set
 * only on that success path, and onBackPressed and onSupportNavigateUp rely on them.
 */
package com.galbetec.storypad;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.galbetec.storypad.databinding.ActivityHomeBinding;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;

public class HomeActivity extends AppCompatActivity {

    /**
     * Built with the drawer layout, so navigateUp opens the drawer from the top-level destination
     * instead of going up.
     */
    private AppBarConfiguration appBarConfiguration;
    private ActivityHomeBinding binding;

    private BottomNavigationView bottomNavigationView;
    private NavigationView navigationView;
    private DrawerLayout drawerLayout;
    private NavHostFragment navHostFragment;
    private NavController navController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = ActivityHomeBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        // The network is checked first; with no connection the signed-in state is never looked at.
        if(isNetworkAvailable()){
            if(FirebaseAuth.getInstance().getCurrentUser() != null){
                setupViews();
            }else {
                goToAuth();
            }
        }else {
            showNetworkError();
        }
    }


    private void setupViews() {

        // The ads SDK is started only for signed-in, online users, and the completion callback is
        // empty, so nothing waits on it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        bottomNavigationView = findViewById(R.id.main_bottomnav);
        navigationView = findViewById(R.id.main_sidebar);
        drawerLayout = findViewById(R.id.main_drawer);

        setupNavigation();
    }

    private void setupNavigation() {

        navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.main_fragment);

        navController = navHostFragment.getNavController();

        // Builder(graph) treats only the graph's start destination as top-level, so other
        // destinations show an up arrow rather than the drawer icon.
        appBarConfiguration = new AppBarConfiguration.Builder(navController.getGraph()).setDrawerLayout(drawerLayout).build();

        NavigationUI.setupActionBarWithNavController(HomeActivity.this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);
        NavigationUI.setupWithNavController(bottomNavigationView, navController);

        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {


            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                }

                int itemId = item.getItemId();

                if (itemId == R.id.nav_about) {
                    Intent aboutScreen = new Intent(HomeActivity.this, AboutActivity.class);
                    startActivity(aboutScreen);
                }

                // Returning true marks every tapped item as handled and selected, not just
                // nav_about.
                return true;
            }
        });
    }

    @Override
    public void onBackPressed() {

        // Back closes an open drawer first and leaves the activity only when the drawer is already
        // closed.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Falls back to the default up behaviour when the NavController has nowhere to go up to.
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, so the null check
        // makes that case false.
        return networkInfo != null && networkInfo.isConnected();
    }


    public void showNetworkError(){

        Intent noInternetScreen = new Intent(HomeActivity.this, NoInternetActivity.class);

        // Finishing before starting the next screen takes this one off the back stack, so back
        // from the error screen does not return here.
        finish();

        startActivity(noInternetScreen);


    }

    public void goToAuth(){

        Intent loginScreen = new Intent(HomeActivity.this, AuthByEmailActivity.class);

        finish();

        startActivity(loginScreen);


    }
}
