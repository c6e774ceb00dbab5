/*
 * Lets the user write a story, pick a mode (plain, URL or HTML) and an access level, and save it
 * to the Firestore collection story_codes under a fresh code from UiHelper. saveStory validates
 * the two text fields, builds the field map and checks that no document already uses that code. It
 * then writes the document, getStory reads it back as a Story, and gotoShow opens the viewer that
 * matches its mode. If the code is already taken, saveStory calls itself, which draws a new code
 * and repeats every step. A progress dialog stays up across this async chain and is passed from
 * step to step.
 */
package com.galbetec.storypad;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.galbetec.storypad.helpers.UiHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

public class NewStoryActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_story);

        // Loading Ad
        loadAd();

        //Setup Views:
        setupViews();
    }

    /**
     * Requests a default banner for newStoryBanner; the load result is not observed.
     */
    public void loadAd(){
        AdView adView = findViewById(R.id.newStoryBanner);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }

    public void setupViews(){
        TextInputLayout storyInp = findViewById(R.id.newStoryInp);

        // The hint starts as the plain-text prompt; the listener below changes it only when the
        // checked button changes.
        storyInp.setHint("Type Story");

        RadioGroup storyOption = findViewById(R.id.modeBtn);

        storyOption.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if(checkedId == R.id.plainOption){
                    storyInp.setHint("Type Story");
                }
                else if(checkedId == R.id.urlOption){
                    storyInp.setHint("Enter URL");
                }
                else{
                    storyInp.setHint("Enter HTML");
                }
            }
        });

        Button saveBtn = findViewById(R.id.saveBtn);

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveStory();
            }
        });
    }
    public void saveStory(){
        TextInputLayout newTitle = findViewById(R.id.newTitle);
        TextInputLayout inputPad = findViewById(R.id.newStoryInp);

        String newStoryTitle = newTitle.getEditText().getText().toString();
        String pad = inputPad.getEditText().getText().toString();

        // The code is drawn before validation, so each call, including each retry, gets a new one,
        // and it is simply dropped if validation fails.
        final String codeUid = UiHelper.getNewUidForStory();

        // Only empty fields are rejected; a whitespace-only title such as "  " has length 2 and
        // passes.
        if(newStoryTitle.length() <= 0 || pad.length() <= 0){

            Toast.makeText(getApplicationContext(), "Please enter all details for story", Toast.LENGTH_LONG).show();

        }
        else{

            ProgressDialog progressDialog = new ProgressDialog(this);

            progressDialog.setMessage("Please wait, Saving...");

            progressDialog.show();


            RadioGroup modeOptions = findViewById(R.id.modeBtn);
            RadioGroup accessOptions = findViewById(R.id.accessBtn);

            int modeOptionId = modeOptions.getCheckedRadioButtonId();
            int accessOptionId = accessOptions.getCheckedRadioButtonId();

            Map<String, Object> story = new HashMap<>();

            // Mode is chosen the same way as the hint: with no button checked the id is -1, so the
            // story is stored as "html".
            if(modeOptionId == R.id.plainOption){
                story.put("mode", "plain");
            }
            else if(modeOptionId == R.id.urlOption){
                story.put("mode", "url");
            }
            else{
                story.put("mode", "html");
            }

            // Anything but publicOption, including no selection, is stored as "private".
            if(accessOptionId == R.id.publicOption){
                story.put("access", "public");
            }
            else{
                story.put("access", "private");
            }


            // The code is both the document id and a stored field, so the Story read back in
            // getStory carries it.
            story.put("code", codeUid);

            story.put("pad", pad);

            // The viewers compare this value with UiHelper.getSource() to decide whether to offer
            // delete.
            story.put("source", UiHelper.getSource());

            story.put("title", newStoryTitle);

            // Timestamp.now() takes the device clock, not server time.
            story.put("createdAt", Timestamp.now());

            FirebaseFirestore db = FirebaseFirestore.getInstance();

            DocumentReference docRef = db.collection("story_codes").document(codeUid);

            docRef.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                @Override
                public void onComplete(@NonNull Task<DocumentSnapshot> task) {

                    if (task.isSuccessful()) {

                        DocumentSnapshot document = task.getResult();

                        // The dialog is dismissed before the recursive call because saveStory
                        // shows a fresh one, and without this they would stack.
                        if (document.exists()) {

                            // Code already taken: retry with a fresh one
                            progressDialog.dismiss();

                            // The retry re-reads the form fields and radio groups, so edits made
                            // while waiting are saved, and the number of retries has no limit.
                            saveStory();

                        }
                        else {

                            docRef.set(story).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> saved) {
                                    if (saved.isSuccessful()) {
                                        // The same dialog is passed on, so it stays shown through
                                        // the read-back.
                                        getStory(progressDialog, codeUid);
                                    } else {
                                        progressDialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                        }
                    }
                    else{

                        progressDialog.dismiss();

                        Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();


                    }
                }
            });

        }
    }


    public void gotoHome(){
        Intent homeScreen = new Intent(NewStoryActivity.this, HomeActivity.class);

        // Finishing first leaves the form off the back stack when HomeActivity opens.
        finish();

        startActivity(homeScreen);
    }

    /**
     * Reads the saved document back and opens it; an empty code skips the read and only shows a
     * toast.
     */
    public void getStory(ProgressDialog progressDialog,String codeUid){


        if (codeUid.length() > 0) {

            progressDialog.setTitle("Getting story...");

            FirebaseFirestore db = FirebaseFirestore.getInstance();

            DocumentReference docRef = db.collection("story_codes").document(codeUid);

            docRef.get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                @Override
                public void onSuccess(DocumentSnapshot documentSnapshot) {

                    // toObject returns null when the snapshot has no document, which leads to the
                    // not-found toast.
                    Story story = documentSnapshot.toObject(Story.class);


                    if(story != null){
                        progressDialog.dismiss();
                        gotoShow(story);

                    }
                    else{
                        progressDialog.dismiss();
                        Toast.makeText(NewStoryActivity.this,
                                "Story not found, try from home page", Toast.LENGTH_SHORT).show();

                    }

                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    progressDialog.dismiss();
                    Toast.makeText(NewStoryActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            });



        } else {

            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Mode "plain" opens ViewStoryActivity and "url" opens ViewUrlActivity; any other value,
     * "html" included, opens ViewHtmlActivity. The extras use the keys the viewers read, and the
     * title goes through getTitle, so a missing title arrives as the placeholder that
     * ViewStoryActivity checks for.
     */
    public void gotoShow(Story story){
        Class<?> next;
        if(story.getMode().equals("plain")){
            next = ViewStoryActivity.class;
        } else if (story.getMode().equals("url")) {
            next = ViewUrlActivity.class;

        }else{
            next = ViewHtmlActivity.class;
        }

        Intent openActivity = new Intent(NewStoryActivity.this, next);
        openActivity.putExtra("pad", story.getPad());
        openActivity.putExtra("source", story.getSource());
        openActivity.putExtra("code", story.getCode());
        openActivity.putExtra("title", story.getTitle());
        // Finishing first means back from the viewer does not return to the filled-in form.
        finish();
        startActivity(openActivity);

    }
}
