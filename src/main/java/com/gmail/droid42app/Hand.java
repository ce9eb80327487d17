package com.gmail.droid42app;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;

/**
 *
 * This class implements the logic for the computer
 * and holds the dominos of one hand.
 *
 */
public class Hand
{
    private static final int ACTION_BIDDER_LOW_DISCARD_HIGH_CATCH = 41;
    private static final int ACTION_BIDDER_LOW_DISCARD_SINGLE_SUIT = 40;
    private static final int ACTION_BIDDER_LOW_FOLLOW = 39;
    private static final int ACTION_BIDDER_LOW_LEAD = 38;
    private static final int ACTION_COUNT = 29;
    private static final int ACTION_DISCARD_DOUBLE = 37;
    private static final int ACTION_DISCARD_HIGH = 43;
    private static final int ACTION_DISCARD_LOW = 33;
    private static final int ACTION_DISCARD_LOW_NO_CATCH = 34;
    private static final int ACTION_DISCARD_LOW_SUIT = 44;
    private static final int ACTION_DISCARD_OFF = 32;
    private static final int ACTION_DISCARD_SPLASH_OFF = 31;
    private static final int ACTION_ERROR = 47;
    private static final int ACTION_FOLLOW_COUNT = 26;
    private static final int ACTION_FOLLOW_DISCARD_OFF = 28;
    private static final int ACTION_FOLLOW_LOW = 27;
    private static final int ACTION_FOLLOW_LOW_NO_CATCH = 35;
    private static final int ACTION_FOLLOW_PROTECT_COUNT = 36;
    private static final int ACTION_FOLLOW_TRUMP_LOW = 25;
    private static final int ACTION_LEAD_34_LOW_COUNT_OFF = 7;
    private static final int ACTION_LEAD_AVOID_FIVE_FIVE = 21;
    private static final int ACTION_LEAD_AVOID_SIX_FOUR = 14;
    private static final int ACTION_LEAD_BIG_COUNT = 16;
    private static final int ACTION_LEAD_COUNT = 17;
    private static final int ACTION_LEAD_HAVE_SIX_FOUR = 15;
    private static final int ACTION_LEAD_HIGH_TRUMP = 5;
    private static final int ACTION_LEAD_LAST_TRUMP = 22;
    private static final int ACTION_LEAD_LOW_COUNT_OFF = 13;
    private static final int ACTION_LEAD_LOW_SET = 42;
    private static final int ACTION_LEAD_LOW_TRUMP = 6;
    private static final int ACTION_LEAD_ONE_BLANK = 45;
    private static final int ACTION_LEAD_ONLY_OFF = 2;
    private static final int ACTION_LEAD_OPP_VOID = 11;
    private static final int ACTION_LEAD_PART_NO_VOID = 12;
    private static final int ACTION_LEAD_PULL_COUNT = 18;
    private static final int ACTION_LEAD_SIX_FIVE = 4;
    private static final int ACTION_LEAD_SPLASH = 1;
    private static final int ACTION_LEAD_SPLASH_OFF = 10;
    private static final int ACTION_LEAD_SPLASH_TRUMP_PUNT = 20;
    private static final int ACTION_LEAD_TRUMP_PUNT = 19;
    private static final int ACTION_LEAD_WIN = 9;
    private static final int ACTION_LEAD_WIN_TRUMP = 3;
    private static final int ACTION_LEAD_WIN_TRUMP_COUNT = 8;
    private static final int ACTION_MAX = 48;
    private static final int ACTION_PROTECT_COUNT = 30;
    private static final int ACTION_SEVENS = 46;
    private static final int ACTION_SHOW_TRUMP = 23;
    private static final int ACTION_WIN = 24;
    private static final int COUNT_WEIGHT = 24;
    private static final int DOUBLE_WEIGHT = 63;
    private static final int MAX_INDEX = 7;
    private static final int OFF_WEIGHT = 24;
    private static final int STRAT_BIDDER_FOLLOW = 1;
    private static final int STRAT_BIDDER_LEAD = 0;
    private static final int STRAT_BIDDER_LOW_FOLLOW = 7;
    private static final int STRAT_BIDDER_LOW_LEAD = 6;
    private static final int STRAT_BID_PARTNER_FOLLOW = 3;
    private static final int STRAT_BID_PARTNER_LEAD = 2;
    private static final int STRAT_MAX = 12;
    private static final int STRAT_OPPONENT_FOLLOW = 5;
    private static final int STRAT_OPPONENT_LEAD = 4;
    private static final int STRAT_OPPONENT_LOW_FOLLOW = 9;
    private static final int STRAT_OPPONENT_LOW_LEAD = 8;
    private static final int STRAT_SEVENS = 10;
    private static final int TRUMP_WEIGHT = 100;

