package com.gmail.droid42app;

/**
 * Tracks one seat's view of a hand: its dominos, which dominos are still unplayed, and what each
 * other seat may still hold. Partner is (seat + 2) % 4, next opponent (seat + 1) % 4 and previous
 * opponent (seat + 3) % 4.
 */
public class Hand {
	private int count_m;
	private Domino[] dominos_ma;
	/**
	 * Row s lists suit s from highest to lowest, with the double at index 0. For example, row 6 is
	 * 6-6, 6-5, 6-4, ..., so [6][2] is 6-4. Several lookups below rely on this order.
	 */
	private Domino[][] remainingDominos_ma;
	private boolean[] setLowHaveSuit_ma;
	private boolean[] partnerHaveSuit_ma;
	private boolean[] oppPrevHaveSuit_ma;
	private boolean[] oppNextHaveSuit_ma;
	private int handNumber_m; //0-3
	private boolean countMatters_m;
	private int doubleHandle_m;
	private int trump_m;
	private int bid_m;
	private int bidderNum_m;
	private boolean bidder_m;
	private boolean bidderPartner_m;
	private boolean weHaveAllTrump_m;
	private boolean nextOppMayHaveTrump_m;
	private boolean prevOppMayHaveTrump_m;
	private boolean partnerMayHaveTrump_m;
	private boolean partnerMayHaveHighTrump_m;
	private boolean partnerMayHaveSixFour_m;
	private boolean partnerMayHaveCount_m;
	private boolean bidderLedSixFiveFirst_m;

