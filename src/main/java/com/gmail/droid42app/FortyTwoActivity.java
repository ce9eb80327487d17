package com.gmail.droid42app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

public class FortyTwoActivity extends Activity {

	// Applicaton constants
	private static final int PLAY_ID = Menu.FIRST;
	/**
	 * Item ids run in sequence from Menu.FIRST and must stay distinct for the switch in
	 * onOptionsItemSelected.
	 */
	private static final int PREFERENCES_ID = Menu.FIRST + 1;
	private static final int STATISTICS_ID = Menu.FIRST + 2;
	private static final int QUIT_ID = Menu.FIRST + 3;
    private static final int MAX_BUTTON = 5;
   
	
	// button elements
	Button button_ma[] = new Button[MAX_BUTTON];

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All five buttons must be found and stored before uiSetupScreen runs, because it sets a
        // width on every slot up to MAX_BUTTON.
        setContentView(R.layout.main);

		// Initialize main menu button listener
		button_ma[0] = (Button)findViewById(R.id.buttonPlay);
		button_ma[0].setOnClickListener(playListener);
		
		button_ma[1] = (Button)findViewById(R.id.buttonStatistics);
		button_ma[1].setOnClickListener(statisticsListener);
		
		button_ma[2] = (Button)findViewById(R.id.buttonQuit);
		button_ma[2].setOnClickListener(quitListener);
		
		button_ma[3] = (Button)findViewById(R.id.buttonHelp);
		button_ma[3].setOnClickListener(helpListener);
		
		button_ma[4] = (Button)findViewById(R.id.buttonPreferences);
		button_ma[4].setOnClickListener(preferencesListener);

		// Setup up screen by setting default sizes for widgets if necessary
		uiSetupScreen();
	}
    @Override
    protected void onResume() {
        super.onResume();
	}

    @Override
    protected void onStop() {
        super.onStop();
	}
	
/**
 * FUNCTION:  onCreateOptionsMenu
 * DESCRIPTION:  called to create the option menu.
 * PARAMTERS:  Menu  menu   - menu object to display.
 * RETURNS:  boolean  - true to display menu. false to abort.
 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Each item gets a numeric shortcut and an alphabetic shortcut.
		menu.add(0, PLAY_ID, 0, R.string.Play).setShortcut('0', 'b');
		menu.add(0, PREFERENCES_ID, 0, R.string.Preferences).setShortcut('1', 'c');
		menu.add(0, STATISTICS_ID, 0, R.string.Statistics).setShortcut('2', 'd');
		menu.add(0, QUIT_ID, 0, R.string.Quit).setShortcut('3', 'e');
		
		return true;
    }

/**
 * FUNCTION:  onOptionsItemSelected
 * DESCRIPTION:  called when user selects an option menu item
 * PARAMETERS:
 *	MenuItem	item		- menu item selected
 * RETURNS:  boolean		- true item was handled, false otherwise
 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean bRet = true;

		switch (item.getItemId()) {
		case PLAY_ID:
			startActivity(new Intent( getApplication()  , 
				PlayActivity.class ));
			break;
		case STATISTICS_ID:
			startActivity(new Intent( getApplication()  , 
				StatisticsActivity.class ));
			break;
		case PREFERENCES_ID:
			Intent intent = new Intent( getApplication()  , 
				PreferencesActivity.class );
			// This opens the appearance fragment directly and hides the header list. The
			// preferences button builds the same intent, so the two must be changed together.
			intent.putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT, PreferencesActivity.AppearancePrefFragment.class.getName());
			intent.putExtra(PreferenceActivity.EXTRA_NO_HEADERS, true);
			startActivity( intent );
			break;
		case QUIT_ID:
			// Only this activity is finished; the activities it started are not touched.
			finish();
			break;
        // Unknown ids go to the base class, which decides the return value.
        default:
            bRet = super.onOptionsItemSelected(item);
		}

		return bRet;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
/**
 * FUNCTION: uiSetupScreen
 * DESCRIPTION:  function that sets up the screen if necessary
 */
	public void uiSetupScreen()
	{ 
		Display display_a = getWindowManager().getDefaultDisplay();
		DisplayMetrics display_metrics = new DisplayMetrics();

		display_a.getMetrics(display_metrics);
		final double display_width = display_metrics.widthPixels;
		final double display_height = display_metrics.heightPixels;
		// A square screen (width equal to height) counts as vertical.
		final boolean vertical_b = display_width <= display_height;
		// Buttons get 75% of the width when vertical and 50% when horizontal. For example, 480x800
		// gives 360 pixels and 800x480 gives 400 pixels.
		final int button_width = (vertical_b) ? (int)(display_width * 0.75) : 
										(int)(display_width * 0.5);
		for (int i = 0; i < MAX_BUTTON; i++)
		{
			// The loop relies on every slot having been filled in onCreate.
			button_ma[i].setWidth(button_width);
		}
	}

/*
 * Button and menu action processing functions
 */
//===========================================================================
//                            Button click listeners
//===========================================================================
     
	View.OnClickListener statisticsListener = new View.OnClickListener() {
    	public void onClick(View v) {

    		Intent i = new Intent(FortyTwoActivity.this.getApplication(),
    				StatisticsActivity.class);
    		startActivity(i);
    	}
    };
	
	View.OnClickListener quitListener = new View.OnClickListener() {
    	public void onClick(View v) {
    		finish();
    	}
    };

	View.OnClickListener playListener = new View.OnClickListener() {
    	public void onClick(View v) {

    		Intent i = new Intent(FortyTwoActivity.this.getApplication(),
    			PlayActivity.class);
    		startActivity(i);
    	}
    };

	View.OnClickListener helpListener = new View.OnClickListener() {
    	public void onClick(View v) {

    		Intent i = new Intent(FortyTwoActivity.this.getApplication(),
    				HelpActivity.class);
    		startActivity(i);
    	}
    };
    
	View.OnClickListener preferencesListener = new View.OnClickListener() {
    	public void onClick(View v) {
			// This must match the PREFERENCES_ID menu case so that both routes show the same
			// screen.
			Intent intent = new Intent( getApplication()  , 
				PreferencesActivity.class );
			intent.putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT, PreferencesActivity.AppearancePrefFragment.class.getName());
			intent.putExtra(PreferenceActivity.EXTRA_NO_HEADERS, true);
			startActivity( intent );
    	}
    };
}
