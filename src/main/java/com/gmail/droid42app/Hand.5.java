package com.gmail.droid42app;

/*
 * Play selection for a hand of dominoes: trump leads, follows and wins,
 * based on the dominoes held and the state of the trick.
 * A returned index of 7 means that no domino was chosen.
 */
public class Hand {
	//----------------------------------------------------
    // Member variables
    //----------------------------------------------------
    private int trump_m, bid_m;
    private boolean countMatters_m;
    private boolean bidderPartner_m; // Flags indicating who bid and partnership
    private boolean bidder_m;
    /**
     * Only entries below count_m are read. Since 7 means no choice, a real index must stay below
     * 7.
     */
    private Domino dominos_ma[];
    private int bidPointsLeftToGet_m, oppBidPointsLeftToGet_m, bidPointsLeftToLose_m;
    private int oppPointsNeededToSet_m;
    private boolean mustWinRest_m;
    private boolean nextOppMayHaveTrump_m, prevOppMayHaveTrump_m;
    private boolean weHaveAllTrump_m;
    private int count_m;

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
    	// Trump 4 and any trump of 6 or more never save the double.
    	if ((4 != trump) && (6 > trump)) {
    		if (42 <= bid_m) {
    			return false;
    		}
    		// Get trump suit
    		int trumpSuit = getTrumpSuit(trump);
    		int higherTrumpValue = 0, sixesTrumpValue = 0;
    		for (int i = 0; i < count_m; i++) {
    			if (dominos_ma[i].isTrump(trump_m)) {
    				int value = dominos_ma[i].getRank(trumpSuit);
    				// Rank 6 marks the double trump. Every other trump only raises
    				// higherTrumpValue.
    				if (6 == value)
    				{
    					sixesTrumpValue = 1;
    				}
    				else if (value > higherTrumpValue) {
    					higherTrumpValue = value;
    				}
    			}
    		}
    		if (sixesTrumpValue != 0) { // We hold the double trump
    			// Save the double only when no other trump ranks 3 or more. For example, double
    			// plus a rank-2 trump gives true, and double plus a rank-3 trump gives false.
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
    	// -99 is below any value, so the first trump found always becomes highest.
    	nextHighestValue = nextNextHighestValue = highestValue = -99;
    	for (int i = 0; i < count_m; i++) {
    		if (dominos_ma[i].isTrump(trump_m))
    		{
    			int value = dominos_ma[i].getValue(trump_m, leadSuit);
    			if (value > highestValue)
    			{
    				// Shift the old top two down before taking the new top. Each line reads a slot
    				// before the next line overwrites it, so reordering these would lose a value.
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
    	if (1 == (int)Math.floor((Math.random() * (float)(32)))) {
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
    	int random = (int)Math.floor((Math.random() * (float)(3)));
    	// For example, with 1 trump of our own, 2 trump left and 4 doubles, the trump is saved
    	// unless random is 1.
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
    	int numOfTheirTrumpLeft = numOfTrumpLeft();
    	if (!shouldLeadTrump(numOfMyTrump, numOfTheirTrumpLeft))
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
    	nextHighestValue = highestValue = -99;
    	for (int i = 0; i < count_m; i++) {
    		if (dominos_ma[i].isTrump(trump_m))
    		{
    			int value = dominos_ma[i].getValue(trump_m, leadSuit);
    			if (isDominoCount(dominos_ma[i]) 
		    	&& (false == isDominoHigh(dominos_ma[i], dominos_ma[i].getSuit(trump_m)))) {
    				value = -99; // A count trump that is not high goes last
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
    	// A high best trump is always led. Only a best trump that is not high is considered for
    	// holding back.
    	if ((highestIndex != 7) 
    	&& (!isDominoHigh(dominos_ma[highestIndex], dominos_ma[highestIndex].getSuit(trump_m)))) {
    		if (saveLastTrump(numOfMyTrump, numOfTheirTrumpLeft)) {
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
       			// On the first trick, also hold when the second-best trump ranks below 3.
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
   		// For example, bid 84 or 0 gives remainder 0, so any trump may show on any trick. Bid 30
   		// allows only trick 0 and rank 4 or more.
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
   			// Any non-trump double in hand blocks showing trump.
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
   			highestValue = -99;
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
		    	// Act only when exactly one trump remains outside our hand, e.g. 3 left with 2 of
		    	// ours.
		    	if (numOfTrumpLeft - numOfMyTrump == 1) {
		    		Domino lastTrump = getOppLastRemainingTrump();
    		    	if (lastTrump != null) {
        		    	// Take it when the last trump is count, when we hold all trump and the
        		    	// double, or when the other side made the bid.
        		    	if ((isDominoCount(lastTrump)) 
        		    	|| (haveAllTrumpAndDouble()) 
        		    	|| (false == weCalledIt)) {
        	 				int lastTrumpValue = lastTrump.getValue(trump_m, lastTrump.getSuit(trump_m));
        	 				// Every trump that beats the last one overwrites highestIndex. The
        	 				// last such domino in hand order is returned, not the strongest.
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
    	// Defenders holding all remaining count that is not high pass while trump remains out.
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
					// The first domino meeting these three tests is kept. Any other high non-trump
					// domino overwrites highestIndex as it is found.
					if ((dominos_ma[i].isHighestInSuit(iSuit)) 
					&& (trump_m != 8) 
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
			// Among non-trump high equivalents the largest getValue wins. The first one found sets
			// the baseline.
			int highestValue = -99;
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
    	// Any count domino in the lead suit makes us decline, and so does holding none of that
    	// suit.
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

    	// A winning high trump takes priority over leaving the trick to partner.
    	int index = winWithHighTrump(trick, followDomino);
    	if (7 != index) {
    		return index;
    	}
    	if (isPartner(followPlayer) 
    	&& ((leadTrumpDiscard) || ((!bidder_m) && (!shouldCatchPunt(leadSuit))) 
    	|| ((bidder_m) && ((!haveAllTrumpAndDouble()) 
    	|| ((numOfTrump <= 2) && !((numOfTrump > 1) && (haveHighTrump())) 
    	&& !((numOfTrump > 0) && (numOfTrump == numOfTrumpLeft())) 
       	&& !(haveAllTrumpAllEquivalant())))))) {
        	boolean higherEquivalent;
    		higherEquivalent = isDominoHighEquivalent(followDomino, leadSuit);
    		// Even when partner is winning, the trick is left only in location 3, or when
    		// partner's domino is high or high equivalent for our role.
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
    			// Only a 1-point trick won with the top domino of the lead suit is considered for
    			// declining.
    			if ((dominos_ma[highestIndex].isHighestInSuit(leadSuit)) && (trick.getPointValue() == 1)) {
    	    		boolean haveNonCountTrump = false;
    	    		boolean isHigh2FTrump = false;
    	       		for (int i = 0; i < count_m; i++) {
    	        		if (dominos_ma[i].isTrump(trump_m)) {
    	        			if (highestIndex != i) {
    	        				if (!isDominoCount(dominos_ma[i])) {
    	        					haveNonCountTrump = true;
    	        				}
    	        				if (areBothDominosHigh(leadSuit, highestIndex, i)) {
    	        					isHigh2FTrump = true;
    	        				}
    	        			}
    	        		}
					}
					// Decline only if we keep a non-count trump and none of our other trump is
					// also high. The random draw then decides.
					if ((haveNonCountTrump) && (false == isHigh2FTrump)) {
						// floor(random*10) is 0 to 9. So "> 2" declines the win 7 times in 10 for
						// lead suits 4, 5 and 6, and "> 5" declines it 4 times in 10 otherwise.
						int random = (int)Math.floor((Math.random() * (float)(10)));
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
    	int leadDominoValue = trick.getHighValue();
      	int trickLocation = trick.getLocation();
       	// Check for winning suit and trying to optimize count
    	int countIndex, highestIndex, nextHighestIndex, lowestHigherIndex;
    	int highestValue, nextHighestValue, lowestHigherValue;
    	countIndex = highestIndex = nextHighestIndex = 7;
    	highestValue = nextHighestValue = -99;
      	lowestHigherIndex = 7;
    	// 99 is above any value, so the first winner found sets the lowest.
    	lowestHigherValue = 99;
    	int maxCount = 0;
    	boolean isPunt = false;
    	for (int i = 0; i < count_m; i++) {
    		if (dominos_ma[i].isSuit(trump_m, leadSuit))
    		{
    			int value = dominos_ma[i].getValue(trump_m, leadSuit);
    			if (isDominoCount(dominos_ma[i])) {
    				isPunt = true;
    			}
    			// Only dominoes beating the current high value are candidates. isPunt above is set
    			// for any count domino in the suit, winning or not.
    			if (value > leadDominoValue) {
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
       	// On a trump lead with no overtrump to follow, spend a count winner that is not high, else
       	// the cheapest winner.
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
			// With a high winner, swap in an equivalent count domino, then an equivalent next
			// highest. The 6-5 is never swapped in for the 6-6.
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
    	// Location 0 always goes on. Locations 1 and 2 go on only when the next opponent may hold
    	// trump. Location 3 never does.
    	if ((3 != trickLocation) &&
    		((2 != trickLocation) || (nextOppMayHaveTrump_m)) && 
    		((1 != trickLocation) || (nextOppMayHaveTrump_m))) {
			if (weHaveAllTrump_m) {
				return(7);
			}
	    	int trickValue;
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
	    		// Only the exact highest remaining trump qualifies. A lower trump in hand is never
	    		// chosen.
	    		if (dominos_ma[i].isEqual(highValue, lowValue)) {
	    			highestIndex = i;
	    		}
	    	}
	       	if (7 == highestIndex) {
	    		return (7);
	    	}
	    	trickValue = followDomino.getValue(trump_m, followDomino.getSuit(trump_m));
	    	// If the current winner already outranks it, playing it would not win.
	    	if (trickValue > 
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
    	float result = (float)(Math.random() * (float)(4));
    	result = (float)(Math.floor(result));
    	int numOfNonTrumpDoublesHigher = getNumOfNonTrumpDoublesAndHigh();
    	int ourNumOfTrump = numOfTrump();
    	int numOfItsLeft = numOfTrumpLeft();	
    	int numOfCount = getCountSmallestNonTrumpValue();
       	boolean goodTrump = haveGoodTrumps(ourNumOfTrump, (numOfItsLeft - ourNumOfTrump));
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
		|| (weHaveAllTrump_m) && ((numOfItsLeft + numOfNonTrumpDoublesHigher + trickNumber) >= 7)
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
    		// The domino's count is added to the trick. For example, trick 6 plus a 5-count domino
    		// reaches 11 left to get.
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


}
