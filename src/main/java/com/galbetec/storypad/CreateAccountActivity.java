/*
 * Creates an email-and-password account with Firebase Auth and then a Firestore profile keyed by
 * the email. The submit button runs validateForm, which passes a cleaned email to createAccount.
 * On success, storeUser writes the profile, and only after that write completes do setupPoints and
 * gotoDashBoard run.
 */
package com.galbetec.storypad;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

public class CreateAccountActivity extends AppCompatActivity {
    private FirebaseAuth mAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_account);
        setupUI();
    }

    public void setupUI() {
        this.mAuth = FirebaseAuth.getInstance();
        Button createAccountBtn = findViewById(R.id.createAccountSubmitBtn);
        createAccountBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validateForm();
            }
        });
    }

    public void validateForm() {
        String email = getValueFromInput(R.id.createAccountEmailInput);
        String password = getValueFromInput(R.id.createAccountPasswordInput);
        String confirmPassword = getValueFromInput(R.id.createAccountConfirmPasswordInput);
        // Whitespace is stripped from the email only; both passwords are compared and sent as
        // typed.
        String cleanEmail = email.replaceAll("\\s", "");
        // If any field is empty, nothing happens and no message is shown.
        if (cleanEmail.length() > 0 && password.length() > 0 && confirmPassword.length() > 0) {
            // Length is checked before the match, and six characters is rejected, so the minimum
            // is seven. For example, "abcdef" is too short and "abcdefg" goes on to the
            // comparison.
            if (password.length() <= 6) {
                showAuthError("Password is too short");
            } else if (password.equals(confirmPassword)) {
                createAccount(cleanEmail, password);
            } else {
                showAuthError("Passwords not matching. Enter correct password");
            }
        }
    }

    public void createAccount(String email, String password) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please wait..");
        progressDialog.show();
        // A successful creation also signs the new user in, which is what lets storeUser read
        // getCurrentUser.
        this.mAuth.createUserWithEmailAndPassword(email, password).addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    Log.d("TAG", "createUserWithEmail:success");
                    storeUser();
                    // The dialog closes as soon as the profile write starts. Navigation waits for
                    // that write inside storeUser.
                    progressDialog.dismiss();
                    return;
                }
                Log.d("TAG", " " + task.getException().toString());
                showAuthError("Something went wrong, try again later");
                progressDialog.dismiss();
            }
        });
    }

    public void storeUser() {
        // The email comes from the signed-in account rather than the form, and it becomes the
        // document id.
        String email = this.mAuth.getCurrentUser().getEmail();
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        Map<String, Object> data = new HashMap<>();
        data.put("email", email);
        data.put("status", "active");
        db.collection("users").document(email).set(data).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                setupPoints(email);
                gotoDashBoard();
            }
        });
    }

    public void setupPoints(String email) {
        // update only works on an existing document, which is why this runs after set has
        // completed instead of alongside it.
        FirebaseFirestore.getInstance().collection("users").document(email).update("points", 0);
    }

    public void showAuthError(String msg) {
        // The message stays until another one replaces it; a later successful attempt does not
        // clear it.
        TextView statusTxt = findViewById(R.id.createAccountStatusTxt);
        statusTxt.setText(msg);
    }

    public String getValueFromInput(int inputId) {
        return ((TextInputLayout) findViewById(inputId)).getEditText().getText().toString();
    }

    public void gotoDashBoard() {
        Intent intent = new Intent(this, HomeActivity.class);
        finish();
        startActivity(intent);
    }
}
