// Stand-in for Firebase Authentication (not served by the registry): phone verification. There is
// no SMS here: the code "sent" is written to the log under the tag PhoneAuthProvider.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.UUID;

public class PhoneAuthProvider {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        Handler mainThread = new Handler(Looper.getMainLooper());
        if (options.phoneNumber == null || !options.phoneNumber.matches("\\+[0-9]+")) {
            mainThread.post(() -> callbacks.onVerificationFailed(
                    new FirebaseAuthInvalidCredentialsException("The phone number has no country code or is malformed.")));
            return;
        }
        String verificationId = UUID.randomUUID().toString();
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        options.auth.verifications.put(verificationId, new String[]{options.phoneNumber, code});
        Log.i("PhoneAuthProvider", "Code for " + options.phoneNumber + ": " + code);
        // There is no instant verification: onVerificationCompleted is never called, unlike
        // Firebase, which may call it without a typed code.
        mainThread.post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String code) {
        return new PhoneAuthCredential(verificationId, code);
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    public static class ForceResendingToken {
    }
}
