/*
 * Checks the profile tab of HomeActivity for an email user and for a guest. The first test walks
 * one account through showing points, saving payment info, claiming the ad reward and logging out;
 * the second checks that a guest gets only login and register actions, each leaving Home.
 */
package com.galbetec.storypad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;

public class ProfileTest extends AppTestSupport {

    @Test
    public void profileShowsPointsUpdatesPaymentRewardsAdAndLogsOut() {
        String email = signInEmailUser("host_points", 3, "read_points", 2, "payment_info", "-");
        HomeActivity home = launch(HomeActivity.class);
        showTab(home, R.id.navigation_profile);
        assertEquals(email, text(home, R.id.profileUserNumber));
        // The total is host plus read points: 3 + 2 = 5.
        assertEquals("Earned Points: 5", text(home, R.id.profileTotalPoints));
        assertEquals("Payment Info: -", text(home, R.id.profilePaymentInfo));

        click(home, R.id.profileUpdateBtn);
        assertEquals(View.VISIBLE, home.findViewById(R.id.profilePaymentInp).getVisibility());
        type(home, R.id.profilePaymentInp, "acct-42");
        // Saving writes payment_info to the user's document, updates the label and shows the
        // update button again.
        click(home, R.id.profilePaymentSaveBtn);
        assertEquals("acct-42", doc("users", email).get("payment_info"));
        assertEquals("Payment info: acct-42", text(home, R.id.profilePaymentInfo));
        assertEquals(View.VISIBLE, home.findViewById(R.id.profileUpdateBtn).getVisibility());

        click(home, R.id.rewardPublishButton);
        // The reward adds 10 host points, 3 to 13, so the total becomes 13 + 2 = 15, and the
        // reward button is hidden again.
        assertEquals(13L, doc("users", email).get("host_points"));
        assertNotNull(doc("users", email).get("lastRewardAt"));
        assertEquals("Earned Points: 15", text(home, R.id.profileTotalPoints));
        assertEquals(View.GONE, home.findViewById(R.id.rewardPublishButton).getVisibility());

        click(home, R.id.logoutBtn);
        // Logout signs out of Firebase, then sends the user to email sign-in and finishes Home.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertStarted(AuthByEmailActivity.class);
        assertTrue(home.isFinishing());
    }

    @Test
    public void guestProfileOffersLoginAndRegister() {
        signInGuest();
        HomeActivity home = launch(HomeActivity.class);
        showTab(home, R.id.navigation_profile);
        assertEquals(View.GONE, home.findViewById(R.id.userInfo).getVisibility());
        click(home, R.id.profileLoginBtn);
        assertStarted(AuthByEmailActivity.class);
        assertTrue(home.isFinishing());

        home = launch(HomeActivity.class);
        showTab(home, R.id.navigation_profile);
        click(home, R.id.profileRegisterBtn);
        assertStarted(CreateAccountActivity.class);
    }
}
