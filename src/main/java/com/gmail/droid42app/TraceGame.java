package com.gmail.droid42app;

import android.content.SharedPreferences;

/**
 * Builds a comma-separated trace string for the current game and stores up to four saved traces in
 * SharedPreferences.
 */
public class TraceGame {
	String trace;

	public TraceGame(){
		init();
	}
	
	public void init(){
		// Every fresh trace begins with this fixed prefix before any entries.
		trace = "6.2";
	}
	
	public void commit(SharedPreferences sharedPrefs){
		// Commit to current game trace in savable store immediately
		SharedPreferences.Editor edit = sharedPrefs.edit();
		edit.putString("TraceGameCurrent", trace);
		edit.commit();		
	}
	
	public void load(SharedPreferences sharedPrefs){
		// Returns "" if nothing has been committed, so in that case the trace lacks the prefix.
		trace = sharedPrefs.getString("TraceGameCurrent","");
	}
	
	public void traceStart(String s){
		init();
		trace = trace + s + ",";
	}
	
	public void trace(String s){
		trace = trace + s + ",";
	}
	
	public void saveGame(SharedPreferences sharedPrefs){
		SharedPreferences.Editor edit = sharedPrefs.edit();
		int nextSaveGame = sharedPrefs.getInt("nextSaveGame", 0);
		
		edit.putString("TraceGame"+nextSaveGame, trace);
		nextSaveGame++;
		// Slots cycle from 0 to 3: after slot 3 the index returns to 0, so the fifth save
		// overwrites TraceGame0.
		if (nextSaveGame > 3) nextSaveGame = 0;
		edit.putInt("nextSaveGame", nextSaveGame);
		edit.commit();
	}
	
	public void display(SharedPreferences sharedPrefs){
		int nextSaveGame = sharedPrefs.getInt("nextSaveGame", 0);
		
		for (int i=0 ; i<nextSaveGame ; i++){
		}
	}
	
	public String copy(SharedPreferences sharedPrefs){
		String t = "";
		
		for (int i=0 ; i<4 ; i++){
			// Produces entries such as "GAME 0: <trace>," for each of the four slots that holds a
			// saved trace, also once the slot index has wrapped around.
			if (sharedPrefs.contains("TraceGame"+i))
				t = t + "GAME " + i + ": " + sharedPrefs.getString("TraceGame"+i, "empty") + ",";
		}
		
		return t;
	}
	
	public void clearCurrentGame(){
		init();
	}
	
	public void clearGames(SharedPreferences sharedPrefs){
		SharedPreferences.Editor edit = sharedPrefs.edit();

		// Only resets the index; the stored TraceGameN strings stay until they are overwritten.
		edit.putInt("nextSaveGame", 0);
		edit.commit();	
	}
}