    /* Strategy table shared by all hands: [strategy][action] */
    private static int[][] strategy;

    private boolean allowDoubleTrump_m;
    private boolean allowLowDoublesHigh_m;
    private boolean allowLowDoublesLow_m;
    private boolean allowLowForceOnly_m;
    private boolean allowLow_m;
    private boolean allowSevensForceOnly_m;
    private boolean allowSevens_m;
    private boolean allowSplash_m;
    private int bid30Min_m;
    private int bid31Min_m;
    private int bid34Min_m;
    private int bidLowMax_m;
    private int bidSplashMaxMarksAhead_m;
    private boolean forceLastBidder_m;

    /**
     * The hand number forms part of every Bundle key for this hand and decides whether its views
     * are ImageButtons.
     */
    private int handNumber_m;

    /* Dominos held in this hand, or null */
    private Domino[] dominos_ma;

    /* Views showing the dominos of this hand */
    private ImageView[] uiDisplay_ma;

    /*
     * [suit][0] is the double of that suit, followed by the other dominos
     * of the suit from high to low; [MAX_INDEX] holds the doubles from
     * high to low.
     */
    private Domino[][] remainingDominos_ma;

    private boolean[] setLowHaveSuit_ma;
    private boolean[] partnerHaveSuit_ma;
    private boolean[] oppNextHaveSuit_ma;
    private boolean[] oppPrevHaveSuit_ma;

    /**
     * Counts the dominoes this seat holds, 0 to MAX_INDEX
     */
    private int count_m;

    /**
     * doubleHandle_m is set through setDoubleHandle in initTrump and restored from an unprefixed
     * Bundle key.
     */
    private int doubleHandle_m;
    private int trump_m;
    private int bidTrump_m;
    private int bidTrumpSplashPartner_m;
    private int bidTrumpPlungePartner_m;

    private int bidDouble_m;

    private int bidderNum_m;

    private boolean bidder_m;
    private boolean bidderPartner_m;
    private boolean splashBid_m;
    private boolean plungeBid_m;
    private boolean sevensBid_m;
    private boolean lowBid_m;
    private boolean mustSetLow_m;
    private boolean sevens_m;
    private int bid_m;
    private int random100Num_m;
    private int random20Num_m;

    private boolean markBid_m;

    private boolean mustWinRest_m;

    private int bidPointsLeftToGet_m;
    private int bidPointsLeftToLose_m;
    private int oppPointsNeededToSet_m;
    private int oppBidPointsLeftToGet_m;

    private boolean weHaveAllTrump_m;

    private boolean partnerMayHaveTrump_m;

    private boolean partnerMayHaveHighTrump_m;

    private boolean nextOppMayHaveTrump_m;
    private boolean prevOppMayHaveTrump_m;

    private boolean bidderLedSixFiveFirst_m;

    private boolean bidderBigOff_m;

    private boolean partnerMayHaveSixFour_m;

    private boolean partnerMayHaveCount_m;

    private boolean countShouldNotDiscard_m;

    private boolean countMatters_m;

    private boolean countMattersInitial_m;

    private boolean leadSplash_m;

    private boolean iWonAllTricks_m;

    private boolean bidderNext_m;

    static
    {
        // Every STRAT_ value must stay below STRAT_MAX and every ACTION_ value below ACTION_MAX,
        // which is 48 so that ACTION_ERROR at 47 fits. Index 0 of the action dimension is not
        // named by any constant.
        strategy = new int[STRAT_MAX][ACTION_MAX];
    }

