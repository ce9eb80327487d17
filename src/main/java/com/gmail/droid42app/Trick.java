package com.gmail.droid42app;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

/**
 * Holds the up to four dominos of one trick in play order. Slot i was played by seat (start_m + i)
 * % 4, so with start_m 3, slot 0 is seat 3 and slot 1 is seat 0. Seats 0 and 2 are treated as our
 * side throughout.
 */
public class Trick {
    int num_m;          //Trick number in hand
    int leadSuit_m;     //The suit of the lead domino of the trick.
                                //8 until the lead domino has been played.
    
    int start_m;        //Who started the trick
    private Domino[] dominos_ma;//Played dominos
    int count_m;        //Number of dominos played
    int winnerIndex_m;  //Index of trick winner
    int winner_m;       //Player index of winner
    int pointValue_m;    //point value of trick.
    int highValue_m;     //value of high domino played for this trick. If sevens game, high is 
                                //the closeness of the domino to a 7,7 domino.
    
    int trump_m;         //trump suit; 7 means no trump, 8 makes suit 7 trump.
    boolean humanPlayed_m;  //this trick contains a human play
    boolean sevens_m;       //this trick is sevens
    
    private ImageView[] uiDisplay_ma;
    private ImageView[] uiDisplayThem_ma;
    private ImageView[] uiDisplayActive_ma;

    public Trick(int num) {
        num_m = num;
        dominos_ma = new Domino[GC.TRICK_SIZE];
        uiDisplay_ma = new ImageView[GC.NUM_HANDS];
        uiDisplayThem_ma = new ImageView[GC.NUM_HANDS];
        uiDisplayActive_ma = new ImageView[GC.NUM_HANDS];
        
        for (int i=0; i<GC.NUM_HANDS; i++) {
            uiDisplay_ma[i] = null;
            uiDisplayThem_ma[i] = null;
        }
        
        // A new trick starts empty with no lead. Its views stay null until uiSetup and
        // uiSetupActive are called.
        initGame();
    }

    public void initGame() {
        for (int i = 0; i < GC.TRICK_SIZE; i++) {
            dominos_ma[i] = null;
        }
        // 0 until setTrump is called; see isTrump for the meaning of 7 and 8.
        trump_m = 0;
        // 8 marks that no lead domino has been played yet.
        leadSuit_m = 8;
        start_m = count_m = winner_m = winnerIndex_m = 0;
        // A trick is worth one point on its own plus the count of each domino added. For example,
        // a 10-count and a 5-count give 1 + 10 + 5 = 16.
        pointValue_m = 1;
        // -99 is also what calcHighValue returns with nothing played.
        highValue_m = GC.DUMMY_HIGH;
        humanPlayed_m = false;
        sevens_m = false;
    }
    
    /**
     * Every key is prefixed with "Trick" and num_m, so several tricks can share one Bundle. num_m
     * itself and the views are not saved.
     */
    public void saveSnapshot (Bundle sav) {
        sav.putInt("Trick"+num_m+"leadSuit_m", leadSuit_m);
        sav.putInt("Trick"+num_m+"start_m", start_m);
        sav.putInt("Trick"+num_m+"winner_m", winner_m);
        sav.putInt("Trick"+num_m+"winnerIndex_m", winnerIndex_m);
        sav.putInt("Trick"+num_m+"pointValue_m", pointValue_m);
        sav.putInt("Trick"+num_m+"highValue_m", highValue_m);
        sav.putInt("Trick"+num_m+"trump_m", trump_m);
        sav.putBoolean("Trick"+num_m+"humanPlayed_m", humanPlayed_m);
        sav.putBoolean("Trick"+num_m+"sevens_m", sevens_m);
        for (int i=0; i<count_m; i++)
            sav.putInt("Trick"+num_m+"Dom"+i, dominos_ma[i].getRestoreId());
        // Unplayed slots are stored as 99 so restoreSnapshot can tell how many dominos were
        // played.
        for (int i=count_m; i<GC.TRICK_SIZE; i++)
            sav.putInt("Trick"+num_m+"Dom"+i, GC.EMPTY_RESTORE_ID); //empty slot
    }
    
