/*
 * Checks the statistics screen against hands written straight through Game. newGame restores a
 * game from STAT_DATA, as the play screen does. hand sets the private scoring fields by
 * reflection, scores the hand and writes it, in that order. open starts StatisticsActivity and
 * lets its queued work finish, and text and color then read its views, with a hidden view reading
 * as null. The clear test goes through the options menu and the confirmation dialog.
 */
package com.gmail.droid42app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.Menu;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    /**
     * These are the expected text colors, as ARGB, of the win-percent views.
     */
    private static final int GREEN = 0xFF1B5E20, LIGHT_GREEN = 0xFF558B2F, YELLOW = 0xFF9A7D00, RED = 0xFFC62828;

    private static SharedPreferences statData() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("STAT_DATA", 0);
    }

    /** A game as the play screen holds it: created, then restored from STAT_DATA in onStart. */
    private static Game newGame() {
        Game game = new Game(RuntimeEnvironment.getApplication());
        game.restore(statData());
        return game;
    }

    private static void set(Game game, String name, int value) throws Exception {
        Field f = Game.class.getDeclaredField(name);
        f.setAccessible(true);
        f.setInt(game, value);
    }

    /** Settles one hand of a marks game and writes it, as the play screen does at hand over. */
    private static void hand(Game game, int bidder, int bid, boolean made) throws Exception {
        // Even seats are the human's side, so seats 0 and 2 count as us. A made hand gives the
        // bidding side all 42 points; a set hand gives it 10 and the other side 32.
        boolean us = bidder % 2 == 0;
        set(game, "bidder_m", bidder);
        set(game, "highBid_m", bid);
        set(game, us ? "usPointValue_m" : "themPointValue_m", made ? 42 : 10);
        set(game, us ? "themPointValue_m" : "usPointValue_m", made ? 0 : 32);
        // The hand must be scored before it is written, so the stored row carries its result.
        game.updateScoreMarksPoints();
        game.writeStatsToDB();
    }

    private static StatisticsActivity open() {
        StatisticsActivity a = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        // Idling the main looper lets any work the activity posted finish before views are read.
        ShadowLooper.idleMainLooper();
        return a;
    }

    private static String text(StatisticsActivity a, int id) {
        TextView v = (TextView) a.findViewById(id);
        // A hidden view returns null, so the tests can tell a hidden row from one that shows empty
        // text.
        return v.getVisibility() == View.VISIBLE ? v.getText().toString() : null;
    }

    private static int color(StatisticsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void handsPlayedShowWithTheirCounts() throws Exception {
        Game game = newGame();
        hand(game, 0, 30, true);
        hand(game, 0, 84, true);
        hand(game, 0, 35, false);
        hand(game, 2, 128, true);   // the human's splash: the partner leads it
        hand(game, 0, 43, false);   // the human's low, set
        hand(game, 2, 42, true);    // the partner's contract: not the human's; 7 marks, won

        StatisticsActivity a = open();
        // The six hands give us 7 marks, so one game is won and none is lost.
        assertEquals("1 - 0", text(a, R.id.textViewUsGames));
        assertEquals("100", text(a, R.id.textViewUsGamesWinPercent));
        // Four of the six hands were made (30, 84, 128 and the partner's 42), so 4 of 6 rounds to
        // 67.
        assertEquals("4 - 2", text(a, R.id.textViewUsWins));
        assertEquals("67", text(a, R.id.textViewUsWinPercent));
        assertEquals(GREEN, color(a, R.id.textViewUsWinPercent));
        // The partner's 42 is not counted for the human, leaving 3 made and 2 set, which is 60
        // percent.
        assertEquals("3 - 2", text(a, R.id.textViewMyWins));
        assertEquals("60", text(a, R.id.textViewMyWinPercent));
        assertEquals(LIGHT_GREEN, color(a, R.id.textViewMyWinPercent));
        assertEquals(" 100% (1-0)", text(a, R.id.textView30WinPercent));
        assertEquals("", text(a, R.id.textView30Wins));  // its bar shows
        assertEquals(" 0% (0-1)", text(a, R.id.textView35WinPercent));
        assertEquals(null, text(a, R.id.textView35Wins));
        assertEquals(" 0% (0-1)", text(a, R.id.textView1MarkWinPercent));
        assertEquals(" 100% (1-0)", text(a, R.id.textView2MarksWinPercent));
        assertEquals(" 100% (1-0)", text(a, R.id.textView3MarksWinPercent));
        assertEquals(" 0% (0-1)", text(a, R.id.textViewLowContractWinPercent));
        assertEquals(" 100% (1-0)", text(a, R.id.textViewSplashContractWinPercent));
        assertEquals(null, text(a, R.id.textViewPlungeContractWinPercent));
        // The human's plain high bids were 30 and 84, both made, and 35, set, giving 2-1.
        assertEquals(" 67% (2-1)", text(a, R.id.textViewHighContractWinPercent));
    }

    @Test
    public void rangeChangeRedrawsForThoseGames() throws Exception {
        // 99 games were played before: these two take the last ring slot and wrap to the first.
        statData().edit().putInt("statNextGame_m", 99).commit();
        Game first = newGame();
        for (int i = 0; i < 4; i++) {
            hand(first, 0, 84, true);
        }
        // The play screen is opened again for the next game, which the opponents win.
        Game second = newGame();
        for (int i = 0; i < 4; i++) {
            hand(second, 1, 84, true);
        }

        StatisticsActivity a = open();
        // Over every game, each side has won one game and made four hands.
        assertEquals("1 - 1", text(a, R.id.textViewUsGames));
        assertEquals(YELLOW, color(a, R.id.textViewUsGamesWinPercent));
        assertEquals("4 - 4", text(a, R.id.textViewUsWins));

        Spinner spinner = (Spinner) a.findViewById(R.id.spinnerStats);
        // DISPLAY_1_GAME keeps only the latest game, the one the opponents won with four made 84
        // bids.
        spinner.setSelection(StatisticsActivity.DISPLAY_1_GAME);
        // The selection's listener runs on the main looper, so it must idle before the views are
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("0 - 1", text(a, R.id.textViewUsGames));
        assertEquals("0", text(a, R.id.textViewUsGamesWinPercent));
        assertEquals(RED, color(a, R.id.textViewUsGamesWinPercent));
        assertEquals("0 - 4", text(a, R.id.textViewUsWins));
        // The human bid nothing in that game, so the rows for the human's own hands are hidden.
        assertEquals(null, text(a, R.id.textViewMyWins));
        assertEquals(null, text(a, R.id.textView2MarksWinPercent));

        spinner.setSelection(StatisticsActivity.DISPLAY_5_GAMES);
        ShadowLooper.idleMainLooper();
        // With five games shown, both games are read again even though their slots wrap around.
        assertEquals("1 - 1", text(a, R.id.textViewUsGames));
        assertEquals(" 100% (4-0)", text(a, R.id.textView2MarksWinPercent));
    }

    @Test
    public void upgradeRecreatesTheGameTable() throws Exception {
        hand(newGame(), 0, 84, true);
        GameStatisticsDB helper = new GameStatisticsDB(RuntimeEnvironment.getApplication());
        // After onUpgrade from 1 to 2, the hand written before it is expected to be gone, and
        // hands written afterwards are counted again.
        helper.onUpgrade(helper.getWritableDatabase(), 1, 2);
        assertEquals(null, text(open(), R.id.textViewUsWins));
        hand(newGame(), 0, 84, true);
        assertEquals("1 - 0", text(open(), R.id.textViewUsWins));
    }

    private static AlertDialog askToClear(StatisticsActivity a) {
        // The menu is built directly on the activity, so the test can pick its first item without
        // a toolbar.
        Menu menu = new RoboMenu(a);
        a.onCreateOptionsMenu(menu);
        assertEquals("Clear Statistics", menu.getItem(0).getTitle().toString());
        a.onOptionsItemSelected(menu.getItem(0));
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void clearAsksAndYesEmptiesTheStatistics() throws Exception {
        Game game = newGame();
        for (int i = 0; i < 4; i++) {
            hand(game, 0, 84, true);
        }
        StatisticsActivity a = open();

        // Choosing No keeps the activity open and the data unchanged, as a freshly opened screen
        // still shows 1 - 0.
        askToClear(a).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(a.isFinishing());
        assertEquals("1 - 0", text(open(), R.id.textViewUsGames));

        // Choosing Yes finishes the activity, removes the game counter from STAT_DATA, and leaves
        // every statistics row hidden.
        askToClear(a).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(a.isFinishing());
        assertFalse(statData().contains("statNextGame_m"));
        StatisticsActivity after = open();
        assertEquals(null, text(after, R.id.textViewUsGames));
        assertEquals(null, text(after, R.id.textViewUsWins));
        assertEquals(null, text(after, R.id.textView2MarksWinPercent));
    }
}
