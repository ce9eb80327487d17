/*
 * End-to-end tests that play forty-two through the UI. Each test writes preferences and opens Play
 * from the main menu, then alternates taps and dialog-row picks with step(). step() idles the
 * game's HandlerThread looper, reached by reflection, and then the main looper. Helpers read the
 * game back only from the screen: drawable names in ImageViews, TextView text, and the rows of the
 * latest AlertDialog. The fields trick, leader, usPoints and themPoints carry a hand's progress
 * from one nextTrick call to the next. bidAndTrump resets the point totals, so it must run before
 * the first nextTrick of each hand.
 */
package com.gmail.droid42app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.HandlerThread;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Plays the game from the main menu's Play button the way a user does: taps and dialog rows. */
@RunWith(RobolectricTestRunner.class)
public class PlayGameTest {
    /**
     * The seven hand slots, left to right. hand() and playOne scan them in this order, so "first"
     * means leftmost.
     */
    private static final int[] HAND = {R.id.button1, R.id.button2, R.id.button3, R.id.button4,
            R.id.button5, R.id.button6, R.id.button7};
    /**
     * Trick views indexed by seat: 0 is the human, then Opponent 1, Partner and Opponent 2,
     * matching the names list in computerContractShowsAndTapStartsItsPlay. Seats 0 and 2 form
     * "us".
     */
    private static final int[] ACTIVE = {R.id.activeZero, R.id.activeOne, R.id.activeTwo,
            R.id.activeThree};
    private static final int[] BIDS = {R.id.bidZero, R.id.bidOne, R.id.bidTwo, R.id.bidThree};
    /**
     * Most tests give this play type to every computer seat. The bid checks then expect each
     * computer bid to read Pass, which leaves the winning bid to the human.
     */
    private static final String NEVER = "Never Bids";

    /**
     * Kept across open() calls, so one test launches the main menu only once, even when it reopens
     * Play many times.
     */
    private FortyTwoActivity menu;
    private ActivityController<PlayActivity> play;
    private PlayActivity act;
    private Looper gameLooper;
    /** The trick being played, by seat, its leader, and the hand's points seen so far. */
    private final String[] trick = new String[4];
    private int leader;
    private int usPoints;
    private int themPoints;
    /**
     * Counts the human's taps that the game turned down with "Must follow suit".
     * playFollowsSuitAndEachTrickGoesToItsWinner needs at least one.
     */
    private int refusals;

    /** Sets preferences (key, value pairs), then opens Play from the main menu. */
    private void open(Object... prefs) throws Exception {
        // The speed preference is set to Faster on every open, before the caller's pairs, so a
        // pair with the same key overrides it.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(
                RuntimeEnvironment.getApplication()).edit().putString("provSpeed", "Faster");
        // prefs must alternate key and value, so its length must be even. Boolean values go
        // through putBoolean. Any other value is cast to String, so another type throws
        // ClassCastException.
        for (int i = 0; i < prefs.length; i += 2) {
            if (prefs[i + 1] instanceof Boolean) {
                editor.putBoolean((String) prefs[i], (Boolean) prefs[i + 1]);
            } else {
                editor.putString((String) prefs[i], (String) prefs[i + 1]);
            }
        }
        // commit() writes before the Play screen is built and reads the preferences.
        editor.commit();
        menu = menu == null ? FortyTwoActivityTest.launch() : menu;
        menu.findViewById(R.id.buttonPlay).performClick();
        // Builds Play from the intent the Play button queued, so the screen gets exactly what the
        // menu sends.
        play = Robolectric.buildActivity(PlayActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup();
        act = play.get();
        // Reads the private gameThread field; this breaks if the field is renamed or stops being a
        // HandlerThread.
        Field thread = PlayActivity.class.getDeclaredField("gameThread");
        thread.setAccessible(true);
        gameLooper = ((HandlerThread) thread.get(act)).getLooper();
        step();
    }