    /**
     * Keys carry num_m, so the restoring Trick must have the same number as the saved one. domIcon
     * is indexed [high][low] and supplies the last two constructor arguments of each domino. An
     * unfinished trick is shown in the active views, which are null until uiSetupActive has run.
     */
    public void restoreSnapshot (Bundle sav, int[][][] domIcon) {
        int rstId;
        count_m = 0;
        leadSuit_m = sav.getInt("Trick"+num_m+"leadSuit_m"); 
        start_m = sav.getInt("Trick"+num_m+"start_m");
        winner_m = sav.getInt("Trick"+num_m+"winner_m");
        winnerIndex_m = sav.getInt("Trick"+num_m+"winnerIndex_m");  
        pointValue_m = sav.getInt("Trick"+num_m+"pointValue_m");
        highValue_m = sav.getInt("Trick"+num_m+"highValue_m");     
        trump_m = sav.getInt("Trick"+num_m+"trump_m");
        humanPlayed_m = sav.getBoolean("Trick"+num_m+"humanPlayed_m");
        sevens_m = sav.getBoolean("Trick"+num_m+"sevens_m");
        
        for (int i=0; i<GC.TRICK_SIZE; i++) {
            rstId = sav.getInt("Trick"+num_m+"Dom"+i);
            // Filled slots are counted, not placed at count_m. Restore therefore relies on them
            // being a prefix 0..count_m-1, which saveSnapshot always writes.
            if (GC.EMPTY_RESTORE_ID != rstId) { //this slot holds a domino
                if (GC.DUMMY_RESTORE_ID == rstId) {
                    //this is a dummy domino
                    dominos_ma[i] = new Domino(0, 0, 0, 0);
                    dominos_ma[i].setDummy(true);
                } else {
                    // A restore id is read as high*10 + low, so 64 gives high 6 and low 4.
                    // getRestoreId has to encode the same way for a round trip. 98 and 99 are
                    // taken by the dummy domino and the empty slot.
                    int high = rstId / 10;
                    int low = rstId % 10;
                    dominos_ma[i] = new Domino (high, low, domIcon[high][low][0], domIcon[high][low][1]);
                }
                count_m++;
            }
        }
        
        if (isFinished()) {
            uiSetupFinishedTrick();
        } else {
            for (int i=0; i<count_m; i++) {
                int index = (start_m + i) % GC.NUM_HANDS;
                dominos_ma[i].uiSetup(uiDisplayActive_ma[index]);
            }
        }
    }
    
    /**
     * Returns false and leaves the trick unchanged once four dominos are in. Plays must arrive in
     * seat order from start_m, because the seat is derived from the slot.
     */
    public boolean add (Domino d) {
        int score = highValue_m;
        //this routine assumes plays will occur in order
        if (count_m < GC.TRICK_SIZE) {
            dominos_ma[count_m] = d;
            if (count_m == 0) { //lead domino
                // The lead suit is taken from the lead domino under the current trump, so setTrump
                // must be called before the first add.
                leadSuit_m = dominos_ma[count_m].getSuit (trump_m);
            }
            pointValue_m += dominos_ma[count_m].getCount();
            count_m++;
            score = calcHighValue();
            // Only a strictly higher score moves the winner, so on a tie the earlier play keeps
            // the trick. The lead suit is fixed after the first play, so the score can only exceed
            // highValue_m when the newest domino is the new high.
            if (score > highValue_m) {
                highValue_m = score;
                winnerIndex_m = count_m-1;
                winner_m = (start_m + winnerIndex_m) % GC.NUM_HANDS;
            }

            //display the latest domino
            int index = (start_m + (count_m-1)) % GC.NUM_HANDS; 
            dominos_ma[count_m-1].uiSetup(uiDisplayActive_ma[index]);
            return true;
        }
        return false;
    }
    
