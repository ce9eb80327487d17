/*
 * Shows win/loss statistics for a game on a screen with a spinner that picks how many recent games
 * to count, from all hands down to the last one. A GameStatistics object is restored from the
 * "STAT_DATA" preferences and asked for per-category win and loss counters. Each spinner selection
 * first resets every row through initViews and then redraws the visible ones through
 * uiSetupScreen, so rows with no data stay hidden. The rows are game and hand totals, bids 30 to
 * 41, marks, and special contracts, each with a bar sized by win percentage. A menu item opens a
 * confirmation dialog fragment whose Yes button calls back into uiClearStatistics, which wipes the
 * stored data and closes the screen.
 */
package com.gmail.droid42app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Listens to its own spinner, so onItemSelected is the single place where the counting range
 * changes and the screen is rebuilt.
 */
public class StatisticsActivity extends Activity implements AdapterView.OnItemSelectedListener {

	/**
	 * Bar views for the per-bid, per-mark and per-contract rows (22 entries), filled once by
	 * getViews and reset by initViews; uiSetupScreen looks the same views up again by id rather
	 * than through this list.
	 */
	private ArrayList<TextView> myView = new ArrayList<TextView>();
	/**
	 * Text labels for the totals and for each bar row (28 entries), including the games and hands
	 * summary labels; initViews blanks and hides all of them.
	 */
	private ArrayList<TextView> myViewPercent = new ArrayList<TextView>();
	/**
	 * Only menu item this activity adds; onOptionsItemSelected matches on it.
	 */
	private static final int CLEAR_STATISTICS_ID = Menu.FIRST;
	GameStatistics gameStats_m;
	/**
	 * Number of recent games to count, passed to getCounters; 0 stands for all hands and is also
	 * the value for any unknown spinner position.
	 */
	private int      numGames_m = 0;
	/**
	 * These values are compared directly with the spinner position in onItemSelected, so the order
	 * of the R.array.statOptions entries must match them.
	 */
	public static final int DISPLAY_ALL_HANDS = 0;
	public static final int DISPLAY_1_GAME = 1;
	public static final int DISPLAY_5_GAMES = 2;
	public static final int DISPLAY_10_GAMES = 3;
	public static final int DISPLAY_25_GAMES = 4;
	public static final int DISPLAY_100_GAMES = 5;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.statistics);
    	
    	Spinner spinner = (Spinner) findViewById(R.id.spinnerStats);
        spinner.setOnItemSelectedListener(this);

        // Load drop down list resources
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.statOptions, android.R.layout.simple_spinner_item);

        // Specify dropdown layout style and bind it to the spinner.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // Created before the spinner's selection is set, because the selection callback redraws
        // the screen and reads gameStats_m.
        gameStats_m = new GameStatistics(this);
        // Selecting position 0 starts on all hands. The spinner may report this selection
        // through onItemSelected at once or once laid out, so gameStats_m exists before it.
        spinner.setSelection(0);

        if (gameStats_m != null) {
            // Loads the saved counters before the first draw so the initial screen is not built
            // from an empty object.
            SharedPreferences prefs = getSharedPreferences("STAT_DATA", 0);
            gameStats_m.restore(prefs);
         }
        // Hides every row first; uiSetupScreen only turns on the rows that have data.
        initViews();
        uiSetupScreen();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Reloads the counters each time the activity becomes visible; onCreate has already
		// restored once, so on first launch the data is read twice.
		if ( gameStats_m != null ) {
	        SharedPreferences prefs = getSharedPreferences("STAT_DATA", 0);
	        gameStats_m.restore(prefs);
		}
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		// Maps the spinner position to a game count, e.g. position 3 (DISPLAY_10_GAMES) gives
		// numGames_m = 10.
		switch (pos) {
		case DISPLAY_1_GAME:
			numGames_m = 1;
			break;
		case DISPLAY_5_GAMES:
			numGames_m = 5;
			break;
		case DISPLAY_10_GAMES:
			numGames_m = 10;
			break;
		case DISPLAY_25_GAMES:
			numGames_m = 25;
			break;
		case DISPLAY_100_GAMES:
			numGames_m = 100;
			break;
		// Position 0 and any position outside the known constants both count everything.
		case DISPLAY_ALL_HANDS:
		default:
			numGames_m = 0;
			break;
		}
		// The reset must come before the redraw, otherwise rows that had data under the previous
		// range but have none now would keep their old text and bar widths.
		initViews();
       uiSetupScreen();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	/**
	 * Shows the clear-statistics confirmation, at most one at a time.
	 */
	public void uiClearStatsDialog() {
		FragmentManager fm = getFragmentManager();

		// The tag lookup stops repeated menu selections from stacking several copies of the
		// dialog; the fragment manager also restores a shown dialog with this tag after a
		// configuration change.
		if (fm.findFragmentByTag("clearStatistics") == null ) {
			ClearStatsDialogFragment msgDialog = ClearStatsDialogFragment.newInstance(R.string.ClearStatistics);
			msgDialog.show(getFragmentManager(), "clearStatistics");
		}
	}

	/**
	 * Static nested class so the framework can recreate the fragment without an enclosing activity
	 * instance; it reaches the activity only through getActivity at click time.
	 */
	public static class ClearStatsDialogFragment extends DialogFragment {

		/**
		 * Builds the fragment with its arguments bundle; arguments survive fragment recreation,
		 * unlike constructor parameters.
		 */
		public static ClearStatsDialogFragment newInstance(int title) {
			ClearStatsDialogFragment frag = new ClearStatsDialogFragment();
			Bundle args = new Bundle();
			args.putInt("Clear Statistics", title);
			frag.setArguments(args);
			return frag;
		}

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			// The dialog text and button labels are fixed strings here, not resources.
			AlertDialog dialog = new AlertDialog.Builder(getActivity())
				.setMessage("Permanently erase all statistics?")
				.setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
	            	@Override
					public void onClick(DialogInterface dialog, int id) {
	            		// The fragment can be detached from its activity when the click arrives,
	            		// so the call is skipped if there is none; the cast assumes the host is
	            		// always StatisticsActivity.
	            		if (getActivity() != null) {
	            			((StatisticsActivity)getActivity()).uiClearStatistics();
	            		}
	            	}
	            })
	            .setNegativeButton("No", new DialogInterface.OnClickListener() {
	            	@Override
					public void onClick(DialogInterface dialog, int id) {
	            		// Closes the dialog without touching any data.
	            		dialog.cancel();
	            	}
	            })
	            .create();
			return dialog;
		}
	}

	/**
	 * Collects the bar and label views in a fixed order: bids 30 to 41, then marks 1 to 5, then
	 * low, splash, plunge, sevens and high contracts.
	 */
	public void getViews() {

		// Guard so the views are gathered only on the first call; without it every spinner change
		// would append duplicate references to both lists.
		if ( !myView.isEmpty() ) {
			return;
		}
		// Twelve bar views, one per bid value from 30 to 41.
		myView.add((TextView)findViewById(R.id.textView30Wins));
		myView.add((TextView)findViewById(R.id.textView31Wins));
		myView.add((TextView)findViewById(R.id.textView32Wins));
		myView.add((TextView)findViewById(R.id.textView33Wins));
		myView.add((TextView)findViewById(R.id.textView34Wins));
		myView.add((TextView)findViewById(R.id.textView35Wins));
		myView.add((TextView)findViewById(R.id.textView36Wins));
		myView.add((TextView)findViewById(R.id.textView37Wins));
		myView.add((TextView)findViewById(R.id.textView38Wins));
		myView.add((TextView)findViewById(R.id.textView39Wins));
		myView.add((TextView)findViewById(R.id.textView40Wins));
		myView.add((TextView)findViewById(R.id.textView41Wins));

		// The 5-mark bar also stands for 6 and 7 marks, which uiSetupScreen adds together.
		myView.add((TextView)findViewById(R.id.textView1MarkWins));
		myView.add((TextView)findViewById(R.id.textView2MarksWins));
		myView.add((TextView)findViewById(R.id.textView3MarksWins));
		myView.add((TextView)findViewById(R.id.textView4MarksWins));
		myView.add((TextView)findViewById(R.id.textView5MarksWins));

		// The high-contract bar is filled from what remains after the other contracts are taken
		// out of the bid and mark totals.
		myView.add((TextView)findViewById(R.id.textViewLowContractWins));
		myView.add((TextView)findViewById(R.id.textViewSplashContractWins));
		myView.add((TextView)findViewById(R.id.textViewPlungeContractWins));
		myView.add((TextView)findViewById(R.id.textViewSevensContractWins));
		myView.add((TextView)findViewById(R.id.textViewHighContractWins));

		// The first six labels are the summary pairs: games, hands and overall bid totals, each as
		// a count label and a percent label.
		myViewPercent.add((TextView)findViewById(R.id.textViewUsGames));
		myViewPercent.add((TextView)findViewById(R.id.textViewUsGamesWinPercent));
		
		myViewPercent.add((TextView)findViewById(R.id.textViewUsWins));
		myViewPercent.add((TextView)findViewById(R.id.textViewUsWinPercent));

		myViewPercent.add((TextView)findViewById(R.id.textViewMyWins));
		myViewPercent.add((TextView)findViewById(R.id.textViewMyWinPercent));

		// Percent labels mirror the bar order in myView.
		myViewPercent.add((TextView)findViewById(R.id.textView30WinPercent));
		myViewPercent.add((TextView)findViewById(R.id.textView31WinPercent));
		myViewPercent.add((TextView)findViewById(R.id.textView32WinPercent));
		myViewPercent.add((TextView)findViewById(R.id.textView33WinPercent));
		myViewPercent.add((TextView)findViewById(R.id.textView34WinPercent));
		myViewPercent.add((TextView)findViewById(R.id.textView35WinPercent));
		myViewPercent.add((TextView)findViewById(R.id.textView36WinPercent));
		myViewPercent.add((TextView)findViewById(R.id.textView37WinPercent));
		myViewPercent.add((TextView)findViewById(R.id.textView38WinPercent));
		myViewPercent.add((TextView)findViewById(R.id.textView39WinPercent));
		myViewPercent.add((TextView)findViewById(R.id.textView40WinPercent));
		myViewPercent.add((TextView)findViewById(R.id.textView41WinPercent));

		myViewPercent.add((TextView)findViewById(R.id.textView1MarkWinPercent));
		myViewPercent.add((TextView)findViewById(R.id.textView2MarksWinPercent));
		myViewPercent.add((TextView)findViewById(R.id.textView3MarksWinPercent));
		myViewPercent.add((TextView)findViewById(R.id.textView4MarksWinPercent));
		myViewPercent.add((TextView)findViewById(R.id.textView5MarksWinPercent));

		myViewPercent.add((TextView)findViewById(R.id.textViewLowContractWinPercent));
		myViewPercent.add((TextView)findViewById(R.id.textViewSplashContractWinPercent));
		myViewPercent.add((TextView)findViewById(R.id.textViewPlungeContractWinPercent));
		myViewPercent.add((TextView)findViewById(R.id.textViewSevensContractWinPercent));
		myViewPercent.add((TextView)findViewById(R.id.textViewHighContractWinPercent));
	}

	/**
	 * Puts every row back into its empty, hidden state so that uiSetupScreen can show only the
	 * rows with data for the current range.
	 */
	public void initViews() {

		getViews();

    	// Clear the statistics values
		for (TextView textView : myView) {
			textView.setText("");
    		// A zero width makes a row that was visible before show no bar until uiSetupScreen
    		// sets a new width.
    		textView.setWidth(0);
			// INVISIBLE rather than GONE keeps each hidden view's space in the layout.
			textView.setVisibility(View.INVISIBLE);
		}
		for (TextView textView : myViewPercent) {
			textView.setText("");
			textView.setVisibility(View.INVISIBLE);
		}
	}

    /**
     * Fills every row from the counters for the current numGames_m; it only shows and sets views,
     * relying on initViews having reset them first.
     */
    public void uiSetupScreen() {
    	// Both arrays are indexed by GC.GAME_STAT_INDEX_* values and also directly by bid values
    	// 30 to 41, so GC.GAME_STAT_INDEX_MAX must be at least 42.
    	int countedValue[] = new int[GC.GAME_STAT_INDEX_MAX];
    	int lossValue[] = new int[GC.GAME_STAT_INDEX_MAX];

		//
		// Clear the entries we use in the counters
		//
		for ( int i = 0; i < GC.GAME_STAT_INDEX_MAX; ++i ) {
			countedValue[i] = 0;
			lossValue[i] = 0;
		}

		// Screen metrics decide both the line-break layout of the totals and the pixel width of
		// the bars.
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		// density is a float, so 160 / density below is a float division; e.g. 1080 px at 480 dpi
		// gives 1080 * (160 / 480) = 360 dp.
		float density = outMetrics.densityDpi;
		float pxWidth = outMetrics.widthPixels;
		
		// 160 dpi is the bar
		int width = (int)Math.floor( pxWidth * (160 / density) );
		// Screens narrower than 450 dp count as small; the 360 dp example above is small, while
		// 1440 px at 320 dpi gives 720 dp and is not.
		boolean smallScreen = false;
		if ( width < 450 ) {			
			smallScreen = true;
		} 
		
		// We aim to display the win-percentages using 80% of the available
		// real estate...
		int maxAvailablePixelsForPercentage = (int)(pxWidth * 0.80);
		
		// A single % is this many pixels wide...
		int widthForEachPercentage = maxAvailablePixelsForPercentage/100;

		// numGames_m and the two zeroed arrays go to getCounters; the code below reads
		// countedValue as wins and lossValue as losses for each index.
		gameStats_m.getCounters(numGames_m, countedValue, lossValue);

		//
		//   Update the game totals here
		//
		int wins = countedValue[GC.GAME_STAT_INDEX_GAME];
		int losses = lossValue[GC.GAME_STAT_INDEX_GAME];
		int winPercent = 0;

		// A row with no wins and no losses stays hidden from initViews, which also avoids a
		// percentage over an empty count.
		if (wins + losses > 0) {
			// The win percentage is derived from the rounded loss percentage, e.g. 2 wins and 1
			// loss: loss = round(100 / 3) = 33, so win = 67.
			winPercent = 100 - lossPercent( wins, losses );
			
			TextView textView = (TextView)findViewById(R.id.textViewUsGames);

			// On small screens, a count of 1000 or more moves the losses to a second line, e.g.
			// "1200 -\n340", to keep the label narrow.
			if ( smallScreen & ((wins >= 1000) | (losses >= 1000)) ) {
				textView.setText(uiDisplay(wins) + " -\n" + uiDisplay(losses) + "");
			} else {
				textView.setText(uiDisplay(wins) + " - " + uiDisplay(losses) + "");	
			}
			textView.setVisibility(View.VISIBLE);

			textView = (TextView)findViewById(R.id.textViewUsGamesWinPercent);
			textView.setText(uiDisplay(winPercent));
			textView.setVisibility(View.VISIBLE);
			setTextColor( textView, winPercent );
		}

		// The same display for hands; wins and losses are reused for each row below.
		wins =  countedValue[GC.GAME_STAT_INDEX_HAND];
		losses =  lossValue[GC.GAME_STAT_INDEX_HAND];
		winPercent = 0;
		if (wins + losses > 0) {
			winPercent = 100 - lossPercent( wins, losses );

			TextView textView = (TextView)findViewById(R.id.textViewUsWins);
			if ( smallScreen && ((wins >= 1000) | (losses >= 1000)) ) {
				textView.setText(uiDisplay(wins) + " -\n" + uiDisplay(losses) + "");
			} else {
				textView.setText(uiDisplay(wins) + " - " + uiDisplay(losses) + "");
			}
			textView.setVisibility(View.VISIBLE);

			textView = (TextView)findViewById(R.id.textViewUsWinPercent);
			textView.setText(uiDisplay(winPercent));
			textView.setVisibility(View.VISIBLE);
			setTextColor( textView, winPercent );
		}

		// Running totals over all bids shown below
		int totalWins = 0;
		int totalLosses = 0;

		// Bid rows use the bid value itself as the array index; each shown row also adds into the
		// running totals.
		wins = countedValue[30];
		losses = lossValue[30];
		// Rows with no recorded play are left hidden.
		if ( wins + losses > 0 ) {
			winPercent = 100 - lossPercent( wins, losses );

			TextView textView = null;

			// The bar is shown only when there is at least one win; with 0 wins the win percentage
			// is 0 and the bar would have no width anyway.
			if ( wins > 0 ) {			
				textView = (TextView)findViewById(R.id.textView30Wins);
				// widthForEachPercentage is 80% of the screen width divided into 100 steps with
				// integer division, e.g. 1080 px gives 864 / 100 = 8 px, so a 75% row is 600 px
				// wide.
				textView.setWidth(winPercent*widthForEachPercentage);
				textView.setVisibility(View.VISIBLE);
			}

			textView = (TextView)findViewById(R.id.textView30WinPercent);
			// Label format is e.g. " 67% (2-1)", with raw counts rather than uiDisplay, and unlike
			// the summary labels it gets no color style.
			textView.setText(" " + winPercent + "% (" + wins + "-" + losses + ")" );
			textView.setVisibility(View.VISIBLE);
			// The totals collect bids 30 to 41, marks 1 to 4 and the combined 5 to 7 marks, and
			// are shown later as the overall bid line.
			totalWins += wins;
			totalLosses += losses;
		}

		wins = countedValue[31];
		losses = lossValue[31];
		if ( wins + losses > 0 ) {
			winPercent = 100 - lossPercent( wins, losses );

			TextView textView;
			
			if ( wins > 0 ) {
				textView = (TextView)findViewById(R.id.textView31Wins);
				textView.setWidth(winPercent*widthForEachPercentage);
				textView.setVisibility(View.VISIBLE);
			}

			textView = (TextView)findViewById(R.id.textView31WinPercent);
			textView.setText(" " + winPercent + "% (" + wins + "-" + losses + ")" );
			textView.setVisibility(View.VISIBLE);
			totalWins += wins;
			totalLosses += losses;
		}

		wins =  countedValue[32];
		losses = lossValue[32];
		if ( wins + losses > 0 ) {
			winPercent = 100 - lossPercent( wins, losses );

			TextView textView = null;

			if ( wins > 0 ) {			
				textView = (TextView)findViewById(R.id.textView32Wins);
				textView.setWidth(winPercent*widthForEachPercentage);
				textView.setVisibility(View.VISIBLE);
			}

			textView = (TextView)findViewById(R.id.textView32WinPercent);
			textView.setText(" " + winPercent + "% (" + wins + "-" + losses + ")" );
			textView.setVisibility(View.VISIBLE);
			totalWins += wins;
			totalLosses += losses;
		}

		wins = countedValue[33];
		losses = lossValue[33];
		if ( wins + losses > 0 ) {
			winPercent = 100 - lossPercent( wins, losses );

			TextView textView = null;

			if ( wins > 0 ) {			
				textView = (TextView)findViewById(R.id.textView33Wins);
				textView.setWidth(winPercent*widthForEachPercentage);
				textView.setVisibility(View.VISIBLE);
			}

			textView = (TextView)findViewById(R.id.textView33WinPercent);
			textView.setText(" " + winPercent + "% (" + wins + "-" + losses + ")" );
			textView.setVisibility(View.VISIBLE);
			totalWins += wins;
			totalLosses += losses;
		}

		wins = countedValue[34];
		losses = lossValue[34];
		if ( wins + losses > 0 ) {
			winPercent = 100 - lossPercent( wins, losses );

			TextView textView = null;

			if ( wins > 0 ) {	
				textView = (TextView)findViewById(R.id.textView34Wins);
				textView.setWidth(winPercent*widthForEachPercentage);
				textView.setVisibility(View.VISIBLE);
			}

			textView = (TextView)findViewById(R.id.textView34WinPercent);
			textView.setText(" " + winPercent + "% (" + wins + "-" + losses + ")" );
			textView.setVisibility(View.VISIBLE);
			totalWins += wins;
			totalLosses += losses;
		}

		wins = countedValue[35];
		losses = lossValue[35];
		if ( wins + losses > 0 ) {
			winPercent = 100 - lossPercent( wins, losses );

			TextView textView = null;

			if ( wins > 0 ) {			
				textView = (TextView)findViewById(R.id.textView35Wins);
				textView.setWidth(winPercent*widthForEachPercentage);
				textView.setVisibility(View.VISIBLE);
			}

			textView = (TextView)findViewById(R.id.textView35WinPercent);
			textView.setText(" " + winPercent + "% (" + wins + "-" + losses + ")" );
			textView.setVisibility(View.VISIBLE);
			totalWins += wins;
			totalLosses += losses;
		}

		wins = countedValue[36];
		losses = lossValue[36];
		if ( wins + losses > 0 ) {
			winPercent = 100 - lossPercent( wins, losses );

			TextView textView = null;

			if ( wins > 0 ) {			
				textView = (TextView)findViewById(R.id.textView36Wins);
				textView.setWidth(winPercent*widthForEachPercentage);
				textView.setVisibility(View.VISIBLE);
			}

			textView = (TextView)findViewById(R.id.textView36WinPercent);
			textView.setText(" " + winPercent + "% (" + wins + "-" + losses + ")" );
			textView.setVisibility(View.VISIBLE);
			totalWins += wins;
			totalLosses += losses;
		}

		wins = countedValue[37];
		losses = lossValue[37];
		if ( wins + losses > 0 ) {
			winPercent = 100 - lossPercent( wins, losses );

			TextView textView = null;

			if ( wins > 0 ) {			
				textView = (TextView)findViewById(R.id.textView37Wins);
				textView.setWidth(winPercent*widthForEachPercentage);
				textView.setVisibility(View.VISIBLE);
			}

			textView = (TextView)findViewById(R.id.textView37WinPercent);
			textView.setText(" " + winPercent + "% (" + wins + "-" + losses + ")" );
			textView.setVisibility(View.VISIBLE);
			totalWins += wins;
			totalLosses += losses;
		}

		wins = countedValue[38];
		losses = lossValue[38];
		if ( wins + losses > 0 ) {
			winPercent = 100 - lossPercent( wins, losses );

			TextView textView = null;

			if ( wins > 0 ) {			
				textView = (TextView)findViewById(R.id.textView38Wins);
				textView.setWidth(winPercent*widthForEachPercentage);
				textView.setVisibility(View.VISIBLE);
			}

			textView = (TextView)findViewById(R.id.textView38WinPercent);
			textView.setText(" " + winPercent + "% (" + wins + "-" + losses + ")" );
			textView.setVisibility(View.VISIBLE);
			totalWins += wins;
			totalLosses += losses;
		}

		wins = countedValue[39];
		losses = lossValue[39];
		if ( wins + losses > 0 ) {
			winPercent = 100 - lossPercent( wins, losses );

			TextView textView = null;

			if ( wins > 0 ) {			
				textView = (TextView)findViewById(R.id.textView39Wins);
				textView.setWidth(winPercent*widthForEachPercentage);
				textView.setVisibility(View.VISIBLE);
			}

			textView = (TextView)findViewById(R.id.textView39WinPercent);
			textView.setText(" " + winPercent + "% (" + wins + "-" + losses + ")" );
			textView.setVisibility(View.VISIBLE);
			totalWins += wins;
			totalLosses += losses;
		}

		wins = countedValue[40];
		losses = lossValue[40];
		if ( wins + losses > 0 ) {
			winPercent = 100 - lossPercent( wins, losses );

			TextView textView = null;

			if ( wins > 0 ) {			
				textView = (TextView)findViewById(R.id.textView40Wins);
				textView.setWidth(winPercent*widthForEachPercentage);
				textView.setVisibility(View.VISIBLE);
			}

			textView = (TextView)findViewById(R.id.textView40WinPercent);
			textView.setText(" " + winPercent + "% (" + wins + "-" + losses + ")" );
			textView.setVisibility(View.VISIBLE);
			totalWins += wins;
			totalLosses += losses;
		}

		wins = countedValue[41];
		losses = lossValue[41];
		if ( wins + losses > 0 ) {
			winPercent = 100 - lossPercent( wins, losses );

			TextView textView = null;

			if ( wins > 0 ) {			
				textView = (TextView)findViewById(R.id.textView41Wins);
				textView.setWidth(winPercent*widthForEachPercentage);
				textView.setVisibility(View.VISIBLE);
			}

			textView = (TextView)findViewById(R.id.textView41WinPercent);
			textView.setText(" " + winPercent + "% (" + wins + "-" + losses + ")" );
			textView.setVisibility(View.VISIBLE);
			totalWins += wins;
			totalLosses += losses;
		}

		// Mark rows read their GC index constants instead of a literal bid value.
		wins = countedValue[GC.GAME_STAT_INDEX_1MARK];
		losses = lossValue[GC.GAME_STAT_INDEX_1MARK];
		if ( wins + losses > 0 ) {
			winPercent = 100 - lossPercent( wins, losses );

			TextView textView = null;

			if ( wins > 0 ) {			
				textView = (TextView)findViewById(R.id.textView1MarkWins);
				textView.setWidth(winPercent*widthForEachPercentage);
				textView.setVisibility(View.VISIBLE);
			}

			textView = (TextView)findViewById(R.id.textView1MarkWinPercent);
			textView.setText(" " + winPercent + "% (" + wins + "-" + losses + ")" );
			textView.setVisibility(View.VISIBLE);
			totalWins += wins;
			totalLosses += losses;
		}

		wins = countedValue[GC.GAME_STAT_INDEX_2MARK];
		losses = lossValue[GC.GAME_STAT_INDEX_2MARK];
		// The loss percentage is taken before the empty check here; when both counts are 0 it is 0
		// and is not used.
		winPercent = lossPercent( wins, losses );

		if ( wins + losses > 0 ) {
			winPercent = 100 - winPercent;

			TextView textView = null;

			if ( wins > 0 ) {			
				textView = (TextView)findViewById(R.id.textView2MarksWins);
				textView.setWidth(winPercent*widthForEachPercentage);
				textView.setVisibility(View.VISIBLE);
			}

			textView = (TextView)findViewById(R.id.textView2MarksWinPercent);
			textView.setText(" " + winPercent + "% (" + wins + "-" + losses + ")" );
			textView.setVisibility(View.VISIBLE);
			totalWins += wins;
			totalLosses += losses;
		}

		wins = countedValue[GC.GAME_STAT_INDEX_3MARK];
		losses = lossValue[GC.GAME_STAT_INDEX_3MARK];
		if ( wins + losses > 0 ) {
			winPercent = 100 - lossPercent( wins, losses );

			TextView textView = null;

			if ( wins > 0 ) {			
				textView = (TextView)findViewById(R.id.textView3MarksWins);
				textView.setWidth(winPercent*widthForEachPercentage);
				textView.setVisibility(View.VISIBLE);
			}

			textView = (TextView)findViewById(R.id.textView3MarksWinPercent);
			textView.setText(" " + winPercent + "% (" + wins + "-" + losses + ")" );
			textView.setVisibility(View.VISIBLE);
			totalWins += wins;
			totalLosses += losses;
		}

		wins = countedValue[GC.GAME_STAT_INDEX_4MARK];
		losses = lossValue[GC.GAME_STAT_INDEX_4MARK];
		if ( wins + losses > 0 ) {
			winPercent = 100 - lossPercent( wins, losses );

			TextView textView = null;

			if ( wins > 0 ) {			
				textView = (TextView)findViewById(R.id.textView4MarksWins);
				textView.setWidth(winPercent*widthForEachPercentage);
				textView.setVisibility(View.VISIBLE);
			}

			textView = (TextView)findViewById(R.id.textView4MarksWinPercent);
			textView.setText(" " + winPercent + "% (" + wins + "-" + losses + ")" );
			textView.setVisibility(View.VISIBLE);
			totalWins += wins;
			totalLosses += losses;
		}

		// 5, 6 and 7 marks are shown together
		wins = countedValue[GC.GAME_STAT_INDEX_5MARK] + countedValue[GC.GAME_STAT_INDEX_6MARK] + 
				countedValue[GC.GAME_STAT_INDEX_7MARK];
		// Losses are combined the same way as wins, so the 5-mark row shows e.g. 2-1 for 5-mark
		// 1-0, 6-mark 1-1 and 7-mark 0-0.
		losses = lossValue[GC.GAME_STAT_INDEX_5MARK] + lossValue[GC.GAME_STAT_INDEX_6MARK] +
				lossValue[GC.GAME_STAT_INDEX_7MARK];

		if ( wins + losses > 0 ) {
			winPercent = 100 - lossPercent( wins, losses );

			TextView textView = null;

			if ( wins > 0 ) {			
				textView = (TextView)findViewById(R.id.textView5MarksWins);
				textView.setWidth(winPercent*widthForEachPercentage);
				textView.setVisibility(View.VISIBLE);
			}

			textView = (TextView)findViewById(R.id.textView5MarksWinPercent);
			textView.setText(" " + winPercent + "% (" + wins + "-" + losses + ")" );
			textView.setVisibility(View.VISIBLE);
			totalWins += wins;
			totalLosses += losses;
		}

		// Totals over all bids
		if (totalWins + totalLosses > 0) {
			// Overall result across all bid and mark rows gathered above, shown in the summary
			// area with the same small-screen break and color as games and hands.
			winPercent = 100 - lossPercent( totalWins, totalLosses );

			TextView textView = (TextView)findViewById(R.id.textViewMyWins);

			// Same rule as for games: either total at 1000 or more on a small screen puts the
			// losses on a new line.
			if ( smallScreen & (((totalWins >= 1000) | (totalLosses >= 1000))) ) {
				textView.setText(uiDisplay(totalWins) + " -\n" + uiDisplay(totalLosses) + "");
			} else {
				textView.setText(uiDisplay(totalWins) + " - " + uiDisplay(totalLosses) + "");
			}
			textView.setVisibility(View.VISIBLE);

			textView = (TextView)findViewById(R.id.textViewMyWinPercent);
			textView.setText(uiDisplay(winPercent));
			textView.setVisibility(View.VISIBLE);
			setTextColor( textView, winPercent );
		}

		// Special contracts are taken out of the totals; the rest count as high contracts
		wins = countedValue[GC.GAME_STAT_INDEX_LOW];
		// Low, splash, plunge and sevens each get their own row and are then subtracted from the
		// running totals.
		losses = lossValue[GC.GAME_STAT_INDEX_LOW];
		if ( wins + losses > 0 ) {
			winPercent = 100 - lossPercent( wins, losses );

			TextView textView = null;

			if ( wins > 0 ) {			
				textView = (TextView)findViewById(R.id.textViewLowContractWins);
				textView.setWidth(winPercent*widthForEachPercentage);
				textView.setVisibility(View.VISIBLE);
			}

			textView = (TextView)findViewById(R.id.textViewLowContractWinPercent);
			textView.setText(" " + winPercent + "% (" + wins + "-" + losses + ")" );
			textView.setVisibility(View.VISIBLE);

			// Subtracting here means these contracts must also have been counted in the bid or
			// mark rows, or the high-contract remainder would be wrong.
			totalWins -= wins;
			totalLosses -= losses;
		}

		wins = countedValue[GC.GAME_STAT_INDEX_SPLASH];
		losses = lossValue[GC.GAME_STAT_INDEX_SPLASH];
		if ( wins + losses > 0 ) {
			winPercent = 100 - lossPercent( wins, losses );

			TextView textView = null;

			if ( wins > 0 ) {			
				textView = (TextView)findViewById(R.id.textViewSplashContractWins);
				textView.setWidth(winPercent*widthForEachPercentage);
				textView.setVisibility(View.VISIBLE);
			}

			textView = (TextView)findViewById(R.id.textViewSplashContractWinPercent);
			textView.setText(" " + winPercent + "% (" + wins + "-" + losses + ")" );
			textView.setVisibility(View.VISIBLE);

			totalWins -= wins;
			totalLosses -= losses;
		}

		wins = countedValue[GC.GAME_STAT_INDEX_PLUNGE];
		losses = lossValue[GC.GAME_STAT_INDEX_PLUNGE];
		if ( wins + losses > 0 ) {
			winPercent = 100 - lossPercent( wins, losses );

			TextView textView = null;

			if ( wins > 0 ) {			
				textView = (TextView)findViewById(R.id.textViewPlungeContractWins);
				textView.setWidth(winPercent*widthForEachPercentage);
				textView.setVisibility(View.VISIBLE);
			}

			textView = (TextView)findViewById(R.id.textViewPlungeContractWinPercent);
			textView.setText(" " + winPercent + "% (" + wins + "-" + losses + ")" );
			textView.setVisibility(View.VISIBLE);

			totalWins -= wins;
			totalLosses -= losses;
		}

		wins = countedValue[GC.GAME_STAT_INDEX_SEVENS];
		losses = lossValue[GC.GAME_STAT_INDEX_SEVENS];
		if ( wins + losses > 0 ) {
			winPercent = 100 - lossPercent( wins, losses );

			TextView textView = null;

			if ( wins > 0 ) {			
				textView = (TextView)findViewById(R.id.textViewSevensContractWins);
				textView.setWidth(winPercent*widthForEachPercentage);
				textView.setVisibility(View.VISIBLE);
			}

			textView = (TextView)findViewById(R.id.textViewSevensContractWinPercent);
			textView.setText(" " + winPercent + "% (" + wins + "-" + losses + ")" );
			textView.setVisibility(View.VISIBLE);

			totalWins -= wins;
			totalLosses -= losses;
		}

		// What is left is the high-contract row, e.g. totals 20-10 minus low 3-1 and splash 2-2
		// gives 15-7.
		wins = totalWins;
		losses = totalLosses;
		if ( wins + losses > 0 ) {
			winPercent = 100 - lossPercent( wins, losses );

			TextView textView = null;

			if ( wins > 0 ) {			
				textView = (TextView)findViewById(R.id.textViewHighContractWins);
				textView.setWidth(winPercent*widthForEachPercentage);
				textView.setVisibility(View.VISIBLE);
			}

			textView = (TextView)findViewById(R.id.textViewHighContractWinPercent);
			textView.setText(" " + winPercent + "% (" + wins + "-" + losses + ")" );
			textView.setVisibility(View.VISIBLE);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		// Adds the clear item with numeric shortcut '0' and letter shortcut 'c'; returning true
		// lets the menu show.
		menu.add(0, CLEAR_STATISTICS_ID, 0, R.string.ClearStatistics).setShortcut('0', 'c');
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()) {
		// Only the clear item is handled here; every item, handled or not, is still passed to the
		// superclass.
		case CLEAR_STATISTICS_ID:
			uiClearStatsDialog();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Erases all stored statistics and closes the screen; called from the dialog's Yes button.
	 */
	public void uiClearStatistics() {
        // We need an Editor object to make preference changes.
        // All objects are from android.context.Context
        SharedPreferences prefs = getSharedPreferences("STAT_DATA", 0);
        // Clearing the editor removes every key in the "STAT_DATA" preferences, not just the
        // counters this screen reads.
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        // commit writes synchronously, so the preferences are empty before the records are deleted
        // and the activity closes.
        editor.commit();
        if ( gameStats_m != null ) {
        	// Also clears the records held by the GameStatistics object, since the preferences
        	// alone are only one copy of the data.
        	gameStats_m.deleteAllRecords();
        }
        // Closing the screen avoids leaving the old figures on display after the data has been
        // erased.
        finish();
	}

	/**
	 * Returns the share of losses as a whole percent from 0 to 100, rounded half up by Math.round;
	 * 0 when there are no games.
	 */
	public int lossPercent( int wins, int losses ) {
		
		// Converting to float makes the division fractional before rounding, e.g. 1 loss in 3
		// gives 33.33, rounded to 33.
		float losers = losses;
		int lostGame = 0;

		if (wins + losses > 0) {
			// Only called after a sum check by uiSetupScreen, but the guard keeps the method from
			// dividing by zero on its own.
			lostGame = Math.round((100 * losers) / (wins + losses));
		}
		
		 return( lostGame );
	}

	/**
	 * Applies a text style resource, picking the overload that the running Android version offers.
	 */
	public void uiSetupTextAppearance(TextView textView, int scoreColor) {
		// setTextAppearance(int) exists only from API level 23; older versions need the form that
		// takes a Context.
		if (Build.VERSION.SDK_INT < 23 ) {
			textView.setTextAppearance(this, scoreColor);
		} else {
			textView.setTextAppearance(scoreColor);
		}
	}
	
	/**
	 * Colors a percent label by band: below 35 red, 35 to 44 orange, 45 to 54 yellow, 55 to 64
	 * light green, 65 and up green; e.g. 67 is green and 50 is yellow.
	 */
	public void setTextColor( TextView textView, int percent ) {

		if ( percent < 35 ) {
			uiSetupTextAppearance( textView, R.style.statScoreRed);
		} else if (percent < 45) {
			uiSetupTextAppearance( textView, R.style.statScoreOrange);
		} else if (percent < 55) {
			uiSetupTextAppearance( textView, R.style.statScoreYellow);
		} else if (percent < 65) {
			uiSetupTextAppearance( textView, R.style.statScoreLightGreen);
		} else {
			uiSetupTextAppearance( textView, R.style.statScoreGreen);
		}
	}
	
	/**
	 * Formats a count with "%d" and the default locale, without grouping separators, e.g. 1234
	 * stays "1234".
	 */
	public String uiDisplay( int num ) {
		return ( String.format("%d", num) );
	}

}
