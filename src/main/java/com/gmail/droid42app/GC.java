/*
 * Shared compile-time constants for the game: speed and size settings, suit and trump codes,
 * preference levels, bid types, and the record ids and array indexes that GameStatistics uses for
 * its counters. The statistics indexes fix the layout of each win or lose array;
 * GAME_STAT_INDEX_MAX is that array's length, and its highest used index is 46.
 */
package com.gmail.droid42app;

/*
 * GAME PARAMETERS AND CONSTANTS CLASS
 */
public final class GC {

// --- Game parameters ---


    // Logging
    public static final boolean DEBUG_ON = false;
    public static final boolean TEST_ON = false;
    // Speed parameters
    public static final int SPEED_FASTER = 250;
    public static final int SPEED_FAST = 500;
    public static final int SPEED_NORMAL = 800;
    public static final int SPEED_SLOW = 1300;
    // Arraay parameter
    public static final int TRICK_SIZE = 4;
    public static final int NUM_HANDS = 4;
    public static final int HAND_SIZE = 7;
    /**
     * The number of tricks is tied to the hand size, so changing HAND_SIZE also changes
     * NUM_TRICKS.
     */
    public static final int NUM_TRICKS = HAND_SIZE;
    public static final int NUM_DOMINOS = 28;
    // Values
    public static final int NEVER_BID_VALUE = 999;          // never bid equivalent
    public static final int DUMMY_LOW = 99;                 // dummy low value
    public static final int DUMMY_HIGH = -99;               // dummy high value
    // Game objective
    public static final int GAME_OBJECTIVE_MARKS = 0;
    public static final int GAME_OBJECTIVE_POINTS = 1;
    // Game type parameters
    public static final int SUIT_DOUBLE = 7;
    public static final int SUIT_MAX = 8;
    public static final int TRUMP_NULL = -1;
    public static final int TRUMP_NONE = 7;
    public static final int TRUMP_DOUBLE = 8;
    public static final int TRUMP_MAX = 9;
    // Game play parameters
    public static final int EMPTY_RESTORE_ID = 99;
    public static final int DUMMY_RESTORE_ID = 98;
    // Preferences game difficulties
    public static final int DIFFICULTY_EASIER = 0;
    public static final int DIFFICULTY_EASY = 1;
    public static final int DIFFICULTY_NORMAL = 2;
    // Preferences game playing style
    public static final int PLAY_CONSERVATIVE = 0;
    public static final int PLAY_NORMAL = 1;
    public static final int PLAY_AGGRESSIVE = 2;
    public static final int PLAY_NEVER_BIDS = 3;
    // Statistics parameters
    public static final int STAT_CURRENT_GAME = 10000;
    public static final int STAT_TOTAL_GAME = 10001;
    
// --- Game constants ---
    
    // Bid type
    public static final int BID_LOW = 1;
    /**
     * GameStatistics.peg counts a bid type at index 42 plus this value, so BID_LOW through
     * BID_SEVENS (1 to 4) must keep matching GAME_STAT_INDEX_LOW through GAME_STAT_INDEX_SEVENS
     * (43 to 46).
     */
    public static final int BID_SPLASH = 2;
    public static final int BID_PLUNGE = 3;
    public static final int BID_SEVENS = 4;
    // Double suit play type
    public static final int DOUBLE_OWN_SUIT = 0;
    public static final int DOUBLE_HIGH = 1;
    public static final int DOUBLE_LOW = 2;
    public static final int DOUBLE_MAX = 3;
    
// --- Statistical Game indexes ---
    public static final int GAME_STAT_INDEX_1MARK = 1;
    public static final int GAME_STAT_INDEX_2MARK = 2;
    public static final int GAME_STAT_INDEX_3MARK = 3;
    public static final int GAME_STAT_INDEX_4MARK = 4;
    public static final int GAME_STAT_INDEX_5MARK = 5;
    public static final int GAME_STAT_INDEX_6MARK = 6;
    public static final int GAME_STAT_INDEX_7MARK = 7;
    /**
     * Indexes 10 to 29 and 42 are not read or written by GameStatistics; indexes 30 to 41 are used
     * there as raw numbers rather than through named constants.
     */
    public static final int GAME_STAT_INDEX_HAND = 8;
    public static final int GAME_STAT_INDEX_GAME = 9;
    public static final int GAME_STAT_INDEX_LOW = 43;
    public static final int GAME_STAT_INDEX_SPLASH = 44;
    public static final int GAME_STAT_INDEX_PLUNGE = 45;
    public static final int GAME_STAT_INDEX_SEVENS = 46;
    public static final int GAME_STAT_INDEX_MAX = 47;
}