    public Domino remove (int i) { //remove domino at specified location returns null if no domino
        Domino rc = null;
        
        if (i < count_m) { //valid index
            rc = dominos_ma[i];
            // count_m is decremented first so it points at the last occupied slot, then every
            // later domino shifts one slot left. With count 3 and i 0: count becomes 2, slot 0
            // takes slot 1, slot 1 takes slot 2, and slot 2 is cleared below. Winner, high value
            // and point value are left as they were.
            for (count_m--; count_m>i; i++) { //shift dominos left starting at i+1 until original count
                dominos_ma[i] = dominos_ma[i+1];
            }
            dominos_ma[count_m] = null;
        }
        
        return rc;
    }
    
    //this deals with the hand pointing at me (location 0) only
    public boolean didOpponentsPlayTrump(int location) { 
        // Returns false only when the trick is finished, trump was led and neither opponent played
        // trump. Every other case answers true. When location or its partner led, the opponents
        // sit in slots 1 and 3; otherwise they sit in slots 0 and 2.
        if (isFinished() && isTrump(leadSuit_m)) { //if the trick is finished (all 4 tricks placed) and
                                                //the trick lead suit is trump then look for players
                                                //who didn't play trump.
            //check the whole trick for players in my priority. Rather than assuming the loader 
            //is getting it correct since it's already happened look at the dominos individually.
            if (start_m == location || start_m == ((location+2)%GC.NUM_HANDS)) {
                //south or north was lead player so look at west and east
                if (!dominos_ma[1].isTrump(trump_m) && !dominos_ma[3].isTrump(trump_m))
                    return false;
            } else { //west or east was lead player
                if (!dominos_ma[0].isTrump(trump_m) && !dominos_ma[2].isTrump(trump_m))
                    return false;
            }
        }
        return true;
    }
    
    //this deals with the hand pointing at me (location 0) only
    //if opponents are each run out of trump and the 1st opp has 10 & one trump 
    //then we must look to see what they dump on trick with 10
    public boolean areOpponentsOutOfTrumpWithOneTrumpLeft (int location, Domino trumpRemainingTest) { 
        // Without a test domino there is no rank to compare against.
        if (null == trumpRemainingTest)
            return false;
        int testSuit = trumpRemainingTest.getSuit(trump_m);
        int testRank = trumpRemainingTest.getRank(testSuit);

        // Same gate as didOpponentsPlayTrump: an unfinished trick or a non-trump lead answers
        // true.
        if (isFinished() && isTrump(leadSuit_m)) { //if the trick is finished (all 4 tricks placed) and
                                                //the trick lead suit is trump then look for players
                                                //who didn't play trump.
            //check the whole trick for players in my priority. Rather than assuming the loader 
            //is getting it correct since it's already happened look at the dominos individually.
            
            if (start_m == location || start_m == ((location+2)%GC.NUM_HANDS)) {
                //south or north was lead player so look at west and east
                if (dominos_ma[1].isTrump(trump_m)) {
                    if (!dominos_ma[1].isCount())
                        return  false;  //non-count trump still in west
                    int playSuit = dominos_ma[1].getSuit(trump_m);
                    int playRank = dominos_ma[1].getRank(playSuit);
                    // A count trump counts as sacrificial when its rank is next to the test
                    // domino's rank, or when it counts 10. For example, test rank 4 accepts ranks
                    // 3 and 5.
                    if (!(playRank == testRank-1 || playRank == testRank+1 || 10 == dominos_ma[1].getCount()))
                        return false; //non sacrificial count trump in west
                }
                // The later opponent decides: a sacrificial count trump answers true and any other
                // trump false. If neither opponent played trump, the method falls through to true.
                if (dominos_ma[3].isTrump(trump_m)) { 
                    if (dominos_ma[3].isCount()) {
                        int playSuit = dominos_ma[3].getSuit(trump_m);
                        int playRank = dominos_ma[3].getRank(playSuit);
                        if (playRank == testRank-1 || playRank == testRank+1 || 10 == dominos_ma[3].getCount())
                            return true; //sacrificial count trump in east
                    }
                    return false; //non count trump played in 4th position
                }
            } else { //west or east was lead player
                if (dominos_ma[0].isTrump(trump_m)) {
                    if (!dominos_ma[0].isCount())
                        return  false;  //non-count trump still with the leading opponent
                    int playSuit = dominos_ma[0].getSuit(trump_m);
                    int playRank = dominos_ma[0].getRank(playSuit);
                    if (!(playRank == testRank-1 || playRank == testRank+1 || 10 == dominos_ma[0].getCount()))
                        return false; //non sacrificial count trump with the leading opponent
                }
                if (dominos_ma[2].isTrump(trump_m)) { 
                    if (dominos_ma[2].isCount()) {
                        int playSuit = dominos_ma[2].getSuit(trump_m);
                        int playRank = dominos_ma[2].getRank(playSuit);
                        if (playRank == testRank-1 || playRank == testRank+1 || 10 == dominos_ma[2].getCount())
                            return true; //sacrificial count trump with the other opponent
                    }
                    return false; //non count trump played in 3rd position
                }
            }
        }
        return true;
    }
    
