package com.gmail.droid42app;

/**
 * @brief  Class to define a hand that a player can play
 *
 */
public class Hand {
    
    
    private Domino[] dominos_ma;    // Dominos in hand
    private int trump_m;          // Trump value of hand
    
    private int  count_m;             // Number of dominos playable

    private int  bid_m;               // Bid value
    private int  bidderNum_m;         // Bidder for round
    private boolean  bidder_m;           // True, if our player is the bidder
    private boolean  bidderPartner_m;    // True, if our player is the bidderPartner
    
    private boolean  countMatters_m;     // True, if count is going to the bidder
    private boolean  countMattersInitial_m; // True, if count matters for truly open hands

    private int bidPointsLeftToLose_m;   // Points left to lose before set
    private int oppBidPointsLeftToGet_m; // Points left for opponents
    
    private boolean markBid_m;           // markBid
    private boolean leadSplash_m;        // Whether we intend to mark
    private int doubleHandle_m;             // How doubles are handled
    
    private boolean  weHaveAllTrump_m;  // Do we have all trump
  
    private boolean partnerMayHaveTrump_m; // Don't throw off trump without being sure
                                           // partner can't have trump

    private boolean  countShouldNotDiscard_m; // No discarding off counts unless we have to
    
    private boolean  iWonAllTricks_m; // Have we won all tricks?

    private boolean  setLowHaveSuit_ma[]; // true, did we play low in suit

    private boolean  partnerHaveSuit_ma[]; //partner has suit

    private boolean  oppNextHaveSuit_ma[]; //next opponent has suit

    private boolean  oppPrevHaveSuit_ma[]; //previous opponent has suit
    
