/*
 * Shows a stored story whose pad text is a web address, loading it in a WebView and offering copy,
 * home and, for its author, delete actions. onCreate wires the views from the intent's pad, source
 * and code extras, then requests a banner ad. Delete goes through a confirmation dialog, then
 * removes the story_codes document keyed by the code and returns home on success. Both the home
 * button and a successful delete finish this screen before starting HomeActivity.
 */
package com.galbetec.storypad;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import com.google.firebase.firestore.FirebaseFirestore;

public class ViewUrlActivity extends AppCompatActivity {

    /**
     * Built from the code in setupViews and read later by the copy-link click handler.
     */
    String storyLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_url);

        setupViews();

        //Load Ad:
        loadAd();
    }

    public void setupViews(){

        // All three extras must be present: a missing one makes toString throw
        // NullPointerException before any view is set up. Strings are Serializable, so plain
        // putExtra string values work here.
        String padData = getIntent().getSerializableExtra("pad").toString();
        String storySource = getIntent().getSerializableExtra("source").toString();
        final String code = getIntent().getSerializableExtra("code").toString();

        String currentUserId = UiHelper.getSource();

        storyLink = "https://pads.example/pad?code="+code;

        WebView webUrl = findViewById(R.id.webUrl);
        // The progress bar and loading text stay up until the first page finishes, then both are
        // hidden.
        webUrl.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                findViewById(R.id.urlProgressBar).setVisibility(View.GONE);
                findViewById(R.id.urlLoadText).setVisibility(View.GONE);
            }
        });
        // The pad extra is used as the address itself, not as page content.
        webUrl.loadUrl(padData);

        Button delete = findViewById(R.id.deleteBtnFromUrl);
        // Delete is offered only when the story's source equals the current source and that source
        // is not "Guest"; for anyone else the button is hidden.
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

        findViewById(R.id.fromUrlToHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoHome();
            }
        });

        ((TextView) findViewById(R.id.viewStoryUrlUidTxt)).setText("Story Code: " + code);
        ((TextView) findViewById(R.id.viewStoryUrlLinkTxt)).setText(storyLink);

        findViewById(R.id.viewStoryUrlCopyCode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyToClipboard("StoryPad code", code, "Copied story code.");
            }
        });

        findViewById(R.id.viewStoryUrlCopyLink).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyToClipboard("StoryPad link", storyLink, "Copied story link.");
            }
        });
    }

    public void loadAd(){
        AdView adView = findViewById(R.id.viewUrlBan);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Nothing is deleted until the user taps Yes; No just closes the dialog.
     */
    public void proceedDelete(String code){
        new AlertDialog.Builder(this)
                .setMessage("Are you sure, you want to delete this story?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        deleteStory(code);
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }

    public void deleteStory(String code){
        // A failed delete keeps this screen open and shows a toast, so the user can try again.
        FirebaseFirestore.getInstance().collection("story_codes").document(code).delete().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    gotoHome();
                } else {
                    Toast.makeText(ViewUrlActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void gotoHome(){
        Intent homeScreen = new Intent(ViewUrlActivity.this, HomeActivity.class);
        // Finishing first drops this screen from the back stack, so Back from Home does not return
        // to a story that may already be deleted.
        finish();
        startActivity(homeScreen);
    }

    public void copyToClipboard(String label, String text, String message){
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever the clipboard held with plain text under the given label.
        clipboardManager.setPrimaryClip(ClipData.newPlainText(label, text));
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
