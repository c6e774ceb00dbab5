// Stand-in for Firebase Authentication (not served by the registry): a signed-in account.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;
    private final String email;
    private final String phoneNumber;

    FirebaseUser(String uid, String email, String phoneNumber) {
        this.uid = uid;
        this.email = email;
        this.phoneNumber = phoneNumber;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isAnonymous() {
        // Firebase decides this from the sign-in provider; here only a missing email and phone
        // count.
        return email == null && phoneNumber == null;
    }
}
