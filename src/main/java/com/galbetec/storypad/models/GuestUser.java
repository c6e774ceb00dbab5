/*
 * Firestore mapping for a "guest_users" document read by HomeFragment through toObject, which
 * needs the empty constructor and getters. lastTicketAt decides whether an interstitial ad is
 * loaded.
 */
package com.galbetec.storypad.models;

import com.google.firebase.Timestamp;

public class GuestUser {
    private String uid;
    private Timestamp lastTicketAt;

    public GuestUser(){}

    public GuestUser(String uid, Timestamp lastTicketAt) {
        this.uid = uid;
        this.lastTicketAt = lastTicketAt;
    }

    public String getUid() {
        return uid;
    }

    public Timestamp getLastTicketAt() {
        return lastTicketAt;
    }
}
