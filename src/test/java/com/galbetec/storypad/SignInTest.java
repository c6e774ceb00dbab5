/*
 * Covers the app's sign-in paths: the splash screen's routing, guest sign-in, email sign-in,
 * account creation and phone sign-in with a one-time code. Tests fill the screens' inputs, click,
 * and then check the status text, the Firebase user, the users, guest_users and userids documents,
 * and which screen started. Phone tests pick the country through requestCode and read the sent
 * code back from the "PhoneAuthProvider" log through lastCode.
 */
package com.galbetec.storypad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

public class SignInTest extends AppTestSupport {

    @Test
    public void splashRoutesByNetworkAndSignIn() {
        // With nobody signed in the splash screen is expected to send the user to guest sign-in.
        launch(SplashScreenActivity.class);
        assertStarted(GuestUserLoginActivity.class);

        signInEmailUser();
        launch(SplashScreenActivity.class);
        assertStarted(HomeActivity.class);

        // Removing the active network is expected to make the splash screen finish itself and open
        // NoInternetActivity.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashScreenActivity offline = launch(SplashScreenActivity.class);
        assertStarted(NoInternetActivity.class);
        assertTrue(offline.isFinishing());
    }

    @Test
    public void guestSignInRecordsGuestAndOpensHome() {
        // Launching the guest screen alone is expected to sign in anonymously, store the uid in
        // guest_users under that same uid, and open Home.
        launch(GuestUserLoginActivity.class);

        FirebaseUser guest = FirebaseAuth.getInstance().getCurrentUser();
        assertTrue(guest.isAnonymous());
        assertEquals(guest.getUid(), doc("guest_users", guest.getUid()).get("uid"));
        assertStarted(HomeActivity.class);
    }

    @Test
    public void emailSignInShowsMessageForWrongPairThenOpensHome() {
        String email = signInEmailUser();
        FirebaseAuth.getInstance().signOut();
        AuthByEmailActivity screen = launch(AuthByEmailActivity.class);

        type(screen, R.id.loginEmailInput, email);
        // The password differs from "secret123" by one character, so sign-in must fail with the
        // status message and start nothing.
        type(screen, R.id.loginPasswordInput, "secret124");
        click(screen, R.id.loginSubmitBtn);
        assertEquals("Please enter valid email and password!", text(screen, R.id.loginStatusTxt));
        assertNull(nextStarted());

        // Spaces around the email are expected to be ignored.
        type(screen, R.id.loginEmailInput, " " + email + " ");
        type(screen, R.id.loginPasswordInput, "secret123");
        click(screen, R.id.loginSubmitBtn);
        assertStarted(HomeActivity.class);
        assertEquals(email, FirebaseAuth.getInstance().getCurrentUser().getEmail());

        // A second account whose password holds a space checks that such a password is accepted as
        // typed.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("space" + email, "my secret");
        FirebaseAuth.getInstance().signOut();
        screen = launch(AuthByEmailActivity.class);
        type(screen, R.id.loginEmailInput, "space" + email);
        type(screen, R.id.loginPasswordInput, "my secret");
        click(screen, R.id.loginSubmitBtn);
        assertStarted(HomeActivity.class);
    }

    @Test
    public void emailScreenIgnoresEmptyFieldsAndOpensOtherSignIns() {
        AuthByEmailActivity screen = launch(AuthByEmailActivity.class);
        type(screen, R.id.loginEmailInput, "someone@mail.example");
        // With the password left empty the submit does nothing: no status message and no screen
        // started.
        click(screen, R.id.loginSubmitBtn);
        assertEquals("", text(screen, R.id.loginStatusTxt));
        assertNull(nextStarted());

        click(screen, R.id.loginByPhoneBtn);
        assertStarted(AuthActivity.class);
        assertTrue(screen.isFinishing());
        click(launch(AuthByEmailActivity.class), R.id.createAccountBtn);
        assertStarted(CreateAccountActivity.class);
    }

