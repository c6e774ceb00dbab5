/*
 * Home screen that loads the signed-in account's profile, then puts reading a story by code behind
 * an optional interstitial ad. setupUser reads guest_users/<uid> for anonymous accounts or
 * users/<getSource()> otherwise. Once the document arrives, setupViews wires the buttons: "Read
 * Story" is enabled at once if a ticket was taken within five minutes, or else after an ad load
 * attempt ends. getStory fetches story_codes/<code>; showRewardAd then shows the ad, and the ad's
 * close or failure, or the no-ad branch, calls gotoStory. gotoStory updates scores and opens the
 * viewer for the story's mode. The fields user, guestUser, story and mInterstitialAd carry state
 * between these asynchronous steps.
 */
package com.galbetec.storypad.ui.home;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.galbetec.storypad.R;
import com.galbetec.storypad.Story;
import com.galbetec.storypad.ViewHtmlActivity;
import com.galbetec.storypad.ViewStoryActivity;
import com.galbetec.storypad.ViewUrlActivity;
import com.galbetec.storypad.helpers.UiHelper;
import com.galbetec.storypad.models.GuestUser;
import com.galbetec.storypad.models.User;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

public class HomeFragment extends Fragment {


    /**
     * Set only for registered accounts; setupViews treats a non-null user as a registered account.
     */
    public User user;
    /**
     * Set only for anonymous accounts; updateScore uses its uid to stamp lastTicketAt.
     */
    public GuestUser guestUser;
    /**
     * Set by getStory and read by gotoStory once the ad has finished.
     */
    public Story story;
    FirebaseUser firebaseUser;
    FirebaseFirestore db;
    private final String TAG = "Test VAL";
    /**
     * Non-null only between a successful load and the ad being closed or failing to show. While it
     * is null, showRewardAd opens the story directly.
     */
    private InterstitialAd mInterstitialAd;

    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {

        View view = inflater.inflate(R.layout.fragment_home, container, false);
        setupUser(view);
        return view;
    }

    /**
     * The main layout stays hidden until a profile read succeeds. Only success listeners are
     * attached, so the loading layout is swapped out only on success. A signed-in user is
     * required.
     */
    public void setupUser(View root){
        db = FirebaseFirestore.getInstance();
        firebaseUser =  FirebaseAuth.getInstance().getCurrentUser();
        Log.d("Test",firebaseUser.getUid());
        LinearLayout homeMainUi = root.findViewById(R.id.homeMainUi);
        homeMainUi.setVisibility(View.GONE);
        LinearLayout homeLoadingUi = root.findViewById(R.id.homeLoadingUi);
        homeLoadingUi.setVisibility(View.VISIBLE);
        if(firebaseUser.isAnonymous()){
            String uid = firebaseUser.getUid();
            db.collection("guest_users").document(uid).get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>(){
                @Override
                public void onSuccess(DocumentSnapshot documentSnapshot) {
                    // toObject yields null for a missing document, and setUserData then wires no
                    // buttons.
                    guestUser = documentSnapshot.toObject(GuestUser.class);
                    setUserData(root);
                    homeLoadingUi.setVisibility(View.GONE);
                    homeMainUi.setVisibility(View.VISIBLE);
                }
            });
        }else{
            // Registered profiles are keyed by phone number or email from getSource, not by uid.
            String source = UiHelper.getSource();
            db.collection("users").document(source).get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>(){
                @Override
                public void onSuccess(DocumentSnapshot documentSnapshot) {
                    user = documentSnapshot.toObject(User.class);
                    setUserData(root);
                    homeLoadingUi.setVisibility(View.GONE);
                    homeMainUi.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    public void setUserData(View root){
        if(user != null || guestUser != null){
            setupViews(root);
        }
    }

    public void setupViews(View root){
        // Only registered accounts can create stories; guests have the button hidden.
        final Button newStoryBtn = root.findViewById(R.id.newStoryBtn);
        if(user != null) {
            newStoryBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gotoNewStory(root);
                }
            });
        }else{
            newStoryBtn.setVisibility(View.GONE);
        }
        Button getStoryBtn = root.findViewById(R.id.getStoryBtn);
        // Placeholder text that has no click listener until setUpGetStory replaces it.
        getStoryBtn.setText("Please wait..");
        if(user != null) {
            if (user.getLastTicketAt() != null) {
                // Example: now is 10,000 s, so the cutoff is 9,700. A ticket at 9,600 is older
                // than five minutes, so an ad is loaded. A ticket at 9,800 enables the button
                // without an ad, and showRewardAd then goes straight to gotoStory.
                if (user.getLastTicketAt().getSeconds() < (Timestamp.now().getSeconds() - (60 * 5))) {
                    setupRewardAd(root);
                } else {
                    setUpGetStory(root);
                }
            } else {
                setupRewardAd(root);
            }
        }else{
            // Reached only with a non-null guestUser, because setUserData required one profile and
            // user is null here.
            if (guestUser.getLastTicketAt() != null) {
                if (guestUser.getLastTicketAt().getSeconds() < (Timestamp.now().getSeconds() - (60 * 5))) {
                    setupRewardAd(root);
                } else {
                    setUpGetStory(root);
                }
            } else {
                setupRewardAd(root);
            }
        }
        // The banner loads on every path.
        loadBannerAd(root);
    }

