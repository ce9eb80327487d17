/*
 * Tests the settings screen under Robolectric, and that stored settings reach the play screen.
 * openScreen opens the screen at its appearance fragment, and choose applies a value the way a
 * user's pick would, by letting the change listener veto it before storing it. assertEnabled then
 * checks which dependent checkboxes the forcing rules enable. The tests share state only through
 * the default shared preferences: they write values there before opening a screen, or read back
 * what a choice stored. The play-screen test reads private fields by reflection and uses run to
 * step the game thread and the main looper until a bounded condition holds.
 */
package com.gmail.droid42app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.HandlerThread;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    /** Opens the screen as FortyTwoActivity does and returns its preference fragment. */
    private static PreferenceFragment openScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreferencesActivity.class);
        // EXTRA_SHOW_FRAGMENT together with EXTRA_NO_HEADERS makes the activity show this fragment
        // directly, without the headers list.
        intent.putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT,
                PreferencesActivity.AppearancePrefFragment.class.getName());
        intent.putExtra(PreferenceActivity.EXTRA_NO_HEADERS, true);
        // setup() takes the activity through create, start and resume, so the fragment is attached
        // and its preferences are loaded before the caller looks them up.
        PreferencesActivity activity =
                Robolectric.buildActivity(PreferencesActivity.class, intent).setup().get();
        // This assumes the requested fragment is the first, and only, fragment in the manager.
        return (PreferenceFragment) activity.getFragmentManager().getFragments().get(0);
    }

    /** A user's choice: the change listener decides, then the value is stored. */
    private static void choose(Preference p, Object value) {
        Preference.OnPreferenceChangeListener l = p.getOnPreferenceChangeListener();
        // When a listener returns false, nothing is stored, as with a real user's pick; with no
        // listener, every value is accepted.
        if (l == null || l.onPreferenceChange(p, value)) {
            // The cast follows the preference type: a checkbox needs a Boolean, and a list or any
            // other preference needs a String, or the cast throws.
            if (p instanceof CheckBoxPreference) {
                ((CheckBoxPreference) p).setChecked((Boolean) value);
            } else if (p instanceof ListPreference) {
                ((ListPreference) p).setValue((String) value);
            } else {
                ((EditTextPreference) p).setText((String) value);
            }
        }
    }

    private static void assertEnabled(PreferenceFragment f, boolean forceLow, boolean doubles,
            boolean forceSevens) {
        // The doubles flag covers both doubles options, since the tests expect them to be enabled
        // together.
        assertEquals(forceLow, f.findPreference("provLowForceOnly").isEnabled());
        assertEquals(doubles, f.findPreference("provLowAllowDoublesLow").isEnabled());
        assertEquals(doubles, f.findPreference("provLowAllowDoublesHigh").isEnabled());
        assertEquals(forceSevens, f.findPreference("provSevensForceOnly").isEnabled());
    }

    @Test
    public void screenShowsEverySettingWithSummariesAndForcingRules() {
        PreferenceFragment f = openScreen();
        // With nothing stored yet, each list or text setting is expected to show its default value
        // as its summary.
        String[][] summaries = {{"provGameObjective", "7 Marks"}, {"provSpeed", "Normal"},
                {"provDifficulty", "Normal"}, {"provPartnerPlayType", "Normal"},
                {"provOpponent1PlayType", "Normal"}, {"provOpponent2PlayType", "Normal"},
                {"provPartnerName", "Partner"}, {"provOpponent1Name", "Opponent 1"},
                {"provOpponent2Name", "Opponent 2"}};
        for (String[] s : summaries) {
            // The key is used as the failure message, so a failed check names the setting.
            assertEquals(s[0], s[1], f.findPreference(s[0]).getSummary().toString());
        }
        String[] checks = {"provForceLastBidder", "provLowAllow", "provLowForceOnly",
                "provLowAllowDoublesLow", "provLowAllowDoublesHigh", "provSevensAllow",
                "provSevensForceOnly", "provDoubleTrumpAllow", "provSplashAllow", "provLargeMenu",
                "provHideRareBids", "provHighlightTrumps", "provColorPips"};
        for (String key : checks) {
            assertTrue(key, f.findPreference(key) instanceof CheckBoxPreference);
        }

        Preference speed = f.findPreference("provSpeed");
        choose(speed, "Slow");
        assertEquals("Slow", speed.getSummary().toString());
        choose(f.findPreference("provOpponent1Name"), "Alice");
        assertEquals("Alice", f.findPreference("provOpponent1Name").getSummary().toString());
        // This confirms the choice was written to the default shared preferences, not just shown
        // on the widget.
        assertEquals("Slow", PreferenceManager.getDefaultSharedPreferences(
                RuntimeEnvironment.getApplication()).getString("provSpeed", null));

        // Low and Sevens off at first: their options are disabled.
        assertEnabled(f, false, false, false);
        // provForceLastBidder starts out checked, so allowing Low enables its force-only option
        // and both doubles options together.
        choose(f.findPreference("provLowAllow"), true);
        assertEnabled(f, true, true, false);
        // Turning forcing off disables Low's force-only option, but the doubles options stay
        // enabled because they depend only on Low being allowed.
        choose(f.findPreference("provForceLastBidder"), false);
        assertEnabled(f, false, true, false);
        // Sevens is now allowed, but its force-only option stays disabled while forcing is off.
        choose(f.findPreference("provSevensAllow"), true);
        assertEnabled(f, false, true, false);
        // With forcing back on, both force-only options are enabled, since Low and Sevens are both
        // allowed.
        choose(f.findPreference("provForceLastBidder"), true);
        assertEnabled(f, true, true, true);
        // Disallowing Low disables its force-only option and both doubles options, and leaves
        // Sevens' option enabled.
        choose(f.findPreference("provLowAllow"), false);
        assertEnabled(f, false, false, true);
        choose(f.findPreference("provSevensAllow"), false);
        assertEnabled(f, false, false, false);
    }

    @Test
    public void reopenedScreenAppliesRulesToStoredSettings() {
        // The values are stored before the screen exists, so the rules must be applied when the
        // screen loads, not only when a value changes.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("provLowAllow", true).putBoolean("provSevensAllow", true)
                .putBoolean("provForceLastBidder", false).putString("provPartnerName", "Bob")
                .commit();
        PreferenceFragment f = openScreen();
        assertEquals("Bob", f.findPreference("provPartnerName").getSummary().toString());
        // Low and Sevens are allowed but forcing is off, so only the two doubles options are
        // expected to be enabled.
        assertEnabled(f, false, true, false);
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the object's own runtime class, so a field inherited from
        // a superclass throws NoSuchFieldException.
        Field fd = o.getClass().getDeclaredField(name);
        fd.setAccessible(true);
        return fd.get(o);
    }

    private static void setField(Object o, String name, Object value) throws Exception {
        Field fd = o.getClass().getDeclaredField(name);
        fd.setAccessible(true);
        fd.set(o, value);
    }

    /** Runs the game thread and the main looper until the condition holds (bounded). */
    private static boolean run(PlayActivity a, java.util.function.BooleanSupplier done)
            throws Exception {
        HandlerThread t = (HandlerThread) field(a, "gameThread");
        // The condition is checked before each of at most 400 rounds; each round drains the game
        // thread's looper and then advances the main looper by 100 ms.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(t.getLooper()).idle();
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // The result is returned rather than asserted here, so the caller's assertTrue reports a
        // timeout.
        return done.getAsBoolean();
    }

    @Test
    public void settingsReachThePlayScreen() throws Exception {
        // Each value is chosen so its effect can be seen on the play screen: names, Low, speed,
        // play types, objective and pip colors.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("provOpponent1Name", "Alice").putString("provPartnerName", "Bob")
                .putString("provOpponent2Name", "Carol").putBoolean("provLowAllow", true)
                .putString("provSpeed", "Faster").putString("provPartnerPlayType", "Never Bids")
                .putString("provGameObjective", "250 Points").putBoolean("provColorPips", false)
                .putString("provOpponent2PlayType", "Never Bids").commit();
        PlayActivity a = Robolectric.buildActivity(PlayActivity.class).setup().get();
        // With "Faster" stored, the test expects a speed_m of 250.
        assertEquals(250, field(a, "speed_m"));
        // With colored pips off, the 6-5 domino's two icon entries are expected to be the dom65b
        // and dom65t drawables.
        int[][][] icons = (int[][][]) field(a, "domIcon");
        assertEquals(R.drawable.dom65b, icons[6][5][0]);
        assertEquals(R.drawable.dom65t, icons[6][5][1]);
        Game game = (Game) field(a, "myGame");
        // Seat 2 bids first and seats 2 and 3 never bid: the human (seat 0) sees every bid and
        // passes, so seat 1, last to bid, holds the bid.
        setField(game, "firstBidder_m", 2);
        // This tap on the prompt image moves play forward; a later tap, on the human's bidding
        // turn, opens the bid dialog.
        a.findViewById(R.id.promptImage).performClick();
        TextView bidder = (TextView) a.findViewById(R.id.textViewBidder);
        // A one-element array lets the lambda record the dialog, since a lambda can only capture
        // effectively final locals.
        AlertDialog[] bidDialog = new AlertDialog[1];
        assertTrue(run(a, () -> {
            // Once bidding is over, the loop waits until the bidder label holds more than one
            // character, so a name has been drawn.
            if (game.getBidOver()) {
                return bidder.getText().length() > 1;
            }
            // This acts only the first time the human is the next bidder; the stored dialog keeps
            // the click from repeating in later rounds.
            if (game.getNextBidder() == 0 && bidDialog[0] == null) {
                a.findViewById(R.id.promptImage).performClick();
                ShadowLooper.idleMainLooper();
                bidDialog[0] = (AlertDialog) ShadowDialog.getLatestDialog();
                if (bidDialog[0] != null) {
                    // Item 0 is Pass, as checked below, so the human passes.
                    shadowOf(bidDialog[0]).clickOnItem(0);
                }
            }
            return false;
        }));
        // The dialog must have appeared, which proves the human was asked to bid.
        assertNotNull(bidDialog[0]);
        ListAdapter rows = bidDialog[0].getListView().getAdapter();
        assertEquals("Pass", rows.getItem(0));
        boolean lowRow = false;
        for (int i = 0; i < rows.getCount(); i++) {
            // The "42 (H, L)" row is expected because provLowAllow was stored as true.
            lowRow |= rows.getItem(i).equals("42 (H, L)");
        }
        assertTrue(lowRow);
        // With the 250 Points objective, the marks title is expected to read "Total".
        assertEquals("Total",
                ((TextView) a.findViewById(R.id.textViewMarksTitle)).getText().toString());
        assertEquals(1, game.getHighBidder());
        // Seat 1 shows the name stored under provOpponent1Name.
        assertEquals("Alice", bidder.getText().toString());
    }
}
