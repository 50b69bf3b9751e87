/*
 * Robolectric tests of the home screen and the screens it opens, each starting from a newly built
 * activity. They check the category rows' titles and lists, the banner pager, clicks that open a
 * post or the view-all list, the banner's timer thread, and what happens when no network is
 * reported. Titles, ids and counts in the assertions must match the data the app receives during
 * the tests.
 */
package com.normerix.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.normerix.news.Activities.MainActivity;
import com.normerix.news.Activities.ViewAllActivity;
import com.normerix.news.Utils.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The launcher and its home feed, against the stand-in server's data: three categories, seven
 * posts.
 */
public class HomeTest extends AppTest {

    @Test
    public void launcherShowsTheHomeFeed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The activity class is taken from the package's launch intent rather than named, so this
        // test also fails if the manifest's launcher entry is not the activity that holds these
        // views.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity home = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        RecyclerView worldNews = itemsOf(home.findViewById(R.id.rv_election), 3);
        assertEquals("World News", ((TextView) home.findViewById(R.id.Cat_name1)).getText().toString());
        assertEquals("Sports", ((TextView) home.findViewById(R.id.Cat_Two_name)).getText().toString());
        itemsOf(home.findViewById(R.id.rv_sports), 2);
        // getChildAt(0) is the first item laid out, which is the row's first post as long as the
        // list has not been scrolled.
        TextView firstItem = worldNews.getChildAt(0).findViewById(R.id.Text_title);
        assertEquals("Election results announced in the capital", firstItem.getText().toString());
    }

    @Test
    public void rowsTheFeedLacksStayHiddenAndTheBannerHasOneSlidePerPost() throws Exception {
        MainActivity home = startHome();
        assertEquals(View.VISIBLE, home.findViewById(R.id.Linear_three).getVisibility());
        // The third row is shown while rows four to seven stay GONE, so adding categories to the
        // served data changes what these checks expect.
        for (int row : new int[]{R.id.Cat_four, R.id.Cat_five, R.id.Cat_six, R.id.Cat_seven}) {
            assertEquals(View.GONE, home.findViewById(row).getVisibility());
        }
        assertEquals(3, ((ViewPager) home.findViewById(R.id.viewPagerHome)).getAdapter().getCount());
    }

    @Test
    public void rowItemsAndSlidesOpenTheirPosts() throws Exception {
        MainActivity home = startHome();
        itemsOf(home.findViewById(R.id.rv_sports), 2).getChildAt(1).performClick();
        assertOpensPost(home, "202", "5", "SPORTS");

        ViewPager banner = home.findViewById(R.id.viewPagerHome);
        // A ViewPager holds as children only the pages it has created, in no guaranteed position
        // order, so the slide is picked by title rather than index; if it is not among them,
        // nothing is clicked and the assertion below fails.
        for (int i = 0; i < banner.getChildCount(); i++) {
            View slide = banner.getChildAt(i);
            if (((TextView) slide.findViewById(R.id.Text_title)).getText().toString().equals("New phone batteries last a week")) {
                slide.performClick();
            }
        }
        assertOpensPost(home, "301", "8", "technology");
    }

    @Test
    public void viewAllListsTheCategorysPosts() throws Exception {
        MainActivity home = startHome();
        home.findViewById(R.id.Viewall_cate1).performClick();
        Intent intent = started(home, ViewAllActivity.class);
        assertEquals("3", intent.getStringExtra("Cat_id"));
        ViewAllActivity viewAll = Robolectric.buildActivity(ViewAllActivity.class, intent).setup().get();
        assertEquals("World News", viewAll.getTitle().toString());
        itemsOf(viewAll.findViewById(R.id.rv_category_posts), 3).getChildAt(2).performClick();
        assertOpensPost(viewAll, "103", "3", "world news");
    }

    @Test
    public void theBannerTimerStopsWithTheHomeView() throws Exception {
        MainActivity home = startHome();
        // The timer threads are counted before the switch to the search tab, and the test expects
        // one fewer afterwards; comparing the two counts keeps timers started elsewhere in the JVM
        // from affecting the result.
        int timers = timerThreads();
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.search);
        // Cancelling a java.util.Timer ends its thread asynchronously, so the count is polled
        // rather than read once.
        waitFor(() -> timerThreads() == timers - 1);
    }

    private static int timerThreads() {
        int count = 0;
        // Counts live threads named like java.util.Timer's default Timer-N threads; a Timer given
        // its own thread name is not counted.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            count += thread.isAlive() && thread.getName().startsWith("Timer-") ? 1 : 0;
        }
        return count;
    }

    @Test
    public void withoutNetworkTheToastShowsAndNothingIsRequested() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The network is reported as missing before the activity is built, so the connectivity
        // check it makes while starting already finds no connection.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        assertEquals(context.getString(R.string.Network), ShadowToast.getTextOfLatestToast());
        settle();
        // A null stored token shows that no login reply was saved.
        assertNull(PreferenceUtil.getAccessTokenFromServer(home));
        assertEquals(View.GONE, home.findViewById(R.id.Progress_bar).getVisibility());
    }
}
