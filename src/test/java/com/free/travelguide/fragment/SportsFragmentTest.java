/*
 * Checks the sports screen inside MainActivity. Each test points FeedServer at a feed file, or at
 * none, then starts the activity and runs the paused executor and the main looper. After that it
 * inspects the RecyclerView. The tests cover a normal feed, an unreachable one, a feed whose XML
 * breaks partway, and the task's date parser. The feed property is JVM-wide state, so start sets
 * or clears it on every call.
 */
package com.free.travelguide.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.free.travelguide.FeedServer;
import com.free.travelguide.MainActivity;
import com.free.travelguide.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SportsFragmentTest {
    private MainActivity activity;

    /** Starts the app with the feed stand-in serving the given file (none when null) and runs the feed task. */
    private RecyclerView start(String feed) {
        if (feed == null) {
            System.clearProperty("feed");
        } else {
            System.setProperty("feed", feed);
        }
        FeedServer.install();
        PausedExecutorService executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The executor holds the background work until here; running it and then idling the looper
        // hands the task's result to the list before the test reads it.
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.jobs_recyclerView);
        // The list has no real window here, so it is measured and laid out by hand to create the
        // child rows that getChildAt returns.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private static String headline(RecyclerView list, int row) {
        // Row indexes count the laid-out child views, so this reaches only rows that fit in the
        // layout area.
        return ((TextView) list.getChildAt(row).findViewById(R.id.txt_headline)).getText().toString();
    }

    @Test
    public void listsEachItemOfTheFeedAndOpensTheTappedLink() {
        RecyclerView list = start("stubs/feed.xml");

        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Acapulco hosts the open tennis final", headline(list, 0));
        assertEquals("Cliff divers return to La Quebrada", headline(list, 1));

        // Clicking the second row must start a view intent for that item's link, read back from
        // the activity shadow's record of started activities.
        list.getChildAt(1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/sports/cliff-diving", opened.getDataString());
    }

    @Test
    public void unreachableFeedToastsNoUrlAndListsNothing() {
        RecyclerView list = start(null);

        assertEquals("No url", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void brokenFeedKeepsTheItemsReadBeforeTheFault() throws Exception {
        File feed = File.createTempFile("broken", ".xml");
        feed.deleteOnExit();
        // The second item's title closes with a mismatched tag, so parsing fails after the first
        // item is complete.
        Files.writeString(feed.toPath(), "<rss><channel><item><title>First</title><link>https://example.com/1</link>"
                + "<description>One</description></item><item><title>Second</oops></channel></rss>");

        RecyclerView list = start(feed.getPath());

        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("First", headline(list, 0));
    }

    @Test
    public void parseDateReadsAnRssDateAndRejectsUnknownOnes() throws Exception {
        // MyAsyncTask is an inner class, so it needs an enclosing fragment instance, which is
        // created here without any activity.
        SportsFragment.MyAsyncTask task = new SportsFragment().new MyAsyncTask();

        assertEquals(1797359400000L, task.parseDate("Tue, 15 Dec 2026 18:30:00 +0000").getTime());
        assertEquals("Unknown date format: ''",
                assertThrows(Exception.class, () -> task.parseDate("")).getMessage());
        assertEquals("Unknown date format: 'next Tuesday'",
                assertThrows(Exception.class, () -> task.parseDate("next Tuesday")).getMessage());
    }
}