    //this deals with the hand pointing at me (location 0) only
    //if opponents are each run out of trump and the 1st opp has a trump 
    //we must look to see what they play on the trick
    public boolean areOpponentsOutOfTrumpWithTenCountCheck (int location) { 
        if (isFinished() && isTrump(leadSuit_m)) { //if the trick is finished (all 4 tricks placed) and
                                                //the trick lead suit is trump then look for players
                                                //who didn't play trump.
            //check the whole trick for players in my priority. Rather than assuming the loader 
            //is getting it correct since it's already happened look at the dominos individually.
            if (start_m == location || start_m == ((location+2)%GC.NUM_HANDS)) {
                //south or north was lead player so look at west and east
                if (dominos_ma[1].isTrump(trump_m)) {
                    // Only a 10-count trump is accepted from an opponent; any other trump answers
                    // false.
                    if (!dominos_ma[1].isCount() || 10 != dominos_ma[1].getCount())
                        return  false;  //non-count trump still in west
                }
                if (dominos_ma[3].isTrump(trump_m)) { 
                    if (!dominos_ma[3].isCount() || 10 != dominos_ma[3].getCount())
                        return false; //non sacrificial count trump in east
                }
            } else { //west or east was lead player
                if (dominos_ma[0].isTrump(trump_m)) {
                    if (!dominos_ma[0].isCount() || 10 != dominos_ma[0].getCount())
                        return  false;  //non-count trump still with the leading opponent
                }
                if (dominos_ma[2].isTrump(trump_m)) { 
                    if (!dominos_ma[2].isCount() || 10 != dominos_ma[2].getCount())
                        return false; //non count trump played in 3rd position
                }
            }
        }
        return true;
    }
    
    //Check if the 1st opponent plays trump on this trick. This is valid for passing purposes
    //if the trick is finished and the lead suit is trump. This deals with the hand pointing at
    //me (South is location 0) so PLAYER_WEST is the trick player index to check
    public boolean didNextOppPlayTrump (int location) { 
        int playedBy = start_m;
        
        if (isFinished() && isTrump(leadSuit_m)) { //if the trick is finished (all 4 tricks placed) and
                                                //the trick lead suit is trump then look for west
                                                //who didn't play trump.
                                                //check the whole trick for west
            //determine what PLAYER_* is sitting in west for this trick.
            int lookFor = (location + 1) % GC.NUM_HANDS;
            //now locate that player in the trick.
            int trickIndex = 0;
            // Walks seats from the leader to find the slot of seat lookFor. For example, start_m 2
            // and location 0 give lookFor 1 and slot 3. location must be 0..3, or lookFor is never
            // matched and the loop does not end.
            for (; playedBy != lookFor; trickIndex++, playedBy = (playedBy+1)%GC.NUM_HANDS);
            //now look at the trick instance for that player
            if (!dominos_ma[trickIndex].isTrump(trump_m))
                return false;
        }
        return true;
    }
    
