/*
 * Robolectric tests of MainActivity's search, contact and notification tabs and of PlacesFragment.
 * Each test builds the home screen, switches tab through the bottom navigation view, drives the
 * tab's views as a user would, and checks toasts, result lists, the progress bar or the text in
 * the fragment container.
 */
package com.normerix.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.normerix.news.Activities.MainActivity;
import com.normerix.news.Fragments.PlacesFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The search and contact tabs of the launcher, and the static screens.
 */
public class TabsTest extends AppTest {

    /**
     * setSelectedItemId runs the navigation view's selection listener just as a tap does, and
     * settle is called before returning so that the caller can look up the new tab's views.
     */
    private static MainActivity startTab(int tab) throws InterruptedException {
        MainActivity main = startHome();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(tab);
        settle();
        return main;
    }

    private static void search(MainActivity main, String text) {
        EditText field = main.findViewById(R.id.et_search_text);
        field.setText(text);
        // This goes through the field's editor-action listener, the same path the keyboard's
        // search key takes.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchListsMatchingPostsAndOpensOne() throws Exception {
        MainActivity main = startTab(R.id.search);
        // The upper-case query still matches both titles because the server's posts filter
        // lowercases both title and query, and results come newest first.
        search(main, "ELECTION");
        RecyclerView results = itemsOf(main.findViewById(R.id.rv_search_result_list), 2);
        assertEquals("Election software passes its audit", ((TextView) results.getChildAt(1).findViewById(R.id.Text_title)).getText().toString());
        results.getChildAt(1).performClick();
        assertOpensPost(main, "302", "8", "technology");
    }

    @Test
    public void emptySearchShowsItsToastAndSendsNothing() throws Exception {
        MainActivity main = startTab(R.id.search);
        search(main, "");
        assertEquals("Please search with product or brand name!", ShadowToast.getTextOfLatestToast());
        settle();
        // A null adapter after settling means no result list was ever attached.
        assertNull(((RecyclerView) main.findViewById(R.id.rv_search_result_list)).getAdapter());
    }

    private static void fill(MainActivity main, String name, String email, String subject, String message) {
        ((EditText) main.findViewById(R.id.Edit_Name)).setText(name);
        ((EditText) main.findViewById(R.id.Edit_email)).setText(email);
        ((EditText) main.findViewById(R.id.Edit_subject)).setText(subject);
        ((EditText) main.findViewById(R.id.Edit_Text)).setText(message);
        // Each call presses the contact form's submit button once, sending the four given values,
        // empty strings included.
        main.findViewById(R.id.Button_login).performClick();
    }

    @Test
    public void contactFormShowsTheServersAnswerOrThatItCannotBeReached() throws Exception {
        MainActivity main = startTab(R.id.contact);
        fill(main, "Ann", "ann@mail.example", "Typo", "The date is wrong.");
        // The reply arrives off the main thread, so the test waits for the toast; this text is
        // what the server's contact handler returns for a valid form.
        waitFor(() -> "Thank you for your message. It has been sent.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, main.findViewById(R.id.Progress_bar).getVisibility());

        // With the server down, the same valid form must end in the Network toast, with the
        // progress bar hidden again.
        serverDown();
        fill(main, "Ann", "ann@mail.example", "Typo", "The date is wrong.");
        waitFor(() -> main.getString(R.string.Network).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, main.findViewById(R.id.Progress_bar).getVisibility());
    }

    @Test
    public void eachEmptyContactFieldHasItsToastAndSendsNothing() throws Exception {
        MainActivity main = startTab(R.id.contact);
        // Each call leaves exactly one field empty, in the order name, email, subject, message.
        fill(main, "", "ann@mail.example", "Typo", "The date is wrong.");
        assertEquals("Please enter your name", ShadowToast.getTextOfLatestToast());
        fill(main, "Ann", "", "Typo", "The date is wrong.");
        assertEquals("Please enter your email id", ShadowToast.getTextOfLatestToast());
        fill(main, "Ann", "ann@mail.example", "", "The date is wrong.");
        assertEquals("Please enter subject", ShadowToast.getTextOfLatestToast());
        fill(main, "Ann", "ann@mail.example", "Typo", "");
        assertEquals("Please enter your message", ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals(View.GONE, main.findViewById(R.id.Progress_bar).getVisibility());
        // Exactly four toasts means that no answer to a request added a fifth one after settling.
        assertEquals(4, ShadowToast.shownToastCount());
    }

    private static String shown(MainActivity main) {
        // The shown fragment's root view must be a TextView, because the container's first child
        // is cast to one.
        return ((TextView) ((ViewGroup) main.findViewById(R.id.framee_container)).getChildAt(0)).getText().toString();
    }

    @Test
    public void notificationAndPlacesScreensShow() throws Exception {
        MainActivity main = startTab(R.id.Notification);
        assertEquals("No notifications yet", shown(main));
        // commitNow applies the replacement at once, so the container can be read on the next
        // line.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.framee_container, new PlacesFragment()).commitNow();
        assertEquals("Places", shown(main));
    }
}