    /** Runs the game thread, then 100 ms of the screen's looper. */
    private void step() {
        // The game thread runs first, so screen updates it posts to the main looper run in the
        // same step.
        shadowOf(gameLooper).idle();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private void waitFor(String what, BooleanSupplier done) {
        // At most 600 steps, about 60 simulated seconds of the main looper. After that the test
        // fails, naming the awaited condition.
        for (int i = 0; i < 600; i++) {
            if (done.getAsBoolean()) {
                return;
            }
            step();
        }
        fail("no " + what);
    }

    private boolean shown(int id) {
        return act.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private String text(int id) {
        return ((TextView) act.findViewById(id)).getText().toString().trim();
    }

    /**
     * Two steps let the game thread's reply to the click, and any screen update it posts, run
     * before the caller reads the board.
     */
    private void tap(int id) {
        act.findViewById(id).performClick();
        step();
        step();
    }

    /** The prompt line in use (prompt or prompt2, by screen size), "" when hidden. */
    private String prompt() {
        // prompt2 is checked first; whichever line is visible is read.
        return shown(R.id.prompt2) ? text(R.id.prompt2) : shown(R.id.prompt) ? text(R.id.prompt) : "";
    }

    /** Name of the drawable a shown ImageView holds (e.g. "dom63ct"), else null. */
    private String image(View view) {
        ImageView image = (ImageView) view;
        if (image.getVisibility() != View.VISIBLE || image.getDrawable() == null) {
            return null;
        }
        // getCreatedFromResId gives the resource a drawable was loaded from. A value of zero or
        // less means no resource, which counts as no image.
        int res = shadowOf(image.getDrawable()).getCreatedFromResId();
        return res > 0 ? act.getResources().getResourceEntryName(res) : null;
    }

    private String image(int id) {
        return image(act.findViewById(id));
    }

    private List<String> hand() {
        List<String> dominoes = new ArrayList<>();
        for (int id : HAND) {
            if (image(id) != null) {
                dominoes.add(image(id));
            }
        }
        return dominoes;
    }

    private AlertDialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog still returns a dialog after it closes, so isShowing screens out closed
        // ones. Null means no dialog is open.
        return dialog != null && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    private List<String> rows() {
        // Needs a list dialog on screen; if none is showing, dialog() is null and this throws.
        ListAdapter adapter = dialog().getListView().getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.add(adapter.getItem(i).toString());
        }
        return rows;
    }

    private void pick(String row) {
        // Rows are picked by label, not by position. A missing label fails with the full row list
        // in the message.
        int index = rows().indexOf(row);
        assertTrue(row + " in " + rows(), index >= 0);
        shadowOf(dialog()).clickOnItem(index);
        step();
        step();
        step();
    }

    /** Waits for the human's bid turn and opens the bid dialog from the prompt. */
    private void openBidDialog() {
        // The bid dialog opens only by tapping the prompt image once the prompt reads "Select
        // bid".
        waitFor("bid turn", () -> "Select bid".equals(prompt()));
        tap(R.id.promptImage);
        assertEquals("Select bid", shadowOf(dialog()).getTitle());
    }

    /** Bids the given row and, once bidding is over, names the trump row. */
    private void bidAndTrump(String bid, String trump) {
        openBidDialog();
        pick(bid);
        // The end of bidding shows as the prompt image going back to ic_play. Tapping it then
        // opens the trump dialog.
        waitFor("bid over", () -> "ic_play".equals(image(R.id.promptImage)));
        tap(R.id.promptImage);
        pick(trump);
        // The board's point totals start again for the new hand. nextTrick reads each trick's
        // points as the change from these values.
        usPoints = 0;
        themPoints = 0;
    }

    private static int high(String domino) {
        // Hand drawables are named like "dom63c" or "dom63ct". Character 3 is the high end and
        // character 4 the low end, so "dom63ct" gives high 6 and low 3.
        return domino.charAt(3) - '0';
    }

    private static int low(String domino) {
        return domino.charAt(4) - '0';
    }

    /** With Sixes trump: whether a domino follows the lead domino. */
    private static boolean follows(String domino, String lead) {
        // Any domino with a six on it is trump. If the lead is trump, only trumps follow.
        // Otherwise the suit is the lead's high end. Example: lead dom52c makes suit 5; dom54c
        // follows, while dom65c (trump) and dom41c do not.
        boolean trump = high(lead) == 6;
        int suit = high(lead);
        return trump ? high(domino) == 6
                : high(domino) != 6 && (high(domino) == suit || low(domino) == suit);
    }

    /** With Sixes trump: a domino's strength in the trick (doubles highest in their suit). */
    private static int strength(String domino, String lead) {
        // The rank is 7 for a double. In suit, it is the end that is not the suit; otherwise it is
        // the high end. Trumps score 20 + rank, dominoes that follow score 10 + rank, and the rest
        // score 0. Example with lead dom52c: dom55c gives 17, dom54c gives 14, dom52c gives 12,
        // dom61c gives 21 and dom43c gives 0.
        int suit = high(domino) == 6 ? 6 : high(lead);
        int rank = high(domino) == low(domino) ? 7 : high(domino) == suit ? low(domino) : high(domino);
        return high(domino) == 6 ? 20 + rank : follows(domino, lead) ? 10 + rank : 0;
    }

    private int points(int id) {
        String shown = text(id);
        // The board shows "-" before a side has any points.
        return "-".equals(shown) ? 0 : Integer.parseInt(shown);
    }

    /** Taps the board; true when it tells the human to play. */
    private boolean myTurn() {
        // This has a side effect: the tap on the board is what makes the prompt show whose turn it
        // is.
        act.findViewById(R.id.mainLayout).performClick();
        return "Your play".equals(prompt());
    }

    /** The human's play: first a domino the rules refuse (if any), then the first legal one. */
    private void playOne() {
        // leader is -1 while nobody has played, and then the human is leading and any domino is
        // legal.
        String lead = leader < 0 ? null : trick[leader];
        List<Integer> legal = new ArrayList<>();
        List<Integer> refused = new ArrayList<>();
        for (int id : HAND) {
            String domino = image(id);
            if (domino != null) {
                (lead == null || follows(domino, lead) ? legal : refused).add(id);
            }
        }
        // When nothing follows, every domino is legal. Otherwise the first non-following domino is
        // tapped first: it must stay in its slot and raise "Must follow suit".
        if (legal.isEmpty()) {
            legal = refused;
        } else if (!refused.isEmpty()) {
            String domino = image(refused.get(0));
            tap(refused.get(0));
            assertEquals(domino, image(refused.get(0)));
            assertEquals("Must follow suit", prompt());
            refusals++;
        }
        String domino = image(legal.get(0));
        tap(legal.get(0));
        // A domino that is played leaves its slot and shows in the human's trick view.
        assertFalse(shown(legal.get(0)));
        assertEquals(domino, image(R.id.activeZero));
    }

    /** Notes the dominoes the trick views show, checking that seats play in turn. */
    private void record() {
        // Two passes round the table let a trick that began at seat 2 or 3 and wrapped to seat 0
        // be recorded in one call. A seat is taken only if it leads or the seat before it has
        // already played.
        for (int k = 0; k < 8; k++) {
            int seat = k % 4;
            String domino = image(ACTIVE[seat]);
            if (domino != null && trick[seat] == null
                    && (leader < 0 || trick[(seat + 3) % 4] != null)) {
                trick[seat] = domino;
                leader = leader < 0 ? seat : leader;
            }
        }
        // Any trick image that record() could not take shows a seat that played out of turn, and
        // fails here.
        for (int seat = 0; seat < 4; seat++) {
            assertTrue("in turn", image(ACTIVE[seat]) == null || trick[seat] != null);
        }
    }

    /**
     * Plays on until a trick is scored; checks the seats played in turn, that the trick's points
     * (one plus its count) went to the side of its winner. Returns that side: 0 us, 1 them.
     */
    private int nextTrick() {
        // The trick starts empty and nobody has led yet.
        Arrays.fill(trick, null);
        leader = -1;
        for (int i = 0; i < 300; i++) {
            record();
            int us = points(R.id.textViewUsPoints);
            int them = points(R.id.textViewThemPoints);
            // A trick is taken to be scored when the total points on the board change.
            if (us + them != usPoints + themPoints) {
                // A trick is worth 1 plus each domino whose pips add to a multiple of 5. Example:
                // 55, 64, 32, 10 gives 1 + 10 + 10 + 5 = 26.
                int value = 1;
                int winner = 0;
                for (int seat = 0; seat < 4; seat++) {
                    int count = high(trick[seat]) + low(trick[seat]);
                    value += count % 5 == 0 ? count : 0;
                    // Strength is measured against the leader's domino, so the highest value wins
                    // whoever led.
                    if (strength(trick[seat], trick[leader])
                            > strength(trick[winner], trick[leader])) {
                        winner = seat;
                    }
                }
                assertEquals(value, us + them - usPoints - themPoints);
                // Seats 0 and 2 are "us", so all of the trick's value must go to one side.
                assertEquals(winner % 2 == 0 ? value : 0, us - usPoints);
                usPoints = us;
                themPoints = them;
                return winner % 2;
            }
            // The human plays only before playing in this trick. The extra step and record()
            // capture earlier plays first, so playOne sees the lead.
            if (trick[0] == null && myTurn()) {
                step();
                record();
                playOne();
            }
            step();
        }
        fail("no trick scored");
        // fail throws, so this line only satisfies the compiler.
        return -1;
    }

    @Test
    public void tapOnPromptDealsSevenDominoesToTheHuman() throws Exception {
        open();
        assertEquals("ic_play", image(R.id.promptImage));
        assertTrue(hand().isEmpty());
        tap(R.id.promptImage);
        waitFor("deal", () -> hand().size() == 7);
        assertEquals(7, new HashSet<>(hand()).size());
        for (String domino : hand()) {
            // Before a contract, names have no trump suffix and put the larger end first.
            assertTrue(domino, domino.matches("dom[0-6][0-6]c"));
            assertTrue(domino, high(domino) >= low(domino));
        }
    }

    @Test
    public void computersBidInTurnAndAllPassingDealsAgain() throws Exception {
        // With every computer never bidding and no forced last bidder, the human's pass makes the
        // deal pass out. The low and sevens options add their letters to the mark rows.
        open("provOpponent1PlayType", NEVER, "provPartnerPlayType", NEVER,
                "provOpponent2PlayType", NEVER, "provForceLastBidder", false,
                "provLowAllow", true, "provSevensAllow", true);
        tap(R.id.promptImage);
        openBidDialog();
        // Counts computer seats that bid before the human; each of those bids must read Pass.
        int before = 0;
        for (int seat = 1; seat < 4; seat++) {
            before += shown(BIDS[seat]) ? 1 : 0;
            assertTrue(!shown(BIDS[seat]) || "Pass".equals(text(BIDS[seat])));
        }
        assertFalse(shown(R.id.bidZero));
        assertEquals(Arrays.asList("Pass", "30", "31", "32", "33", "34", "35", "36",
                "1 Mark (H, L, 7s)", "2 Marks (H, L, 7s)"), rows());
        pick("Pass");
        waitFor("bid over", () -> "ic_play".equals(image(R.id.promptImage)));
        for (int seat = 0; seat < 4; seat++) {
            assertEquals("Pass", text(BIDS[seat]));
        }
        tap(R.id.promptImage);
        // Dealt again: the next seat bids first, so one seat fewer bids before the human.
        openBidDialog();
        assertFalse(shown(R.id.bidZero));
        int after = 0;
        for (int seat = 1; seat < 4; seat++) {
            after += shown(BIDS[seat]) ? 1 : 0;
        }
        // A redeal moves the first bidder on by one seat. If before is 0, the human bid first and
        // now bids last: (0 + 3) % 4 = 3. If before is 2, one seat bids first.
        assertEquals((before + 3) % 4, after);
        assertEquals(7, hand().size());
    }

    @Test
    public void winningBidderPicksTrumpAndDoublesMayBeTrump() throws Exception {
        // Allowing doubles as trump adds the Doubles row after No Trump.
        open("provOpponent1PlayType", NEVER, "provPartnerPlayType", NEVER,
                "provOpponent2PlayType", NEVER, "provDoubleTrumpAllow", true);
        tap(R.id.promptImage);
        openBidDialog();
        pick("31");
        waitFor("bid over", () -> "ic_play".equals(image(R.id.promptImage)));
        assertEquals("31", text(R.id.bidZero));
        assertEquals("31", text(R.id.textViewBid));
        assertEquals("You", text(R.id.textViewBidder));
        tap(R.id.promptImage);
        assertEquals(Arrays.asList("Blanks", "Aces", "Deuces", "Treys", "Fours", "Fives",
                "Sixes", "No Trump", "Doubles"), rows());
        pick("Doubles");
        waitFor("trump", () -> "Doubles are trump".equals(prompt()));
        assertEquals("Doubles", text(R.id.textViewTrump));
        for (String domino : hand()) {
            // With Doubles trump, a hand drawable gets the "t" suffix exactly when its two ends
            // are equal.
            assertEquals(domino, high(domino) == low(domino), domino.endsWith("t"));
        }
    }

    @Test
    public void markBidOffersBidTypeAndLowAsksHowDoublesPlay() throws Exception {
        // A mark bid offers the bid type. Choosing Low asks how doubles play, and both doubles
        // options give three rows.
        open("provOpponent1PlayType", NEVER, "provPartnerPlayType", NEVER,
                "provOpponent2PlayType", NEVER, "provLowAllow", true, "provSevensAllow", true,
                "provLowAllowDoublesHigh", true, "provLowAllowDoublesLow", true);
        tap(R.id.promptImage);
        openBidDialog();
        pick("1 Mark (H, L, 7s)");
        waitFor("bid over", () -> "ic_play".equals(image(R.id.promptImage)));
        tap(R.id.promptImage);
        assertEquals(Arrays.asList("High", "Low", "Sevens"), rows());
        pick("Low");
        waitFor("doubles prompt", () -> "Select doubles".equals(prompt()));
        tap(R.id.promptImage);
        assertEquals(Arrays.asList("Doubles Own Suit", "Doubles High", "Doubles Low"), rows());
        pick("Doubles Low");
        waitFor("contract", () -> "Low, doubles low".equals(prompt()));
        assertEquals("Low", text(R.id.textViewDoubles));
        assertEquals("Low", text(R.id.textViewTrump));
        assertEquals("1 Mark", text(R.id.textViewBid));
    }

    @Test
    public void computerContractShowsAndTapStartsItsPlay() throws Exception {
        // Aggressive opponents can outbid the human's pass. The loop redeals up to 30 times, until
        // the bidder text names someone.
        open("provForceLastBidder", false, "provOpponent1PlayType", "Aggressive",
                "provOpponent2PlayType", "Aggressive");
        tap(R.id.promptImage);
        List<String> names = Arrays.asList("You", "Opponent 1", "Partner", "Opponent 2");
        // deal == 0 makes sure the first deal is always bid before the bidder text is checked.
        for (int deal = 0; deal == 0 || deal < 30 && text(R.id.textViewBidder).isEmpty(); deal++) {
            if (deal > 0) {
                tap(R.id.promptImage);
            }
            openBidDialog();
            pick("Pass");
            waitFor("bid over", () -> "ic_play".equals(image(R.id.promptImage)));
        }
        int bidder = names.indexOf(text(R.id.textViewBidder));
        // Index 0 is the human, who always passed, so the winner must be a computer.
        assertTrue(bidder > 0);
        assertTrue(prompt(), prompt().matches(".* are trump|No trump"));
        assertTrue(text(BIDS[bidder]).matches("\\d+|\\d Marks?"));
        tap(R.id.promptImage);
        // Only the bidder's domino may be on the board after the tap, and the bids are hidden.
        waitFor("lead", () -> image(ACTIVE[bidder]) != null);
        for (int seat = 0; seat < 4; seat++) {
            assertTrue(seat == bidder || image(ACTIVE[seat]) == null);
            assertFalse(shown(BIDS[seat]));
        }
    }

    @Test
    public void playFollowsSuitAndEachTrickGoesToItsWinner() throws Exception {
        open("provOpponent1PlayType", NEVER, "provPartnerPlayType", NEVER,
                "provOpponent2PlayType", NEVER);
        tap(R.id.promptImage);
        // Up to six hands, stopping once a hand has produced a refused tap. The test needs one to
        // check follow-suit.
        for (int deal = 0; deal < 6 && refusals == 0; deal++) {
            bidAndTrump("30", "Sixes");
            // As the bidder, the human leads the first trick.
            assertTrue(myTurn());
            for (int tricks = 0; tricks < 7; tricks++) {
                nextTrick();
            }
            waitFor("hand over", () -> prompt().startsWith("Hand"));
            // Seven tricks give 7 points plus 35 in count dominoes, so each hand totals 42.
            assertEquals(42, usPoints + themPoints);
            tap(R.id.promptImage);
        }
        assertTrue(refusals > 0);
    }

    @Test
    public void tricksButtonShowsTheTricksTaken() throws Exception {
        open("provOpponent1PlayType", NEVER, "provPartnerPlayType", NEVER,
                "provOpponent2PlayType", NEVER);
        tap(R.id.promptImage);
        bidAndTrump("30", "Sixes");
        // Plays one trick, then checks that the Tricks dialog shows it only in the winning side's
        // row, in seat order.
        int side = nextTrick();
        tap(R.id.displayTricks);
        AlertDialog tricks = dialog();
        assertEquals("Tricks", shadowOf(tricks).getTitle());
        int[] ours = {R.id.image1, R.id.image2, R.id.image3, R.id.image4};
        int[] theirs = {R.id.image1t, R.id.image2t, R.id.image3t, R.id.image4t};
        for (int seat = 0; seat < 4; seat++) {
            View taken = tricks.findViewById((side == 0 ? ours : theirs)[seat]);
            assertEquals(trick[seat], image(taken));
            assertNull(image(tricks.findViewById((side == 0 ? theirs : ours)[seat])));
        }
        // Only one trick was played, so the fifth slot in each row is empty.
        assertNull(image(tricks.findViewById(R.id.image5)));
        assertNull(image(tricks.findViewById(R.id.image5t)));
    }

    /**
     * Plays hands of the given bid (taking the quit-early button as soon as it shows) until the
     * game-over dialog opens. Checks each hand moves the score of its winner by what the bid is
     * worth, and that the dialog names the winner and the final score.
     */
    private AlertDialog playToGameOver(String bid, int worth, String score, int most) {
        // Each pass plays one hand, up to 12, and keeps its own running marks or points to compare
        // with the board.
        for (int deal = 0; deal < 12; deal++) {
            int us = points(R.id.textViewUsMarks);
            int them = points(R.id.textViewThemMarks);
            bidAndTrump(bid, "Sixes");
            // Tricks are played until the quit-early button appears or the hand is over, whichever
            // comes first.
            while (!shown(R.id.buttonQuitEarly) && !prompt().startsWith("Hand")) {
                nextTrick();
            }
            if (shown(R.id.buttonQuitEarly)) {
                tap(R.id.buttonQuitEarly);
            }
            waitFor("hand over", () -> prompt().startsWith("Hand"));
            boolean won = "Hand won".equals(prompt());
            us += won ? worth : 0;
            them += won ? 0 : worth;
            tap(R.id.promptImage);
            AlertDialog over = dialog();
            if (over != null) {
                assertEquals(won ? "Game won" : "Game lost", shadowOf(over).getTitle().toString());
                // The dialog caps each score at most. Example with 7 marks: us at 6 winning a
                // 2-mark hand is shown as 7.
                assertEquals(String.format(score, "Us", Math.min(us, most), "Them",
                        Math.min(them, most)), ((TextView) shadowOf(over).getView()).getText());
                return over;
            }
            // With no game-over dialog, the next hand is dealt and the board must show the running
            // totals.
            waitFor("next deal", () -> hand().size() == 7);
            assertEquals(us, points(R.id.textViewUsMarks));
            assertEquals(them, points(R.id.textViewThemMarks));
        }
        fail("no game over");
        return null;
    }

    @Test
    public void sevenMarksEndTheGameAndContinueStartsANewOne() throws Exception {
        open("provOpponent1PlayType", NEVER, "provPartnerPlayType", NEVER,
                "provOpponent2PlayType", NEVER);
        tap(R.id.promptImage);
        // Each hand is worth 2 marks, so one side needs four hand wins to pass 7.
        AlertDialog over = playToGameOver("2 Marks (H)", 2, " %-5s %1d Marks\n %-5s %1d Marks", 7);
        over.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        step();
        assertNull(dialog());
        waitFor("new game", () -> hand().size() == 7);
        assertEquals("0", text(R.id.textViewUsMarks));
        assertEquals("0", text(R.id.textViewThemMarks));
        // Continue starts a new game at zero marks, and the finished game is counted in the games
        // totals.
        assertEquals(1, points(R.id.textViewUsGames) + points(R.id.textViewThemGames));
    }

    @Test
    public void pointsGameEndsAt250AndQuitClosesTheScreen() throws Exception {
        open("provOpponent1PlayType", NEVER, "provPartnerPlayType", NEVER,
                "provOpponent2PlayType", NEVER, "provGameObjective", "250 Points");
        tap(R.id.promptImage);
        // 84 points a hand means one side passes 250 on its third win: 3 × 84 = 252. most is 999,
        // so the score is not capped.
        AlertDialog over = playToGameOver("84 (H)", 84, " %-5s %3d Points\n %-5s %3d Points", 999);
        // The negative button closes the Play screen instead of starting a new game.
        over.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        step();
        assertTrue(act.isFinishing());
    }

    @Test
    public void humanSittingOutPartnersLowLeavesTheBoard() throws Exception {
        // The partner bids low on few deals: leave and start again from the menu until it does.
        for (int attempt = 0; attempt < 1000; attempt++) {
            // Tears down the previous Play screen and quits its game looper before a new one is
            // opened.
            if (act != null) {
                play.pause().stop().destroy();
                gameLooper.quit();
            }
            open("provOpponent1PlayType", NEVER, "provOpponent2PlayType", NEVER,
                    "provLowAllow", true, "provLowAllowDoublesHigh", true,
                    "provLowAllowDoublesLow", true);
            tap(R.id.promptImage);
            openBidDialog();
            // Pass may be missing from the rows; such an attempt is skipped.
            if (rows().contains("Pass")) {
                pick("Pass");
                waitFor("bid over", () -> "ic_play".equals(image(R.id.promptImage)));
                if ("Partner".equals(text(R.id.textViewBidder))
                        && "Low".equals(text(R.id.textViewDoubles))) {
                    assertEquals(7, hand().size());
                    tap(R.id.promptImage);
                    waitFor("partner's lead", () -> image(R.id.activeTwo) != null);
                    // Once play starts under the partner's low contract, the human holds no
                    // dominoes and the hand plays out without them.
                    assertTrue(hand().isEmpty());
                    waitFor("hand over", () -> prompt().startsWith("Hand"));
                    return;
                }
            }
        }
        fail("partner never bid low");
    }
}