    @Test
    public void createAccountStoresActiveUserAndOpensHome() {
        String email = "new" + unique() + "@mail.example";
        CreateAccountActivity screen = launch(CreateAccountActivity.class);
        type(screen, R.id.createAccountEmailInput, email);
        type(screen, R.id.createAccountPasswordInput, "seven77");
        type(screen, R.id.createAccountConfirmPasswordInput, "seven77");
        click(screen, R.id.createAccountSubmitBtn);

        DocumentSnapshot user = doc("users", email);
        // A new account's users document is expected to hold status "active" and points 0.
        assertEquals("active", user.get("status"));
        assertEquals(0L, user.get("points"));
        assertEquals(email, FirebaseAuth.getInstance().getCurrentUser().getEmail());
        assertStarted(HomeActivity.class);
    }

    @Test
    public void createAccountRulesOnPasswordsBlankFieldsAndTakenEmail() {
        CreateAccountActivity screen = launch(CreateAccountActivity.class);
        // An email of only spaces counts as empty, so nothing is shown.
        type(screen, R.id.createAccountEmailInput, "   ");
        type(screen, R.id.createAccountPasswordInput, "seven77");
        type(screen, R.id.createAccountConfirmPasswordInput, "seven77");
        click(screen, R.id.createAccountSubmitBtn);
        assertEquals("", text(screen, R.id.createAccountStatusTxt));

        type(screen, R.id.createAccountEmailInput, "short" + unique() + "@mail.example");
        // "sixsix" is six characters and also mismatches, yet the length message is expected, so
        // length is checked before matching; six is too short while the seven-character "seven77"
        // passes.
        type(screen, R.id.createAccountPasswordInput, "sixsix");
        type(screen, R.id.createAccountConfirmPasswordInput, "other");
        click(screen, R.id.createAccountSubmitBtn);
        assertEquals("Password is too short", text(screen, R.id.createAccountStatusTxt));

        type(screen, R.id.createAccountPasswordInput, "seven77");
        type(screen, R.id.createAccountConfirmPasswordInput, "seven78");
        click(screen, R.id.createAccountSubmitBtn);
        assertEquals("Passwords not matching. Enter correct password", text(screen, R.id.createAccountStatusTxt));
        assertNull(nextStarted());

        String taken = signInEmailUser();
        // Only the email and confirmation are retyped; the password field still holds "seven77"
        // from the step before, so only the taken email can fail.
        type(screen, R.id.createAccountEmailInput, taken);
        type(screen, R.id.createAccountConfirmPasswordInput, "seven77");
        click(screen, R.id.createAccountSubmitBtn);
        assertEquals("Something went wrong, try again later", text(screen, R.id.createAccountStatusTxt));
        assertNull(nextStarted());
    }