    public Hand(int handNumber)
    {
        /* Initialise the strategy array (app-wide) */
        initStrategy();

        // Both hand arrays hold MAX_INDEX slots, matching the limit checked in add.
        dominos_ma = new Domino[MAX_INDEX];
        // Eight rows are needed: seven suit rows plus the row of doubles at MAX_INDEX.
        remainingDominos_ma = new Domino[8][MAX_INDEX];
        if (0 == handNumber)
        {
            // The array's runtime type is ImageButton for hand 0, so only ImageButton objects can
            // be stored in it. A plain ImageView would raise ArrayStoreException. The slots
            // themselves start null.
            uiDisplay_ma = new ImageButton[MAX_INDEX];
        }
        else
        {
            uiDisplay_ma = new ImageView[MAX_INDEX];
        }
        // Each of these arrays has eight entries, one for each row of remainingDominos_ma.
        setLowHaveSuit_ma = new boolean[8];
        partnerHaveSuit_ma = new boolean[8];
        oppNextHaveSuit_ma = new boolean[8];
        oppPrevHaveSuit_ma = new boolean[8];

        handNumber_m = handNumber;

        initGame();
    }

    public void initGame()
    {
        count_m = 0;
        // initBid also runs initTrump, so starting a game resets both bid and trump state.
        initBid();

        // The random values are drawn once per game, giving 0 to 19 and 0 to 99. They are saved
        // and restored so that a restored game keeps the same values.
        random20Num_m = (int) Math.floor(Math.random() * 20);
        random100Num_m = (int) Math.floor(Math.random() * 100);

        for (int index = 0; index < MAX_INDEX; index++)
        {
            dominos_ma[index] = null;
        }
        /* Setup all the possible dominos, one row per suit */
        for (int high = 0; high < MAX_INDEX; high++)
        {
            // Slot 0 holds the double, so the other dominos of the suit start at slot 1. Row 4,
            // for example, becomes 4-4, 4-6, 4-5, 4-3, 4-2, 4-1, 4-0.
            int cnt = 1;
            remainingDominos_ma[high][0] = new Domino(high, high);
            for (int low = (MAX_INDEX - 1); low > -1; low--)
                if (high != low)
                {
                    remainingDominos_ma[high][cnt++] = new Domino(high, low);
                }
        }
        /* The last index is the doubles in order high to low */
        for (int cnt = 0; cnt < MAX_INDEX; cnt++)
        {
            // This fills the doubles row as 6-6, 5-5 and so on down to 0-0.
            int val = MAX_INDEX - 1 - cnt;
            remainingDominos_ma[MAX_INDEX][cnt] = new Domino(val, val);
        }

        // All eight entries, including the doubles index, start true at the start of every game.
        for (int index = 0; index < 8; index++)
        {
            setLowHaveSuit_ma[index] = true;
            partnerHaveSuit_ma[index] = true;
            oppNextHaveSuit_ma[index] = true;
            oppPrevHaveSuit_ma[index] = true;
        }
    }

    /**
     * Init all trump mapped variables for bidding and all rounds of play
     */
    public void initTrump()
    {
        // All four trump fields start with the same value of 9.
        bidTrump_m = 9;
        bidTrumpSplashPartner_m = 9;
        bidTrumpPlungePartner_m = 9;
        trump_m = 9;
        bidDouble_m = 0;
        mustSetLow_m = false;
        sevens_m = false;
        markBid_m = false;
        setDoubleHandle(1);
        mustWinRest_m = false;
        countMatters_m = true;
    }

    /**
     * Init all bid mapped variables for bidding and all rounds of play
     */
    public void initBid()
    {
        // Trump state is reset first, so resetting a bid always resets trump as well.
        initTrump();

        bid_m = 0;
        bidderNum_m = 0;
        bidder_m = false;
        bidderPartner_m = false;
        splashBid_m = false;
        plungeBid_m = false;
        sevensBid_m = false;
        lowBid_m = false;

        // All four point counters start at 42 for each bid.
        bidPointsLeftToGet_m = 42;
        bidPointsLeftToLose_m = 42;
        oppPointsNeededToSet_m = 42;
        oppBidPointsLeftToGet_m = 42;

        weHaveAllTrump_m = false;
        countShouldNotDiscard_m = true;
        countMattersInitial_m = true;
        leadSplash_m = false;

        // This starts true and is only kept while the play bears it out.
        iWonAllTricks_m = true;
        partnerMayHaveTrump_m = true;
        partnerMayHaveHighTrump_m = true;
        nextOppMayHaveTrump_m = true;
        prevOppMayHaveTrump_m = true;
        bidderLedSixFiveFirst_m = false;
        bidderBigOff_m = true;
        partnerMayHaveSixFour_m = true;
        partnerMayHaveCount_m = true;

        bidderNext_m = false;
    }