	public void playedDomino(Trick trick) {
		int leadSuit = trick.getLeadSuit();
		int location = trick.getNumber();
		int pointValue = trick.getPointValue();
		Domino leadDomino = trick.getLeadDomino();
		Domino winnerDomino = trick.getWinnerDomino();
		int trickWinner = trick.getWinner();
		int trickStarter = trick.getStart();
		int partner = (handNumber_m + 2) % 4;
		int oppNext = (handNumber_m + 1) % 4;
		int oppPrev = (handNumber_m + 3) % 4;
		// Read before this trick's dominos are marked played.
		int numOfTrump = this.numOfTrump();

		// Must run before numOfTrumpLeft and the isDominoHigh checks, which read the played flags.
		// Re-marking a domino already marked on an earlier call changes nothing.
		updateRemainingDominoArray(trick);
		int numOfTrumpLeft = this.numOfTrumpLeft();
		// If the unplayed trump count equals numOfTrump, no other seat is treated as holding
		// trump.
		if (numOfTrump == numOfTrumpLeft) {
			weHaveAllTrump_m = true;
			nextOppMayHaveTrump_m = false;
			prevOppMayHaveTrump_m = false;
			partnerMayHaveTrump_m = false;
			partnerMayHaveHighTrump_m = false;
		}

		if (0 == numOfTrumpLeft) {
			nextOppMayHaveTrump_m = false;
			prevOppMayHaveTrump_m = false;
			partnerMayHaveTrump_m = false;
			partnerMayHaveHighTrump_m = false;
		}

		// The inferences below need all four plays, so they only run once the trick is finished.
		if (true == trick.isFinished()) {
			// Only the opening trick (number 0) can set this flag, and nothing here clears it.
			if (0 == location && null != leadDomino && true == leadDomino.isEqual(6, 5) && false == leadDomino.isTrump(trump_m)) {
				bidderLedSixFiveFirst_m = true;
			}
			//We led this trick and won it
			if ((handNumber_m == trickStarter) && (handNumber_m == trickWinner) && null != leadDomino) {
				if ((true == leadDomino.isEqual(4, 4) || true == leadDomino.isEqual(6, 6)) && 7 != leadDomino.getSuit(trump_m)) {
					partnerMayHaveSixFour_m = false;
				}
				if ((true == isSuitTrump(leadSuit)) && (true == isDominoHigh(leadDomino, leadSuit))) {
					if (false == trick.didPartnerPlayTrump(handNumber_m)) { //My partner didn't have any trump	
						partnerMayHaveTrump_m = false;
						if ((10 > pointValue) && (8 != trump_m)) {
							partnerMayHaveSixFour_m = false;
						}
						if (false == trick.didPartnerPlayCount(handNumber_m)) {
							partnerMayHaveSixFour_m = false;
							partnerMayHaveCount_m = false;
						}
					}
					// Exactly one unplayed trump is outside numOfTrump's count.
					// getOppLastRemainingTrump returns the highest unplayed trump this hand does
					// not hold.
					if ((false == weHaveAllTrump_m) && (true == countMatters_m) && ((numOfTrump+1) == numOfTrumpLeft) && (true == partnerMayHaveTrump_m)) {
						Domino oppLastTrump = getOppLastRemainingTrump();
						if (true == trick.areOpponentsOutOfTrumpWithOneTrumpLeft(handNumber_m, oppLastTrump)) {
							weHaveAllTrump_m = true;
						}
					}
				}
			}

			if (true == isSuitTrump(leadSuit)) {
				Domino highRemainingTrump = getHighRemainingTrump();
				//Opponents didn't play trump on a trump lead
				if (false == trick.didOpponentsPlayTrump(handNumber_m)) {
					weHaveAllTrump_m = true;
					nextOppMayHaveTrump_m = false;
					prevOppMayHaveTrump_m = false;
				}
				//We or our partner led the trick
				if ((handNumber_m == trickStarter) || ((handNumber_m + 2) % 4 == trickStarter)) {
					if (true == trick.areOpponentsOutOfTrumpWithTenCountCheck(handNumber_m)) {
						//Check if lead was highest remaining
						if (true == isDominoHigh(leadDomino, leadSuit)) {
							weHaveAllTrump_m = true;
							nextOppMayHaveTrump_m = false;
							prevOppMayHaveTrump_m = false;
						}
					}
				}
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
					// Our seat is (start + 3) % 4, the fourth to play. For example, with start 1
					// we are seat 0.
					if ((handNumber_m == ((trickStarter + 3) % 4)) && (highRemainingTrump.getValue(trump_m, leadSuit) > winnerDomino.getValue(trump_m, leadSuit))) {
						partnerMayHaveHighTrump_m = false;
					}
				}
			} else {
				// On a non-trump lead, only the bidder's failure to follow clears an entry in
				// setLowHaveSuit_ma.
				if (false == trick.didPlayerFollowSuit(bidderNum_m)) {
					setLowHaveSuit_ma[leadSuit] = false;
				}
			}

			//If partner didn't follow suit then he does not have that suit now
			if (false == trick.didPlayerFollowSuit(partner)) {
				partnerHaveSuit_ma[leadSuit] = false;
				// Each non-trump number shares 6-4 with the other, so a seat off suit 6 (with 4
				// not trump) or off suit 4 (with 6 not trump) cannot hold it.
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

	public void updateRemainingDominoArray(Trick trick) {
		int numPlayed = trick.getLocation();

		// Only the first getLocation() plays are read, and dummy plays are skipped.
		for (int numDom = 0; numDom < numPlayed; numDom++) {
			Domino dom = trick.getDomino(numDom);
			if (false == dom.getDummy()) {
				int lowValue = dom.getLowValue();
				int highValue = dom.getHighValue();
				// A domino is listed in the rows of both its numbers, and a double also in row 7.
				// Every matching entry is flagged.
				for (int i = 0; i < 7; i++) {
					if (true == remainingDominos_ma[lowValue][i].isEqual(lowValue, highValue)) {
						remainingDominos_ma[lowValue][i].setPlayed(true);
					}
					if (true == remainingDominos_ma[highValue][i].isEqual(lowValue, highValue)) {
						remainingDominos_ma[highValue][i].setPlayed(true);
					}
					//Row 7 holds the doubles
					if (true == remainingDominos_ma[7][i].isEqual(lowValue, highValue)) {
						remainingDominos_ma[7][i].setPlayed(true);
					}
				}
			}
		}
	}

	//Returns whether all dominos in the given suit have been played
	public boolean isSuitAllPlayed(int suit) {
		if (suit >= 8) {
			return false;
		}
		// A trump suit never counts as all played here. Unplayed trump in a non-trump row is
		// ignored, since it does not follow that suit.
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
		if (suit >= 8) {
			return false;
		}
		// Unplayed higher dominos count even if this hand holds them. In the trump row every entry
		// counts; in other rows only those that are not trump.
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
		int aboveCount = 0;
		if (suit >= 8) {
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
		// True only when exactly one unplayed, in-suit domino ranks above this one.
		if (1 == aboveCount) {
			return true;
		}
		return false;
	}

	//Check if the given domino is equivalent to the highest domino in its suit remaining
	public boolean isDominoHighEquivalent(int lowValue, int highValue, int suit) {
		Domino domino = new Domino(lowValue, highValue);
		return isDominoHighEquivalent(domino, suit);
	}

	//Check if the given domino is equivalent to the highest domino in its suit remaining
	public boolean isDominoHighEquivalent(Domino domino, int suit) {
		if (suit >= 8) {
			return false;
		}
		int aValue = domino.getValue(trump_m, suit);
		for (int i = 0; i < 7; i++) {
			if (false == remainingDominos_ma[suit][i].getPlayed()) {
				// Unlike isDominoHigh, higher dominos this hand holds are ignored. Holding 6-6, a
				// held 6-5 counts as high in suit 6.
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
		// The arguments are indices into dominos_ma. Out-of-range indices give false.
		if ((dominoOne >= count_m) || (dominoTwo >= count_m)) {
			return false;
		}
		if (dominoOne == dominoTwo) {
			return true;
		}
		// With doubleHandle_m 2, two distinct dominos are never equivalent.
		if (2 == doubleHandle_m) {
			return false;
		}
		int lowHighDom = 0;
		int lowLowDom = 0;
		int highHighDom = 0;
		int highLowDom = 0;
		if (dominos_ma[dominoOne].getValue(trump_m, suit) > dominos_ma[dominoTwo].getValue(trump_m, suit)) {
			highLowDom = dominos_ma[dominoOne].getHighValue();
			highHighDom = dominos_ma[dominoOne].getLowValue();
			lowLowDom = dominos_ma[dominoTwo].getHighValue();
			lowHighDom = dominos_ma[dominoTwo].getLowValue();
		}
		else {
			highLowDom = dominos_ma[dominoTwo].getHighValue();
			highHighDom = dominos_ma[dominoTwo].getLowValue();
			lowLowDom = dominos_ma[dominoOne].getHighValue();
			lowHighDom = dominos_ma[dominoOne].getLowValue();
		}
		//Find the higher of the two dominos in the suit
		int i = 0;
		// Relies on the row order: the higher domino must come first. If either domino is missing
		// from the row, the result is false.
		while (false == remainingDominos_ma[suit][i].isEqual(highLowDom, highHighDom)) {
			i++;
			if (i >= 7) {
				return false;
			}
		}
		//Every domino between the two must be played, ours, or a trump outside the suit
		int j = i + 1;
		while (false == remainingDominos_ma[suit][j].isEqual(lowLowDom, lowHighDom)) {
			// A domino in between that is played or held by us does not separate the two.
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
		// It is enough for either domino to be high; equivalence then lifts the other.
		if ((false == isDominoHigh (dominos_ma [dominoOne], suit)) && (false == isDominoHigh (dominos_ma [dominoTwo], suit))) {
			return false;
		}
		return areBothDominosEquivalent(suit, dominoOne, dominoTwo);
	}

	//Returns a domino with the highest trump still in play (or null if no trump remaining)
	public Domino getHighRemainingTrump() {
		Domino highTrump_a = null;
		int trumpRank = getTrumpSuit(trump_m);
		// Returns null when trump_m is 7, or when every trump is played.
		if (trump_m == 7) {
			return highTrump_a;
		}
		// The first unplayed entry of the trump row is the highest trump, because of the row
		// order.
		for (int i = 0; i < 7; i++) {
			if (false == remainingDominos_ma[trumpRank][i].getPlayed()) {
				highTrump_a = remainingDominos_ma[trumpRank][i];
				break;
			}
		}
		return highTrump_a;
	}

	//Returns the total count in all remaining trump
	public int getTotalRemainingTrumpCount() {
		int trumpCount_a = 0;
		int trumpRank = getTrumpSuit(trump_m);
		if (trump_m == 7) {
			return trumpCount_a;
		}
		for (int i = 0; i < 7; i++) {
			if (false == remainingDominos_ma[trumpRank][i].getPlayed()) {
				trumpCount_a += remainingDominos_ma[trumpRank][i].getCount();
			}
		}
		return trumpCount_a;
	}

	public Domino getOppLastRemainingTrump() {
		Domino oppLastTrump_a = null;
		if (trump_m == 7) {
			return oppLastTrump_a;
		}
		int trumpRank = getTrumpSuit(trump_m);
		for (int i = 0; i < 7; i++) {
			if ((false == remainingDominos_ma[trumpRank][i].getPlayed())
					&& (false == haveDomino(remainingDominos_ma[trumpRank][i]))) {
				oppLastTrump_a = remainingDominos_ma[trumpRank][i];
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
		int lowValue = domino.getLowValue();
		int highValue = domino.getHighValue();

		// Trump can always catch something. A double under doubleHandle_m 2 never can.
		if (true == domino.isTrump(trump_m)) {
			return true;
		}

		if ((2 == doubleHandle_m) && (true == domino.isDouble())) {
			return false;
		}
		//If doubles are not high treat doubles as suit 7 for caluculating high dominos
		if ((0 == doubleHandle_m) && (true == domino.isDouble())) {
			lowValue = 7;
			highValue = 7;
		}

		if ((suit != lowValue) && (suit != highValue)) {
			return false;
		}

		int aValue = domino.getValue(trump_m, suit);
		for (int i = 0; i < 7; i++) {
			if (false == remainingDominos_ma[suit][i].getPlayed()) {
				if (false == haveDomino(remainingDominos_ma[suit][i])) {
					// Only dominos held by others that belong to this suit, not trump, can be
					// caught.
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
		int lowValue = domino.getLowValue();
		int highValue = domino.getHighValue();

		if (true == domino.isTrump(trump_m)) {
			return true;
		}

		if ((2 == doubleHandle_m) && (true == domino.isDouble())) {
			return false;
		}
		//If doubles are not high treat doubles as suit 7 for caluculating high dominos
		if ((0 == doubleHandle_m) && (true == domino.isDouble())) {
			lowValue = 7;
			highValue = 7;
		}

		// Under doubleHandle_m 0 both numbers are 7, so row 7 is scanned twice.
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

	public int numOfTrumpLeft() {
		int trumpLeft_a = 0;
		int trumpRank = getTrumpSuit(trump_m);

		// Trump_m 7 always reports 0 trump left. The count includes this hand's own trump.
		if (7 == trump_m) {
			return trumpLeft_a;
		}
		for (int i = 0; i < 7; i++) {
			if (false == remainingDominos_ma[trumpRank][i].getPlayed()) {
				trumpLeft_a++;
			}
		}
		return trumpLeft_a;
	}

	//Returns the number of doubles left in play
	public int numOfDoublesLeft() {
		int doubleCount = 0;
		for (int i = 0; i < 7; i++) { // doubles
			// Index 0 of each row 0-6 is that suit's double.
			if (false == remainingDominos_ma [i] [0].getPlayed()) {
				doubleCount++;
			}
		}
		return doubleCount;
	}

	//Returns the number of dominos left in the given suit
	public int numOfSuitLeft(int suit) {
		int suitLeft_a = 0;

		if (suit >= 8) {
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

	public boolean isFiveFivePlayed() {
		return remainingDominos_ma[5][0].getPlayed();
	}
	public boolean isOneZeroPlayed() {
		return remainingDominos_ma[1][6].getPlayed();
	}
	public boolean isSixFourPlayed() {
		return remainingDominos_ma[6][2].getPlayed();
	}
	public boolean isFiveFivePlayedOrTrump() {
		// If suit 5 or 7 is trump, this reports true without checking the played flag.
		return ((false == isSuitTrump(5)) && (false == isSuitTrump(7))) ? isFiveFivePlayed() : true;
	}
	public boolean isFiveFiveNotPlayedAndNotTrump() {
		return ((false == isSuitTrump(5)) && (false == isSuitTrump(7))) ? (false == remainingDominos_ma[5][0].getPlayed()) : false;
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

	public boolean isDominoPlayed(int lowValue, int highValue) {
		for (int i = 0; i < 7; i++) {
			// lowValue must be a valid row index. A domino not found in that row reports not
			// played.
			if (true == remainingDominos_ma[lowValue][i].isEqual(lowValue, highValue)) {
				return remainingDominos_ma[lowValue][i].getPlayed();
			}
		}
		return false;
	}

	public boolean isDominoCount(Domino domino) {
		if (false == countMatters_m) {
			return false;
		}
		return domino.isCount();
	}

	public int getBid(int highPlays, int bidRounds, int bestBid, int lastBidder, int lastBid, boolean currBidderPrivate, boolean currBidderPasses, int bidLevel) {
		//Only computer players bid here
		if (0 != handNumber_m) {
			bid_m = this.getComputerBid(highPlays, bidRounds, bestBid, lastBidder, lastBid, currBidderPrivate, currBidderPasses, bidLevel);
		}
		return bid_m;
	}

	public static int getTrumpRating(Domino[] player, int possibleTrump, boolean adjustValues) {
		// Base rating by number of trumps held, with trumpValue_a indexed by rank. For example,
		// three trumps of ranks 4, 5 and 6 give 18 + 9 + 15 + 20 = 62.
		int handRankingCount_aa [] = { 0, 0, 5, 18, 30, 43, 46, 50 };
		int trumpValue_a [] = { 0, 0, 2, 4, 9, 15, 20 };

		int playerTrumpCount_a = 0;
		int playerTrumpValue_a = 0;
		int trumpSuit = getTrumpSuit (possibleTrump);

		// The arrays are rebuilt on each call, so swapping the values for ranks 5 and 6 does not
		// carry over to the next call.
		if (false == adjustValues) {
			trumpValue_a[6] = 15;
			trumpValue_a[5] = 20;
		}

		// Returns before the hand is read, so player is not indexed for trump 7.
		if (7 == possibleTrump) {
			return 20;
		}

		// Expects player to hold at least seven dominos.
		for (int dom = 0; dom < 7; dom++) {
			if (true == player[dom].isTrump (possibleTrump)) {
				playerTrumpCount_a++;
				playerTrumpValue_a = playerTrumpValue_a + trumpValue_a [player[dom].getRank(trumpSuit)];
			}
		}

		int handRating = 0;
		if (playerTrumpCount_a < handRankingCount_aa.length) {
			handRating = (handRankingCount_aa [playerTrumpCount_a] + playerTrumpValue_a) * 100 / 100;
		}

		//Lower the rating when key dominos of the trump suit are missing
		if (true == adjustValues) {
			switch (possibleTrump) {
			case 5:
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
			case 8:
				if (false == haveDomino(player, 5, 5)) {
					handRating = handRating - 18;
				}
			}
		}
		// Penalties can push the rating below zero, so it is clamped at 0.
		handRating = (handRating < 0) ? 0 : handRating;
		return handRating;
	}

	public static int getDoubleRating(Domino[] player, int possibleTrump) {
		int playerDoubleRating_a = 0;
		if (8 == possibleTrump) {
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
			for (int i = 0; i < 7; i++) {
				//If trump don't count it
				if (true == player[i].isDouble()) {
					if (false == player[i].isTrump(possibleTrump)) {
						doubleCount++;
					}
				}
			}
			if ((6 == possibleTrump) || (false == haveDomino(player, 6, 6)) || (false == haveDomino (player, 6, 5))) {
				playerDoubleRating_a = doubleCount;
			} else {
				playerDoubleRating_a = (5 != possibleTrump) ? (doubleCount + 1) : doubleCount;
				if ((true == haveDomino(player, 6, 4)) && (4 != possibleTrump)) {
					playerDoubleRating_a = playerDoubleRating_a + 1;
				}
			}
		}
		// Capped at 7, then scaled to 0-63. For example, 3 becomes 3 * 63 / 7 = 27.
		playerDoubleRating_a = (playerDoubleRating_a > 7) ? 7 : playerDoubleRating_a;

		int handRating = playerDoubleRating_a * 63 / 7;
		return handRating;
	}

	//Returns a weighted rating for the count dominos in hand, lowered further when the suits of a held
	//count domino are not backed by other non-count, non-trump dominos
	public static int getCountRating(Domino aHand_a[], int possibleTrump) {
		boolean countRankExists_a[] = new boolean [7];
		int countFactor_a = 0;
		final int maxCountFactor = 24;

		for (int i = 0; i < 7; i++) {
			// Marks the numbers backed by a non-count, non-trump domino in hand.
			if ((false == aHand_a[i].isCount()) && (false == aHand_a[i].isTrump(possibleTrump))) {
				countRankExists_a[aHand_a[i].getHighValue()] = true;
				countRankExists_a[aHand_a[i].getLowValue()] = true;
			}
		}

		switch (possibleTrump) {
		default:
			// The base is 24. Holding a non-trump 6-4 gives 18, less 3 for each of 6 and 4 left
			// unbacked.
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
		// With at most 24 and at most 12 deducted in total, the rating stays within 0 to 24. For
		// example, 6-4 with 6 unbacked plus a backed 5-0 gives 18 - 3 - 2 = 13.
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

		int playerCountRating_a = countFactor_a * 24 / maxCountFactor;
		return playerCountRating_a;
	}
}
