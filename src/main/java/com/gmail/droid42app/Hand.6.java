package com.gmail.droid42app;

public class Hand {
	private Domino[] dominos_ma;
	private int count_m;
	private int trump_m;
	private boolean[] partnerHaveSuit_ma;
	private boolean bidderNext_m;
	private int oppPointsNeededToSet_m;
	private boolean countMatters_m;
	private boolean nextOppMayHaveTrump_m;
	private boolean partnerMayHaveTrump_m;
	private boolean partnerMayHaveHighTrump_m;
	private boolean bidder_m;
	private boolean bidderPartner_m;
	private boolean bidderBigOff_m;
	private boolean bidderLedSixFiveFirst_m;
	private boolean weHaveAllTrump_m;
	private int bidPointsLeftToGet_m;
	private int bidPointsLeftToLose_m;
	
	// Decides whether it is worth trumping in to win this trick when not forced to.
	public boolean winTrumpShould(Trick trick, int pointsTake) {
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
		boolean haveHighTrument = haveAllTrumpAndCount();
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
			if (expectedValueWhenFinish > 1 || haveHighTrument || 
				(highestTrumpRank < 2 && numTrumpLeft > 3) ||
				(pointsTake > 1 && 1 == numTrump && 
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
		int trumpLead = getTrumpSuit(trump_m);
		int suitLead = trick.getLeadSuit();
		int lowTrump = 7;
		int lowTrumpVal = 99;
		int fiveZero = 7;
		int sixFour = 7;
		int highTrump = 7;
		int highTrumpVal = -99;
		int midTrump = 7;
		int midTrumpVal = -99;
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
					value = 99;
				
				if (99 != value)
				{
					// This keeps the two best winning trumps. A new high pushes the old high down
					// into midTrump.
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
					// A count trump worth 10 is kept in sixFour, and any other count trump in
					// fiveZero. If several match, the last one in hand is kept.
					if (isDominoCount(dominos_ma[i]))
					{
						if (10 == dominos_ma[i].getCount())
							sixFour = i;
						else
							fiveZero = i;
					}
				}		
				if (value < lowTrumpVal)
				{
					lowTrumpVal = value;
					lowTrump = i;
				}
			}
		}
		
		int hail = lowTrump;
		// With exactly one trump out elsewhere, play the second highest winning trump.
		if (1 == numTrumpLeft && 7 != midTrump)
			hail = midTrump;
		
		if (7 != hail && canOverTrump)
		{
			if (7 != fiveZero)
			{
				// Swap to the 5-count trump when its points would reach either side's target. For
				// example, with 3 points in the trick and opponents needing 8, 8 <= 3+5.
				if (oppPointsNeededToSet_m <= ptsTake + 5 || 
					bidPointsLeftToGet_m <= ptsTake + 5 || 
					areBothDominosEquivalent(trumpLead, hail, fiveZero))
					hail = fiveZero; 
			}
			// This is checked after fiveZero, so a qualifying 10-count trump overrides it.
			if (7 != sixFour)
			{
				if (oppPointsNeededToSet_m <= ptsTake + 10 || 
					bidPointsLeftToGet_m <= ptsTake + 10 || 
					areBothDominosEquivalent(trumpLead, hail, sixFour))
					hail = sixFour; 
			}
		}
		
		// On trick 5, prefer a count trump that is not high.
		if (7 != hail && 5 == trickNum)
		{
			if (7 != sixFour)
			{
				if (!isDominoHighEquivalent(dominos_ma[sixFour], trumpLead))
					return sixFour;
			}
			else if (7 != fiveZero)
			{
				if (!isDominoHighEquivalent(dominos_ma[fiveZero], trumpLead))
					return fiveZero;
			}
		}
		
		return hail;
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
		// winTrump passes numTrumpLeft - numTrump as the trumps held elsewhere, so equality means
		// every trump left is in this hand.
		if (numTrump != numTrumpLeft)
			return false;

		int trump = 7;
		int pitch = 7;
		for (int i = 0; i < count_m; i++)
		{
			if (dominos_ma[i].isTrump(trump_m))
				trump = i;
			else
			{	
				// A second non-trump means the hand is not exactly trump plus one pitch, so the
				// method gives up.
				if (7 != pitch)
					return false;
				pitch = i;
			}
		}
		if (7 == trump || 7 == pitch)
			return false;
		if (isDominoHighEquivalent(dominos_ma[pitch], dominos_ma[pitch].getSuit(trump_m)))
			return false;

		// At location 2, 5 points are reserved, plus 5 more while 6-4 or 5-5 is unplayed. For
		// example, 1 in the trick, 10 danger and a 5-count pitch needs bidPointsLeftToLose_m of at
		// least 16.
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
		int trick_count = trick.getNumber();
		int pointsTake = trick.getPointValue();
		if (!countMatters_m)
			return false;
		if (nextOppMayHaveTrump_m)
			return false;
		if (trick_count != 5)
			return false;
		if (weHaveAllTrump_m)
			return false;
		if (!haveHighTrump())
			return false;

		int trumpHighRemCount = getTotalRemainingTrumpCount();
		if (trumpHighRemCount < pointsTake)
			return false;
		
		// One point is added before comparing. For example, 10 remaining becomes 11, which meets
		// opponents needing 11.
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
		
		// At location 3 no one plays after us, so overtrumping is always allowed there.
		boolean canOverTrump = (weHaveAllTrump_m || 
			(2 == location && !nextOppMayHaveTrump_m) ||  
		    (1 == location && !nextOppMayHaveTrump_m) ||
			(3 == location));
	
		int hail = pickTrump(trick, canOverTrump, numTrumpLeft - numTrump);
		if (7 == hail)
			return 7;
			
		boolean beBruteLastTrump = false;
		boolean bruteTrumpHail = false;
		// These flags apply only when the single trump held is high. bruteTrumpHail is also set
		// when two trumps are left and partner may have none.
		if (1 == numTrump && isDominoHigh(dominos_ma[hail], dominos_ma[hail].getSuit(trump_m)))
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
	
		if (isDominoCount(dominos_ma[hail]))
		{
			wantTrumpCount = true;
			trumpThreshold = dominos_ma[hail].getCount();	
			if (isDominoHigh(dominos_ma[hail], dominos_ma[hail].getSuit(trump_m)))
				wantTrumpCountBrute = true;
		}
		// The hand trumps when a must-win rule holds. Otherwise winTrumpShould decides, and then
		// the bid side holds back only for bruteTrumpHail, while the defense holds back for any
		// beBruteLastTrump.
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
		return hail;
	}
	public int getFiveFiveCountValueRating(Trick trick, boolean loudFegs, 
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
				// A rating of 9 outranks a 5-count domino, which is rated by its count, but loses
				// to a 10-count. A rating of 1 ranks below both.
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
			if (loudFegs)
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
			if (loudFegs)
			{
				if (oppPointsNeededToSet_m <= pointsTake + 5)
					return 1;
				// For example, with 3 in the trick and opponents needing 14, 14 <= 3+10+1 gives 9.
				// Needing 8 is caught above and gives 1.
				if (oppPointsNeededToSet_m <= pointsTake + 10 + 1)
					return 9;
				return 1;
			}
			else if (5 == trickNum && !partnerMayHaveTrump_m &&
					 0 == numTrump && 0 < numTrumpLeft)
				return 9;
		}
		// A rating of -99 never beats the starting dVal of -99 in count(), so that domino is not
		// given.
		return -99;
	}
	public int getSixFourCountValueRating(Trick trick, Domino six,
			boolean loudFegs) {
		int trickNum = trick.getNumber();
		int numTrump = numOfTrump();
		int numTrumpLeft = numOfTrumpLeft();
		boolean onBidSide = bidder_m || bidderPartner_m;
		
		if (trump_m != 8)
			return 10;
		
		if (onBidSide)
		{
			if (loudFegs)
				return 2;
		}
		else if (loudFegs || (5 == trickNum && !partnerMayHaveTrump_m &&
			 0 == numTrump && 0 < numTrumpLeft))
			return 10;
		
		return -99;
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
		boolean suitSetOverIncPartner = isDominoHigh(winnerDomino, suitLead);
		boolean winnerCanCatch = isDominoHighEquivalent(winnerDomino, suitLead);
		boolean weHoldAllCount = haveAllTrump();
		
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
		
		int highCntCnt = 0;
		int lowCntCnt = 0;
		// valCntCnt becomes 10 only if 6-4 is held, otherwise it stays 5.
		int valCntCnt = 5;
		for (int i = 0; i < count_m; i++)
		{
			if (isDominoCount(dominos_ma[i]))
			{
				highCntCnt++;
				if (dominos_ma[i].isTrump(trump_m))
					lowCntCnt++;
				if (dominos_ma[i].isEqual(6,4))
					valCntCnt = 10;
			}
		}
		// With no count dominoes in hand there is nothing to give.
		if (highCntCnt == 0)
			return 7;
		
		// On defense, sometimes give count on trick 1 at random when partner still has the led suit.
		boolean rabbitLeadCount = false;
		int roll = 0;
		if (!onBidSide && !suitSetOverIncPartner && 1 == location && partnerHaveSuit_ma[suitLead])
			rabbitLeadCount = true;
		if (rabbitLeadCount)
		{
			// roll is 0 to 9. With trick 1 and two count dominoes, the limit is 1+5+0=6, so rolls
			// 7 to 9 cancel, a 30% chance.
			double roller = Math.random() * 10;
			roll = (int)Math.floor(roller);
			if (roll > trickNum + 5 + (highCntCnt - 2))
				rabbitLeadCount = false;
			
			if (isSuitTrump(suitLead))
			{
				int roundness;
				// roundness is 0 to 3 when one count domino plus one would reach the set,
				// otherwise 0 to 15. Only roundness 1 lets a rank-4+ winner keep the lead count.
				if (valCntCnt + 1 >= oppPointsNeededToSet_m)
					roundness = (int)Math.floor(Math.random() * 4);
				else
					roundness = (int)Math.floor(Math.random() * 16);
				if ((winnerDomino.getRank(suitLead) >= 4 && 1 != roundness)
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
		// equal counts mean every count domino in hand is trump. fiveValue and sixFourValue then
		// decide which of them may be given.
		if (highCntCnt == lowCntCnt && isPartner(curWinner) &&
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
				if (!weHoldAllCount && 
					(bidPointsLeftToGet_m > pointsTake + 5))
				{
					// Only the 10-count may be given when it, but not a 5-count, would reach the
					// bid.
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
				if (!weHoldAllCount && 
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
		int dVal = -99;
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
				
				int dom;
				if(dominos_ma[i].isEqual(5,5))
					dom = getFiveFiveCountValueRating(trick, partnerWinning, dominos_ma[i]);
				else if(dominos_ma[i].isEqual(6,4))
					dom = getSixFourCountValueRating(trick, dominos_ma[i], partnerWinning);								
				else
					dom = dominos_ma[i].getCount();
				// The highest rating wins. Ties keep the earlier domino.
				if (dom > dVal)
				{
					dMax = i;
					dVal = dom;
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
		if (8 == trump_m)
			return 7;
		
		int three = 7;
		int five = 7;
		for (int i = 0; i < count_m; i++)
		{
			if (dominos_ma[i].isEqual(6,4))
				three = i;
			if (dominos_ma[i].isEqual(5,5))
				five = i;
		}
		
		int domLead = 7;
		// If 5-5 is missing, or bidderLedSixFiveFirst_m is set, the 6-4 is led only if it is not
		// trump, opponents need more than 10, and roll is 1 (a 25% chance).
		if (7 == five || bidderLedSixFiveFirst_m)
		{
			if (7 != three && 
				!dominos_ma[three].isTrump(trump_m))
			{
				int roll = (int) Math.floor(Math.random() * 4);
				if (oppPointsNeededToSet_m > 10 && 1 == roll)
					domLead = three;
			}
		}
		else if (!dominos_ma[five].isTrump(trump_m))
			domLead = five;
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
			// This is a 50% chance of leading no count.
			int fifty = (int) Math.floor(Math.random() * 2);
			if (1 == fifty)
				return 7;
		}
		
		int domLead = 7;
		// The last qualifying domino in hand is the one led. Its suit must be one partner may
		// still hold.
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
}
