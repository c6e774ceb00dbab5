// Stand-in for Firebase Authentication (not served by the registry): a plain sign-in service whose
// accounts are held in memory for the process. Results are real play-services Tasks.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, FirebaseUser> usersByEmail = new HashMap<>();
    private final Map<String, FirebaseUser> usersByPhone = new HashMap<>();
    /** Verification id to the phone number and the code sent for it. */
    final Map<String, String[]> verifications = new HashMap<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    public Task<AuthResult> signInAnonymously() {
        return signIn(new FirebaseUser(newUid(), null, null));
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (passwords.containsKey(email)) {
            // Firebase reports a taken email as FirebaseAuthUserCollisionException and rejects
            // weak passwords; this stub gives a plain FirebaseException and checks no password.
            return Tasks.forException(new FirebaseException("The email address is already in use by another account."));
        }
        passwords.put(email, password);
        FirebaseUser user = new FirebaseUser(newUid(), email, null);
        usersByEmail.put(email, user);
        return signIn(user);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (!password.equals(passwords.get(email))) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("The email or the password is invalid."));
        }
        return signIn(usersByEmail.get(email));
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String[] sent = verifications.get(credential.verificationId);
        if (sent == null || !sent[1].equals(credential.code)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("The verification code is invalid."));
        }
        FirebaseUser user = usersByPhone.computeIfAbsent(sent[0], phone -> new FirebaseUser(newUid(), null, phone));
        return signIn(user);
    }

    private Task<AuthResult> signIn(FirebaseUser user) {
        currentUser = user;
        // The task is already complete on return, unlike Firebase, whose sign-in tasks finish
        // later.
        return Tasks.forResult(new AuthResult(user));
    }

    private static String newUid() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