    //Check if the previous opponent plays trump on this trick. This is valid for passing purposes
    //if the trick is finished and the lead suit is trump. This deals with the hand pointing at
    //me (South is location 0) so PLAYER_EAST is the trick player index to check
    public boolean didPrevOppPlayTrump (int location) { 
        int playedBy = start_m;
        
        if (isFinished() && isTrump(leadSuit_m)) { //if the trick is finished (all 4 tricks placed) and
                                                //the trick lead suit is trump then look for east
                                                //who didn't play trump.
                                                //check the whole trick for east
            //determine what PLAYER_* is sitting in east for this trick.
            int lookFor = (location + 3) % GC.NUM_HANDS;
            //now locate that player in the trick.
            int trickIndex = 0;
            for (; playedBy != lookFor; trickIndex++, playedBy = (playedBy+1)%GC.NUM_HANDS);
            //now look at the trick instance for that player
            if (!dominos_ma[trickIndex].isTrump(trump_m))
                return false;
        }
        return true;
    }
    
    //Check if the 1st opponent plays a high trump on this trick. This is valid for passing purposes
    //if the trick is finished and the lead suit is trump. This deals with the hand pointing at
    //me (South is location 0) so PLAYER_WEST is the trick player index to check
    public boolean didNextOppPlayHighTrump (int location, Domino played) { 
        int playedBy = start_m;
        
        if (null == played)
            return false;
        if (isFinished() && isTrump(leadSuit_m)) { //if the trick is finished (all 4 tricks placed) and
                                                //the trick lead suit is trump then look for west
                                                //who didn't play trump.
                                                //check the whole trick for west
            //determine what PLAYER_* is sitting in west for this trick.
            int lookFor = (location + 1) % GC.NUM_HANDS;
            //now locate that player in the trick.
            int trickIndex = 0;
            for (; playedBy != lookFor; trickIndex++, playedBy = (playedBy+1)%GC.NUM_HANDS);
            //now look at the trick instance for that player
            if (dominos_ma[trickIndex].isTrump(trump_m) && !dominos_ma[trickIndex].isCount()) { //non-count trump
                int opponentPlayed = dominos_ma[trickIndex].getValue(trump_m, dominos_ma[trickIndex].getSuit(trump_m));
                //get value of domino to play
                int ourPlayed = played.getValue(trump_m, dominos_ma[trickIndex].getSuit(trump_m));
                if (opponentPlayed > ourPlayed) {
                    //did a player before him on the trick play a domino larger than his?
                    boolean highTrumpNonTrickerPlayed = false;
                    // Scans slots from the lead up to, but not including, the checked seat's own
                    // domino, which is found by matching pips. Only earlier plays can count as
                    // higher.
                    for (int j=0; j<count_m && !dominos_ma[trickIndex].isEqual(dominos_ma[j].getHighValue(), dominos_ma[j].getLowValue()); j++) {
                        if (dominos_ma[j].getValue(trump_m, dominos_ma[j].getSuit(trump_m)) > opponentPlayed)
                            highTrumpNonTrickerPlayed = true;
                    }
                    
                    return highTrumpNonTrickerPlayed;
                }
            }
        }
        return false;
    }
    
    //Check if the partner plays trump on this trick. This is valid for passing purposes
    //if the trick is finished and the lead suit is trump. This deals with the hand pointing at
    //me (South is location 0) so PLAYER_NORTH is the trick player index to check
    public boolean didPartnerPlayTrump (int location) { 
        int playedBy = start_m;
        
        if (isFinished() && isTrump(leadSuit_m)) { //if the trick is finished (all 4 tricks placed) and
                                                //the trick lead suit is trump then look for north
                                                //who didn't play trump.
                                                //check the whole trick for north
            //determine what PLAYER_* is sitting in north for this trick.
            int lookFor = (location + 2) % GC.NUM_HANDS;
            //now locate that player in the trick.
            int trickIndex = 0;
            for (; playedBy != lookFor; trickIndex++, playedBy = (playedBy+1)%GC.NUM_HANDS);
            //now look at the trick instance for that player
            if (!dominos_ma[trickIndex].isTrump(trump_m))
                return false;
        }
        return true;
    }
    
