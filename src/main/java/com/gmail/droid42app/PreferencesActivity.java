/*
 * Shows the game's settings through PreferenceActivity headers and one fragment,
 * AppearancePrefFragment, which inflates the preferences, finds them by key and attaches
 * listeners. Most static listeners copy the chosen string into the preference's summary so the
 * screen shows the current value. Three others react to the Force Last Bidder, Allow Low and Allow
 * Sevens checkboxes by enabling or disabling dependent checkboxes that are held in static fields.
 * Those fields are assigned in the fragment's onCreate, so the listeners depend on that onCreate
 * having run first. Forcing low or sevens is enabled only when Force Last Bidder and the matching
 * allow box are both checked, while the two low doubles options follow Allow Low alone.
 */
package com.gmail.droid42app;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;

import java.util.List;

// This activity shows the application's preferences,
// including the provisions and rate of play

public class PreferencesActivity extends PreferenceActivity
{
	// Set summary text when the specified preference is modified
    static Preference.OnPreferenceChangeListener gameObjectiveListener = new Preference.OnPreferenceChangeListener()
    {
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue)
        {
            // The cast holds because ListPreference and EditTextPreference both deliver their new
            // value as a String.
            preference.setSummary((String)newValue);
            
            // Returning true lets the framework store the new value; returning false would reject
            // the change and leave the old value in place.
            return (true);
        }
    };

    static Preference.OnPreferenceChangeListener speedListener = new Preference.OnPreferenceChangeListener()
    {
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue)
        {
            preference.setSummary((String)newValue);
            
            return (true);
        }
    };

    /**
     * Same summary-copying behaviour as gameObjectiveListener, attached to the difficulty list.
     */
    static Preference.OnPreferenceChangeListener difficultyListener = new Preference.OnPreferenceChangeListener()
    {
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue)
        {
            preference.setSummary((String)newValue);
            
            return (true);
        }
    };

    static Preference.OnPreferenceChangeListener partnerPlayTypeListener = new Preference.OnPreferenceChangeListener()
    {
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue)
        {
            preference.setSummary((String)newValue);
            
            return (true);
        }
    };

    /**
     * For an EditTextPreference the new value is the typed text, so clearing the field leaves an
     * empty summary.
     */
    static Preference.OnPreferenceChangeListener partnerNameListener = new Preference.OnPreferenceChangeListener()
    {
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue)
        {
            preference.setSummary((String)newValue);
            
            return (true);
        }
    };

    static Preference.OnPreferenceChangeListener opponent1PlayTypeListener = new Preference.OnPreferenceChangeListener()
    {
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue)
        {
            // Set the summary text for the entry
            preference.setSummary((String)newValue);
            
            return (true);
        }
    };

    /**
     * Same summary-copying behaviour, attached to the first opponent's name field.
     */
    static Preference.OnPreferenceChangeListener opponent1NameListener = new Preference.OnPreferenceChangeListener()
    {
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue)
        {
            preference.setSummary((String)newValue);
            
            return (true);
        }
    };

    static Preference.OnPreferenceChangeListener opponent2PlayTypeListener = new Preference.OnPreferenceChangeListener()
    {
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue)
        {
            preference.setSummary((String)newValue);
            
            return (true);
        }
    };

    /**
     * Same summary-copying behaviour, attached to the second opponent's name field.
     */
    static Preference.OnPreferenceChangeListener opponent2NameListener = new Preference.OnPreferenceChangeListener()
    {
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue)
        {
            preference.setSummary((String)newValue);
            
            return (true);
        }
    };

    // Enable/disable corresponding low options depending upon "Allow Low?" setting
    static Preference.OnPreferenceChangeListener allowLowListener = new Preference.OnPreferenceChangeListener()
    {
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue)
        {
    		// Update low display depending upon setting
        	if (true == ((Boolean)newValue))
    		{
        		// The doubles options depend only on Allow Low, so they turn on even when Force
        		// Last Bidder is off.
        		allowDoublesLowForLow_m.setEnabled(true);
        		allowDoublesHighForLow_m.setEnabled(true);
    			// For example, turning Allow Low on while Force Last Bidder is unchecked enables
    			// both doubles options but leaves force-low disabled.
    			if (true == forceLastBidder_m.isChecked())
    			{
    				// enable low forcing option only if "Force Last Bidder" is enabled
    				allowForceLow_m.setEnabled(true);
    			}
    			else
    			{
    				// disable low forcing option if "Force Last Bidder" is disabled
    				allowForceLow_m.setEnabled(false);
    			}
    		}
    		else
    		{
    			// Disable low doubles and forcing options if they are not allowed at all
    			allowForceLow_m.setEnabled(false);
    			allowDoublesLowForLow_m.setEnabled(false);
    			allowDoublesHighForLow_m.setEnabled(false);
    		}
    		
            // The branch is driven by newValue rather than allowLow_m.isChecked(), because the
            // listener runs before the box's new state is stored and isChecked still reports the
            // old one.
            return (true);
        }
    };

    // Enable/disable sevens forcing depending upon "Allow Sevens?" setting
    static Preference.OnPreferenceChangeListener allowSevensListener = new Preference.OnPreferenceChangeListener()
    {
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue)
        {
    		// Update sevens display depending upon setting
        	if (true == ((Boolean)newValue))
    		{
    			// Force Last Bidder is not the box being changed, so its stored state from
    			// isChecked is already current.
    			if (true == forceLastBidder_m.isChecked())
    			{
    				// enable sevens forcing option only if "Force Last Bidder" is enabled
    				allowForceSevens_m.setEnabled(true);
    			}
    			else
    			{
    				// disable sevens forcing option if "Force Last Bidder" is disabled
    				allowForceSevens_m.setEnabled(false);
    			}
    		}
    		else
    		{
    			// Disable sevens forcing option if sevens are not allowed at all
    			allowForceSevens_m.setEnabled(false);
    		}
        	
            // Returning true lets the sevens checkbox change go through after the dependent state
            // is updated.
            return (true);
        }
    };

    // Enable/disable low and sevens forcing depending upon "Force Last Bidder" setting
    static Preference.OnPreferenceChangeListener forceLastBidderListener = new Preference.OnPreferenceChangeListener()
    {
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue)
        {
    		// newValue is the Force Last Bidder state about to be stored; the two allow boxes are
    		// read through isChecked because they are not changing here.
    		if (true == ((Boolean)newValue))
    		{
        		// Force-low becomes available only when low play itself is allowed, matching the
        		// rule in allowLowListener.
        		if (true == allowLow_m.isChecked())
        		{
        			allowForceLow_m.setEnabled(true);
        		}
        		else
        		{
        			allowForceLow_m.setEnabled(false);
        		}
        		
        		// Same pairing for sevens: with Force Last Bidder on and Allow Sevens off,
        		// force-sevens stays disabled.
        		if (true == allowSevens_m.isChecked())
        		{
        			allowForceSevens_m.setEnabled(true);
        		}
        		else
        		{
        			allowForceSevens_m.setEnabled(false);
        		}
    		}
    		else
    		{
    			// Without Force Last Bidder both forcing options are disabled whatever the allow
    			// boxes say.
    			allowForceLow_m.setEnabled(false);
    			allowForceSevens_m.setEnabled(false);
    		}
    			
            return (true);
        }
    };
    
    // Holding onto provision preferences such that they may be enabled/disabled as needed
    static CheckBoxPreference forceLastBidder_m;
    /**
     * Static so the static listeners can reach them; they stay null until
     * AppearancePrefFragment.onCreate runs, and each new fragment instance overwrites them with
     * its own preferences.
     */
    static CheckBoxPreference allowLow_m;
    static CheckBoxPreference allowForceLow_m;
    static CheckBoxPreference allowDoublesLowForLow_m;
    static CheckBoxPreference allowDoublesHighForLow_m;
    static CheckBoxPreference allowSevens_m;
    static CheckBoxPreference allowForceSevens_m;

    @Override
    public void onBuildHeaders(List<Header> target){
    // The header list comes from R.xml.preference_headers; each header names the fragment to open.
    loadHeadersFromResource(R.xml.preference_headers, target);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    }
    
    @Override
    public void onResume(){
    	super.onResume();
    }

	@Override
	public boolean isValidFragment(String fragmentName)
	{
		// Only AppearancePrefFragment may be opened from a header or intent; any other fragment
		// name is refused by PreferenceActivity.
		return (AppearancePrefFragment.class.getName().equals(fragmentName));
	}

	// Preferences fragment needed for each of the preferences activities
	public static class AppearancePrefFragment extends PreferenceFragment
	{
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			
			// Must come before the findPreference calls, which return null for keys not yet
			// inflated.
			addPreferencesFromResource(R.xml.preferences);
			
			// Retrieve provision preferences
			forceLastBidder_m = (CheckBoxPreference)getPreferenceScreen().findPreference("provForceLastBidder");
			// Each key must name a CheckBoxPreference in R.xml.preferences, or the cast throws; a
			// missing key makes the later isChecked calls throw on null.
			allowLow_m = (CheckBoxPreference)getPreferenceScreen().findPreference("provLowAllow");
			allowForceLow_m = (CheckBoxPreference)getPreferenceScreen().findPreference("provLowForceOnly");
			allowDoublesLowForLow_m = (CheckBoxPreference)getPreferenceScreen().findPreference("provLowAllowDoublesLow");
			allowDoublesHighForLow_m = (CheckBoxPreference)getPreferenceScreen().findPreference("provLowAllowDoublesHigh");
			allowSevens_m = (CheckBoxPreference)getPreferenceScreen().findPreference("provSevensAllow");
			allowForceSevens_m = (CheckBoxPreference)getPreferenceScreen().findPreference("provSevensForceOnly");
			
			// Disable low/sevens forcing if the last bidder is not forced
			if (false == forceLastBidder_m.isChecked())
			{
				// The three checks below repeat the listener rules for the stored values; no check
				// re-enables anything, so a box disabled by one stays disabled.
				allowForceLow_m.setEnabled(false);
				allowForceSevens_m.setEnabled(false);
			}
			
			// Disable low and sevens forcing/doubling if they are not allowed
			if (false == allowLow_m.isChecked())
			{
				// For example, with Force Last Bidder on, Allow Low off and Allow Sevens on,
				// force-low and both doubles boxes end disabled while force-sevens keeps its
				// inflated state.
				allowForceLow_m.setEnabled(false);
				allowDoublesLowForLow_m.setEnabled(false);
				allowDoublesHighForLow_m.setEnabled(false);
			}
			
			if (false == allowSevens_m.isChecked())
			{
				// Sevens has no doubles options, so only the forcing box depends on Allow Sevens.
				allowForceSevens_m.setEnabled(false);
			}

			// Holding onto preferences in order to be able to assign preference listeners
			ListPreference gameObjective = (ListPreference)getPreferenceScreen().findPreference("provGameObjective");
			// These keys must name a ListPreference or EditTextPreference in R.xml.preferences,
			// matching the casts.
			ListPreference speed = (ListPreference)getPreferenceScreen().findPreference("provSpeed");
			ListPreference difficulty = (ListPreference)getPreferenceScreen().findPreference("provDifficulty");
			
			ListPreference partnerPlayType = (ListPreference)getPreferenceScreen().findPreference("provPartnerPlayType");
			EditTextPreference partnerName = (EditTextPreference)getPreferenceScreen().findPreference("provPartnerName");

			ListPreference opponent1PlayType = (ListPreference)getPreferenceScreen().findPreference("provOpponent1PlayType");
			EditTextPreference opponent1Name = (EditTextPreference)getPreferenceScreen().findPreference("provOpponent1Name");

			ListPreference opponent2PlayType = (ListPreference)getPreferenceScreen().findPreference("provOpponent2PlayType");
			EditTextPreference opponent2Name = (EditTextPreference)getPreferenceScreen().findPreference("provOpponent2Name");

			// Attach appropriate listeners to each of these preferences
			forceLastBidder_m.setOnPreferenceChangeListener(forceLastBidderListener);
			// Listeners are attached only after the initial enable states are set, so those setup
			// calls do not pass through them.
			allowLow_m.setOnPreferenceChangeListener(allowLowListener);
			allowSevens_m.setOnPreferenceChangeListener(allowSevensListener);

			// A summary listener affects only later changes; the current value is shown by the
			// setSummary calls below.
			gameObjective.setOnPreferenceChangeListener(gameObjectiveListener);
			speed.setOnPreferenceChangeListener(speedListener);
			difficulty.setOnPreferenceChangeListener(difficultyListener);
			
			partnerPlayType.setOnPreferenceChangeListener(partnerPlayTypeListener);
			partnerName.setOnPreferenceChangeListener(partnerNameListener);
			
			opponent1PlayType.setOnPreferenceChangeListener(opponent1PlayTypeListener);
			opponent1Name.setOnPreferenceChangeListener(opponent1NameListener);
			
			opponent2PlayType.setOnPreferenceChangeListener(opponent2PlayTypeListener);
			opponent2Name.setOnPreferenceChangeListener(opponent2NameListener);
			
			// Retrieve shared preferences for purpose of summary text retrieval below
			SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
			
			// Set the initial summaries text to the "current" setting
	        gameObjective.setSummary(sharedPrefs.getString("provGameObjective", "7 Marks"));
	        // Each fallback string is shown only when the key has never been stored, such as on
	        // first launch before any setting is changed.
	        speed.setSummary(sharedPrefs.getString("provSpeed", "Normal"));
	        difficulty.setSummary(sharedPrefs.getString("provDifficulty", "Normal"));
	        
	        partnerPlayType.setSummary(sharedPrefs.getString("provPartnerPlayType", "Normal"));
	        partnerName.setSummary(sharedPrefs.getString("provPartnerName", "Partner"));

	        opponent1PlayType.setSummary(sharedPrefs.getString("provOpponent1PlayType", "Normal"));
	        opponent1Name.setSummary(sharedPrefs.getString("provOpponent1Name", "Opponent 1"));

	        opponent2PlayType.setSummary(sharedPrefs.getString("provOpponent2PlayType", "Normal"));
	        // After this the summaries match the stored values, and from here on the attached
	        // listeners keep them current.
	        opponent2Name.setSummary(sharedPrefs.getString("provOpponent2Name", "Opponent 2"));
		}
	}
}