    public boolean isDominoProtectingOffSuitLow(Trick prev, int nCard, int suit) {
        Domino lead = prev.getLeadDomino();

        // An index at or past count_m is never protecting.
        if (nCard > count_m - 1) {
            return false;
        }

        if (dominos_ma[nCard].isDouble()) {
            return false;
        }

        // When the 1/1 is led and doubleHandle_m is 1, nothing is protecting unless the 1/0 is in
        // this hand or already played.
        if (lead.isEqual(1, 1) && 1 == doubleHandle_m) {
            if (!this.haveDomino(1, 0) && !this.isDominoPlayed(1, 0)) {
                return false;
            }
        }
        
        // Only suit 0, and suit 1 when doubleHandle_m is not 2, are checked; any other suit gives
        // false.
        if ( ( suit == 0 ) || ( ( 1 == suit )&&( 2 != doubleHandle_m ) ) ) {

            // check is the candidate's pip that is not the suit; for 3/0 with suit 0 it is 3.
            int check = dominos_ma[nCard].getLowValue();
            if (check == suit) {
                check = dominos_ma[nCard].getHighValue();
            }
            
            // True when another domino shares check and its other pip is above 1 (above 0 when
            // doubleHandle_m is 2); holding 3/0 and 5/3 with suit 0, the 3/0 is protecting.
            for (int ii= 0; ii < count_m; ii++) {
                // skip doubles unless doubles are handled as singles
                if ((dominos_ma[ii].isDouble())&&(1 != doubleHandle_m)) {
                    continue;
                }

                if (ii == nCard) {
                    continue;
                }

                // match case
                if (check == dominos_ma[ii].getLowValue()) {
                    // A double of check counts only when doubleHandle_m is 1, as doubles are
                    // skipped otherwise.
                    if (check == dominos_ma[ii].getHighValue()) {
                        if (1 == doubleHandle_m) {
                            return true;
                        }
                    } else {
                        if (       ( dominos_ma[ii].getHighValue() > 1 )
                                || ( ( dominos_ma[ii].getHighValue() > 0 )
                                  && ( 2 == doubleHandle_m ) ) ) {
                                return true;
                        }
                    }
                } else {
                    if (check == dominos_ma[ii].getHighValue()) {
                        if (       ( dominos_ma[ii].getLowValue() > 1 )
                                || ( ( dominos_ma[ii].getLowValue() > 0 )
                                  && ( 2 == doubleHandle_m ) ) ) {
                                return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Chooses a domino in the led suit: the highest one that stays below the current winner, else
     * the lowest one above it. Below the winner a non-protecting domino beats a protecting one.
     * Returns 7 when nothing follows suit.
     */
    public int followLowBidBidder(Trick prev) { 
        int card;
        int trick_suit;
        int winner_value;

        trick_suit = prev.getLeadSuit();

        winner_value = prev.getWinnerDomino().getValue(this.trump_m, trick_suit);

        int lowest_card = 7;

        int lowest_value = -99;

        for (int ii = 0; ii < count_m; ii++) {
            // must follow suit
            if (dominos_ma[ii].isSuit(this.trump_m, trick_suit)) {
                card = dominos_ma[ii].getValue(this.trump_m, trick_suit);

                // 7 marks no pick yet, so the first domino in suit is always taken.
                if (7 == lowest_card) {
                    lowest_card = ii;
                    lowest_value = card;                    
                } else {
                    
                    if( card < winner_value ) {
                        // A current pick equal to the winner's value counts as staying below it.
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
                        // A domino at or above the winner replaces only a pick that is also above
                        // the winner, and only if lower.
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
    
    /**
     * Looks for pips held on exactly one domino and returns the index of the highest-valued domino
     * there that can catch something in that suit; 7 if none.
     */
    public int discardLowBidBidderSingleSuit(Trick prev) { 
        int suit;
        int[] values = {0,0,0,0,0,0,0,0};
        int lowest_suit;
        int lowest_value;

        // count up suits for discard
        for (int ii = 0; ii < this.count_m; ii++) {
            suit = this.dominos_ma[ii].getSuit(this.trump_m);
            // getSuit 7 is tallied only in values[7]; a double adds once to its pip, any other
            // domino once to each pip, so 5/3 adds to values[5] and values[3].
            if (7 == suit) {
                values[7]++;
            } else if (this.dominos_ma[ii].isDouble()){
                values[this.dominos_ma[ii].getHighValue()]++;
            } else {
                values[this.dominos_ma[ii].getHighValue()]++;
                values[this.dominos_ma[ii].getLowValue()]++;
            }

        }

        lowest_suit = 7;
        lowest_value = -99;
        
        //  discard off single 
        for (suit = 0; suit < 8; suit++) {
            if (1 == values[suit]){
                // found a single,  should i discard it
                for (int ii = 0; ii < this.count_m; ii++) {
                    // A domino joins the suit by getSuit or by its low pip; its high pip alone is
                    // not enough.
                    if(        (suit == this.dominos_ma[ii].getSuit(this.trump_m))
                            || (suit == this.dominos_ma[ii].getLowValue()) ) {
                        // domino is in suit

                        if (  dominoCanCatchSomethingInSuit(this.dominos_ma[ii], suit)
                                  ){
                            // can catch something in suit
                            if ( (!this.dominos_ma[ii].isEqual(2, 1))  
                                    || (2 == doubleHandle_m)           ) {
                                // not 2/1, or 2/1 allowed
                                // not 1/0 when 1/0 is not allowed
                                if ( ( !this.dominos_ma[ii].isEqual(1, 0) )
                                       || ( 2 != doubleHandle_m )          ) {
                                    int card = this.dominos_ma[ii].getValue(this.trump_m, suit);

                                    // found a card  
                                    if (card > lowest_value) {
                                        lowest_value = card;
                                        lowest_suit = ii;
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }
        return lowest_suit;
    }
    
    /**
     * Among dominoes that can catch something, picks the highest value against suit 8, ties going
     * to the larger pip sum (6/4 with 10 beats 5/3 with 8); 7 if none can catch.
     */
    public int discardLowBidBidderHighCatch(Trick prev) { 
        int card;
        int count;
        
        int lowest_card = 7;
        int lowest_value = -99;
        int lowest_sum = 0;
        
        for (int ii = 0; ii < this.count_m; ii++) {
            card = this.dominos_ma[ii].getValue(this.trump_m, 8);
            if (this.dominoCanCatchSomething(this.dominos_ma[ii])) {
                count = this.dominos_ma[ii].getHighValue() + this.dominos_ma[ii].getLowValue(); 
                
                if (card > lowest_value) {
                    lowest_card = ii;
                    lowest_value = card;                    
                    lowest_sum = count;
                } else if (card == lowest_value) {
                    if (count > lowest_sum) {
                        lowest_card = ii;
                        lowest_value = card;                    
                        lowest_sum = count;
                    }
                }
            }
        }
        return lowest_card;
    }

    /**
     * Returns the index of 1/0, or 7. With doubleHandle_m 2 the 1/0 is dropped and 0/0, set last,
     * is preferred to 1/1.
     */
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
        
        if (2 == doubleHandle_m ) {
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

    /**
     * Picks the lowest-valued domino in suits marked in setLowHaveSuit_ma, skipping
     * high-equivalent ones; 7 if none.
     */
    public int leadLowSet(Trick prev) { 
        // lead lowest domino in a suit we played low in
        int card = 99;

        int returnCard = 7;

        for (int ii = 0; ii < count_m; ii++) {
            int suit = dominos_ma[ii].getSuit(this.trump_m);
            
            if (this.setLowHaveSuit_ma[suit]) {
                // Do not lead domino high
                if (!this.isDominoHighEquivalent(this.dominos_ma[ii], suit)) {
                    int value = this.dominos_ma[ii].getValue(this.trump_m, suit);
                    
                    if (value < card) {
                        returnCard = ii;
                        card = value;
                    }
                    
                }
            }
        }

        return returnCard;
    }

    /**
     * Follows with our lowest domino in the led suit, but returns 7 once the bidder has played and
     * that domino would not stay below the winner.
     */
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
        int lowest_value = 99;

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
        // With canMbid no domino is sought and lowest_value stays 99, so after the bidder has
        // played the result is 7; the same holds when nothing follows suit.
        if (lowest_value > winnerValue) {

            // dump off once the bidder has played
            if ( bidderPlayed ) {
                lowest_card = 7;
            }                
        }


        return lowest_card;
    }
 
    /**
     * Picks the lowest plain domino to throw off. Only when count does not matter, bid_m%42 is 2
     * or 3 (bid_m 86 gives 2) and trump_m is not 8.
     */
    public int discardSplashOff(Trick prev) { 
        int value;
        int suit;

        // only discard off when splashing
        if (     this.countMatters_m                    // count matters
             || ( (3 != bid_m%42 )&&( 2 != bid_m%42 ) )
             || ( this.trump_m == 8 ) ){                 // low
            return 7; 
        }
        
        int lowest_card = 7;
        int lowest_value = 99;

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
    
    /**
     * Discards the lowest domino from the shortest of suits 4, 5 and 6 holding no count or high
     * domino; 7 when count does not matter, no trump is held, or no suit qualifies.
     */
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
        // Suits 4 and 6 are both ruled out when 4 or 6 is trump; suit 5 when 5 or 7 is trump.
        if ( ( this.isSuitTrump(4) )|| (this.isSuitTrump(6)) ) {
                suit4Possible = false;
        } 

        boolean suit5Possible = true;
        if ( ( this.isSuitTrump(5) )|| (this.isSuitTrump(7)) ) {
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
        int lowest_value = 99;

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
        lowest_value = 99;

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
        
    /**
     * Says whether count may be discarded: always false when count matters, always true when
     * countShouldNotDiscard_m is false.
     */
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
        
    /**
     * Only the bidder's partner, and only when bid_m%42 is 0, ever saves a low domino.
     */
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
        
        // floor(Math.random()*3) gives 0, 1 or 2, so the answer is random: trick 2 or earlier
        // always saves, trick 3 saves two times in three, trick 4 one time in three, and trick 5
        // or later never does.
        int wildCard = (int)Math.floor(Math.random()*3);

        return ((number + wildCard) <= 4) ;
    }
    
    /**
     * On trick 4 while marking the bid, returns the only double held if some suit scores at least
     * 3; else 7.
     */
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

                // -99 keeps the double's own pip below 3 whatever is added to it before or after.
                suitSum[this.dominos_ma[ii].getLowValue()] = -99;
                doubleCard = ii;

            } else {
                int lowSuitValue  = this.dominos_ma[ii].getLowValue();
                int highSuitValue = this.dominos_ma[ii].getHighValue();

                // Each pip scores 1, plus 1 if the domino can catch in that suit; 5/3 and 5/2 that
                // both catch in 5 give suitSum[5] 4.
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
    
    /**
     * Returns the lowest-valued domino that cannot catch anything, skipping trump, count that must
     * be kept and saved decoys; 7 if none.
     */
    public int discardLowNoCatch(Trick prev) { 
        int value;
        
        int lead_suit = prev.getLeadSuit();
        int number = prev.getNumber();
        int point_value = prev.getPointValue();
        int tStack = prev.getLocation();

        int lowest_card = 7;
        int lowest_value = 99;

        // do not discard count if we do not have to
        boolean biddingTeamIsInList = this.bidder_m || this.bidderPartner_m;
        boolean shouldDiscardCount = shouldDiscardCount(prev);
        
        // count 5 may be discarded by the opponents late in the hand
        boolean discardFiveCount = (       5 == number  )
                                 &&( 3 == tStack )
                                 &&( (point_value + 5) < this.oppBidPointsLeftToGet_m )
                                 &&( !biddingTeamIsInList )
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

            // saveLowDomino draws a fresh random number on each call, so two decoys in the same
            // hand can get different answers.
            if ( dominos_ma[ii].isDecoy()
                  &&this.saveLowDomino(prev) ) {
                continue;
            }
            // doubles may go for the opponents when count does not matter
            boolean newDoubleDoubleCheck = this.dominos_ma[ii].isDouble()
                                         &&( this.numOfTrump() < 1 )
                                         &&( !this.countMatters_m )
                                         &&( !biddingTeamIsInList ); 
            
            // Doubles pass only with no trump left, and then only if newDoubleDoubleCheck holds,
            // or at most 4 dominoes remain and trump_m is not 7, or at most 3 remain.
            if(       !this.dominos_ma[ii].isDouble() 
                    || newDoubleDoubleCheck
                    
                    || ( this.dominos_ma[ii].isDouble() 
                            && this.numOfTrump() < 1
                            && count_m <=4 
                            && this.trump_m != 7 )
                    
                    ||( this.dominos_ma[ii].isDouble()&&( this.numOfTrump() < 1 ) && (count_m <= 3) ) 
                    
                    ) {

                value = dominos_ma[ii].getValue(this.trump_m, lead_suit);

                // swap double value  
                if (newDoubleDoubleCheck){
                    // Minus 6 moves such a double ahead of plain dominoes; the +7 below moves
                    // counts back when count mattered from the start.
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

    /**
     * Picks the domino to discard, keeping trump and count where the points left demand it.
     */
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
        int lowest_value = 99;

        boolean bidderIsInList = this.bidder_m || this.bidderPartner_m;
        boolean shouldDiscardCount = shouldDiscardCount(prev);

        // Replaces the 6/5's value in the main loop; stays 0 if no 6/5 qualifies here.
        int new_value_6_5 = 0;
        
        // break up 6/5 if not 5/5 or 6/6
        for (int ii = 0; ii < this.count_m; ii++) {
            if (    ( this.dominos_ma[ii].isEqual(6,5) )
                   && ( !this.isSuitTrump(5)    )
                   && ( !this.isSuitTrump(6)    )
                   &&( 1 == this.doubleHandle_m  )   ){
                                      
                value = dominos_ma[ii].getValue(this.trump_m, lead_suit);
                new_value_6_5 = value;
                // A 6/5 high in 6 and in 5 (or with 5/5 held) is valued as the 6/6 would be, so it
                // is kept like a double.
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
                    if (   ( bidderIsInList )
                            &&( ( !countMatters_m )
                               ||(bidPointsLeftToLose_m >= (countSmallestNonTrumpValue + point_value) ) ) ){
                        continue;
                    }

                    // if opponent side, keep trump unless the opponents
                    // points left are covered by the smallest count plus the trick
                    if (    ( !bidderIsInList )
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
                              ||(! bidderIsInList )
                              ||(! haveAllTrumpDoubleAndCount ) 
                              ||(  3 != tStackNo                 ) 
                              ||(  numOfTrump <= 0                ) ) {
    
                    if (        (   oppBidPointsLeftToGet_m <= dominos_ma[ii].getCount() + point_value)
                                  ||(  bidderIsInList                     )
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
            
            // A non-trump 6/5 takes the pre-pass value only when doubleHandle_m is 1.
            if (this.dominos_ma[ii].isEqual(6,5)) {
                if (!this.dominos_ma[ii].isTrump(this.trump_m)){
                    if ( 1 == this.doubleHandle_m ) {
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
          if ((8==trump_m) && (dominos_ma[ii].isSix())) {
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

        // Every domino was skipped, so the lowest of all is taken; a hand with dominoes never gets
        // 7 here.
        if( 7 == lowest_card ) {
            lowest_value = 99;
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

    /**
     * Leads only when leadSplash_m is set, trump_m is not 8, and at least 3 doubles are left or
     * every trick was won.
     */
    public int leadSplashOff(Trick prev) { 
        int card;
        
        // no splash
        if(     ( !this.leadSplash_m )
                ||( 8   == trump_m       ) ) {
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
        int lowest_value = 99; 

        // suits above 3
        int lowest_double = 7; 
        int lowest_double_value = 99; 

        // Lead off low in suit
        for (int ii = 0; ii < this.count_m; ii++) {
            // Suits whose highest domino has been played are skipped.
            if( this.isHighestInSuitPlayed(this.dominos_ma[ii].getSuit(this.trump_m)) ) {
                continue;
            }
            
            int value = dominos_ma[ii].getValue(this.trump_m, this.dominos_ma[ii].getSuit(this.trump_m));

            if( this.dominos_ma[ii].getSuit(this.trump_m) > 3 ) {

                if( value < lowest_double_value ){
                    lowest_double = ii;        
                    lowest_double_value = value;

                }
            } else {

                if( value < lowest_value ) {
                    lowest_card = ii;
                    lowest_value = value;
                }
            }
        }
        
        card = lowest_card;
        // A domino in a suit above 3 is preferred to any in suits 0 to 3.
        if( 7 != lowest_double ) {
            card = lowest_double;
        }
        
        return card;
    }

    /**
     * Leads the lowest domino of a long non-trump suit free of count: suits 0 to 3 always, 4 and 6
     * once isSixFourPlayedOrTrump holds, 5 once 5/5 is played or 7 is trump; 7 if none.
     */
    public int leadLowCountOff(Trick prev) { 
        int value;
        int lead_suit;

        lead_suit = prev.getLeadSuit();
        
        if (!this.countMatters_m) {
            return 7;
        }

        int lowest_card = 7;
        int lowest_value = 99;

        Domino dominos[] = this.dominos_ma;
        
        // discard off low
        for (int ii = 0; ii < this.count_m; ii++) {
            
            // only suits below 4, or 4/5/6 whose count is gone
            int suit = this.dominos_ma[ii].getSuit(this.trump_m);
            
            if( !(     ( suit < 4 )
                ||( ( 4 == suit )
                  &&( this.isSixFourPlayedOrTrump() ) )
                ||( ( 5 == suit )
                  &&( this.isFiveFivePlayed() || this.isSuitTrump(7) ) )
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

            if( isDominoHighEquivalent( dominos[ii], dominos[ii].getSuit(this.trump_m ) ) ){
                continue;
            }

            // do not lead low if we have the double in suit
            value = dominos_ma[ii].getValue(this.trump_m, lead_suit);
            suit = this.dominos_ma[ii].getSuit(this.trump_m);

            // Holding the suit's double blocks the suit unless 7 is trump.
            if( haveDomino( suit,suit ) 
                    && !isSuitTrump(7) ){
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

    /**
     * Needs all trump held, or trump_m 7. Picks the lowest non-trump in a suit both opponents lack
     * but partner still has; 7 if none.
     */
    public int leadOpponentVoid(Trick prev) { 
        int value;
        int lead_suit;

        lead_suit = prev.getLeadSuit();
        
        if (!this.weHaveAllTrump_m) {
            if(7 == trump_m) {
                // continue   
            }else{
                return 7;
            }
        }

        int lowest_card = 7;
        int lowest_value = 99;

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
    
}
