/*
 * Tests build the app's activities under Robolectric with a paused main looper, so each test moves
 * time itself with idle or idleFor. Results are read through shadows: the next started intent, the
 * last URL a web view loaded, a drawable's resource id. press sends a down and an up at a row's
 * centre with a chosen hold between them. Whether PisaListener sees a tap or a long press depends
 * on how that hold compares with the long-press timeout.
 */
package com.belvatia.exa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.time.Duration;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** One test a job of the app, then the player's error path. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /** Lets the list's loading task end and the rows be laid out. */
    static void load(RecyclerView list) throws InterruptedException {
        // The adapter appears only after the loading work has posted back, so each pass sleeps to
        // give that work time and then runs whatever has reached the main looper; the loop has no
        // limit of its own.
        while (list.getAdapter() == null) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle runs the layout that follows setAdapter, so the rows exist as children
        // when the caller counts them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static BelvaTiaMainActivity loadedList() throws InterruptedException {
        BelvaTiaMainActivity main = Robolectric.setupActivity(BelvaTiaMainActivity.class);
        load(main.pisa);
        return main;
    }

    private static PisaPlayerMusic player(String id, String name) {
        // The player picks its asset by id ("1" gives 1.txt, as checked below) and shows name as
        // its title.
        Intent intent = new Intent().putExtra("id", id).putExtra("name", name);
        return Robolectric.buildActivity(PisaPlayerMusic.class, intent).setup().get();
    }

    private static void touch(View list, View row, int action, long downTime) {
        // getX and getY are relative to the list, so the point is the row's centre in the list's
        // coordinates; a row at x 0 that is 1080 wide is touched at x 540.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action,
                row.getX() + row.getWidth() / 2f, row.getY() + row.getHeight() / 2f, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Touches a row, holds it for holdMillis and lets go; gives the activity started by it. */
    private static Intent press(BelvaTiaMainActivity main, int row, long holdMillis) {
        long downTime = SystemClock.uptimeMillis();
        touch(main.pisa, main.pisa.getChildAt(row), MotionEvent.ACTION_DOWN, downTime);
        // Moving the clock by the hold lets the detector's delayed long-press message fire once
        // the hold passes the timeout; with 0 it stays pending and the up ends a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
        touch(main.pisa, main.pisa.getChildAt(row), MotionEvent.ACTION_UP, downTime);
        // Gives null when nothing was started, which the long-press case relies on.
        return shadowOf(main).getNextStartedActivity();
    }

    private static void assertView(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(url), intent.getData());
    }

    @Test
    public void splashRevealsTheIconsThenOpensTheListAndFinishes() {
        PisaSplashActivity splash = Robolectric.setupActivity(PisaSplashActivity.class);
        // Moves the paused looper's clock by 3 s, so everything the splash posted within that time
        // runs before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(View.VISIBLE, splash.findViewById(R.id.pisaIcon).getVisibility());
        assertEquals(BelvaTiaMainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void listShowsACardPerNameAfterTheLoadingDialog() throws InterruptedException {
        BelvaTiaMainActivity main = loadedList();

        assertFalse(main.loadingTo.isShowing());
        String[] names = main.getResources().getStringArray(R.array.nama);
        // getChildCount counts only laid-out rows, so this holds only while every name fits on the
        // screen.
        assertEquals(names.length, main.pisa.getChildCount());
        for (int i = 0; i < names.length; i++) {
            View card = main.pisa.getChildAt(i);
            assertEquals(names[i], ((TextView) card.findViewById(R.id.pisaName)).getText().toString());
            assertEquals(R.drawable.icon_music, shadowOf(((ImageView) card.findViewById(R.id.pisaPhoto))
                    .getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void tapOpensThePlayerUnderTheAdOnceAndALongPressOpensNothing()
            throws InterruptedException {
        BelvaTiaMainActivity main = loadedList();
        String[] names = main.getResources().getStringArray(R.array.nama);

        // The hold is the timeout plus 100 ms, so only onLongPress fires: no activity starts, and
        // the interstitial, which the stub loads at once, is left unused.
        assertNull(press(main, 0, ViewConfiguration.getLongPressTimeout() + 100));
        assertTrue(main.mInterstitialAd.isLoaded());

        // A hold of 0 is a tap on row 1, giving id "1" and names[1]; the stub's show marks the
        // interstitial used, so isLoaded turns false.
        Intent first = press(main, 1, 0);
        assertEquals(PisaPlayerMusic.class.getName(), first.getComponent().getClassName());
        assertEquals("1", first.getStringExtra("id"));
        assertEquals(names[1], first.getStringExtra("name"));
        assertFalse(main.mInterstitialAd.isLoaded());

        Intent second = press(main, 2, 0);
        assertEquals("2", second.getStringExtra("id"));
        assertEquals(names[2], second.getStringExtra("name"));
    }

    @Test
    public void playerShowsTheSongTextUnderItsNameWithTheBanner() throws IOException {
        PisaPlayerMusic player = player("1", "Hawái");

        assertEquals("Hawái", player.getTitle().toString());
        // The \A delimiter matches only at the start of input, so next returns the whole asset as
        // one token.
        String text = new Scanner(player.getAssets().open("1.txt"), "UTF-8").useDelimiter("\\A").next();
        assertEquals(text, ((TextView) player.findViewById(R.id.pisaText)).getText().toString());
        // The stub AdView's loadAd paints a grey background, so a background means the banner was
        // loaded.
        assertNotNull(player.pisaBannerView.getBackground());
    }

    @Test
    public void playerWithoutTheRowsTextEndsWithItsException() {
        // Expects no 99.txt asset: building the player must fail with a RuntimeException whose
        // cause is the IOException.
        RuntimeException e = assertThrows(RuntimeException.class, () -> player("99", "none"));
        assertTrue(e.getCause() instanceof IOException);
    }

    @Test
    public void searchButtonLoadsTheSearchForTheName() {
        PisaPlayerMusic player = player("0", "Corazón");
        player.pisaPlay.performClick();
        Intent intent = shadowOf(player).getNextStartedActivity();

        assertEquals(BelvaTiaWebView.class.getName(), intent.getComponent().getClassName());
        BelvaTiaWebView web = Robolectric.buildActivity(BelvaTiaWebView.class, intent).setup().get();
        // Expected: the name prefixed with "Maluma - ", its spaces left as they are, and only ó
        // percent-encoded as its UTF-8 bytes %C3%B3.
        assertEquals("https://soundcloud.com/search?q=Maluma - Coraz%C3%B3n",
                shadowOf(web.belvaTia).getLastLoadedUrl());
    }

    @Test
    public void floatingButtonOpensTheStoreLink() {
        BelvaTiaMainActivity main = Robolectric.setupActivity(BelvaTiaMainActivity.class);
        main.findViewById(R.id.fab).performClick();

        assertView(main.getString(R.string.fab), shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void menuItemOpensTheDevelopersPage() {
        BelvaTiaMainActivity main = Robolectric.setupActivity(BelvaTiaMainActivity.class);
        shadowOf(main).clickMenuItem(R.id.tentangku);

        assertView(main.getString(R.string.more_app), shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void moreAppLoadsTheDevelopersPageWithTheUpArrow() {
        MoreApp more = Robolectric.setupActivity(MoreApp.class);

        assertEquals(more.getString(R.string.more_app), shadowOf(more.moreApp).getLastLoadedUrl());
        assertTrue((more.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }
}