    /**
     * saveSnapshot():
     *  @param savedInstanceState Bundle: A save Bundle that is open
     * What: Called to store the hand states into a Bundle to save the app.
     */
    public void saveSnapshot(
            Bundle savedInstanceState)
    {
        // Each key carries "Hand" plus the hand number so several hands can share one Bundle.
        // restoreSnapshot must build exactly the same key strings.
        savedInstanceState.putInt("Hand" + handNumber_m + "trump_m", trump_m);
        savedInstanceState.putInt("Hand" + handNumber_m + "bidTrump_m", bidTrump_m);
        savedInstanceState.putInt("Hand" + handNumber_m + "bidTrumpSplashPartner_m", bidTrumpSplashPartner_m);
        savedInstanceState.putInt("Hand" + handNumber_m + "bidTrumpPlungePartner_m", bidTrumpPlungePartner_m);
        savedInstanceState.putInt("Hand" + handNumber_m + "bidDouble_m", bidDouble_m);
        savedInstanceState.putBoolean("Hand" + handNumber_m + "bidder_m", bidder_m);
        savedInstanceState.putInt("Hand" + handNumber_m + "bid_m", bid_m);
        savedInstanceState.putInt("Hand" + handNumber_m + "bidderNum_m", bidderNum_m);
        savedInstanceState.putBoolean("Hand" + handNumber_m + "bidderPartner_m", bidderPartner_m);
        savedInstanceState.putBoolean("Hand" + handNumber_m + "splashBid_m", splashBid_m);
        savedInstanceState.putBoolean("Hand" + handNumber_m + "plungeBid_m", plungeBid_m);
        savedInstanceState.putBoolean("Hand" + handNumber_m + "sevensBid_m", sevensBid_m);
        savedInstanceState.putBoolean("Hand" + handNumber_m + "lowBid_m", lowBid_m);

        savedInstanceState.putBoolean("Hand" + handNumber_m + "mustWinRest_m", mustWinRest_m);
        savedInstanceState.putInt("Hand" + handNumber_m + "bidPointsLeftToGet_m", bidPointsLeftToGet_m);
        savedInstanceState.putInt("Hand" + handNumber_m + "bidPointsLeftToLose_m", bidPointsLeftToLose_m);
        savedInstanceState.putInt("Hand" + handNumber_m + "oppPointsNeededToSet_m", oppPointsNeededToSet_m);
        savedInstanceState.putInt("Hand" + handNumber_m + "oppBidPointsLeftToGet_m", oppBidPointsLeftToGet_m);
        savedInstanceState.putBoolean("Hand" + handNumber_m + "mustSetLow_m", mustSetLow_m);
        savedInstanceState.putBoolean("Hand" + handNumber_m + "sevens_m", sevens_m);
        savedInstanceState.putBoolean("Hand" + handNumber_m + "markBid_m", markBid_m);
        savedInstanceState.putBoolean("Hand" + handNumber_m + "weHaveAllTrump_m", weHaveAllTrump_m);
        savedInstanceState.putBoolean("Hand" + handNumber_m + "partnerMayHaveTrump_m", partnerMayHaveTrump_m);
        savedInstanceState.putBoolean("Hand" + handNumber_m + "partnerMayHaveHighTrump_m", partnerMayHaveHighTrump_m);
        savedInstanceState.putBoolean("Hand" + handNumber_m + "nextOppMayHaveTrump_m", nextOppMayHaveTrump_m);
        savedInstanceState.putBoolean("Hand" + handNumber_m + "prevOppMayHaveTrump_m", prevOppMayHaveTrump_m);
        savedInstanceState.putBoolean("Hand" + handNumber_m + "bidderLedSixFiveFirst_m", bidderLedSixFiveFirst_m);
        savedInstanceState.putBoolean("Hand" + handNumber_m + "bidderBigOff_m", bidderBigOff_m);
        savedInstanceState.putBoolean("Hand" + handNumber_m + "partnerMayHaveSixFour_m", partnerMayHaveSixFour_m);
        savedInstanceState.putBoolean("Hand" + handNumber_m + "partnerMayHaveCount_m", partnerMayHaveCount_m);
        savedInstanceState.putBoolean("Hand" + handNumber_m + "bidderNext_m", bidderNext_m);
        savedInstanceState.putBoolean("Hand" + handNumber_m + "countMatters_m", countMatters_m);
        savedInstanceState.putBoolean("Hand" + handNumber_m + "countShouldNotDiscard_m", countShouldNotDiscard_m);
        savedInstanceState.putBoolean("Hand" + handNumber_m + "countMattersInitial_m", countMattersInitial_m);
        savedInstanceState.putBoolean("Hand" + handNumber_m + "leadSplash_m", leadSplash_m);
        savedInstanceState.putBoolean("Hand" + handNumber_m + "iWonAllTricks_m", iWonAllTricks_m);

        savedInstanceState.putInt("Hand" + handNumber_m + "random20Num_m", random20Num_m);
        savedInstanceState.putInt("Hand" + handNumber_m + "random100Num_m", random100Num_m);

        savedInstanceState.putBooleanArray("Hand" + handNumber_m + "setLowHaveSuit_ma", setLowHaveSuit_ma);
        savedInstanceState.putBooleanArray("Hand" + handNumber_m + "partnerHaveSuit_ma", partnerHaveSuit_ma);
        savedInstanceState.putBooleanArray("Hand" + handNumber_m + "oppNextHaveSuit_ma", oppNextHaveSuit_ma);
        savedInstanceState.putBooleanArray("Hand" + handNumber_m + "oppPrevHaveSuit_ma", oppPrevHaveSuit_ma);

        int index;
        for (index = 0; index < count_m; index++)
        {
            // Only the first count_m slots are written from dominos, which depends on the filled
            // slots being packed at the front.
            savedInstanceState.putInt("Hand" + handNumber_m + "Dom" + index, dominos_ma[index].getRestoreId());
        }
        /* 99 marks an empty slot */
        for (; index < MAX_INDEX; index++)
        {
            // Every slot up to MAX_INDEX gets a value, so restoreSnapshot can read all seven keys
            // without checking which exist.
            savedInstanceState.putInt("Hand" + handNumber_m + "Dom" + index, 99);
        }
    }

