package com.normerix.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.normerix.news.API.ApiClient;
import com.normerix.news.Activities.MainActivity;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.NewsServer;

/**
 * Runs the app under Robolectric against the stand-in server (stubs/server), started once for all
 * tests on a free port of this machine; ApiClient finds it through news.api.url.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static {
        if (System.getProperty("news.api.url") == null) {
            try {
                System.setProperty("news.api.url", new NewsServer(new File("stubs/server"), 0).url());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static final String SERVER = System.getProperty("news.api.url");

    @After
    public void serverUp() throws ReflectiveOperationException {
        useServer(SERVER);
    }

    /** Points ApiClient at a port of this machine where nothing listens, as when the server can't be reached. */
    protected static void serverDown() throws IOException, ReflectiveOperationException {
        try (ServerSocket closed = new ServerSocket(0)) {
            useServer("http://localhost:" + closed.getLocalPort() + "/");
        }
    }

    private static void useServer(String url) throws ReflectiveOperationException {
        System.setProperty("news.api.url", url);
        Field retrofit = ApiClient.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        retrofit.set(null, null);
    }

    /** Runs the main looper, as a device would, until done holds (at most 10 s). */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Runs the main looper for about a second, for checks that nothing happens. */
    protected static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** The launcher, once the home feed has filled the first category row. */
    protected static MainActivity startHome() throws InterruptedException {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        itemsOf(home.findViewById(R.id.rv_election), 3);
        return home;
    }

    /** Waits until the list shows count items, and returns it. */
    protected static RecyclerView itemsOf(View view, int count) throws InterruptedException {
        final RecyclerView list = (RecyclerView) view;
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() > 0);
        return list;
    }

    /** The activity that from started last, which must be of type started. */
    protected static Intent started(Activity from, Class<? extends Activity> started) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(started.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static void assertOpensPost(Activity from, String postId, String catId, String catName) {
        Intent intent = started(from, com.normerix.news.Activities.DetailsActivity.class);
        assertEquals(postId, intent.getStringExtra("Post_id"));
        assertEquals(catId, intent.getStringExtra("Cat_id"));
        assertEquals(catName, intent.getStringExtra("Cat_name"));
    }
}