    @Test
    public void phoneSignUpStoresUserWithNewIdAndReturningUserGoesHome() {
        // 100000000 plus up to 799999999 gives nine digits, so with the leading 7 the number
        // always has ten digits, for example 7512345678.
        String number = "7" + (100000000 + (int) (Math.random() * 800000000));
        AuthActivity screen = requestCode("India", number);
        assertEquals("+91", ((TextInputLayout) screen.findViewById(R.id.newAuthNumber)).getPrefixText().toString());
        assertEquals("Code sent...!", text(screen, R.id.statusTxt));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.otpInp).getVisibility());
        type(screen, R.id.otpInp, lastCode());
        click(screen, R.id.otpVerifyBtn);

        DocumentSnapshot user = doc("users", "+91" + number);
        String id = (String) user.get("uid");
        // Ids are "SPU" followed by four uppercase hex digits, for example SPU0A3F, and each new
        // id is added to the userids list document.
        assertTrue(id.matches("SPU[0-9A-F]{4}"));
        assertEquals("India", user.get("country"));
        assertEquals("yes", user.get("is_india"));
        assertEquals("-", user.get("payment_info"));
        List<?> ids = (List<?>) doc("userids", "list").get("data");
        assertTrue(ids.contains(id));
        assertStarted(HomeActivity.class);

        FirebaseAuth.getInstance().signOut();
        // A returning number is expected to reuse its users document: neither the id list nor the
        // stored uid changes.
        screen = requestCode("India", number);
        type(screen, R.id.otpInp, lastCode());
        click(screen, R.id.otpVerifyBtn);
        assertStarted(HomeActivity.class);
        assertEquals(ids, doc("userids", "list").get("data"));
        assertEquals(id, doc("users", "+91" + number).get("uid"));
    }

    @Test
    public void phoneSignInRejectsShortNumberMissingDialCodeAndWrongCode() {
        AuthActivity screen = launch(AuthActivity.class);
        TextInputLayout number = screen.findViewById(R.id.newAuthNumber);
        // Nine digits is rejected at the field itself and the get-code button stays visible.
        type(screen, R.id.newAuthNumber, "987654321");
        click(screen, R.id.getOtpBtn);
        assertEquals("Invalid mobile number", number.getError().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.getOtpBtn).getVisibility());

        // With no dial code a ten-digit number passes the field check but the request fails with a
        // status message instead.
        screen.countryCode = "";
        type(screen, R.id.newAuthNumber, "9876543210");
        click(screen, R.id.getOtpBtn);
        assertNull(number.getError());
        assertEquals("Please enter correct mobile number...", text(screen, R.id.statusTxt));

        String ukNumber = "7" + (100000000 + (int) (Math.random() * 800000000));
        screen = requestCode("United Kingdom", ukNumber);
        String code = lastCode();
        // Picks whichever of two codes differs from the real one, so the entry is always wrong.
        type(screen, R.id.otpInp, code.equals("123456") ? "654321" : "123456");
        click(screen, R.id.otpVerifyBtn);
        assertEquals("The verification code entered was invalid..!", text(screen, R.id.statusTxt));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(nextStarted());

        type(screen, R.id.otpInp, code);
        click(screen, R.id.otpVerifyBtn);
        assertEquals("no", doc("users", "+44" + ukNumber).get("is_india"));
        assertStarted(HomeActivity.class);

        // With the id list deleted the next sign-up is expected to fail with a status message and
        // a hidden progress bar; the list is put back before the asserts so it is restored even if
        // one of them fails.
        Object ids = doc("userids", "list").get("data");
        FirebaseFirestore.getInstance().collection("userids").document("list").delete();
        FirebaseAuth.getInstance().signOut();
        // Changing the first digit from 7 to 8 gives a number other than the one just registered.
        screen = requestCode("United Kingdom", "8" + ukNumber.substring(1));
        type(screen, R.id.otpInp, lastCode());
        click(screen, R.id.otpVerifyBtn);
        put("userids", "list", "data", ids);
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.authProgressBar).getVisibility());
        assertEquals("Something went wrong. Please try again some time...", text(screen, R.id.statusTxt));
        assertNull(nextStarted());
    }

    private static AuthActivity requestCode(String country, String number) {
        AuthActivity screen = launch(AuthActivity.class);
        Spinner countries = screen.findViewById(R.id.country_names_spinner);
        List<String> names = List.of(screen.getResources().getStringArray(R.array.country_names));
        // The spinner is set by the country's index in country_names, and idle lets any selection
        // callback run before the number is typed.
        countries.setSelection(names.indexOf(country));
        idle();
        type(screen, R.id.newAuthNumber, number);
        click(screen, R.id.getOtpBtn);
        return screen;
    }

    private static String lastCode() {
        List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag("PhoneAuthProvider");
        String message = sent.get(sent.size() - 1).msg;
        // The code is taken as the last six characters of the newest PhoneAuthProvider log entry;
        // with no entries get throws IndexOutOfBoundsException.
        return message.substring(message.length() - 6);
    }
}
