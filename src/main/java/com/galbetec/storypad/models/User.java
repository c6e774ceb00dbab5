/*
 * Firestore mapping for a "users" document that HomeFragment reads through toObject. The field
 * names match the document fields that HomeFragment.updateScore writes directly, so renaming a
 * field here breaks the mapping. The setters only change this local object and write nothing back.
 */
package com.galbetec.storypad.models;

import com.google.firebase.Timestamp;

public class User {
    private String uid;
    private String contact;
    private String email;

    private String country;
    private String is_india;

    private String payment_info;

    /**
     * Raised by one in the story author's document each time another account opens one of their
     * stories.
     */
    private int host_points;
    /**
     * Raised by one in the reader's document when a registered user opens another account's story.
     */
    private int read_points;

    private Timestamp lastRewardAt;
    private int tickets;

    /**
     * HomeFragment compares this with now minus 300 seconds to decide whether to load an
     * interstitial ad first.
     */
    private Timestamp lastTicketAt;

    /**
     * Firestore's toObject needs this no-argument constructor.
     */
    public User(){}

    public User(String uid, String contact, String email, String country, String is_india, String payment_info, int host_points, int read_points, Timestamp lastRewardAt, int tickets, Timestamp lastTicketAt) {
        this.uid = uid;
        this.contact = contact;
        this.email = email;
        this.country = country;
        this.is_india = is_india;
        this.payment_info = payment_info;
        this.host_points = host_points;
        this.read_points = read_points;
        this.lastRewardAt = lastRewardAt;
        this.tickets = tickets;
        this.lastTicketAt = lastTicketAt;
    }

    public String getUid() {
        return uid;
    }

    public String getContact() {
        return contact;
    }

    public String getEmail() {
        return email;
    }

    public String getCountry() {
        return country;
    }

    public String getIs_india() {
        return is_india;
    }

    public String getPayment_info() {
        return payment_info;
    }

    public int getHost_points() {
        return host_points;
    }

    public int getRead_points() {
        return read_points;
    }

    public Timestamp getLastRewardAt() {
        return lastRewardAt;
    }

    public int getTickets() {
        return tickets;
    }

    public void setTickets(int tickets) {
        this.tickets = tickets;
    }

    public void setLastTicketAt(Timestamp lastTicketAt) {
        this.lastTicketAt = lastTicketAt;
    }

    public Timestamp getLastTicketAt() {
        return lastTicketAt;
    }

}
