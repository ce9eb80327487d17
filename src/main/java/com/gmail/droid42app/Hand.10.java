package com.gmail.droid42app;
import android.widget.ImageView;

public class Hand {

    private int trump_m;

    private int bid_m;
    private int bidLowMax_m;
    private int bid30Min_m;
    private int bid31Min_m;
    private int bid34Min_m;
    private int bidTrump_m;
    private int bidTrumpPlungePartner_m;
    private int bidTrumpSplashPartner_m;
    private int bidDouble_m;
    private int bidPointsLeftToGet_m;
    private int bidPointsLeftToLose_m;
    private int oppPointsNeededToSet_m;
    private int oppBidPointsLeftToGet_m;
    private int bidSplashMaxMarksAhead_m;
    private int bidderNum_m;
    private boolean bidder_m;
    private boolean bidderNext_m;
    private boolean bidderPartner_m;
    private boolean bidderBigOff_m;
    private boolean markBid_m;

    private boolean allowSplash_m;
    private boolean allowLow_m;
    private boolean allowLowForceOnly_m;
    private boolean allowLowDoublesLow_m;
    private boolean allowLowDoublesHigh_m;
    private boolean allowDoubleTrump_m;
    private boolean allowSevens_m;
    private boolean allowSevensForceOnly_m;
    private boolean forceLastBidder_m;
    private boolean countMatters_m;
    private boolean leadSplash_m;
    private boolean countMattersInitial_m;
    private boolean countShouldNotDiscard_m;

    private Domino dominos_ma[];
    private ImageView uiDisplay_ma[];

    private int doubleHandle_m;

    private int handNumber_m;

    private int count_m;
    private boolean weHaveAllTrump_m;
    private boolean partnerMayHaveTrump_m;
    private int random100Num_m;
    private int random20Num_m;

    public boolean haveAllRemainingCountAndNotHigh() {
    	boolean allCountNotHigh = false;
        // An outstanding non-trump five-five always fails this test, whether or not the hand holds
        // it.
        if (isFiveFiveNotPlayedAndNotTrump()) {
                return false;
        }
        // Each outstanding non-trump count domino must be in this hand and must not be
        // high-equivalent. The result is true only when at least one such domino was found, so
        // with no count outstanding the answer is false.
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
        // Stays -1 when the hand holds no trump.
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
    	// True with all trump, with at least two trumps that outnumber the partner's or when the
    	// partner may hold trump, or with three or more trumps.
    	return (weHaveAllTrump_m ||
         (numTrumps > 1 && (numTrumps > numPtrTrumps || partnerMayHaveTrump_m)) ||
         numTrumps > 2);
    }

    /**
     * An empty hand (count_m 0) returns true.
     */
    public boolean haveAllTrump() {
        for (int i =0; i < count_m; i++) {
            if (!dominos_ma[i].isTrump(trump_m))
                    return false;
        }

        return true;
    }

