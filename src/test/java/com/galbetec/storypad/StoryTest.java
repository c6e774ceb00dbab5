/*
 * Drives the story screens under Robolectric. A signed-in user writes or seeds stories in the
 * story_codes collection, then the writer and the plain, URL and HTML viewers are launched. The
 * tests check stored fields, clipboard text, WebView loads and started intents. The signed-in user
 * decides a story's source and whether a viewer offers delete, so each test signs in before
 * launching. deleteConfirmed runs the delete path shared by the three viewers.
 */
package com.galbetec.storypad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;

public class StoryTest extends AppTestSupport {

    @Test
    public void writtenPlainStoryIsStoredAndOpensInItsViewer() {
        String author = signInEmailUser();
        NewStoryActivity writer = launch(NewStoryActivity.class);
        type(writer, R.id.newTitle, "My first");
        type(writer, R.id.newStoryInp, "Some words");
        click(writer, R.id.saveBtn);

        // The writer passes the new story's code as the "code" extra, and the same string is the
        // document id under story_codes, which is how the stored fields are found here.
        Intent viewer = assertStarted(ViewStoryActivity.class);
        String code = viewer.getStringExtra("code");
        DocumentSnapshot story = doc("story_codes", code);
        assertEquals("plain", story.get("mode"));
        assertEquals("public", story.get("access"));
        assertEquals(author, story.get("source"));
        assertTrue(story.get("createdAt") instanceof Timestamp);

        ViewStoryActivity shown = launch(ViewStoryActivity.class, viewer);
        assertEquals("My first", text(shown, R.id.storyTitle));
        assertEquals("Some words", text(shown, R.id.storyText));
    }

    @Test
    public void storyModeAndAccessFollowTheOptionsAndEmptyFieldsAreRefused() {
        signInEmailUser();
        NewStoryActivity writer = launch(NewStoryActivity.class);
        type(writer, R.id.newTitle, "Link");
        // Only the title is filled, so save must refuse: the toast names the problem and no
        // activity is started.
        click(writer, R.id.saveBtn);
        assertEquals("Please enter all details for story", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        ((RadioButton) writer.findViewById(R.id.urlOption)).setChecked(true);
        assertEquals("Enter URL", ((TextInputLayout) writer.findViewById(R.id.newStoryInp)).getHint());
        ((RadioButton) writer.findViewById(R.id.privateOption)).setChecked(true);
        type(writer, R.id.newStoryInp, "https://pages.example/a");
        click(writer, R.id.saveBtn);
        DocumentSnapshot story = doc("story_codes", assertStarted(ViewUrlActivity.class).getStringExtra("code"));
        assertEquals("url", story.get("mode"));
        assertEquals("private", story.get("access"));

        // A fresh writer starts from the defaults, plain and public as the first test shows, so
        // the private choice above does not carry over.
        writer = launch(NewStoryActivity.class);
        RadioGroup modes = writer.findViewById(R.id.modeBtn);
        ((RadioButton) modes.getChildAt(2)).setChecked(true);
        type(writer, R.id.newTitle, "Markup");
        type(writer, R.id.newStoryInp, "<b>bold</b>");
        click(writer, R.id.saveBtn);
        assertEquals("html", doc("story_codes", assertStarted(ViewHtmlActivity.class).getStringExtra("code")).get("mode"));
    }

    @Test
    public void plainViewerCopiesCodeAndLinkAndAuthorDeletes() {
        String author = signInEmailUser();
        String code = putStory("plain", "public", author, Timestamp.now());
        ViewStoryActivity viewer = launch(ViewStoryActivity.class, storyIntent(ViewStoryActivity.class, code, "Text", author));
        assertEquals("Story Code: " + code, text(viewer, R.id.viewStoryUidTxt));
        click(viewer, R.id.viewStoryCopyCode);
        assertEquals(code, clipboard());
        click(viewer, R.id.viewStoryCopyLink);
        // The copied link is the exact text of the link label and ends with ?code= and the code,
        // e.g. code a1 gives a link ending "?code=a1".
        assertEquals(text(viewer, R.id.viewStoryLinkTxt), clipboard());
        assertTrue(clipboard().endsWith("?code=" + code));

        deleteConfirmed(viewer, R.id.deleteBtnFromPlain, code);
    }

    @Test
    public void urlViewerLoadsPageCopiesAndGoesHome() {
        String author = signInEmailUser();
        String code = putStory("url", "public", author, Timestamp.now());
        ViewUrlActivity viewer = launch(ViewUrlActivity.class, storyIntent(ViewUrlActivity.class, code, "https://pages.example/b", author));
        WebView page = viewer.findViewById(R.id.webUrl);
        assertEquals("https://pages.example/b", shadowOf(page).getLastLoadedUrl());
        // The bar stays up until the WebViewClient reports onPageFinished; Robolectric's WebView
        // fetches no page, so the test calls that callback by hand and then expects the bar and
        // loading text gone.
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.urlProgressBar).getVisibility());
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://pages.example/b");
        assertEquals(View.GONE, viewer.findViewById(R.id.urlProgressBar).getVisibility());
        assertEquals(View.GONE, viewer.findViewById(R.id.urlLoadText).getVisibility());

        assertEquals("Story Code: " + code, text(viewer, R.id.viewStoryUrlUidTxt));
        click(viewer, R.id.viewStoryUrlCopyLink);
        assertEquals("https://pads.example/pad?code=" + code, clipboard());
        click(viewer, R.id.viewStoryUrlCopyCode);
        assertEquals(code, clipboard());

