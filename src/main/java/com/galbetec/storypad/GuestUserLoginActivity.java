/*
 * Signs the user in anonymously as soon as the screen is created, records the Firebase uid in
 * guest_users, and then opens the home screen. The steps run strictly in sequence: saveGuestUser
 * starts only after a successful sign-in, and navigation only after its write completes.
 */
package com.galbetec.storypad;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

public class GuestUserLoginActivity extends AppCompatActivity {
    private FirebaseAuth mAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest_user_login);
        this.mAuth = FirebaseAuth.getInstance();
        signInUser();
    }

    public void signInUser() {
        this.mAuth.signInAnonymously().addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> task) {
                // On failure a message is shown and the user stays on this screen.
                if (task.isSuccessful()) {
                    saveGuestUser();
                } else {
                    Toast.makeText(GuestUserLoginActivity.this, "Something went wrong, try again later", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void saveGuestUser() {
        // getCurrentUser is the anonymous user just created, because this runs only from the
        // success branch.
        String uid = this.mAuth.getCurrentUser().getUid();
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        Map<String, Object> user = new HashMap<>();
        user.put("uid", uid);
        // Uses the uid as the document id, so saving the same guest again overwrites one document
        // instead of adding more.
        db.collection("guest_users").document(uid).set(user).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                gotoDashboard();
            }
        });
    }

    public void gotoDashboard() {
        Intent goToHome = new Intent(this, HomeActivity.class);
        // Unlike the other screens, this one starts home before calling finish. Both happen in the
        // same call, so the guest screen still leaves the back stack.
        startActivity(goToHome);
        finish();
    }
}