    public boolean haveAllTrumpAllEquivalant() {
        // Every domino is compared with the first trump found, not with its neighbour, so one
        // mismatch anywhere fails.
        int trumpSuit = getTrumpSuit(trump_m);
        // 7 marks that no first trump index has been taken yet
        int trump1 = 7;
        for (int i =0; i < count_m; i++) {
            if (!dominos_ma[i].isTrump(trump_m)) {
                return false;
            }
            else if (7 == trump1)
                trump1 = i;
            else if (!areBothDominosEquivalent(trumpSuit, trump1, i))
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
        // Unlike haveAllTrumpAndCount, a hand of only trump returns false here, because a
        // five-count off domino is required.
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

        /**
         * A hand of only trump passes. Every off domino must be a ten-count.
         */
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

    public boolean haveNonTrumpFour(int suit) {
        for (int i = 0; i < count_m; i++) {
            if (dominos_ma[i].isSuit(suit, 4))
                return true;
        }

        return false;
    }

    public boolean haveNonTrumpFive(int suit) {
        for (int i = 0; i < count_m; i++) {
            if (dominos_ma[i].isSuit(suit, 5))
                return true;
        }

        return false;
    }

    public boolean haveNonTrumpSix(int suit) {
        for (int i = 0; i < count_m; i++) {
            if (dominos_ma[i].isSuit(suit, 6))
                return true;
        }

        return false;
    }


    /**
     * Counts "off" dominoes: neither trump for suit nor highest in their own suit. A suit of 8 is
     * never accepted, and no off domino at all returns false.
     */
    public boolean haveOneOffWithDoubleBid(int suit) {
        int numOff = 0;
        int index = 0;
        int numSix = 0;
        if (8 == suit)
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
            // Accepts when the spread between the two values is below random20Num_m - 12; e.g. 18
            // gives a limit of 6, so a 6-1 (spread 5) passes, while 12 or less accepts nothing.
            if (random100Num_m < 2) {
                if (dominos_ma[index].getHighValue() - dominos_ma[index].getLowValue() < (random20Num_m - 12))
                    return true;
            }


            // The suit parameter is overwritten here, so later checks use the off domino's suit,
            // and holding that suit's double is required. Suits other than 6 and 5 reach the final
            // return true once the double is held.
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
            // Several off dominoes are accepted only when all are in the six suit and the hand
            // holds both 6-6 and 6-5.
            return (numSix == numOff && haveDomino(6, 6) && haveDomino(6, 5));
        }
        else
            return false;

        return true;
    }

    public boolean haveOneOffWithDouble( int bidTrump, int suit ){
    	boolean has1off = false;

    	if (bidTrump == 8)
    		return false;

        int numOff = 0;
        int index = 0;
        for (int i =0; i < count_m; i++) {
            if (!dominos_ma[i].isTrump(bidTrump)&&
                !dominos_ma[i].isHighestInSuit(dominos_ma[i].getSuit(trump_m))) {
                numOff++;
                // For the bidder or the bidder's partner, any off domino in suit is enough, even
                // when several are off.
                if ((bidder_m || bidderPartner_m) &&
                    suit == dominos_ma[i].getSuit(bidTrump))
                    return true;
                index = i;
            }
        }

        // The numOff check keeps the default index 0 from being read when no domino is off.
        if (numOff == 1 && suit == dominos_ma[index].getSuit(bidTrump))
            has1off = true;

    	return has1off;
    }

    public boolean isHighestInSuitPlayed( int suit ){
		int inSuitDom = 6;

    	// Which domino counts as the top of a suit depends on doubleHandle_m. When it is 0, suit 6
    	// checks 6-5, suit 7 checks 6-6, and suit 0 or any unlisted value checks 6-0. Otherwise
    	// the suit's double is checked.
    	if (doubleHandle_m == 0) {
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
    		case 7:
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
    	// Trump 8 is matched through the 6-6.
    	if (8 == trump_m)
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

    	// Values above 6 return false without scanning the hand.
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

    /**
     * Always scans seven entries whatever the hand count, so the array must hold at least seven
     * non-null dominoes.
     */
    public static boolean haveDomino(Domino dominos[], int val1,int val2 ){
        boolean have = false;

        if (val1 <=6 && val2 <=6) {
            for (int i = 0; i < 7; i++) {
                if (dominos[i].isEqual(val1,val2)) {
                        have = true;
                        break;
                }
            } // end for
        }
        return have;
    }


    /**
     * A bid of 3 or 2 returns the trump chosen for the partner; any other value returns this
     * hand's own trump.
     */
    public int getBidTrump(int bid) {
        if (3 == bid) {
        	return bidTrumpPlungePartner_m;
        }
        else if (2 == bid) {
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

    /**
     * Negative amounts are stored as 0, as in the two setters that follow.
     */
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

    /**
     * Sets the initial flag and the discard flag as well, whereas setCountMatters changes only
     * countMatters_m.
     */
    public void setCountMattersBid(boolean countMat) {
    	countMatters_m = countMat;
    	countShouldNotDiscard_m = countMat;
    	countMattersInitial_m = countMat;
    }

    public void setOppBidPointsLeftToGet(int points) {
        // Stored as given; negative values are not clamped here.
        oppBidPointsLeftToGet_m = points;
    }

    public void setBidderBigOff( boolean bigOff ){
    	bidderBigOff_m = bigOff;
    }

    public void setLeadSplash() {
        // Only bids of 84 or more that are multiples of 42 (84, 126, ...) are left alone. Any
        // other bid sets the flag and becomes 42; e.g. 100 becomes 42.
        if (bid_m < 84 || bid_m % 42 != 0)
    	{
            leadSplash_m = true;
            bid_m = 42;
        }
    }

    public void setDoubleHandle(int dType) {
    	doubleHandle_m = dType;
	    // This also sets Domino's shared setting, so it affects every domino, not just this
	    // hand's.
	    Domino.setDoubleHandle(doubleHandle_m);
    }

    public void uiDisplay(int up) {
            for (int i = 0; i < count_m; i++) {
                // Hand 0 dominoes are not rebound to this hand's views; they keep whatever view
                // they already had.
                if (handNumber_m != 0)
                    dominos_ma[i].uiSetup(uiDisplay_ma[i]);
                dominos_ma[i].uiDisplay(up);
            }
    }

    public void setupBid(boolean isLow, boolean isLowForceOnly, boolean isLowDoublesLow, boolean isLowDoublesHigh,
                         boolean isDoubleTrump, boolean isSplash, boolean isSevens, boolean isSevensForceOnly,
                         int levelDifficulty, boolean isForceLastBidder) {
    	allowLow_m = isLow;
    	allowLowForceOnly_m = isLowForceOnly;
    	allowLowDoublesLow_m = isLowDoublesLow;
        allowLowDoublesHigh_m = isLowDoublesHigh;
    	allowDoubleTrump_m = isDoubleTrump;
    	allowSplash_m = isSplash;
        allowSevens_m = isSevens;
        allowSevensForceOnly_m = isSevensForceOnly;
        forceLastBidder_m = isForceLastBidder;

    	// Fixed for every difficulty level.
    	bidLowMax_m = 115;

        // Level 1 and any unlisted level use the default thresholds.
        switch(levelDifficulty) {
            case 0:
            	bid30Min_m = 87;
            	bid31Min_m = 118;
            	bid34Min_m = 130;
            	bidSplashMaxMarksAhead_m = -3;
                break;
            case 2:
            	bid30Min_m = 85;
            	bid31Min_m = 106;
            	bid34Min_m = 116;
            	bidSplashMaxMarksAhead_m = 1;
                break;
            case 3:
            	// At 999 these minimums sit far above every other level's values.
            	bid30Min_m = 999;
            	bid31Min_m = 999;
            	bid34Min_m = 999;
            	bidSplashMaxMarksAhead_m = -7;
                break;
            default:
            	bid30Min_m = 86;
            	bid31Min_m = 112;
            	bid34Min_m = 122;
            	bidSplashMaxMarksAhead_m = -1;
                break;
        }
        // Hand 2 gets each minimum raised by 4; e.g. the default 86/112/122 becomes 90/116/126.
        if (2 == handNumber_m) {
            bid30Min_m += 4;
            bid31Min_m += 4;
            bid34Min_m += 4;
        }
    }

    public void uiSetup(ImageView dom0, ImageView dom1, ImageView dom2,
    					   ImageView dom3, ImageView dom4, ImageView dom5,
    					   ImageView dom6) {
        // uiDisplay_ma must already hold at least seven slots; one view per domino position 0 to
        // 6.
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
        // Trump 8 maps to suit 7; every other value is returned unchanged.
        if (8 == bidTrump)
            trumpSuit = 7;
        return trumpSuit;
    }

    public int actionError(Trick trk) {
    	// Always returns 0 whatever the trick.
    	return 0;
    }

    public String uiStringAction(int action) {
        String s = "";
        switch(action) {
        case 1:
            s = "Lead Splash";
            break;
        case 2:
            s = "Lead Only Off";
            break;
        case 3:
            s = "Lead Win Trump";
            break;
        case 4:
            s = "Lead Six Five";
            break;
        case 5:
            s = "High Trump";
            break;
        case 6:
            s = "Lead Low Trump";
            break;
        case 7:
            s = "Lead 34 Low Count Off";
            break;
        case 8:
            s = "Lead Win Trump Count";
            break;
        case 9:
            s = "Lead Win";
            break;
        case 10:
            s = "Lead Splash Off";
            break;
        case 11:
            s = "Lead Opponent Void";
            break;
        case 12:
            s = "Lead Partner Not Void";
            break;
        case 13:
            s = "Lead Low Count Off";
            break;
        case 14:
            s = "Lead Avoid SixFour";
            break;
        case 15:
            s = "Lead Have 6/4";
            break;
        case 16:
            s = "Lead Big Count";
            break;
        case 17:
            s = "Lead Count";
            break;
        case 18:
            s = "Pull Count";
            break;
        case 19:
            s = "Lead Trump Punt";
            break;
        case 20:
            s = "Bidder Partner Splash Trump Punt";
            break;
        case 21:
            s = "Lead Avoid Five Five";
            break;
        case 22:
            s = "Lead Last Trump";
            break;
        case 23:
            s = "Show Trump";
            break;
        case 24:
            s = "Win";
            break;
        case 25:
            s = "Follow Trump Low";
            break;
        case 26:
            s = "Follow Count";
            break;
        case 27:
            s = "Follow Low";
            break;
        case 28:
            s = "Follow Discard Off";
            break;
        case 29:
            s = "Count";
            break;
        case 30:
            s = "Protect Count";
            break;
        case 31:
            s = "Discard Splash Off";
            break;
        case 32:
            s = "Discard Off";
            break;
        case 33:
            s = "Discard Low";
            break;
        case 34:
            s = "Discard Low No Catch";
            break;
        case 35:
            s = "Follow Low No Catch";
            break;
        case 36:
            s = "Follow Protect Count";
            break;
        case 37:
            s = "Discard Double";
            break;
        case 38:
            s = "Bidder Low Lead";
            break;
        case 39:
            s = "Bidder Low Follow";
            break;
        case 40:
            s = "Bidder Low Discard Suit";
            break;
        case 41:
            s = "Bidder Low Discard High Catch";
            break;
        case 42:
            s = "Lead Low Set";
            break;
        case 43:
            s = "Discard High";
            break;
        case 44:
            s = "Discard Low Suit";
            break;
        case 46:
            s = "Sevens";
            break;
        case 47:
            s = "Error";
            break;
        // Codes 45 and any unlisted value return an empty string.
        default:
            break;
    	}
    	return s;
    }
}