    //Did the partner play a count domino
    //This is valid for passing purposes
    //if the trick is finished. This deals with the hand pointing at
    //me (South is location 0) so PLAYER_NORTH is the trick player index to check
    public boolean didPartnerPlayCount (int location) { 
        int playedBy = start_m;
        
        // Unlike the trump checks, this needs only a finished trick, not a trump lead.
        if (isFinished()) { //trick is finished (all 4 tricks placed). now look north
                                                //for a count domino
                                                //check the whole trick for north
            //determine what PLAYER_* is sitting in north for this trick.
            int lookFor = (location + 2) % GC.NUM_HANDS;
            //now locate that player in the trick.
            int trickIndex = 0;
            for (; playedBy != lookFor; trickIndex++, playedBy = (playedBy+1)%GC.NUM_HANDS);
            //now look at the trick instance for that player
            if (!dominos_ma[trickIndex].isCount())
                return false;
        }
        return true;
    }
    
    //Check if the partner plays a high trump on this trick. This is valid
    //for passing purposes if the trick is finished and the lead suit is trump. This 
    //deals with the hand pointing at me (South is location 0) so PLAYER_NORTH is the 
    //trick player index to check
    public boolean didPartnerPlayHighTrump (int location, Domino played) { 
        int playedBy = start_m;
        
        if (null == played)
            return false;
        if (isFinished() && isTrump(leadSuit_m)) { //if the trick is finished (all 4 tricks placed) and
                                                //the trick lead suit is trump then look for north
                                                //who didn't play a high trump.
                                                //check the whole trick for north
            //determine what PLAYER_* is sitting in north for this trick.
            int lookFor = (location + 2) % GC.NUM_HANDS;
            //now locate that player in the trick.
            int trickIndex = 0;
            for (; playedBy != lookFor; trickIndex++, playedBy = (playedBy+1)%GC.NUM_HANDS);
            //now look at the trick instance for that player
            if (dominos_ma[trickIndex].isTrump(trump_m) && !dominos_ma[trickIndex].isCount()) { //non-count trump
                int partnerPlayed = dominos_ma[trickIndex].getValue(trump_m, dominos_ma[trickIndex].getSuit(trump_m));
                //get value of domino to play
                int ourPlayed = played.getValue(trump_m, dominos_ma[trickIndex].getSuit(trump_m));
                if (partnerPlayed > ourPlayed) {
                    //did a player before him on the trick play a domino larger than his?
                    boolean highTrumpNonTrickerPlayed = false;
                    for (int j=0; j<count_m && !dominos_ma[trickIndex].isEqual(dominos_ma[j].getHighValue(), dominos_ma[j].getLowValue()); j++) {
                        if (dominos_ma[j].getValue(trump_m, dominos_ma[j].getSuit(trump_m)) > partnerPlayed)
                            highTrumpNonTrickerPlayed = true;
                    }
                    
                    return highTrumpNonTrickerPlayed;
                }
            }
        }
        return false;
    }
    
    //returns false if the trick is finished and the player at playerLoc
    //did not follow the lead suit
    public boolean didPlayerFollowSuit (int playerLoc) { 
        int playedBy = start_m;
        
        if (isFinished()) { //trick is finished (all 4 tricks placed). 
            //now locate that player in the trick.
            int trickIndex = 0;
            // playerLoc must be 0..3, or the search never ends.
            for (; playedBy != playerLoc; trickIndex++, playedBy = (playedBy+1)%GC.NUM_HANDS);
            //now look at the trick instance for that player
            if (!dominos_ma[trickIndex].isSuit(trump_m, leadSuit_m)) {
                return false; //not same suit
            }
        }
        return true;
    }
    
