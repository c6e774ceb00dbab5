/*
 * Signs a user in with a phone number and a one-time code through Firebase, then makes sure a
 * Firestore profile exists for that number. setup fills the country spinner, whose listener sets
 * the shared fields countryName and countryCode from a JSON list of dial codes. The OTP button
 * leads to onGetOtpClick, which checks the number and calls proceedToGetOtp to start verification.
 * Automatic verification and a typed code both end in signInWithCredentials, then validateUser,
 * which sends returning users home and passes new ones to saveUser. Both country fields stay empty
 * strings until a spinner item matches an entry in the codes list.
 */
package com.galbetec.storypad;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galbetec.storypad.helpers.UiHelper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AuthActivity extends AppCompatActivity {
    private static final String TAG = "Log: ";
    public FirebaseAuth mAuth;
    /**
     * Set by the spinner listener and read later by storeUserWithId, which also compares it with
     * "India".
     */
    public String countryName = "";
    /**
     * Dial code of the selected country, prepended to the typed number in proceedToGetOtp.
     */
    public String countryCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        setup();
    }

    public void setup() {
        this.mAuth = FirebaseAuth.getInstance();
        // The OTP field and verify button stay hidden until onCodeSent shows them; INVISIBLE keeps
        // their layout space, so the form does not shift when they appear.
        findViewById(R.id.otpInp).setVisibility(View.INVISIBLE);
        findViewById(R.id.otpVerifyBtn).setVisibility(View.INVISIBLE);
        Button getOtpBtn = findViewById(R.id.getOtpBtn);
        ProgressBar pb = findViewById(R.id.authProgressBar);
        pb.setVisibility(View.INVISIBLE);
        getOtpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onGetOtpClick();
            }
        });
        Spinner spinner = findViewById(R.id.country_names_spinner);
        // Spinner entries come from the country_names array resource. A name has to equal a "name"
        // value in the codes JSON exactly, or selecting it leaves countryCode unchanged.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.country_names, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        String countryCodeJson = UiHelper.getCountryCodes(this);
        JSONArray codesArray = new JSONArray();
        // If the JSON cannot be parsed, codesArray stays empty, so no selection ever sets
        // countryCode and numbers are sent with no dial-code prefix.
        try {
            JSONObject codesData = new JSONObject(countryCodeJson);
            codesArray = codesData.getJSONArray("codes");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The anonymous listener can only capture effectively final locals, and codesArray is
        // reassigned inside the try.
        final JSONArray finalCodesArray = codesArray;
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                countryName = adapterView.getItemAtPosition(i).toString();
                // Scans every entry with no break, so if two entries share a name, the last one's
                // dial code wins.
                for (int j = 0; j < finalCodesArray.length(); j++) {
                    try {
                        // A malformed entry or a missing key throws JSONException, which is caught
                        // for that entry only, so the scan goes on to the next one.
                        JSONObject c = finalCodesArray.getJSONObject(j);
                        if (c.get("name").equals(countryName)) {
                            String code = c.get("dial_code").toString();
                            countryCode = code;
                            TextInputLayout newAuthNumberLay = findViewById(R.id.newAuthNumber);
                            // The prefix is only displayed and is not part of the field's text, so
                            // proceedToGetOtp has to add countryCode itself.
                            newAuthNumberLay.setPrefixText(code);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Log.d(TAG, "onItemClick: " + countryName);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    public void onGetOtpClick() {
        TextInputLayout newAuthNumberLay = findViewById(R.id.newAuthNumber);
        String number = newAuthNumberLay.getEditText().getText().toString();
        Log.d("NUmber", number);
        // Only the length is checked, and it counts every character. For example, "9876543210"
        // passes and goes on without the prefix, and a 9-character entry shows the error.
        if (number.length() == 10) {
            newAuthNumberLay.setError(null);
            proceedToGetOtp(number);
        } else {
            newAuthNumberLay.setError("Invalid mobile number");
        }
    }

    public void proceedToGetOtp(String number) {
        // For example, countryCode "+44" and number "7123456789" give "+447123456789". With no
        // matched country the number is sent as typed.
        String fullNumber = this.countryCode + number;
        // Every callback hides the bar again except onVerificationCompleted. That path hands over
        // to signInWithCredentials, which keeps it visible.
        findViewById(R.id.authProgressBar).setVisibility(View.VISIBLE);
        PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            @Override
            public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
                Log.d(TAG, "onVerificationCompleted:" + phoneAuthCredential);
                signInWithCredentials(phoneAuthCredential);
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                Log.w(TAG, "onVerificationFailed", e);
                TextView statusTxt = findViewById(R.id.statusTxt);
                statusTxt.setVisibility(View.VISIBLE);
                findViewById(R.id.authProgressBar).setVisibility(View.INVISIBLE);
                // Picks the message by exception type: an invalid-credentials error means a bad
                // number, a too-many-requests error means the quota message, and anything else
                // gets the generic text.
                if (e instanceof FirebaseAuthInvalidCredentialsException) {
                    statusTxt.setText("Please enter correct mobile number...");
                } else if (e instanceof FirebaseTooManyRequestsException) {
                    statusTxt.setText("We have reached our given users limit. Please try again tomorrow.");
                } else {
                    statusTxt.setText("Something went wrong. Please try again some time...");
                }
            }

            @Override
            public void onCodeSent(final String verificationId, PhoneAuthProvider.ForceResendingToken token) {
                Log.d(TAG, "onCodeSent:" + verificationId);
                // Hiding the OTP button means the UI offers no way to start a second request once
                // a code is out.
                findViewById(R.id.getOtpBtn).setVisibility(View.INVISIBLE);
                TextView statusTxt = findViewById(R.id.statusTxt);
                statusTxt.setVisibility(View.VISIBLE);
                statusTxt.setText("Code sent...!");
                final TextInputLayout newAuthOtpLay = findViewById(R.id.otpInp);
                newAuthOtpLay.setVisibility(View.VISIBLE);
                Button verifyOtp = findViewById(R.id.otpVerifyBtn);
                verifyOtp.setVisibility(View.VISIBLE);
                findViewById(R.id.authProgressBar).setVisibility(View.INVISIBLE);
                verifyOtp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String code = newAuthOtpLay.getEditText().getText().toString();
                        // The typed text is used as it stands, with no trimming or length check.
                        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, code);
                        signInWithCredentials(credential);
                    }
                });
            }
        };
        // Waits up to 60 seconds for automatic code retrieval. The activity is passed so the
        // callbacks are tied to this screen.
        PhoneAuthOptions options = PhoneAuthOptions.newBuilder(this.mAuth).setPhoneNumber(fullNumber).setTimeout(60L, TimeUnit.SECONDS).setActivity(this).setCallbacks(callbacks).build();
        PhoneAuthProvider.verifyPhoneNumber(options);
    }

    public void signInWithCredentials(PhoneAuthCredential credential) {
        final ProgressBar pb = findViewById(R.id.authProgressBar);
        // Stays visible through validateUser and saveUser. It is hidden by goToHome, by
        // showSaveError, or by the failure branch below.
        pb.setVisibility(View.VISIBLE);
        // The listener is registered with this activity as scope, so Firebase removes it when the
        // activity stops.
        this.mAuth.signInWithCredential(credential).addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    Log.d(TAG, "signInWithCredential:success");
                    FirebaseUser user = task.getResult().getUser();
                    Log.d(TAG, "onComplete: " + user);
                    validateUser(user);
                    return;
                }
                Log.w(TAG, "signInWithCredential:failure", task.getException());
                pb.setVisibility(View.INVISIBLE);
                // Only invalid-credential failures change the status text. Any other failure just
                // hides the bar and leaves the previous message.
                if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                    ((TextView) findViewById(R.id.statusTxt)).setText("The verification code entered was invalid..!");
                }
            }
        });
    }

    /**
     * The phone number is the document id in "users". An existing document means a returning user
     * and goes home; a missing one leads to saveUser. A failed read hides the progress bar and
     * shows a message.
     */
    public void validateUser(final FirebaseUser user) {
        final String phNumber = user.getPhoneNumber();
        DocumentReference docRef = FirebaseFirestore.getInstance().collection("users").document(phNumber);
        // The read is asynchronous, and user is captured so that a missing profile can be passed
        // on to saveUser.
        docRef.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(Task<DocumentSnapshot> task) {
                if (task.isSuccessful()) {
                    DocumentSnapshot document = task.getResult();
                    if (document.exists()) {
                        goToHome();
                    } else {
                        saveUser(user);
                    }
                } else {
                    Log.d(TAG, "get failed with ", task.getException());
                    showSaveError();
                }
            }
        });
    }

    /**
     * Reads the shared id list at userids/list, picks an id not in it and writes the profile. It
     * then adds the id to the list with arrayUnion, which does not add a value that is already
     * present. A missing list or a failed read hides the progress bar and shows a message.
     */
    public void saveUser(final FirebaseUser user) {
        final DocumentReference docRef = FirebaseFirestore.getInstance().collection("userids").document("list");
        docRef.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(Task<DocumentSnapshot> task) {
                if (task.isSuccessful()) {
                    DocumentSnapshot document = task.getResult();
                    if (document.exists()) {
                        Log.d(TAG, "DocumentSnapshot data: " + document.get("data"));
                        // Firestore returns array fields as a List, which is cast here to
                        // ArrayList without checking element types.
                        ArrayList<String> idsList = (ArrayList) document.get("data");
                        Log.d(TAG, "Converted data: " + idsList);
                        String customId = generateUid(idsList);
                        // The profile write and the list update are issued one after the other
                        // without waiting for either, and goToHome runs immediately after.
                        storeUserWithId(user, customId);
                        docRef.update("data", FieldValue.arrayUnion(customId));
                        goToHome();
                        return;
                    }
                    Log.d(TAG, "No such document");
                    showSaveError();
                    return;
                }
                Log.d(TAG, "get failed with ", task.getException());
                showSaveError();
            }
        });
    }

    /**
     * Shared failure path for validateUser and saveUser. It shows the same text as a generic
     * verification failure.
     */
    public void showSaveError() {
        findViewById(R.id.authProgressBar).setVisibility(View.INVISIBLE);
        TextView statusTxt = findViewById(R.id.statusTxt);
        statusTxt.setVisibility(View.VISIBLE);
        statusTxt.setText("Something went wrong. Please try again some time...");
    }

    public String generateUid(ArrayList<String> prevCodes) {
        String custId;
        // Keep generating until the id is not already taken
        do {
            // "SPU" plus the first four hex characters of a random UUID, uppercased. For example,
            // "3f2a9c1e-…" gives "SPU3F2A", so there are 16^4 = 65,536 possible ids.
            custId = "SPU" + UUID.randomUUID().toString().substring(0, 4).toUpperCase();
        } while (prevCodes.contains(custId));
        return custId;
    }

    /**
     * Writes the profile keyed by phone number with set, replacing any document already there.
     * Every field is a string, and the returned task is not awaited.
     */
    public void storeUserWithId(FirebaseUser user, String customId) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        Map<String, String> details = new HashMap<>();
        details.put("uid", customId);
        details.put("country", this.countryName);
        // Exact, case-sensitive match against the spinner name, so "yes" is stored only when the
        // selected item is "India".
        if (this.countryName.equals("India")) {
            details.put("is_india", "yes");
        } else {
            details.put("is_india", "no");
        }
        details.put("payment_info", "-");
        db.collection("users").document(user.getPhoneNumber()).set(details);
    }

    public void goToHome() {
        findViewById(R.id.authProgressBar).setVisibility(View.INVISIBLE);
        Intent intent = new Intent(this, HomeActivity.class);
        // finish only marks the activity to close, so startActivity in the same call still runs.
        // The auth screen is off the back stack, so Back from home does not return to it.
        finish();
        startActivity(intent);
    }
}