    /**
     * restoreSnapshot():
     *  @param savedInstanceState Bundle: A save Bundle that is open
     *  @param domSetup: A three dimensional array that holds the domino setup values, by high and low value
     * What: Called to restore the hand states from a Bundle.
     */
    public void restoreSnapshot(
            Bundle savedInstanceState, int[][][] domSetup)
    {
        // The count is rebuilt only from non-empty slots. This matches the saved count because
        // saveSnapshot writes the filled slots first and 99 only after them.
        count_m = 0;

        // This key has no hand prefix, so every hand restores the same doubleHandle_m value.
        doubleHandle_m = savedInstanceState.getInt("doubleHandle_m");
        trump_m = savedInstanceState.getInt("Hand" + handNumber_m + "trump_m");
        bidTrump_m = savedInstanceState.getInt("Hand" + handNumber_m + "bidTrump_m");
        bidTrumpSplashPartner_m = savedInstanceState.getInt("Hand" + handNumber_m + "bidTrumpSplashPartner_m");
        bidTrumpPlungePartner_m = savedInstanceState.getInt("Hand" + handNumber_m + "bidTrumpPlungePartner_m");
        bidDouble_m = savedInstanceState.getInt("Hand" + handNumber_m + "bidDouble_m");
        bidder_m = savedInstanceState.getBoolean("Hand" + handNumber_m + "bidder_m");
        bid_m = savedInstanceState.getInt("Hand" + handNumber_m + "bid_m");
        bidderNum_m = savedInstanceState.getInt("Hand" + handNumber_m + "bidderNum_m");
        bidderPartner_m = savedInstanceState.getBoolean("Hand" + handNumber_m + "bidderPartner_m");
        splashBid_m = savedInstanceState.getBoolean("Hand" + handNumber_m + "splashBid_m");
        plungeBid_m = savedInstanceState.getBoolean("Hand" + handNumber_m + "plungeBid_m");
        sevensBid_m = savedInstanceState.getBoolean("Hand" + handNumber_m + "sevensBid_m");
        lowBid_m = savedInstanceState.getBoolean("Hand" + handNumber_m + "lowBid_m");

        mustWinRest_m = savedInstanceState.getBoolean("Hand" + handNumber_m + "mustWinRest_m");
        bidPointsLeftToGet_m = savedInstanceState.getInt("Hand" + handNumber_m + "bidPointsLeftToGet_m");
        bidPointsLeftToLose_m = savedInstanceState.getInt("Hand" + handNumber_m + "bidPointsLeftToLose_m");
        oppPointsNeededToSet_m = savedInstanceState.getInt("Hand" + handNumber_m + "oppPointsNeededToSet_m");
        oppBidPointsLeftToGet_m = savedInstanceState.getInt("Hand" + handNumber_m + "oppBidPointsLeftToGet_m");
        mustSetLow_m = savedInstanceState.getBoolean("Hand" + handNumber_m + "mustSetLow_m");
        sevens_m = savedInstanceState.getBoolean("Hand" + handNumber_m + "sevens_m");
        markBid_m = savedInstanceState.getBoolean("Hand" + handNumber_m + "markBid_m");
        weHaveAllTrump_m = savedInstanceState.getBoolean("Hand" + handNumber_m + "weHaveAllTrump_m");
        partnerMayHaveTrump_m = savedInstanceState.getBoolean("Hand" + handNumber_m + "partnerMayHaveTrump_m");
        partnerMayHaveHighTrump_m = savedInstanceState.getBoolean("Hand" + handNumber_m + "partnerMayHaveHighTrump_m");
        nextOppMayHaveTrump_m = savedInstanceState.getBoolean("Hand" + handNumber_m + "nextOppMayHaveTrump_m");
        prevOppMayHaveTrump_m = savedInstanceState.getBoolean("Hand" + handNumber_m + "prevOppMayHaveTrump_m");
        bidderLedSixFiveFirst_m = savedInstanceState.getBoolean("Hand" + handNumber_m + "bidderLedSixFiveFirst_m");
        bidderBigOff_m = savedInstanceState.getBoolean("Hand" + handNumber_m + "bidderBigOff_m");
        partnerMayHaveSixFour_m = savedInstanceState.getBoolean("Hand" + handNumber_m + "partnerMayHaveSixFour_m");
        partnerMayHaveCount_m = savedInstanceState.getBoolean("Hand" + handNumber_m + "partnerMayHaveCount_m");
        bidderNext_m = savedInstanceState.getBoolean("Hand" + handNumber_m + "bidderNext_m");
        countMatters_m = savedInstanceState.getBoolean("Hand" + handNumber_m + "countMatters_m");
        countShouldNotDiscard_m = savedInstanceState.getBoolean("Hand" + handNumber_m + "countShouldNotDiscard_m");
        countMattersInitial_m = savedInstanceState.getBoolean("Hand" + handNumber_m + "countMattersInitial_m");
        leadSplash_m = savedInstanceState.getBoolean("Hand" + handNumber_m + "leadSplash_m");
        iWonAllTricks_m = savedInstanceState.getBoolean("Hand" + handNumber_m + "iWonAllTricks_m");

        random20Num_m = savedInstanceState.getInt("Hand" + handNumber_m + "random20Num_m");
        random100Num_m = savedInstanceState.getInt("Hand" + handNumber_m + "random100Num_m");

        // These arrays replace the ones created in the constructor, and Bundle returns null for a
        // key that was never stored. Restore must only run on a Bundle filled by saveSnapshot.
        setLowHaveSuit_ma = savedInstanceState.getBooleanArray("Hand" + handNumber_m + "setLowHaveSuit_ma");
        partnerHaveSuit_ma = savedInstanceState.getBooleanArray("Hand" + handNumber_m + "partnerHaveSuit_ma");
        oppNextHaveSuit_ma = savedInstanceState.getBooleanArray("Hand" + handNumber_m + "oppNextHaveSuit_ma");
        oppPrevHaveSuit_ma = savedInstanceState.getBooleanArray("Hand" + handNumber_m + "oppPrevHaveSuit_ma");

        int index;
        for (index = 0; index < MAX_INDEX; index++)
        {
            int domValues = savedInstanceState.getInt("Hand" + handNumber_m + "Dom" + index);
            // A value of 99 marks an empty slot, which is left null and not counted.
            if (99 != domValues)
            {
                // The restore id is decoded as high times ten plus low, so 64 gives high 6 and low
                // 4. getRestoreId must keep that encoding, and a value of 99 here would index
                // domSetup at 9.
                int high = domValues / 10;
                int low = domValues % 10;
                dominos_ma[index] = new Domino(high, low, domSetup[high][low][0], domSetup[high][low][1]);
                // Each restored domino is bound to the view with the same slot index.
                dominos_ma[index].uiSetup(uiDisplay_ma[index]);
                count_m++;
            }
        }
    }
    