        deleteConfirmed(viewer, R.id.deleteBtnFromUrl, code);
        // A second viewer is launched for the same, now deleted, code to check the home button
        // apart from the delete path.
        click(launch(ViewUrlActivity.class, storyIntent(ViewUrlActivity.class, code, "https://pages.example/b", author)), R.id.fromUrlToHome);
        assertStarted(HomeActivity.class);
    }

    @Test
    public void htmlViewerShowsMarkupAndAuthorDeletes() {
        String author = signInEmailUser();
        String code = putStory("html", "public", author, Timestamp.now());
        // Quotes, # and % would be misread by WebView.loadData unless the data is base64, so
        // base64 is expected and the decoded UTF-8 must give back this markup exactly.
        String markup = "<i style=\"color:#a00\">100% hi</i>";
        ViewHtmlActivity viewer = launch(ViewHtmlActivity.class, storyIntent(ViewHtmlActivity.class, code, markup, author));
        ShadowWebView.LoadData loaded = shadowOf((WebView) viewer.findViewById(R.id.padHtml)).getLastLoadData();
        assertEquals("base64", loaded.encoding);
        assertEquals(markup, new String(Base64.decode(loaded.data, Base64.DEFAULT), StandardCharsets.UTF_8));

        deleteConfirmed(viewer, R.id.deleteBtnFromHtml, code);
    }

    @Test
    public void deleteIsHiddenFromOtherReadersAndGuests() {
        String author = signInEmailUser();
        // A second email sign-in makes someone other than author the current user; code a1 needs
        // no stored document because only visibility is read.
        signInEmailUser();
        assertEquals(View.GONE, launch(ViewStoryActivity.class, storyIntent(ViewStoryActivity.class, "a1", "Text", author))
                .findViewById(R.id.deleteBtnFromPlain).getVisibility());
        assertEquals(View.GONE, launch(ViewUrlActivity.class, storyIntent(ViewUrlActivity.class, "a1", "https://pages.example", author))
                .findViewById(R.id.deleteBtnFromUrl).getVisibility());
        assertEquals(View.GONE, launch(ViewHtmlActivity.class, storyIntent(ViewHtmlActivity.class, "a1", "<p/>", author))
                .findViewById(R.id.deleteBtnFromHtml).getVisibility());

        // Guests get no delete button even on a story whose author is "Guest", the same string
        // UiHelper.getSource gives a guest.
        signInGuest();
        assertEquals(View.GONE, launch(ViewStoryActivity.class, storyIntent(ViewStoryActivity.class, "a1", "Text", "Guest"))
                .findViewById(R.id.deleteBtnFromPlain).getVisibility());
        assertEquals(View.GONE, launch(ViewUrlActivity.class, storyIntent(ViewUrlActivity.class, "a1", "https://pages.example", "Guest"))
                .findViewById(R.id.deleteBtnFromUrl).getVisibility());
    }

    @Test
    public void publicListShowsNewestFirstAndTapGivesPoints() {
        // Author and reader each start at 0 points; the one tap at the end must raise both to 1.
        String author = signInEmailUser("host_points", 0);
        // Seeds are dated 100000 seconds ahead so they are newer than stories made with the
        // current time, with later, later+1 and later+2 fixing their order.
        long later = Timestamp.now().getSeconds() + 100000;
        String older = putStory("plain", "public", author, new Timestamp(later, 0));
        String newer = putStory("url", "public", author, new Timestamp(later + 1, 0));
        putStory("plain", "private", author, new Timestamp(later + 2, 0)); // newest, but not listed
        String reader = signInEmailUser("read_points", 0);
        HomeActivity home = launch(HomeActivity.class);
        showTab(home, R.id.navigation_public);

        RecyclerView list = home.findViewById(R.id.storyList);
        // A RecyclerView builds no rows until measured and laid out; 1000 by 2000 leaves room for
        // the first two.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Rows read "Story " plus the code, newest first: the url story, then the older plain one,
        // and the private one not at all.
        assertEquals("Story " + newer, ((TextView) list.getChildAt(0).findViewById(R.id.storyItemName)).getText());
        assertEquals("Story " + older, ((TextView) list.getChildAt(1).findViewById(R.id.storyItemName)).getText());
        int listed = list.getAdapter().getItemCount();
        // Detaching and reattaching the public tab rebuilds its view; the count must match the
        // first one, so a reload must not list stories twice.
        Fragment publicTab = ((NavHostFragment) home.getSupportFragmentManager().findFragmentById(R.id.main_fragment))
                .getChildFragmentManager().getPrimaryNavigationFragment();
        publicTab.getParentFragmentManager().beginTransaction().detach(publicTab).commitNow();
        publicTab.getParentFragmentManager().beginTransaction().attach(publicTab).commitNow();
        idle();
        list = home.findViewById(R.id.storyList);
        assertEquals(listed, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        // Row 1 is the older story, so the viewer it starts must carry that code.
        list.getChildAt(1).performClick();
        idle();
        Intent viewer = assertStarted(ViewStoryActivity.class);
        assertEquals(older, viewer.getStringExtra("code"));
        assertEquals(1L, doc("users", author).get("host_points"));
        assertEquals(1L, doc("users", reader).get("read_points"));
    }

    /**
     * Reads the first item of the primary clip as text, so something must have been copied first.
     */
    private static String clipboard() {
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * Clicks the given delete button, confirms the latest dialog, which must be an androidx
     * AlertDialog, and runs queued work; the story must then be gone and HomeActivity started.
     */
    private static void deleteConfirmed(Activity viewer, int deleteButtonId, String code) {
        click(viewer, deleteButtonId);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(doc("story_codes", code).exists());
        assertStarted(HomeActivity.class);
    }
}
