/*
 * Checks the static UiHelper calls under Robolectric: the share chooser, the stored guest ticket
 * time, the source string for guest and email users, random story ids, the country-code JSON, and
 * reading an input field through an activity or a root view.
 */
package com.galbetec.storypad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.galbetec.storypad.helpers.UiHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UiHelperTest extends AppTestSupport {

    @Test
    public void shareOpensChooserAndGuestTicketTimeIsStored() {
        Activity screen = launch(AboutActivity.class);
        UiHelper.openShare(screen);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.galbetec.storypad"));

        // Nothing stored reads as an empty string; once stored through the application, the
        // activity reads the text form of a Timestamp.
        assertEquals("", UiHelper.getGuestLastTicketAt(screen));
        UiHelper.storeGuestLastTicketAt(RuntimeEnvironment.getApplication());
        assertTrue(UiHelper.getGuestLastTicketAt(screen).startsWith("Timestamp(seconds="));
    }

    @Test
    public void sourceStoryIdsCountryCodesAndInputText() throws Exception {
        signInGuest();
        assertEquals("Guest", UiHelper.getSource());
        String email = signInEmailUser();
        assertEquals(email, UiHelper.getSource());
        assertEquals(email, UiHelper.getUser().getEmail());

        String id = UiHelper.getNewUidForStory();
        // Ids are five lowercase hex digits, one of 16^5 = 1048576 values, and two calls in a row
        // must differ.
        assertTrue(id.matches("[0-9a-f]{5}"));
        assertNotEquals(id, UiHelper.getNewUidForStory());

        Activity screen = launch(AuthActivity.class);
        // Each entry has a dial_code of + and digits and a name; the names as a set must equal the
        // country_names resource.
        JSONArray codes = new JSONObject(UiHelper.getCountryCodes(screen)).getJSONArray("codes");
        Set<String> named = new HashSet<>();
        for (int i = 0; i < codes.length(); i++) {
            assertTrue(codes.getJSONObject(i).getString("dial_code").matches("\\+[0-9]+"));
            named.add(codes.getJSONObject(i).getString("name"));
        }
        assertEquals(new HashSet<>(List.of(screen.getResources().getStringArray(R.array.country_names))), named);

        type(screen, R.id.newAuthNumber, "12345");
        // Either the activity or a root view may be given, the other null; both must read the same
        // field.
        assertEquals("12345", UiHelper.getTextLayStrVal(screen, null, R.id.newAuthNumber));
        assertEquals("12345", UiHelper.getTextLayStrVal(null, screen.findViewById(android.R.id.content), R.id.newAuthNumber));
    }
}