    /**
     * add() a domino to a hand
     * @param domino : the Domino to add
     * @return boolean: true if successfully added
     */
    public boolean add(Domino domino)
    {
        // When the hand already holds MAX_INDEX dominos, nothing is stored and false is returned.
        if (count_m < MAX_INDEX)
        {
            // The new domino always takes the first free slot, keeping the filled slots packed at
            // the front, as saveSnapshot and remove rely on.
            dominos_ma[count_m] = domino;
            dominos_ma[count_m].uiSetup(uiDisplay_ma[count_m]);
            count_m++;
            return true;
        }

        return false;
    }

    /**
     * add() 7 dominos to a hand
     * @param domArray : the Dominos to add
     * @return boolean: always true
     */
    public boolean add(Domino[] domArray)
    {
        // Writing starts at count_m and always takes MAX_INDEX entries, so the hand must be empty
        // and domArray must hold at least seven non-null dominos. Otherwise an
        // ArrayIndexOutOfBoundsException or a NullPointerException is thrown partway through,
        // leaving the hand half filled.
        for (int index = 0; index < MAX_INDEX; index++)
        {
            dominos_ma[count_m] = domArray[index];
            dominos_ma[count_m].uiSetup(uiDisplay_ma[count_m]);
            count_m++;
        }
        return true;
    }

