/*
 * Keeps the dominos of one seat and makes that seat's computer decisions for bidding and play in a
 * trick-taking domino game. getComputerBid rates each candidate trump with the static rating
 * helpers, tries the splash, plunge, sevens and low bids, and settles the bid and the trump saved
 * for partner. playDomino first calls playedDomino to mark played dominos in remainingDominos_ma
 * and update what is known about other seats. It then walks one row of the shared strategy table,
 * calling selectors until one returns an index other than 7, and moves that domino to the trick.
 * initGame, initBid and initTrump reset state; saveSnapshot and restoreSnapshot carry it through a
 * Bundle.
 */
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
    /**
     * Action codes stored in the strategy table. playDomino maps each code to one selector and
     * uiStringAction maps it to a label. ACTION_DISCARD_LOW has no case in playDomino's switch and
     * reaches discardLow through the default branch. ACTION_MAX only sizes the array built by the
     * static initializer, which initStrategy replaces.
     */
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
    /**
     * Scale factors for the bid ratings. getCountRating scales its 0..24 factor by COUNT_WEIGHT /
     * 24. getDoubleRating scales a 0..7 score by DOUBLE_WEIGHT / 7, which is 9 points per double.
     * getOffRating scales a 0..3 score by OFF_WEIGHT / 3. getTrumpRating multiplies by
     * TRUMP_WEIGHT / 100, which leaves its sum unchanged.
     */
    private static final int COUNT_WEIGHT = 24;
    private static final int DOUBLE_WEIGHT = 63;
    /**
     * Seven dominos per hand, and also the value every selector returns when it picks nothing,
     * since real slot indexes run 0 to 6; remainingDominos_ma uses row 7 for the doubles.
     */
    private static final int MAX_INDEX = 7;
    private static final int OFF_WEIGHT = 24;
    /**
     * Row numbers of the strategy table. determinePriority picks a row from three things: whether
     * this seat leads (location 0) or follows; whether it is the bidder, the bidder's partner or
     * an opponent; and whether a low bid must be set or sevens is being played.
     */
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

    /**
     * Bid options copied in by setupBid. The allow flags switch splash, plunge, low, sevens and
     * doubles-as-trump bids on, and the two ForceOnly flags limit low and sevens bids to forced
     * bids by the last bidder.
     */
    private boolean allowDoubleTrump_m;
    private boolean allowLowDoublesHigh_m;
    private boolean allowLowDoublesLow_m;
    private boolean allowLowForceOnly_m;
    private boolean allowLow_m;
    private boolean allowSevensForceOnly_m;
    private boolean allowSevens_m;
    private boolean allowSplash_m;
    /**
     * Rating thresholds from setupBid. getComputerBid compares the best trump rating with
     * bid34Min_m, bid31Min_m and bid30Min_m in that order, and tries a low bid when the rating is
     * under bidLowMax_m. getSplashBid refuses when marks ahead exceed bidSplashMaxMarksAhead_m
     * plus the number of high doubles held.
     */
    private int bid30Min_m;
    private int bid31Min_m;
    private int bid34Min_m;
    private int bidLowMax_m;
    private int bidSplashMaxMarksAhead_m;
    /**
     * When set, a computer seat that bids last after everyone else passed or bid under 30 is made
     * to bid instead of passing.
     */
    private boolean forceLastBidder_m;

    /**
     * Seat 0 to 3; partner is (seat + 2) % 4. Seat 0 gets ImageButton views and getBid does not
     * compute a bid for it. Seat 2 gets 4 extra points on each bidding threshold in setupBid.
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

    /**
     * Per-suit knowledge, all true at the start of a game and reset only by initGame, not by
     * initBid. playedDomino clears an entry when a finished trick shows that a seat did not follow
     * a lead of that suit. The seat is the bidder for setLowHaveSuit_ma, and the partner, next
     * opponent or previous opponent for the other three arrays.
     */
    private boolean[] setLowHaveSuit_ma;
    private boolean[] partnerHaveSuit_ma;
    private boolean[] oppNextHaveSuit_ma;
    private boolean[] oppPrevHaveSuit_ma;

    /**
     * Counts the dominoes this seat holds, 0 to MAX_INDEX
     */
    private int count_m;

    /**
     * How doubles rank: GC.DOUBLE_HIGH, GC.DOUBLE_LOW or GC.DOUBLE_OWN_SUIT. setDoubleHandle also
     * copies it into Domino's shared setting, which the value comparisons there depend on.
     */
    private int doubleHandle_m;
    /**
     * trump_m is the trump used in play. bidTrump_m is this hand's own best trump from bidding,
     * and the two partner fields hold the trump saveTrumpForSplashPartner picks in case the
     * partner bids splash or plunge. initTrump sets all four to 9.
     */
    private int trump_m;
    private int bidTrump_m;
    private int bidTrumpSplashPartner_m;
    private int bidTrumpPlungePartner_m;

    /**
     * Double handling chosen by getLowBid when it bids low; other code reads it through
     * getBidDouble.
     */
    private int bidDouble_m;

    /**
     * Seat of the bidder, set by setBidderNum. playedDomino uses it for setLowHaveSuit_ma, and
     * followDiscardLowSuit asks the trick whether that seat has played yet.
     */
    private int bidderNum_m;

    /**
     * Role of this seat for the hand; determinePriority combines bidder_m, bidderPartner_m,
     * mustSetLow_m and sevens_m to choose the strategy row. The four *Bid_m flags are set as side
     * effects of the bid helpers and tell getComputerBid which marker to add to the bid.
     */
    private boolean bidder_m;
    private boolean bidderPartner_m;
    private boolean splashBid_m;
    private boolean plungeBid_m;
    private boolean sevensBid_m;
    private boolean lowBid_m;
    private boolean mustSetLow_m;
    private boolean sevens_m;
    /**
     * The bid. getComputerBid adds a marker (GC.BID_PLUNGE, BID_SPLASH, BID_SEVENS or BID_LOW) to
     * the points, so several methods test bid_m % 42 against those markers.
     */
    private int bid_m;
    /**
     * Drawn once per game in initGame and saved in the snapshot, so the random bid choices in the
     * low-bid helpers, shouldLeadTrump and haveOneOffWithDoubleBid stay the same after a restore.
     * random20Num_m is 0..19 and random100Num_m is 0..99.
     */
    private int random100Num_m;
    private int random20Num_m;

    /**
     * markBid_m enables discardDouble. mustWinRest_m is set by okToLosePoints when the bidding
     * team has no points left to lose, and it blocks leadSixFive and leadWinTrump's random swap.
     */
    private boolean markBid_m;

    private boolean mustWinRest_m;

    /**
     * Point budgets kept by okToLosePoints: the first two for the bidding team, the last two for
     * the opponents. initBid starts all four at 42 until play sets real values.
     */
    private int bidPointsLeftToGet_m;
    private int bidPointsLeftToLose_m;
    private int oppPointsNeededToSet_m;
    private int oppBidPointsLeftToGet_m;

    /**
     * Set once playedDomino concludes that no other seat holds trump; the same updates clear the
     * opponents' MayHaveTrump flags.
     */
    private boolean weHaveAllTrump_m;

    /**
     * These partner and opponent flags start true in initBid. playedDomino clears them as finished
     * tricks reveal voids, missing trump, or the absence of 6-4 or count in partner's hand.
     */
    private boolean partnerMayHaveTrump_m;

    private boolean partnerMayHaveHighTrump_m;

    private boolean nextOppMayHaveTrump_m;
    private boolean prevOppMayHaveTrump_m;

    /**
     * Starts false each bid. playedDomino sets it when trick 0 was led with a 6-5 that is not
     * trump, and leadBigCount then considers 6-4 instead of 5-5.
     */
    private boolean bidderLedSixFiveFirst_m;

    /**
     * Set by setBidderBigOff; leadBigCount does nothing while it is false.
     */
    private boolean bidderBigOff_m;

    private boolean partnerMayHaveSixFour_m;

    private boolean partnerMayHaveCount_m;

    /**
     * countMatters_m turns count-aware play on, and okToLosePoints can switch it off and back on.
     * countShouldNotDiscard_m and countMattersInitial_m keep the value given to
     * setCountMattersBid. followCount and discardLowNoCatch read the initial one, and
     * shouldDiscardCount reads countShouldNotDiscard_m.
     */
    private boolean countShouldNotDiscard_m;

    private boolean countMatters_m;

    private boolean countMattersInitial_m;

    /**
     * Set by setLeadSplash. leadSplash and leadSplashOff read it, and leadSplashOff clears it the
     * first time it leads.
     */
    private boolean leadSplash_m;

    /**
     * Starts true each bid. determinePriority clears it whenever this seat plays after the lead,
     * so it stays true only while this seat has led every trick so far.
     */
    private boolean iWonAllTricks_m;

    /**
     * Set by setBidderNext. count and followCount do not feed partner on a trump lead while it is
     * true.
     */
    private boolean bidderNext_m;

    static
    {
        // Placeholder array. Each Hand constructor calls initStrategy, which replaces it with a 12
        // x 20 table.
        strategy = new int[STRAT_MAX][ACTION_MAX];
    }

    /**
     * Builds the arrays from MAX_INDEX and GC.SUIT_MAX, refills the shared strategy table, and
     * finally calls initGame, which needs remainingDominos_ma and the four suit arrays to already
     * exist.
     */
    public Hand(int handNumber)
    {
        /* Initialise the strategy array (app-wide) */
        initStrategy();

        dominos_ma = new Domino[MAX_INDEX];
        remainingDominos_ma = new Domino[GC.SUIT_MAX][MAX_INDEX];
        if (0 == handNumber)
        {
            // Seat 0's array is typed ImageButton[]. uiSetup stores views into it, so storing a
            // view that is not an ImageButton for that seat throws ArrayStoreException.
            uiDisplay_ma = new ImageButton[MAX_INDEX];
        }
        else
        {
            uiDisplay_ma = new ImageView[MAX_INDEX];
        }
        setLowHaveSuit_ma = new boolean[GC.SUIT_MAX];
        partnerHaveSuit_ma = new boolean[GC.SUIT_MAX];
        oppNextHaveSuit_ma = new boolean[GC.SUIT_MAX];
        oppPrevHaveSuit_ma = new boolean[GC.SUIT_MAX];

        handNumber_m = handNumber;

        initGame();
    }

    public void initGame()
    {
        // Empties the hand, resets bid and trump state, draws the game's random numbers and
        // rebuilds the tracking table with nothing marked played.
        count_m = 0;
        initBid();

        // random20Num_m is 0..19 and random100Num_m is 0..99 for the whole game.
        random20Num_m = (int) Math.floor(Math.random() * 20);
        random100Num_m = (int) Math.floor(Math.random() * 100);

        for (int index = 0; index < MAX_INDEX; index++)
        {
            dominos_ma[index] = null;
        }
        /* Setup all the possible dominos, one row per suit */
        for (int high = 0; high < MAX_INDEX; high++)
        {
            // Row high gets its double in slot 0, then high-6 down to high-0 skipping the double,
            // so row 5 is 5-5, 5-6, 5-4, 5-3, 5-2, 5-1, 5-0. The fixed slots read later depend on
            // this order: [5][0] is 5-5, [5][6] is 5-0, [6][2] is 6-4, [4][5] is 4-1, [3][4] is
            // 3-2 and [1][6] is 1-0. Each non-double exists as two separate objects, one per row.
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
            // Row 7 holds the doubles from 6-6 in slot 0 down to 0-0 in slot 6. Writing row 7
            // requires GC.SUIT_MAX to be at least 8.
            int val = MAX_INDEX - 1 - cnt;
            remainingDominos_ma[MAX_INDEX][cnt] = new Domino(val, val);
        }

        // A new game assumes every other seat may hold every suit.
        for (int index = 0; index < GC.SUIT_MAX; index++)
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
        bidTrump_m = 9;
        bidTrumpSplashPartner_m = 9;
        bidTrumpPlungePartner_m = 9;
        trump_m = 9;
        bidDouble_m = 0;
        // initTrump runs inside initBid, so the count, win-rest and sevens flags are reset along
        // with the trump values.
        mustSetLow_m = false;
        sevens_m = false;
        markBid_m = false;
        // Doubles start ranked high, and setDoubleHandle pushes that into Domino as well.
        setDoubleHandle(GC.DOUBLE_HIGH);
        mustWinRest_m = false;
        countMatters_m = true;
    }

    /**
     * Init all bid mapped variables for bidding and all rounds of play
     */
    public void initBid()
    {
        // Trump state is reset first, so a new bid starts with no trump chosen.
        initTrump();

        bid_m = 0;
        bidderNum_m = 0;
        bidder_m = false;
        bidderPartner_m = false;
        splashBid_m = false;
        plungeBid_m = false;
        sevensBid_m = false;
        lowBid_m = false;

        // All four point budgets start at 42 until okToLosePoints sets real values during play.
        bidPointsLeftToGet_m = 42;
        bidPointsLeftToLose_m = 42;
        oppPointsNeededToSet_m = 42;
        oppBidPointsLeftToGet_m = 42;

        weHaveAllTrump_m = false;
        countShouldNotDiscard_m = true;
        countMattersInitial_m = true;
        leadSplash_m = false;

        // Optimistic defaults: every other seat may hold trump, the top trump, 6-4 and count until
        // finished tricks prove otherwise.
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
        // Every key is prefixed with Hand and the seat number, so the four hands share one Bundle
        // without clashing. restoreSnapshot reads the same keys back, except doubleHandle_m, which
        // it reads from a key with no prefix.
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
        // Occupied slots store each domino's restore id. restoreSnapshot splits an id into high =
        // id / 10 and low = id % 10, so 64 stands for 6-4.
        for (index = 0; index < count_m; index++)
        {
            savedInstanceState.putInt("Hand" + handNumber_m + "Dom" + index, dominos_ma[index].getRestoreId());
        }
        /* 99 marks an empty slot */
        for (; index < MAX_INDEX; index++)
        {
            savedInstanceState.putInt("Hand" + handNumber_m + "Dom" + index, GC.EMPTY_RESTORE_ID);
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
        // count_m is rebuilt by the slot loop below, one step per non-empty slot.
        count_m = 0;

        // Read from a key without the Hand prefix and assigned directly, so Domino.setDoubleHandle
        // is not called here.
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

        // These replace the arrays built in the constructor with the arrays stored in the Bundle.
        setLowHaveSuit_ma = savedInstanceState.getBooleanArray("Hand" + handNumber_m + "setLowHaveSuit_ma");
        partnerHaveSuit_ma = savedInstanceState.getBooleanArray("Hand" + handNumber_m + "partnerHaveSuit_ma");
        oppNextHaveSuit_ma = savedInstanceState.getBooleanArray("Hand" + handNumber_m + "oppNextHaveSuit_ma");
        oppPrevHaveSuit_ma = savedInstanceState.getBooleanArray("Hand" + handNumber_m + "oppPrevHaveSuit_ma");

        int index;
        for (index = 0; index < MAX_INDEX; index++)
        {
            int domValues = savedInstanceState.getInt("Hand" + handNumber_m + "Dom" + index);
            if (GC.EMPTY_RESTORE_ID != domValues)
            {
                // Decodes the restore id; for example, 52 gives high 5 and low 2.
                // domSetup[high][low] supplies the two extra construction values for that domino.
                int high = domValues / 10;
                int low = domValues % 10;
                dominos_ma[index] = new Domino(high, low, domSetup[high][low][0], domSetup[high][low][1]);
                // Binds the new domino to the view in the same slot, as add does.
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
        // A full hand rejects the domino and returns false without storing it.
        if (count_m < MAX_INDEX)
        {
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
        // Fills seven slots starting from the current count_m without a bound check. It expects an
        // empty hand and a source array with at least seven entries; otherwise the write past slot
        // 6 throws.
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
        // An index at or beyond count_m returns null. Later dominos shift down one slot: with
        // count 5, removing index 1 copies slots 2..4 into 1..3 and nulls slot 4.
        if (index < count_m)
        {
            Domino domino = dominos_ma[index];
            // The domino's view is cleared before it leaves the hand; the shifted dominos keep
            // their old view bindings until uiDisplay rebinds them.
            domino.uiClear();
            count_m--;
            while (count_m > index)
            {
                dominos_ma[index] = dominos_ma[index+1];
                index++;
            }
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
        // Matching is by pip values, so any Domino object with the same two values removes the
        // held one.
        if ( null==domino)
        {
            return;
        }
        for (int index=0; index<count_m; index++)
        {
            if ((null!=dominos_ma[index])
                    && (dominos_ma[index].isEqual(domino.getHighValue(), domino.getLowValue())))
            {
                remove(index);
            }
        }
    }

	/**
	 * Refreshes what this seat knows. It marks every domino in the trick as played in
	 * remainingDominos_ma, then, once the trick is finished, updates the trump, 6-4, count and
	 * void inferences about partner and opponents. playDomino calls it before its turn check, so
	 * it can run several times for the same trick.
	 */
	public void playedDomino(Trick trick) {
		int leadSuit = trick.getLeadSuit();
		int trickNumber = trick.getNumber();
		int pointValue = trick.getPointValue();
		Domino leadDomino = trick.getLeadDomino();
		Domino winnerDomino = trick.getWinnerDomino();
		int trickWinner = trick.getWinner();
		int trickStarter = trick.getStart();
		// Partner sits two seats on, the next opponent one and the previous opponent three, all
		// modulo GC.NUM_HANDS. For seat 1 that gives partner 3, next opponent 2 and previous
		// opponent 0.
		int partner = (handNumber_m + 2) % GC.NUM_HANDS;
		int oppNext = (handNumber_m + 1) % GC.NUM_HANDS;
		int oppPrev = (handNumber_m + 3) % GC.NUM_HANDS;
		// Counted before the tracking update, so this is only this hand's trump.
		int numOfTrump = this.numOfTrump();

		updateRemainingDominoArray(trick);
		int numOfTrumpLeft = this.numOfTrumpLeft();
		// If every unplayed trump is in this hand, no other seat can hold trump. This also fires
		// when no trump is left at all, since both counts are then 0.
		if (numOfTrump == numOfTrumpLeft) {
			weHaveAllTrump_m = true;
			nextOppMayHaveTrump_m = false;
			prevOppMayHaveTrump_m = false;
			partnerMayHaveTrump_m = false;
			partnerMayHaveHighTrump_m = false;
		}

		// No trump left anywhere also rules trump out for every other seat.
		if (0 == numOfTrumpLeft) {
			nextOppMayHaveTrump_m = false;
			prevOppMayHaveTrump_m = false;
			partnerMayHaveTrump_m = false;
			partnerMayHaveHighTrump_m = false;
		}

		// The remaining inferences need every seat's play, so they wait for a finished trick.
		if (true == trick.isFinished()) {
			// Any seat leading a non-trump 6-5 to trick 0 sets the flag that leadBigCount reads.
			if (0 == trickNumber && null != leadDomino && true == leadDomino.isEqual(6, 5) && false == leadDomino.isTrump(trump_m)) {
				bidderLedSixFiveFirst_m = true;
			}
			//We led this trick and won it
			if ((handNumber_m == trickStarter) && (handNumber_m == trickWinner) && null != leadDomino) {
				// After this seat led and won with 4-4 or 6-6, when that domino is not in the
				// doubles suit, partner is taken not to hold 6-4.
				if ((true == leadDomino.isEqual(4, 4) || true == leadDomino.isEqual(6, 6)) && GC.SUIT_DOUBLE != leadDomino.getSuit(trump_m)) {
					partnerMayHaveSixFour_m = false;
				}
				// After this seat led the highest trump and won: if partner played no trump,
				// partner is out of trump. Fewer than 10 points in the trick (with a number suit
				// as trump) rules out 6-4, and no count from partner rules out both 6-4 and
				// partner count.
				if ((true == isSuitTrump(leadSuit)) && (true == isDominoHigh(leadDomino, leadSuit))) {
					if (false == trick.didPartnerPlayTrump(handNumber_m)) { //My partner didn't have any trump	
						partnerMayHaveTrump_m = false;
						if ((10 > pointValue) && (GC.TRUMP_DOUBLE != trump_m)) {
							partnerMayHaveSixFour_m = false;
						}
						if (false == trick.didPartnerPlayCount(handNumber_m)) {
							partnerMayHaveSixFour_m = false;
							partnerMayHaveCount_m = false;
						}
					}
					// When exactly one trump is out besides ours and partner may still hold it,
					// the trick decides whether the opponents are out given that last trump. If
					// they are, our side holds all trump.
					if ((false == weHaveAllTrump_m) && (true == countMatters_m) && ((numOfTrump+1) == numOfTrumpLeft) && (true == partnerMayHaveTrump_m)) {
						Domino oppLastTrump = getOppLastRemainingTrump();
						if (true == trick.areOpponentsOutOfTrumpWithOneTrumpLeft(handNumber_m, oppLastTrump)) {
							weHaveAllTrump_m = true;
						}
					}
				}
			}

			// Trump-lead inferences follow. Opponents not playing trump, or our side's high lead
			// with the opponents out per the trick's ten-count check, means our side holds every
			// remaining trump.
			if (true == isSuitTrump(leadSuit)) {
				Domino highRemainingTrump = getHighRemainingTrump();
				//Opponents didn't play trump on a trump lead
				if (false == trick.didOpponentsPlayTrump(handNumber_m)) {
					weHaveAllTrump_m = true;
					nextOppMayHaveTrump_m = false;
					prevOppMayHaveTrump_m = false;
				}
				//We or our partner led the trick
				if ((handNumber_m == trickStarter) || ((handNumber_m + 2) % GC.NUM_HANDS == trickStarter)) {
					if (true == trick.areOpponentsOutOfTrumpWithTenCountCheck(handNumber_m)) {
						//Check if lead was highest remaining
						if (true == isDominoHigh(leadDomino, leadSuit)) {
							weHaveAllTrump_m = true;
							nextOppMayHaveTrump_m = false;
							prevOppMayHaveTrump_m = false;
						}
					}
				}
				// Each opponent who did not play trump on a trump lead is marked out of trump.
				if (false == trick.didNextOppPlayTrump(handNumber_m)) {
					nextOppMayHaveTrump_m = false;
				}
				if (false == trick.didPrevOppPlayTrump(handNumber_m)) {
					prevOppMayHaveTrump_m = false;
				}
				//Partner is out of trump, or (when our side did not bid) played the high trump
				if ((false == trick.didPartnerPlayTrump(handNumber_m)) || ((false == bidder_m) && (false == bidderPartner_m)
						&& (true == trick.didPartnerPlayHighTrump(handNumber_m, highRemainingTrump)))) {
					partnerMayHaveTrump_m = false;
					partnerMayHaveHighTrump_m = false;
				}
				//If an opponent won the trick and partner played last without the highest remaining trump
				//then partner does not have the highest trump
				if ((null != highRemainingTrump) && (trick.getPointValue() > 1) && ((oppNext == trickWinner) || (oppPrev == trickWinner))) {
					// Partner's seat is (start + 3) % 4, the fourth to play. For example, with
					// start 1 partner is seat 0.
					if ((partner == ((trickStarter + 3) % GC.NUM_HANDS)) && (highRemainingTrump.getValue(trump_m, leadSuit) > winnerDomino.getValue(trump_m, leadSuit))) {
						partnerMayHaveHighTrump_m = false;
					}
				}
			} else {
				// On a non-trump lead, the bidder not following clears that suit for leadLowSet.
				if (false == trick.didPlayerFollowSuit(bidderNum_m)) {
					setLowHaveSuit_ma[leadSuit] = false;
				}
			}

			//If partner didn't follow suit then he does not have that suit now
			if (false == trick.didPlayerFollowSuit(partner)) {
				partnerHaveSuit_ma[leadSuit] = false;
				// A partner void in sixes (with fours not trump) or in fours (with sixes not
				// trump) cannot be holding 6-4.
				if (((6 == leadSuit) && (false == this.isSuitTrump(4))) || ((4 == leadSuit) && (false == this.isSuitTrump(6)))){
					partnerMayHaveSixFour_m = false;
				}
			}

			//If next opp didn't follow suit then he does not have that suit now
			if (false == trick.didPlayerFollowSuit(oppNext)) {
				oppNextHaveSuit_ma[leadSuit] = false;
			}

			//If previous opp didn't follow suit then he does not have that suit now
			if (false == trick.didPlayerFollowSuit(oppPrev)) {
				oppPrevHaveSuit_ma[leadSuit] = false;
			}
		}
	}

	/**
	 * Marks every domino already in the trick as played in all its copies: the row of each pip
	 * and, for a double, row 7. Dummy placeholders are skipped. getLocation serves as the number
	 * of dominos in the trick.
	 */
	public void updateRemainingDominoArray(Trick trick) {
		int numPlayed = trick.getLocation();

		for (int numDom = 0; numDom < numPlayed; numDom++) {
			Domino dom = trick.getDomino(numDom);
			if (false == dom.getDummy()) {
				int lowValue = dom.getLowValue();
				int highValue = dom.getHighValue();
				// Each row has seven slots. A double is found once in its own row and once in row
				// 7; scanning both pip rows for a double marks the same object twice, which
				// changes nothing.
				for (int i = 0; i < 7; i++) {
					if (true == remainingDominos_ma[lowValue][i].isEqual(lowValue, highValue)) {
						remainingDominos_ma[lowValue][i].setPlayed(true);
					}
					if (true == remainingDominos_ma[highValue][i].isEqual(lowValue, highValue)) {
						remainingDominos_ma[highValue][i].setPlayed(true);
					}
					//Row 7 holds the doubles
					if (true == remainingDominos_ma[GC.SUIT_DOUBLE][i].isEqual(lowValue, highValue)) {
						remainingDominos_ma[GC.SUIT_DOUBLE][i].setPlayed(true);
					}
				}
			}
		}
	}

	//Returns whether all dominos in the given suit have been played
	public boolean isSuitAllPlayed(int suit) {
		// Suits at or above GC.SUIT_MAX and the trump suit give false. Otherwise the suit is
		// played out when every unplayed domino in its row is trump, so a suit whose only
		// leftovers belong to trump counts as finished.
		if (suit >= GC.SUIT_MAX) {
			return false;
		}
		if (true == this.isSuitTrump(suit)) {
			return false;
		}
		for (int i = 0; i < 7; i++) {
			if (false == remainingDominos_ma[suit][i].getPlayed()) {
				if (false == remainingDominos_ma[suit][i].isTrump(trump_m)) {
					return false;
				}
			}
		}
		return true;
	}

	//Check if the given domino is the highest domino in its suit remaining
	public boolean isDominoHigh(Domino domino, int suit) {
		// Compares against every unplayed domino in the suit row, including ones this hand holds.
		// An unplayed domino ranked above it fails the test only if that domino is not trump, or
		// if the suit itself is trump, because on a non-trump suit a trump in the row belongs to
		// the trump suit instead.
		if (suit >= GC.SUIT_MAX) {
			return false;
		}
		int aValue = domino.getValue(trump_m, suit);
		for (int i = 0; i < 7; i++) {
			if (false == remainingDominos_ma[suit][i].getPlayed()) {
				if (remainingDominos_ma[suit][i].getValue(trump_m, suit) > aValue) {
					if (true == this.isSuitTrump(suit)) {
						return false;
					}
					if (false == remainingDominos_ma[suit][i].isTrump(trump_m)) {
						return false;
					}
				}
			}
		}
		return true;
	}

	//Check if the given domino is the second highest domino in its suit remaining
	public boolean isDominoSecondHigh(Domino domino, int suit) {
		// Counts the unplayed dominos above it by the same rules as isDominoHigh, and is true only
		// when exactly one remains above.
		int aboveCount = 0;
		if (suit >= GC.SUIT_MAX) {
			return false;
		}
		int aValue = domino.getValue(trump_m, suit);
		for (int i = 0; i < 7; i++) {
			if (false == remainingDominos_ma[suit][i].getPlayed()) {
				if (remainingDominos_ma[suit][i].getValue(trump_m, suit) > aValue) {
					if (true == this.isSuitTrump(suit)) {
						aboveCount++;
					}
					else if (false == remainingDominos_ma[suit][i].isTrump(trump_m)) {
						aboveCount++;
					}
				}
			}
		}
		if (1 == aboveCount) {
			return true;
		}
		return false;
	}

	//Check if the given domino is equivalent to the highest domino in its suit remaining
	public boolean isDominoHighEquivalent(int lowValue, int highValue, int suit) {
		// Builds a temporary domino from the two values and checks it in the given suit.
		Domino domino = new Domino(lowValue, highValue);
		return isDominoHighEquivalent(domino, suit);
	}

	//Check if the given domino is equivalent to the highest domino in its suit remaining
	public boolean isDominoHighEquivalent(Domino domino, int suit) {
		// Like isDominoHigh, except that dominos held in this hand are ignored. For example,
		// holding 6-6 makes 6-5 high-equivalent in sixes when nothing else above it is out.
		if (suit >= GC.SUIT_MAX) {
			return false;
		}
		int aValue = domino.getValue(trump_m, suit);
		for (int i = 0; i < 7; i++) {
			if (false == remainingDominos_ma[suit][i].getPlayed()) {
				if ((false == haveDomino(remainingDominos_ma[suit][i])) && 
						(remainingDominos_ma[suit][i].getValue(trump_m, suit) > aValue)) {
					if (true == this.isSuitTrump(suit)) {
						return false;
					}
					if (false == remainingDominos_ma[suit][i].isTrump(trump_m)) {
						return false;
					}
				}
			}
		}
		return true;
	}

	//Check if the given dominos are equivalent: no unplayed domino held by others ranks between them in the given suit
	public boolean areBothDominosEquivalent(int suit, int dominoOne, int dominoTwo) {
		// The arguments are hand slots. Out-of-range slots give false and the same slot gives
		// true; with doubles low the answer is false. Otherwise the higher-valued domino is found
		// in the suit row, and every slot from there to the lower one must be played, held by us,
		// or a trump outside a non-trump suit. Example: holding 6-6 and 6-4 with 6-5 played, the
		// two are equivalent in suit 6.
		if ((dominoOne >= count_m) || (dominoTwo >= count_m)) {
			return false;
		}
		if (dominoOne == dominoTwo) {
			return true;
		}
		if (GC.DOUBLE_LOW == doubleHandle_m) {
			return false;
		}
		int lowDomLow = 0;
		int lowDomHigh = 0;
		int highDomLow = 0;
		int highDomHigh = 0;
		if (dominos_ma[dominoOne].getValue(trump_m, suit) > dominos_ma[dominoTwo].getValue(trump_m, suit)) {
			highDomHigh = dominos_ma[dominoOne].getHighValue();
			highDomLow = dominos_ma[dominoOne].getLowValue();
			lowDomHigh = dominos_ma[dominoTwo].getHighValue();
			lowDomLow = dominos_ma[dominoTwo].getLowValue();
		}
		else {
			highDomHigh = dominos_ma[dominoTwo].getHighValue();
			highDomLow = dominos_ma[dominoTwo].getLowValue();
			lowDomHigh = dominos_ma[dominoOne].getHighValue();
			lowDomLow = dominos_ma[dominoOne].getLowValue();
		}
		//Find the higher of the two dominos in the suit
		int i = 0;
		// If either domino is not in this suit's row, the scan runs past slot 6 and gives false.
		while (false == remainingDominos_ma[suit][i].isEqual(highDomHigh, highDomLow)) {
			i++;
			if (i >= 7) {
				return false;
			}
		}
		//Every domino between the two must be played, ours, or a trump outside the suit
		int j = i + 1;
		while (false == remainingDominos_ma[suit][j].isEqual(lowDomHigh, lowDomLow)) {
			if ((false == remainingDominos_ma[suit][j].getPlayed()) && (false == haveDomino(remainingDominos_ma[suit][j]))) {
				if (true == this.isSuitTrump(suit)) {
					return false;
				}
				if (false == remainingDominos_ma[suit][j].isTrump(trump_m)) {
					return false;
				}
			}
			j++;
			if (j >= 7) {
				return false;
			}
		}
		return true;
	}

	//Check if the given dominos are equallly highest and equivalent of the two dominos remaining in the given suit
	public boolean areBothDominosHigh(int suit, int dominoOne, int dominoTwo) {
		if ((dominoOne >= count_m) || (dominoTwo >= count_m)) {
			return false;
		}
		if ((false == isDominoHigh (dominos_ma [dominoOne], suit)) && (false == isDominoHigh (dominos_ma [dominoTwo], suit))) {
			return false;
		}
		return areBothDominosEquivalent(suit, dominoOne, dominoTwo);
	}

	//Returns a domino with the highest trump still in play (or null if no trump remaining)
	public Domino getHighRemainingTrump() {
		// Rows are ordered high to low, so the first unplayed slot of the trump row is the highest
		// trump left, which may be in this hand. Returns null with no trump, or when every trump
		// is played.
		Domino highTrump_a = null;
		int trumpSuit = getTrumpSuit(trump_m);
		if (trump_m == GC.TRUMP_NONE) {
			return highTrump_a;
		}
		for (int i = 0; i < 7; i++) {
			if (false == remainingDominos_ma[trumpSuit][i].getPlayed()) {
				highTrump_a = remainingDominos_ma[trumpSuit][i];
				break;
			}
		}
		return highTrump_a;
	}

	//Returns the total count in all remaining trump
	public int getTotalRemainingTrumpCount() {
		// Adds getCount of every unplayed trump, this hand's included; winWithoutTrumpingAll
		// compares it with the trick's points.
		int trumpCount_a = 0;
		int trumpSuit = getTrumpSuit(trump_m);
		if (trump_m == GC.TRUMP_NONE) {
			return trumpCount_a;
		}
		for (int i = 0; i < 7; i++) {
			if (false == remainingDominos_ma[trumpSuit][i].getPlayed()) {
				trumpCount_a += remainingDominos_ma[trumpSuit][i].getCount();
			}
		}
		return trumpCount_a;
	}

	/**
	 * Returns the highest unplayed trump that this hand does not hold. Callers use it when exactly
	 * one such trump is out, so it is then the only one.
	 */
	public Domino getOppLastRemainingTrump() {
		Domino oppLastTrump_a = null;
		if (trump_m == GC.TRUMP_NONE) {
			return oppLastTrump_a;
		}
		int trumpSuit = getTrumpSuit(trump_m);
		for (int i = 0; i < 7; i++) {
			if ((false == remainingDominos_ma[trumpSuit][i].getPlayed())
					&& (false == haveDomino(remainingDominos_ma[trumpSuit][i]))) {
				oppLastTrump_a = remainingDominos_ma[trumpSuit][i];
				break;
			}
		}
		return oppLastTrump_a;
	}

	//Returns true if we hold the highest trump still in play
	public boolean haveHighTrump() {
		Domino highTrump_a = getHighRemainingTrump();
		if (null != highTrump_a) {
			return haveDomino(highTrump_a);
		}
		return false;
	}

	//Checks if a domino can catch any unplayed domino held by others in the given suit
	public boolean dominoCanCatchSomethingInSuit(Domino domino, int suit) {
		// True when the domino is trump, or when it belongs to the suit and some unplayed domino
		// of that suit not in this hand ranks below it. Doubles cannot catch when doubles are low,
		// and when doubles form their own suit they are checked against suit 7. Example: a
		// non-trump 5-4 can catch in fives while 5-2 is still out elsewhere.
		int lowValue = domino.getLowValue();
		int highValue = domino.getHighValue();

		if (true == domino.isTrump(trump_m)) {
			return true;
		}

		if ((GC.DOUBLE_LOW == doubleHandle_m) && (true == domino.isDouble())) {
			return false;
		}
		//If doubles are not high treat doubles as suit 7 for caluculating high dominos
		if ((GC.DOUBLE_OWN_SUIT == doubleHandle_m) && (true == domino.isDouble())) {
			lowValue = GC.SUIT_DOUBLE;
			highValue = GC.SUIT_DOUBLE;
		}

		if ((suit != lowValue) && (suit != highValue)) {
			return false;
		}

		int aValue = domino.getValue(trump_m, suit);
		for (int i = 0; i < 7; i++) {
			if (false == remainingDominos_ma[suit][i].getPlayed()) {
				if (false == haveDomino(remainingDominos_ma[suit][i])) {
					// Only dominos that actually follow this suit under the current trump can be
					// caught, so a trump sitting in the row is skipped.
					if (suit == remainingDominos_ma[suit][i].getSuit(trump_m)) {
						if (aValue > remainingDominos_ma[suit][i].getValue(trump_m, suit)) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	//Checks if a domino can catch anything in the remaining suits or trump
	public boolean dominoCanCatchSomething(Domino domino) {
		// Runs the same catch test over the row of each pip, so a non-trump 6-2 can catch in
		// either sixes or twos. An own-suit double scans row 7 twice.
		int lowValue = domino.getLowValue();
		int highValue = domino.getHighValue();

		if (true == domino.isTrump(trump_m)) {
			return true;
		}

		if ((GC.DOUBLE_LOW == doubleHandle_m) && (true == domino.isDouble())) {
			return false;
		}
		//If doubles are not high treat doubles as suit 7 for caluculating high dominos
		if ((GC.DOUBLE_OWN_SUIT == doubleHandle_m) && (true == domino.isDouble())) {
			lowValue = GC.SUIT_DOUBLE;
			highValue = GC.SUIT_DOUBLE;
		}

		int aValue = domino.getValue(trump_m, lowValue);
		for (int i = 0; i < 7; i++) {
			if ((false == remainingDominos_ma[lowValue][i].getPlayed()) && 
					(false == haveDomino(remainingDominos_ma[lowValue][i])) && 
					(lowValue == remainingDominos_ma[lowValue][i].getSuit(trump_m))) {
				if (aValue > remainingDominos_ma[lowValue][i].getValue(trump_m, lowValue)) {
					return true;
				}
			}
		}

		int bValue = domino.getValue(trump_m, highValue);
		for (int i = 0; i < 7; i++) {
			if ((false == remainingDominos_ma[highValue][i].getPlayed()) && 
					(false == haveDomino(remainingDominos_ma[highValue][i])) && 
					(highValue == remainingDominos_ma[highValue][i].getSuit(trump_m))) {
				if (bValue > remainingDominos_ma[highValue][i].getValue(trump_m, highValue)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Counts unplayed trump including this hand's, so numOfTrumpLeft() - numOfTrump() is the trump
	 * held by other seats.
	 */
	public int numOfTrumpLeft() {
		int trumpLeft_a = 0;
		int trumpSuit = getTrumpSuit(trump_m);

		if (GC.TRUMP_NONE == trump_m) {
			return trumpLeft_a;
		}
		for (int i = 0; i < 7; i++) {
			if (false == remainingDominos_ma[trumpSuit][i].getPlayed()) {
				trumpLeft_a++;
			}
		}
		return trumpLeft_a;
	}

	//Returns the number of doubles left in play
	public int numOfDoublesLeft() {
		// Slot 0 of rows 0..6 is each suit's double, so this counts unplayed doubles from all
		// seats.
		int doubleCount = 0;
		for (int i = 0; i < 7; i++) { // doubles
			if (false == remainingDominos_ma [i] [0].getPlayed()) {
				doubleCount++;
			}
		}
		return doubleCount;
	}

	//Returns the number of dominos left in the given suit
	public int numOfSuitLeft(int suit) {
		// Counts unplayed non-trump dominos of the suit, this hand's included; leadLowCountOff
		// skips suits with two or fewer left.
		int suitLeft_a = 0;

		if (suit >= GC.SUIT_MAX) {
			return suitLeft_a;
		}
		for (int i = 0; i < 7; i++) {
			if (false == remainingDominos_ma[suit][i].getPlayed()) {
				if (false == remainingDominos_ma[suit][i].isTrump(trump_m)) {
					suitLeft_a++;
				}
			}
		}
		return suitLeft_a;
	}

	/**
	 * Fixed slots follow the row layout built in initGame: [5][0] is 5-5, [1][6] is 1-0 and [6][2]
	 * is 6-4.
	 */
	public boolean isFiveFivePlayed() {
		return remainingDominos_ma[5][0].getPlayed();
	}
	public boolean isOneZeroPlayed() {
		return remainingDominos_ma[1][6].getPlayed();
	}
	public boolean isSixFourPlayed() {
		return remainingDominos_ma[6][2].getPlayed();
	}
	/**
	 * The OrTrump versions treat a count domino as dealt with when one of its suits is trump. The
	 * NotPlayedAndNotTrump versions are true only for a count domino that is still out and plays
	 * as an off domino. 5-5 is affected by trump 5 or by doubles as trump.
	 */
	public boolean isFiveFivePlayedOrTrump() {
		return ((false == isSuitTrump(5)) && (false == isSuitTrump(GC.SUIT_DOUBLE))) ? isFiveFivePlayed() : true;
	}
	public boolean isFiveFiveNotPlayedAndNotTrump() {
		return ((false == isSuitTrump(5)) && (false == isSuitTrump(GC.SUIT_DOUBLE))) ? (false == remainingDominos_ma[5][0].getPlayed()) : false;
	}
	public boolean isSixFourPlayedOrTrump() {
		return ((false == isSuitTrump(6)) && (false == isSuitTrump(4))) ? isSixFourPlayed() : true;
	}
	public boolean isSixFourNotPlayedAndNotTrump() {
		return ((false == isSuitTrump(6)) && (false == isSuitTrump(4))) ? (false == remainingDominos_ma[6][2].getPlayed()) : false;
	}
	public boolean isFiveZeroNotPlayedAndNotTrump() {
		return ((false == isSuitTrump(5)) && (false == isSuitTrump(0))) ? (false == remainingDominos_ma[5][6].getPlayed()) : false;
	}
	public boolean isFourOneNotPlayedAndNotTrump() {
		return ((false == isSuitTrump(4)) && (false == isSuitTrump(1))) ? (false == remainingDominos_ma[4][5].getPlayed()) : false;
	}
	public boolean isThreeTwoNotPlayedAndNotTrump() {
		return ((false == isSuitTrump(3)) && (false == isSuitTrump(2))) ? (false == remainingDominos_ma[3][4].getPlayed()) : false;
	}

	/**
	 * Searches row lowValue, so the first argument picks the row; a pair not found there gives
	 * false.
	 */
	public boolean isDominoPlayed(int lowValue, int highValue) {
		for (int i = 0; i < 7; i++) {
			if (true == remainingDominos_ma[lowValue][i].isEqual(lowValue, highValue)) {
				return remainingDominos_ma[lowValue][i].getPlayed();
			}
		}
		return false;
	}

	/**
	 * Once count no longer matters, nothing is treated as count, which turns off the count
	 * branches of every selector that uses this.
	 */
	public boolean isDominoCount(Domino domino) {
		if (false == countMatters_m) {
			return false;
		}
		return domino.isCount();
	}

	/**
	 * Seat 0 keeps whatever bid_m already holds. The other seats compute, store and return a bid.
	 */
	public int getBid(int bid0, int bid1, int bid2, int bid3, int scoreValue, boolean limitToSingleMark, boolean doubleOnLock, int minBid) {
		//Only computer players bid here
		if (0 != handNumber_m) {
			bid_m = this.getComputerBid(bid0, bid1, bid2, bid3, scoreValue, limitToSingleMark, doubleOnLock, minBid);
		}
		return bid_m;
	}

	/**
	 * Rates a seven-domino hand for one trump: a base from the number of trump, plus a value for
	 * each trump's rank, optionally lowered when key dominos are missing, and floored at 0.
	 * Example with adjustValues true and trump 4: three trump of ranks 6, 4 and 2 give 18 + 20 + 9
	 * + 2 = 49, and lacking 6-4 drops that to 31. No-trump returns 20.
	 */
	public static int getTrumpRating(Domino[] player, int possibleTrump, boolean adjustValues) {
		int handRankingCount_aa [] = { 0, 0, 5, 18, 30, 43, 46, 50 };
		int trumpValue_a [] = { 0, 0, 2, 4, 9, 15, 20 };

		int playerTrumpCount_a = 0;
		int playerTrumpValue_a = 0;
		int trumpSuit = getTrumpSuit (possibleTrump);

		// The unadjusted form swaps the two top ranks, so rank 5 is worth more than rank 6;
		// saveTrumpForSplashPartner uses it. The array is local, so the change lasts only this
		// call.
		if (false == adjustValues) {
			trumpValue_a[6] = 15;
			trumpValue_a[5] = 20;
		}

		if (GC.TRUMP_NONE == possibleTrump) {
			return 20;
		}

		for (int dom = 0; dom < GC.HAND_SIZE; dom++) {
			if (true == player[dom].isTrump (possibleTrump)) {
				playerTrumpCount_a++;
				playerTrumpValue_a = playerTrumpValue_a + trumpValue_a [player[dom].getRank(trumpSuit)];
			}
		}

		int handRating = 0;
		// handRankingCount_aa has eight entries, for 0..7 trump; any longer count leaves the base
		// rating at 0.
		if (playerTrumpCount_a < handRankingCount_aa.length) {
			handRating = (handRankingCount_aa [playerTrumpCount_a] + playerTrumpValue_a) * TRUMP_WEIGHT / 100;
		}

		//Lower the rating when key dominos of the trump suit are missing
		if (true == adjustValues) {
			switch (possibleTrump) {
			case 5:
				// Penalties: fives lose 22 without 5-5 and 8 more without 5-0 as well; fours lose
				// 18 and sixes lose 16 without 6-4; doubles as trump lose 18 without 5-5.
				if (false == haveDomino(player, 5, 5)) {
					handRating = handRating - 22;
					if (false == haveDomino(player, 5, 0)) {
						handRating = handRating - 8;
					}
				}				
				break;
			case 4:
				if (false == haveDomino(player, 6, 4)) {
					handRating = handRating - 18;
				}
				break;
			case 6:
				if (false == haveDomino(player, 6, 4)) {
					handRating = handRating - 16;
				}
				break;
			case GC.TRUMP_DOUBLE:
				if (false == haveDomino(player, 5, 5)) {
					handRating = handRating - 18;
				}
			}
		}
		handRating = (handRating < 0) ? 0 : handRating;
		return handRating;
	}

	/**
	 * With doubles as trump the score comes from 6-5, 6-4 and 5-4. Otherwise it counts non-trump
	 * doubles and adds sure off winners when 6-6 and 6-5 are both held. The 0..7 score becomes
	 * score * 63 / 7. Example, trump 3 with 6-6, 6-5, 6-4 and 2-2: two doubles, +1 for 6-5 because
	 * trump is not 5, +1 for 6-4 because trump is not 4, giving 4 * 9 = 36.
	 */
	public static int getDoubleRating(Domino[] player, int possibleTrump) {
		int playerDoubleRating_a = 0;
		if (GC.TRUMP_DOUBLE == possibleTrump) {
			if (true == haveDomino(player, 6, 5)) {
				if (true == haveDomino(player, 6, 4)) {
					playerDoubleRating_a = 2;
				} else {
					playerDoubleRating_a = 1;
				}
				if (true == haveDomino(player, 5, 4)) {
					playerDoubleRating_a = playerDoubleRating_a + 1;
				}
			}
		} else {
			int doubleCount = 0;
			for (int i = 0; i < GC.HAND_SIZE; i++) {
				//If trump don't count it
				if (true == player[i].isDouble()) {
					if (false == player[i].isTrump(possibleTrump)) {
						doubleCount++;
					}
				}
			}
			// The 6-6 and 6-5 bonuses are skipped when sixes are trump; 6-5 adds nothing when
			// fives are trump, and 6-4 adds nothing when fours are trump.
			if ((6 == possibleTrump) || (false == haveDomino(player, 6, 6)) || (false == haveDomino (player, 6, 5))) {
				playerDoubleRating_a = doubleCount;
			} else {
				playerDoubleRating_a = (5 != possibleTrump) ? (doubleCount + 1) : doubleCount;
				if ((true == haveDomino(player, 6, 4)) && (4 != possibleTrump)) {
					playerDoubleRating_a = playerDoubleRating_a + 1;
				}
			}
		}
		playerDoubleRating_a = (playerDoubleRating_a > 7) ? 7 : playerDoubleRating_a;

		// Example: three non-trump doubles and no bonus give 3 * 63 / 7 = 27.
		int handRating = playerDoubleRating_a * DOUBLE_WEIGHT / 7;
		return handRating;
	}

	//Returns a weighted rating for the count dominos in hand, lowered further when the suits of a held
	//count domino are not backed by other non-count, non-trump dominos
	public static int getCountRating(Domino aHand_a[], int possibleTrump) {
		// Marks every pip that appears on a non-count, non-trump domino. A count domino whose pips
		// are not marked is less protected and costs more.
		boolean countRankExists_a[] = new boolean [7];
		int countFactor_a = 0;
		final int maxCountFactor = 24;

		for (int i = 0; i < GC.HAND_SIZE; i++) {
			if ((false == aHand_a[i].isCount()) && (false == aHand_a[i].isTrump(possibleTrump))) {
				countRankExists_a[aHand_a[i].getHighValue()] = true;
				countRankExists_a[aHand_a[i].getLowValue()] = true;
			}
		}

		// The switch has only a default branch. Holding an off-trump 6-4 starts the factor at 18,
		// less 3 for each of its two pips not backed; otherwise the factor starts at 24.
		switch (possibleTrump) {
		default:
			if ((true == haveDomino(aHand_a, 6, 4)) && (4 != possibleTrump) && (6 != possibleTrump)) {
				countFactor_a = 18;
				if (false == countRankExists_a[4]) {
					countFactor_a = countFactor_a - 3;
				}
				if (false == countRankExists_a[6]) {
					countFactor_a = countFactor_a - 3;
				}
			} else {
				countFactor_a = 24;
			}
			break;
		}
		// Each off-trump 5-0, 4-1 and 3-2 costs a fixed amount, plus more for each unbacked pip.
		// Example: 6-4 with no other four held and sixes backed, plus a backed 5-0, gives 18 - 3 -
		// 2 = 13.
		if ((true == haveDomino(aHand_a, 5, 0)) && (5 != possibleTrump) && (0 != possibleTrump)) {
			countFactor_a = countFactor_a - 2;
			if (false == countRankExists_a[5]) {
				countFactor_a = countFactor_a - 2;
			}
			if (false == countRankExists_a[0]) {
				countFactor_a = countFactor_a - 1;
			}
		}
		if ((true == haveDomino(aHand_a, 4, 1)) && (4 != possibleTrump) && (1 != possibleTrump)) {
			countFactor_a = countFactor_a - 2;
			if (false == countRankExists_a[4]) {
				countFactor_a = countFactor_a - 1;
			}
			if (false == countRankExists_a[1]) {
				countFactor_a = countFactor_a - 1;
			}
		}
		if ((true == haveDomino(aHand_a, 3, 2)) && (3 != possibleTrump) && (2 != possibleTrump)) {
			countFactor_a = countFactor_a - 1;
			if (false == countRankExists_a[3]) {
				countFactor_a = countFactor_a - 1;
			}
			if (false == countRankExists_a[2]) {
				countFactor_a = countFactor_a - 1;
			}
		}

		// COUNT_WEIGHT and maxCountFactor are both 24, so the factor is returned unchanged.
		int playerCountRating_a = countFactor_a * COUNT_WEIGHT / maxCountFactor;
		return playerCountRating_a;
	}

	public static int getOffRating(Domino[] dominoArray_ma, int possibleTrump_par)
	{		
		int offRating_l = 0;
		boolean[] offArray = { false, false, false, false, false, false, false };
		
		// No-trump gets a flat 8, and a trump with fewer than three in hand gets 0. Otherwise
		// offArray marks the 4, 5 and 6 suits where this hand holds a non-double off domino, and
		// the checks below clear the covered ones.
		if (GC.TRUMP_NONE == possibleTrump_par) {
			offRating_l = 8;
		} else {
			int numTrump = 0;
			for (int index = 0; index < GC.HAND_SIZE; index++) {
				if (dominoArray_ma[index].isTrump(possibleTrump_par)) {
					numTrump++;
				}
			}
			if (numTrump >= 3) {
				for (int index = 0; index < GC.HAND_SIZE; index++) {
					if (!dominoArray_ma[index].isDouble()
							&& !dominoArray_ma[index].isTrump(possibleTrump_par)) {
						if ((4 == dominoArray_ma[index].getHighValue())
								|| (4 == dominoArray_ma[index].getLowValue())) {
							offArray[4] = true;
						}
						if ((5 == dominoArray_ma[index].getHighValue())
								|| (5 == dominoArray_ma[index].getLowValue())) {
							offArray[5] = true;
						}
						if ((6 == dominoArray_ma[index].getHighValue())
								|| (6 == dominoArray_ma[index].getLowValue())) {
							offArray[6] = true;
						}
					}
				}
				// A suit counts as covered when the hand holds 6-4 (covering both 4 and 6), 6-6
				// (or 6-5 when doubles are trump), 4-4, or 5-5. Fives are covered outright when
				// doubles are trump.
				if (Hand.haveDomino(dominoArray_ma, 6, 4)) {
					offArray[4] = false;
					offArray[6] = false;
				}
				if ((Hand.haveDomino(dominoArray_ma, 6, 6) && (GC.TRUMP_DOUBLE != possibleTrump_par))
						|| (Hand.haveDomino(dominoArray_ma, 6, 5) && (GC.TRUMP_DOUBLE == possibleTrump_par))) {
					offArray[6] = false;
				}
				if (Hand.haveDomino(dominoArray_ma, 4, 4) && (GC.TRUMP_DOUBLE != possibleTrump_par)) {
					offArray[4] = false;
				}
				if ((Hand.haveDomino(dominoArray_ma, 5, 5)) || (GC.TRUMP_DOUBLE == possibleTrump_par)) {
					offArray[5] = false;
				}
				// With four or six as trump, both of those suits are cleared.
				if ((4 == possibleTrump_par) || (6 == possibleTrump_par)) {
					offArray[4] = false;
					offArray[6] = false;
				}
				// A 6-5 that is the only five held still covers fives when the hand also holds 6-4
				// or 6-6, or when fours are trump.
				if (offArray[5] && (5 != possibleTrump_par) && (6 != possibleTrump_par)) {
					if (Hand.haveDomino(dominoArray_ma, 6, 5)) {
						if ((4 == possibleTrump_par)
								|| Hand.haveDomino(dominoArray_ma, 6, 4)
								|| Hand.haveDomino(dominoArray_ma, 6, 6)) {
							int fivers = 0;
							for (int index = 0; index < GC.HAND_SIZE; index++) {
								if (dominoArray_ma[index].isSuit(possibleTrump_par, 5)) {
									fivers++;
								}
							}
							if (1 == fivers) {
								offArray[5] = false;
							}
						}
					}
				}
				// Scores 3 minus the uncovered suits; the doubles-trump branch scores sixes, fours
				// and 6-5 its own way. Example: trump 2 with three trump and off dominos 5-3 and
				// 6-1, without 6-4, 6-6 or 5-5, leaves fives and sixes open, so 3 - 2 = 1.
				if (GC.TRUMP_DOUBLE == possibleTrump_par) {
					if (offArray[6]) {
						offRating_l = 2;
					} else {
						offRating_l = 3;
					}
					if (offArray[4]) {
						offRating_l--;
					}
					if (!Hand.haveDomino(dominoArray_ma, 6, 5)) {
						offRating_l--;
					}
				} else {
					offRating_l = 3;
					for (int index = 4; index < 7; index++) {
						if (offArray[index]) {
							offRating_l--;
						}
					}
				}
				// Multiplying by 24 / 3 gives 8 per point, so a full 3 becomes 24.
				offRating_l = (offRating_l * OFF_WEIGHT) / 3;
			}
		}
		return offRating_l;
}
	
	/**
	 * Returns 84 and sets plungeBid_m or splashBid_m when the hand holds enough doubles, else 0.
	 * getComputerBid passes its score value as computer_marksahead_par.
	 */
	public int getSplashBid(int partnerBid_par, int highBid_par,
			int computer_marksahead_par) {
		int splashBid_l = 0;
		int numDoubles_l = 0;
		int numHigherDoubles_l = 0;
		int requireNumDoubles_l = 0;
		int requireNumDoublesPlungeBid_l = 0;
		if (!allowSplash_m) {
			splashBid_l = 0;
		} else {
			// Counts all doubles and, separately, the three high doubles 6-6, 5-5 and 4-4.
			for (int index = 0; index < count_m; index++) {
				if (dominos_ma[index].isDouble()) {
					numDoubles_l++;
					if (dominos_ma[index].isEqual(6, 6) ||
						dominos_ma[index].isEqual(5, 5) ||
						dominos_ma[index].isEqual(4, 4)) {
						numHigherDoubles_l++;
					}
				}
			}
			// Example with the normal threshold of -1: holding two high doubles allows marks ahead
			// of up to 1.
			if (computer_marksahead_par > bidSplashMaxMarksAhead_m + numHigherDoubles_l) {
				// Don't bid 84 when too far ahead without a big set of
				// high doubles.
				splashBid_l = 0;
			} else {
				// Requirements drop when more than two marks behind: a plunge needs 5 doubles (4
				// when behind), and a splash needs 4 (3 when behind). A partner bid of -1 meaning
				// no bid yet passes only the second partner test.
				requireNumDoublesPlungeBid_l = 5;
				if (computer_marksahead_par < -2) {
					requireNumDoublesPlungeBid_l = 4;
					requireNumDoubles_l = 3;
				} else {
					requireNumDoubles_l = 4;
				}
				// Bids only while the partner's bid is below 42, and from 31 up unless more
				// than five marks behind.
				if (((partnerBid_par >= 31) && (partnerBid_par < 42))
						|| ((partnerBid_par < 42) && (computer_marksahead_par < -5))) {
					// The plunge test comes first, so a hand meeting both needs sets only
					// plungeBid_m. High bid limits are 21 * 8 = 168 for a plunge and 21 * 6 = 126 for
					// a splash.
					if (numDoubles_l >= requireNumDoublesPlungeBid_l) {
						if (highBid_par < 21 * 8) {
							splashBid_l = 84;
							plungeBid_m = true;
						} else {
							splashBid_l = 0;
						}
					} else if (numDoubles_l >= requireNumDoubles_l) {
						// Example: four doubles, partner bid 31, high bid 40: 40 < 126, so the
						// result is 84 with splashBid_m set.
						if (highBid_par < 21 * 6) {
							splashBid_l = 84;
							splashBid_m = true;
						} else {
							splashBid_l = 0;
						}
					}
				}
			}
		}
		return (splashBid_l);
	}
	
	public int getLowBidDoublesOwnSuit(boolean forcedBid_par,
			int lowestLimit_par, int partnerBid_par,
			boolean partnerHasHighBid_par) {
		// Tests the hand for a low bid when doubles form their own suit. It picks the opening
		// lead, then measures the rest by stoppers and by the lowest domino in each suit. Returns
		// 84, 42 or 0; partnerBid_par and partnerHasHighBid_par do not affect the result.
		int lowBid_l = 0;
		
		// Initialize array to hold lowest numbered dominos in each suit
		int[] lowestInEachSuit_la = { GC.DUMMY_LOW, //0
				GC.DUMMY_LOW,  //1
				GC.DUMMY_LOW,  //2
				GC.DUMMY_LOW,  //3
				GC.DUMMY_LOW,  //4
				GC.DUMMY_LOW,  //5
				GC.DUMMY_LOW,  //6
				GC.DUMMY_LOW //7
		};
		
		// No usable opening lead (7) means no low bid; the chosen lead's slot is left out of the
		// counts below.
		int initialBidderLowLeadDoublesOwnSuit_l = getInitialBidderLowLeadDoublesOwnSuit();
		
		if (7 == initialBidderLowLeadDoublesOwnSuit_l) {
			lowBid_l = 0;
		} else {
			// Populate array with lowest number in corresponding index suit.
			// Also, count the stoppers.
			int numStoppers_l = 0;
			// lowestInEachSuit_la[s] keeps the lowest other pip seen on a domino of suit s, and
			// doubles file their pip under suit 7. The minimum searches start from GC.DUMMY_LOW. A
			// stopper is a domino with both pips above 1, such as 3-2.
			for (int index = 0; index < count_m; index++) {
				if (index != initialBidderLowLeadDoublesOwnSuit_l) {
					int high_l = dominos_ma[index].getHighValue();
					int low_l = dominos_ma[index].getLowValue();
					if (dominos_ma[index].isDouble()) {
						if (high_l < lowestInEachSuit_la[GC.SUIT_DOUBLE]) {
							lowestInEachSuit_la[GC.SUIT_DOUBLE] = high_l;
						}
					} else {
						// Domino is not a double.
						if (high_l < lowestInEachSuit_la[low_l]) {
							lowestInEachSuit_la[low_l] = high_l;
						}
						if (low_l < lowestInEachSuit_la[high_l]) {
							lowestInEachSuit_la[high_l] = low_l;
						}
					}
					if (low_l > 1 && high_l > 1) {
						numStoppers_l++;
					}
				}
			}
			
			boolean candoubleblank_l = false;
			
			// Forced bids tolerate up to three stoppers. Unforced bids tolerate up to two, with a
			// random pass chance that grows with each risk factor.
			if (forcedBid_par) {
				if (numStoppers_l > 3) {
					return (0);
				}
			} else {
				// Check that there are 2 or less stoppers and apply random
				// decision
				int chooseLower_l = 0;
				if (numStoppers_l > 2) {
					return (0);
				} else if (numStoppers_l > 1) {
					chooseLower_l = 1;
				}
				// Check for doubles-blank
				if (numStoppers_l <= 1 && (haveDomino(1, 0))) {
					// Holding 1-0 with at most one stopper allows 84, but only for unforced bids.
					candoubleblank_l = true;
				}
				// Check the lowest domino in the ones suit
				if ((GC.DUMMY_LOW != lowestInEachSuit_la[1])
						&& (lowestInEachSuit_la[1] > 0)) {
					chooseLower_l++;
				}
				
				int whichChance_l = 4;
				if (allowLowDoublesLow_m) {
					whichChance_l = 6;
				}
				if (allowLowDoublesHigh_m) {
					whichChance_l = whichChance_l + 3;
				}
				// Example: two stoppers plus a ones suit whose lowest is above 0 make
				// chooseLower_l 2. With neither doubles option on, the chance is 4, giving 8, so
				// random20Num_m values 0..7 pass: 8 times in 20.
				if (random20Num_m < (chooseLower_l * whichChance_l)) {
					return (0);
				}
			}
			
			boolean strengthOk_l = true; // assume true for now
			// Each suit's lowest must not exceed lowestLimit_par; the ones suit alone gets
			// one extra.
			for (int beginIndex = 2; beginIndex < GC.SUIT_MAX; beginIndex++) {
				if ((GC.DUMMY_LOW != lowestInEachSuit_la[beginIndex])
						&& (lowestInEachSuit_la[beginIndex] > lowestLimit_par)) {
					strengthOk_l = false;
					break;
				}
			}
			if ((GC.DUMMY_LOW != lowestInEachSuit_la[1])
					&& (lowestInEachSuit_la[1] > (lowestLimit_par + 1))) {
				strengthOk_l = false;
			}
			// Strength passes when suits 2..7 stay within the limit and ones stay within limit +
			// 1; suit 0 is not checked.
			if (strengthOk_l) {
				if (candoubleblank_l) {
					lowBid_l = 84;
				} else {
					lowBid_l = 42;
				}
			} else {
				lowBid_l = 0;
			}
		}
		
		return (lowBid_l);
	}
	
	public int getLowBidDoublesHigh(boolean forcedBid_par,
			int lowestLimit_par, int partnerBid_par,
			boolean partnerHasHighBid_par) {
		// Same scheme as the own-suit version, with doubles ranking high. A double puts 7 into its
		// own suit's slot when that slot holds a larger value, and 1-1 also counts as a stopper.
		// Returns 0 when doubles-high low bids are off.
		int lowBid_l = 0;
		
		// Initialize array to hold lowest numbered dominos in each suit
		int[] lowestInEachSuit_la = { GC.DUMMY_LOW, GC.DUMMY_LOW,
				GC.DUMMY_LOW, GC.DUMMY_LOW, GC.DUMMY_LOW,
				GC.DUMMY_LOW, GC.DUMMY_LOW, GC.DUMMY_LOW };
		
		if (!allowLowDoublesHigh_m) {
			lowBid_l = 0;
		} else {
			int initialBidderLowLeadDoublesHigh_l = getInitialBidderLowLeadDoublesHigh();
			if (7 == initialBidderLowLeadDoublesHigh_l) {
				lowBid_l = 0;
			} else {
				// Populate array with lowest number in corresponding index suit.
				// Also, count the stoppers.
				int numStoppers_l = 0;
				for (int index = 0; index < count_m; index++) {
					if (index != initialBidderLowLeadDoublesHigh_l) {
						int high_l = dominos_ma[index].getHighValue();
						int low_l = dominos_ma[index].getLowValue();
						if (dominos_ma[index].isDouble()) {
							if (7 < lowestInEachSuit_la[low_l]) {
								lowestInEachSuit_la[low_l] = 7;
							}
						} else {
							// Domino is not a double.
							if (high_l < lowestInEachSuit_la[low_l]) {
								lowestInEachSuit_la[low_l] = high_l;
							}
							if (low_l < lowestInEachSuit_la[high_l]) {
								lowestInEachSuit_la[high_l] = low_l;
							}
						}
						if (low_l > 1 && high_l > 1) {
							numStoppers_l++;
						} else if (1 == low_l && 1 == high_l) {
							numStoppers_l++;
						}
					}
				}
				
				boolean candoubleblank_l = false;
				
				if (forcedBid_par) {
					if (numStoppers_l > 3) {
						return (0);
					}
				} else {
					// Check that there are 2 or less stoppers and apply random
					// decision
					int chooseLower_l = 0;
					if (numStoppers_l > 2) {
						return (0);
					} else if (numStoppers_l > 1) {
						chooseLower_l = 1;
					}
					// Check for doubles-blank
					if (numStoppers_l <= 1 && (haveDomino(1, 0))) {
						candoubleblank_l = true;
					}
					// Check the lowest domino in the ones suit
					if ((GC.DUMMY_LOW != lowestInEachSuit_la[1])
							&& (lowestInEachSuit_la[1] > 0)) {
						chooseLower_l++;
					}
					
					// The pass chance per risk factor is 7, or 9 when doubles-low bids are also
					// allowed; two factors at 9 pass whenever random20Num_m is below 18.
					int whichChance_l = 7;
					if (allowLowDoublesLow_m) {
						whichChance_l = 9;
					}
					if (random20Num_m < (chooseLower_l * whichChance_l)) {
						return (0);
					}
				}
				
				boolean strengthOk_l = true; // assume true for now
				for (int beginIndex = 2; beginIndex < GC.SUIT_MAX; beginIndex++) {
					if ((GC.DUMMY_LOW != lowestInEachSuit_la[beginIndex])
							&& (lowestInEachSuit_la[beginIndex] > lowestLimit_par)) {
						strengthOk_l = false;
						break;
					}
				}
				if ((GC.DUMMY_LOW != lowestInEachSuit_la[1])
						&& (lowestInEachSuit_la[1] > (lowestLimit_par + 1))) {
					strengthOk_l = false;
				}
				if (strengthOk_l) {
					if (candoubleblank_l) {
						lowBid_l = 84;
					} else {
						lowBid_l = 42;
					}
				} else {
					lowBid_l = 0;
				}
			}
		}
		
		return (lowBid_l);
	}
	
	public int getLowBidDoublesLow(boolean forcedBid_par,
			int lowestLimit_par, int partnerBid_par,
			boolean partnerHasHighBid_par) {
		// Version for doubles ranking low. It needs at least one double; a double sets its own
		// suit's lowest to 0; stoppers are non-doubles with both pips above 0; and holding 0-0
		// with at most one stopper allows 84.
		int lowBid_l = 0;
		
		// Initialize array to hold lowest numbered dominos in each suit
		int[] lowestInEachSuit_la = { GC.DUMMY_LOW, GC.DUMMY_LOW,
				GC.DUMMY_LOW, GC.DUMMY_LOW, GC.DUMMY_LOW,
				GC.DUMMY_LOW, GC.DUMMY_LOW, GC.DUMMY_LOW };
		
		if (!allowLowDoublesLow_m) {
			lowBid_l = 0;
		} else {
			int initialBidderLowLeadDoublesLow_l = getInitialBidderLowLeadDoublesLow();
			if (7 == initialBidderLowLeadDoublesLow_l) {
				lowBid_l = 0;
			} else {
				int numInitialBidderDoublesLow_l = getNumOfDoubles();
				
				if (0 == numInitialBidderDoublesLow_l) {
					lowBid_l = 0;
				} else {
					
					// Populate array with lowest number in corresponding index suit.
					// Also, count the stoppers.
					int numStoppers_l = 0;
					for (int index = 0; index < count_m; index++) {
						if (index != initialBidderLowLeadDoublesLow_l) {
							int high_l = dominos_ma[index].getHighValue();
							int low_l = dominos_ma[index].getLowValue();
							if (dominos_ma[index].isDouble()) {
								lowestInEachSuit_la[low_l] = 0;
							} else {
								// Domino is not a double.
								if (high_l < lowestInEachSuit_la[low_l]) {
									lowestInEachSuit_la[low_l] = high_l;
								}
								if (low_l < lowestInEachSuit_la[high_l]) {
									lowestInEachSuit_la[high_l] = low_l;
								}
							}
							if (low_l > 0 && high_l > 0 && low_l != high_l) {
								numStoppers_l++;
							}
						}
					}
					
					boolean candoubleblank_l = false;
					
					if (forcedBid_par) {
						if (numStoppers_l > 3) {
							return (lowBid_l);
						}
					} else {
						// Check that there are 2 or less stoppers and apply random
						// decision
						int chooseLower_l = 0;
						if (numStoppers_l > 2) {
							return (lowBid_l);
						} else if (numStoppers_l > 1) {
							chooseLower_l = 1;
						}
						// Check for doubles-blank
						if (numStoppers_l <= 1 && (haveDomino(0, 0))) {
							candoubleblank_l = true;
						}
						// Check the lowest domino in the blanks suit
						if ((GC.DUMMY_LOW != lowestInEachSuit_la[0])
								&& (lowestInEachSuit_la[0] > 0)) {
							chooseLower_l++;
						}
						
						// The pass chance per risk factor is 6, or 8 when doubles-high bids are
						// also allowed.
						int whichChance_l = 6;
						if (allowLowDoublesHigh_m) {
							whichChance_l = 8;
						}
						if (random20Num_m < (chooseLower_l * whichChance_l)) {
							return (lowBid_l);
						}
					}
					
					boolean strengthOk_l = true; // assume true for now
					// Limits are one lower than in the other variants. Suits 1 to 7 must not
					// exceed lowestLimit_par - 1, and blanks must not exceed
					// lowestLimit_par.
					for (int beginIndex = 1; beginIndex < GC.SUIT_MAX; beginIndex++) {
						if ((GC.DUMMY_LOW != lowestInEachSuit_la[beginIndex])
								&& ((lowestInEachSuit_la[beginIndex])
										> (lowestLimit_par - 1))) {
							strengthOk_l = false;
							break;
						}
					}
					if ((GC.DUMMY_LOW != lowestInEachSuit_la[0])
							&& (lowestInEachSuit_la[0] > (lowestLimit_par))) {
						strengthOk_l = false;
					}
					if (strengthOk_l) {
						if (candoubleblank_l) {
							lowBid_l = 84;
						} else {
							lowBid_l = 42;
						}
					} else {
						lowBid_l = 0;
					}
				}
			}
		}
		
		return (lowBid_l);
	}
	
	public int getLowBid(boolean forcedBid_par, int lowestLimit_par,
			int partnerBid_par, boolean partnerHasHighBid_par, int computer_marksahead_par) {
		// Chooses among the three low-bid variants and, when it bids, records the double handling
		// in bidDouble_m and sets lowBid_m.
		int lowBid_l = 0;
		
		int bidwithlowdouble_l = 0;
		
		// No low bid when low is off, when low is force-only and this bid isn't forced, or when
		// the partner holds the high bid at 34 or more.
		if (!allowLow_m) {
			lowBid_l = 0;
		} else if (!forcedBid_par && allowLowForceOnly_m) {
			lowBid_l = 0;
		} else if (partnerBid_par < 34 || !partnerHasHighBid_par) {
			// Each helper returns 84, 42 or 0 and leaves the fields unchanged.
			int doubleLowDoublesOwnSuit_l = getLowBidDoublesOwnSuit(forcedBid_par,
					lowestLimit_par, partnerBid_par,
					partnerHasHighBid_par);
			int doubleLowDoublesHigh_l = getLowBidDoublesHigh(forcedBid_par,
					lowestLimit_par, partnerBid_par,
					partnerHasHighBid_par);
			int doubleLowDoublesLow_l = getLowBidDoublesLow(forcedBid_par,
					lowestLimit_par, partnerBid_par,
					partnerHasHighBid_par);
			int numOfInitialBidderDoublesLow_l = getNumOfDoubles();
			int maxpoints_l = 42;
			// The first pass keeps only 84 results, in the order doubles low, then doubles own
			// suit, then doubles high. The bid is 42 unless more than four marks behind, when the
			// full 84 is bid.
			if (doubleLowDoublesLow_l > maxpoints_l) {
				lowBid_l = maxpoints_l;
				bidwithlowdouble_l = GC.DOUBLE_LOW;
				if (computer_marksahead_par < -4) {
					lowBid_l = doubleLowDoublesLow_l;
				}
			} else if (doubleLowDoublesOwnSuit_l > maxpoints_l) {
				bidwithlowdouble_l = GC.DOUBLE_OWN_SUIT;
				lowBid_l = maxpoints_l;
				if (computer_marksahead_par < -4) {
					lowBid_l = doubleLowDoublesOwnSuit_l;
				}
				// Doubles high replaces doubles own suit when the hand holds no doubles, only 0-0,
				// only 1-1 with 1-0, or 0-0 and 1-1 with 1-0.
				if ((doubleLowDoublesHigh_l > maxpoints_l)
						&& ((numOfInitialBidderDoublesLow_l == 0)
								|| ((1 == numOfInitialBidderDoublesLow_l)
										&& haveDomino(0, 0)) || ((1 == numOfInitialBidderDoublesLow_l)
												&& haveDomino(1, 1) && haveDomino(1, 0))
										|| ((2 == numOfInitialBidderDoublesLow_l) && haveDomino(0,
												0) && haveDomino(1, 1) && haveDomino(1, 0)))) {
					bidwithlowdouble_l = GC.DOUBLE_HIGH;
					if (computer_marksahead_par < -4) {
						lowBid_l = doubleLowDoublesHigh_l;
					}
				}
			} else if (doubleLowDoublesHigh_l > maxpoints_l) {
				lowBid_l = maxpoints_l;
				bidwithlowdouble_l = GC.DOUBLE_HIGH;
				if (computer_marksahead_par < -4) {
					lowBid_l = doubleLowDoublesHigh_l;
				}
			} else {
				lowBid_l = 0;
			}
			
			// Second pass when nothing reached 84: take any 42 result in the same order and with
			// the same doubles-high rule.
			if (0 == lowBid_l) {
				if (doubleLowDoublesLow_l > 0) {
					lowBid_l = doubleLowDoublesLow_l;
					bidwithlowdouble_l = GC.DOUBLE_LOW;
				} else if (doubleLowDoublesOwnSuit_l > 0) {
					bidwithlowdouble_l = GC.DOUBLE_OWN_SUIT;
					lowBid_l = doubleLowDoublesOwnSuit_l;
					if (doubleLowDoublesHigh_l > 0 && (numOfInitialBidderDoublesLow_l == 0
							|| ((1 == numOfInitialBidderDoublesLow_l) && haveDomino(0, 0)) || ((1 == numOfInitialBidderDoublesLow_l)
									&& haveDomino(1, 1) && haveDomino(1, 0)) || ((2 == numOfInitialBidderDoublesLow_l)
							&& haveDomino(0, 0) && haveDomino(1, 1) && haveDomino(1, 0)))) {
						lowBid_l = doubleLowDoublesHigh_l;
						bidwithlowdouble_l = GC.DOUBLE_HIGH;
					}
				} else if (doubleLowDoublesHigh_l > 0) {
					lowBid_l = doubleLowDoublesHigh_l;
					bidwithlowdouble_l = GC.DOUBLE_HIGH;
				}
			}
			
		}
		
		if (lowBid_l != 0) {
			bidDouble_m = bidwithlowdouble_l;
			lowBid_m = true;
		}
		
		return (lowBid_l);
	}

	public int getSevensBid(boolean forcedBid_par) {
		// Counts the hand by getDistanceFromSeven into buckets 0..7, ignoring distances of 8 or
		// more, and bids 84 or 42 when enough dominos are close to seven.
		int sevensBid_l = 0;
		int[] distanceFromSeven_la = { 0, 0, 0, 0, 0, 0, 0, 0 };
		if (!allowSevens_m) {
			sevensBid_l = 0;
		} else if (!forcedBid_par && allowSevensForceOnly_m) {
			sevensBid_l = 0;
		} else {
			for (int index = 0; index < count_m; index++) {
				int distance_l = dominos_ma[index].getDistanceFromSeven();
				if (distance_l < 8) {
					distanceFromSeven_la[distance_l]++;
				}
			}
			
			// Example: distances 0, 0, 1, 1, 2, 3, 3 give cumulative counts 2, 4, 5, 7. The 84
			// test fails at 5 < 6; the 42 test passes with 2, 4, 5, 7 and 7.
			if ((distanceFromSeven_la[0] >= 2)
					&& (distanceFromSeven_la[0] + distanceFromSeven_la[1] >= 4)
					&& (distanceFromSeven_la[0] + distanceFromSeven_la[1] + distanceFromSeven_la[2] >= 6)
					&& (distanceFromSeven_la[0] + distanceFromSeven_la[1] + distanceFromSeven_la[2] + distanceFromSeven_la[3] >= 7)) {
				sevensBid_l = 84;
				sevensBid_m = true;
			} else if ((distanceFromSeven_la[0] >= 2)
					&& (distanceFromSeven_la[0] + distanceFromSeven_la[1] >= 4)
					&& (distanceFromSeven_la[0] + distanceFromSeven_la[1] + distanceFromSeven_la[2] >= 5)
					&& (distanceFromSeven_la[0] + distanceFromSeven_la[1] + distanceFromSeven_la[2] + distanceFromSeven_la[3] >= 6)
					&& (distanceFromSeven_la[0] + distanceFromSeven_la[1] + distanceFromSeven_la[2] + distanceFromSeven_la[3] + distanceFromSeven_la[4] >= 7)) {
				sevensBid_l = 42;
				sevensBid_m = true;
			}
			
		}
		
		return (sevensBid_l);
	}

    public int getHighComputerBid(int trump_par) {
        // Returns 84 when the hand looks able to take every trick with trump_par, otherwise 0.
        int bid_l = 0;
        int numTrump_l = 0;
        for (int index = 0; index < count_m; index++) {
            if (dominos_ma[index].isTrump(trump_par)) {
                numTrump_l++;
            }
        }

        // Non-trump doubles are sure winners. With 6-6 held (or doubles as trump), 6-5 and then
        // 6-4 add sure winners, and 5-4 adds one more when the sixes and 5-5 above it are covered.
        int numDoublesNonTrump_l = 0;
        for (int index = 0; index < count_m; index++) {
            if (dominos_ma[index].isDouble() && !dominos_ma[index].isTrump(trump_par)) {
                numDoublesNonTrump_l++;
            }
        }
        if (6 != trump_par && (haveDomino(6, 6) || (GC.TRUMP_DOUBLE == trump_par))) {
            if ((haveDomino(6, 5)) && (5 != trump_par)) {
                numDoublesNonTrump_l++;
            }
            if ((haveDomino(6, 5) || (5 == trump_par)) && haveDomino(6, 4) && (4 != trump_par)) {
                numDoublesNonTrump_l++;
            }
        }
        if (5 != trump_par && 4 != trump_par && (haveDomino(6, 6) || (6 == trump_par) || (GC.TRUMP_DOUBLE == trump_par))
                && (haveDomino(5, 5) || (GC.TRUMP_DOUBLE == trump_par))
                && (haveDomino(6, 5) || (6 == trump_par))
                && haveDomino(5, 4)
                ) {
            numDoublesNonTrump_l++;
        }

        boolean haveDouble_l = false;
        boolean haveTrumpDominoAbove1_l = false;
        boolean haveTrumpDominoAbove2_l = false;

        // Checks the top three trump: the trump double and the two below it. For trump 6 those are
        // 6-5 and 6-4, for trump 5 they are 5-6 and 5-4, for other numbers t-6 and t-5, and for
        // doubles 6-6, 5-5 and 4-4.
        if (GC.TRUMP_NONE == trump_par) {
            // No trump suit, so no high trump dominos
        } else if (GC.TRUMP_DOUBLE == trump_par) {
            haveDouble_l = haveDomino(6, 6);
            haveTrumpDominoAbove1_l = haveDomino(5, 5);
            haveTrumpDominoAbove2_l = haveDomino(4, 4);
        } else {
            haveDouble_l = haveDomino(trump_par, trump_par);
            if (6 != trump_par) {
                haveTrumpDominoAbove1_l = haveDomino(trump_par, 6);
            } else {
                haveTrumpDominoAbove1_l = haveDomino(trump_par, 5);
            }
            if (6 != trump_par && 5 != trump_par) {
                haveTrumpDominoAbove2_l = haveDomino(trump_par, 5);
            } else {
                haveTrumpDominoAbove2_l = haveDomino(trump_par, 4);
            }
        }

        // The trump count selects the rule. For example, four trump need the double and the next
        // trump plus three sure off winners, or two off winners plus a single off domino that
        // haveOneOffWithDoubleBid accepts. Seven trump bid 84.
        if (0 == numTrump_l) {
            // No trump in hand: the doubles alone have to carry the bid
            bid_l = 0;
            if (numDoublesNonTrump_l > 6) {
                bid_l = 84;
            } else if ((numDoublesNonTrump_l > 5)
                    && haveOneOffWithDoubleBid(GC.TRUMP_NONE)) {
                bid_l = 84;
            }
        } else if (3 == numTrump_l) {
            bid_l = 0;
            if (haveDouble_l && haveTrumpDominoAbove1_l && haveTrumpDominoAbove2_l) {
                if (numDoublesNonTrump_l > 3) {
                    bid_l = 84;
                } else if ((numDoublesNonTrump_l > 2)
                        && haveOneOffWithDoubleBid(trump_par)) {
                    bid_l = 84;
                }
            }
        } else if (4 == numTrump_l) {
            bid_l = 0;
            if (haveDouble_l && haveTrumpDominoAbove1_l) {
                if (numDoublesNonTrump_l > 2) {
                    bid_l = 84;
                } else if ((numDoublesNonTrump_l > 1)
                        && haveOneOffWithDoubleBid(trump_par)) {
                    bid_l = 84;
                }
            }
        } else if (5 == numTrump_l) {
            bid_l = 0;
            if (haveDouble_l && haveTrumpDominoAbove1_l) {
                if (numDoublesNonTrump_l > 1) {
                    bid_l = 84;
                } else if ((numDoublesNonTrump_l > 0)
                        && haveOneOffWithDoubleBid(trump_par)) {
                    bid_l = 84;
                }
            }
        } else if (6 == numTrump_l) {
            bid_l = 0;
            if (haveDouble_l && (numDoublesNonTrump_l > 0)) {
                bid_l = 84;
            }
        } else if (7 == numTrump_l) {
            bid_l = 84;
        } else {
            bid_l = 0;
        }
        
		return (bid_l);
	}

	public int validate34ComputerBid(int partnerBid_par, boolean partnerHasHighBid_par) {
		// Chooses 34 when the count and off ratings together reach 45, else 31. Example: count 24
		// + off 24 = 48 gives 34, unless the trump is 5, doubles or none without 5-5 held, or 4
		// without 6-4 held.
		int computerBid_l = 0;

		int trumpRating_l = Hand.getCountRating(dominos_ma, bidTrump_m)
				+ Hand.getOffRating(dominos_ma, bidTrump_m);
		if (trumpRating_l >= 45) {
			computerBid_l = 34;
		} else {
			computerBid_l = 31;
		}

		if (((5 == bidTrump_m) || (GC.TRUMP_DOUBLE == bidTrump_m) || (GC.TRUMP_NONE == bidTrump_m))
				&& (!haveDomino(5, 5))) {
			computerBid_l = 31;
		} else if (((4 == bidTrump_m)) && !haveDomino(6, 4)) {
			computerBid_l = 31;
		}

		// No bid once the partner holds the high bid at 34 or more
		if (partnerBid_par >= 34 && partnerHasHighBid_par) {
			computerBid_l = 0;
		}
		return (computerBid_l);
	}

	public int validate31ComputerBid() {
		// More than two trump supports 31, otherwise 30.
		int numTrump_l = 0;
		for (int index = 0; index < count_m; index++) {
			if (dominos_ma[index].isTrump(bidTrump_m)) {
				numTrump_l++;
			}
		}

		if (numTrump_l > 2) {
			return 31;
		} else {
			return 30;
		}

	}

	public int validate30ComputerBid() {
		// No-trump needs 5-5. Other trumps need two or more trump and an adjusted trump rating
		// over 30, else 0.
		int computerBid_l = 0;
		if (GC.TRUMP_NONE == bidTrump_m) {
			if (haveDomino(5, 5)) {
				computerBid_l = 30;
			} else {
				computerBid_l = 0;
			}
		} else {
			int trumpRating_l = Hand.getTrumpRating(dominos_ma, bidTrump_m, true);
			int numTrump_l = 0;
			for (int index = 0; index < count_m; index++) {
				if (dominos_ma[index].isTrump(bidTrump_m)) {
					numTrump_l++;
				}
			}
			if ((numTrump_l > 1) && (trumpRating_l > 30)) {
				return 30;
			} else {
				return 0;
			}
		}
		return (computerBid_l);
	}

	public static int getCountTotal(int handNumber_par, Domino[] dominoArray_ma) {
		// Sums getCount over a full seven-domino array; the seat number is not used.
		int countTotal_l = 0;
		for (int index = 0; index < GC.HAND_SIZE; index++) {
			countTotal_l = countTotal_l + dominoArray_ma[index].getCount();
		}
		return countTotal_l;
	}

	public static int getHighBidRating(int handNumber_par, Domino[] dominoArray_ma) {
		// Best getBidRating over the number suits 0..6; when every rating is 0 or below, the
		// result is 0.
		int highestBid_l = 0;
		for (int possibleTrump = 0; possibleTrump <= 6; possibleTrump++) {
			int bidRating_l = getBidRating(handNumber_par, dominoArray_ma, possibleTrump);
			if (bidRating_l > highestBid_l) {
				highestBid_l = bidRating_l;
			}
		}
		return (highestBid_l);
	}

	public static int getBidRating(int handNumber_par, Domino[] dominoArray_ma, int possibleTrump_par) {
		// Adds the four component ratings; getComputerBid compares the best result with the
		// bid*Min_m thresholds (86, 112 and 122 for normal play).
		int bidRating_l = 0;
		bidRating_l += getTrumpRating(dominoArray_ma, possibleTrump_par, true);
		bidRating_l += getDoubleRating(dominoArray_ma, possibleTrump_par);
		bidRating_l += getCountRating(dominoArray_ma, possibleTrump_par);
		bidRating_l += getOffRating(dominoArray_ma, possibleTrump_par);
		return (bidRating_l);
	}

	public void saveTrumpForSplashPartner() {
		// Chooses the trump this hand would name if its partner bid splash or plunge. With
		// no-trump or doubles as this hand's trump, both become GC.TRUMP_NONE. Otherwise the best
		// number suit by unadjusted rating is taken, then replaced by 7 (or, in one case,
		// GC.TRUMP_NONE) depending on the doubles held.
		int[] doublesArray_la = { -1, -1,
				-1, -1, -1,
				-1, -1 };
		if (GC.TRUMP_NONE == bidTrump_m) {
			bidTrumpSplashPartner_m = GC.TRUMP_NONE;
			bidTrumpPlungePartner_m = GC.TRUMP_NONE;
		} else if (GC.TRUMP_DOUBLE == bidTrump_m) {
			bidTrumpSplashPartner_m = GC.TRUMP_NONE;
			bidTrumpPlungePartner_m = GC.TRUMP_NONE;
		} else {
			// Check for best suit.
			int bestTrumpRating_l = 0;
			// Ties keep the lower suit; if every suit rates 0, the previous values stay.
			for (int index = 0; index < 7; index++) {
				int trumpRating_l = getTrumpRating(dominos_ma, index, false);
				if (trumpRating_l > bestTrumpRating_l) {
					bidTrumpPlungePartner_m = index;
					bidTrumpSplashPartner_m = index;
					bestTrumpRating_l = trumpRating_l;
				}
			}

			// Check for doubles and off-suits
			int numDoubles_l = 0;
			for (int index = 0; index < count_m; index++) {
				if (dominos_ma[index].isDouble()) {
					doublesArray_la[numDoubles_l] = dominos_ma[index]
							.getHighValue();
					numDoubles_l++;
				}
			}

			boolean emptySuit_l = false;
			// Flags any non-double whose getSuit(GC.TRUMP_NONE) matches none of the held doubles.
			if (numDoubles_l > 2) { // Check for an off-suit without its double
				for (int index = 0; index < count_m; index++) {
					if (!dominos_ma[index].isDouble()) {
						int highValue_l = dominos_ma[index]
								.getSuit(GC.TRUMP_NONE);
						boolean found_l = false;
						for (int doubleIndex = 0; doubleIndex < numDoubles_l; doubleIndex++) {
							if (highValue_l == (doublesArray_la[doubleIndex])) {
								found_l = true;
							}
						}
						if (!found_l) {
							emptySuit_l = true;
						}
					}
				}
			}

			// Count 66 with 65, and then 64, as extra sure winners.
			if (haveDomino(6, 6)
					&& haveDomino(6, 5)) {
				numDoubles_l++;
				if (haveDomino(6, 4)) {
					numDoubles_l++;
				}
			}

			// More doubles raise the rating needed to keep the number suit. Example with two
			// doubles and a best rating of 40: the plunge trump becomes 7 (40 < 47) and the splash
			// trump stays (40 >= 39).
			switch (numDoubles_l) {
			case 0:
				break;
			case 1:
				if (bestTrumpRating_l < 39) {
					bidTrumpPlungePartner_m = GC.TRUMP_NONE;
				}
				if (bestTrumpRating_l < 32) {
					bidTrumpSplashPartner_m = 7;
				}
				break;
			case 2:
				if (bestTrumpRating_l < 47) {
					bidTrumpPlungePartner_m = 7;
				}
				if (bestTrumpRating_l < 39) {
					bidTrumpSplashPartner_m = 7;
				}
				break;
			case 3:
				if (bestTrumpRating_l < 47) {
					bidTrumpPlungePartner_m = 7;
					bidTrumpSplashPartner_m = 7;
				}
				if (emptySuit_l) {
					bidTrumpPlungePartner_m = 7;
				}
				break;
			default:
				if (bestTrumpRating_l < 47) {
					bidTrumpSplashPartner_m = 7;
					bidTrumpPlungePartner_m = 7;
				}
				if (emptySuit_l) {
					bidTrumpSplashPartner_m = 7;
					bidTrumpPlungePartner_m = 7;
				}
				break;
			}
		}
	}

    /**
     * Computes the bid of this hand from the bids already made by the other hands.
     * A bid of -1 means that hand has not bid yet.
     * @return the bid, or 0 to pass
     */
    public int getComputerBid(int bid0, int bid1, int bid2, int bid3, int scoreValue,
                              boolean limitToSingleMark, boolean doubleOnLock, int minBid) {
        // The bid helpers set these flags as side effects, so they start cleared each time.
        splashBid_m = false;
        plungeBid_m = false;
        sevensBid_m = false;
        lowBid_m = false;

        int highBid; //highest bid of the other hands
        boolean othersHaveBid; //every other hand has already bid

        // highBid is the highest bid of the other three seats. A -1 (not yet bid) in the first one
        // read becomes 0, and later -1 values lose the comparisons. othersHaveBid is true when all
        // three have bid, meaning this seat bids last.
        switch (handNumber_m) {
            case 0:
                othersHaveBid = -1 != bid1 && -1 != bid2 && -1 != bid3;
                highBid = bid1 > 0 ? bid1 : 0;
                if (bid2 > highBid)
                    highBid = bid2;
                if (bid3 > highBid)
                    highBid = bid3;
                break;
            case 1:
                othersHaveBid = -1 != bid0 && -1 != bid2 && -1 != bid3;
                highBid = bid0 > 0 ? bid0 : 0;
                if (bid2 > highBid)
                    highBid = bid2;
                if (bid3 > highBid)
                    highBid = bid3;
                break;
            case 2:
                othersHaveBid = -1 != bid1 && -1 != bid0 && -1 != bid3;
                highBid = bid1 > 0 ? bid1 : 0;
                if (bid0 > highBid)
                    highBid = bid0;
                if (bid3 > highBid)
                    highBid = bid3;
                break;
            case 3:
                othersHaveBid = -1 != bid1 && -1 != bid2 && -1 != bid0;
                highBid = bid1 > 0 ? bid1 : 0;
                if (bid2 > highBid)
                    highBid = bid2;
                if (bid0 > highBid)
                    highBid = bid0;
                break;
            default:
                highBid = 0;
                othersHaveBid = true;
                break;
        }

        //find the best rated trump
        int trumpCount = allowDoubleTrump_m ? GC.TRUMP_MAX : GC.TRUMP_DOUBLE;
        // Candidate suits stop before GC.TRUMP_DOUBLE unless double trump is allowed. The first
        // suit with the top rating wins ties, and if no rating is above 0, bidTrump_m keeps its
        // previous value.
        int bestRating = 0;
        for (int suit = 0; suit < trumpCount; suit++) {
            int bidRating = getBidRating(handNumber_m, dominos_ma, suit);
            if (bidRating > bestRating) {
                bidTrump_m = suit;
                bestRating = bidRating;
            }
        }

        int partnerBid;
        switch (handNumber_m) {
            case 0:
                partnerBid = bid2;
                break;
            case 1:
                partnerBid = bid3;
                break;
            case 2:
                partnerBid = bid0;
                break;
            case 3:
                partnerBid = bid1;
                break;
            default:
                partnerBid = 0;
                break;
        }
        // True whenever partner's bid equals the highest, including a tie with another seat.
        boolean partnerHasHighBid = partnerBid == highBid;

        // A sure 84 hand is checked first. When doubles were chosen as trump but fall short,
        // no-trump is tried and taken if it makes 84.
        int toMake = getHighComputerBid(bidTrump_m);
        if (toMake < 42 && GC.TRUMP_DOUBLE == bidTrump_m) {
            int sevenTrumpBid = getHighComputerBid(GC.TRUMP_NONE);
            if (sevenTrumpBid >= 42) {
                bidTrump_m = GC.TRUMP_NONE;
                toMake = sevenTrumpBid;
            }
        }

        // Splash or plunge is tried only when there is no sure 84; the helper's flags decide
        // whether its value is used.
        if (toMake < 42) {
            int splashBid = getSplashBid(partnerBid, highBid, scoreValue);
            if (splashBid_m || plungeBid_m)
                toMake = splashBid;
        }

        // Sevens is tried unforced when no splash or plunge was found.
        if (toMake <= 42 && !splashBid_m && !plungeBid_m) {
            int sevensBid = getSevensBid(false);
            if (sevensBid_m)
                toMake = sevensBid;
        }

        // Ordinary bids come from the rating thresholds. Example for normal play: a best rating of
        // 115 is not above 122 but is above 112, so validate31ComputerBid decides between 31 and
        // 30.
        if (toMake == 0) {
            if (bestRating > bid34Min_m)
                toMake = validate34ComputerBid(partnerBid, partnerHasHighBid);
            else if (bestRating > bid31Min_m)
                toMake = validate31ComputerBid();
            else if (bestRating > bid30Min_m)
                toMake = validate30ComputerBid();
        }

        // A low bid is considered when the rating is under bidLowMax_m (115), or when the bid so
        // far would not beat highBid. The lowest limit is 1 when unforced.
        if (toMake < 42 && (bestRating < bidLowMax_m || toMake < highBid)) {
            int lowBid = getLowBid(false, 1, partnerBid, partnerHasHighBid, scoreValue);
            if (lowBid_m)
                toMake = lowBid;
        }

        // A never-bidding seat passes, except when it bids last, nobody reached 30, and the last
        // bidder is forced.
        if (bid30Min_m >= GC.NEVER_BID_VALUE && (!othersHaveBid || highBid >= 30 || !forceLastBidder_m)) {
            splashBid_m = false;
            plungeBid_m = false;
            sevensBid_m = false;
            lowBid_m = false;
            toMake = 0;
        }

        // Bidding last: if nobody reached 30 and the last bidder is forced, try a forced sevens,
        // then a forced low bid with limit 2, then bid minBid or 30. If not forced, anything of 30
        // or more is trimmed to 30. If someone reached 30, an ordinary bid is cut to highBid + 1
        // or to minBid.
        if (othersHaveBid) {
            if (highBid < 30) {
                if (toMake < 84 && !sevensBid_m && !lowBid_m) {
                    if (forceLastBidder_m) {
                        if (toMake < 42)
                            toMake = getSevensBid(true);
                        if (toMake < 30)
                            toMake = getLowBid(true, 2, partnerBid, partnerHasHighBid, scoreValue);
                        // A forced bid without a low or sevens result becomes minBid when that is
                        // above 30, otherwise 30.
                        if (!lowBid_m && !sevensBid_m) {
                            if (30 < minBid)
                                toMake = minBid;
                            else
                                toMake = 30;
                        }
                    } else if (toMake >= 30) {
                        toMake = 30;
                    }
                }
            } else if (toMake > highBid && toMake < 84 && !sevensBid_m && !lowBid_m) {
                //do not bid more than needed
                if (highBid >= minBid || toMake <= minBid)
                    toMake = highBid + 1;
                else
                    toMake = minBid;
            }
        }

        // highBid % 42 is matched against the four markers, and a match is subtracted, so the
        // comparisons below use plain points.
        int bidType = highBid % 42;
        if (GC.BID_LOW == bidType || GC.BID_PLUNGE == bidType || GC.BID_SPLASH == bidType || GC.BID_SEVENS == bidType)
            highBid -= bidType;

        // With doubleOnLock, a plain 42 is bid as 84.
        if (doubleOnLock && !plungeBid_m && !splashBid_m && 42 == toMake)
            toMake = 84;

        // When the bid does not beat the table: 84 becomes highBid + 42 (84 over 84 gives 126),
        // and 42 becomes 84 while highBid is below 84. A 34 may go one over a 34 or 35 when the
        // rating clears bid34Min_m by 3 or by 8, and a minBid of 36 or less is met with 36.
        if (toMake <= highBid || toMake <= minBid) {
            if (84 == toMake) {
                toMake = highBid + 42;
            } else if (42 == toMake) {
                if (highBid < 84)
                    toMake = 84;
            } else if (34 == toMake) {
                if (34 == highBid && bestRating > bid34Min_m + 3 || 35 == highBid && bestRating > bid34Min_m + 8)
                    toMake = highBid + 1;
                if (toMake < minBid && minBid <= 36)
                    toMake = 36;
            }
        }

        // limitToSingleMark turns a plain 84 into 42, but only while highBid is below 42 and no
        // splash or plunge is being made.
        int bid = 42;
        if (!limitToSingleMark || highBid >= 42 || plungeBid_m || splashBid_m || 84 != toMake)
            bid = toMake;

        //Special rules add their marker to the bid
        if (plungeBid_m) {
            // A plunge is raised from 84 or 126 to 168 before its marker is added, and only the
            // plunge flag survives.
            if (84 == bid || 126 == bid)
                bid = 168;
            // The marker is added after any raise, so a plunge on 84 becomes 168 + GC.BID_PLUNGE;
            // a splash on 84 becomes 126 + GC.BID_SPLASH.
            bid += GC.BID_PLUNGE;
            sevensBid_m = false;
            lowBid_m = false;
            splashBid_m = false;
        } else if (splashBid_m) {
            if (84 == bid)
                bid = 126;
            bid += GC.BID_SPLASH;
            sevensBid_m = false;
            lowBid_m = false;
        } else if (sevensBid_m) {
            bid += GC.BID_SEVENS;
            lowBid_m = false;
        } else if (lowBid_m) {
            bid += GC.BID_LOW;
        }

        // Anything under minBid, or under 30, becomes 0, which is a pass.
        if (bid < minBid)
            bid = 0;

        int result = bid < 30 ? 0 : bid;
        // The partner trump is saved even when passing.
        saveTrumpForSplashPartner();
        return result;
    }

    /**
     * called by Game
     * @param trick
     * @param trace
     */
    public void playDomino(Trick trick, TraceGame trace) {
        // Chooses and plays this seat's domino when it is its turn. The tracking update always
        // runs first, so the seat keeps its knowledge current even when it is not its turn.
        boolean done = false;
        int number = trick.getNumber();

        //Remove domino from the hand
        playedDomino(trick);

        //only play when it is this hand's turn
        if (GC.HAND_SIZE != number + count_m)
            return;

        // number + count_m equals GC.HAND_SIZE only until this seat has played to this trick,
        // because each trick takes one domino from the hand; for example, on trick 2 with five
        // dominos left the sum is 7. The first seat to play records itself as the trick's start.
        if (0 == trick.getLocation())
            trick.setStart(handNumber_m);

        // priority indexes the strategy row, and each pass of the loop tries the next action code.
        int priority = 0;

        //try the actions in strategy order until one selects a domino (7 means none)
        while (!done) {
            int highestRatedDomino;
            int action = determinePriority(trick, priority);

            // Every filled strategy row ends with ACTION_ERROR, whose selector returns slot 0, so
            // the loop ends within the row as long as the hand is not empty.
            switch (action) {
                case ACTION_LEAD_SPLASH: highestRatedDomino = leadSplash(trick); break;
                case ACTION_LEAD_ONLY_OFF: highestRatedDomino = leadOnlyOff(trick); break;
                case ACTION_LEAD_WIN_TRUMP: highestRatedDomino = leadWinTrump(trick); break;
                case ACTION_LEAD_SIX_FIVE: highestRatedDomino = leadSixFive(trick); break;
                case ACTION_LEAD_HIGH_TRUMP: highestRatedDomino = leadHighTrump(trick); break;
                case ACTION_LEAD_LOW_TRUMP: highestRatedDomino = leadLowTrump(trick); break;
                case ACTION_LEAD_34_LOW_COUNT_OFF: highestRatedDomino = lead34LowCountOff(trick); break;
                case ACTION_LEAD_WIN_TRUMP_COUNT: highestRatedDomino = leadWinTrumpCount(trick); break;
                case ACTION_LEAD_WIN: highestRatedDomino = leadWin(trick); break;
                case ACTION_LEAD_SPLASH_OFF: highestRatedDomino = leadSplashOff(trick); break;
                case ACTION_LEAD_OPP_VOID: highestRatedDomino = leadOpponentVoid(trick); break;
                case ACTION_LEAD_PART_NO_VOID: highestRatedDomino = leadPartnerNoVoid(trick); break;
                case ACTION_LEAD_LOW_COUNT_OFF: highestRatedDomino = leadLowCountOff(trick); break;
                case ACTION_LEAD_AVOID_SIX_FOUR: highestRatedDomino = leadAvoidSixFour(trick); break;
                case ACTION_LEAD_HAVE_SIX_FOUR: highestRatedDomino = leadHaveSixFour(trick); break;
                case ACTION_LEAD_BIG_COUNT: highestRatedDomino = leadBigCount(trick); break;
                case ACTION_LEAD_COUNT: highestRatedDomino = leadCount(trick); break;
                case ACTION_LEAD_PULL_COUNT: highestRatedDomino = leadPullCount(trick); break;
                case ACTION_LEAD_TRUMP_PUNT: highestRatedDomino = leadTrumpPunt(trick); break;
                case ACTION_LEAD_SPLASH_TRUMP_PUNT: highestRatedDomino = leadSplashTrumpPunt(trick); break;
                case ACTION_LEAD_AVOID_FIVE_FIVE: highestRatedDomino = leadAvoidFiveFive(trick); break;
                case ACTION_LEAD_LAST_TRUMP: highestRatedDomino = leadLastTrump(trick); break;
                case ACTION_SHOW_TRUMP: highestRatedDomino = followShowTrump(trick); break;
                case ACTION_WIN: highestRatedDomino = win(trick); break;
                case ACTION_FOLLOW_TRUMP_LOW: highestRatedDomino = followTrumpLow(trick); break;
                case ACTION_FOLLOW_COUNT: highestRatedDomino = followCount(trick); break;
                case ACTION_FOLLOW_LOW: highestRatedDomino = followLow(trick); break;
                case ACTION_FOLLOW_DISCARD_OFF: highestRatedDomino = followDiscardOff(trick); break;
                case ACTION_COUNT: highestRatedDomino = count(trick); break;
                case ACTION_PROTECT_COUNT: highestRatedDomino = protectCount(trick); break;
                case ACTION_DISCARD_SPLASH_OFF: highestRatedDomino = discardSplashOff(trick); break;
                case ACTION_DISCARD_OFF: highestRatedDomino = discardOff(trick); break;
                case ACTION_DISCARD_LOW_NO_CATCH: highestRatedDomino = discardLowNoCatch(trick); break;
                case ACTION_FOLLOW_LOW_NO_CATCH: highestRatedDomino = followLowNoCatch(trick); break;
                case ACTION_FOLLOW_PROTECT_COUNT: highestRatedDomino = followProtectCount(trick); break;
                case ACTION_DISCARD_DOUBLE: highestRatedDomino = discardDouble(trick); break;
                case ACTION_BIDDER_LOW_LEAD: highestRatedDomino = leadLowBidBidder(trick); break;
                case ACTION_BIDDER_LOW_FOLLOW: highestRatedDomino = followLowBidBidder(trick); break;
                case ACTION_BIDDER_LOW_DISCARD_SINGLE_SUIT: highestRatedDomino = discardLowBidBidderSingleSuit(trick); break;
                case ACTION_BIDDER_LOW_DISCARD_HIGH_CATCH: highestRatedDomino = discardLowBidBidderHighCatch(trick); break;
                case ACTION_LEAD_LOW_SET: highestRatedDomino = leadLowSet(trick); break;
                case ACTION_DISCARD_HIGH: highestRatedDomino = followDiscardHigh(trick); break;
                case ACTION_DISCARD_LOW_SUIT: highestRatedDomino = followDiscardLowSuit(trick); break;
                case ACTION_LEAD_ONE_BLANK: highestRatedDomino = leadOneBlank(trick); break;
                case ACTION_SEVENS: highestRatedDomino = sevens(trick); break;
                case ACTION_ERROR: highestRatedDomino = actionError(trick); break; //should not happen!
                default: highestRatedDomino = discardLow(trick); break;
            }
            priority++;

            // A selector's 7 means no choice; any other value is traced and played. A value at or
            // beyond count_m is not traced, and finishDominoPlay refuses it, but the loop still
            // stops.
            if (7 != highestRatedDomino) {
                //index > count, bad domino number
                if (highestRatedDomino < count_m) {
                    // The trace text is the seat, the two pips in brackets and the action code,
                    // for example 2(64)9.
                    String string = handNumber_m + "(" + dominos_ma[highestRatedDomino].getHighValue()
                            + dominos_ma[highestRatedDomino].getLowValue() + ")" + action;
                    trace.trace(string);
                }

                //Finish Play
                finishDominoPlay(trick, highestRatedDomino);
                done = true;
            }
        }
    }

    /**
     * Checks that the domino at index may be played to the trick.
     * @param trick
     * @param index
     * @return true if the play is allowed
     */
    public boolean validateSuit(Trick trick, int index) {
        // Checks a proposed play. In sevens it must be at the closest distance to seven held.
        // Otherwise, after the lead, an off-suit domino is allowed only when no held domino
        // follows the lead suit; leading is unrestricted.
        int location = trick.getLocation();

        if (index >= count_m)
            return false;

        if (dominos_ma[index] == null)
            return false;

        boolean valid = true;

        // The closest distance is recomputed from the current hand each time.
        if (sevens_m) {
            //in sevens the domino closest to seven must be played
            if (dominos_ma[index].getDistanceFromSeven() != getClosestToSevenDistance())
                valid = false;
        } else if (location > 0) {
            int leadSuit = trick.getLeadSuit();
            //a domino off the lead suit is allowed only if no domino can follow suit
            if (!dominos_ma[index].isSuit(trump_m, leadSuit)) {
                for (int i = 0; i < count_m; i++) {
                    if (dominos_ma[i].isSuit(trump_m, leadSuit))
                        valid = false;
                }
            }
        }

        return valid;
    }

    /**
     *
     * @param trace
     */
    public void handTrace(TraceGame trace) {
        // Writes the seat followed by each domino as (highlow), for example 1:(64)(32).
        String string = handNumber_m + ":";

        for (int i = 0; i < count_m; i++)
            string += "(" + dominos_ma[i].getHighValue() + dominos_ma[i].getLowValue() + ")";

        trace.trace(string);
    }

    /**
     *
     * @param index
     * @param trace
     */
    public void humanTrace(int index, TraceGame trace) {
        // Seat 0 is written as fixed text; slots at or beyond count_m write nothing.
        if (index <  count_m)
            trace.trace("0(" + dominos_ma[index].getHighValue() + dominos_ma[index].getLowValue() + ")");
    }

    /**
     *
     * @param trick
     * @param index
     * @return
     */
    public boolean finishDominoPlay(Trick trick, int index) {
        // Rejects an out-of-range or empty slot; otherwise moves the domino from the hand to the
        // trick.
        if (index >=  count_m) {
            return false;
        } else if (dominos_ma[index] == null) {
            return false;
        } else {
           //and finally move domino
            moveDomino(trick, index);
            return true;
        }
    }

    /**
     * Fills the strategy table: each row lists, in order, the action codes tried by playDomino.
     */
    static void initStrategy() {
        // Replaces the shared table with 12 rows of 20. Rows 0..10 are filled and row 11 stays
        // zeros, and each filled row ends with 47 (ACTION_ERROR). Every constructor calls this, so
        // all hands share one table.
        strategy = new int[12][20];

        //bidder leads
        strategy[0][0] = 1;
        // Bidder lead order: splash lead, lead the only off, winning trump, 6-5, high trump, low
        // trump, winning trump over the last opposing trump, low count off, then off winners,
        // voids, last trump, 6-4 handling, and discards.
        strategy[0][1] = 2;
        strategy[0][2] = 3;
        strategy[0][3] = 4;
        strategy[0][4] = 5;
        strategy[0][5] = 6;
        strategy[0][6] = 8;
        strategy[0][7] = 7;
        strategy[0][8] = 9;
        strategy[0][9] = 10;
        strategy[0][10] = 11;
        strategy[0][11] = 13;
        strategy[0][12] = 22;
        strategy[0][13] = 14;
        strategy[0][14] = 15;
        strategy[0][15] = 21;
        strategy[0][16] = 12;
        strategy[0][17] = 34;
        strategy[0][18] = 33;
        strategy[0][19] = 47;

        //bidder partner leads
        strategy[2][0] = 8;
        strategy[2][1] = 3;
        strategy[2][2] = 20;
        strategy[2][3] = 9;
        strategy[2][4] = 10;
        strategy[2][5] = 11;
        strategy[2][6] = 13;
        strategy[2][7] = 19;
        strategy[2][8] = 15;
        strategy[2][9] = 12;
        strategy[2][10] = 34;
        strategy[2][11] = 33;
        strategy[2][12] = 47;

        //opponent leads
        strategy[4][0] = 8;
        // Opponent lead order: beat the last opposing trump, big count, off winners, count, pull
        // count, voids, partner's suits, then discards.
        strategy[4][1] = 16;
        strategy[4][2] = 9;
        strategy[4][3] = 17;
        strategy[4][4] = 18;
        strategy[4][5] = 11;
        strategy[4][6] = 12;
        strategy[4][7] = 34;
        strategy[4][8] = 33;
        strategy[4][9] = 47;

        //setting a low bid, not bidder, leads
        strategy[8][0] = 45;
        strategy[8][1] = 42;
        strategy[8][2] = 33;
        strategy[8][3] = 47;

        //bidder follows
        strategy[1][0] = 24;
        // Follower rows first try to win, then give count, then follow low, then discard.
        strategy[1][1] = 26;
        strategy[1][2] = 25;
        strategy[1][3] = 28;
        strategy[1][4] = 35;
        strategy[1][5] = 27;
        strategy[1][6] = 29;
        strategy[1][7] = 32;
        strategy[1][8] = 34;
        strategy[1][9] = 33;
        strategy[1][10] = 47;

        //bidder partner follows
        strategy[3][0] = 24;
        strategy[3][1] = 26;
        strategy[3][2] = 23;
        strategy[3][3] = 25;
        strategy[3][4] = 36;
        strategy[3][5] = 28;
        strategy[3][6] = 35;
        strategy[3][7] = 27;
        strategy[3][8] = 29;
        strategy[3][9] = 30;
        strategy[3][10] = 31;
        strategy[3][11] = 32;
        strategy[3][12] = 34;
        strategy[3][13] = 37;
        strategy[3][14] = 33;
        strategy[3][15] = 47;

        //opponent follows
        strategy[5][0] = 24;
        strategy[5][1] = 26;
        strategy[5][2] = 25;
        strategy[5][3] = 36;
        strategy[5][4] = 28;
        strategy[5][5] = 35;
        strategy[5][6] = 27;
        strategy[5][7] = 29;
        strategy[5][8] = 30;
        strategy[5][9] = 32;
        strategy[5][10] = 34;
        strategy[5][11] = 37;
        strategy[5][12] = 33;
        strategy[5][13] = 47;

        //setting a low bid, bidder, leads
        strategy[6][0] = 38;
        strategy[6][1] = 33;
        strategy[6][2] = 47;

        //setting a low bid, bidder, follows
        strategy[7][0] = 39;
        strategy[7][1] = 40;
        strategy[7][2] = 41;
        strategy[7][3] = 43;
        strategy[7][4] = 47;

        //setting a low bid, not bidder, follows
        strategy[9][0] = 44;
        strategy[9][1] = 43;
        strategy[9][2] = 33;
        strategy[9][3] = 47;

        //sevens
        strategy[10][0] = 46;
        strategy[10][1] = 47;
    }

    /**
     *
     * @param trick
     * @param priority
     * @return
     */
    public int determinePriority(Trick trick, int priority) {
        // Row choice: 10 in sevens. When leading: 6 or 8 when setting a low bid (bidder or not), 2
        // for the bidder's partner, 4 for an opponent and 0 for the bidder. When following: 7 or 9
        // for a low bid, else 1, 3 or 5 by role.
        int location = trick.getLocation();
        int lead = 0;

        if (sevens_m) {
            lead = 10;
        } else if (0 == location) {
            if (mustSetLow_m) {
                if (bidder_m)
                    lead = 6;
                else
                    lead = 8;
            } else if (!bidder_m) {
                if (bidderPartner_m)
                    lead = 2;
                else
                    lead = 4;
            }
        } else {
            // Any follow clears iWonAllTricks_m, so the flag means this seat has led every trick
            // so far.
            iWonAllTricks_m = false;
            if (mustSetLow_m) {
                if (bidder_m)
                    lead = 7;
                else
                    lead = 9;
            } else if (bidder_m) {
                lead = 1;
            } else if (bidderPartner_m) {
                lead = 3;
            } else {
                lead = 5;
            }
        }

        // priority must stay within the row, which the final ACTION_ERROR entry assures because it
        // returns slot 0.
        return strategy[lead][priority];
    }

    /**
     * Leads the lowest trump on the first trick when splash strength should be led.
     * @param trick
     * @return
     */
    public int leadSplash(Trick trick) {
        // On trick 0 of a splash lead, without the trump double, leads the lowest trump by
        // getValue; otherwise 7.
        int leadSuit = trick.getLeadSuit();
        int trickNumber = trick.getNumber();
        int leadIndex = 7;

        if (!leadSplash_m)
            return leadIndex;

        if (0 == trickNumber && !haveTrumpDouble()) {
            int minTrumpValue = GC.DUMMY_LOW;
            int trumpValue;
            //lead the lowest trump
            for (int i = 0; i < count_m; i++) {
                if (dominos_ma[i].isTrump(trump_m)) {
                    trumpValue = dominos_ma[i].getValue(trump_m, leadSuit);
                    if (trumpValue < minTrumpValue) {
                        leadIndex = i;
                        minTrumpValue = trumpValue;
                    }
                }
            }
        }
        return leadIndex;
    }

    /**
     *
     * @param trick
     * @return
     */
    public int leadSplashTrumpPunt(Trick trick) {
        // On trick 1, with a number suit as trump and a plunge or splash bid, leads the lowest
        // trump. It does so only when trump should be led and the hand holds the two top doubles
        // that are not trump: 6-6 and 5-5 for trump 0..4, 6-6 and 4-4 for trump 5, or 4-4 and 5-5
        // for trump 6.
        int leadSuit = trick.getLeadSuit();
        int leadIndex = 7;
        int trickNumber = trick.getNumber();
        boolean hasSixSix = false;
        boolean hasFourFour = false;
        boolean hasFiveFive = false;

        if (1 != trickNumber)
            return leadIndex;

        //only when trump is a number suit
        if (6 < trump_m)
            return leadIndex;

        // bid_m % 42 isolates the marker added by getComputerBid.
        int mod = bid_m % 42;

        if (GC.BID_PLUNGE != mod && GC.BID_SPLASH != mod)
            return leadIndex;

        if (!shouldLeadTrump(numOfTrump(), numOfTrumpLeft()))
            return leadIndex;

        int lowTrumpIndex = 7;
        int minTrumpValue = GC.DUMMY_LOW;
        int trumpValue;
        //find the lowest trump
        for (int i = 0; i < count_m; i++) {
            if (dominos_ma[i].isEqual(6, 6)) {
                hasSixSix = true;
            } else if (dominos_ma[i].isEqual(5, 5)) {
                hasFiveFive = true;
            } else if (dominos_ma[i].isEqual(4, 4)) {
                hasFourFour = true;
            }

            if (dominos_ma[i].isTrump(trump_m)) {
                trumpValue = dominos_ma[i].getValue(trump_m, leadSuit);
                if (trumpValue < minTrumpValue) {
                    lowTrumpIndex = i;
                    minTrumpValue = trumpValue;
                }
            }
        }

        switch (trump_m) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                if (!hasSixSix || !hasFiveFive)
                    return leadIndex;
                break;

            case 5:
                if (!hasSixSix || !hasFourFour)
                    return leadIndex;
                break;

            case 6:
                if (!hasFourFour || !hasFiveFive)
                    return leadIndex;
                break;

            default:
                return leadIndex;
        }

        return lowTrumpIndex;
    }
    /**
     *<p>First lead of the only off domino when holding the trump double and at least five trump.</p>
     */
    public int leadOnlyOff(Trick trick) {
        int trickNumber = trick.getNumber();

        int leadIndex  = 7;

        if ( trickNumber != 0 ||
            //Count does not matter this hand
            !countMatters_m )
            return leadIndex;

        //Need the trump double and at least five trump
        if (!haveTrumpDouble() || numOfTrump() < 5)
            return leadIndex;

        int numOffs = 0;
        int handIndex = leadIndex;

        //Need a domino in our hand that is not trump and not a double.
        for (int i = 0; i < count_m; i++) {
            if (!dominos_ma[i].isTrump(trump_m) &&
                    !dominos_ma[i].isDouble()) {
                numOffs++;
                handIndex = i;
            }
        }

        //Got one!
        if (1 == numOffs && 7 != handIndex) {

            int suit = dominos_ma[handIndex].getSuit(trump_m);

            if (suit <= 2)
                return leadIndex;

            //Keep the ten count domino
            if (isDominoCount(dominos_ma[handIndex]) && 10 == dominos_ma[handIndex].getCount())
                return leadIndex;

            //Keep it when we hold the double of its suit
            if (haveDomino(suit, suit))
                return leadIndex;

            //Lead it half of the time
            if ((int) Math.floor((Math.random() * 2)) == 1) {
                leadIndex = handIndex;
            }
        }

        return leadIndex;
    }

    /**
     * Decides whether this hand should lead trump.
     * @param numTrump number of trump in this hand
     * @param numTrumpLeft number of trump left
     * @return true if we should lead trump.
     */
    public boolean shouldLeadTrump(int numTrump, int numTrumpLeft) {
        boolean allTrumpDoubleAndPossiblyOneOff = haveAllTrumpDoubleAndPossiblyOneOffWithDouble();

        if (haveAllTrump()) {
            return true;
        } else if (bidder_m) {
            if (42 > bid_m || leadSplash_m) {
                if (1 == numTrump && 1 == numTrumpLeft &&
                        !allTrumpDoubleAndPossiblyOneOff )
                    return false;
                else if (weHaveAllTrump_m &&
                        numTrump < numTrumpLeft)
                    return false;
                else if (!allTrumpDoubleAndPossiblyOneOff && weHaveAllTrump_m &&
                        (bid_m > 31) )
                    return false;
                else if (weHaveAllTrump_m &&
                        (30 == bid_m || 31 == bid_m) &&
                        (!partnerMayHaveCount_m || 0 == random20Num_m ) &&
                        ((random20Num_m / 5) +  count_m < 7 ))
                    return false;
            } else if (bid_m >= 42 && weHaveAllTrump_m &&
                    numTrump < numTrumpLeft
                    && haveAllTrumpDoubleAndOneOffWithoutDouble())
                return false;
        }

        if (bidderPartner_m && weHaveAllTrump_m)
            return false;

        return true;
    }

	//----------------------------------------------------
    // Selection methods
    //----------------------------------------------------

    //--------------------------------------------------------------------------------------
    // Method: shouldSaveDoubleTrump
    //--------------------------------------------------------------------------------------
    public boolean shouldSaveDoubleTrump(Trick trick) {
    	if (trick.getNumber() != 0) {
    		return false;
    	}
    	int trump = trump_m;
    	if ((4 != trump) && (6 > trump)) {
    		if (42 <= bid_m) {
    			return false;
    		}
    		// Get trump suit
    		int trumpSuit = getTrumpSuit(trump);
    		int higherTrumpValue = 0, trumpDoubleHeld = 0;
    		for (int i = 0; i < count_m; i++) {
    			if (dominos_ma[i].isTrump(trump_m)) {
    				int value = dominos_ma[i].getRank(trumpSuit);
    				if (6 == value)
    				{
    					trumpDoubleHeld = 1;
    				}
    				else if (value > higherTrumpValue) {
    					higherTrumpValue = value;
    				}
    			}
    		}
    		if (trumpDoubleHeld != 0) { // We hold the double trump
    			if (higherTrumpValue < 3) {
    				return true; 
    			}
    		}
    	}
    	return false;
    }
    //--------------------------------------------------------------------------------------
    // Method: leadWinTrump
    //--------------------------------------------------------------------------------------
    public int leadWinTrump(Trick trick) 
    {
    	int leadSuit = trick.getLeadSuit();
    	int number = trick.getNumber();
    	if (!shouldLeadTrump(numOfTrump(), numOfTrumpLeft()))
    	{
    		return 7;
    	}
    	if (shouldSaveDoubleTrump(trick)) {
    		return 7;
    	} 
    	int highestIndex, nextHighestIndex, nextNextHighestIndex;
    	int highestValue, nextHighestValue, nextNextHighestValue;
    	nextHighestIndex = nextNextHighestIndex = highestIndex = 7;
    	nextHighestValue = nextNextHighestValue = highestValue = GC.DUMMY_HIGH;
    	for (int i = 0; i < count_m; i++) {
    		if (dominos_ma[i].isTrump(trump_m))
    		{
    			int value = dominos_ma[i].getValue(trump_m, leadSuit);
    			if (value > highestValue)
    			{
    				nextNextHighestIndex = nextHighestIndex;
    				nextNextHighestValue = nextHighestValue;
    				nextHighestIndex = highestIndex;
    				nextHighestValue = highestValue;
    				highestIndex = i;
    				highestValue = value;
    			}
    			else if (value > nextHighestValue)
    			{
    				nextNextHighestIndex = nextHighestIndex;
    				nextNextHighestValue = nextHighestValue;
    				nextHighestIndex = i;
    				nextHighestValue = value;
    			}
    			else if (value > nextNextHighestValue)
    			{
    				nextNextHighestIndex = i;
    				nextNextHighestValue = value;
    			}
    		}
    	}
    	if (7 != highestIndex) { // Make sure it is a high trump
    		if (!isDominoHigh(dominos_ma[highestIndex], dominos_ma[highestIndex].getSuit(trump_m))) {
    			highestIndex = 7;
    		}
    	}
    	// Now and then lead a lower trump that is as good as the highest
    	if (1 == (int)Math.floor(Math.random() * 32)) {
        	if ((highestIndex != 7) && (number <= 1)) {
        		if (!mustWinRest_m && !weHaveAllTrump_m) {
        			if (prevOppMayHaveTrump_m) {
        				// Check next next highest trump and next highest trump
                		if (nextNextHighestIndex != 7) {
                			if (!isDominoCount(dominos_ma[nextNextHighestIndex])) {
                    	   		if (areBothDominosHigh(dominos_ma[highestIndex].getSuit(trump_m), highestIndex, nextNextHighestIndex)) {
                    	   			highestIndex = nextNextHighestIndex;
                    	   		}
                    		}
                		}
                		// Many times these could be the same domino
                		if ((highestIndex != nextNextHighestIndex) && (nextHighestIndex != 7)) {
                			if (!isDominoCount(dominos_ma[nextHighestIndex])) {
                    	   		if (areBothDominosHigh(dominos_ma[highestIndex].getSuit(trump_m), highestIndex, nextHighestIndex)) {
                    	   			highestIndex = nextHighestIndex;
                    	   		}
                    		}
                		}
                	} // prevOppMayHaveTrump_m
            	} // !mustWinRest_m && !weHaveAllTrump_m
        	} // highestIndex != 7
    	} // Random 1 in 32
    	return (highestIndex);
    }
    //--------------------------------------------------------------------------------------
    // Method: saveLastTrump
    //--------------------------------------------------------------------------------------
    public boolean saveLastTrump(int numOfMyTrump, int numOfTrumpLeft) {
    	boolean saveIt = false;
    	int numOfDoubles = 0;
    	for (int i = 0; i < count_m; i++) {
    		if (dominos_ma[i].isDouble()) {
    			numOfDoubles++;
    		}
    	}
    	// Save the last trump, except one time in three when we hold 3 or more doubles
    	int random = (int)Math.floor(Math.random() * 3);
    	if ((1 == numOfMyTrump) && (numOfTrumpLeft == 2)) {
    		if ((1 != random) || (numOfDoubles < 3)) {
    			saveIt = true;
    		}
    	}
    	return saveIt;
    }
    //--------------------------------------------------------------------------------------
    // Method: leadHighTrump
    //--------------------------------------------------------------------------------------
    public int leadHighTrump(Trick trick) {
    	int leadSuit = trick.getLeadSuit();
    	int number = trick.getNumber();
    	int numOfMyTrump = numOfTrump();
    	int numOfTrumpLeft = numOfTrumpLeft();
    	if (!shouldLeadTrump(numOfMyTrump, numOfTrumpLeft))
    	{
    		return 7;
    	}
    	if (shouldSaveDoubleTrump(trick)) {
    		return 7;
    	}
    	// Find highest trump in hand
    	int highestIndex, nextHighestIndex;
    	int highestValue, nextHighestValue;
    	nextHighestIndex = highestIndex = 7;
    	nextHighestValue = highestValue = GC.DUMMY_HIGH;
    	for (int i = 0; i < count_m; i++) {
    		if (dominos_ma[i].isTrump(trump_m))
    		{
    			int value = dominos_ma[i].getValue(trump_m, leadSuit);
    			if (isDominoCount(dominos_ma[i]) 
		    	&& (false == isDominoHigh(dominos_ma[i], dominos_ma[i].getSuit(trump_m)))) {
    				value = GC.DUMMY_HIGH; // A count trump that is not high goes last
    			}
    			if (value > highestValue) {
    				nextHighestIndex = highestIndex;
    				nextHighestValue = highestValue;
    				highestIndex = i;
    				highestValue = value;
    			}
    			else if (value > nextHighestValue) {
    				nextHighestIndex = i;
    				nextHighestValue = value;
    			}
    		}
    	}
    	if ((highestIndex != 7) 
    	&& (!isDominoHigh(dominos_ma[highestIndex], dominos_ma[highestIndex].getSuit(trump_m)))) {
    		if (saveLastTrump(numOfMyTrump, numOfTrumpLeft)) {
    			return 7;
    		} // saveLastTrump
    		// Without a high trump, keep our trump around for later tricks
    		if ((numOfMyTrump <= 4)) {
    			// Hold trump when we have a count domino of the trump suit
       			if (((isSuitTrump(5) || isSuitTrump(0)) && haveDomino(5,0))
       	      	||  ((isSuitTrump(4) || isSuitTrump(1)) && haveDomino(4,1))
       	      	||  ((isSuitTrump(3) || isSuitTrump(2)) && haveDomino(3,2))) {
       	     	    return 7;
       	      	}
       			if ((7 != nextHighestIndex) && (0 == number)
       	    	&& (3 > dominos_ma[nextHighestIndex].getRank(
       	    			dominos_ma[nextHighestIndex].getSuit(trump_m)))
       	      	) {
       	    	   	return 7;
       	      	}
			}
    	} // highest trump is not high
		return (highestIndex);
    }
    //--------------------------------------------------------------------------------------
    // Method: followShowTrump
    //--------------------------------------------------------------------------------------
   	public int followShowTrump(Trick trick) {
   		int number = trick.getNumber();
   		int leadSuit = trick.getLeadSuit();
   		int followPlayer = trick.getWinner();
   		Domino followDomino = trick.getWinnerDomino();

   		if (!isSuitTrump(leadSuit)) {
   			return 7;
   		}
   	   	// Unless the bid is a multiple of 42, show trump only on the first trick
   		// when we hold no off doubles, and only a trump of rank 4 or more
   		int rankToShow = 0;
   		if (bid_m % 42 != 0) {
   			if (number != 0) {
   				return 7;
   			}
   			int numOfDoubles = 0;
   			for (int i = 0; i < count_m; i++) {
   				if (dominos_ma[i].isDouble()) {
   					if (!dominos_ma[i].isTrump(trump_m)) {
   						numOfDoubles++;
   					}
   				}
   			}
   			if (numOfDoubles > 0) {
   				return 7;
   			}
   			rankToShow = 4;
  		}
   
   		int dominoIndex = 7;
   		// Check for partner winning
	    if (isSuitTrump(leadSuit) 
	    && isPartner(followPlayer)
	    && isDominoHigh(followDomino, leadSuit)) {
   			int highestValue;
   			highestValue = GC.DUMMY_HIGH;
   			for (int i = 0; i < count_m; i++) {
   				if (dominos_ma[i].isTrump(trump_m))
   				{
   					int value = dominos_ma[i].getValue(trump_m, leadSuit);
   					if (value > highestValue)
   					{
   						highestValue = value;
   						dominoIndex = i;
   					}
   				}
   			}
   		} 
	    if (dominoIndex != 7) {
	    	if (dominos_ma[dominoIndex].getRank(leadSuit) < rankToShow) {
		    	return 7;
		    }
	    	return dominoIndex;
	    }
     	return(7);
   	}
   	//--------------------------------------------------------------------------------------
   	// Method: leadWinTrumpCount() 
   	//--------------------------------------------------------------------------------------
    public int leadWinTrumpCount(Trick trick) {
    	int highestIndex;
    	int numOfTrumpLeft, numOfMyTrump;
    	numOfMyTrump = numOfTrump();
    	boolean weCalledIt = bidder_m || bidderPartner_m;
    	highestIndex = 7;
		// Check if we can win the opponents' last trump
		if ((numOfMyTrump > 0))
		{
		    if (!weHaveAllTrump_m) {
		    	numOfTrumpLeft = numOfTrumpLeft();
		    	if (numOfTrumpLeft - numOfMyTrump == 1) {
		    		Domino lastTrump = getOppLastRemainingTrump();
    		    	if (lastTrump != null) {
        		    	if ((isDominoCount(lastTrump)) 
        		    	|| (haveAllTrumpAndDouble()) 
        		    	|| (false == weCalledIt)) {
        	 				int lastTrumpValue = lastTrump.getValue(trump_m, lastTrump.getSuit(trump_m));
        	 				for (int i = 0; i < count_m; i++) {
        	    				if (dominos_ma[i].isTrump(trump_m))
        	    				{
        	    					int value = dominos_ma[i].getValue(trump_m, 
        	    							dominos_ma[i].getSuit(trump_m));
        	    					if (value > lastTrumpValue)
        	    					{
        	    						highestIndex = i;
        	    					}
        	    				}
        	    			}
       	        		}
        			}
        		}
		    } // !weHaveAllTrump_m
		} // numOfMyTrump > 0
    	return(highestIndex);
	}
    //--------------------------------------------------------------------------------------
    // Method: leadWin
    //--------------------------------------------------------------------------------------
    public int leadWin(Trick trick) {
    	int numOfTrumpLeft = numOfTrumpLeft();
    	if ((!bidder_m) && (!bidderPartner_m)) {
    		if (countMatters_m) {
    			// Pass if we hold all remaining count and it is not high
    			if (haveAllRemainingCountAndNotHigh()) {
    				if (numOfTrumpLeft > 0) {
    					return 7;
    				}
    			}
    		}
    	}
		// Find a high non trump domino, noting doubles
		int highestIndex, countIndex;
		countIndex = 7;
		highestIndex = 7;
		for (int i = 0; i < count_m; i++) {
			int iSuit = dominos_ma[i].getSuit(trump_m);
			if (isDominoHigh(dominos_ma[i], iSuit)) {
				if (!dominos_ma[i].isTrump(trump_m)) {
					if ((dominos_ma[i].isHighestInSuit(iSuit)) 
					&& (trump_m != GC.TRUMP_DOUBLE) 
					&& (haveOneOffWithDouble(trump_m, iSuit))) {
						if (7 == highestIndex) {
							highestIndex = i;
						}
						if (7 == countIndex) {
							if (dominos_ma[i].isDouble()) {
								countIndex = i;
							}
						}
					}
					else {
						if (dominos_ma[i].isDouble()) {
							highestIndex = countIndex = i;
						}
						else {
							highestIndex = i;
						}
					}
				} //!dominos_ma[i].isTrump(trump_m)
			} //isDominoHigh
		} // for
		// On a high bid lead the double
    	if ((7 != countIndex) && (bid_m > 84)) {
			highestIndex = countIndex;
		}
		// If no high domino try the highest high equivalent
		if (7 == highestIndex) {
			int highestValue = GC.DUMMY_HIGH;
			for (int i = 0; i < count_m; i++) {
				int iSuit = dominos_ma[i].getSuit(trump_m);
				if (isDominoHighEquivalent(dominos_ma[i], iSuit)) {
					if (!dominos_ma[i].isTrump(trump_m)) {
						if (7 == highestIndex) {
							highestValue = dominos_ma[i].getValue(trump_m, iSuit);
							highestIndex = i;
						}
						else if (dominos_ma[i].getValue(trump_m, iSuit) > highestValue) {
							highestValue = dominos_ma[i].getValue(trump_m, iSuit);
							highestIndex = i;
						}
					} //!dominos_ma[i].isTrump(trump_m)
				} //isDominoHighEquivalent
			} // for (int i...
       	} // if 7 == highestIndex
		return(highestIndex);
    }
    //--------------------------------------------------------------------------------------
    // Method: shouldCatchPunt
    //--------------------------------------------------------------------------------------
    public boolean shouldCatchPunt(int leadSuit) {
    	if (isSuitTrump(leadSuit)) {
    		return false;
    	}
    	boolean foundPunt = false;
    	for (int j = 0; j < count_m; j++) {
    		if (dominos_ma[j].isSuit(trump_m, leadSuit)) {
    			if (isDominoCount(dominos_ma[j])) {
    				return false;
    			}
    			foundPunt = true;
    		}
    	}
    	if (!foundPunt) {
    		return false;
    	}
    	int numNonTrumpHighSuit = 0;
    	for (int i = 0; i < count_m; i++) {
    		int suit = dominos_ma[i].getSuit(trump_m);
    		if ((false == dominos_ma[i].isTrump(trump_m))
    		&& (isDominoHighEquivalent(dominos_ma[i], suit))) {
    			numNonTrumpHighSuit++;
    		}
    	}
    	// If we have 2 or more high equivalents in other suits
    	return (numNonTrumpHighSuit >= 2);
    }
    //--------------------------------------------------------------------------------------
    // Method: win
    //--------------------------------------------------------------------------------------
    public int win(Trick trick) {
    	int leadSuit = trick.getLeadSuit();
    	int followPlayer = trick.getWinner();
    	int trickLocation = trick.getLocation();
    	Domino followDomino = trick.getWinnerDomino();
    	int numOfTrump = numOfTrump();

     	// Check for trump discard that would win
    	boolean leadTrumpDiscard;
    	leadTrumpDiscard = !isSuitTrump(leadSuit) && followDomino.isTrump(trump_m);

    	int index = winWithHighTrump(trick, followDomino);
    	if (7 != index) {
    		return index;
    	}
    	if (isPartner(followPlayer) 
    	&& ((leadTrumpDiscard) || ((!bidder_m) && (!shouldCatchPunt(leadSuit))) 
    	|| ((bidder_m) && ((!haveAllTrumpAndDouble()) 
    	|| ((numOfTrump <= 2) && !((numOfTrump > 1) && (haveHighTrump())) 
    	&& !((numOfTrump > 0) && (numOfTrump == numOfTrumpLeft())) 
       	&& !(haveAllTrumpAllEquivalent())))))) {
        	boolean higherEquivalent;
    		higherEquivalent = isDominoHighEquivalent(followDomino, leadSuit);
    		if ((3 == trickLocation) 
    		|| ((!bidder_m) && (higherEquivalent)) 
    		|| ((bidder_m) && (!isSuitTrump(leadSuit)) && (higherEquivalent)) 
    		|| ((bidder_m) && (isDominoHigh(followDomino, leadSuit)))) {
    			// Leave the trick to partner
    	     	return(7);
    	    }
    	}
    	int highestIndex = winFollowSuit(trick);
    	if (highestIndex != 7) {
    		if ((isSuitTrump(leadSuit)) 
    		&& (false == bidder_m) 
    		&& (!bidderPartner_m) 
    		&& (false == weHaveAllTrump_m) 
    		&& (numOfTrump() != numOfTrumpLeft())
       		&& countMatters_m) {
    			if ((dominos_ma[highestIndex].isHighestInSuit(leadSuit)) && (trick.getPointValue() == 1)) {
    	    		boolean haveNonCountTrump = false;
    	    		boolean otherTrumpAlsoHigh = false;
    	       		for (int i = 0; i < count_m; i++) {
    	        		if (dominos_ma[i].isTrump(trump_m)) {
    	        			if (highestIndex != i) {
    	        				if (!isDominoCount(dominos_ma[i])) {
    	        					haveNonCountTrump = true;
    	        				}
    	        				if (areBothDominosHigh(leadSuit, highestIndex, i)) {
    	        					otherTrumpAlsoHigh = true;
    	        				}
    	        			}
    	        		}
					}
					if ((haveNonCountTrump) && (false == otherTrumpAlsoHigh)) {
						int random = (int)Math.floor(Math.random() * 10);
						if ((leadSuit == 4) || (leadSuit == 5) || (leadSuit == 6)) {
							if (random > 2) {
								return 7;
							}
						}
						else {
							if (random > 5) {
								return 7;
							}
						}
					}
       			}
    		}
    		return (highestIndex);
    	}
    	// Can't find suit to win lead
    	return(winTrump(trick));
    }
    //--------------------------------------------------------------------------------------
    // Method: winFollowSuit
    //--------------------------------------------------------------------------------------
    public int winFollowSuit(Trick trick) {
    	int leadSuit = trick.getLeadSuit();
    	int trickHighValue = trick.getHighValue();
      	int trickLocation = trick.getLocation();
       	// Check for winning suit and trying to optimize count
    	int countIndex, highestIndex, nextHighestIndex, lowestHigherIndex;
    	int highestValue, nextHighestValue, lowestHigherValue;
    	countIndex = highestIndex = nextHighestIndex = 7;
    	highestValue = nextHighestValue = GC.DUMMY_HIGH;
      	lowestHigherIndex = 7;
    	lowestHigherValue = GC.DUMMY_LOW;
    	int maxCount = 0;
    	boolean isPunt = false;
    	for (int i = 0; i < count_m; i++) {
    		if (dominos_ma[i].isSuit(trump_m, leadSuit))
    		{
    			int value = dominos_ma[i].getValue(trump_m, leadSuit);
    			if (isDominoCount(dominos_ma[i])) {
    				isPunt = true;
    			}
    			if (value > trickHighValue) {
    				if (value > highestValue) {
    					if (highestValue > nextHighestValue) {
    						nextHighestIndex = highestIndex;
    						nextHighestValue = highestValue;
    					}
    					highestIndex = i;
    					highestValue = value;
    				}
    				else if (value > nextHighestValue) {
    					nextHighestIndex = i;
    					nextHighestValue = value;
    				}
    	      	    if (value < lowestHigherValue) {
    		    	    lowestHigherIndex = i;
    		    	    lowestHigherValue = value;
    		       	}
    				if (isDominoCount(dominos_ma[i])) {
    					int curCount = dominos_ma[i].getCount();
    					if (curCount > maxCount) {
    						maxCount = curCount;
    						countIndex = i;
    					}
    				}
				} //value > leadValue
			} // isSuit
		}
       	if ((isSuitTrump(leadSuit)) && ((!nextOppMayHaveTrump_m) || (3 == trickLocation))) {
        	// Play the lowest winner unless a count domino that is not high can go
        	if (lowestHigherIndex == 7) {
        		lowestHigherIndex = highestIndex;
        	}
        	if ((countIndex != 7) && (!isDominoHigh(dominos_ma[countIndex], leadSuit))) {
        		return(countIndex);
        	}
        	return (lowestHigherIndex);
    	}
    	else if (3 == trickLocation) {
          	if (countIndex != 7) {
        		return (countIndex);
        	}
           	if (lowestHigherIndex != 7) {
        		return (lowestHigherIndex);
        	}
          	return (highestIndex);
    	}
		// No winner in the lead suit
		if (7 == highestIndex) {
			return(highestIndex);
		}
		if (isDominoHigh(dominos_ma[highestIndex], leadSuit)) {
			if ((countIndex != 7)
			&& (areBothDominosEquivalent(leadSuit, highestIndex, countIndex))) {
				highestIndex = countIndex;
			}
			if ((highestIndex != countIndex)
			&& (highestIndex != 7)
			&& (nextHighestIndex != 7)
			&& ((!((dominos_ma[highestIndex].isEqual(6, 6)) 
			&& (dominos_ma[nextHighestIndex].isEqual(6, 5))))) 
			&& (areBothDominosEquivalent(leadSuit, highestIndex, nextHighestIndex))) {
				highestIndex = nextHighestIndex;
			} //highestIndex != countIndex
		} //isDominoHigh(dominos_ma[highestIndex], leadSuit)
		else if ((isDominoCount(dominos_ma[highestIndex]))
		|| ((!isDominoSecondHigh(dominos_ma[highestIndex], leadSuit)) && (isPunt))) {
			highestIndex = 7;
		}
    	return(highestIndex);
	}
    //--------------------------------------------------------------------------------------
    // Method: winWithHighTrump
    //--------------------------------------------------------------------------------------
    public int winWithHighTrump(Trick trick, Domino followDomino) {
    	int leadSuit = trick.getLeadSuit();
    	int trickLocation = trick.getLocation();
    	// Get high trump to win count tricks
    	if (!countMatters_m) {
    		return(7);
    	}
    	if ((3 != trickLocation) &&
    		((2 != trickLocation) || (nextOppMayHaveTrump_m)) && 
    		((1 != trickLocation) || (nextOppMayHaveTrump_m))) {
			if (weHaveAllTrump_m) {
				return(7);
			}
	    	int winnerValue;
	    	// Only when we cannot follow suit
	    	for (int i = 0; i < count_m; i++) {
	       		if (dominos_ma[i].isSuit(trump_m, leadSuit)) {
	    			return(7);
	    		}
	    	}
	    	Domino dHighestTrump = getHighRemainingTrump();
	    	if (dHighestTrump == null)
	    	{
	    		return(7);
	    	}
	    	int highValue = dHighestTrump.getHighValue();
	    	int lowValue = dHighestTrump.getLowValue();
	    	int highestIndex = 7;
	    	for (int i = 0; i < count_m; i++) {
	    		if (dominos_ma[i].isEqual(highValue, lowValue)) {
	    			highestIndex = i;
	    		}
	    	}
	       	if (7 == highestIndex) {
	    		return (7);
	    	}
	    	winnerValue = followDomino.getValue(trump_m, followDomino.getSuit(trump_m));
	    	if (winnerValue > 
	    	dominos_ma[highestIndex].getValue(trump_m, dominos_ma[highestIndex].getSuit(trump_m))) {
	      		return(7);
	    	}
 	    	if (winTrumpMustWithCount(trick, dominos_ma[highestIndex].getCount())) {
	    		return(highestIndex);
	    	}
    	}
    	return(7);
    }
    //--------------------------------------------------------------------------------------
    // Method: winTrumpMust
    //--------------------------------------------------------------------------------------
    public boolean winTrumpMust(Trick trick) {
    	int trickSuit = trick.getLeadSuit();
    	int winningPlayer = trick.getWinner();
       	int trickLocation = trick.getLocation();
    	int trickValue = trick.getPointValue();
       	int trickNumber = trick.getNumber();
     	Domino followDomino = trick.getWinnerDomino();

    	Domino sixFourDomino = new Domino(6, 4);

       	// Random draw, not used further
    	float result = (float)(Math.random() * 4);
    	result = (float)(Math.floor(result));
    	int numOfNonTrumpDoublesHigher = getNumOfNonTrumpDoublesAndHigh();
    	int ourNumOfTrump = numOfTrump();
    	int numOfTrumpLeft = numOfTrumpLeft();	
    	int numOfCount = getCountSmallestNonTrumpValue();
       	boolean goodTrump = haveGoodTrumps(ourNumOfTrump, (numOfTrumpLeft - ourNumOfTrump));
    	boolean weHaveAllTrumpL, AllTrump_DoubleL, AllTrump_DoubleCountL, AllTrump_1More_Count_L;
    	boolean AllTrump_5CountFors1_L, AllTrump_DoubleCount10_L;
    	weHaveAllTrumpL = haveAllTrump();
     	AllTrump_DoubleL = haveAllTrumpAndDouble();
     	haveAllTrumpAndCount();
     	AllTrump_DoubleCount10_L = haveAllTrumpAndTenCount();
    	AllTrump_DoubleCountL = haveAllTrumpDoubleAndCount();
    	AllTrump_1More_Count_L = haveAllTrumpDoubleAndMoreThanOneCount();
    	AllTrump_5CountFors1_L = haveAllTrumpAndCountWithAFiveCount();
       	boolean weCalledIt = bidderPartner_m || bidder_m;
		if ((trickValue > 6) 
		|| (!countMatters_m)
		|| ((haveAllTrumpAndTenCount()) && (trickLocation != 3))
		|| ((AllTrump_DoubleL) && (goodTrump))
		|| (weHaveAllTrump_m) && ((numOfTrumpLeft + numOfNonTrumpDoublesHigher + trickNumber) >= GC.NUM_TRICKS)
		|| (weHaveAllTrumpL)) {
			return (true);
		}
		else if (weCalledIt) {
			if (trickValue > 1 && (trickLocation != 3)) {
				return(true);
			}
			else if (trickValue > bidPointsLeftToLose_m && (trickLocation == 3)) {
				return(true);
			}
			else if (trickValue >= bidPointsLeftToGet_m && (trickLocation == 3)) {
				return(true);
			}
			else if (mustWinRest_m) {
				return(true);
			}
			else if ((AllTrump_DoubleCountL) && (goodTrump) && (trickLocation != 3)) {
				return(true);
			}
			else if ((AllTrump_DoubleCountL) && (goodTrump) && (trickLocation == 3)
			&& (bidPointsLeftToLose_m < numOfCount + trickValue)) {
			    return(true);
			}
			else if ((AllTrump_1More_Count_L) && (goodTrump) && (trickLocation == 3)) {
				return(true);
			}
			else if ((AllTrump_5CountFors1_L) && ((bidPointsLeftToLose_m < (trickValue + 5)))) {
				return(true);
			}
			else if ((AllTrump_DoubleCount10_L) && (bidPointsLeftToLose_m < (trickValue + 10))) {
				return(true);
			}
			else if ((trickLocation == 1) 
			&& (trickSuit == 5) 
			&& (isFiveFiveNotPlayedAndNotTrump())) {
     			return true;
     		}
			else if ((trickLocation == 1) 
			&& ((trickSuit == 4) || (trickSuit == 6))
			&& (isSixFourNotPlayedAndNotTrump())) {
     			return true;
     		}
			// If partner is winning see if we cant certainly win trick
			else if ((trickLocation == 2) 
			&& (trickSuit == 5)
			&& (isFiveFiveNotPlayedAndNotTrump())) {
     			return true;
     		}
			else if ((trickLocation == 2) 
			&& ((trickSuit == 4) || (trickSuit == 6))
			&& (isSixFourNotPlayedAndNotTrump()) 
			&& (!isPartner(winningPlayer))) {
     			return true;
     		}
			else if ((trickLocation == 2) 
			&& ((trickSuit == 4) || (trickSuit == 6)) 
			&& (isSixFourNotPlayedAndNotTrump()) 
			&& (isPartner(winningPlayer)) 
			&& (sixFourDomino.getValue(trump_m, trickSuit) 
	       	> followDomino.getValue(trump_m, trickSuit))) {
     			return true;
     		}
			return(false);
		}
		else{
        	// Trump only when the trick could set the bid
        	if ((oppPointsNeededToSet_m > trickValue) && (trickValue < oppBidPointsLeftToGet_m)) {
        		if ((!AllTrump_5CountFors1_L) || ((oppBidPointsLeftToGet_m) > (trickValue + 5))) {
        			if ((!AllTrump_DoubleCount10_L) || ((oppBidPointsLeftToGet_m) > (trickValue + 10))) {
    					if ((trickValue <= 1)
    					|| ((!isFiveFivePlayed()) && (!haveDomino(5, 5)))
    					|| ((!isSixFourPlayed()) && (!haveDomino(6, 4)))) {
    						return(false);
    					}
        			}
        		}
        	}
        }
        return(true);
    }
    //--------------------------------------------------------------------------------------
    // Method: winTrumpMustWithCount
    //--------------------------------------------------------------------------------------
    public boolean winTrumpMustWithCount(Trick trick, int trickCount) {
      	boolean weCalledIt = bidder_m || bidderPartner_m;
    	int trickValue = trick.getPointValue();
    	int trickLocation = trick.getLocation();
       	int trickNumber = trick.getNumber();
    	// Count on trick 5 when no one after us can overtrump
		if ((trickCount > 1) 
		&& (trickNumber == 5) 
		&& (!haveHighTrump())
		&& (!weHaveAllTrump_m)
		&& ((3 == trickLocation)
		|| ((2 == trickLocation) && (!nextOppMayHaveTrump_m))
		|| ((1 == trickLocation) && (!nextOppMayHaveTrump_m)))
		) {
			return(true);
		}
    	if (weCalledIt) {
    		if (trickValue + trickCount >= bidPointsLeftToGet_m) {
    			return(true);
    		}
    	}
    	else {
    		if (trickValue + trickCount >= oppPointsNeededToSet_m) {
    			return(true);
    		}
    	}
    	return(false);
    }

	// Decides whether it is worth trumping in to win this trick when not forced to.
	public boolean winTrumpShould(Trick trick, int dominoCount) {
		int suitLead = trick.getLeadSuit();
		int curWinner = trick.getWinner();
		int location = trick.getLocation();
		int expectedValueWhenFinish = trick.getPointValue();
		int numTrump = numOfTrump();
		int numTrumpLeft = numOfTrumpLeft();
		int highestTrumpRank = getHighestTrumpRank();
		Domino sixFour = new Domino(6,4);
		Domino chickenOff = new Domino(4,1);
		Domino highOff = new Domino(3,2);
		Domino winnerDomino = trick.getWinnerDomino();
		boolean allTrumpAndCount = haveAllTrumpAndCount();
		isSuitAllPlayed(suitLead);
		
		// On the bidding team, trump in when count that could still fall would cost the bid.
		if (bidder_m || bidderPartner_m)
		{
			if (location == 1 && ((suitLead == 5 || suitLead == 0) &&
				isFiveZeroNotPlayedAndNotTrump() && bidPointsLeftToLose_m < 6 ||
				(suitLead == 4 || suitLead == 1) &&
				isFourOneNotPlayedAndNotTrump() && bidPointsLeftToLose_m < 6 ||
				(suitLead == 3 || suitLead == 2) &&
				isThreeTwoNotPlayedAndNotTrump() && bidPointsLeftToLose_m < 6 ||
				isSuitAllPlayed(suitLead) && bidPointsLeftToLose_m < 11 &&
					((isFiveFiveNotPlayedAndNotTrump() && !haveDomino(5,5)) || 
					 (isSixFourNotPlayedAndNotTrump() && !haveDomino(6,4))) ||
				isSuitAllPlayed(suitLead) && bidPointsLeftToLose_m < 6 &&
					((isFiveZeroNotPlayedAndNotTrump() && !haveDomino(5,0)) || 
					 (isFourOneNotPlayedAndNotTrump() && !haveDomino(4,1)) || 
					 (isThreeTwoNotPlayedAndNotTrump() && !haveDomino(3,2))))) 
			{
				return(true);
			}
			
			if (location == 2 && ((suitLead == 5 || suitLead == 0) &&
				isFiveZeroNotPlayedAndNotTrump() && bidPointsLeftToLose_m < 6 && !isPartner(curWinner) ||
				(suitLead == 4 || suitLead == 1) &&
				isFourOneNotPlayedAndNotTrump() && bidPointsLeftToLose_m < 6 && 
				(!isPartner(curWinner) || chickenOff.getValue(trump_m, suitLead) >
										  winnerDomino.getValue(trump_m, suitLead)) ||
				(suitLead == 3 || suitLead == 2) &&
				isThreeTwoNotPlayedAndNotTrump() && bidPointsLeftToLose_m < 6 && 
				(!isPartner(curWinner) || highOff.getValue(trump_m, suitLead) > 
										  winnerDomino.getValue(trump_m, suitLead)) ))
			{
				return(true);
			}
		}
		else
		{
			if (expectedValueWhenFinish > 1 || allTrumpAndCount || 
				(highestTrumpRank < 2 && numTrumpLeft > 3) ||
				(dominoCount > 1 && 1 == numTrump && 
				((3 == location) ||
				(2 == location && !nextOppMayHaveTrump_m) ||
				(1 == location && !nextOppMayHaveTrump_m))) ||
				(location == 1 &&
					(((suitLead == 5 && isFiveFiveNotPlayedAndNotTrump()) ||
					((suitLead == 4 || suitLead == 6) && 
					isSixFourNotPlayedAndNotTrump())))) ||
				(location == 2 &&
					((suitLead == 5 && isFiveFiveNotPlayedAndNotTrump()) ||
					((suitLead == 6 || suitLead == 4) && 
					isSixFourNotPlayedAndNotTrump()
					&& (!isPartner(curWinner) || 
						sixFour.getValue(trump_m, suitLead) > winnerDomino.getValue(trump_m, suitLead)))))) 
			{ 
				return true;
			}
		}
		return false;
	}
	
	// Returns the index of the trump to play to win the trick, or 7 if no trump can win it.
	public int pickTrump(Trick trick, boolean canOverTrump, int numTrumpLeft) {
		int trumpSuit = getTrumpSuit(trump_m);
		int suitLead = trick.getLeadSuit();
		int lowTrump = 7;
		int lowTrumpVal = GC.DUMMY_LOW;
		int fiveCountTrump = 7;
		int tenCountTrump = 7;
		int highTrump = 7;
		int highTrumpVal = GC.DUMMY_HIGH;
		int midTrump = 7;
		int midTrumpVal = GC.DUMMY_HIGH;
		int ptsTake = trick.getPointValue();
		int trickNum = trick.getNumber();
		
		Domino curWin = trick.getWinnerDomino();
		for (int i = 0; i < count_m; i++)
		{
			if (dominos_ma[i].isTrump(trump_m))
			{
				int value = dominos_ma[i].getValue(trump_m, suitLead);
				
				// A trump that cannot beat the current winner is marked unusable.
				if (curWin.isTrump(trump_m) && curWin.getValue(trump_m, suitLead) > value)
					value = GC.DUMMY_LOW;
				
				if (GC.DUMMY_LOW != value)
				{
					if (value > highTrumpVal)
					{
						midTrumpVal = highTrumpVal;
						midTrump = highTrump;
						highTrumpVal = value;
						highTrump = i;
					}
					else if (value > midTrumpVal)
					{
						midTrumpVal = value;
						midTrump = i;
					}
					// A count trump worth 10 is kept in tenCountTrump, and any other count trump in
					// fiveCountTrump. If several match, the last one in hand is kept.
					if (isDominoCount(dominos_ma[i]))
					{
						if (10 == dominos_ma[i].getCount())
							tenCountTrump = i;
						else
							fiveCountTrump = i;
					}
				}		
				if (value < lowTrumpVal)
				{
					lowTrumpVal = value;
					lowTrump = i;
				}
			}
		}
		
		int trumpIndex = lowTrump;
		// With exactly one trump out elsewhere, play the second highest winning trump.
		if (1 == numTrumpLeft && 7 != midTrump)
			trumpIndex = midTrump;
		
		if (7 != trumpIndex && canOverTrump)
		{
			if (7 != fiveCountTrump)
			{
				if (oppPointsNeededToSet_m <= ptsTake + 5 || 
					bidPointsLeftToGet_m <= ptsTake + 5 || 
					areBothDominosEquivalent(trumpSuit, trumpIndex, fiveCountTrump))
					trumpIndex = fiveCountTrump; 
			}
			// This is checked after fiveCountTrump, so a qualifying 10-count trump overrides it.
			if (7 != tenCountTrump)
			{
				if (oppPointsNeededToSet_m <= ptsTake + 10 || 
					bidPointsLeftToGet_m <= ptsTake + 10 || 
					areBothDominosEquivalent(trumpSuit, trumpIndex, tenCountTrump))
					trumpIndex = tenCountTrump; 
			}
		}
		
		// On trick 5, prefer a count trump that is not high.
		if (7 != trumpIndex && 5 == trickNum)
		{
			if (7 != tenCountTrump)
			{
				if (!isDominoHighEquivalent(dominos_ma[tenCountTrump], trumpSuit))
					return tenCountTrump;
			}
			else if (7 != fiveCountTrump)
			{
				if (!isDominoHighEquivalent(dominos_ma[fiveCountTrump], trumpSuit))
					return fiveCountTrump;
			}
		}
		
		return trumpIndex;
	}
	
	public boolean winWithoutTrumping(Trick trick) {
		boolean winWithoutTrump = winWithoutTrumpingAll(trick);
		if(!winWithoutTrump && (bidder_m || bidderPartner_m))
			winWithoutTrump = winWithoutTrumpingBidder(trick);
		return winWithoutTrump;
	}
	public boolean winWithoutTrumpingBidder(Trick trick) {
		int location = trick.getLocation();
		int pointsTake = trick.getPointValue();
		int numTrump = numOfTrump();
		int numTrumpLeft = numOfTrumpLeft();
		
		if (!bidder_m && !bidderPartner_m)
			return false;
		if (!countMatters_m)
			return false;
		if (2 != location && 3 != location)
			return false;
		if (numTrump != numTrumpLeft)
			return false;

		int trumpIndex = 7;
		int pitch = 7;
		for (int i = 0; i < count_m; i++)
		{
			if (dominos_ma[i].isTrump(trump_m))
				trumpIndex = i;
			else
			{	
				if (7 != pitch)
					return false;
				pitch = i;
			}
		}
		if (7 == trumpIndex || 7 == pitch)
			return false;
		if (isDominoHighEquivalent(dominos_ma[pitch], dominos_ma[pitch].getSuit(trump_m)))
			return false;

		int dangerCount = 0;
		if (2 == location)
		{
			dangerCount += 5;
			if (!isSixFourPlayed() || !isFiveFivePlayed())
				dangerCount += 5;
		}

		if ((pointsTake + dangerCount + dominos_ma[pitch].getCount()) <= bidPointsLeftToLose_m)
			return true;
		else
			return false;
	}
	public boolean winWithoutTrumpingAll(Trick trick) {
		int trick_num = trick.getNumber();
		int pointsTake = trick.getPointValue();
		if (!countMatters_m)
			return false;
		if (nextOppMayHaveTrump_m)
			return false;
		if (trick_num != 5)
			return false;
		if (weHaveAllTrump_m)
			return false;
		if (!haveHighTrump())
			return false;

		int trumpHighRemCount = getTotalRemainingTrumpCount();
		if (trumpHighRemCount < pointsTake)
			return false;
		
		trumpHighRemCount++;

		if (trumpHighRemCount >= oppPointsNeededToSet_m)
			return true;
		return false;
	}

	// Returns the index of the trump to play on this trick, or 7 to not trump.
	public int winTrump(Trick trick) {
		int suitLead = trick.getLeadSuit();
		int location = trick.getLocation();
		int numTrump = numOfTrump();
		int numTrumpLeft = numOfTrumpLeft();
		boolean onBidSide = bidder_m || bidderPartner_m;
	
		// Only trump when out of the led suit and the led suit is not trump.
		if (0 == numTrump)
			return 7;
		for (int i = 0; i < count_m; i++)
		{
			if (dominos_ma[i].isSuit(trump_m, suitLead))
				return 7;
		}
		if (suitLead == trump_m)
			return 7;
		if (winWithoutTrumping(trick))
			return 7;
		
		boolean canOverTrump = (weHaveAllTrump_m || 
			(2 == location && !nextOppMayHaveTrump_m) ||  
		    (1 == location && !nextOppMayHaveTrump_m) ||
			(3 == location));
	
		int trumpIndex = pickTrump(trick, canOverTrump, numTrumpLeft - numTrump);
		if (7 == trumpIndex)
			return 7;
			
		boolean beBruteLastTrump = false;
		boolean bruteTrumpHail = false;
		if (1 == numTrump && isDominoHigh(dominos_ma[trumpIndex], dominos_ma[trumpIndex].getSuit(trump_m)))
		{
			if (2 == numTrumpLeft && !partnerMayHaveTrump_m)
			{
				beBruteLastTrump = true;
				bruteTrumpHail = true;
			}
			else
				beBruteLastTrump = true;
		}
		
		boolean wantTrumpCount = false;
		boolean wantTrumpCountBrute = canOverTrump;
		int trumpThreshold = 1;
	
		if (isDominoCount(dominos_ma[trumpIndex]))
		{
			wantTrumpCount = true;
			trumpThreshold = dominos_ma[trumpIndex].getCount();	
			if (isDominoHigh(dominos_ma[trumpIndex], dominos_ma[trumpIndex].getSuit(trump_m)))
				wantTrumpCountBrute = true;
		}
		if (!winTrumpMust(trick) && 
			(!wantTrumpCount || !wantTrumpCountBrute || !winTrumpMustWithCount(trick, trumpThreshold)))
		{
			if (!winTrumpShould(trick, trumpThreshold))
				return 7;
			if (onBidSide)
			{
				if (bruteTrumpHail)
					return 7;
			}
			else
			{
				if (beBruteLastTrump)
					return 7;
			}
		}
		return trumpIndex;
	}
	public int getFiveFiveCountValueRating(Trick trick, boolean partnerWinning, 
			Domino five) {
		int trickNum = trick.getNumber();
		int pointsTake = trick.getPointValue();
		int numTrump = numOfTrump();
		int numTrumpLeft = numOfTrumpLeft();
		int location = trick.getLocation();
		
		if (bidder_m) 
		{
			if (numTrump > 0)
			{
				if (haveAllTrumpAndDouble())
					return 1;
			}
			else if (5 != trickNum || pointsTake + 10 >= bidPointsLeftToGet_m)
			{
				if (3 == location && (pointsTake + 10 >= bidPointsLeftToGet_m) &&
		 	 	     (pointsTake + 5 < bidPointsLeftToGet_m))
					return 9;
				return 1;
			}
			else if (!dominoCanCatchSomething(five))
				return 1;
		}
		else if (bidderPartner_m)
		{
			if (partnerWinning)
			{
				if (5 != trickNum || pointsTake + 10 >= bidPointsLeftToGet_m)
				{
					if (3 == location && 
					 (pointsTake + 10 >= bidPointsLeftToGet_m) &&
					 (pointsTake + 5 < bidPointsLeftToGet_m))
						return 9;
					return 1;
				}
				else if (!dominoCanCatchSomething(five))
					return 1;
			}
		}
		else
		{	
			if (partnerWinning)
			{
				if (oppPointsNeededToSet_m <= pointsTake + 5)
					return 1;
				if (oppPointsNeededToSet_m <= pointsTake + 10 + 1)
					return 9;
				return 1;
			}
			else if (5 == trickNum && !partnerMayHaveTrump_m &&
					 0 == numTrump && 0 < numTrumpLeft)
				return 9;
		}
		return GC.DUMMY_HIGH;
	}
	public int getSixFourCountValueRating(Trick trick, Domino six,
			boolean partnerWinning) {
		int trickNum = trick.getNumber();
		int numTrump = numOfTrump();
		int numTrumpLeft = numOfTrumpLeft();
		boolean onBidSide = bidder_m || bidderPartner_m;
		
		if (trump_m != GC.TRUMP_DOUBLE)
			return 10;
		
		if (onBidSide)
		{
			if (partnerWinning)
				return 2;
		}
		else if (partnerWinning || (5 == trickNum && !partnerMayHaveTrump_m &&
			 0 == numTrump && 0 < numTrumpLeft))
			return 10;
		
		return GC.DUMMY_HIGH;
	}
	
	// Returns the index of a count domino to give to this trick, or 7 for none.
	public int count(Trick trick) {
		int suitLead = trick.getLeadSuit();
		int trickNum = trick.getNumber();
		int location = trick.getLocation();
		int pointsTake = trick.getPointValue();
		int curWinner = trick.getWinner();
		Domino winnerDomino = trick.getWinnerDomino();
		boolean onBidSide = bidder_m || bidderPartner_m;
		boolean winnerIsHigh = isDominoHigh(winnerDomino, suitLead);
		boolean winnerCanCatch = isDominoHighEquivalent(winnerDomino, suitLead);
		boolean weHoldAllTrump = haveAllTrump();
		
		if (!countMatters_m)
			return 7;
		else if (!onBidSide)
		{
			if (pointsTake >= oppPointsNeededToSet_m 
				&& 3 != location)
					return 7;
		}
		else // on bid side
		{
			if (pointsTake >= bidPointsLeftToGet_m 
				&& !weHaveAllTrump_m
				&& nextOppMayHaveTrump_m
				&& (1 == location 
				|| 2 == location))
					return 7;
		}
		
		int numCountDominos = 0;
		int numTrumpCountDominos = 0;
		// bigCountValue becomes 10 only if 6-4 is held, otherwise it stays 5.
		int bigCountValue = 5;
		for (int i = 0; i < count_m; i++)
		{
			if (isDominoCount(dominos_ma[i]))
			{
				numCountDominos++;
				if (dominos_ma[i].isTrump(trump_m))
					numTrumpCountDominos++;
				if (dominos_ma[i].isEqual(6,4))
					bigCountValue = 10;
			}
		}
		if (numCountDominos == 0)
			return 7;
		
		// On defense, sometimes give count on trick 1 at random when partner still has the led suit.
		boolean rabbitLeadCount = false;
		int roll = 0;
		if (!onBidSide && !winnerIsHigh && 1 == location && partnerHaveSuit_ma[suitLead])
			rabbitLeadCount = true;
		if (rabbitLeadCount)
		{
			double roller = Math.random() * 10;
			roll = (int)Math.floor(roller);
			if (roll > trickNum + 5 + (numCountDominos - 2))
				rabbitLeadCount = false;
			
			if (isSuitTrump(suitLead))
			{
				int trumpRoll;
				// trumpRoll is 0 to 3 when one count domino plus one would reach the set,
				// otherwise 0 to 15. Only trumpRoll 1 lets a rank-4+ winner keep the lead count.
				if (bigCountValue + 1 >= oppPointsNeededToSet_m)
					trumpRoll = (int)Math.floor(Math.random() * 4);
				else
					trumpRoll = (int)Math.floor(Math.random() * 16);
				if ((winnerDomino.getRank(suitLead) >= 4 && 1 != trumpRoll)
					|| numOfTrumpLeft() <= 1
					|| isDominoCount(winnerDomino)
					|| !partnerMayHaveTrump_m
					|| !partnerMayHaveHighTrump_m
					|| bidderNext_m)
					rabbitLeadCount = false;
			}
		}

		boolean partnerWinning = false;
		if (isPartner(curWinner) && 
		   (winnerCanCatch 
		   || 3 == location))
			partnerWinning = true;
	
		if (isPartner(curWinner) && 2 == location && 
			isSuitTrump(suitLead) && !nextOppMayHaveTrump_m)
			partnerWinning = true;
		
		boolean fiveValue = false;
		boolean sixFourValue = false;
		if (numCountDominos == numTrumpCountDominos && isPartner(curWinner) &&
		  (3 == location || 
		   (2 == location && winnerCanCatch
			&& !nextOppMayHaveTrump_m)))
		{
			if (5 == trickNum && !haveHighTrump() && !weHaveAllTrump_m)
			{
				fiveValue = true;
				partnerWinning = true;
				sixFourValue = true;
			}
			
			if (onBidSide)
			{
				if (!weHoldAllTrump && 
					(bidPointsLeftToGet_m > pointsTake + 5))
				{
					if (bidPointsLeftToGet_m <= pointsTake + 10)
					{
						partnerWinning = true;
						sixFourValue = true;
					}
				}
				else
				{
					partnerWinning = true;
					fiveValue = true;
					sixFourValue = true;
				}
			}	
			else
			{
				if (!weHoldAllTrump && 
					(oppPointsNeededToSet_m > pointsTake + 5))
				{
					if (oppPointsNeededToSet_m <= pointsTake + 10)
					{
						partnerWinning = true;;
						sixFourValue = true;
					}
				}
				else
				{
					partnerWinning = true;;
					fiveValue = true;
					sixFourValue = true;
				}
			}
		}
		
		if (isPartner(curWinner) && isSuitTrump(suitLead) && 
			weHaveAllTrump_m) 
			partnerWinning = true;
		
		int dMax = 7;
		int dVal = GC.DUMMY_HIGH;
		if (partnerWinning || rabbitLeadCount)
		{
			for (int i = 0; i < count_m; i++)
			{
				// A trump count domino is only given when it is not high and its count value is allowed.
				if (dominos_ma[i].isTrump(trump_m) && 
					(isDominoHighEquivalent(dominos_ma[i], dominos_ma[i].getSuit(trump_m)) ||
					 !((5 == dominos_ma[i].getCount() && fiveValue) ||
					   (10 == dominos_ma[i].getCount() && sixFourValue))))
					continue;
				if (!isDominoCount(dominos_ma[i]))
					continue;
				
				int rating;
				if(dominos_ma[i].isEqual(5,5))
					rating = getFiveFiveCountValueRating(trick, partnerWinning, dominos_ma[i]);
				else if(dominos_ma[i].isEqual(6,4))
					rating = getSixFourCountValueRating(trick, dominos_ma[i], partnerWinning);								
				else
					rating = dominos_ma[i].getCount();
				if (rating > dVal)
				{
					dMax = i;
					dVal = rating;
				}
			}
		}
		return dMax;
	}
	
	public int leadBigCount(Trick trick) {
		if (!countMatters_m)
			return 7;
		if (!bidderBigOff_m)
			return 7;
		if (0 == numOfTrumpLeft())
			return 7;
		if (GC.TRUMP_DOUBLE == trump_m)
			return 7;
		
		int sixFour = 7;
		int fiveFive = 7;
		for (int i = 0; i < count_m; i++)
		{
			if (dominos_ma[i].isEqual(6,4))
				sixFour = i;
			if (dominos_ma[i].isEqual(5,5))
				fiveFive = i;
		}
		
		int domLead = 7;
		if (7 == fiveFive || bidderLedSixFiveFirst_m)
		{
			if (7 != sixFour && 
				!dominos_ma[sixFour].isTrump(trump_m))
			{
				int roll = (int) Math.floor(Math.random() * 4);
				if (oppPointsNeededToSet_m > 10 && 1 == roll)
					domLead = sixFour;
			}
		}
		else if (!dominos_ma[fiveFive].isTrump(trump_m))
			domLead = fiveFive;
		else
			return domLead;
		
		return domLead;
	}
	
	public int leadCount(Trick trick) {
		if (!countMatters_m)
			return 7;
		
		// Unless we hold all remaining count, lead count only half the time.
		if (!haveAllRemainingCountAndNotHigh())
		{
			int fifty = (int) Math.floor(Math.random() * 2);
			if (1 == fifty)
				return 7;
		}
		
		int domLead = 7;
		for (int i = 0; i < count_m; i++)
		{
			int suit = dominos_ma[i].getSuit(trump_m);
			if (!dominos_ma[i].isTrump(trump_m) &&
				partnerHaveSuit_ma[suit] &&
				isDominoCount(dominos_ma[i]))
			{
				dominos_ma[i].getCount();
				dominos_ma[i].isEqual(6,4);
				domLead = i;
			}
		}
		return domLead;
	}

    //===================area for more complex logic=========================

    public int protectCount(Trick trick) {
        int cur_suit = trick.getLeadSuit();
        // Both arrays are indexed by pip value 0..6. countOfPlainInSuits counts plain (non-trump,
        // non-count) dominos per suit, not count dominos.
        boolean countsInSuit[] = new boolean[] { false, false, false, false, false, false, false };
        int countOfPlainInSuits[] = new int[] { 0, 0, 0, 0, 0, 0, 0 };

        if (!countMatters_m)
            return 7;

        boolean count_present = false;
        boolean bSixFourPresent = false;
        for (int i = 0; i < count_m; i++) {
            if (isDominoCount(dominos_ma[i]) && !dominos_ma[i].isDouble() && !dominos_ma[i].isTrump(trump_m)) {
                int highval = dominos_ma[i].getHighValue();
                int lowval = dominos_ma[i].getLowValue();
                countsInSuit[highval] = true;             // set count on hi suit
                countsInSuit[lowval] = true;              // set count on low suit
                count_present = true;
                if (6 == highval && 4 == lowval)
                    bSixFourPresent = true;
            }
        }

        int small_protect_number = 7;
        int protect_number = 7;
        int nosixfour_number = 7;
        if (count_present) {
            for (int i2 = 0; i2 < count_m; i2++) {
                if (!dominos_ma[i2].isTrump(trump_m) && (!isDominoCount(dominos_ma[i2]))) {
                    countOfPlainInSuits[dominos_ma[i2].getLowValue()] += 1;
                    countOfPlainInSuits[dominos_ma[i2].getHighValue()] += 1;
                }
            }

            // a suit with enough other dominos (3 for the 6-4 suits) needs no protecting
            for (int i5 = 0; i5 < 7; i5++) {
                if (bSixFourPresent && (4 == i5 || 6 == i5)) {
                    if (countOfPlainInSuits[i5] >= 3)
                        countsInSuit[i5] = false;
                } else {
                    if (countOfPlainInSuits[i5] >= 2)             // 2 or more so not to protect
                        countsInSuit[i5] = false;
                }
            }

            // a suit with a double in hand needs no protecting
            if (GC.TRUMP_DOUBLE != trump_m)
                for (int i4 = 0; i4 < count_m; i4++) {
                    if (dominos_ma[i4].isDouble())
                        countsInSuit[dominos_ma[i4].getLowValue()] = false;
                }
            else
            if (bSixFourPresent)
                countsInSuit[4] = false;    // handle 6-4 specially

            // nothing to protect: just return 7
            boolean nocountstoprotect = true;
            for (int i6 = 0; i6 < 7; i6++) {
                if (countsInSuit[i6] && countOfPlainInSuits[i6] > 0)
                    nocountstoprotect = false;
            }

            if (nocountstoprotect)
                return 7;

            int lowpoint_protect = GC.DUMMY_LOW;
            int lowpoint_small_protect = GC.DUMMY_LOW;
            int lowpoint_nosixfour = GC.DUMMY_LOW;

            // look for the lowest plain domino that keeps the count protected
            for (int i7 = 0; i7 < count_m; i7++) {
                if (!dominos_ma[i7].isTrump(trump_m) && (!isDominoCount(dominos_ma[i7]))) {
                    if (!dominos_ma[i7].isDouble() && !((GC.TRUMP_DOUBLE == trump_m) && dominos_ma[i7].isSix())) {
                        if (!dominos_ma[i7].isEqual(6, 5)) {
                            int points = dominos_ma[i7].getValue(trump_m, cur_suit); // value of this domino
                            // lowest play touching no suit that needs protecting
                            if (points < lowpoint_small_protect) {
                                if (!countsInSuit[dominos_ma[i7].getLowValue()] && !countsInSuit[dominos_ma[i7].getHighValue()]) {
                                    small_protect_number = i7;
                                    lowpoint_small_protect = points;
                                }
                            }
                            // lowest play whose protected suits still keep 2 or more dominos
                            if (points < lowpoint_protect) {
                                if (!countsInSuit[dominos_ma[i7].getLowValue()] ||
                                        (countsInSuit[dominos_ma[i7].getLowValue()] && countOfPlainInSuits[dominos_ma[i7].getLowValue()] >= 2))
                                    if (!countsInSuit[dominos_ma[i7].getHighValue()] ||
                                            (countsInSuit[dominos_ma[i7].getHighValue()] && countOfPlainInSuits[dominos_ma[i7].getHighValue()] >= 2)) {
                                        protect_number = i7;
                                        lowpoint_protect = points;
                                    }
                            }
                            // if we have six-four, lowest play away from the 4 and 6 suits
                            if (points < lowpoint_nosixfour && bSixFourPresent) {
                                boolean a64trap = false;
                                if ((4 == dominos_ma[i7].getLowValue()) || (6 == dominos_ma[i7].getLowValue()) ||
                                        (4 == dominos_ma[i7].getHighValue()) || (6 == dominos_ma[i7].getHighValue()))
                                    a64trap = true;

                                if (!a64trap) {
                                    nosixfour_number = i7;
                                    lowpoint_nosixfour = points;
                                }
                            }
                        }
                    }
                }
            }
        }

        // prefer the fully safe play, then the protected one, then the one away from 6-4
        if (7 != small_protect_number)
            return small_protect_number;
        if (7 != protect_number)
            return protect_number;

        return nosixfour_number;
    }

    // lead a domino to pull out the 5-5 or the 6-4
    public int leadPullCount(Trick trick) {
        if (!countMatters_m)
            return 7;

        int number = 7, numberTry;
        boolean bookIsOutForFive = isFiveFivePlayed();
        if (!bookIsOutForFive && !isSuitTrump(5) && !isSuitTrump(GC.SUIT_DOUBLE)) {
            numberTry = 7;
            for (int i = 0; i < count_m; i++) {
                if (5 == dominos_ma[i].getSuit(trump_m))
                    numberTry = i;      // any 5 okay to pull
            }
            number = numberTry;
        }

        Domino sixFour = new Domino(6, 4);
        boolean sixisHigh = isDominoHigh(sixFour, 6);
        boolean fourisHigh = isDominoHigh(sixFour, 4);

        // 6-4 still out and not ours: lead a 6 or 4 if partner may hold it or it isn't high
        if (7 == number && !isSixFourPlayed())
            if (!haveDomino(6, 4) && !isSuitTrump(4) && !isSuitTrump(6)) {
                numberTry = 7;

                for (int i = 0; i < count_m; i++) {
                    if (6 == dominos_ma[i].getSuit(trump_m)) {
                        if (partnerMayHaveSixFour_m || !sixisHigh) {
                            numberTry = i;
                        }
                    }

                    if (4 == dominos_ma[i].getSuit(trump_m)) {
                        if (partnerMayHaveSixFour_m || !fourisHigh) {
                            numberTry = i;
                        }
                    }
                }
                number = numberTry;
            }

        return number;
    }

    // this is for following with trump low if you aren't winning
    public int followTrumpLow(Trick trick) {
        int cur_suit = trick.getLeadSuit();
        int number_low = 7; // lowest
        int number_high = 7;
        int number_10 = 7;   // other count
        int number_second_low = 7;   // second lowest
        int number_5 = 7;   // the five count
        int points_low = GC.DUMMY_LOW;
        int points_second_low = points_low;
        boolean bidderSide = (this.bidder_m || this.bidderPartner_m);

        // only for a trump lead
        if (!isSuitTrump(cur_suit)) {
            return 7;
        }

        for (int i = 0; i < count_m; i++) {
            if (dominos_ma[i].isSuit(trump_m, cur_suit)) {
                if (!isDominoCount(dominos_ma[i])) {
                    if (isDominoHigh(dominos_ma[i], cur_suit)) {
                        number_high = i;
                    } else {
                        int points_ma = dominos_ma[i].getValue(trump_m, cur_suit);   // value of this domino
                        if (points_ma < points_low) {
                            // A new lowest pushes the old lowest into second place, so number_second_low
                            // always holds the runner-up.
                            points_second_low = points_low;
                            number_second_low = number_low;
                            points_low = points_ma;
                            number_low = i;
                        } else if (points_ma < points_second_low) {
                            points_second_low = points_ma;
                            number_second_low = i;
                        }
                    }
                } else if (dominos_ma[i].getCount() == 5) {
                    number_5 = i;
                } else
                    number_10 = i;
            }
        }

        // hold the five when both our trump are the last ones out or both are high
        if ((7 != number_5) && (7 != number_high)) {
            if ((2 == numOfTrump()) && (2 == numOfTrumpLeft()) || areBothDominosHigh(cur_suit, number_high, number_5))
                number_5 = 7;
        }

        if (bidPointsLeftToLose_m < 6) {
            number_5 = 7;
            number_10 = 7;
        }

        // now and then swap the low domino for an equivalent one
        if (1 == Math.floor(Math.random() * 18) && !bidderSide) {
            if ((7 == number_low) || (7 == number_high)) {
                if ((7 != number_low) && (7 != number_second_low))
                    if (areBothDominosEquivalent(cur_suit, number_low, number_second_low))
                        number_low = number_second_low;
            } else {
                if (areBothDominosEquivalent(cur_suit, number_low, number_high))
                    number_low = number_high;
            }
        }
        int minimum;

        if (7 != number_low)
            minimum = number_low;
        else if (7 == number_5) {
            if (7 != number_high) minimum = number_high;
            else minimum = number_10;
        } else
            minimum = number_5;

        return minimum;
    }

    public int followDiscardOff(Trick trick) {
        int cur_suit = trick.getLeadSuit();
        int number_discard = 7;
        int num_trump = this.numOfTrump();

        if (0 == num_trump)
            return 7;

        if (!countMatters_m)
            return 7;

        // sixFourOffTrump governs both suits 4 and 6, so if either is trump neither may be
        // tossed. Suit 5 also depends on suit 7. Entries 0..3 are never true.
        boolean sixFourOffTrump = !isSuitTrump(4) && !isSuitTrump(6);
        boolean fiveFiveOffTrump = !isSuitTrump(5) && !isSuitTrump(GC.SUIT_DOUBLE);
        boolean canToss[] = new boolean[] { false, false, false, false, sixFourOffTrump, fiveFiveOffTrump, sixFourOffTrump };

        if (isSixFourPlayed())
            canToss[4] = canToss[6] = false;

        if (isFiveFivePlayed())
            canToss[5] = false;

        if (4 == cur_suit)
            canToss[4] = false;
        if (5 == cur_suit)
            canToss[5] = false;
        if (6 == cur_suit)
            canToss[6] = false;

        // a suit holding count or a high domino can't be shortened
        int suitcounts[] = new int[] { 0, 0, 0, 0, 0, 0, 0 };
        for (int i2 = 0; i2 < count_m; i2++) {

            if (dominos_ma[i2].isTrump(trump_m))
                continue;

            if (dominos_ma[i2].isSuit(trump_m, 4)) {
                suitcounts[4]++;        // number in suit
                if (isDominoCount(dominos_ma[i2]) || isDominoHigh(dominos_ma[i2], 4))
                    canToss[4] = false;
            }
            if (dominos_ma[i2].isSuit(trump_m, 5)) {
                suitcounts[5]++;        // number in suit
                if (isDominoCount(dominos_ma[i2]) || isDominoHigh(dominos_ma[i2], 5))
                    canToss[5] = false;
            }
            if (dominos_ma[i2].isSuit(trump_m, 6)) {
                suitcounts[6]++;        // number in suit
                if (isDominoCount(dominos_ma[i2]) || isDominoHigh(dominos_ma[i2], 6))
                    canToss[6] = false;
            }
        }

        if (0 == suitcounts[5])
            canToss[5] = false;
        if (0 == suitcounts[6])
            canToss[6] = false;
        if (0 == suitcounts[4])
            canToss[4] = false;

        int min_point = GC.DUMMY_LOW;

        for (int i = 0; i < count_m; i++) {
            if (!dominos_ma[i].isSuit(trump_m, cur_suit)) continue;
            if (isDominoCount(dominos_ma[i])) continue;          // never discard count here
            if (dominos_ma[i].isSuit(trump_m, 4) && canToss[4]) {
                int points_ma = dominos_ma[i].getValue(trump_m, cur_suit);
                if (points_ma < min_point) {
                    min_point = points_ma;
                    number_discard = i;
                }
            }
            if (dominos_ma[i].isSuit(trump_m, 5) && canToss[5]) {
                int points_ma = dominos_ma[i].getValue(trump_m, cur_suit);
                if (points_ma < min_point) {
                    min_point = points_ma;
                    number_discard = i;
                }
            }
            if (dominos_ma[i].isSuit(trump_m, 6) && canToss[6]) {
                int points_ma = dominos_ma[i].getValue(trump_m, cur_suit);
                if (points_ma < min_point) {
                    min_point = points_ma;
                    number_discard = i;
                }
            }
        }
        return number_discard;
    }

    public int followProtectCount(Trick trick) {
        int cur_suit = trick.getLeadSuit();
        int not_to_play_count = 7;
        boolean countsInSuit[] = new boolean[] { false, false, false, false, false, false, false };
        int countOfPlainInSuits[] = new int[] { 0, 0, 0, 0, 0, 0, 0 };

        if (!countMatters_m)
            return 7;

        boolean count_present = false;
        for (int i = 0; i < count_m; i++) {
            if (isDominoCount(dominos_ma[i]) && !dominos_ma[i].isDouble() && !dominos_ma[i].isTrump(trump_m)) {
                countsInSuit[dominos_ma[i].getLowValue()] = true;
                countsInSuit[dominos_ma[i].getHighValue()] = true;
                count_present = true;
            }
        }

        if (cur_suit <= 6)
            countsInSuit[cur_suit] = false;

        if (count_present) {
            for (int i2 = 0; i2 < count_m; i2++) {
                if (dominos_ma[i2].isTrump(trump_m))
                    continue;
                if (isDominoCount(dominos_ma[i2]))
                    continue;
                countOfPlainInSuits[dominos_ma[i2].getLowValue()]++;
                countOfPlainInSuits[dominos_ma[i2].getHighValue()]++;
            }

            // a suit with enough other dominos (3 for the 4 and 6 suits) needs no protecting
            for (int i5 = 0; i5 < 7; i5++) {
                if ((4 == i5 || 6 == i5)) {
                    if (countOfPlainInSuits[i5] >= 3)
                        countsInSuit[i5] = false;
                } else {
                    if (countOfPlainInSuits[i5] >= 2) {
                        countsInSuit[i5] = false;
                    }
                }
            }

            // a suit with a double in hand needs no protecting
            if (GC.TRUMP_DOUBLE != trump_m)
                for (int i4 = 0; i4 < count_m; i4++) {
                    if (dominos_ma[i4].isDouble()) {
                        countsInSuit[dominos_ma[i4].getLowValue()] = false;
                    }
                }

            // nothing to protect: just return 7
            boolean nocount = true;
            for (int i6 = 0; i6 < 7; i6++)
                if (countsInSuit[i6] && countOfPlainInSuits[i6] > 0)
                    nocount = false;

            if (nocount)
                return 7;

            int lowpoint_protect = GC.DUMMY_LOW;

            for (int i7 = 0; i7 < count_m; i7++)
                if (dominos_ma[i7].isSuit(trump_m, cur_suit) && !dominos_ma[i7].isTrump(trump_m) && (!isDominoCount(dominos_ma[i7]))) {
                    if (!dominos_ma[i7].isDouble() && !((GC.TRUMP_DOUBLE == trump_m) && dominos_ma[i7].isSix()))
                        if (!dominos_ma[i7].isEqual(6, 5)) {
                            int points = dominos_ma[i7].getValue(trump_m, cur_suit); // value of this domino
                            // lowest play touching no suit that needs protecting
                            if (points < lowpoint_protect) {
                                if (!countsInSuit[dominos_ma[i7].getLowValue()] &&
                                        !countsInSuit[dominos_ma[i7].getHighValue()]) {
                                    not_to_play_count = i7;
                                    lowpoint_protect = points;
                                }
                            }
                        }
                }
        }

        return not_to_play_count;
    }

    public int followLowNoCatch(Trick trick) {
        int cur_suit = trick.getLeadSuit();
        int number_low = 7;
        int points_low = GC.DUMMY_LOW;

        for (int i8 = 0; i8 < count_m; i8++) {
            if (dominos_ma[i8].isSuit(trump_m, cur_suit)) {
                if (isDominoCount(dominos_ma[i8]))
                    continue;
                if (dominoCanCatchSomething(dominos_ma[i8]))        // keep dominos that can still catch something
                    continue;
                int points_ma = dominos_ma[i8].getValue(trump_m, cur_suit);     // value of this domino
                if (points_ma < points_low) {
                    number_low = i8;
                    points_low = points_ma;
                }
            }
        }
        return number_low;
    }

    public int followLow(Trick trick) {
        int cur_suit = trick.getLeadSuit();
        int number_low = 7;
        int points_low = GC.DUMMY_LOW;

        for (int i3 = 0; i3 < count_m; i3++) {
            if (dominos_ma[i3].isSuit(trump_m, cur_suit)) {
                if (!isDominoCount(dominos_ma[i3])) {
                    int points_ma = dominos_ma[i3].getValue(trump_m, cur_suit);   // value of this domino
                    if (points_ma < points_low) {
                        number_low = i3;
                        points_low = points_ma;
                    }
                } else {
                    if ((GC.DUMMY_LOW == points_low) && ((number_low == 7) || (dominos_ma[i3].getCount() == 5)))
                        number_low = i3;   // only count to follow with: prefer a 5
                }
            }
        }
        return number_low;
    }

    public int followCount(Trick trick) {
        int cur_suit = trick.getLeadSuit();
        int trick_num = trick.getNumber();
        int winner = trick.getWinner();
        int location = trick.getLocation();
        int cur_point = trick.getPointValue();
        Domino winning_domino = trick.getWinnerDomino();

        boolean bidderSide = this.bidder_m || this.bidderPartner_m;

        if (!countMattersInitial_m)
            return 7;

        // don't add count when the points in this trick already decide the set or the bid
        if (false == bidderSide) {
            if ((cur_point >= oppPointsNeededToSet_m) && (3 != location))
                return 7;
        } else {
            if ((cur_point >= bidPointsLeftToGet_m) && !weHaveAllTrump_m && nextOppMayHaveTrump_m)
                if (1 == location || 2 == location)
                    return 7;
        }

        // discover we have counts to play
        int num_count = 0;
        for (int i = 0; i < count_m; i++)
            if (dominos_ma[i].isCount())
                num_count++;

        if (0 == num_count)
            return 7;

        boolean highWinner_bool = isDominoHigh(winning_domino, cur_suit);
        boolean highEquivWinner_bool = isDominoHighEquivalent(winning_domino, cur_suit);
        boolean partnerDoingIt = (false == bidder_m) && (false == bidderPartner_m) && (false == highWinner_bool) && (1 == location) && partnerHaveSuit_ma[cur_suit];
        // floor(random*10) is 0..9. With num_count 1 and trick_num 2 the test is <= 6, a 7 in 10
        // chance; once 5 + num_count + trick_num - 2 reaches 9 it always passes. It still needs
        // partnerDoingIt.
        boolean feed_it = (((int) Math.floor(Math.random() * 10)) <= (5 + num_count + (trick_num - 2))) && partnerDoingIt;        // random choice

        if (isSuitTrump(cur_suit)) {
            int trumpDump2 = (int) Math.floor(Math.random() * 18);
            if (((winning_domino.getRank(cur_suit) < 5) || (1 == trumpDump2)) && partnerMayHaveTrump_m && partnerMayHaveHighTrump_m && !bidderNext_m) {
                if (!nextOppMayHaveTrump_m && partnerDoingIt)
                    feed_it = true;           // next opp can't trump: feed partner
            } else
                feed_it = false;
        }

        int number_count = 7;
        boolean catch_it = (isPartner(winner)) && (highEquivWinner_bool || (3 == location));
        if (isPartner(winner) && (2 == location) && isSuitTrump(cur_suit) && !nextOppMayHaveTrump_m)
            catch_it = true;

        if ((catch_it || feed_it)) {
            int points_high = GC.DUMMY_HIGH;
            for (int i = 0; i < count_m; i++) {
                if (dominos_ma[i].isSuit(trump_m, cur_suit)) {
                    if (!dominos_ma[i].isCount()) continue;
                    int points_ma;
                    if (dominos_ma[i].isEqual(5, 5))
                        points_ma = getFiveFiveCountValueRating(trick, catch_it, dominos_ma[i]);
                    else
                        points_ma = dominos_ma[i].getCount();
                    if (points_ma > points_high) {
                        number_count = i;
                        points_high = points_ma;
                    }
                }
            }
        }
        return number_count;
    }

    public int followDiscardHigh(Trick trick) {
        int cur_suit = trick.getLeadSuit();
        int number_discard = 7;
        int points_high = GC.DUMMY_HIGH;

        for (int i = 0; i < count_m; i++) {
            if (dominos_ma[i].isSuit(trump_m, cur_suit)) {
                int points_ma = dominos_ma[i].getValue(trump_m, cur_suit);   // get highest domino
                if (points_ma > points_high) {
                    number_discard = i;
                    points_high = points_ma;
                }
            }
        }

        if (7 == number_discard) {
            for (int i = 0; i < count_m; i++) {
                int points_ma = dominos_ma[i].getValue(trump_m, cur_suit);   // get highest domino
                if (points_ma > points_high) {
                    number_discard = i;
                    points_high = points_ma;
                }
            }
        }

        return number_discard;
    }

    public int getInitialBidderLowLeadDoublesOwnSuit() {
        int suits[] = new int[GC.SUIT_MAX];
        boolean suitsWith0Pair[] = new boolean[GC.SUIT_MAX];
        int i;
        for (i = 0; i < GC.SUIT_MAX; i++) {
            suits[i] = 0;
            suitsWith0Pair[i] = false;
        }

        for (i = 0; i < count_m; i++) {
            if (dominos_ma[i].isDouble()) suits[GC.SUIT_DOUBLE]++;
            else {
                suits[dominos_ma[i].getHighValue()]++;
                suits[dominos_ma[i].getLowValue()]++;
                if (dominos_ma[i].getLowValue() == 0) suitsWith0Pair[dominos_ma[i].getHighValue()] = true;
            }
        }

        int hiSingle = 7;
        int out0 = 7;
        int best0 = 7;
        int best0size = GC.DUMMY_HIGH;
        for (i = 0; i < count_m; i++) {
            if (dominos_ma[i].getLowValue() == 0 && !dominos_ma[i].isDouble()) {
                if (1 == suits[dominos_ma[i].getHighValue()]) out0 = i;
                best0 = i;
            }

            if (1 == dominos_ma[i].getLowValue() && !dominos_ma[i].isDouble()) {
                int highdom = dominos_ma[i].getHighValue();
                if (1 == suits[highdom] || (suits[highdom] > 1 && highdom > 2 && suitsWith0Pair[highdom]))
                    if (highdom > best0size) {
                        best0size = highdom;
                        hiSingle = i;
                    }
            }
        }

        if (7 == hiSingle) if (7 != out0) hiSingle = out0;
        else hiSingle = best0;

        return hiSingle;
    }

    public int getInitialBidderLowLeadDoublesHigh() {
        int suits[] = new int[GC.SUIT_MAX];
        boolean suitsWith0Pair[] = new boolean[GC.SUIT_MAX];

        for (int i = 0; i < GC.SUIT_MAX; i++) {
            suits[i] = 0;
            suitsWith0Pair[i] = false;
        }

        for (int i = 0; i < count_m; i++) {
            if (dominos_ma[i].isDouble()) suits[dominos_ma[i].getHighValue()]++;
            else {
                suits[dominos_ma[i].getHighValue()]++;
                suits[dominos_ma[i].getLowValue()]++;
                if (dominos_ma[i].getLowValue() == 0)
                    suitsWith0Pair[dominos_ma[i].getHighValue()] = true;
            }
        }

        int hiSingle = 7;
        int out0 = 7;
        int best0 = 7;
        int best0size = GC.DUMMY_HIGH;
        int i;
        for (i = 0; i < count_m; i++) {
            if (dominos_ma[i].getLowValue() == 0 && !dominos_ma[i].isDouble()) {
                if (1 == suits[dominos_ma[i].getHighValue()]) out0 = i;
                best0 = i;
            }

            if (1 == dominos_ma[i].getLowValue() && !dominos_ma[i].isDouble()) {
                int highdom = dominos_ma[i].getHighValue();
                if (1 == suits[highdom] || (suits[highdom] > 1 && highdom > 2 && suitsWith0Pair[highdom]))
                    if (highdom > best0size) {
                        best0size = highdom;
                        hiSingle = i;
                    }
            }
        }

        if (7 == hiSingle) if (7 != out0) hiSingle = out0;
        else hiSingle = best0;

        return hiSingle;
    }

    public int getInitialBidderLowLeadDoublesLow() {
        int suits[] = new int[GC.SUIT_MAX];
        boolean suitsWith0Pair[] = new boolean[GC.SUIT_MAX];
        int i;

        for (i = 0; i < GC.SUIT_MAX; i++) {
            suits[i] = 0;
            suitsWith0Pair[i] = false;
        }

        for (i = 0; i < count_m; i++) {
            if (dominos_ma[i].isDouble()) {
                suits[dominos_ma[i].getHighValue()]++;
                suitsWith0Pair[dominos_ma[i].getHighValue()] = true;
            } else {
                suits[dominos_ma[i].getHighValue()]++;
                suits[dominos_ma[i].getLowValue()]++;
            }
        }

        int hiSingledouble = 7;
        int out0double = 7;

        int best0withDouble = 7;
        int best0sizedouble = GC.DUMMY_HIGH;
        for (i = 0; i < count_m; i++) {
            if (dominos_ma[i].isDouble()) {
                if (1 == suits[dominos_ma[i].getHighValue()]) hiSingledouble = i;
                out0double = i;
            }

            if (dominos_ma[i].getLowValue() == 0 && !dominos_ma[i].isDouble()) {
                int highdom = dominos_ma[i].getHighValue();
                if (1 == suits[highdom] || (suits[highdom] > 1 && suitsWith0Pair[highdom]))
                    if (highdom > best0sizedouble) {
                        best0sizedouble = highdom;
                        best0withDouble = i;
                    }
            }
        }

        if (7 == best0withDouble) if (7 != hiSingledouble) best0withDouble = hiSingledouble;
        else best0withDouble = out0double;

        return best0withDouble;
    }

    public int getInitialBidderLowLead(int doubleHandle) {
        int lead;
        switch (doubleHandle) {
            case GC.DOUBLE_HIGH:
                lead = getInitialBidderLowLeadDoublesHigh();
                break;
            case GC.DOUBLE_LOW:
                lead = getInitialBidderLowLeadDoublesLow();
                break;
            default:
                lead = getInitialBidderLowLeadDoublesOwnSuit();
                break;
        }
        return lead;
    }

    public int leadLowBidBidder(Trick trick) {
        int index = getInitialBidderLowLead(doubleHandle_m);
        if (7 == index)
            return 0;
        else
            return index;
    }

                                           // partner can't have trump

    public boolean isDominoProtectingOffSuitLow(Trick prev, int nCard, int suit) {
        Domino lead = prev.getLeadDomino();

        if (nCard > count_m - 1) {
            return false;
        }

        if (dominos_ma[nCard].isDouble()) {
            return false;
        }

        if (lead.isEqual(1, 1) && GC.DOUBLE_HIGH == doubleHandle_m) {
            if (!this.haveDomino(1, 0) && !this.isDominoPlayed(1, 0)) {
                return false;
            }
        }
        
        if ( ( suit == 0 ) || ( ( 1 == suit )&&( GC.DOUBLE_LOW != doubleHandle_m ) ) ) {

            int check = dominos_ma[nCard].getLowValue();
            if (check == suit) {
                check = dominos_ma[nCard].getHighValue();
            }
            
            for (int ii= 0; ii < count_m; ii++) {
                // skip doubles unless doubles are handled as singles
                if ((dominos_ma[ii].isDouble())&&(GC.DOUBLE_HIGH != doubleHandle_m)) {
                    continue;
                }

                if (ii == nCard) {
                    continue;
                }

                // match case
                if (check == dominos_ma[ii].getLowValue()) {
                    if (check == dominos_ma[ii].getHighValue()) {
                        if (GC.DOUBLE_HIGH == doubleHandle_m) {
                            return true;
                        }
                    } else {
                        if (       ( dominos_ma[ii].getHighValue() > 1 )
                                || ( ( dominos_ma[ii].getHighValue() > 0 )
                                  && ( GC.DOUBLE_LOW == doubleHandle_m ) ) ) {
                                return true;
                        }
                    }
                } else {
                    if (check == dominos_ma[ii].getHighValue()) {
                        if (       ( dominos_ma[ii].getLowValue() > 1 )
                                || ( ( dominos_ma[ii].getLowValue() > 0 )
                                  && ( GC.DOUBLE_LOW == doubleHandle_m ) ) ) {
                                return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    public int followLowBidBidder(Trick prev) { 
        int card;
        int trick_suit;
        int winner_value;

        trick_suit = prev.getLeadSuit();

        winner_value = prev.getWinnerDomino().getValue(this.trump_m, trick_suit);

        int lowest_card = 7;

        int lowest_value = GC.DUMMY_HIGH;

        for (int ii = 0; ii < count_m; ii++) {
            // must follow suit
            if (dominos_ma[ii].isSuit(this.trump_m, trick_suit)) {
                card = dominos_ma[ii].getValue(this.trump_m, trick_suit);

                if (7 == lowest_card) {
                    lowest_card = ii;
                    lowest_value = card;                    
                } else {
                    
                    if( card < winner_value ) {
                        if( lowest_value <= winner_value ) {
                            
                            boolean currentIsProtecting = this.isDominoProtectingOffSuitLow(prev, lowest_card, trick_suit);
                            boolean candidateIsProtecting = this.isDominoProtectingOffSuitLow(prev, ii, trick_suit);
                            
                            if (currentIsProtecting && !candidateIsProtecting) {
                                lowest_card  = ii;
                                lowest_value = card;                    
                            } else if (currentIsProtecting == candidateIsProtecting) {
                                if (card > lowest_value) {
                                    lowest_card = ii;
                                    lowest_value = card;                    
                                }
                            }
                        } else {
                            lowest_card  = ii;
                            lowest_value = card;                    
                        }
                    } else {
                        if (        lowest_value > winner_value 
                                &&(card < lowest_value) ) {
                            lowest_card  = ii;
                            lowest_value = card;                    
                        }
                    }
                }
            }
        }

        return lowest_card;
    }
    
    public int discardLowBidBidderSingleSuit(Trick prev) { 
        int suit;
        int[] values = {0,0,0,0,0,0,0,0};
        int highest_card;
        int highest_value;

        // count up suits for discard
        for (int ii = 0; ii < this.count_m; ii++) {
            suit = this.dominos_ma[ii].getSuit(this.trump_m);
            if (GC.SUIT_DOUBLE == suit) {
                values[GC.SUIT_DOUBLE]++;
            } else if (this.dominos_ma[ii].isDouble()){
                values[this.dominos_ma[ii].getHighValue()]++;
            } else {
                values[this.dominos_ma[ii].getHighValue()]++;
                values[this.dominos_ma[ii].getLowValue()]++;
            }

        }

        highest_card = 7;
        highest_value = GC.DUMMY_HIGH;
        
        //  discard off single 
        for (suit = 0; suit < GC.SUIT_MAX; suit++) {
            if (1 == values[suit]){
                // found a single,  should i discard it
                for (int ii = 0; ii < this.count_m; ii++) {
                    if(        (suit == this.dominos_ma[ii].getSuit(this.trump_m))
                            || (suit == this.dominos_ma[ii].getLowValue()) ) {
                        // domino is in suit

                        if (  dominoCanCatchSomethingInSuit(this.dominos_ma[ii], suit)
                                  ){
                            // can catch something in suit
                            if ( (!this.dominos_ma[ii].isEqual(2, 1))  
                                    || (GC.DOUBLE_LOW == doubleHandle_m)           ) {
                                // not 2/1, or 2/1 allowed
                                // not 1/0 when 1/0 is not allowed
                                if ( ( !this.dominos_ma[ii].isEqual(1, 0) )
                                       || ( GC.DOUBLE_LOW != doubleHandle_m )          ) {
                                    int card = this.dominos_ma[ii].getValue(this.trump_m, suit);

                                    // found a card  
                                    if (card > highest_value) {
                                        highest_value = card;
                                        highest_card = ii;
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }
        return highest_card;
    }
    
    public int discardLowBidBidderHighCatch(Trick prev) { 
        int card;
        int pip_sum;
        
        int highest_card = 7;
        int highest_value = GC.DUMMY_HIGH;
        int highest_sum = 0;
        
        for (int ii = 0; ii < this.count_m; ii++) {
            card = this.dominos_ma[ii].getValue(this.trump_m, 8);
            if (this.dominoCanCatchSomething(this.dominos_ma[ii])) {
                pip_sum = this.dominos_ma[ii].getHighValue() + this.dominos_ma[ii].getLowValue(); 
                
                if (card > highest_value) {
                    highest_card = ii;
                    highest_value = card;                    
                    highest_sum = pip_sum;
                } else if (card == highest_value) {
                    if (pip_sum > highest_sum) {
                        highest_card = ii;
                        highest_value = card;                    
                        highest_sum = pip_sum;
                    }
                }
            }
        }
        return highest_card;
    }

    public int leadOneBlank(Trick prev) { 
        int oneone = 7;
        int onezero = 7;
        int zerozero = 7;

        for (int ii = 0; ii < count_m; ii++) {

            if (this.dominos_ma[ii].isEqual(1, 1)) {
                oneone = ii;
            } 
            if (this.dominos_ma[ii].isEqual(1, 0)) {
                onezero = ii;
            }
            if (this.dominos_ma[ii].isEqual(0, 0)) {
                zerozero = ii;
            }
        }
        
        if (GC.DOUBLE_LOW == doubleHandle_m ) {
            onezero = 7;
            if (7 != oneone) {
                onezero = oneone;
            }
            if (7 != zerozero) {
                onezero = zerozero;
            }
        }

        return onezero;
    }

    public int leadLowSet(Trick prev) { 
        // lead lowest domino in a suit we played low in
        int lowest_value = GC.DUMMY_LOW;

        int returnCard = 7;

        for (int ii = 0; ii < count_m; ii++) {
            int suit = dominos_ma[ii].getSuit(this.trump_m);
            
            if (this.setLowHaveSuit_ma[suit]) {
                // Do not lead domino high
                if (!this.isDominoHighEquivalent(this.dominos_ma[ii], suit)) {
                    int value = this.dominos_ma[ii].getValue(this.trump_m, suit);
                    
                    if (value < lowest_value) {
                        returnCard = ii;
                        lowest_value = value;
                    }
                    
                }
            }
        }

        return returnCard;
    }

    public int followDiscardLowSuit(Trick prev) { 
        int lead_suit;
        int value;
        int winner;
        
        lead_suit = prev.getLeadSuit();
        
        winner = prev.getWinner();
        
        Domino winnerDomino = prev.getWinnerDomino();
        
        // have we played already
        boolean bidderPlayed = prev.bidderPlayed(this.bidderNum_m);
        
        // can we mark bid
        boolean canMbid = this.isPartner(winner) && bidderPlayed;
        
        int lowest_card = 7;
        int lowest_value = GC.DUMMY_LOW;

        // canMbid, dump count
        if ( !canMbid ) {

            for (int ii = 0; ii < count_m; ii++) {

                // must follow suit
                if ( dominos_ma[ii].isSuit(this.trump_m, lead_suit) ) {
                    value = dominos_ma[ii].getValue(this.trump_m, lead_suit);
                    if (value < lowest_value) {
                        lowest_card = ii;
                        lowest_value = value;
                    }
                }
            }
        }
        // should i discard off, if possible
        int winnerValue = winnerDomino.getValue(this.trump_m, lead_suit);
        if (lowest_value > winnerValue) {

            // dump off once the bidder has played
            if ( bidderPlayed ) {
                lowest_card = 7;
            }                
        }

        return lowest_card;
    }
 
    public int discardSplashOff(Trick prev) { 
        int value;
        int suit;

        // only discard off when splashing
        if (     this.countMatters_m                    // count matters
             || ( (GC.BID_PLUNGE != bid_m%42 )&&( GC.BID_SPLASH != bid_m%42 ) )
             || ( this.trump_m == GC.TRUMP_DOUBLE ) ){                 // doubles are trump
            return 7; 
        }
        
        int lowest_card = 7;
        int lowest_value = GC.DUMMY_LOW;

        for (int ii = 0; ii < count_m; ii++) {
            suit = this.dominos_ma[ii].getSuit(this.trump_m);
                    
            // no trump, no doubles, no high dominos and no double in suit held
            // Does not work for low hand
            if (    (!this.dominos_ma[ii].isTrump(this.trump_m))
                 && (!this.dominos_ma[ii].isDouble())
                 && (!this.isDominoHighEquivalent(this.dominos_ma[ii], suit)) 
                 && ( !this.haveDomino(suit, suit)  )     ) {

                // discard off low
                value = this.dominos_ma[ii].getValue(this.trump_m, suit);

                // found a better card
                if (value < lowest_value) {
                    lowest_value = value;
                    lowest_card = ii; 
                }                                                                
            }
        }
        
        return lowest_card;
    }
        
    public int discardOff(Trick prev) { 
        return discardOffForTrump(prev);
    }
    
    public int discardOffForTrump(Trick prev) { 
        int value;
        int suit4 = 0;
        int suit5 = 0;
        int suit6 = 0;
        
        // only when count matters
        if (      !this.countMatters_m ) {
            return 7; 
        }

        // no trump left, do not discard
        if ( this.numOfTrump() == 0) {
            return 7; 
        }

        // guess the suits need to count
        // test for possible players to have the suit
        boolean suit4Possible = true;
        if ( ( this.isSuitTrump(4) )|| (this.isSuitTrump(6)) ) {
                suit4Possible = false;
        } 

        boolean suit5Possible = true;
        if ( ( this.isSuitTrump(5) )|| (this.isSuitTrump(GC.SUIT_DOUBLE)) ) {
                suit5Possible = false;
        } 

        boolean suit6Possible = true;
        if ( ( this.isSuitTrump(4) )|| (this.isSuitTrump(6)) ) {
                suit6Possible = false;
        } 

        // see if 6/4 is played
        if ( this.isSixFourPlayed() ) { 
            suit4Possible = false;
            suit6Possible = false;
        }

        // see if 5/5 is played
        if ( this.isFiveFivePlayed() ) { 
            suit5Possible = false;
        }

        // find shortest suit
        // find best count card    
        for (int ii = 0; ii < count_m; ii++) {
            if (!this.dominos_ma[ii].isTrump(this.trump_m)) {
                
                if ( this.dominos_ma[ii].isSuit(this.trump_m, 4) ) {
                    suit4++;
                    // do not discard count or high
                    if (    this.isDominoCount( this.dominos_ma[ii]) 
                          ||this.isDominoHigh( this.dominos_ma[ii],4) ) {
                        suit4Possible = false;
                    }
                }

                if ( this.dominos_ma[ii].isSuit(this.trump_m, 5) ) {
                    suit5++;
                    // do not discard count or high
                    if (    this.isDominoCount( this.dominos_ma[ii]) 
                          ||this.isDominoHigh( this.dominos_ma[ii],5) ) {
                        suit5Possible = false;
                    }
                }

                if ( this.dominos_ma[ii].isSuit(this.trump_m, 6) ) {
                    suit6++;
                    
                    // do not discard count or high
                    if (    this.isDominoCount( this.dominos_ma[ii]) 
                          ||this.isDominoHigh( this.dominos_ma[ii],6) ) {
                        suit6Possible = false;
                    }
                }
            }
        }

        // test for not found
        if ( 0 == suit5 ) {
            suit5Possible = false;
        }

        // test for not found
        if ( 0 == suit6 ) {
            suit6Possible = false;
        }

        // test for not found
        if ( 0 == suit4 ) {
            suit4Possible = false;
        }

        int discard_suit = 0;
        int lowest_card  = 7;
        int lowest_value = GC.DUMMY_LOW;

        // pick suit
        if ( suit5Possible ) {
            
            discard_suit = 5;
            lowest_value = suit5;
            
            if ( suit4Possible ) {
                if ( suit4 < lowest_value ) {
                    discard_suit = 4;
                    lowest_value = suit4;
                }
            }

            if ( suit6Possible ) {
                if ( suit6 < lowest_value ) {
                    discard_suit = 6;
                    lowest_value = suit6;
                }
            }
        }else if ( suit4Possible ) {
            lowest_value = suit4;
            discard_suit = 4;

            if ( suit6Possible ) {
                if ( suit6 < lowest_value ) {
                    discard_suit = 6;
                    lowest_value = suit6;
                }
            }
        }else if ( suit6Possible )  {
            discard_suit = 6;
        }

        // do not discard if no suit found
        if (0 == discard_suit) {
            return 7;
        }

        // reset value
        lowest_value = GC.DUMMY_LOW;

        // discard off suit count if not marking 4,5,6         
        for (int ii = 0; ii < count_m; ii++) {
                    
            // discard from discard_suit
            if ( dominos_ma[ii].isSuit(this.trump_m, discard_suit) ) {

                // discard off low
                value = dominos_ma[ii].getValue(this.trump_m, discard_suit);

                // found a better card
                if (value < lowest_value) {
                    lowest_value = value;
                    lowest_card = ii; 
                }                                                                
            }
        }
        
        return lowest_card;
    }
        
    public boolean shouldDiscardCount(Trick prev) { 
        boolean bret = true;
        
        int lead_suit = prev.getLeadSuit();
        int tStackNo = prev.getLocation();
        int winner = prev.getWinner();
        Domino winnerDomino = prev.getWinnerDomino();
        
        if (this.countMatters_m) {
            bret = false;
        } else{
            
            // Make sure partner does not throw in count, if we are the bidder
            if (this.countShouldNotDiscard_m){

                // Keep count if not around or partner
                if (      (tStackNo > 1)  
                        &&!isPartner(winner) ) {
                    bret= false;
                } else {

                    // keep count if around, one trump and trump not lead
                    if (tStackNo == 1) {
                        int trumpLeft = this.numOfTrump();
                        if (isDominoHigh(winnerDomino, lead_suit) ){
                            if ( ( 0 == trumpLeft ) && (!this.partnerMayHaveTrump_m) ){
                                bret = false;
                            }else if( lead_suit == getTrumpSuit(this.trump_m) ){
                                bret = false;
                            }
                        }
                    }
                }
            }

        }
        
        return bret;
    }
        
    public boolean saveLowDomino(Trick prev) { 
        int number = prev.getNumber();

        // do not save low domino
        if (!this.bidderPartner_m) {
            return false;
        }

        // bidder not playing points
        if (0 != bid_m%42) {
            return false;
        }
        
        int wildCard = (int)Math.floor(Math.random()*3);

        return ((number + wildCard) <= 4) ;
    }
    
    public int discardDouble(Trick prev) { 
        int number = prev.getNumber();
        int[] suitSum = {0,0,0,0,0,0,0};
        int numDoubles = 0;

        int ii;

        // only on the fourth trick
        if (4 != number ) {
            return 7;
        }
        
        // only when marking the bid
        if (! this.markBid_m) {
            return 7;
        }

        int doubleCard = 7;
        // try discarding other suits
        for (ii = 0; ii < this.count_m; ii++) {
            if ( this.dominos_ma[ii].isDouble() ) {
                numDoubles++;

                suitSum[this.dominos_ma[ii].getLowValue()] = -99;
                doubleCard = ii;

            } else {
                int lowSuitValue  = this.dominos_ma[ii].getLowValue();
                int highSuitValue = this.dominos_ma[ii].getHighValue();

                suitSum[highSuitValue]++;
                suitSum[lowSuitValue]++;

                if (this.dominoCanCatchSomethingInSuit(dominos_ma[ii], highSuitValue) ) {
                        suitSum[highSuitValue]++;
                }
                if (this.dominoCanCatchSomethingInSuit(dominos_ma[ii], lowSuitValue) ) {
                        suitSum[lowSuitValue]++;
                }
            }
        }

        // Found one double
        if ( numDoubles == 1 ) {

            // found one suit
            for (ii = 0; ii <= 6; ii++) {
                if ( suitSum[ii] >= 3 ) {
                    return doubleCard;
                }
            }
        } 

        return 7;
    }
    
    public int discardLowNoCatch(Trick prev) { 
        int value;
        
        int lead_suit = prev.getLeadSuit();
        int number = prev.getNumber();
        int point_value = prev.getPointValue();
        int tStack = prev.getLocation();

        int lowest_card = 7;
        int lowest_value = GC.DUMMY_LOW;

        // do not discard count if we do not have to
        boolean onBidSide = this.bidder_m || this.bidderPartner_m;
        boolean shouldDiscardCount = shouldDiscardCount(prev);
        
        // count 5 may be discarded by the opponents late in the hand
        boolean discardFiveCount = (       5 == number  )
                                 &&( 3 == tStack )
                                 &&( (point_value + 5) < this.oppBidPointsLeftToGet_m )
                                 &&( !onBidSide )
                                 &&( this.countMatters_m );

        // discard off low
        for (int ii = 0; ii < this.count_m; ii++) {
            
            // do not discard trump
            if(        this.dominos_ma[ii].isTrump(this.trump_m) ) {
                continue;
            }
            // do not discard count if count should not be discarded
            if (   this.dominos_ma[ii].isCount()
                 && !shouldDiscardCount
                 && !( (5 == this.dominos_ma[ii].getCount()) && discardFiveCount ) ) {
                continue;
            }

            if ( dominos_ma[ii].isDecoy()
                  &&this.saveLowDomino(prev) ) {
                continue;
            }
            // doubles may go for the opponents when count does not matter
            boolean newDoubleDoubleCheck = this.dominos_ma[ii].isDouble()
                                         &&( this.numOfTrump() < 1 )
                                         &&( !this.countMatters_m )
                                         &&( !onBidSide ); 
            
            if(       !this.dominos_ma[ii].isDouble() 
                    || newDoubleDoubleCheck
                    
                    || ( this.dominos_ma[ii].isDouble() 
                            && this.numOfTrump() < 1
                            && count_m <=4 
                            && this.trump_m != GC.TRUMP_NONE )
                    
                    ||( this.dominos_ma[ii].isDouble()&&( this.numOfTrump() < 1 ) && (count_m <= 3) ) 
                    
                    ) {

                value = dominos_ma[ii].getValue(this.trump_m, lead_suit);

                // swap double value  
                if (newDoubleDoubleCheck){
                    value = value - 6;
                }

                // promote counts
                if ((this.dominos_ma[ii].isCount() )&&(this.countMattersInitial_m)){
                    value = value + 7;
                }

                if (!dominoCanCatchSomething(dominos_ma[ii])) {
                    // discard off low
                    if (value < lowest_value) {
                        lowest_value = value;
                        lowest_card = ii; 
                    }                                                                
                }
            }
        }

        return lowest_card;
    }

    public int discardLow(Trick prev) { 
        int card;
        int value;
        
        int lead_suit = prev.getLeadSuit();
        int point_value = prev.getPointValue();
        int tStackNo =prev.getLocation();
        
        int numOfTrump = this.numOfTrump();
        
        boolean haveAllTrump = this.haveAllTrump();
        
        boolean haveAllTrumpAndCount = this.haveAllTrumpAndCount();
        boolean haveAllTrumpDoubleAndCount = this.haveAllTrumpDoubleAndCount();
        
        int countSmallestNonTrumpValue = this.getCountSmallestNonTrumpValue();
        
        int lowest_card = 7;
        int lowest_suit = 8;
        int lowest_value = GC.DUMMY_LOW;

        boolean onBidSide = this.bidder_m || this.bidderPartner_m;
        boolean shouldDiscardCount = shouldDiscardCount(prev);

        int new_value_6_5 = 0;
        
        // break up 6/5 if not 5/5 or 6/6
        for (int ii = 0; ii < this.count_m; ii++) {
            if (    ( this.dominos_ma[ii].isEqual(6,5) )
                   && ( !this.isSuitTrump(5)    )
                   && ( !this.isSuitTrump(6)    )
                   &&( GC.DOUBLE_HIGH == this.doubleHandle_m  )   ){
                                      
                value = dominos_ma[ii].getValue(this.trump_m, lead_suit);
                new_value_6_5 = value;
                if (    this.isDominoHigh(dominos_ma[ii], 6)
                        &&( this.isDominoHigh(dominos_ma[ii], 5) || this.haveDomino(5, 5) ) ) {
                    card = new Domino(6, 6).getValue(this.trump_m, lead_suit);
                    new_value_6_5 = card;
                }
            }            
        }
        
        // discard off low
        for (int ii = 0; ii < this.count_m; ii++) {

            // keep trump unless we have all trump, or all trump and count
            if( this.dominos_ma[ii].isTrump(this.trump_m) ) {
                // If we have not all trump
                if( !haveAllTrump ){
  
                    // keep trump if we do not have all trump and count
                    if( !haveAllTrumpAndCount ) {
                        continue;
                    }

                    // if bidder side, keep trump unless the points left
                    // to lose are below the smallest count plus the trick
                    if (   ( onBidSide )
                            &&( ( !countMatters_m )
                               ||(bidPointsLeftToLose_m >= (countSmallestNonTrumpValue + point_value) ) ) ){
                        continue;
                    }

                    // if opponent side, keep trump unless the opponents
                    // points left are covered by the smallest count plus the trick
                    if (    ( !onBidSide )
                            &&( ( !countMatters_m )
                               ||(oppBidPointsLeftToGet_m > (countSmallestNonTrumpValue + point_value) ) ) ){
                        continue;
                    }
                }
            }

            // do not discard counts whose value is less then counts left
            if (        ( dominos_ma[ii].isCount() )
                        &&( !shouldDiscardCount) ) {
                if (        (      bidPointsLeftToLose_m < dominos_ma[ii].getCount() + point_value)
                              ||(! onBidSide )
                              ||(! haveAllTrumpDoubleAndCount ) 
                              ||(  3 != tStackNo                 ) 
                              ||(  numOfTrump <= 0                ) ) {
    
                    if (        (   oppBidPointsLeftToGet_m <= dominos_ma[ii].getCount() + point_value)
                                  ||(  onBidSide                     )
                                  ||( !haveAllTrumpAndCount               ) 
                                  ||(  numOfTrump <= 0                    ) ){
    
                        continue;
                    }
                }
            }

            // save low decoy
            if ( dominos_ma[ii].isDecoy()
                  &&this.saveLowDomino(prev) ) {
                continue;
            }

            int suit;
            
            if (this.dominos_ma[ii].isEqual(6,5)) {
                if (!this.dominos_ma[ii].isTrump(this.trump_m)){
                    if ( GC.DOUBLE_HIGH == this.doubleHandle_m ) {
                        value = new_value_6_5;
                    } else {
                        value = dominos_ma[ii].getValue(this.trump_m, lead_suit);
                    }
                } else {
                    value = dominos_ma[ii].getValue(this.trump_m, lead_suit);
                }
            } else {
                value = dominos_ma[ii].getValue(this.trump_m, lead_suit);
            }

          // downplay elevens
          if ((GC.TRUMP_DOUBLE==trump_m) && (dominos_ma[ii].isSix())) {
              value = value + 2;
          }
          
            if( value < lowest_value ) {

                lowest_value = value;
                lowest_card = ii;
                lowest_suit = dominos_ma[ii].getSuit(this.trump_m);
            } else if( value == lowest_value ){

                suit = dominos_ma[ii].getSuit(this.trump_m);
                if( suit < lowest_suit ) {
                    lowest_value = value;
                    lowest_card = ii;
                    lowest_suit = dominos_ma[ii].getSuit(this.trump_m);
                }
            }            
        }
        
        // break up 6/5 if not 5/5 or 6/6
        if (   ( 7 != lowest_card )
                &&( this.dominos_ma[lowest_card].isEqual(6,5) )
                &&( !this.isSuitTrump(5)    )
                &&( !this.isSuitTrump(6)    )
                &&( this.isDominoHigh(this.dominos_ma[lowest_card], 5)||this.haveDomino(5,5) )
               ) {
            for (int ii = 0; ii < this.count_m; ii++) {
                if (    (this.dominos_ma[ii].isEqual(6,6) )
                        &&( !this.dominos_ma[ii].isTrump(this.trump_m)) ){
                    lowest_card = ii;
                }
            }
        }

        if( 7 == lowest_card ) {
            lowest_value = GC.DUMMY_LOW;
            // no lowest card found
            for (int ii = 0; ii < this.count_m; ii++) {
                value = dominos_ma[ii].getValue(this.trump_m, lead_suit);

                if( value < lowest_value ) {
                    lowest_card = ii;
                    lowest_value = value;
                }            
            }
        }
        
        return lowest_card;
    }

    public boolean haveIWonAllTricks() { 
        return this.iWonAllTricks_m;
    }

    public int leadSplashOff(Trick prev) { 
        int card;
        
        // no splash
        if(     ( !this.leadSplash_m )
                ||( GC.TRUMP_DOUBLE == trump_m ) ) {
            return 7;
        }
        // should we lead or not
        //  need to have three doubles 
        //   or won all tricks
        if(      ( numOfDoublesLeft() >= 3 ) 
                || ( haveIWonAllTricks() )     ){
        } else {
            return 7;
        }

        // reset
        this.leadSplash_m = false; 

        int lowest_card = 7; 
        int lowest_value = GC.DUMMY_LOW; 

        // suits above 3
        int lowest_high_suit = 7; 
        int lowest_high_suit_value = GC.DUMMY_LOW; 

        // Lead off low in suit
        for (int ii = 0; ii < this.count_m; ii++) {
            if( this.isHighestInSuitPlayed(this.dominos_ma[ii].getSuit(this.trump_m)) ) {
                continue;
            }
            
            int value = dominos_ma[ii].getValue(this.trump_m, this.dominos_ma[ii].getSuit(this.trump_m));

            if( this.dominos_ma[ii].getSuit(this.trump_m) > 3 ) {

                if( value < lowest_high_suit_value ){
                    lowest_high_suit = ii;        
                    lowest_high_suit_value = value;

                }
            } else {

                if( value < lowest_value ) {
                    lowest_card = ii;
                    lowest_value = value;
                }
            }
        }
        
        card = lowest_card;
        if( 7 != lowest_high_suit ) {
            card = lowest_high_suit;
        }
        
        return card;
    }

    public int leadLowCountOff(Trick prev) { 
        int value;
        int lead_suit;

        lead_suit = prev.getLeadSuit();
        
        if (!this.countMatters_m) {
            return 7;
        }

        int lowest_card = 7;
        int lowest_value = GC.DUMMY_LOW;

        
        // discard off low
        for (int ii = 0; ii < this.count_m; ii++) {
            
            // only suits below 4, or 4/5/6 whose count is gone
            int suit = this.dominos_ma[ii].getSuit(this.trump_m);
            
            if( !(     ( suit < 4 )
                ||( ( 4 == suit )
                  &&( this.isSixFourPlayedOrTrump() ) )
                ||( ( 5 == suit )
                  &&( this.isFiveFivePlayed() || this.isSuitTrump(GC.SUIT_DOUBLE) ) )
                ||( ( 6 == suit )
                  &&( this.isSixFourPlayedOrTrump() ) ) ) ) {
                continue;
            }
            if( this.dominos_ma[ii].isTrump(this.trump_m) ) {
                continue;
            }

            // do not lead offcount
            if( this.isDominoCount( this.dominos_ma[ii]) ){
                continue;
            };

            if( isDominoHighEquivalent( this.dominos_ma[ii], this.dominos_ma[ii].getSuit(this.trump_m ) ) ){
                continue;
            }

            // do not lead low if we have the double in suit
            value = dominos_ma[ii].getValue(this.trump_m, lead_suit);
            suit = this.dominos_ma[ii].getSuit(this.trump_m);

            if( haveDomino( suit,suit ) 
                    && !isSuitTrump(GC.SUIT_DOUBLE) ){
                continue;
            };
            
            if( this.numOfSuitLeft(this.dominos_ma[ii].getSuit(this.trump_m) ) <= 2 ) 
            {
                continue; // do not lead short suits
            }

            if( value < lowest_value ) {
                lowest_card = ii;
                lowest_value = value;
            }
        }
        
        return lowest_card;
    }

    public int leadOpponentVoid(Trick prev) { 
        int value;
        int lead_suit;

        lead_suit = prev.getLeadSuit();
        
        if (!this.weHaveAllTrump_m) {
            if(GC.TRUMP_NONE == trump_m) {
                // continue   
            }else{
                return 7;
            }
        }

        int lowest_card = 7;
        int lowest_value = GC.DUMMY_LOW;

        // discard off suit opponents are void in
        for (int ii = 0; ii < this.count_m; ii++) {
            
            if (this.dominos_ma[ii].isTrump(this.trump_m)) {
                continue;
            }

            int suit = this.dominos_ma[ii].getSuit(this.trump_m);

            if(       !this.oppNextHaveSuit_ma[suit]
                    &&!this.oppPrevHaveSuit_ma[suit]
                    &&this.partnerHaveSuit_ma[suit]   ){
                
                value = this.dominos_ma[ii].getValue(this.trump_m, lead_suit);

                if( value < lowest_value ) {
                    lowest_card = ii;
                    lowest_value = value;
                }            
            }
        }
        
        return lowest_card;
    }

    /** Index meaning no domino is chosen. */
    private static final int NO_SELECTION = 7;

    /**
     * Computer finds the lowest non-trump domino in a suit partner may still have.
     * @param cPrevTrick The previous trick, to take analysis into account
     * @return Index of the domino, or 7 if none
     */
    public int leadPartnerNoVoid(Trick cPrevTrick)
    {
        int nDominoIndex, j, nValue, nLowestValue, nSuit;

        int nSuitPlaying = cPrevTrick.getLeadSuit();

        nDominoIndex = 7;

        // The bidder's team only does this when count doesn't matter (or all trump and count are held)
        // and partner has no trump
        if ((bidder_m || bidderPartner_m) && ((countMatters_m && !haveAllTrumpAndCount()) || partnerMayHaveTrump_m))
        {
            return nDominoIndex;
        }

        nLowestValue = GC.DUMMY_LOW;

        for (j=0; j < count_m; j++)
        {
            if (!dominos_ma[j].isTrump(trump_m))
            {
                nSuit = dominos_ma[j].getSuit(trump_m);

                if (partnerHaveSuit_ma[nSuit])
                {
                    nValue = dominos_ma[j].getValue(trump_m, nSuitPlaying);

                    if (nValue < nLowestValue)
                    {
                        nDominoIndex = j;
                        nLowestValue = nValue;
                    }
                }
            }
        }
        return nDominoIndex;
    }

    /**
     * Computer finds a domino to lead by trying to avoid giving up 6-4.
     * @param cPrevTrick The previous trick, to take analysis into account
     * @return Index of the domino, or 7 if none
     */
    public int leadAvoidSixFour(Trick cPrevTrick)
    {
        Domino cDom64;

        int nDominoIndex, j, nValue, nLowestValue;

        int nSuitPlaying = cPrevTrick.getLeadSuit();

        nDominoIndex = NO_SELECTION;

        if (!countMatters_m)
        {
            return nDominoIndex;
        }

        // Nothing to avoid if 6-4 is already played, we hold it, or partner might hold it
        if (isSixFourPlayed() || haveDomino(6, 4) || partnerMayHaveSixFour_m)
        {
            return nDominoIndex;
        }

        // If 6-4 is trump or one of the dominoes in 6-4 is trump
        if (isSuitTrump(6) || isSuitTrump(4))
        {
            return nDominoIndex;
        }

        cDom64 = new Domino(6, 4);
        boolean b64High    = isDominoHigh(cDom64, 6);
        boolean b46High    = isDominoHigh(cDom64, 4);
        boolean b55Played  = isDominoPlayed(5, 5);

        nLowestValue = GC.DUMMY_LOW;

        for (j = 0; j < count_m; j++)
        {
            // Non-trump, non-count dominoes only (3-2 allowed as a last resort)
            if (!dominos_ma[j].isTrump(trump_m) && (!isDominoCount(dominos_ma[j]) || dominos_ma[j].isEqual(3, 2)))
            {
                if (dominos_ma[j].isEqual(3, 2))
                {
                    nValue = 98; // Any other candidate is preferred over 3-2
                }
                else
                {
                    nValue = dominos_ma[j].getValue(trump_m, nSuitPlaying);
                }

                // Avoid leading a suit in which 6-4 is high
                if (b64High && (6 == dominos_ma[j].getSuit(trump_m)))
                {
                    nValue = GC.DUMMY_LOW;
                }
                if (b46High && (4 == dominos_ma[j].getSuit(trump_m)))
                {
                    nValue = GC.DUMMY_LOW;
                }
                // Avoid leading fives while 5-5 is out and partner can't have count
                if (!b55Played && !partnerMayHaveCount_m && (5 == dominos_ma[j].getSuit(trump_m)))
                {
                    nValue = GC.DUMMY_LOW;
                }

                if (nValue < nLowestValue)
                {
                    nDominoIndex = j;
                    nLowestValue = nValue;
                }
            }
        }
        return nDominoIndex;
    }

    /**
     * Computer finds a domino to lead by trying to avoid giving up 5-5: when only the fives
     * are not high, it leads 3-2 or 4-1.
     * @param cPrevTrick The previous trick, to take analysis into account
     * @return Index of the domino, or 7 if none
     */
    public int leadAvoidFiveFive(Trick cPrevTrick)
    {
        int nDominoIndex, j;

        nDominoIndex = NO_SELECTION;

        if (!countMatters_m)
        {
            return nDominoIndex;
        }

        // If it was already played, it wouldn't be any good
        if (isFiveFivePlayed())
        {
            return nDominoIndex;
        }

        // Don't want to avoid it if we have it!
        if (haveDomino(5, 5))
        {
            return nDominoIndex;
        }

        // Nothing to avoid if partner might have count
        if (partnerMayHaveCount_m)
        {
            return nDominoIndex;
        }

        // If fives or doubles are trump, our line of logic would fail
        if (isSuitTrump(5) || isSuitTrump(GC.SUIT_DOUBLE))
        {
            return nDominoIndex;
        }

        // Every non-trump, non-count domino (and 5-0) must be high, except in the five suit
        boolean bFive = false;
        for (j=0; j < count_m; j++)
        {
            if (!dominos_ma[j].isTrump(trump_m) && (!isDominoCount(dominos_ma[j]) || dominos_ma[j].isEqual(5, 0)))
            {
                if (!isDominoHighEquivalent(dominos_ma[j], dominos_ma[j].getSuit(trump_m)))
                {
                    if (5 == dominos_ma[j].getSuit(trump_m))
                    {
                        bFive = true;
                    }
                    else
                    {
                        return nDominoIndex;
                    }
                }
            }
        }

        // Only the fives are not high
        if (!bFive)
        {
            return nDominoIndex;
        }

        int nBestFourOneIndex = NO_SELECTION;
        int nBestThreeTwoIndex = NO_SELECTION;
        for (j=0; j < count_m; j++)
        {
            if (dominos_ma[j].isEqual(3, 2))
            {
                nBestThreeTwoIndex = j;
            }
            if (dominos_ma[j].isEqual(4, 1))
            {
                nBestFourOneIndex = j;
            }
        }

        // If there is not 41 available or 41 is trump
        if ((NO_SELECTION == nBestFourOneIndex) || dominos_ma[nBestFourOneIndex].isTrump(trump_m))
        {
            nBestFourOneIndex = NO_SELECTION; // 41 not available
        }

        // There is 32 available, and it's not trump
        if ((NO_SELECTION != nBestThreeTwoIndex) && !dominos_ma[nBestThreeTwoIndex].isTrump(trump_m))
        {
            return nBestThreeTwoIndex;
        }
        else
        {
            return nBestFourOneIndex;
        }
    }

    /**
     * Computer finds a domino to lead in the four or six suit when holding 6-4.
     * @param cPrevTrick The previous trick, to take analysis into account
     * @return Index of the domino, or 7 if none
     */
    public int leadHaveSixFour(Trick cPrevTrick)
    {
        int nDominoIndex, j, nValue, nLowestValue;

        int nSuitPlaying = cPrevTrick.getLeadSuit();

        nDominoIndex = NO_SELECTION;

        if (!countMatters_m)
        {
            return nDominoIndex;
        }

        // If we don't have it, don't look to use it
        if (!haveDomino(6, 4))
        {
            return nDominoIndex;
        }

        // Not when 6 or 4 is trump
        if (isSuitTrump(4) || isSuitTrump(6))
        {
            return nDominoIndex;
        }

        nLowestValue = GC.DUMMY_LOW;

        for (j=0; j < count_m; j++)
        {
            // Lowest non-trump, non-count four or six (6-4 itself is count)
            if (((4 == dominos_ma[j].getSuit(trump_m)) || (6 == dominos_ma[j].getSuit(trump_m))) && !dominos_ma[j].isTrump(trump_m))
            {
                if (!isDominoCount(dominos_ma[j]))
                {
                    nValue = dominos_ma[j].getValue(trump_m, nSuitPlaying);

                    if (nValue < nLowestValue)
                    {
                        nDominoIndex = j;
                        nLowestValue = nValue;
                    }
                }
            }
        }
        return nDominoIndex;
    }

    /**
     * Decides whether a 30 or 31 bid hand can point off low count.
     * @param cPrevTrick The previous trick, to take analysis into account
     * @return If pointing off is allowed
     */
    public boolean lead31LowCountOff(Trick cPrevTrick)
    {
        boolean bFive = false;      // Non-double with a five
        boolean b55 = false;
        boolean bHighFour = false;  // Non-double with four as high end
        boolean bHighSix = false;   // Non-double with six as high end
        boolean b44 = false;
        boolean b66 = false;
        boolean bFour = false;      // Non-double with a four
        boolean bSix = false;       // Non-double with a six
        int j;

        if (!countMatters_m)
        {
            return false;
        }

        if (partnerMayHaveCount_m)
        {
            return false;
        }

        // Not when doubles are trump
        if (isSuitTrump(GC.SUIT_DOUBLE))
        {
            return false;
        }

        if (isSixFourPlayedOrTrump())
        {
            return false;
        }

        for (j=0; j < count_m; j++)
        {
            // Only non-trump suits
            if (!dominos_ma[j].isTrump(trump_m))
            {
                if (dominos_ma[j].isDouble())
                {
                    switch (dominos_ma[j].getHighValue())
                    {
                        case 4:
                            b44 = true;
                            break;

                        case 5:
                            b55 = true;
                            break;

                        case 6:
                            b66 = true;
                            break;

                        default:
                            break;
                    }
                }
                else
                {
                    switch (dominos_ma[j].getHighValue())
                    {
                        case 4:
                            bHighFour = true;
                            bFour = true;
                            break;

                        case 5:
                            bFive = true;
                            break;

                        case 6:
                            bHighSix = true;
                            bSix = true;
                            break;

                        default:
                            break;
                    }

                    switch (dominos_ma[j].getLowValue())
                    {
                        case 4:
                            bFour = true;
                            break;

                        case 5:
                            bFive = true;
                            break;

                        case 6:
                            bSix = true;
                            break;

                        default:
                            break;
                    }
                }
            }
        }

        // Fives are only safe once 5-5 is played, when we hold it, or when fives are trump
        if (!isFiveFivePlayed() && bFive && !b55 && !isSuitTrump(5))
        {
            return false;
        }
        // Fours need the 4-4
        if (bFour && !b44)
        {
            return false;
        }
        // Sixes need the 6-6
        if (bSix && !b66)
        {
            return false;
        }

        // Need a four or a six
        return (bHighFour || bHighSix);
    }

    /**
     * Computer finds a domino to point off low count early in the hand when bidding.
     * @param cPrevTrick The previous trick, to take analysis into account
     * @return The index to use if a good domino exists, or 7
     */
    public int lead34LowCountOff(Trick cPrevTrick)
    {
        int nDominoIndex;

        int nCurrentTrickNumber = cPrevTrick.getNumber();

        nDominoIndex = NO_SELECTION;

        if (nCurrentTrickNumber > 3)
        {
            return nDominoIndex;
        }

        if (!bidder_m)
        {
            return nDominoIndex;
        }

        if (numOfTrump() <= 0)
        {
            return nDominoIndex;
        }

        // On a 30 or 31 bid only when the hand allows it, on 32 to 41 always
        if ((31 == bid_m) || (30 == bid_m))
        {
            if (lead31LowCountOff(cPrevTrick))
            {
                nDominoIndex = leadLowCountOff(cPrevTrick);
            }
        }
        else if ((bid_m > 31) && (bid_m < 42))
        {
            nDominoIndex = leadLowCountOff(cPrevTrick);
        }

        return nDominoIndex;
    }

    /**
     * Computer decides on the 5th trick whether to lead its last trump.
     * @param cPrevTrick The previous trick, to take analysis into account
     * @return The index to use if a good domino exists, or 7
     */
    public int leadLastTrump(Trick cPrevTrick)
    {
        int nDominoIndex, nSuit, nTrumpIndex, nNonTrumpIndex, nValue;

        int nCurrentTrickNumber = cPrevTrick.getNumber();

        nDominoIndex = NO_SELECTION;
        nTrumpIndex = NO_SELECTION;
        nNonTrumpIndex = NO_SELECTION;

        // Only on the 5th trick
        if (5 != nCurrentTrickNumber)
        {
            return nDominoIndex;
        }

        int nNumOfTrump = numOfTrump();
        int nNumOfTrumpLeft = numOfTrumpLeft();

        // Must be only 1 trump left
        if (1 != nNumOfTrump)
        {
            return nDominoIndex;
        }

        if (1 != nNumOfTrumpLeft)
        {
            return nDominoIndex;
        }

        // Get the domino indexes for the trump and the non trump
        for (int j=0; j < count_m; j++)
        {
            if (dominos_ma[j].isTrump(trump_m))
            {
                nTrumpIndex = j;
            }
            else
            {
                nNonTrumpIndex = j;
            }
        }

        nSuit = dominos_ma[nNonTrumpIndex].getSuit(trump_m);

        if (5 == nSuit)
        {
            if (!isFiveFivePlayed())
            {
                return nDominoIndex;
            }
        }

        // Lead the trump when the other domino can't win on its own
        if ((NO_SELECTION != nTrumpIndex) && (NO_SELECTION != nNonTrumpIndex) && !isDominoHighEquivalent(dominos_ma[nNonTrumpIndex], nSuit))
        {
            // More likely the more points are still needed
            nValue = (int) Math.floor((20 * Math.random()));
            if (bidPointsLeftToGet_m > nValue)
            {
                nDominoIndex = nTrumpIndex;
            }
        }

        return nDominoIndex;
    }

    /**
     * Computer finds a non-count trump to lead, unless the last trump should be saved.
     * @param cPrevTrick The previous trick, to take analysis into account
     * @return The index to use if a good domino exists, or 7
     */
    public int leadLowTrump(Trick cPrevTrick)
    {
        int nDominoIndex, j, nValue, nLowestValue, nHighestValue;
        int nLowestValueIndex, nHighestValueIndex;
        int nSecondHighestValueIndex, nSecondHighestValue;
        int nSuitPlaying = cPrevTrick.getLeadSuit();

        int nNumOfTrump = numOfTrump();
        int nNumOfTrumpLeft = numOfTrumpLeft();

        nDominoIndex = NO_SELECTION;

        // Shouldn't try to point off with the trump if it's needed
        if (!shouldLeadTrump(nNumOfTrump, nNumOfTrumpLeft))
        {
            return nDominoIndex;
        }

        nLowestValueIndex = NO_SELECTION;
        nHighestValueIndex = NO_SELECTION;
        nSecondHighestValueIndex = NO_SELECTION;
        nHighestValue = GC.DUMMY_HIGH;
        nSecondHighestValue = GC.DUMMY_HIGH;
        nLowestValue = GC.DUMMY_LOW;

        for (j = 0; j < count_m; j++)
        {
            // Only trump suit (low trump)
            if (dominos_ma[j].isTrump(trump_m))
            {
                nValue = dominos_ma[j].getValue(trump_m, nSuitPlaying);
                // Only non-count trump
                if (!isDominoCount(dominos_ma[j]))
                {
                    if (nValue > nHighestValue)
                    {
                        if (nHighestValue > nSecondHighestValue)
                        {
                            nSecondHighestValue      = nHighestValue;
                            nSecondHighestValueIndex = nHighestValueIndex;
                        }

                        nHighestValue = nValue;
                        nHighestValueIndex = j;
                    }
                    else if (nValue > nSecondHighestValue)
                    {
                        nSecondHighestValue      = nValue;
                        nSecondHighestValueIndex = j;
                    }

                    if (nValue < nLowestValue)
                    {
                        nLowestValue = nValue;
                        nLowestValueIndex = j;
                    }
                }
            }
        }

        // Half the time (or when there is no lowest) lead the second highest trump, or else the highest
        int nRandom = (int) Math.floor(2 * Math.random());
        if ((NO_SELECTION == nLowestValueIndex) || (1 != nRandom))
        {
            if (NO_SELECTION != nSecondHighestValueIndex)
            {
                nLowestValueIndex = nSecondHighestValueIndex;
            }
            else
            {
                nLowestValueIndex = nHighestValueIndex;
            }
        }

        if (NO_SELECTION != nLowestValueIndex)
        {
            // If it isn't high and the last trump should be saved, don't lead it
            if (!isDominoHigh(dominos_ma[nLowestValueIndex], dominos_ma[nLowestValueIndex].getSuit(trump_m)))
            {
                if (saveLastTrump(nNumOfTrump, nNumOfTrumpLeft))
                {
                    nLowestValueIndex = NO_SELECTION;
                }
            }
        }

        return nLowestValueIndex;
    }

    /**
     * Computer finds the lowest trump (non-count preferred) to lead early on a bid of 31 to 41
     * while at least two more trump are out.
     * @param cPrevTrick The previous trick, to take analysis into account
     * @return The index to use if a good domino exists, or 7
     */
    public int leadTrumpPunt(Trick cPrevTrick)
    {
        int nDominoIndex, j, nValue, nLowestValue;
        int nSuitPlaying = cPrevTrick.getLeadSuit();

        int nCurrentTrickNumber = cPrevTrick.getNumber();

        nDominoIndex = NO_SELECTION;

        if (nCurrentTrickNumber > 3)
        {
            return nDominoIndex;
        }

        if((bid_m <= 30) || (bid_m >= 42))
        {
            return nDominoIndex;
        }

        int nNumOfTrump = numOfTrump();
        int nNumOfTrumpLeft = numOfTrumpLeft();

        // Shouldn't try to point off with the trump if it's needed
        if (!shouldLeadTrump(nNumOfTrump, nNumOfTrumpLeft))
        {
            return nDominoIndex;
        }

        if (nNumOfTrump < 2)
        {
            return nDominoIndex;
        }

        if ((nNumOfTrumpLeft - nNumOfTrump) < 2)
        {
            return nDominoIndex;
        }

        nLowestValue = GC.DUMMY_LOW;

        for (j=0; j < count_m; j++)
        {
            // Only trump suit
            if (dominos_ma[j].isTrump(trump_m))
            {
                nValue = dominos_ma[j].getValue(trump_m, nSuitPlaying);

                // Count trump are picked last
                if (isDominoCount(dominos_ma[j]))
                {
                    nValue = GC.DUMMY_LOW;
                }
                if (nValue <= nLowestValue)
                {
                    nLowestValue = nValue;
                    nDominoIndex = j;
                }
            }
        }
        return nDominoIndex;
    }

    /**
     * Computer leads 6-5 when it is the only five held.
     * @param cPrevTrick The previous trick, to take analysis into account
     * @return The index to use if a good domino exists, or 7
     */
    public int leadSixFive(Trick cPrevTrick)
    {
        int nDominoIndex, j, nFiveCount;

        nDominoIndex = NO_SELECTION;

        if (!countMatters_m)
        {
            return nDominoIndex;
        }

        // Needs trump and freedom to lose a trick
        if ((numOfTrump() == 0) || mustWinRest_m)
        {
            return nDominoIndex;
        }

        // Not once 5-5 has been played
        if (isFiveFivePlayed())
        {
            return nDominoIndex;
        }

        // If 6-x or 5-x or doubles are trump
        if (isSuitTrump(6) || isSuitTrump(5) || isSuitTrump(GC.SUIT_DOUBLE))
        {
            return nDominoIndex;
        }

        // If we don't have it, don't look to use it
        if (!haveDomino(6, 5))
        {
            return nDominoIndex;
        }

        // Only when we hold 6-6 or 6-4, or 6-4 is played, or fours are trump
        if (!haveDomino(6, 6) && !haveDomino(6, 4) && !isSixFourPlayed() && !isSuitTrump(4))
        {
            return nDominoIndex;
        }

        nFiveCount = 0;

        for (j = 0; j < count_m; j++)
        {
            // Count the fives
            if (dominos_ma[j].isSuit(trump_m, 5))
            {
                nFiveCount++;
                if (dominos_ma[j].isEqual(6, 5))
                {
                    nDominoIndex = j;
                }
            }
        }

        // 6-5 must be the only five
        if (1 != nFiveCount)
        {
            nDominoIndex = NO_SELECTION;
        }

        return nDominoIndex;
    }

    /**
     * Computer picks the domino closest to seven.
     * @param cPrevTrick The previous trick, to take analysis into account
     * @return The index of the domino, or 7 if the hand is empty
     */
    public int sevens(Trick cPrevTrick)
    {
        int nDominoIndex = NO_SELECTION;
        int nLowestValue = GC.DUMMY_LOW;

        for (int j=0; j < count_m; j++)
        {
            int nValue = dominos_ma[j].getDistanceFromSeven();

            // Closest to seven wins
            if (nValue < nLowestValue)
            {
                nDominoIndex = j;
                nLowestValue = nValue;
            }
        }

        return nDominoIndex;
    }

    /**
     * Moves a domino from the hand to the trick.
     * @param cTrick The trick it goes on
     * @param nIndex Index of the domino to move
     */
    public void moveDomino(Trick cTrick, int nIndex)
    {
        cTrick.add(remove(nIndex));
    }

    /**
     * Plays a face-down placeholder domino.
     * @param cTrick The trick it goes on
     */
    public void playDummy(Trick cTrick)
    {
        Domino cDummyDomino = new Domino(0, 0);
        cDummyDomino.setHideDots(true); // Face down
        cDummyDomino.setDummy(true); // Marks it as a placeholder
        cTrick.add(cDummyDomino);
    }

    /**
     * Indicates if a suit is trump.
     * @param nSuit The suit
     * @return If the suit is trump
     */
    public boolean isSuitTrump(int nSuit)
    {
        if (GC.TRUMP_NONE == trump_m)
        {
            return false;
        }

        if (GC.TRUMP_DOUBLE == trump_m)
        {
            return (GC.SUIT_DOUBLE == nSuit);
        }

        return (nSuit == trump_m);
    }

    /**
     * Indicates if another player is a partner.
     * @param nPlayerIndex player to determine if partner
     * @return If the other player is a partner
     */
    public boolean isPartner(int nPlayerIndex)
    {

        return (0 == ((handNumber_m + nPlayerIndex) % 2));
    }

    /**
     * Indicates if this player is the bidder's partner.
     * @return If this player is the bidder's partner
     */
    public boolean isBidPartner()
    {
        return bidderPartner_m;
    }

    /**
     * Sets whether the player must win the rest of the tricks.
     * @param bFlag The value to set
     */
    public void setMustWinRest(boolean bFlag)
    {
        mustWinRest_m = bFlag;
    }

    /**
     * Sets whether the player must set low.
     * @param bFlag The value to set
     */
    public void mustSetLow(boolean bFlag)
    {
        mustSetLow_m = bFlag;
    }

    /**
     * Sets whether this is a sevens game.
     * @param bFlag The value (true if sevens game)
     */
    public void setSevens(boolean bFlag)
    {
        sevens_m = bFlag;
    }

    /**
     * Returns the number of trump in the hand.
     * @return The number of trump in the hand
     */
    public int numOfTrump()
    {
        int nTrumpCount = 0;

        for (int j=0; j < count_m; j++)
        {
            if (dominos_ma[j].isTrump(trump_m))
            {
                nTrumpCount++;
            }
        }
        return nTrumpCount;
    }

    /**
     * Returns the value of the smallest non-trump count domino.
     * @return 5, 10, or 0 if none
     */
    public int getCountSmallestNonTrumpValue()
    {
        int nCount = 0;

        for (int j=0; j < count_m; j++)
        {
            if (!dominos_ma[j].isTrump(trump_m) && isDominoCount(dominos_ma[j]))
            {
                if (5 == dominos_ma[j].getCount())
                {
                    nCount = 5; // Nothing is lower
                }
                else
                {
                    if (0 == nCount)
                    {
                        nCount = 10;
                    }
                }
            }
        }
        return nCount;
    }

    /**
     * Returns the number of dominoes in the hand within the given distance of seven.
     * @param nClosePlusOne The largest distance from seven to include
     * @return The number of dominoes in the hand within that distance
     */
    public int getNumOfDominoesCloseToSeven(int nClosePlusOne)
    {
        int nCloseCount = 0;

        for (int j=0; j < count_m; j++)
        {
            int nValue = dominos_ma[j].getDistanceFromSeven();

            if (nValue <= nClosePlusOne)
            {
                nCloseCount++;
            }
        }
        return nCloseCount;
    }

    /**
     * Returns the number of doubles in the hand.
     * @return The number of doubles in the hand
     */
    public int getNumOfDoubles()
    {
        int nDoubleCount = 0;

        for (int j=0; j < count_m; j++)
        {
            if (dominos_ma[j].isDouble())
            {
                nDoubleCount++;
            }
        }
        return nDoubleCount;
    }

    /**
     * Returns the number of non-trump doubles and high-equivalents in the hand.
     * @return The number of non-trump high equivalent dominoes and doubles in the hand
     */
    public int getNumOfNonTrumpDoublesAndHigh()
    {
        int nDoubleHighCount = 0;

        for (int j=0; j < count_m; j++)
        {
            if (!dominos_ma[j].isTrump(trump_m))
            {
                if (isDominoHighEquivalent(dominos_ma[j], dominos_ma[j].getSuit(trump_m)) || dominos_ma[j].isDouble())
                {
                    nDoubleHighCount++;
                }
            }
        }
        return nDoubleHighCount;
    }

    /**
     * Returns how many points the highest remaining trump could still take from the bidder's team.
     * @return The number of points that could be lost
     */
    public int getFutureLostPoints()
    {
        int nFuturePointsLost = 0;

        // This only applies to bidder and bidder partner
        if ((bidder_m || bidderPartner_m) && (!weHaveAllTrump_m && !partnerMayHaveTrump_m))
        {
            Domino cHighestRemainingTrump = getHighRemainingTrump();

            // If it exists
            if (null != cHighestRemainingTrump)
            {
                int nHighestTrumpIndex = NO_SELECTION;
                int nHighestTrumpValue = GC.DUMMY_HIGH;

                for (int j=0; j < count_m; j++)
                {
                    if (dominos_ma[j].isTrump(trump_m))
                    {
                        int nValue = dominos_ma[j].getValue(trump_m, dominos_ma[j].getSuit(trump_m));

                        if (nValue > nHighestTrumpValue)
                        {
                            nHighestTrumpIndex = j;
                            nHighestTrumpValue = nValue;
                        }
                    }
                }
                // The remaining trump can take its count plus the trick when we can't beat it
                if (NO_SELECTION == nHighestTrumpIndex)
                {
                    nFuturePointsLost = cHighestRemainingTrump.getCount() + 1;
                }
                else if (cHighestRemainingTrump.getValue(trump_m, cHighestRemainingTrump.getSuit(trump_m)) > dominos_ma[nHighestTrumpIndex].getValue(trump_m, dominos_ma[nHighestTrumpIndex].getSuit(trump_m)))
                {
                    nFuturePointsLost = cHighestRemainingTrump.getCount() + 1;
                }
            }
        }
        return nFuturePointsLost;
    }

    /**
     * Updates how many points this hand's team can still lose and must still get.
     * @param nTempPointsNeeded Points the bidder can lose and still win
     * @param nTempBidPointsLeftToGet Points bidder must still get to win their bid
     * @param nGameObjective The game objective; GC.GAME_OBJECTIVE_POINTS restores the initial count handling
     */
    public void okToLosePoints(int nTempPointsNeeded, int nTempBidPointsLeftToGet, int nGameObjective)
    {
        int nBidPointsLeftToLose = nTempPointsNeeded - getFutureLostPoints();
        boolean bBidder = (bidder_m || bidderPartner_m);

        if (nBidPointsLeftToLose < 0)
        {
            nBidPointsLeftToLose = 0;
        }

        if (bBidder)
        {
            setBidPointsLeftToGet(nTempBidPointsLeftToGet);
            setBidPointsLeftToLose(nBidPointsLeftToLose);
        }
        else
        {
            setOppPointsNeededToSet(nTempPointsNeeded + 1);
            setOppBidPointsLeftToGet(nTempBidPointsLeftToGet);
        }

        // No points left to lose
        if (nBidPointsLeftToLose <= 0)
        {
            // Bidder's team
            if (bBidder)
            {
                // This can be reset to false by the final block when the game objective is
                // points.
                setMustWinRest(true);
            }

            // If we're free to lose all points
            if (nTempPointsNeeded <= 0)
            {
                setCountMatters(false);

                // If it's an opponent
                if (!bBidder)
                {
                    countShouldNotDiscard_m = false;
                }
            }
        }

        if (1 == nTempBidPointsLeftToGet)
        {
            setCountMatters(false);

            // Bidder's team
            if (bBidder)
            {
                countShouldNotDiscard_m = false;
            }
        }

        // Bid already made or lost: fall back to the initial count handling
        if ((nTempPointsNeeded < 0) || (nTempBidPointsLeftToGet <= 0))
        {
            if (GC.GAME_OBJECTIVE_POINTS == nGameObjective)
            {
                if (countMattersInitial_m)
                {
                    setCountMatters(true);
                    setMustWinRest(false);

                    if (bBidder)
                    {
                        setBidPointsLeftToGet(20);
                        setBidPointsLeftToLose(5);
                    }
                    else
                    {
                        setOppPointsNeededToSet(20);
                        setOppBidPointsLeftToGet(5);
                    }
                }
            }
        }
    }

    /**
     * Returns the distance from seven of the domino closest to seven.
     * @return The distance closest to seven in sevens game
     */
    public int getClosestToSevenDistance()
    {
        int nClosestToSeven = GC.DUMMY_LOW;

        for (int j=0; j < count_m; j++)
        {
            int nValue = dominos_ma[j].getDistanceFromSeven();

            if (nValue < nClosestToSeven)
            {
                nClosestToSeven = nValue;
            }
        }

        return nClosestToSeven;
    }

    /**
     * Indicates if the bidder can make all the remaining tricks.
     * @return If all the remaining tricks can be made
     */
    public boolean haveRemainingTricksForQuitEarly()
    {
        // Prerequisites: bidder, two dominoes, we hold all trump left, all others are doubles or high equivalents
        if (!bidder_m)
        {
            return false;
        }

        if (count_m < 2)
        {
            return false;
        }

        if ((numOfTrump() != numOfTrumpLeft()))
        {
            return false;
        }

        if (haveAllTrumpAndDouble())
        {
            return true;
        }

        return false;
    }

    /**
     * Indicates if every non-trump domino is a double or a high equivalent.
     * @return If the hand holds only trump, doubles and high equivalents
     */
    public boolean haveAllTrumpAndDouble()
    {
        for (int j=0; j < count_m; j++)
        {
            if (!dominos_ma[j].isTrump(trump_m))
            {
                if (!dominos_ma[j].isDouble())
                {
                    if (!isDominoHighEquivalent(dominos_ma[j], dominos_ma[j].getSuit(trump_m)))
                    {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Indicates if every non-trump domino is a double, a high equivalent or a count domino.
     * @return If the hand holds only trump, doubles, high equivalents and count
     */
    public boolean haveAllTrumpDoubleAndCount()
    {
        for (int j=0; j < count_m; j++)
        {
            if (!dominos_ma[j].isTrump(trump_m))
            {
                if (!dominos_ma[j].isDouble())
                {
                    if (!isDominoHighEquivalent(dominos_ma[j], dominos_ma[j].getSuit(trump_m)))
                    {
                        if (!isDominoCount(dominos_ma[j]))
                        {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Indicates if every non-trump domino is a double, a high equivalent or a count domino,
     * with at least two of those count dominoes.
     * @return If the hand holds only trump, doubles, high equivalents and two or more count
     */
    public boolean haveAllTrumpDoubleAndMoreThanOneCount()
    {
        int nCountFoundCount = 0;

        for (int j=0; j < count_m; j++)
        {
            if (!dominos_ma[j].isTrump(trump_m))
            {
                if (!dominos_ma[j].isDouble())
                {
                    if (!isDominoHighEquivalent(dominos_ma[j], dominos_ma[j].getSuit(trump_m)))
                    {
                        if (!isDominoCount(dominos_ma[j]))
                        {
                            return false;
                        }
                        else
                        {
                            nCountFoundCount++;
                        }
                    }
                }
            }
        }

        return (nCountFoundCount >= 2);
    }

    /**
     * Indicates if the hand holds only trump and doubles plus exactly one other domino
     * whose suit's double is held.
     * @return If that one other domino's double is in the hand
     */
    public boolean haveAllTrumpDoubleAndPossiblyOneOffWithDouble()
    {
        int nNonTrumpCount = 0;
        int nTheOneOffIndex = NO_SELECTION;

        if (GC.TRUMP_DOUBLE == trump_m)
        {
            return false;
        }

        for (int j=0; j < count_m; j++)
        {
            if (!dominos_ma[j].isTrump(trump_m))
            {
                if (!dominos_ma[j].isDouble())
                {
                    nTheOneOffIndex = j;
                    if (++nNonTrumpCount > 1)
                    {
                        return false;
                    }
                }
            }
        }
        if ((1 == nNonTrumpCount) && (NO_SELECTION != nTheOneOffIndex))
        {
            int nCandidateHighEquivalentSuit = dominos_ma[nTheOneOffIndex].getSuit(trump_m);

            if (nCandidateHighEquivalentSuit <= 6)
            {
                if (haveDomino(nCandidateHighEquivalentSuit, nCandidateHighEquivalentSuit))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Indicates if the hand holds only trump and doubles plus exactly one other domino
     * whose suit's double is not held.
     * @return If that one other domino's double is not in the hand
     */
    public boolean haveAllTrumpDoubleAndOneOffWithoutDouble()
    {
        int nNonTrumpCount = 0;
        int nTheOneOffIndex = NO_SELECTION;

        if (GC.TRUMP_DOUBLE == trump_m)
        {
            return false;
        }

        for (int j=0; j < count_m; j++)
        {
            if (!dominos_ma[j].isTrump(trump_m))
            {
                if (!dominos_ma[j].isDouble())
                {
                    nTheOneOffIndex = j;
                    if (++nNonTrumpCount > 1)
                    {
                        return false;
                    }
                }
            }
        }
        if ((1 == nNonTrumpCount) && (NO_SELECTION != nTheOneOffIndex))
        {
            int nCandidateHighEquivalentSuit = dominos_ma[nTheOneOffIndex].getSuit(trump_m);

            if (nCandidateHighEquivalentSuit <= 6)
            {
                if (!haveDomino(nCandidateHighEquivalentSuit, nCandidateHighEquivalentSuit))
                {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean haveAllRemainingCountAndNotHigh() {
    	boolean allCountNotHigh = false;
        if (isFiveFiveNotPlayedAndNotTrump()) {
                return false;
        }
        if (isSixFourNotPlayedAndNotTrump()) {
            if (haveDomino(6, 4)) {
                if (isDominoHighEquivalent(6, 4, 6))
                    return false;
                else
                	allCountNotHigh = true;
            }
            else
                return false;
        }
        if (isFiveZeroNotPlayedAndNotTrump())
        {
            if (haveDomino(5, 0)) {
                if (isDominoHighEquivalent(5, 0, 5))
                    return false;
                else
                	allCountNotHigh = true;
            }
            else
                return false;
        }
        if (isFourOneNotPlayedAndNotTrump())
        {
            if (haveDomino(4, 1)) {
                if (isDominoHighEquivalent(4, 1, 4))
                    return false;
                else
                	allCountNotHigh = true;
            }
            else
                return false;
        }
        if (isThreeTwoNotPlayedAndNotTrump())
        {
            if (haveDomino(3, 2)) {
                if (isDominoHighEquivalent(3, 2, 3))
                    return false;
                else
                	allCountNotHigh = true;
            }
            else
                return false;
        }

        return allCountNotHigh;
    }

    public int getHighestTrumpRank() {
        int highRank = -1;
        for (int i = 0; i < count_m; i++) {
            if (dominos_ma[i].isTrump(trump_m)) {
                    int suit = dominos_ma[i].getSuit(trump_m);
                    int rank = dominos_ma[i].getRank(suit);
                    if (rank > highRank) {
                        highRank = rank;
                    }
            }
        }
        return highRank;
    }

    public boolean haveGoodTrumps(int numTrumps, int numPtrTrumps) {
    	return (weHaveAllTrump_m ||
         (numTrumps > 1 && (numTrumps > numPtrTrumps || partnerMayHaveTrump_m)) ||
         numTrumps > 2);
    }

    public boolean haveAllTrump() {
        for (int i =0; i < count_m; i++) {
            if (!dominos_ma[i].isTrump(trump_m))
                    return false;
        }

        return true;
    }

    public boolean haveAllTrumpAllEquivalent() {
        int trumpSuit = getTrumpSuit(trump_m);
        // 7 marks that no first trump index has been taken yet
        int firstTrumpIndex = NO_SELECTION;
        for (int i =0; i < count_m; i++) {
            if (!dominos_ma[i].isTrump(trump_m)) {
                return false;
            }
            else if (NO_SELECTION == firstTrumpIndex)
                firstTrumpIndex = i;
            else if (!areBothDominosEquivalent(trumpSuit, firstTrumpIndex, i))
                    return false;
        }

        return true;
    }

    public boolean haveAllTrumpAndCount() {
        for (int i =0; i < count_m; i++) {
            if (!dominos_ma[i].isTrump(trump_m) && !isDominoCount(dominos_ma[i])) {
                return false;
            }
        }

        return true;
    }

    public boolean haveAllTrumpAndCountWithAFiveCount() {
        boolean haveFive = false;
        for (int i =0; i < count_m; i++) {
            if (!dominos_ma[i].isTrump(trump_m)) {
                if (isDominoCount(dominos_ma[i])) {
                    if (5 == dominos_ma[i].getCount())
                        haveFive = true;
                }
                else
                    return false;
            }
        }

        return haveFive;
    }

        public boolean haveAllTrumpAndTenCount() {
        for (int i =0; i < count_m; i++) {
            if (!dominos_ma[i].isTrump(trump_m)) {
                if (isDominoCount(dominos_ma[i])) {
                    if (10 != dominos_ma[i].getCount())
                        return false;
                }
                else
                    return false;
            }
        }

        return true;
    }

    public boolean haveNonTrumpFour(int trump) {
        for (int i = 0; i < count_m; i++) {
            if (dominos_ma[i].isSuit(trump, 4))
                return true;
        }

        return false;
    }

    public boolean haveNonTrumpFive(int trump) {
        for (int i = 0; i < count_m; i++) {
            if (dominos_ma[i].isSuit(trump, 5))
                return true;
        }

        return false;
    }

    public boolean haveNonTrumpSix(int trump) {
        for (int i = 0; i < count_m; i++) {
            if (dominos_ma[i].isSuit(trump, 6))
                return true;
        }

        return false;
    }

    public boolean haveOneOffWithDoubleBid(int suit) {
        int numOff = 0;
        int index = 0;
        int numSix = 0;
        if (GC.TRUMP_DOUBLE == suit)
            return false;
        for (int i =0; i < count_m; i++) {
            if (!dominos_ma[i].isTrump(suit)&& !dominos_ma[i].isHighestInSuit(dominos_ma[i].getSuit(suit))) {
                numOff++;
                if (6 == dominos_ma[i].getSuit(suit))
                    numSix++;
                index = i;
            }
        }

        if (1 == numOff) {
            // a single off domino may still be accepted by chance
            if (random20Num_m <= 10) {
                if (dominos_ma[index].isEqual(1,0))
                    return true;
            }
            if (random20Num_m <= 1) {
                if (dominos_ma[index].isEqual(2,0))
                    return true;
                if (dominos_ma[index].isEqual(2,1))
                    return true;
            }
            if (random100Num_m < 2) {
                if (dominos_ma[index].getHighValue() - dominos_ma[index].getLowValue() < (random20Num_m - 12))
                    return true;
            }

            suit = dominos_ma[index].getSuit(suit);
            if (!haveDomino(suit,suit))
                return false;
            else if (6 == suit)
            {
                if (dominos_ma[index].isEqual(6,5))
                    return true;
                else if (random20Num_m > 14)
                    return true;
                else
                    return false;
            }
            else if (5 == suit)
            {
                if (dominos_ma[index].isEqual(5,4) && haveDomino(6,5))
                    return true;
                else if (random20Num_m > 12)
                    return true;
                else
                    return false;
            }
        }
        else if (numOff > 1)
        {
            return (numSix == numOff && haveDomino(6, 6) && haveDomino(6, 5));
        }
        else
            return false;

        return true;
    }

    public boolean haveOneOffWithDouble( int bidTrump, int suit ){
    	boolean has1off = false;

    	if (bidTrump == GC.TRUMP_DOUBLE)
    		return false;

        int numOff = 0;
        int index = 0;
        for (int i =0; i < count_m; i++) {
            if (!dominos_ma[i].isTrump(bidTrump)&&
                !dominos_ma[i].isHighestInSuit(dominos_ma[i].getSuit(bidTrump))) {
                numOff++;
                if ((bidder_m || bidderPartner_m) &&
                    suit == dominos_ma[i].getSuit(bidTrump))
                    return true;
                index = i;
            }
        }

        if (numOff == 1 && suit == dominos_ma[index].getSuit(bidTrump))
            has1off = true;

    	return has1off;
    }

    public boolean isHighestInSuitPlayed( int suit ){
		int inSuitDom = 6;

    	if (doubleHandle_m == GC.DOUBLE_OWN_SUIT) {
    		// the highest of the suit is a six domino; map the suit to its other value
    		switch(suit){
    		case 1:
    		case 2:
    		case 3:
    		case 4:
    			break;
    		case 5:
    		case 6:
    			suit = 5;
    			break;
    		case GC.SUIT_DOUBLE:
    			suit = 6;
    			break;
    		default:
    			suit = 0;
    			break;
    		}
    	}
    	else
    		inSuitDom = suit;

    	return isDominoPlayed(inSuitDom, suit);
    }

    public boolean haveTrumpDouble() {
    	boolean have = false;
    	int suit = trump_m;
    	if (GC.TRUMP_DOUBLE == trump_m)
    		suit = 6;
        for (int i = 0; i < count_m; i++) {
            if (dominos_ma[i].isEqual(suit,suit)) {
                    have = true;
                    break;
            }
        } // end for
        return have;
    }

    public boolean haveDomino( int val1,int val2 ){
    	boolean have = false;

    	if (val1 <=6 && val2 <=6) {
	        for (int i = 0; i < count_m; i++) {
	            if (dominos_ma[i].isEqual(val1,val2)) {
	                    have = true;
	                    break;
	            }
	        } // end for
    	}
        return have;
    }

    public boolean haveDomino( Domino domino){
        boolean have = false;

        int val1 = domino.getHighValue();
        int val2 = domino.getLowValue();
        for (int i = 0; i < count_m; i++) {
            if (dominos_ma[i].isEqual(val1,val2)) {
                    have = true;
                    break;
            }
        } // end for
        return have;
    }

    public static boolean haveDomino(Domino dominos[], int val1,int val2 ){
        boolean have = false;

        if (val1 <=6 && val2 <=6) {
            for (int i = 0; i < GC.HAND_SIZE; i++) {
                if (dominos[i].isEqual(val1,val2)) {
                        have = true;
                        break;
                }
            } // end for
        }
        return have;
    }

    /**
     * A bid type of plunge or splash returns the trump chosen for the partner; any other value
     * returns this hand's own trump.
     */
    public int getBidTrump(int bidType) {
        if (GC.BID_PLUNGE == bidType) {
        	return bidTrumpPlungePartner_m;
        }
        else if (GC.BID_SPLASH == bidType) {
        	return bidTrumpSplashPartner_m;
        }
        else
            return bidTrump_m;
    }

    public void setTrump(int trump) {
        this.trump_m = trump;
    }

    public int getBidDouble() {
        return bidDouble_m;
    }

    public void setBidder(boolean bidder) {
        this.bidder_m = bidder;
    }

    public void setBidderNext(boolean bidderNext) {
        this.bidderNext_m = bidderNext;
    }

    public void setBid(int bid) {
        this.bid_m = bid;
    }

    public void setMarkBid(boolean markBid) {
        this.markBid_m = markBid;
    }

    public void setBidderPartner(boolean bidderPartner) {
        this.bidderPartner_m = bidderPartner;
    }

    public void setBidderNum(int bidderNum) {
        this.bidderNum_m = bidderNum;
    }

    public void setCountMatters(boolean countMat) {
    	countMatters_m = countMat;
    }

    public void setBidPointsLeftToGet(int points) {
        if (points < 0)
            bidPointsLeftToGet_m = 0;
        else
            bidPointsLeftToGet_m = points;
    }

    public void setBidPointsLeftToLose(int points) {
        if (points < 0)
            bidPointsLeftToLose_m = 0;
        else
            bidPointsLeftToLose_m = points;
    }

    public void setOppPointsNeededToSet(int points) {
        if (points < 0)
            oppPointsNeededToSet_m = 0;
        else
            oppPointsNeededToSet_m = points;
    }

    public void setCountMattersBid(boolean countMat) {
    	countMatters_m = countMat;
    	countShouldNotDiscard_m = countMat;
    	countMattersInitial_m = countMat;
    }

    public void setOppBidPointsLeftToGet(int points) {
        oppBidPointsLeftToGet_m = points;
    }

    public void setBidderBigOff( boolean bigOff ){
    	bidderBigOff_m = bigOff;
    }

    public void setLeadSplash() {
        if (bid_m < 84 || bid_m % 42 != 0)
    	{
            leadSplash_m = true;
            bid_m = 42;
        }
    }

    public void setDoubleHandle(int dType) {
    	doubleHandle_m = dType;
	    Domino.setDoubleHandle(doubleHandle_m);
    }

    public void uiDisplay(int trump) {
            for (int i = 0; i < count_m; i++) {
                if (handNumber_m != 0)
                    dominos_ma[i].uiSetup(uiDisplay_ma[i]);
                dominos_ma[i].uiDisplay(trump);
            }
    }

    public void setupBid(boolean isLow, boolean isLowForceOnly, boolean isLowDoublesLow, boolean isLowDoublesHigh,
                         boolean isDoubleTrump, boolean isSplash, boolean isSevens, boolean isSevensForceOnly,
                         int playType, boolean isForceLastBidder) {
    	allowLow_m = isLow;
    	allowLowForceOnly_m = isLowForceOnly;
    	allowLowDoublesLow_m = isLowDoublesLow;
        allowLowDoublesHigh_m = isLowDoublesHigh;
    	allowDoubleTrump_m = isDoubleTrump;
    	allowSplash_m = isSplash;
        allowSevens_m = isSevens;
        allowSevensForceOnly_m = isSevensForceOnly;
        forceLastBidder_m = isForceLastBidder;

    	// Fixed for every play type.
    	bidLowMax_m = 115;

        // GC.PLAY_NORMAL and any unlisted play type use the default thresholds.
        switch(playType) {
            case GC.PLAY_CONSERVATIVE:
            	bid30Min_m = 87;
            	bid31Min_m = 118;
            	bid34Min_m = 130;
            	bidSplashMaxMarksAhead_m = -3;
                break;
            case GC.PLAY_AGGRESSIVE:
            	bid30Min_m = 85;
            	bid31Min_m = 106;
            	bid34Min_m = 116;
            	bidSplashMaxMarksAhead_m = 1;
                break;
            case GC.PLAY_NEVER_BIDS:
            	bid30Min_m = GC.NEVER_BID_VALUE;
            	bid31Min_m = GC.NEVER_BID_VALUE;
            	bid34Min_m = GC.NEVER_BID_VALUE;
            	bidSplashMaxMarksAhead_m = -7;
                break;
            default:
            	bid30Min_m = 86;
            	bid31Min_m = 112;
            	bid34Min_m = 122;
            	bidSplashMaxMarksAhead_m = -1;
                break;
        }
        if (2 == handNumber_m) {
            bid30Min_m += 4;
            bid31Min_m += 4;
            bid34Min_m += 4;
        }
    }

    public void uiSetup(ImageView dom0, ImageView dom1, ImageView dom2,
    					   ImageView dom3, ImageView dom4, ImageView dom5,
    					   ImageView dom6) {
        uiDisplay_ma[0] = dom0;
        uiDisplay_ma[1] = dom1;
        uiDisplay_ma[2] = dom2;
        uiDisplay_ma[3] = dom3;
        uiDisplay_ma[4] = dom4;
        uiDisplay_ma[5] = dom5;
        uiDisplay_ma[6] = dom6;
    }

    static public int getTrumpSuit(int bidTrump) {
        int trumpSuit = bidTrump;
        if (GC.TRUMP_DOUBLE == bidTrump)
            trumpSuit = GC.SUIT_DOUBLE;
        return trumpSuit;
    }

    public int actionError(Trick trk) {
    	return 0;
    }

    public String uiStringAction(int action) {
        String s = "";
        switch(action) {
        case ACTION_LEAD_SPLASH:
            s = "Lead Splash";
            break;
        case ACTION_LEAD_ONLY_OFF:
            s = "Lead Only Off";
            break;
        case ACTION_LEAD_WIN_TRUMP:
            s = "Lead Win Trump";
            break;
        case ACTION_LEAD_SIX_FIVE:
            s = "Lead Six Five";
            break;
        case ACTION_LEAD_HIGH_TRUMP:
            s = "High Trump";
            break;
        case ACTION_LEAD_LOW_TRUMP:
            s = "Lead Low Trump";
            break;
        case ACTION_LEAD_34_LOW_COUNT_OFF:
            s = "Lead 34 Low Count Off";
            break;
        case ACTION_LEAD_WIN_TRUMP_COUNT:
            s = "Lead Win Trump Count";
            break;
        case ACTION_LEAD_WIN:
            s = "Lead Win";
            break;
        case ACTION_LEAD_SPLASH_OFF:
            s = "Lead Splash Off";
            break;
        case ACTION_LEAD_OPP_VOID:
            s = "Lead Opponent Void";
            break;
        case ACTION_LEAD_PART_NO_VOID:
            s = "Lead Partner Not Void";
            break;
        case ACTION_LEAD_LOW_COUNT_OFF:
            s = "Lead Low Count Off";
            break;
        case ACTION_LEAD_AVOID_SIX_FOUR:
            s = "Lead Avoid SixFour";
            break;
        case ACTION_LEAD_HAVE_SIX_FOUR:
            s = "Lead Have 6/4";
            break;
        case ACTION_LEAD_BIG_COUNT:
            s = "Lead Big Count";
            break;
        case ACTION_LEAD_COUNT:
            s = "Lead Count";
            break;
        case ACTION_LEAD_PULL_COUNT:
            s = "Pull Count";
            break;
        case ACTION_LEAD_TRUMP_PUNT:
            s = "Lead Trump Punt";
            break;
        case ACTION_LEAD_SPLASH_TRUMP_PUNT:
            s = "Bidder Partner Splash Trump Punt";
            break;
        case ACTION_LEAD_AVOID_FIVE_FIVE:
            s = "Lead Avoid Five Five";
            break;
        case ACTION_LEAD_LAST_TRUMP:
            s = "Lead Last Trump";
            break;
        case ACTION_SHOW_TRUMP:
            s = "Show Trump";
            break;
        case ACTION_WIN:
            s = "Win";
            break;
        case ACTION_FOLLOW_TRUMP_LOW:
            s = "Follow Trump Low";
            break;
        case ACTION_FOLLOW_COUNT:
            s = "Follow Count";
            break;
        case ACTION_FOLLOW_LOW:
            s = "Follow Low";
            break;
        case ACTION_FOLLOW_DISCARD_OFF:
            s = "Follow Discard Off";
            break;
        case ACTION_COUNT:
            s = "Count";
            break;
        case ACTION_PROTECT_COUNT:
            s = "Protect Count";
            break;
        case ACTION_DISCARD_SPLASH_OFF:
            s = "Discard Splash Off";
            break;
        case ACTION_DISCARD_OFF:
            s = "Discard Off";
            break;
        case ACTION_DISCARD_LOW:
            s = "Discard Low";
            break;
        case ACTION_DISCARD_LOW_NO_CATCH:
            s = "Discard Low No Catch";
            break;
        case ACTION_FOLLOW_LOW_NO_CATCH:
            s = "Follow Low No Catch";
            break;
        case ACTION_FOLLOW_PROTECT_COUNT:
            s = "Follow Protect Count";
            break;
        case ACTION_DISCARD_DOUBLE:
            s = "Discard Double";
            break;
        case ACTION_BIDDER_LOW_LEAD:
            s = "Bidder Low Lead";
            break;
        case ACTION_BIDDER_LOW_FOLLOW:
            s = "Bidder Low Follow";
            break;
        case ACTION_BIDDER_LOW_DISCARD_SINGLE_SUIT:
            s = "Bidder Low Discard Suit";
            break;
        case ACTION_BIDDER_LOW_DISCARD_HIGH_CATCH:
            s = "Bidder Low Discard High Catch";
            break;
        case ACTION_LEAD_LOW_SET:
            s = "Lead Low Set";
            break;
        case ACTION_DISCARD_HIGH:
            s = "Discard High";
            break;
        case ACTION_DISCARD_LOW_SUIT:
            s = "Discard Low Suit";
            break;
        case ACTION_SEVENS:
            s = "Sevens";
            break;
        case ACTION_ERROR:
            s = "Error";
            break;
        default:
            break;
    	}
    	return s;
    }
}
