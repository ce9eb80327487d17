/*
 * Creates and versions the SQLite database named GameDB, which holds a single table, Game, made of
 * an id column plus 25 integer columns prefixed w and 25 prefixed l that mirror each other name
 * for name. SQLiteOpenHelper calls onCreate the first time the database file is opened and
 * onUpgrade when the stored version is lower than DATABASE_VERSION. The upgrade path drops the
 * table and rebuilds it empty, so stored rows do not survive a version change.
 */
package com.gmail.droid42app;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class GameStatisticsDB extends SQLiteOpenHelper{

	/**
	 * Raising this number makes SQLiteOpenHelper run onUpgrade on devices that already hold
	 * version 1, which empties the Game table.
	 */
	private static final int DATABASE_VERSION=1;
	private static final String DATABASE_NAME="GameDB";
	/**
	 * Every column except id is integer not null, so an insert must give a value for all 50 of
	 * them; the fragments are plain concatenation, so each one must keep its trailing comma or
	 * space.
	 */
	private static final String DATABASE_CREATE="create table Game (" +
			  "id primary key," +
    		  "wgame integer not null, " +
    		  "whand integer not null, " +
    		  "w30 integer not null," +
    		  "w31 integer not null, " +
    		  "w32 integer not null, " +
    		  "w33 integer not null," +
    		  "w34 integer not null, " +
    		  "w35 integer not null, " +
    		  "w36 integer not null," +
    		  "w37 integer not null, " +
    		  "w38 integer not null, " +
    		  "w39 integer not null," +
    		  "w40 integer not null, " +
    		  "w41 integer not null, " +
    		  "w1mark integer not null," +
    		  "w2mark integer not null, " +
    		  "w3mark integer not null, " +
    		  "w4mark integer not null," +
    		  "w5mark integer not null, " +
    		  "w6mark integer not null, " +
    		  "w7mark integer not null," +
    		  "wlow integer not null, " +
    		  "wsplash integer not null, " +
    		  "wplunge integer not null," +
    		  "wsevens integer not null," +
    		  
    		  "lgame integer not null, " +
    		  "lhand integer not null, " +
    		  "l30 integer not null," +
    		  "l31 integer not null, " +
    		  "l32 integer not null, " +
    		  "l33 integer not null," +
    		  "l34 integer not null, " +
    		  "l35 integer not null, " +
    		  "l36 integer not null," +
    		  "l37 integer not null, " +
    		  "l38 integer not null, " +
    		  "l39 integer not null," +
    		  "l40 integer not null, " +
    		  "l41 integer not null, " +
    		  "l1mark integer not null," +
    		  "l2mark integer not null, " +
    		  "l3mark integer not null, " +
    		  "l4mark integer not null," +
    		  "l5mark integer not null, " +
    		  "l6mark integer not null, " +
    		  "l7mark integer not null," +
    		  "llow integer not null, " +
    		  "lsplash integer not null, " +
    		  "lplunge integer not null," +
    		  "lsevens integer not null " +
    		  " " +
			  ");";
	
	/**
	 * The null argument selects the default cursor factory, and the database file is opened only
	 * on a later getReadableDatabase or getWritableDatabase call.
	 */
	GameStatisticsDB(Context context)
	{
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		// Runs only when the database file does not exist yet; the statement has no IF NOT EXISTS,
		// so calling it on a database that already has the table would fail.
		database.execSQL(DATABASE_CREATE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Dropping first is what lets the following onCreate succeed, since its create statement
		// would fail against an existing Game table.
		db.execSQL("DROP TABLE IF EXISTS Game");
		onCreate(db);
	}

}