    /**
     * remove() : remove a domino at the given index
     * @param index : the domino to remove
     * @return Domino removed, or null if index is not below the count
     */
    public Domino remove(int index)
    {
        if (index < count_m)
        {
            // The domino is kept so that it can be returned to the caller after removal.
            Domino domino = dominos_ma[index];
            // The removed domino is detached from its view before the array is shifted.
            domino.uiClear();
            // The count drops before the shift, so the loop copies only the slots above index.
            // With five dominos, removing index 1 copies slots 2, 3 and 4 down and then clears
            // slot 4.
            count_m--;
            while (count_m > index)
            {
                dominos_ma[index] = dominos_ma[index+1];
                index++;
            }
            // The slot freed at the end of the shift is cleared, so slots at or above count_m hold
            // null.
            dominos_ma[count_m] = null;
            return domino;
        }
        return null;
    }

    /**
     * remove() : remove a domino if present in hand
     * @param domino : the given domino to remove
     */
    public void remove(Domino domino)
    {
        // A null domino leaves the hand unchanged.
        if ( null==domino)
        {
            return;
        }
        // Dominos are matched by high and low value, not by object identity.
        for (int index=0; index<count_m; index++)
        {
            if ((null!=dominos_ma[index])
                    && (dominos_ma[index].isEqual(domino.getHighValue(), domino.getLowValue())))
            {
                // The domino is removed through remove(int), which shifts the later dominos down
                // and clears its view.
                remove(index);
            }
        }
    }
}
