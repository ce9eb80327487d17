/*
 * Keeps win and loss counters in the SQLite table "Game", opened through GameStatisticsDB, as one
 * row per id: ids 0 to 99 form a ring of finished games, STAT_CURRENT_GAME holds the game in
 * progress and STAT_TOTAL_GAME holds the running totals. peg adds each hand's result to both the
 * current and the total row. pegGame then folds the current row into the next ring slot, deletes
 * the current row and adds the game win or loss to the total. getCounters reads back either the
 * totals or a sum of the most recent games. The next ring slot is saved in the SharedPreferences
 * file "STAT_DATA" and read back by restore.
 */
package com.gmail.droid42app;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class GameStatistics {
	
	// Database parameters
	private GameStatisticsDB dbHelper;
	/**
	 * Null until openDB runs; every public method calls openDB before the private helpers use this
	 * field.
	 */
	private SQLiteDatabase database;

	private Context context_m;

	/**
	 * Next ring slot to write, kept in 0 to MAX_GAMES-1 by wrapping to 0.
	 */
	private int statNextGame_m = 0;
	public static final int MAX_GAMES = 100;
	
	public static final String GAME_TABLE = "Game";
	public static final String GAME_ID = "id";

	public GameStatistics(Context context) {
		context_m=context;
		dbHelper=new GameStatisticsDB(context_m);
	}
	private void openDB() {
		if(dbHelper!=null) {
			database = dbHelper.getWritableDatabase();
		}
	}
	private void closeDB() {
	}

	private Cursor selectRecord(int gameId) {
		// The cursor holds one row if the id exists and none otherwise; the caller must close it.
		Cursor c = database.query(GAME_TABLE, null,  GAME_ID+"="+gameId, null, null, null, null);
		return c;
	}

	/**
	 * Both arrays are changed in place: the current-game row is added to them, and the hand counts
	 * are then limited on the side whose game count is positive. For example, a win with hand
	 * counts of 9 against 7 becomes 7 against 6. Whatever was stored under gameToPeg is replaced,
	 * not added to, so a reused ring slot loses its old game.
	 */
	private void addParamAndCurrentToRecord(int gameToPeg, int[] win, int[] lose) {

		Cursor cC = selectRecord(GC.STAT_CURRENT_GAME);
		// Queried before the write only so that writeArrayToCursor can choose between insert and
		// update; when gameToPeg is STAT_CURRENT_GAME, this is the same row as cC.
		Cursor cG = selectRecord(gameToPeg);

		addCursorToArray(cC, win, lose);

		if(win[GC.GAME_STAT_INDEX_GAME]>0) {
			if(win[GC.GAME_STAT_INDEX_HAND]>7)
				win[GC.GAME_STAT_INDEX_HAND]=7;
			if(lose[GC.GAME_STAT_INDEX_HAND]>=7)
				lose[GC.GAME_STAT_INDEX_HAND]=6;
		}
		if(lose[GC.GAME_STAT_INDEX_GAME]>0) {
			if(lose[GC.GAME_STAT_INDEX_HAND]>7)
				lose[GC.GAME_STAT_INDEX_HAND]=7;
			if(win[GC.GAME_STAT_INDEX_HAND]>=7)
				win[GC.GAME_STAT_INDEX_HAND]=6;
		}

		writeArrayToCursor(cG,gameToPeg, win, lose);

		cC.close();
		cG.close();
    }

	private void deleteRecord(int gameId) {

		database.delete(GAME_TABLE, GAME_ID+"="+gameId, null);

	}

	/**
	 * All 100 ring ids, the current row and the total row are deleted one by one. The ring index
	 * is reset only in memory; the saved value changes at the next statCommit.
	 */
	public void deleteAllRecords() {

		openDB();

		for(int i=0;i<GameStatistics.MAX_GAMES;i++) {
			database.delete(GAME_TABLE, GAME_ID+"="+i, null);
		}

		database.delete(GAME_TABLE, GAME_ID+"="+GC.STAT_CURRENT_GAME, null);
		database.delete(GAME_TABLE, GAME_ID+"="+GC.STAT_TOTAL_GAME, null);
		
		statNextGame_m=0; // restart from 0

	}

	/**
	 * Adds rather than assigns, so callers can sum several rows into one pair of arrays. A cursor
	 * with no row, such as an unused ring slot, leaves both arrays unchanged and therefore counts
	 * as zero.
	 */
	private void addCursorToArray(Cursor cG, int[] wg, int[] lg) {

		if(cG.getCount()==1) {

			cG.moveToFirst();

			wg[GC.GAME_STAT_INDEX_GAME]+=cG.getInt(cG.getColumnIndex("wgame"));
			wg[GC.GAME_STAT_INDEX_HAND]+=cG.getInt(cG.getColumnIndex("whand"));

			// Indexes 30 to 41 map to columns of the same number; peg reaches them when highBid is
			// below 42.
			wg[30]+=cG.getInt(cG.getColumnIndex("w30"));
			wg[31]+=cG.getInt(cG.getColumnIndex("w31"));
			wg[32]+=cG.getInt(cG.getColumnIndex("w32"));
			wg[33]+=cG.getInt(cG.getColumnIndex("w33"));
			wg[34]+=cG.getInt(cG.getColumnIndex("w34"));
			wg[35]+=cG.getInt(cG.getColumnIndex("w35"));
			wg[36]+=cG.getInt(cG.getColumnIndex("w36"));
			wg[37]+=cG.getInt(cG.getColumnIndex("w37"));
			wg[38]+=cG.getInt(cG.getColumnIndex("w38"));
			wg[39]+=cG.getInt(cG.getColumnIndex("w39"));
			wg[40]+=cG.getInt(cG.getColumnIndex("w40"));
			wg[41]+=cG.getInt(cG.getColumnIndex("w41"));

			wg[GC.GAME_STAT_INDEX_1MARK]+=cG.getInt(cG.getColumnIndex("w1mark"));
			wg[GC.GAME_STAT_INDEX_2MARK]+=cG.getInt(cG.getColumnIndex("w2mark"));
			wg[GC.GAME_STAT_INDEX_3MARK]+=cG.getInt(cG.getColumnIndex("w3mark"));
			wg[GC.GAME_STAT_INDEX_4MARK]+=cG.getInt(cG.getColumnIndex("w4mark"));
			wg[GC.GAME_STAT_INDEX_5MARK]+=cG.getInt(cG.getColumnIndex("w5mark"));
			wg[GC.GAME_STAT_INDEX_6MARK]+=cG.getInt(cG.getColumnIndex("w6mark"));
			wg[GC.GAME_STAT_INDEX_7MARK]+=cG.getInt(cG.getColumnIndex("w7mark"));
			
			wg[GC.GAME_STAT_INDEX_LOW]+=cG.getInt(cG.getColumnIndex("wlow"));
			wg[GC.GAME_STAT_INDEX_SPLASH]+=cG.getInt(cG.getColumnIndex("wsplash"));
			wg[GC.GAME_STAT_INDEX_PLUNGE]+=cG.getInt(cG.getColumnIndex("wplunge"));
			wg[GC.GAME_STAT_INDEX_SEVENS]+=cG.getInt(cG.getColumnIndex("wsevens"));

			lg[GC.GAME_STAT_INDEX_GAME]+=cG.getInt(cG.getColumnIndex("lgame"));
			lg[GC.GAME_STAT_INDEX_HAND]+=cG.getInt(cG.getColumnIndex("lhand"));

			lg[30]+=cG.getInt(cG.getColumnIndex("l30"));
			lg[31]+=cG.getInt(cG.getColumnIndex("l31"));
			lg[32]+=cG.getInt(cG.getColumnIndex("l32"));
			lg[33]+=cG.getInt(cG.getColumnIndex("l33"));
			lg[34]+=cG.getInt(cG.getColumnIndex("l34"));
			lg[35]+=cG.getInt(cG.getColumnIndex("l35"));
			lg[36]+=cG.getInt(cG.getColumnIndex("l36"));
			lg[37]+=cG.getInt(cG.getColumnIndex("l37"));
			lg[38]+=cG.getInt(cG.getColumnIndex("l38"));
			lg[39]+=cG.getInt(cG.getColumnIndex("l39"));
			lg[40]+=cG.getInt(cG.getColumnIndex("l40"));
			lg[41]+=cG.getInt(cG.getColumnIndex("l41"));
			
			lg[GC.GAME_STAT_INDEX_1MARK]+=cG.getInt(cG.getColumnIndex("l1mark"));
			lg[GC.GAME_STAT_INDEX_2MARK]+=cG.getInt(cG.getColumnIndex("l2mark"));
			lg[GC.GAME_STAT_INDEX_3MARK]+=cG.getInt(cG.getColumnIndex("l3mark"));
			lg[GC.GAME_STAT_INDEX_4MARK]+=cG.getInt(cG.getColumnIndex("l4mark"));
			lg[GC.GAME_STAT_INDEX_5MARK]+=cG.getInt(cG.getColumnIndex("l5mark"));
			lg[GC.GAME_STAT_INDEX_6MARK]+=cG.getInt(cG.getColumnIndex("l6mark"));
			lg[GC.GAME_STAT_INDEX_7MARK]+=cG.getInt(cG.getColumnIndex("l7mark"));

			lg[GC.GAME_STAT_INDEX_LOW]+=cG.getInt(cG.getColumnIndex("llow"));
			lg[GC.GAME_STAT_INDEX_SPLASH]+=cG.getInt(cG.getColumnIndex("lsplash"));
			lg[GC.GAME_STAT_INDEX_PLUNGE]+=cG.getInt(cG.getColumnIndex("lplunge"));
			lg[GC.GAME_STAT_INDEX_SEVENS]+=cG.getInt(cG.getColumnIndex("lsevens"));
		}
	}

	/**
	 * Writes every counter column from the arrays into a single row. A cursor with no rows means
	 * the id is absent, so the row is inserted; otherwise the existing row is updated by its id.
	 */
	private void writeArrayToCursor(Cursor c, int gid, int[] wg, int[] lg) {
		ContentValues recordValues = new ContentValues();
		recordValues.put(GAME_ID, gid);

		recordValues.put("wgame", wg[GC.GAME_STAT_INDEX_GAME]);
		recordValues.put("whand", wg[GC.GAME_STAT_INDEX_HAND]);

		recordValues.put("w30", wg[30]);
		recordValues.put("w31", wg[31]);
		recordValues.put("w32", wg[32]);
		recordValues.put("w33", wg[33]);
		recordValues.put("w34", wg[34]);
		recordValues.put("w35", wg[35]);
		recordValues.put("w36", wg[36]);
		recordValues.put("w37", wg[37]);
		recordValues.put("w38", wg[38]);
		recordValues.put("w39", wg[39]);
		recordValues.put("w40", wg[40]);
		recordValues.put("w41", wg[41]);

		recordValues.put("w1mark", wg[GC.GAME_STAT_INDEX_1MARK]);
		recordValues.put("w2mark", wg[GC.GAME_STAT_INDEX_2MARK]);
		recordValues.put("w3mark", wg[GC.GAME_STAT_INDEX_3MARK]);
		recordValues.put("w4mark", wg[GC.GAME_STAT_INDEX_4MARK]);
		recordValues.put("w5mark", wg[GC.GAME_STAT_INDEX_5MARK]);
		recordValues.put("w6mark", wg[GC.GAME_STAT_INDEX_6MARK]);
		recordValues.put("w7mark", wg[GC.GAME_STAT_INDEX_7MARK]);

		recordValues.put("wlow", wg[GC.GAME_STAT_INDEX_LOW]);
		recordValues.put("wsplash", wg[GC.GAME_STAT_INDEX_SPLASH]);
		recordValues.put("wplunge", wg[GC.GAME_STAT_INDEX_PLUNGE]);
		recordValues.put("wsevens", wg[GC.GAME_STAT_INDEX_SEVENS]);

		recordValues.put("lgame", lg[GC.GAME_STAT_INDEX_GAME]);
		recordValues.put("lhand", lg[GC.GAME_STAT_INDEX_HAND]);

		recordValues.put("l30", lg[30]);
		recordValues.put("l31", lg[31]);
		recordValues.put("l32", lg[32]);
		recordValues.put("l33", lg[33]);
		recordValues.put("l34", lg[34]);
		recordValues.put("l35", lg[35]);
		recordValues.put("l36", lg[36]);
		recordValues.put("l37", lg[37]);
		recordValues.put("l38", lg[38]);
		recordValues.put("l39", lg[39]);
		recordValues.put("l40", lg[40]);
		recordValues.put("l41", lg[41]);

		recordValues.put("l1mark", lg[GC.GAME_STAT_INDEX_1MARK]);
		recordValues.put("l2mark", lg[GC.GAME_STAT_INDEX_2MARK]);
		recordValues.put("l3mark", lg[GC.GAME_STAT_INDEX_3MARK]);
		recordValues.put("l4mark", lg[GC.GAME_STAT_INDEX_4MARK]);
		recordValues.put("l5mark", lg[GC.GAME_STAT_INDEX_5MARK]);
		recordValues.put("l6mark", lg[GC.GAME_STAT_INDEX_6MARK]);
		recordValues.put("l7mark", lg[GC.GAME_STAT_INDEX_7MARK]);

		recordValues.put("llow", lg[GC.GAME_STAT_INDEX_LOW]);
		recordValues.put("lsplash", lg[GC.GAME_STAT_INDEX_SPLASH]);
		recordValues.put("lplunge", lg[GC.GAME_STAT_INDEX_PLUNGE]);
		recordValues.put("lsevens", lg[GC.GAME_STAT_INDEX_SEVENS]);

		if (c.getCount() == 0) {
			database.insert(GAME_TABLE, null, recordValues);
		} else {
			database.update(GAME_TABLE, recordValues, GAME_ID+"="+gid, null);
		}
	}
	
	private void addParamToTotal(int[] win, int[] lose) {
		// Totals are built as the stored total row plus the passed arrays, then written back under
		// STAT_TOTAL_GAME.
		Cursor cT = selectRecord(GC.STAT_TOTAL_GAME);

		addCursorToArray(cT, win, lose);

		writeArrayToCursor(cT, GC.STAT_TOTAL_GAME, win, lose);

		cT.close();
	}
	// Record a game win or loss for driver
	public void pegGame(boolean usGameWin) {

		int [] win = new int [GC.GAME_STAT_INDEX_MAX];
		int [] lose = new int [GC.GAME_STAT_INDEX_MAX];
		int [] winTotal = new int [GC.GAME_STAT_INDEX_MAX];
		int [] loseTotal = new int [GC.GAME_STAT_INDEX_MAX];
		
		int whichGame;

		for(int i=0;i<GC.GAME_STAT_INDEX_MAX;i++) {
			win[i]=0;
			lose[i]=0;
			winTotal[i]=0;
			loseTotal[i]=0;
		}

		openDB();

		if (usGameWin) {
			win[GC.GAME_STAT_INDEX_GAME]++;
			winTotal[GC.GAME_STAT_INDEX_GAME]++;
		} else {
			lose[GC.GAME_STAT_INDEX_GAME]++;
			loseTotal[GC.GAME_STAT_INDEX_GAME]++;
		}

		// Post-increment gives the slot for this game and advances the index; at 99 the slot is 99
		// and the index wraps from 100 to 0.
		whichGame=statNextGame_m++;
		if(statNextGame_m>=GameStatistics.MAX_GAMES)
			statNextGame_m=0;

		// The advanced index is saved before the database writes, so a restore later resumes at
		// the following slot.
		statCommit();

		addParamAndCurrentToRecord(whichGame, win, lose);
		// The current row is removed after being copied into the ring, so the next game's hands
		// start from zero.
		deleteRecord(GC.STAT_CURRENT_GAME);

		// Only the game count goes to the total here, because peg has already added each hand
		// count to the total.
		addParamToTotal(winTotal, loseTotal);

	}

	// Record a hand or trick win or loss in a mark
	public void peg(int bidder, int highBid, boolean usWin, boolean firstHand) {

		int [] win = new int [GC.GAME_STAT_INDEX_MAX];
		int [] lose = new int [GC.GAME_STAT_INDEX_MAX];
		int [] winTotal = new int [GC.GAME_STAT_INDEX_MAX];
		int [] loseTotal = new int [GC.GAME_STAT_INDEX_MAX];

		for(int i=0;i<GC.GAME_STAT_INDEX_MAX;i++) {
			win[i]=0;
			lose[i]=0;
		}

		openDB();

		if (usWin)
			win[GC.GAME_STAT_INDEX_HAND]++;
		else
			lose[GC.GAME_STAT_INDEX_HAND]++;

		// Bid statistics are kept only when bidder is 0; hand counts are kept for every bidder.
		if(bidder==0) {

			// highBid packs the marks as multiples of 42 plus the bid type in the remainder
			int bidType=highBid % 42;

			// For example, highBid 85 gives bidType 1 and statIndex (85-1)/42 = 2, and it also
			// counts index 43. highBid 84 gives bidType 0 and index 2 only. highBid 35 is below
			// 42, so it counts index 35 directly.
			int statIndex=(highBid>=42)?
					((highBid-bidType)/42):highBid;
			if (usWin)
				win[statIndex]++;
			else
				lose[statIndex]++;
			// The bid index is only counted when highBid is above one mark and has a nonzero
			// remainder.
			if(highBid>42 && bidType != 0 ) {
				if (usWin)
					win[42+bidType]++;
				else
					lose[42+bidType]++;
			}
		}

		// On the first hand of a game, the stored current counts are dropped first, so only this hand
		// is written back as the new current record.
		if(firstHand) {
			deleteRecord(GC.STAT_CURRENT_GAME);
			
		}
		// Copies are needed because addParamAndCurrentToRecord adds the current row into win and
		// lose and limits the hand counts, while the total must receive only this hand's values.
		for(int i=0;i<GC.GAME_STAT_INDEX_MAX;i++) {
			winTotal[i]=win[i];
			loseTotal[i]=lose[i];
		}
		addParamAndCurrentToRecord(GC.STAT_CURRENT_GAME,win, lose);
		
		addParamToTotal(winTotal, loseTotal);
	}

	// Restore current driver defaults
	public void restore(SharedPreferences save) {
		
		// With no saved value the ring starts again at slot 0.
		statNextGame_m     = save.getInt   ("statNextGame_m"	, 0 );

	}
	// Save current driver defaults
	public void statCommit() {
		// Mode 0 opens the app's private preference file.
		SharedPreferences save = context_m.
				getSharedPreferences("STAT_DATA", 0);
		statCommit(save);
	}
	public void statCommit(SharedPreferences save) {
		SharedPreferences.Editor saveEditor = save.edit();

		saveEditor.putInt   ("statNextGame_m", statNextGame_m);
		
		// commit writes the value synchronously before it returns.
		saveEditor.commit();
	}
	/**
	 * When gid is 0 the stored totals are added into the arrays. Otherwise the last gid ring slots
	 * are summed, oldest first, so callers should pass zeroed arrays.
	 */
	public void getCounters(int gid, int [] win, int [] lose) {

		openDB();
		if(gid==0) {
			Cursor cT = selectRecord(GC.STAT_TOTAL_GAME);
			addCursorToArray(cT, win, lose);
			cT.close();
		} else {
			// Example: with next slot 5 and gid 3, the start is 2 and slots 2, 3 and 4 are read.
			// With next slot 2 and gid 5, the start is 97 and slots 97, 98, 99, 0 and 1 are read.
			// When gid equals the next slot the start is 100, which is wrapped to 0.
			int startGame=0;
			if(statNextGame_m>gid) {
				startGame=statNextGame_m-gid;
			} else {
				startGame=(MAX_GAMES - (gid-statNextGame_m));
			}
			if(startGame>=MAX_GAMES)
				startGame=0;
			for(int i=0;i<gid;i++) {
				Cursor cG = selectRecord(startGame);
				addCursorToArray(cG, win, lose);
				cG.close();
				startGame++;
				if(startGame>=MAX_GAMES)
					startGame=0;
			}
		}
	}
	// Log and display test code
	
	private void displaySqlTableRow(Cursor cS) {
		// Rows whose cursor does not have exactly one row are skipped without logging.
		int [] win = new int [GC.GAME_STAT_INDEX_MAX];
		int [] lose = new int [GC.GAME_STAT_INDEX_MAX];
		
		if(cS.getCount()==1) {

			addCursorToArray(cS,win,lose);

			Log.i("42 Game", 
					"Game: "+ cS.getInt(cS.getColumnIndex("id"))
					+ " g("	+ win[GC.GAME_STAT_INDEX_GAME]+","+lose[GC.GAME_STAT_INDEX_GAME]+")"
					+ " h("+ win[GC.GAME_STAT_INDEX_HAND]+","+lose[GC.GAME_STAT_INDEX_HAND]+")"
					+ " 30("+ win[30]+","+lose[30]+")"
					+ " 31("+ win[31]+","+lose[31]+")"
					+ " 32("+ win[32]+","+lose[32]+")"
					+ " 33("+ win[33]+","+lose[33]+")"
					+ " 34("+ win[34]+","+lose[34]+")"
					+ " 35("+ win[35]+","+lose[35]+")"
					+ " 36("+ win[36]+","+lose[36]+")"
					+ " ");
			Log.i("42 Game", 
					"Game: "+ cS.getInt(cS.getColumnIndex("id"))
					+ " 1m("	+ win[GC.GAME_STAT_INDEX_1MARK]+","+lose[GC.GAME_STAT_INDEX_1MARK]+")"
					+ " 2m("	+ win[GC.GAME_STAT_INDEX_2MARK]+","+lose[GC.GAME_STAT_INDEX_2MARK]+")"
					+ " 3m("	+ win[GC.GAME_STAT_INDEX_3MARK]+","+lose[GC.GAME_STAT_INDEX_3MARK]+")"
					+ " 4m("	+ win[GC.GAME_STAT_INDEX_4MARK]+","+lose[GC.GAME_STAT_INDEX_4MARK]+")"
					+ " 5m("	+ win[GC.GAME_STAT_INDEX_5MARK]+","+lose[GC.GAME_STAT_INDEX_5MARK]+")"
					+ " 6m("	+ win[GC.GAME_STAT_INDEX_6MARK]+","+lose[GC.GAME_STAT_INDEX_6MARK]+")"
					+ " 7m("	+ win[GC.GAME_STAT_INDEX_7MARK]+","+lose[GC.GAME_STAT_INDEX_7MARK]+")"
					+ " low("	+ win[GC.GAME_STAT_INDEX_LOW]+","+lose[GC.GAME_STAT_INDEX_LOW]+")"
					+ " spl("+ win[GC.GAME_STAT_INDEX_SPLASH]+","+lose[GC.GAME_STAT_INDEX_SPLASH]+")"
					+ " plg("+ win[GC.GAME_STAT_INDEX_PLUNGE]+","+lose[GC.GAME_STAT_INDEX_PLUNGE]+")"
					+ " svn("+ win[GC.GAME_STAT_INDEX_SEVENS]+","+lose[GC.GAME_STAT_INDEX_SEVENS]+")"
					+ " ");

		}
	}
	/**
	 * Logs the current row, the total row and every ring slot, in that order, under the tag "42
	 * Game".
	 */
	private void displaySqlTable(String s) {
		Log.i("42 Game",  s+" DISPLAY: ");

		Cursor cC = selectRecord(GC.STAT_CURRENT_GAME);
		Cursor cT = selectRecord(GC.STAT_TOTAL_GAME);
		displaySqlTableRow(cC);
		displaySqlTableRow(cT);
		for(int i=0;i<GameStatistics.MAX_GAMES;i++) {
			Cursor cG = selectRecord(i);
			displaySqlTableRow(cG);
			cG.close();
		}
	}

}