    public void gotoNewStory(View root){
        Intent i = new Intent(getContext(), com.galbetec.storypad.NewStoryActivity.class);
        startActivity(i);
    }
    /**
     * The typed code is used as the document id in "story_codes". Empty input and a missing
     * document each only show a toast.
     */
    public void getStory(View root){
        TextInputLayout storyCode = root.findViewById(R.id.storyCodeInp);
        String code = storyCode.getEditText().getText().toString();
        if(code.length() > 0) {
            // The dialog is dismissed on every outcome: found, not found or failure.
            ProgressDialog pb = new ProgressDialog(getContext());
            pb.setTitle("Getting story...");
            pb.show();
            FirebaseFirestore db = FirebaseFirestore.getInstance();
            db.collection("story_codes").document(code).get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>(){
                @Override
                public void onSuccess(DocumentSnapshot documentSnapshot) {
                    story = documentSnapshot.toObject(Story.class);
                    if(story != null){
                        pb.dismiss();
                        // When an ad is loaded, its callbacks decide when gotoStory runs.
                        showRewardAd();
                    }else{
                        pb.dismiss();
                        Toast.makeText(getContext(), "Story not found", Toast.LENGTH_SHORT).show();
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    pb.dismiss();
                    Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            });
        }else{
            Toast.makeText(getContext(), "Enter story code", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Mode "plain" opens ViewStoryActivity, "url" opens ViewUrlActivity, and any other value opens
     * ViewHtmlActivity. Scores are written first. The hosting activity is then finished so that
     * Back from the viewer does not return to this screen.
     */
    public void gotoStory(){
        if(story != null){
            updateScore();
            Class<?> c = null;
            if (story.getMode().equals("plain")) {
                c = ViewStoryActivity.class;
            } else if (story.getMode().equals("url")) {
                c = ViewUrlActivity.class;
            } else {
                c = ViewHtmlActivity.class;
            }
            Intent i = new Intent(getContext(), c);
            i.putExtra("pad", story.getPad());
            i.putExtra("source", story.getSource());
            i.putExtra("code", story.getCode());
            i.putExtra("title", story.getTitle());
            getActivity().finish();
            startActivity(i);
        }
    }
    /**
     * No writes happen when the reader's key equals the story's source, so authors earn nothing
     * from their own stories. Otherwise the author's host_points goes up by one. A guest gets
     * lastTicketAt stamped in guest_users, while a registered reader gets read_points +1 and
     * lastTicketAt stamped in two separate updates. No completion listeners are attached.
     */
    public void updateScore(){
        if(story != null){
            FirebaseFirestore db = FirebaseFirestore.getInstance();
            String source = UiHelper.getSource();
            String storySource = story.getSource();
            if(source.equals(storySource)){
                Log.d("TAG", "same user found");
            }else{
                db.collection("users").document(storySource)
                        .update("host_points", FieldValue.increment(1));
                // getSource returns "Guest" only for anonymous accounts, whose guestUser was
                // loaded in setupUser.
                if(source.equals("Guest")){
                    db.collection("guest_users").document(guestUser.getUid()).update("lastTicketAt", Timestamp.now());
                }else{
                    db.collection("users").document(source).update("read_points", FieldValue.increment(1));
                    db.collection("users").document(source).update("lastTicketAt", Timestamp.now());
                }
            }
        }
    }

    /**
     * Both load outcomes end in setUpGetStory, so the button is enabled whether or not an ad
     * arrived. On success the callbacks are attached first, so a shown ad always leads to
     * gotoStory.
     */
    public void setupRewardAd(View root) {

        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad unit id comes from the homeInter string resource.
        InterstitialAd.load(getContext(),this.getString(R.string.homeInter), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        setupRewardCallbacks(root);
                        setUpGetStory(root);
                        Log.i(TAG, "onAdLoaded");

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.d(TAG, loadAdError.toString());
                        // Leaving this null makes showRewardAd open the story without an ad.
                        mInterstitialAd = null;
                        setUpGetStory(root);
                    }
                });

    }

    /**
     * Must run after mInterstitialAd is assigned. Dismissal and failure to show both clear the ad
     * so it is not shown twice, then continue to gotoStory.
     */
    public void setupRewardCallbacks(View root) {
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                // Make sure to set your reference to null so you don't
                // show it a second time.
                Log.d(TAG, "Ad dismissed fullscreen content.");
                mInterstitialAd = null;
                gotoStory();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when fullscreen content failed to show.
                // Make sure to set your reference to null so you don't
                // show it a second time.
                Log.e(TAG, "Ad failed to show fullscreen content.");
                mInterstitialAd = null;
                gotoStory();
            }

            @Override
            public void onAdImpression() {
                // Called when an impression is recorded for an ad.
                Log.d(TAG, "Ad recorded an impression.");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                Log.d(TAG, "Ad showed fullscreen content.");
            }
        });
    }

    /**
     * Replaces the placeholder text and makes the button start the story lookup.
     */
    public void setUpGetStory(View root){
        Button getStoryBtn = root.findViewById(R.id.getStoryBtn);
        getStoryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getStory(root);
            }
        });
        getStoryBtn.setText("Read Story");
    }

    /**
     * Without a loaded ad, the story opens at once.
     */
    public void showRewardAd() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(getActivity());
        } else {
            Log.d(TAG, "The rewarded ad wasn't ready yet.");
            gotoStory();
        }
    }

    /**
     * Loads into the homeBanner AdView of the given root, independently of the interstitial.
     */
    public void loadBannerAd(View root){
        AdView mAdView = root.findViewById(R.id.homeBanner);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
}
