/*
 * Signs in with an email and password through Firebase Auth, and also links to phone sign-in and
 * account creation. setupUI attaches three buttons. The login button runs validateData, then
 * proceedToLogin, which ends in gotoDashboard on success or displayError on failure. Each goto
 * method finishes this activity before starting the next one, so Back does not return here.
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

public class AuthByEmailActivity extends AppCompatActivity {
    private FirebaseAuth mAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_by_email);
        setupUI();
    }

    public void setupUI() {
        this.mAuth = FirebaseAuth.getInstance();
        Button loginBtn = findViewById(R.id.loginSubmitBtn);
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validateData();
            }
        });
        Button loginUsingPhoneBtn = findViewById(R.id.loginByPhoneBtn);
        loginUsingPhoneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoPhoneLogin();
            }
        });
        Button createAccountBtn = findViewById(R.id.createAccountBtn);
        createAccountBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoCreateAccount();
            }
        });
    }

    public void validateData() {
        String email = getValueFromInput(R.id.loginEmailInput);
        String password = getValueFromInput(R.id.loginPasswordInput);
        // If either field is empty, nothing happens and no message is shown.
        if (email.length() > 0 && password.length() > 0) {
            // Whitespace is removed from the email only; the password is sent as it was created.
            proceedToLogin(email.replaceAll("\\s", ""), password);
        }
    }

    public void proceedToLogin(String email, String password) {
        // The dialog is dismissed in both branches of the completion handler before the next step
        // runs.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please wait..");
        progressDialog.show();
        // Activity-scoped listener: Firebase removes it when this activity stops.
        this.mAuth.signInWithEmailAndPassword(email, password).addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    progressDialog.dismiss();
                    gotoDashboard();
                    return;
                }
                progressDialog.dismiss();
                // getException is set when the task fails, so the failure branch can log it
                // directly.
                Log.d("LoginError", task.getException().toString());
                displayError();
            }
        });
    }

    /**
     * Assumes the id belongs to a TextInputLayout that wraps an EditText.
     */
    public String getValueFromInput(int inputId) {
        return ((TextInputLayout) findViewById(inputId)).getEditText().getText().toString();
    }

    public void displayError() {
        // Every login failure shows the same text, whether the cause was the credentials, the
        // network or something else.
        TextView statusTxt = findViewById(R.id.loginStatusTxt);
        statusTxt.setText("Please enter valid email and password!");
    }

    public void gotoDashboard() {
        Intent intent = new Intent(this, HomeActivity.class);
        finish();
        startActivity(intent);
    }

    public void gotoPhoneLogin() {
        Intent intent = new Intent(this, AuthActivity.class);
        finish();
        startActivity(intent);
    }

    public void gotoCreateAccount() {
        Intent intent = new Intent(this, CreateAccountActivity.class);
        finish();
        startActivity(intent);
    }
}
