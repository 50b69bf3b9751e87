/*
 * Drives DetailsActivity under Robolectric against the server that AppTest starts. Posts are
 * opened by clicking home rows, so each screen gets the intent the app itself builds. The tests
 * cover the shown post, bookmarks in DatabaseHandler, related-story taps and swipes, loads that
 * fail, sharing, the bottom tabs, the search view and the logo's video.
 */
package com.normerix.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.normerix.news.Activities.Config;
import com.normerix.news.Activities.DatabaseHandler;
import com.normerix.news.Activities.DetailsActivity;
import com.normerix.news.Activities.MainActivity;
import com.normerix.news.Activities.NEws_BookMark;
import com.normerix.news.Activities.PlayVideoActivity;
import com.normerix.news.Fragments.ContactFragment;
import com.normerix.news.Fragments.HomeFragment;
import com.normerix.news.Fragments.NotificationFragment;
import com.normerix.news.Fragments.SearchFragment;
import com.normerix.news.Utils.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The details screen, opened from a home row as the app opens it.
 */
public class DetailsTest extends AppTest {

    /** Opens the position-th post of the home screen's first row (World News, newest first). */
    private static DetailsActivity open(int position, String title) throws InterruptedException {
        // startHome waits until the first row shows its three posts, so the click below has a
        // child to hit.
        MainActivity home = startHome();
        // Under Robolectric the click only records the started intent; the activity is built from
        // that intent on the next line.
        itemsOf(home.findViewById(R.id.rv_election), 3).getChildAt(position).performClick();
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, started(home, DetailsActivity.class)).setup().get();
        // The screen counts as loaded once its heading shows the title with the EXCLUSIVE prefix,
        // passed through toCamelCase the same way the activity does it.
        waitFor(() -> heading(details).equals(DetailsActivity.toCamelCase("EXCLUSIVE: " + title)));
        return details;
    }

    /**
     * The text under the banner, used to tell which post is on screen.
     */
    private static String heading(DetailsActivity details) {
        return ((TextView) details.findViewById(R.id.tv_below_banner)).getText().toString();
    }

    @Test
    public void showsThePost() throws Exception {
        DetailsActivity details = open(0, "Election results announced in the capital");
        assertEquals("12", ((TextView) details.findViewById(R.id.Text_count)).getText().toString());
        assertEquals("2026-12-16", ((TextView) details.findViewById(R.id.Text_date)).getText().toString());
        // The description goes into the WebView as HTML through loadDataWithBaseURL, so the check
        // reads the last data loaded there.
        String html = shadowOf((WebView) details.findViewById(R.id.Description)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<b>final results</b> on Tuesday morning: turnout was 64%."));
        // After a load the spinner is hidden.
        assertEquals(View.GONE, details.findViewById(R.id.Progress_bar).getVisibility());
    }

    @Test
    public void bookmarkSavesThePostAndMarksOnlyIt() throws Exception {
        DetailsActivity details = open(0, "Election results announced in the capital");
        // A post that has not been saved shows the empty bookmark and hides the filled one.
        assertEquals(View.GONE, details.findViewById(R.id.BookMark_fill).getVisibility());
        details.findViewById(R.id.BookMark).performClick();
        assertEquals(View.VISIBLE, details.findViewById(R.id.BookMark_fill).getVisibility());
        assertEquals("Bookmark saved successfully !", ShadowToast.getTextOfLatestToast());
        // A new DatabaseHandler on the same context reads the same stored rows.
        ArrayList<NEws_BookMark> saved = new DatabaseHandler(details).getAllBookMarks();
        assertEquals(1, saved.size());
        // All fields are stored as strings: post 101 in category 3, together with the shown date
        // and the lower-case category name.
        assertEquals("101", saved.get(0).getID());
        assertEquals("3", saved.get(0).getCat_Id());
        assertEquals("2026-12-16", saved.get(0).getDate());
        assertEquals("world news", saved.get(0).getCat_Type());

        // Another post in the same category must not show as bookmarked, so the saved mark depends
        // on the post id and not only on the category.
        DetailsActivity sameCategory = open(1, "Floods close the northern highway");
        assertEquals(View.GONE, sameCategory.findViewById(R.id.BookMark_fill).getVisibility());
        assertEquals(View.VISIBLE, sameCategory.findViewById(R.id.BookMark).getVisibility());
        // Reopening the saved post finds its row and shows the filled bookmark again.
        DetailsActivity again = open(0, "Election results announced in the capital");
        assertEquals(View.VISIBLE, again.findViewById(R.id.BookMark_fill).getVisibility());
    }

    @Test
    public void deleteRemovesOnlyTheRowMatchingCategoryAndPost() {
        // Works on the database directly, with no screen involved.
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        for (String[] post : new String[][]{{"3", "101"}, {"5", "201"}}) {
            NEws_BookMark bookMark = new NEws_BookMark();
            bookMark.setCat_Id(post[0]);
            bookMark.setID(post[1]);
            db.AddBookMark(bookMark);
        }
        // Category 3 with post 201 matches neither row, since each row needs both keys to match;
        // the call returns false and both rows stay.
        assertFalse(db.deleteBookMark("3", "201"));
        assertEquals(2, db.getAllBookMarks().size());
        // When both keys match, exactly that row is deleted.
        assertTrue(db.deleteBookMark("3", "101"));
        ArrayList<NEws_BookMark> left = db.getAllBookMarks();
        assertEquals(1, left.size());
        assertEquals("201", left.get(0).getID());
    }

    @Test
    public void relatedStoryTapLoadsIt() throws Exception {
        DetailsActivity details = open(0, "Election results announced in the capital");
        // Taps the second related story; SimilarAdapter hands it to the screen, which reloads in
        // place instead of starting a new activity.
        itemsOf(details.findViewById(R.id.rv_featured), 2).getChildAt(1).performClick();
        waitFor(() -> heading(details).equals(DetailsActivity.toCamelCase("EXCLUSIVE: Summit ends with a trade agreement")));
        // The date changes too, which shows the whole post was replaced and not only the heading.
        assertEquals("2026-12-10", ((TextView) details.findViewById(R.id.Text_date)).getText().toString());
    }

    @Test
    public void aSwipeOnTheDetailAreaLoadsTheFirstRelatedPostAndATapNothing() throws Exception {
        // The second post of the row, whose first related story is the election post.
        DetailsActivity details = open(1, "Floods close the northern highway");
        View area = details.findViewById(R.id.Linear_detail);
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point make a tap with no travel, so no fling is reported
        // and no load starts.
        area.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 200, 0));
        area.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 300, 200, 0));
        assertEquals(View.GONE, details.findViewById(R.id.Progress_bar).getVisibility());
        // Runs the looper for about a second to show that the tap started nothing.
        settle();
        assertTrue(heading(details).contains("Floods"));

        // From x 300 to x 20 within 40 ms: diffX is -280 and diffY is 0, a fast leftward fling
        // past both thresholds of 100.
        area.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_DOWN, 300, 200, 0));
        area.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_MOVE, 200, 200, 0));
        area.dispatchTouchEvent(MotionEvent.obtain(t, t + 140, MotionEvent.ACTION_UP, 20, 200, 0));
        assertEquals("Swipe Left gesture detected", ShadowToast.getTextOfLatestToast());
        // The spinner shows while the related post loads.
        assertEquals(View.VISIBLE, details.findViewById(R.id.Progress_bar).getVisibility());
        waitFor(() -> !heading(details).contains("Floods"));
        settle();
        // Settling again checks that the load stopped at that one post and did not move on.
        assertEquals(DetailsActivity.toCamelCase("EXCLUSIVE: Election results announced in the capital"), heading(details));
    }

    @Test
    public void aPostThatCannotLoadStopsTheSpinner() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Even with this saved token, the load must end with the spinner hidden.
        PreferenceUtil.setAccessTokenFromServer(context, "expired");
        Intent intent = new Intent(context, DetailsActivity.class).putExtra("Post_id", "101").putExtra("Cat_id", "3").putExtra("Cat_name", "world news");
        DetailsActivity refused = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        waitFor(() -> refused.findViewById(R.id.Progress_bar).getVisibility() == View.GONE);

        // serverDown points ApiClient at a closed port, so the call fails: the spinner stops and
        // the network toast appears. AppTest's @After restores the server afterwards.
        serverDown();
        DetailsActivity unreachable = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        waitFor(() -> unreachable.findViewById(R.id.Progress_bar).getVisibility() == View.GONE);
        assertEquals(context.getString(R.string.Network), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheGuidThroughAChooser() throws Exception {
        DetailsActivity details = open(0, "Election results announced in the capital");
        details.findViewById(R.id.Share).performClick();
        // The chooser carries the share intent as EXTRA_INTENT. Its text is a fixed greeting, a
        // blank line, then the post's guid.
        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Hey visit this news!!\n\nhttps://news.example/?p=101", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void tabsReplaceTheContentAndTheLogoPlaysTheVideo() throws Exception {
        DetailsActivity details = open(0, "Election results announced in the capital");
        // The options menu holds the search item with a SearchView as its action view.
        assertTrue(shadowOf(details).getOptionsMenu().findItem(R.id.action_search).getActionView() instanceof SearchView);
        View logo = details.getSupportActionBar().getCustomView().findViewById(R.id.Image_APN);
        // The action bar's logo stays hidden while a post is shown.
        assertEquals(View.GONE, logo.getVisibility());
        BottomNavigationView navigation = details.findViewById(R.id.navigation);
        int[] tabs = {R.id.search, R.id.Notification, R.id.contact, R.id.home};
        Class<?>[] fragments = {SearchFragment.class, NotificationFragment.class, ContactFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            // Each tab replaces the post with its fragment, hides the detail area and shows the
            // logo.
            navigation.setSelectedItemId(tabs[i]);
            settle();
            Fragment shown = details.getSupportFragmentManager().findFragmentById(R.id.framee_container);
            assertEquals(fragments[i], shown.getClass());
            assertEquals(View.GONE, details.findViewById(R.id.Linear_detail).getVisibility());
            assertEquals(View.VISIBLE, logo.getVisibility());
        }
        // Four tab taps, each added to the back stack, give four entries.
        assertEquals(4, details.getSupportFragmentManager().getBackStackEntryCount());

        // The logo starts PlayVideoActivity. Built from that intent, its player view's text must
        // end with the configured video code.
        logo.performClick();
        PlayVideoActivity video = Robolectric.buildActivity(PlayVideoActivity.class, started(details, PlayVideoActivity.class)).setup().get();
        String playing = ((TextView) video.findViewById(R.id.youtube_view)).getText().toString();
        assertTrue(playing, playing.endsWith(Config.YOUTUBE_VIDEO_CODE));

        // Up finishes the details screen instead of popping the tab entries.
        details.onSupportNavigateUp();
        assertTrue(details.isFinishing());
    }
}
