/*
 * Shows the signed-in user's profile loaded from Firestore, or login and register buttons when the
 * Firebase user is anonymous. onCreateView picks the branch; setupViews fetches the "users"
 * document keyed by UiHelper.getSource(), stores it in user, and setData fills the texts and
 * decides whether to load a rewarded ad. A loaded ad is kept in mRewardedAd and reveals the reward
 * button; earning the reward writes lastRewardAt, adds 10 host_points and refreshes the shown
 * total. Editing payment info toggles the input controls and writes payment_info. Navigation
 * finishes the host activity before starting the next screen.
 */
package com.galbetec.storypad.ui.profile;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.galbetec.storypad.AuthByEmailActivity;
import com.galbetec.storypad.CreateAccountActivity;
import com.galbetec.storypad.R;
import com.galbetec.storypad.helpers.UiHelper;
import com.galbetec.storypad.models.User;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

public class ProfileFragment extends Fragment {
    /**
     * Log tag shared by the ad load, show and reward callbacks.
     */
    private final String TAG = "Test VAL";

    private ProfileViewModel mViewModel;
    /**
     * Set only when the profile document load succeeds; setData and UpdateRewardScore read its
     * points, so they rely on that load having completed.
     */
    public User user;
    FirebaseUser firebaseUser;
    /**
     * Holds a loaded ad until it fails to show or is dismissed; it is then cleared, so a later
     * click in showRewardAd only logs instead of showing it again.
     */
    private RewardedAd mRewardedAd;


    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_profile, container, false);
        // isAnonymous below is called on this result, so a signed-in user (guest or not) is
        // expected whenever this fragment is created.
        firebaseUser =  FirebaseAuth.getInstance().getCurrentUser();
        LinearLayout userInfoLayout = root.findViewById(R.id.userInfo);
        LinearLayout guestUserInfoLayout = root.findViewById(R.id.guestUserInfo);
        if(firebaseUser.isAnonymous()){
            userInfoLayout.setVisibility(View.GONE);
            guestUserInfoLayout.setVisibility(View.VISIBLE);
            setupViewsForGuest(root);
        } else{
            userInfoLayout.setVisibility(View.VISIBLE);
            guestUserInfoLayout.setVisibility(View.GONE);
            setupViews(root);
        }
        return root;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment; nothing else in this file reads it.
        mViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
    }

    //setup views if user is guest
    public void setupViewsForGuest(View root){
        Button loginButton= root.findViewById(R.id.profileLoginBtn);
        Button  registerButton = root.findViewById(R.id.profileRegisterBtn);

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoLogin();
            }
        });

        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoRegister();
            }
        });


    }

    //Take the user to Login page
    public  void gotoLogin(){
        Intent intent = new Intent(getContext(), AuthByEmailActivity.class);
        // Finishing the host activity first takes it off the back stack, so Back from the login
        // screen does not return to this profile.
        getActivity().finish();
        startActivity(intent);
    }

    //Take the user to Register page
    public  void gotoRegister(){
        Intent intent = new Intent(getContext(), CreateAccountActivity.class);
        getActivity().finish();
        startActivity(intent);
    }

    //setup view if user is not guest
    public void setupViews(View root){
        // Dismissed in both the success and the failure listener, so it never stays up after the
        // fetch ends.
        ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setTitle("Please wait, loading profile..");
        progressDialog.show();

        TextInputLayout profilePaymentInp = root.findViewById(R.id.profilePaymentInp);
        Button profilePaymentSaveBtn = root.findViewById(R.id.profilePaymentSaveBtn);
        // Payment edit controls start hidden; showUpdateProfile reveals them and updatePayInfo
        // hides them again.
        profilePaymentInp.setVisibility(View.GONE);
        profilePaymentSaveBtn.setVisibility(View.GONE);

        // Used as the Firestore document id and later shown as the user number in setData.
        String userSource = UiHelper.getSource();
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        Log.d("TestVAL: ",userSource);
        db.collection("users")
                .document(userSource)
                .get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot document) {
                        // Maps the document fields onto User before setData reads them.
                        user = document.toObject(User.class);
                        setData(userSource, root);
                        progressDialog.dismiss();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        progressDialog.dismiss();
                        Toast.makeText(getContext(), "Something went wrong, try again later", Toast.LENGTH_SHORT).show();
                    }
                });

        // Attached straight away, whether or not the profile fetch has finished.
        Button profileUpdateButton = root.findViewById(R.id.profileUpdateBtn);
        profileUpdateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUpdateProfile(root);
            }
        });


        Button logoutBtn = root.findViewById(R.id.logoutBtn);

        logoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                proceedSignout();
            }
        });

    }


    //Show payment update inputs
    public  void showUpdateProfile(View root){
        TextInputLayout profilePaymentInp = root.findViewById(R.id.profilePaymentInp);
        Button profilePaymentSaveBtn = root.findViewById(R.id.profilePaymentSaveBtn);
        Button profileUpdateButton = root.findViewById(R.id.profileUpdateBtn);
        TextView profilePaymentInfoGuide = root.findViewById(R.id.profilePaymentInfoGuide);
        profilePaymentInfoGuide.setVisibility(View.VISIBLE);
        profilePaymentInp.setVisibility(View.VISIBLE);
        profilePaymentSaveBtn.setVisibility(View.VISIBLE);
        // While editing, only Save is offered; updatePayInfo reverses each of these visibility
        // changes.
        profileUpdateButton.setVisibility(View.GONE);

        profilePaymentInp.setHint("Enter Your payment detail as described below");

        profilePaymentSaveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatePayInfo(root);
            }
        });

    }



    //save payment info
    public void updatePayInfo(View root){
        ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setTitle("Please wait, saving info..");
        progressDialog.show();

        String userSource = UiHelper.getSource();
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        TextInputLayout profilePaymentInp = root.findViewById(R.id.profilePaymentInp);
        // The text is read at click time and sent as typed, including an empty string.
        String newPayInfo = profilePaymentInp.getEditText().getText().toString();

        db.collection("users")
                .document(userSource)
                .update("payment_info", newPayInfo)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        progressDialog.dismiss();
                        if (task.isSuccessful()) {
                            TextView profilePaymentInfo = root.findViewById(R.id.profilePaymentInfo);
                            profilePaymentInfo.setText("Payment info: "+newPayInfo);
                        } else {
                            Toast.makeText(getContext(), "Something went wrong, try again later", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

        // Runs right after the write is started, without waiting for its result, so the edit
        // controls close even if the save later fails.
        TextInputLayout profilePaymentInp2 = root.findViewById(R.id.profilePaymentInp);
        Button profilePaymentSaveBtn2 = root.findViewById(R.id.profilePaymentSaveBtn);
        Button profileUpdateButton = root.findViewById(R.id.profileUpdateBtn);

        profilePaymentInp2.setVisibility(View.GONE);
        profilePaymentSaveBtn2.setVisibility(View.GONE);

        TextView profilePaymentInfoGuide = root.findViewById(R.id.profilePaymentInfoGuide);
        profilePaymentInfoGuide.setVisibility(View.GONE);
        profileUpdateButton.setVisibility(View.VISIBLE);
    }

    //set the data to the corresponding views
    public void setData(String userSource, View root){
        //user number data set
        TextView profileUserNumber =  root.findViewById(R.id.profileUserNumber);
        profileUserNumber.setText(userSource);

        //total points
        TextView profileTotalPoints =  root.findViewById(R.id.profileTotalPoints);
        // The shown total is host_points plus read_points, e.g. 30 + 5 shows "Earned Points: 35".
        int totalPoints = user.getHost_points() + user.getRead_points();
        profileTotalPoints.setText("Earned Points: "+ totalPoints);

        //payment info
        TextView profilePaymentInfo =  root.findViewById(R.id.profilePaymentInfo);
        // A null payment_info shows the placeholder text instead of "null".
        profilePaymentInfo.setText("Payment Info: "+(user.getPayment_info() != null ? user.getPayment_info() : "(Not updated yet)"));

        //reward button
        Button rewardButton = root.findViewById(R.id.rewardPublishButton);
        // Stays hidden until an ad actually loads and publishRewardButton makes it visible.
        rewardButton.setVisibility(View.GONE);

        // Eligibility uses whole seconds: with now at 10,000 the cutoff is 9,400, so a last reward
        // at 9,300 loads an ad while 9,500 loads nothing and the button stays hidden.
        if (user.getLastRewardAt() != null) {
            //only offer a new reward ad if the last reward was more than 10 min ago
            if (user.getLastRewardAt().getSeconds() < Timestamp.now().getSeconds()-60*10) {
                rewardButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Show the ad
                        showRewardAd(root);
                    }
                });

                setupRewardAd(root);

            }

        } else {
            // A user never rewarded gets the same listener and ad load as an eligible one.
            rewardButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Show the ad
                    showRewardAd(root);
                }
            });

            setupRewardAd(root);

        }
    }

    //setup reward ad and load ad info
    public void setupRewardAd(View root){
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous; on failure mRewardedAd is cleared and the button remains
        // hidden.
        RewardedAd.load(getContext(), getString(R.string.reward1),
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.toString());
                        mRewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        mRewardedAd = rewardedAd;
                        // Callbacks are set before the button appears, so every show of this ad
                        // goes through them.
                        setupRewardCallbacks();
                        publishRewardButton(root);
                        Log.d(TAG, "Ad was loaded.");
                    }
                });

    }

    //setup reward ad call backs
    public void setupRewardCallbacks(){
        // Requires mRewardedAd to be non-null; it is called only from onAdLoaded, right after the
        // field is set.
        mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                Log.d(TAG, "Ad showed fullscreen content.");
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                Log.e(TAG, "Ad failed to show fullscreen content.");
                // Nothing here loads another ad, so until setData runs again further clicks only
                // log.
                mRewardedAd = null;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                // Set the ad reference to null so you don't show the ad a second time.
                Log.d(TAG, "Ad dismissed fullscreen content.");
                mRewardedAd = null;
            }

            @Override
            public void onAdImpression() {
                // Called when an impression is recorded for an ad.
                Log.d(TAG, "Ad recorded an impression.");
            }
        });
    }

    //show the reward button
    public void publishRewardButton(View root){
        Button rewardButton = root.findViewById(R.id.rewardPublishButton);
        rewardButton.setVisibility(View.VISIBLE);
    }


    //show the reward ad
    public void showRewardAd(View root){
        // Null when no ad has loaded, loading failed, or the ad was already shown and dismissed.
        if (mRewardedAd != null) {
            FragmentActivity activityContext = getActivity();
            // The reward listener fires when the user earns the reward, and only then are points
            // written.
            mRewardedAd.show(activityContext, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    Log.d(TAG, "The user earned the reward.");

                    //Update the user points to database
                    UpdateRewardScore(root);

                }
            });
        } else {
            Log.d(TAG, "The rewarded ad wasn't ready yet.");
        }
    }

    //update the score and show it to the user
    public void UpdateRewardScore(View root){
        String userSource = UiHelper.getSource();
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // Two separate writes whose results are not checked; one can succeed while the other
        // fails.
        db.collection("users")
                .document(userSource)
                .update("lastRewardAt", Timestamp.now());

        // The increment is applied on the server, so it adds to the stored value rather than
        // overwriting it.
        db.collection("users")
                .document(userSource)
                .update("host_points", FieldValue.increment(10));

        //update it on frontend
        Button rewardButton = root.findViewById(R.id.rewardPublishButton);
        // Hiding the button keeps the spent ad from being requested again from this view.
        rewardButton.setVisibility(View.GONE);

        TextView profileTotalPoints =  root.findViewById(R.id.profileTotalPoints);
        // Uses the points from the earlier load plus 10, e.g. a loaded total of 35 is shown as 45.
        int totalPoints = user.getHost_points() + user.getRead_points();
        profileTotalPoints.setText("Earned Points: "+ (totalPoints+10));
    }

    //Sign out and go to the auth page
    public void proceedSignout(){
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        // Signing out before navigating means the auth screen opens with no current user.
        mAuth.signOut();
        goToAuth();
    }

    //Take the user to the auth page
    public void goToAuth(){
        Intent intent = new Intent(getContext(), AuthByEmailActivity.class);
        getActivity().finish();
        startActivity(intent);
    }

}
