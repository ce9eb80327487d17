/*
 * Robolectric tests of the Play screen, opened directly rather than from the menu. They read its
 * private gameState and gameThread fields by reflection and its myGame object directly. settle()
 * idles the game thread's looper and then 100 ms of the main looper, forty times over. Each tap
 * and pick ends with it, so checks see the board after the game has caught up. States are checked
 * only by number. @Before open() builds a fresh screen before each test. A test that changes
 * preferences calls it again, so the new screen reads them.
 */
package com.gmail.droid42app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.HandlerThread;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayScreenTest {
    ActivityController<PlayActivity> controller;
    PlayActivity act;

    /**
     * Looks only at fields declared on PlayActivity; a missing field fails the test as an
     * AssertionError.
     */
    static Object field(Object o, String name) {
        try {
            Field f = PlayActivity.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    int state() {
        return (Integer) field(act, "gameState");
    }

    void settle() {
        for (int i = 0; i < 40; i++) {
            // The thread is fetched on every pass because recreation replaces it.
            shadowOf(((HandlerThread) field(act, "gameThread")).getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    void tap(int id) {
        act.findViewById(id).performClick();
        settle();
    }

    String text(int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    @Before
    public void open() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("provSpeed", "Faster").commit();
        controller = Robolectric.buildActivity(PlayActivity.class).setup();
        act = controller.get();
        settle();
    }

    AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Picks a row of the dialog on screen, as a tap on it does. */
    void pick(int row) {
        shadowOf(dialog()).clickOnItem(row);
        settle();
    }

    /** Deals and bids until the human holds the high bid at two marks (a fresh game if not). */
    void humanWinsBid() {
        for (int tries = 0; tries < 20; tries++) {
            tap(R.id.promptImage);
            // While state is 0 and the human bids next, this opens the bid dialog and picks its
            // last row, the highest bid offered.
            while (state() == 0 && act.myGame.getNextBidder() == 0) {
                tap(R.id.promptImage);
                pick(dialog().getListView().getCount() - 1);
            }
            // This succeeds only at state 7 with the human as high bidder. Otherwise a new screen
            // is built and a new deal tried, up to 20 times.
            if (state() == 7 && act.myGame.getHighBidder() == 0) {
                return;
            }
            controller = Robolectric.buildActivity(PlayActivity.class).setup();
            act = controller.get();
            settle();
        }
        throw new AssertionError("the human never won the bid");
    }

    /** Plays the human's first legal domino, from the left. */
    void humanPlays() {
        for (int b = 0; b < 7; b++) {
            View button = act.findViewById(BUTTONS[b]);
            // A tap counts as a play if the button bitmap changed or the turn moved on. Otherwise
            // the game turned it down and the next visible slot is tried.
            int before = act.getButtonBitmap();
            if (button.getVisibility() == View.VISIBLE) {
                tap(BUTTONS[b]);
                if (act.getButtonBitmap() != before || act.myGame.getNextPlayer() != 0) {
                    return;
                }
            }
        }
        throw new AssertionError("no domino could be played");
    }

    static final int[] BUTTONS = {R.id.button1, R.id.button2, R.id.button3, R.id.button4,
            R.id.button5, R.id.button6, R.id.button7};

    /** Chooses a contract as the human: High when asked for the bid type, then the first trump. */
    void chooseContract() {
        tap(R.id.promptImage);
        // State 3 asks for the bid type. Row 0 is picked there, then the prompt is tapped again
        // for trump, where row 0 is picked as well.
        if (state() == 3) {
            pick(0);
            tap(R.id.promptImage);
        }
        pick(0);
    }

    @Test
    public void undoTakesBackTheBidsThenTheContractChoice() {
        // open() is called again after the preferences change, so the screen reads them.
        PreferenceManager.getDefaultSharedPreferences(act).edit().putBoolean("provLowAllow", true)
                .putBoolean("provLowAllowDoublesHigh", true).commit();
        open();
        humanWinsBid();
        int bid = act.myGame.getHighBid();
        assertEquals(View.VISIBLE, act.findViewById(R.id.buttonUndo).getVisibility());
        // Undo after the bid returns to bidding with the human to bid again, and the high bid
        // drops back below the human's.
        tap(R.id.buttonUndo);
        assertEquals(0, state());
        assertEquals(0, act.myGame.getNextBidder());
        assertTrue(act.myGame.getHighBid() < bid);

        tap(R.id.promptImage);
        pick(dialog().getListView().getCount() - 1);
        assertEquals(7, state());
        bid = act.myGame.getHighBid();
        tap(R.id.promptImage);
        assertEquals(3, state());
        pick(1); // Low
        assertEquals(5, state());
        // Choosing Low in this test raises the high bid by exactly one. Undo restores both the
        // state and the bid.
        assertEquals(bid + 1, act.myGame.getHighBid());
        tap(R.id.buttonUndo);
        assertEquals(7, state());
        assertEquals(bid, act.myGame.getHighBid());

        chooseContract();
        assertEquals(9, state());
        // Undo after the contract goes back to state 7, so the next prompt tap asks for the bid
        // type again.
        tap(R.id.buttonUndo);
        assertEquals(7, state());
        tap(R.id.promptImage);
        assertEquals(3, state());
    }

    @Test
    public void quitEarlyEndsAndScoresTheHand() {
        View quit = null;
        // The button shows only once the rest of the hand is decided, which a deal may not bring.
        for (int hands = 0; hands < 10 && (quit == null || quit.getVisibility() != View.VISIBLE); hands++) {
            if (hands > 0) {
                open();
            }
            humanWinsBid();
            chooseContract();
            quit = act.findViewById(R.id.buttonQuitEarly);
            while (state() != 6 && quit.getVisibility() != View.VISIBLE) {
                humanPlays();
            }
        }
        assertEquals(View.VISIBLE, quit.getVisibility());
        int marks = act.myGame.getUsMarks() + act.myGame.getThemMarks();
        tap(R.id.buttonQuitEarly);
        assertEquals(6, state());
        // The human's mark bid is worth one mark for each 42.
        assertEquals(marks + act.myGame.getHighBid() / 42,
                act.myGame.getUsMarks() + act.myGame.getThemMarks());
        assertEquals(View.INVISIBLE, quit.getVisibility());
    }

    @Test
    public void backAsksBeforeClosing() {
        act.onBackPressed();
        settle();
        // button2 is the negative button: the screen stays open and the state reads 8.
        shadowOf(dialog()).clickOn(android.R.id.button2);
        settle();
        assertTrue(!act.isFinishing());
        assertEquals(8, state());
        act.onBackPressed();
        settle();
        // button1 is the positive button, and it finishes the activity.
        shadowOf(dialog()).clickOn(android.R.id.button1);
        settle();
        assertTrue(act.isFinishing());
    }

    int image(int id) {
        ImageView view = (ImageView) act.findViewById(id);
        // Returns the drawable's resource id, or 0 for a hidden or empty view.
        return view.getVisibility() == View.VISIBLE && view.getDrawable() != null
                ? shadowOf(view.getDrawable()).getCreatedFromResId() : 0;
    }

    /** What the board shows: the hand's images (in any slots), trick in play, bid, trump, score. */
    String board() {
        List<Integer> hand = new ArrayList<>();
        for (int id : BUTTONS) {
            if (image(id) != 0) {
                hand.add(image(id));
            }
        }
        // The hand is sorted so that only its contents count, not which slots hold them. The trick
        // views follow in seat order, then the texts, each ended with '|'.
        Collections.sort(hand);
        StringBuilder s = new StringBuilder(hand.toString());
        for (int id : new int[] {R.id.activeZero, R.id.activeOne, R.id.activeTwo, R.id.activeThree}) {
            s.append(image(id)).append(' ');
        }
        for (int id : new int[] {R.id.textViewBidder, R.id.textViewBid, R.id.textViewTrump,
                R.id.textViewUsPoints, R.id.textViewThemPoints, R.id.textViewUsMarks,
                R.id.textViewThemMarks}) {
            s.append(text(id)).append('|');
        }
        return s.toString();
    }

    @Test
    public void recreationKeepsTheHandAndPlayGoesOn() throws Exception {
        humanWinsBid();
        chooseContract();
        humanPlays();
        humanPlays();
        int game = state();
        String before = board();
        // The old game thread must end within a second of recreation. The new screen must show the
        // same state and board and play on to the end of the hand.
        HandlerThread oldThread = (HandlerThread) field(act, "gameThread");
        controller.recreate();
        act = controller.get();
        settle();
        oldThread.join(1000);
        assertFalse(oldThread.isAlive());
        assertEquals(game, state());
        assertEquals(before, board());
        while (state() != 6) {
            humanPlays();
        }
        // uiPrompt_m holds the id of the prompt view in use, read by reflection.
        assertTrue(text((Integer) field(act, "uiPrompt_m")).startsWith("Hand"));
    }

    @Test
    public void traceMenuOnlyForDebugPartner() {
        Menu menu = new RoboMenu(act);
        act.onCreateOptionsMenu(menu);
        // The default partner name gives no menu items; "Debug" gives three: save a trace, copy
        // the traces to the clipboard, and clear them.
        assertEquals(0, menu.size());

        PreferenceManager.getDefaultSharedPreferences(act).edit()
                .putString("provPartnerName", "Debug").commit();
        menu = new RoboMenu(act);
        act.onCreateOptionsMenu(menu);
        assertEquals(3, menu.size());
        SharedPreferences trace = act.getSharedPreferences("TRACE_DATA", Context.MODE_PRIVATE);
        tap(R.id.promptImage);
        act.onOptionsItemSelected(menu.getItem(0));
        assertTrue(trace.getString("TraceGame0", "").startsWith("6.2"));
        act.onOptionsItemSelected(menu.getItem(1));
        ClipboardManager clipboard =
                (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString()
                .startsWith("GAME 0: 6.2"));
        // Four saves fill every slot and wrap the slot index back to the first.
        for (int i = 0; i < 3; i++) {
            act.onOptionsItemSelected(menu.getItem(0));
        }
        act.onOptionsItemSelected(menu.getItem(1));
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString()
                .matches("GAME 0: 6\\.2.*GAME 1: .*GAME 2: .*GAME 3: 6\\.2.*"));
        act.onOptionsItemSelected(menu.getItem(2));
        // Clearing empties the whole TRACE_DATA preferences file.
        assertTrue(trace.getAll().isEmpty());
    }

    @Test
    public void handPlayedIsRecordedInTheStatistics() {
        humanWinsBid();
        chooseContract();
        while (state() != 6) {
            humanPlays();
        }
        // The one hand decides the human's side's wins, which show both as team wins and as the
        // player's own wins.
        String result = act.myGame.getUsMarks() > 0 ? "1 - 0" : "0 - 1";
        StatisticsActivity stats = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        assertEquals(result, ((TextView) stats.findViewById(R.id.textViewUsWins)).getText().toString());
        assertEquals(result, ((TextView) stats.findViewById(R.id.textViewMyWins)).getText().toString());
        assertEquals(View.VISIBLE, stats.findViewById(R.id.textView2MarksWinPercent).getVisibility());
    }
}