    //returns true if the bidder played in the trick (information easily retrieved)
    public boolean bidderPlayed (int location) {
        int playedBy = start_m;
        int posOfBidderOnTrick = 0;
        
        // location must be 0..3 for this loop to end.
        while (playedBy != location) {
            posOfBidderOnTrick++;
            playedBy++;
            playedBy %= GC.NUM_HANDS;
        }
        //number of dominos contained in the trick prior to the bidder playing
        //e.g. trick has 2 dominoes played. Bidder index on trick is 3rd domino so 
        //return false. Trick has 4 dominos played and bidder played the lead domino
        //thus the positional index of the bidder on the trick is less than 4 return true.
        return (posOfBidderOnTrick<count_m); //if number of dominos played before the bidder
                                                 //played then the bidder played in this trick
    }
    
    public int getLeadSuit() {
         return leadSuit_m;
    }
    
    public Domino getLeadDomino() {
         return dominos_ma[0];
    }
    
    public boolean getHumanPlayed() {
        return humanPlayed_m;
    }
    
    public int getNumber() {
         return num_m;
    }
    
    public int getStart() {
        return start_m;
    }
    
    public int getPointValue() {
        return pointValue_m;
    }
    
    public int getHighValue() {
        return highValue_m;
    }
    
    public int getWinner() {
        return winner_m;
    }
    
    /**
     * count_m is both the number of dominos played and the index of the next free slot.
     */
    public int getLocation() {
        return count_m;
    }
    
    public void setStart(int start) {
        start_m = start;
    }
    
    public void setHumanPlayed(boolean h) { 
        humanPlayed_m = h;
    }
    
    public void setTrump(int t) {
        trump_m = t;
    }
    
    public void setSevens(boolean s) {
        sevens_m = s;
    }
    
    public Domino getDomino (int i) {
        Domino d=null;
        
        if (i<count_m) {
            d=dominos_ma[i];
        }

        return d;
    }
    
    public Domino getWinnerDomino() {
         // Before the first play this is slot 0, which is null.
         return dominos_ma[winnerIndex_m];
    }
    
    public void uiClearTrickLayout () {
        for (int i=0; i<GC.NUM_HANDS; i++) {
            // Either set of views may be unbound, so each one is checked before it is cleared.
            if (null != uiDisplay_ma[i]) { //our trick
                uiDisplay_ma[i].setImageResource(0);
                uiDisplay_ma[i].setVisibility(View.INVISIBLE);
            }
            if (null != uiDisplayThem_ma[i]) { //opponent
                uiDisplayThem_ma[i].setImageResource(0);
                uiDisplayThem_ma[i].setVisibility(View.INVISIBLE);
            }
        }
    }
    
    public void uiSetupFinishedTrick() {
        // Only a full trick is laid out; otherwise nothing changes.
        if (GC.TRICK_SIZE == count_m) {
            for (int i=0; i<count_m; i++) {
                int index = (start_m + i) % GC.NUM_HANDS;
                // When seat 0 or 2 wins, the trick goes into our views, and otherwise into theirs.
                // The views are indexed by seat, not by slot.
                if (0==winner_m||2==winner_m) {//we take
                    dominos_ma[i].uiSetup(uiDisplay_ma[index]);
                } else {
                    dominos_ma[i].uiSetup(uiDisplayThem_ma[index]);
                }
            }
        }
    }

    /**
     * 7 means no trump, so nothing is trump, and 8 makes suit 7 trump. Any other value is itself
     * the trump suit.
     */
    public boolean isTrump(int suit) {
        if (GC.TRUMP_NONE == trump_m) {
            return false;   //no trump
        } else if (GC.TRUMP_DOUBLE==trump_m) {
            return GC.SUIT_DOUBLE == suit;
        } else if (suit == trump_m) {
            return true;
        }
        return false;
    }
    
    public boolean isFinished() {
        return count_m >= GC.TRICK_SIZE;
    }

