/*
 * Shows a plain-text story full screen with its title, code and shareable link. The user can copy
 * the code or link to the clipboard, and the story's source can delete it after confirming.
 * setupViews reads the pad, source, code and title extras, fills the views and wires each button.
 * Delete runs through proceedDelete's dialog to deleteStory, which removes the story_codes
 * document and returns to HomeActivity on success.
 */
package com.galbetec.storypad;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.galbetec.storypad.helpers.UiHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Objects;

public class ViewStoryActivity extends AppCompatActivity {

    /**
     * Set once in setupViews from the code; both the link text and the copy-link button use it.
     */
    String storyLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Remove Title:
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        //Remove Notification Bar:
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        setContentView(R.layout.activity_view_story);

        setupViews();

        loadAd();
    }

    public void setupViews(){

        // All four extras are required; when sent by NewStoryActivity or StoryListAdapter, the
        // title comes from Story.getTitle and is never null.
        String padData = getIntent().getSerializableExtra("pad").toString();
        String storySource = getIntent().getSerializableExtra("source").toString();
        final String code = getIntent().getSerializableExtra("code").toString();
        String titleString = getIntent().getSerializableExtra("title").toString();

        String currentUserId = UiHelper.getSource();

        // The link is a fixed prefix with the code appended.
        storyLink = "https://pads.example/pad?code="+code;

        TextView pad = findViewById(R.id.storyText);
        pad.setText(padData);


        // The placeholder means no title was stored, so the storyTitle view keeps its layout text;
        // Objects.equals also tolerates a null title.
        if(!Objects.equals(titleString, "No Title For This Story")){

            TextView title = findViewById(R.id.storyTitle);
            title.setText(titleString);

        }


        Button delete = findViewById(R.id.deleteBtnFromPlain);
        // Delete needs a source match and a current user other than "Guest", so a story whose
        // source is "Guest" cannot be deleted here, even by a Guest.
        if (storySource.equals(currentUserId) && !currentUserId.equals("Guest")) {
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    proceedDelete(code);
                }
            });
        } else {
            delete.setVisibility(View.GONE);
        }

        Button GotoHome = findViewById(R.id.fromStoryToHome);

        GotoHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoHome();
            }
        });

        ((TextView) findViewById(R.id.viewStoryUidTxt)).setText("Story Code: " + code);
        ((TextView) findViewById(R.id.viewStoryLinkTxt)).setText(storyLink);


        // The code is captured as a final local, so later changes to storyLink do not affect it.
        findViewById(R.id.viewStoryCopyCode)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        copyStoryCode(code);
                    }
                });

        findViewById(R.id.viewStoryCopyLink)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // storyLink is read when the button is clicked, not when the listener is
                        // created.
                        copyStoryLink(storyLink);
                    }
                });

    }

    public void loadAd(){
        AdView adView = findViewById(R.id.viewStoryBan);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }

    /**
     * Builds a yes/no dialog; only "Yes" calls deleteStory, and both buttons close the dialog
     * first.
     */
    public void proceedDelete(String code){

        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        alert.setMessage("Are you sure, you want to delete this story?");

        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                deleteStory(code);

            }
        });


        alert.setNegativeButton("No", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = alert.create();

        dialog.show();

    }

    /**
     * Removes the document keyed by the story code; success returns home, and failure leaves the
     * screen up with a toast.
     */
    public void deleteStory(String code){

        FirebaseFirestore db = FirebaseFirestore.getInstance();

        DocumentReference docRef = db.collection("story_codes").document(code);

        docRef.delete().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    gotoHome();
                } else {
                    Toast.makeText(ViewStoryActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Finishing first keeps this screen off the back stack, and the new HomeActivity re-runs its
     * checks.
     */
    public void gotoHome(){
        Intent homeScreen = new Intent(ViewStoryActivity.this, HomeActivity.class);

        finish();

        startActivity(homeScreen);
    }


    /**
     * setPrimaryClip replaces whatever was on the clipboard; the label is only a description, and
     * the copied text is the code itself.
     */
    public void copyStoryCode(String code){
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        ClipData clip = ClipData.newPlainText("StoryPad code", code);

        clipboardManager.setPrimaryClip(clip);

        Toast.makeText(this, "Copied story code.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Copies the same link shown in viewStoryLinkTxt, replacing the previous clipboard content.
     */
    public void copyStoryLink(String link){
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        ClipData clip = ClipData.newPlainText("StoryPad link", link);

        clipboardManager.setPrimaryClip(clip);

        Toast.makeText(this, "Copied story link.", Toast.LENGTH_SHORT).show();
    }
}
