/*
 * Shared helpers for Robolectric tests: launching screens, draining the main looper, checking
 * which activity started, typing and clicking, and reading or writing Firestore documents. Tests
 * sign in through signInEmailUser or signInGuest, which also write the matching users or
 * guest_users document. Helpers that cause work call idle so queued callbacks have run before the
 * test asserts.
 */
package com.galbetec.storypad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Drives the app's screens under Robolectric; the sign-in and database stand-ins live for the whole run. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    /**
     * Runs before each test so a user signed in by an earlier test does not carry over into the
     * next one.
     */
    @Before
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    static void idle() {
        // Runs every task queued on the main looper, including callbacks posted by the app.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup drives the activity through create, start and resume before the looper is drained.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    static Intent nextStarted() {
        // Returns and removes the oldest intent started so far, or null when none is waiting, so
        // each assertStarted consumes one launch.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static Intent assertStarted(Class<?> type) {
        Intent started = nextStarted();
        assertNotNull("nothing started, expected " + type.getSimpleName(), started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        return started;
    }

    static void type(Activity activity, int inputId, String text) {
        ((TextInputLayout) activity.findViewById(inputId)).getEditText().setText(text);
    }

    static void click(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        idle();
    }

    static String text(Activity activity, int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    static void showTab(Activity home, int destinationId) {
        ((BottomNavigationView) home.findViewById(R.id.main_bottomnav)).setSelectedItemId(destinationId);
        idle();
    }

    static DocumentSnapshot doc(String collection, String id) {
        // getResult reads the task without waiting, so the read must already be complete when this
        // returns.
        return FirebaseFirestore.getInstance().collection(collection).document(id).get().getResult();
    }

    static void put(String collection, String id, Object... fieldsAndValues) {
        Map<String, Object> data = new HashMap<>();
        // Arguments are name, value pairs; an odd count throws ArrayIndexOutOfBoundsException on
        // the last name. set replaces the whole document rather than merging.
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            data.put((String) fieldsAndValues[i], fieldsAndValues[i + 1]);
        }
        FirebaseFirestore.getInstance().collection(collection).document(id).set(data);
    }

    static String unique() {
        // The first eight characters of a random UUID are hex digits, for example "3f9a0c1e".
        return UUID.randomUUID().toString().substring(0, 8);
    }

    /** Signs in a new email account whose users document holds the given fields. */
    static String signInEmailUser(Object... fieldsAndValues) {
        String email = "user" + unique() + "@mail.example";
        // Creating an email account in Firebase Auth also signs it in; the users document is keyed
        // by the email.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123");
        put("users", email, fieldsAndValues);
        return email;
    }

    static String signInGuest() {
        FirebaseAuth.getInstance().signInAnonymously();
        // Reads the uid right after signInAnonymously, so it relies on that sign-in already being
        // in effect.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        put("guest_users", uid, "uid", uid);
        return uid;
    }

    /** Stores a story and returns its code. */
    static String putStory(String mode, String access, String source, Timestamp createdAt) {
        // Codes are the first five of those hex characters.
        String code = unique().substring(0, 5);
        put("story_codes", code, "code", code, "pad", "Once upon a time", "mode", mode, "source", source,
                "title", "Story " + code, "access", access, "createdAt", createdAt);
        return code;
    }

    /**
     * These are the extras the viewer screens read: ViewUrlActivity takes pad, source and code.
     */
    static Intent storyIntent(Class<?> viewer, String code, String pad, String source) {
        return new Intent(RuntimeEnvironment.getApplication(), viewer).putExtra("pad", pad)
                .putExtra("source", source).putExtra("code", code).putExtra("title", "Story " + code);
    }
}