    public int calcHighValue() {
        int temp;
        // Returns -99 when no domino has been played.
        int ret = GC.DUMMY_HIGH; 

        if (sevens_m) { 
            for (int i=0; i<count_m; i++) {
                // A domino closer to 7,7 has a smaller distance and so a larger score: distance 0
                // scores 10, distance 3 scores 7.
                temp = 10-dominos_ma[i].getDistanceFromSeven(); //was this domino closer to a 7,7?
                if (temp>ret) {
                    ret = temp; //bigger, save it
                }
            }        
        } else { //regular game
            for (int i=0; i<count_m; i++) {
                // In a regular game each domino is valued against the lead suit under trump.
                temp=dominos_ma[i].getValue(trump_m, leadSuit_m);
                if (temp>ret) {
                    ret = temp; //bigger, save it
                }
            }        
        }
        return ret;
    }
    
    public void uiSetup(ImageView d0, ImageView d1, ImageView d2, ImageView d3, 
                 ImageView dt0, ImageView dt1, ImageView dt2, ImageView dt3) {
        uiDisplay_ma[0] = d0;
        uiDisplay_ma[1] = d1;
        uiDisplay_ma[2] = d2;
        uiDisplay_ma[3] = d3;
        uiDisplayThem_ma[0] = dt0;
        uiDisplayThem_ma[1] = dt1;
        uiDisplayThem_ma[2] = dt2;
        uiDisplayThem_ma[3] = dt3;
        // Binding views re-lays a finished trick at once, as needed after restoreSnapshot.
        uiSetupFinishedTrick();
    }

     public void uiSetupActive(ImageView a0, ImageView a1, ImageView a2, ImageView a3) {
        uiDisplayActive_ma[0] = a0;
        uiDisplayActive_ma[1] = a1;
        uiDisplayActive_ma[2] = a2;
        uiDisplayActive_ma[3] = a3;
    }
    
    public void uiDisplay (int playerLoc, boolean force) {
        uiClearTrickLayout();
        for (int i=0; i<GC.NUM_HANDS; i++) {
            if (isFinished()) {
                // Padding 1 marks the views of the side that took a finished trick. Unfinished
                // tricks reset all padding to 0.
                if (0==winner_m||2==winner_m) {//we take
                    if (null!=uiDisplay_ma[i])
                        uiDisplay_ma[i].setPadding(1, 1, 1, 1);
                } else {
                    if (null!=uiDisplayThem_ma[i])
                        uiDisplayThem_ma[i].setPadding(1, 1, 1, 1);
                }
            } else {
                if (null!=uiDisplay_ma[i])
                    uiDisplay_ma[i].setPadding(0, 0, 0, 0);
                if (null!=uiDisplayThem_ma[i])
                    uiDisplayThem_ma[i].setPadding(0, 0, 0, 0);
            }
        }
        
        // force shows every played domino face up, whether or not the trick is finished.
        if (force) { //force each domino into the display 
            for (int i=0; i<count_m; i++) {
                dominos_ma[i].setHideDots(false);
                dominos_ma[i].uiDisplay(playerLoc);
            }
        } else if (isFinished()) {
            //show trick. uiDisplay_ma is for us, uiDisplayThem_ma is for them
            if (0==winner_m||2==winner_m) {//we take
                if (null==uiDisplay_ma[0])
                    return;
                // A finished trick is shown as one picture in the winning side's first view, with
                // the other three hidden. If that first view is not bound, nothing more is drawn.
                uiDisplay_ma[0].setImageResource(R.drawable.ic_picture);
                uiDisplay_ma[0].setVisibility(View.VISIBLE);
                for (int j=1; j<=3; j++) {
                    if (null!=uiDisplay_ma[j]) {
                        uiDisplay_ma[j].setVisibility(View.INVISIBLE);
                        uiDisplay_ma[j].setImageResource(0);
                    }
                }
            } else {
                if (null==uiDisplayThem_ma[0])
                    return;
                uiDisplayThem_ma[0].setImageResource(R.drawable.ic_picture);
                uiDisplayThem_ma[0].setVisibility(View.VISIBLE);
                for (int j=1; j<=3; j++) {
                    if (null!=uiDisplayThem_ma[j]) {
                        uiDisplayThem_ma[j].setVisibility(View.INVISIBLE);
                        uiDisplayThem_ma[j].setImageResource(0);
                    }
                }
            }
        }
    }
}
