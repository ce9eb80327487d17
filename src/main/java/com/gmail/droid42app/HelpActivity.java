package com.gmail.droid42app;

import android.app.Activity;
import android.os.Bundle;

// This activity shows how to play, in a scrolling text view

public class HelpActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
	}
}
