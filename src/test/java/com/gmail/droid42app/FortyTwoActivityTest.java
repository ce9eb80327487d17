/*
 * Robolectric tests of the main menu screen. Each test starts the menu through the package
 * manager's launcher lookup. It then clicks the buttons or options menu items and reads the intent
 * each one queues on the activity's shadow, to check which screen it opens or whether the menu
 * finishes. PlayGameTest reuses launch() to reach the Play screen the same way a user does.
 */
package com.gmail.droid42app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.preference.PreferenceActivity;
import android.view.Menu;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class FortyTwoActivityTest {

    /** Starts the launcher activity the way a phone's launcher does. */
    static FortyTwoActivity launch() {
        // The intent is limited to this app's package, so resolveActivity can only find this app's
        // launcher entry. The assert checks that the entry is FortyTwoActivity before the activity
        // is built from the same intent.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(main, 0);
        assertEquals(FortyTwoActivity.class.getName(), info.activityInfo.name);
        // setup() takes the activity through creation to resumed, so its views exist and accept
        // clicks.
        return Robolectric.buildActivity(FortyTwoActivity.class, main).setup().get();
    }

    private static String next(FortyTwoActivity activity) {
        // Each call takes one intent off the shadow's queue, so it must follow exactly one action
        // that started a screen. With an empty queue getNextStartedActivity returns null and this
        // throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void buttonsStartEachScreenAndQuitFinishes() {
        FortyTwoActivity activity = launch();
        // ids and screens are parallel arrays: clicking ids[i] must start screens[i].
        int[] ids = {R.id.buttonPlay, R.id.buttonStatistics, R.id.buttonPreferences, R.id.buttonHelp};
        Class<?>[] screens = {PlayActivity.class, StatisticsActivity.class,
                PreferencesActivity.class, HelpActivity.class};
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(ids[i]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // The Preferences button goes straight to the appearance fragment with the header list
            // turned off. The test checks this through the standard PreferenceActivity extras.
            if (screens[i] == PreferencesActivity.class) {
                assertEquals(PreferencesActivity.AppearancePrefFragment.class.getName(),
                        started.getStringExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT));
                assertTrue(started.getBooleanExtra(PreferenceActivity.EXTRA_NO_HEADERS, false));
            }
        }
        assertEquals("Play", ((Button) activity.findViewById(R.id.buttonPlay)).getText().toString());
        activity.findViewById(R.id.buttonQuit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void optionsMenuStartsEachScreenAndQuitFinishes() {
        FortyTwoActivity activity = launch();
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        // The menu order differs from the buttons: item 1 is Preferences, item 2 Statistics, and
        // item 3 finishes the menu instead of starting a screen.
        assertEquals(4, menu.size());
        activity.onOptionsItemSelected(menu.getItem(0));
        assertEquals(PlayActivity.class.getName(), next(activity));
        activity.onOptionsItemSelected(menu.getItem(1));
        assertEquals(PreferencesActivity.class.getName(), next(activity));
        activity.onOptionsItemSelected(menu.getItem(2));
        assertEquals(StatisticsActivity.class.getName(), next(activity));
        activity.onOptionsItemSelected(menu.getItem(3));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void helpScreenShowsHowToPlay() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        TextView text = (TextView) help.findViewById(R.id.helpText);
        assertTrue(text.getText().toString().contains("Bidding"));
    }
}
