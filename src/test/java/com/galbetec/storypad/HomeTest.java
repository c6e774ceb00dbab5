/*
 * Exercises HomeActivity end to end: bottom-bar and drawer navigation, reading a story by code,
 * the points that reading awards, and the timing that gates ads. Each test signs in, launches
 * Home, drives its views through the shared helpers and then checks the started intent and the
 * Firestore documents the screen wrote. Ad loading is observed only through the "Test VAL" log
 * tag.
 */
package com.galbetec.storypad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTestSupport {

    @Test
    public void homeNavigatesByBottomBarAndDrawer() {
        signInGuest();
        HomeActivity home = launch(HomeActivity.class);
        NavController navigation = Navigation.findNavController(home, R.id.main_fragment);
        assertEquals(R.id.navigation_home, navigation.getCurrentDestination().getId());
        showTab(home, R.id.navigation_public);
        assertEquals(R.id.navigation_public, navigation.getCurrentDestination().getId());
        showTab(home, R.id.navigation_profile);
        assertEquals(R.id.navigation_profile, navigation.getCurrentDestination().getId());

        DrawerLayout drawer = home.findViewById(R.id.main_drawer);
        drawer.openDrawer(GravityCompat.START);
        idle();
        // Back with the drawer open is expected to close the drawer and keep Home running, not
        // finish it.
        home.onBackPressed();
        idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(home.isFinishing());

        drawer.openDrawer(GravityCompat.START);
        idle();
        ((NavigationView) home.findViewById(R.id.main_sidebar)).getMenu().performIdentifierAction(R.id.nav_about, 0);
        idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertStarted(AboutActivity.class);
    }

    @Test
    public void aboutNoInternetAndMainScreensOpen() {
        assertTrue(text(launch(AboutActivity.class), R.id.aboutVersionTxt).contains(BuildConfig.VERSION_NAME));
        assertNotNull(launch(NoInternetActivity.class).findViewById(R.id.imageView2));
        assertNotNull(launch(MainActivity.class).findViewById(android.R.id.content));
    }

    @Test
    public void guestReadsStoryByCodeAfterAdAndAuthorEarnsPoint() {
        // The author starts at zero host points, so the later check for 1 proves exactly one point
        // was added for the guest's read.
        String author = signInEmailUser("host_points", 0);
        String code = putStory("plain", "private", author, Timestamp.now());
        String guestUid = signInGuest();
        HomeActivity home = launch(HomeActivity.class);
        // Guests are expected not to see the new-story button.
        assertEquals(View.GONE, home.findViewById(R.id.newStoryBtn).getVisibility());

        type(home, R.id.storyCodeInp, code);
        click(home, R.id.getStoryBtn);

        Intent viewer = assertStarted(ViewStoryActivity.class);
        assertEquals("Once upon a time", viewer.getStringExtra("pad"));
        assertEquals(author, viewer.getStringExtra("source"));
        assertEquals(code, viewer.getStringExtra("code"));
        assertEquals("Story " + code, viewer.getStringExtra("title"));
        // Home finishes itself once it hands the story to the viewer.
        assertTrue(home.isFinishing());
        assertEquals(1L, doc("users", author).get("host_points"));
        // Reading stamps lastTicketAt on the guest's own guest_users document.
        assertNotNull(doc("guest_users", guestUid).get("lastTicketAt"));
    }

    @Test
    public void readingGivesPointsOnlyForAnotherAuthorsStory() {
        String author = signInEmailUser("host_points", 0, "read_points", 0);
        // The author reads their own url story: the viewer still opens, but host_points stays 0
        // and no lastTicketAt is written.
        String own = putStory("url", "public", author, Timestamp.now());
        readStory(own);
        assertStarted(ViewUrlActivity.class);
        assertEquals(0L, doc("users", author).get("host_points"));
        assertNull(doc("users", author).get("lastTicketAt"));

        String html = putStory("html", "public", author, Timestamp.now());
        // A second user with 4 read points reads the author's html story, so the author goes from
        // 0 to 1 host point and the reader from 4 to 5.
        String reader = signInEmailUser("read_points", 4);
        readStory(html);
        assertStarted(ViewHtmlActivity.class);
        assertEquals(1L, doc("users", author).get("host_points"));
        DocumentSnapshot readerDoc = doc("users", reader);
        assertEquals(5L, readerDoc.get("read_points"));
        assertNotNull(readerDoc.get("lastTicketAt"));
    }

    @Test
    public void emptyOrUnknownStoryCodeOpensNothing() {
        signInGuest();
        HomeActivity home = launch(HomeActivity.class);
        click(home, R.id.getStoryBtn);
        assertEquals("Enter story code", ShadowToast.getTextOfLatestToast());

        // "zz" plus eight hex characters is ten long while putStory codes are five, so this code
        // is never stored.
        type(home, R.id.storyCodeInp, "zz" + unique());
        click(home, R.id.getStoryBtn);
        assertEquals("Story not found", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void adsWaitOutFiveMinutesOnHomeAndTenOnProfile() {
        long now = Timestamp.now().getSeconds();
        // 290 and 590 seconds ago sit just inside five and ten minutes, so no ad loads and the
        // reward button stays hidden; the second user, at 301 and 601, crosses both limits.
        signInEmailUser("lastTicketAt", new Timestamp(now - 290, 0), "lastRewardAt", new Timestamp(now - 590, 0));
        HomeActivity home = launch(HomeActivity.class);
        assertEquals("Read Story", text(home, R.id.getStoryBtn));
        assertFalse(adLoaded());
        showTab(home, R.id.navigation_profile);
        assertEquals(View.GONE, home.findViewById(R.id.rewardPublishButton).getVisibility());

        // Clears the first launch's logs so adLoaded only sees the second one.
        ShadowLog.clear();
        signInEmailUser("lastTicketAt", new Timestamp(now - 301, 0), "lastRewardAt", new Timestamp(now - 601, 0));
        home = launch(HomeActivity.class);
        assertEquals("Read Story", text(home, R.id.getStoryBtn));
        assertTrue(adLoaded());
        showTab(home, R.id.navigation_profile);
        assertEquals(View.VISIBLE, home.findViewById(R.id.rewardPublishButton).getVisibility());
    }

    private static boolean adLoaded() {
        // An ad counts as loaded only if a "Test VAL" log entry reads exactly "onAdLoaded".
        return ShadowLog.getLogsForTag("Test VAL").stream().anyMatch(item -> item.msg.equals("onAdLoaded"));
    }

    private static void readStory(String code) {
        HomeActivity home = launch(HomeActivity.class);
        type(home, R.id.storyCodeInp, code);
        click(home, R.id.getStoryBtn);
    }
}
