/*
 * Shows an HTML story in a WebView using the extras passed by NewStoryActivity or
 * StoryListAdapter. It offers the story's source a confirmed delete and gives everyone a button
 * back to HomeActivity. setupViews reads the pad, source and code extras, proceedDelete asks for
 * confirmation, and deleteStory removes the story_codes document and goes home on success.
 */
package com.galbetec.storypad;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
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

import java.nio.charset.StandardCharsets;

public class ViewHtmlActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_html);

        setupViews();

        //Load Ad:
        loadAd();
    }

    public void setupViews(){

        // All three extras are required: a missing one yields null, and toString on it would
        // throw.
        String padData = getIntent().getSerializableExtra("pad").toString();
        String storySource = getIntent().getSerializableExtra("source").toString();
        String code = getIntent().getSerializableExtra("code").toString();

        String currentUserId = UiHelper.getSource();

        WebView html = findViewById(R.id.padHtml);
        // The markup is base64-encoded and loaded with the "base64" encoding, so characters like #
        // and % are not read as URL syntax. NO_PADDING drops the trailing '=' signs: "a" encodes
        // to "YQ" instead of "YQ==".
        html.loadData(Base64.encodeToString(padData.getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING), "text/html; charset=utf-8", "base64");

        Button delete = findViewById(R.id.deleteBtnFromHtml);

        // Delete is offered only when the story's source equals the current user's source;
        // otherwise GONE removes the button from the layout entirely.
        if(storySource.equals(currentUserId)) {
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    proceedDelete(code);
                }
            });
        } else {
            delete.setVisibility(View.GONE);
        }

        Button GotoHome = findViewById(R.id.fromHtmlToHome);

        GotoHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoHome();
            }
        });

    }

    public void proceedDelete(String code){

        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        alert.setMessage("Are you sure, you want to delete this story?");

        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is dismissed before the async delete starts, so it does not hang
                // around while the request runs.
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

    public void deleteStory(String code){

        FirebaseFirestore db = FirebaseFirestore.getInstance();

        DocumentReference docRef = db.collection("story_codes").document(code);

        // Only a successful delete leaves the screen; on failure the user stays here with a toast.
        docRef.delete().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    gotoHome();
                } else {
                    Toast.makeText(ViewHtmlActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    public void loadAd(){
        AdView adView = findViewById(R.id.viewHtmlBan);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Finishes first and starts a new HomeActivity, which repeats its own network and sign-in
     * checks.
     */
    public void gotoHome(){
        Intent homeScreen = new Intent(ViewHtmlActivity.this, HomeActivity.class);
        finish();
        startActivity(homeScreen);
    }
}
