package com.gmail.droid42app;

public class Hand {
	
	private Domino[] dominos_ma; // Array of dominos
	private int count_m; // Count of dominos
	private int bidTrump_m;
	private int bidTrumpSplashPartner_m;
	private int bidTrumpPlungePartner_m;
	private boolean allowSplash_m;
	private boolean allowLow_m;
	private boolean allowLowDoublesLow_m;
	private boolean allowLowDoublesHigh_m;
	private boolean allowSevens_m;
	private boolean allowSevensForceOnly_m;
	private boolean allowLowForceOnly_m;
	private int bidDouble_m;
	private int bidSplashMaxMarksAhead_m;
	private int random20Num_m;
	private boolean lowBid_m;
	private boolean splashBid_m;
	private boolean plungeBid_m;
	private boolean sevensBid_m;
	
	public static int getOffRating(Domino[] dominoArray_ma, int suit_par)
	{		
		int offRating_l = 0;
		boolean[] offArray = { false, false, false, false, false, false, false };
		
		// Suit 7 always rates 8, and any other suit with fewer than three trumps rates 0.
		if (7 == suit_par) {
			offRating_l = 8;
		} else {
			int numTrump = 0;
			for (int index = 0; index < 7; index++) {
				if (dominoArray_ma[index].isTrump(suit_par)) {
					numTrump++;
				}
			}
			if (numTrump >= 3) {
				for (int index = 0; index < 7; index++) {
					if (!dominoArray_ma[index].isDouble()
							&& !dominoArray_ma[index].isTrump(suit_par)) {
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
				// Holding 6-4 treats both the fours and the sixes as covered.
				if (Hand.haveDomino(dominoArray_ma, 6, 4)) {
					offArray[4] = false;
					offArray[6] = false;
				}
				// The sixes count as covered by 6-6, except in suit 8, where 6-5 is needed
				// instead.
				if ((Hand.haveDomino(dominoArray_ma, 6, 6) && (8 != suit_par))
						|| (Hand.haveDomino(dominoArray_ma, 6, 5) && (8 == suit_par))) {
					offArray[6] = false;
				}
				if (Hand.haveDomino(dominoArray_ma, 4, 4) && (8 != suit_par)) {
					offArray[4] = false;
				}
				// Fives never count against suit 8.
				if ((Hand.haveDomino(dominoArray_ma, 5, 5)) || (8 == suit_par)) {
					offArray[5] = false;
				}
				if ((4 == suit_par) || (6 == suit_par)) {
					offArray[4] = false;
					offArray[6] = false;
				}
				// An uncovered five is forgiven when 6-5 is held along with 6-4, 6-6 or fours as
				// trump, and exactly one domino counts as a five.
				if (offArray[5] && (5 != suit_par) && (6 != suit_par)) {
					if (Hand.haveDomino(dominoArray_ma, 6, 5)) {
						if ((4 == suit_par)
								|| Hand.haveDomino(dominoArray_ma, 6, 4)
								|| Hand.haveDomino(dominoArray_ma, 6, 6)) {
							int fivers = 0;
							for (int index = 0; index < 7; index++) {
								if (dominoArray_ma[index].isSuit(suit_par, 5)) {
									fivers++;
								}
							}
							if (1 == fivers) {
								offArray[5] = false;
							}
						}
					}
				}
				// Suit 8 starts at 2 with open sixes, else 3. An open four and a missing 6-5 each
				// cost one, so the result stays in 0..3.
				if (8 == suit_par) {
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
				// Scales the 0..3 count of covered off suits to 0..24 in steps of 8. For example,
				// a rating of 2 gives (2 * 24) / 3 = 16.
				offRating_l = (offRating_l * 24) / 3;
			}
		}
		return offRating_l;
}
	
	public int getSplashBid(int nextbiddercountup_par, int computercountup_par,
			int computer_marksahead_par) {
		int splashBid_l = 0;
		int numLesserDoubles_l = 0;
		int numHigherDoubles_l = 0;
		int requireNumDoubles_l = 0;
		int requireNumDoublesPlungeBid_l = 0;
		if (!allowSplash_m) {
			splashBid_l = 0;
		} else {
			for (int index = 0; index < count_m; index++) {
				if (dominos_ma[index].isDouble()) {
					numLesserDoubles_l++;
					if (dominos_ma[index].isEqual(6, 6) ||
						dominos_ma[index].isEqual(5, 5) ||
						dominos_ma[index].isEqual(4, 4)) {
						numHigherDoubles_l++;
					}
				}
			}
			// Each high double raises the marks-ahead limit by one. With bidSplashMaxMarksAhead_m
			// of 2 and 6-6 plus 5-5 held, up to 4 marks ahead is still allowed.
			if (computer_marksahead_par > bidSplashMaxMarksAhead_m + numHigherDoubles_l) {
				// Don't bid 84 when too far ahead without a big set of
				// high doubles.
				splashBid_l = 0;
			} else {
				requireNumDoublesPlungeBid_l = 5;
				// More than two marks behind lowers both needs by one double: plunge 4 and splash
				// 3, instead of 5 and 4.
				if (computer_marksahead_par < -2) {
					requireNumDoublesPlungeBid_l = 4;
					requireNumDoubles_l = 3;
				} else {
					requireNumDoubles_l = 4;
				}
				// Bids only while the next bidder's count is below 42, and from 31 up unless more
				// than five marks behind.
				if (((nextbiddercountup_par >= 31) && (nextbiddercountup_par < 42))
						|| ((nextbiddercountup_par < 42) && (computer_marksahead_par < -5))) {
					// The plunge test comes first, so a hand meeting both needs sets only
					// plungeBid_m. Count limits are 21 * 8 = 168 for a plunge and 21 * 6 = 126 for
					// a splash.
					if (numLesserDoubles_l >= requireNumDoublesPlungeBid_l) {
						if (computercountup_par < 21 * 8) {
							splashBid_l = 84;
							plungeBid_m = true;
						} else {
							splashBid_l = 0;
						}
					} else if (numLesserDoubles_l >= requireNumDoubles_l) {
						if (computercountup_par < 21 * 6) {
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
			int nextbiddercountup_par, int computerCountUp_par,
			boolean plungeBid_par) {
		int lowBid_l = 0;
		
		// Initialize array to hold lowest numbered dominos in each suit
		int[] lowestInEachSuit_la = { 99, //0
				99,  //1
				99,  //2
				99,  //3
				99,  //4
				99,  //5
				99,  //6
				99 //7
		};
		
		// The returned value is compared with hand positions below, so the domino at that position
		// is left out of the scan. A value of 7 means none was found, and then no low bid is made.
		int initialBidderLowLeadDoublesOwnSuit_l = getInitialBidderLowLeadDoublesOwnSuit();
		
		if (7 == initialBidderLowLeadDoublesOwnSuit_l) {
			lowBid_l = 0;
		} else {
			// Populate array with lowest number in corresponding index suit.
			// Also, count the stoppers.
			int numStoppers_l = 0;
			// 99 marks a suit with no domino. Slot 7 collects the doubles, and each non-double
			// enters under both of its ends.
			for (int index = 0; index < count_m; index++) {
				if (index != initialBidderLowLeadDoublesOwnSuit_l) {
					int high_l = dominos_ma[index].getHighValue();
					int low_l = dominos_ma[index].getLowValue();
					if (dominos_ma[index].isDouble()) {
						if (high_l < lowestInEachSuit_la[7]) {
							lowestInEachSuit_la[7] = high_l;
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
					// A stopper here is any domino with both ends above 1.
					if (low_l > 1 && high_l > 1) {
						numStoppers_l++;
					}
				}
			}
			
			boolean candoubleblank_l = false;
			
			// Forced bids allow up to three stoppers and skip the random check. candoubleblank_l
			// then stays false, so a forced bid is never more than 42.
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
				if ((99 != lowestInEachSuit_la[1])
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
				// chooseLower_l is 0 to 2 and whichChance_l is 4, 6, 7 or 9. With both flags set
				// and two reasons, any random20Num_m below 18 declines.
				if (random20Num_m < (chooseLower_l * whichChance_l)) {
					return (0);
				}
			}
			
			boolean strengthOk_l = true; // assume true for now
			// Each suit's lowest must not exceed nextbiddercountup_par; the ones suit alone gets
			// one extra.
			for (int beginIndex = 2; beginIndex < 8; beginIndex++) {
				if ((99 != lowestInEachSuit_la[beginIndex])
						&& (lowestInEachSuit_la[beginIndex] > nextbiddercountup_par)) {
					strengthOk_l = false;
					break;
				}
			}
			if ((99 != lowestInEachSuit_la[1])
					&& (lowestInEachSuit_la[1] > (nextbiddercountup_par + 1))) {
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
		
		return (lowBid_l);
	}
	
	public int getLowBidDoublesHigh(boolean forcedBid_par,
			int nextbiddercountup_par, int computerCountUp_par,
			boolean plungeBid_par) {
		int lowBid_l = 0;
		
		// Initialize array to hold lowest numbered dominos in each suit
		int[] lowestInEachSuit_la = { 99, 99,
				99, 99, 99,
				99, 99, 99 };
		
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
							// Doubles enter their own suit as 7, above any pip, so here a double
							// ranks highest in its suit.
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
						// 1-1 also counts as a stopper in this variant.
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
					if ((99 != lowestInEachSuit_la[1])
							&& (lowestInEachSuit_la[1] > 0)) {
						chooseLower_l++;
					}
					
					int whichChance_l = 7;
					if (allowLowDoublesLow_m) {
						whichChance_l = 9;
					}
					if (random20Num_m < (chooseLower_l * whichChance_l)) {
						return (0);
					}
				}
				
				boolean strengthOk_l = true; // assume true for now
				for (int beginIndex = 2; beginIndex < 8; beginIndex++) {
					if ((99 != lowestInEachSuit_la[beginIndex])
							&& (lowestInEachSuit_la[beginIndex] > nextbiddercountup_par)) {
						strengthOk_l = false;
						break;
					}
				}
				if ((99 != lowestInEachSuit_la[1])
						&& (lowestInEachSuit_la[1] > (nextbiddercountup_par + 1))) {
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
			int nextbiddercountup_par, int computerCountUp_par,
			boolean plungeBid_par) {
		int lowBid_l = 0;
		
		// Initialize array to hold lowest numbered dominos in each suit
		int[] lowestInEachSuit_la = { 99, 99,
				99, 99, 99,
				99, 99, 99 };
		
		if (!allowLowDoublesLow_m) {
			lowBid_l = 0;
		} else {
			int initialBidderLowLeadDoublesLow_l = getInitialBidderLowLeadDoublesLow();
			if (7 == initialBidderLowLeadDoublesLow_l) {
				lowBid_l = 0;
			} else {
				// At least one double is required.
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
								// Doubles enter their own suit as 0, so here a double ranks lowest
								// in its suit.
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
							// Any non-double without a blank end counts as a stopper.
							if (low_l > 0 && high_l > 0 && low_l != high_l) {
								numStoppers_l++;
							}
						}
					}
					
					boolean candoubleblank_l = false;
					
					if (forcedBid_par) {
						if (numStoppers_l > 3) {
							// lowBid_l is still 0 on these early returns.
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
						if ((99 != lowestInEachSuit_la[0])
								&& (lowestInEachSuit_la[0] > 0)) {
							chooseLower_l++;
						}
						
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
					// exceed nextbiddercountup_par - 1, and blanks must not exceed
					// nextbiddercountup_par.
					for (int beginIndex = 1; beginIndex < 8; beginIndex++) {
						if ((99 != lowestInEachSuit_la[beginIndex])
								&& ((lowestInEachSuit_la[beginIndex])
										> (nextbiddercountup_par - 1))) {
							strengthOk_l = false;
							break;
						}
					}
					if ((99 != lowestInEachSuit_la[0])
							&& (lowestInEachSuit_la[0] > (nextbiddercountup_par))) {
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
	
	public int getLowBid(boolean forcedBid_par, int nextbiddercountup_par,
			int computerCountUp_par, boolean plungeBid_par, int computer_marksahead_par) {
		int lowBid_l = 0;
		
		int bidwithlowdouble_l = 0;
		
		// No low bid when low is off, when low is force-only and this bid isn't forced, or when a
		// plunge is on with the count at 34 or more.
		if (!allowLow_m) {
			lowBid_l = 0;
		} else if (!forcedBid_par && allowLowForceOnly_m) {
			lowBid_l = 0;
		} else if (computerCountUp_par < 34 || !plungeBid_par) {
			int doubleLowDoublesOwnSuit_l = getLowBidDoublesOwnSuit(forcedBid_par,
					nextbiddercountup_par, computerCountUp_par,
					plungeBid_par);
			int doubleLowDoublesHigh_l = getLowBidDoublesHigh(forcedBid_par,
					nextbiddercountup_par, computerCountUp_par,
					plungeBid_par);
			int doubleLowDoublesLow_l = getLowBidDoublesLow(forcedBid_par,
					nextbiddercountup_par, computerCountUp_par,
					plungeBid_par);
			int numOfInitialBidderDoublesLow_l = getNumOfDoubles();
			// An 84 from any variant is cut to 42 unless the computer is more than four marks
			// behind. Priority is doubles-low, then own-suit, then doubles-high.
			int maxpoints_l = 42;
			if (doubleLowDoublesLow_l > maxpoints_l) {
				lowBid_l = maxpoints_l;
				bidwithlowdouble_l = 2;
				if (computer_marksahead_par < -4) {
					lowBid_l = doubleLowDoublesLow_l;
				}
			} else if (doubleLowDoublesOwnSuit_l > maxpoints_l) {
				bidwithlowdouble_l = 0;
				lowBid_l = maxpoints_l;
				if (computer_marksahead_par < -4) {
					lowBid_l = doubleLowDoublesOwnSuit_l;
				}
				// Doubles-high replaces own-suit only when getNumOfDoubles() gives 0, or 1 with
				// 0-0, or 1 with 1-1 and 1-0, or 2 with all three.
				if ((doubleLowDoublesHigh_l > maxpoints_l)
						&& ((numOfInitialBidderDoublesLow_l == 0)
								|| ((1 == numOfInitialBidderDoublesLow_l)
										&& haveDomino(0, 0)) || ((1 == numOfInitialBidderDoublesLow_l)
												&& haveDomino(1, 1) && haveDomino(1, 0))
										|| ((2 == numOfInitialBidderDoublesLow_l) && haveDomino(0,
												0) && haveDomino(1, 1) && haveDomino(1, 0)))) {
					bidwithlowdouble_l = 1;
					if (computer_marksahead_par < -4) {
						lowBid_l = doubleLowDoublesHigh_l;
					}
				}
			} else if (doubleLowDoublesHigh_l > maxpoints_l) {
				lowBid_l = maxpoints_l;
				bidwithlowdouble_l = 1;
				if (computer_marksahead_par < -4) {
					lowBid_l = doubleLowDoublesHigh_l;
				}
			} else {
				lowBid_l = 0;
			}
			
			// When no variant reached 84, the first nonzero 42 is taken in the same priority.
			if (0 == lowBid_l) {
				if (doubleLowDoublesLow_l > 0) {
					lowBid_l = doubleLowDoublesLow_l;
					bidwithlowdouble_l = 2;
				} else if (doubleLowDoublesOwnSuit_l > 0) {
					bidwithlowdouble_l = 0;
					lowBid_l = doubleLowDoublesOwnSuit_l;
					if (doubleLowDoublesHigh_l > 0 && (numOfInitialBidderDoublesLow_l == 0
							|| ((1 == numOfInitialBidderDoublesLow_l) && haveDomino(0, 0)) || ((1 == numOfInitialBidderDoublesLow_l)
									&& haveDomino(1, 1) && haveDomino(1, 0)) || ((2 == numOfInitialBidderDoublesLow_l)
							&& haveDomino(0, 0) && haveDomino(1, 1) && haveDomino(1, 0)))) {
						lowBid_l = doubleLowDoublesHigh_l;
						bidwithlowdouble_l = 1;
					}
				} else if (doubleLowDoublesHigh_l > 0) {
					lowBid_l = doubleLowDoublesHigh_l;
					bidwithlowdouble_l = 1;
				}
			}
			
		}
		
		// bidDouble_m records the variant used (0 own suit, 1 doubles-high, 2 doubles-low) and is
		// set only for a nonzero bid.
		if (lowBid_l != 0) {
			bidDouble_m = bidwithlowdouble_l;
			lowBid_m = true;
		}
		
		return (lowBid_l);
	}

	public int getSevensBid(boolean forcedBid_par) {
		int sevensBid_l = 0;
		int[] distanceFromSeven_la = { 0, 0, 0, 0, 0, 0, 0, 0 };
		if (!allowSevens_m) {
			sevensBid_l = 0;
		} else if (!forcedBid_par && allowSevensForceOnly_m) {
			sevensBid_l = 0;
		} else {
			for (int index = 0; index < count_m; index++) {
				int distance_l = dominos_ma[index].getDistanceFromSeven();
				// Distances of 8 or more are not counted.
				if (distance_l < 8) {
					distanceFromSeven_la[distance_l]++;
				}
			}
			
			// Counts are cumulative by distance. 84 needs at least 2, 4, 6, 7 within distances 0
			// to 3, and 42 needs 2, 4, 5, 6, 7 within 0 to 4. For example, two 0s, two 1s, two 2s
			// and one 3 bid 84.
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

    public int getHighComputerBid(int suit_par) {
        int bid_l = 0;
        int numTrump_l = 0;
        for (int index = 0; index < count_m; index++) {
            if (dominos_ma[index].isTrump(suit_par)) {
                numTrump_l++;
            }
        }

        int numDoublesNonTrump_l = 0;
        for (int index = 0; index < count_m; index++) {
            if (dominos_ma[index].isDouble() && !dominos_ma[index].isTrump(suit_par)) {
                numDoublesNonTrump_l++;
            }
        }
        // Beyond non-trump doubles, 6-5 and then 6-4 count as sure winners behind 6-6 (or in suit
        // 8). 5-4 counts when the fives above it are covered.
        if (6 != suit_par && (haveDomino(6, 6) || (8 == suit_par))) {
            if ((haveDomino(6, 5)) && (5 != suit_par)) {
                numDoublesNonTrump_l++;
            }
            if ((haveDomino(6, 5) || (5 == suit_par)) && haveDomino(6, 4) && (4 != suit_par)) {
                numDoublesNonTrump_l++;
            }
        }
        if (5 != suit_par && 4 != suit_par && (haveDomino(6, 6) || (6 == suit_par) || (8 == suit_par))
                && (haveDomino(5, 5) || (8 == suit_par))
                && (haveDomino(6, 5) || (6 == suit_par))
                && haveDomino(5, 4)
                ) {
            numDoublesNonTrump_l++;
        }

        boolean haveDouble_l = false;
        boolean haveTrumpDominoAbove1_l = false;
        boolean haveTrumpDominoAbove2_l = false;

        // Top-trump checks: suit 8 uses 6-6, 5-5, 4-4; suit 6 uses its double, 6-5 and 6-4; suit 5
        // its double, 5-6 and 5-4; other suits their double, then their 6 and 5.
        if (7 == suit_par) {
            // No trump suit, so no high trump dominos
        } else if (8 == suit_par) {
            haveDouble_l = haveDomino(6, 6);
            haveTrumpDominoAbove1_l = haveDomino(5, 5);
            haveTrumpDominoAbove2_l = haveDomino(4, 4);
        } else {
            haveDouble_l = haveDomino(suit_par, suit_par);
            if (6 != suit_par) {
                haveTrumpDominoAbove1_l = haveDomino(suit_par, 6);
            } else {
                haveTrumpDominoAbove1_l = haveDomino(suit_par, 5);
            }
            if (6 != suit_par && 5 != suit_par) {
                haveTrumpDominoAbove2_l = haveDomino(suit_par, 5);
            } else {
                haveTrumpDominoAbove2_l = haveDomino(suit_par, 4);
            }
        }

        // The bid is only ever 0 or 84. Each extra trump lowers the non-trump doubles needed by
        // one, and haveOneOffWithDoubleBid lowers it by one more. One or two trumps never bid.
        if (0 == numTrump_l) {
            // No trump in hand: the doubles alone have to carry the bid
            bid_l = 0;
            if (numDoublesNonTrump_l > 6) {
                bid_l = 84;
            } else if ((numDoublesNonTrump_l > 5)
                    && haveOneOffWithDoubleBid(7)) {
                bid_l = 84;
            }
        } else if (3 == numTrump_l) {
            bid_l = 0;
            if (haveDouble_l && haveTrumpDominoAbove1_l && haveTrumpDominoAbove2_l) {
                if (numDoublesNonTrump_l > 3) {
                    bid_l = 84;
                } else if ((numDoublesNonTrump_l > 2)
                        && haveOneOffWithDoubleBid(suit_par)) {
                    bid_l = 84;
                }
            }
        } else if (4 == numTrump_l) {
            bid_l = 0;
            if (haveDouble_l && haveTrumpDominoAbove1_l) {
                if (numDoublesNonTrump_l > 2) {
                    bid_l = 84;
                } else if ((numDoublesNonTrump_l > 1)
                        && haveOneOffWithDoubleBid(suit_par)) {
                    bid_l = 84;
                }
            }
        } else if (5 == numTrump_l) {
            bid_l = 0;
            if (haveDouble_l && haveTrumpDominoAbove1_l) {
                if (numDoublesNonTrump_l > 1) {
                    bid_l = 84;
                } else if ((numDoublesNonTrump_l > 0)
                        && haveOneOffWithDoubleBid(suit_par)) {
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

	public int validate34ComputerBid(int computercountup_par, boolean plungeBid_par) {
		int computerBid_l = 0;

		int trumpRating_l = Hand.getCountRating(dominos_ma, bidTrump_m)
				+ Hand.getOffRating(dominos_ma, bidTrump_m);
		// getOffRating adds at most 24 of the 45 needed; anything lower falls back to 31.
		if (trumpRating_l >= 45) {
			computerBid_l = 34;
		} else {
			computerBid_l = 31;
		}

		// Drops to 31 without 5-5 for trumps 5, 7 or 8, or without 6-4 for trump 4.
		if (((5 == bidTrump_m) || (8 == bidTrump_m) || (7 == bidTrump_m))
				&& (!haveDomino(5, 5))) {
			computerBid_l = 31;
		} else if (((4 == bidTrump_m)) && !haveDomino(6, 4)) {
			computerBid_l = 31;
		}

		// No bid once the count is 34 or more with a plunge
		if (computercountup_par >= 34 && plungeBid_par) {
			computerBid_l = 0;
		}
		return (computerBid_l);
	}

	public int validate31ComputerBid() {
		int numTrump_l = 0;
		for (int index = 0; index < count_m; index++) {
			if (dominos_ma[index].isTrump(bidTrump_m)) {
				numTrump_l++;
			}
		}

		// Three or more trumps keep 31; fewer drop to 30.
		if (numTrump_l > 2) {
			return 31;
		} else {
			return 30;
		}

	}

	public int validate30ComputerBid() {
		int computerBid_l = 0;
		// Suit 7 needs 5-5. Other suits need at least two trumps and a trump rating above 30.
		if (7 == bidTrump_m) {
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

	public static int getCountTotal(int suit_par, Domino[] dominoArray_ma) {
		int countTotal_l = 0;
		// Reads the first seven entries, so the array must hold at least seven.
		for (int index = 0; index <= 6; index++) {
			countTotal_l = countTotal_l + dominoArray_ma[index].getCount();
		}
		return countTotal_l;
	}

	public static int getHighBidRating(int suit_par, Domino[] dominoArray_ma) {
		int highestBid_l = 0;
		// Only suits 0 to 6 are rated, never 7 or 8. Returns 0 when no rating is positive.
		for (int suiter = 0; suiter <= 6; suiter++) {
			int bidRating_l = getBidRating(suit_par, dominoArray_ma, suiter);
			if (bidRating_l > highestBid_l) {
				highestBid_l = bidRating_l;
			}
		}
		return (highestBid_l);
	}

	public static int getBidRating(int suit_par, Domino[] dominoArray_ma, int suiter_par) {
		int bidRating_l = 0;
		bidRating_l += getTrumpRating(dominoArray_ma, suiter_par, true);
		bidRating_l += getDoubleRating(dominoArray_ma, suiter_par);
		bidRating_l += getCountRating(dominoArray_ma, suiter_par);
		bidRating_l += getOffRating(dominoArray_ma, suiter_par);
		return (bidRating_l);
	}

	public void saveTrumpForSplashPartner() {
		int[] doublesArray_la = { -1, -1,
				-1, -1, -1,
				-1, -1 };
		// Both 7 and 8 leave the partner with 7.
		if (7 == bidTrump_m) {
			bidTrumpSplashPartner_m = 7;
			bidTrumpPlungePartner_m = 7;
		} else if (8 == bidTrump_m) {
			bidTrumpSplashPartner_m = 7;
			bidTrumpPlungePartner_m = 7;
		} else {
			// Check for best suit.
			int bestTrumpRating_l = 0;
			// Strict > keeps the lowest suit on a tie. If no suit rates above 0, both partner
			// fields keep their earlier values.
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
			// At most seven doubles fit in doublesArray_la.
			for (int index = 0; index < count_m; index++) {
				if (dominos_ma[index].isDouble()) {
					doublesArray_la[numDoubles_l] = dominos_ma[index]
							.getHighValue();
					numDoubles_l++;
				}
			}

			boolean emptySuit_l = false;
			// Flags any non-double whose getSuit(7) matches none of the held doubles.
			if (numDoubles_l > 2) { // Check for an off-suit without its double
				for (int index = 0; index < count_m; index++) {
					if (!dominos_ma[index].isDouble()) {
						int highValue_l = dominos_ma[index]
								.getSuit(7);
						boolean found_l = false;
						for (int scratchPad = 0; scratchPad < numDoubles_l; scratchPad++) {
							if (highValue_l == (doublesArray_la[scratchPad])) {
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

			// The more sure winners, the higher the best rating needed to keep a suit. With one,
			// plunge needs 39 and splash 32; with two, 47 and 39; with three or more, both need
			// 47. A suit without its double then drops plunge, and from four also splash. Falling
			// short leaves 7.
			switch (numDoubles_l) {
			case 0:
				break;
			case 1:
				if (bestTrumpRating_l < 39) {
					bidTrumpPlungePartner_m = 7;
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
}
