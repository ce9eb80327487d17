package com.gmail.droid42app;

public class Hand
{
    /** Index meaning no domino is chosen. */
    private static final int NO_SELECTION = 7;

    /**
     * Only entries 0 to count_m - 1 are read; every loop stops at count_m.
     */
    private Domino[] dominos_ma; // Dominoes of the hand
    private int count_m; // Number of dominos currently in hand
    private int trump_m; // The trump in this hand
    private int handNumber_m; // Position of this hand at the table
    private boolean bidder_m; // Indicates if player is bidder
    private boolean bidderPartner_m; // Indicates if player is bidder's partner
    private int bid_m; // The bid
    private boolean countMatters_m; // If this game's count need to worry about

    /**
     * Read by okToLosePoints to restore count handling when a trick-discarded flag of 1 arrives.
     */
    private boolean countMattersInitial_m; // count matters initial
    private boolean countShouldNotDiscard_m; // If count should not be discarded
    private boolean mustSetLow_m; // If the hand must set low
    private boolean mustWinRest_m; // If bidder must win rest of tricks
    private boolean weHaveAllTrump_m; // If our team (bidder and partner) have all unknown trump left
    private boolean partnerMayHaveTrump_m; // Partner might have trump

    // Suits partner may still have (true = may have)
    private boolean[] partnerHaveSuit_ma;

    /**
     * Also sets how likely leadLastTrump is to lead the last trump.
     */
    private int bidPointsLeftToGet_m; // Points the hand must get to win bid
    private boolean partnerMayHaveCount_m; // Partner might have count
    private boolean partnerMayHaveSixFour_m; // Partner might have 6-4
    private boolean sevens_m; // If sevens game

    /**
     * Computer finds the lowest non-trump domino in a suit partner may still have.
     * @param cPrevTrick The previous trick, to take analysis into account
     * @return Index of the domino, or 7 if none
     */
    public int leadPartnerNoVoid(Trick cPrevTrick)
    {
        int nDominoIndex, j, nValue, nHighestValue, nSuit;

        int nSuitPlaying = cPrevTrick.getLeadSuit();

        // The literal 7 here is the same sentinel as NO_SELECTION.
        nDominoIndex = 7;

        // The bidder's team only does this when count doesn't matter (or all trump and count are held)
        // and partner has no trump
        if ((bidder_m || bidderPartner_m) && ((countMatters_m && !haveAllTrumpAndCount()) || partnerMayHaveTrump_m))
        {
            return nDominoIndex;
        }

        nHighestValue = 99; // Actually the lowest

        for (j=0; j < count_m; j++)
        {
            if (!dominos_ma[j].isTrump(trump_m))
            {
                nSuit = dominos_ma[j].getSuit(trump_m);

                // The array is indexed by the domino's suit under the current trump, so it must be
                // long enough for every value getSuit returns here.
                if (partnerHaveSuit_ma[nSuit])
                {
                    nValue = dominos_ma[j].getValue(trump_m, nSuitPlaying);

                    if (nValue < nHighestValue)
                    {
                        nDominoIndex = j;
                        nHighestValue = nValue;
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

        int nDominoIndex, j, nValue, nHighestValue;

        int nSuitPlaying = cPrevTrick.getLeadSuit();

        // The literal 7 here is the same sentinel as NO_SELECTION.
        nDominoIndex = 7;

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
        // Tells whether 6-4 is high when led as a six and when led as a four. Those suits are then
        // kept from being led.
        boolean b64High    = isDominoHigh(cDom64, 6);
        boolean b46High    = isDominoHigh(cDom64, 4);
        boolean b55Played  = isDominoPlayed(5, 5);

        nHighestValue = 99; // Actually the lowest

        for (j = 0; j < count_m; j++)
        {
            // Non-trump, non-count dominoes only (3-2 allowed as a last resort)
            if (!dominos_ma[j].isTrump(trump_m) && (!isDominoCount(dominos_ma[j]) || dominos_ma[j].isEqual(3, 2)))
            {
                if (dominos_ma[j].isEqual(3, 2))
                {
                    // 98 sits just below the 99 used to rule dominoes out, so 3-2 is led only when
                    // nothing has a lower value.
                    nValue = 98; // Any other candidate is preferred over 3-2
                }
                else
                {
                    nValue = dominos_ma[j].getValue(trump_m, nSuitPlaying);
                }

                // Avoid leading a suit in which 6-4 is high
                if (b64High && (6 == dominos_ma[j].getSuit(trump_m)))
                {
                    nValue = 99;
                }
                if (b46High && (4 == dominos_ma[j].getSuit(trump_m)))
                {
                    nValue = 99;
                }
                // Avoid leading fives while 5-5 is out and partner can't have count
                if (!b55Played && !partnerMayHaveCount_m && (5 == dominos_ma[j].getSuit(trump_m)))
                {
                    nValue = 99;
                }

                // The comparison is strict against the starting 99, so dominoes marked 99 above
                // are never led.
                if (nValue < nHighestValue)
                {
                    nDominoIndex = j;
                    nHighestValue = nValue;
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

        // The literal 7 here is the same sentinel as NO_SELECTION.
        nDominoIndex = 7;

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
        if (isSuitTrump(5) || isSuitTrump(7))
        {
            return nDominoIndex;
        }

        // Every non-trump, non-count domino (and 5-0) must be high, except in the five suit
        boolean bFive = false;
        for (j=0; j < count_m; j++)
        {
            if (!dominos_ma[j].isTrump(trump_m) && (!isDominoCount(dominos_ma[j]) || dominos_ma[j].isEqual(5, 0)))
            {
                // 5-0 must also be high even though it is count. Any domino that is not high and
                // is outside the five suit ends the search.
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
            // If 3-2 or 4-1 is found more than once, the last index is kept.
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
        int nDominoIndex, j, nValue, nHighestValue;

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

        nHighestValue = 99; // Actually the lowest

        for (j=0; j < count_m; j++)
        {
            // Lowest non-trump, non-count four or six (6-4 itself is count)
            if (((4 == dominos_ma[j].getSuit(trump_m)) || (6 == dominos_ma[j].getSuit(trump_m))) && !dominos_ma[j].isTrump(trump_m))
            {
                if (!isDominoCount(dominos_ma[j]))
                {
                    nValue = dominos_ma[j].getValue(trump_m, nSuitPlaying);

                    if (nValue < nHighestValue)
                    {
                        nDominoIndex = j;
                        nHighestValue = nValue;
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
        if (isSuitTrump(7))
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
                            // A non-double with four as its high end sets both flags, while a low
                            // end of four sets only bFour. 4-2 needs 4-4. 5-4 needs 4-4 and must
                            // pass the five test, yet alone it cannot meet the final test.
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

        // Only within the first three tricks.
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
            // nValue runs from 0 to 19, so the trump is led with chance min(points, 20) / 20.
            // Needing 10 points gives one half, 20 or more always leads it, and 0 or less never
            // does.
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
        nHighestValue = -99;
        nSecondHighestValue = -99;
        nLowestValue = 99; // Actually the lowest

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
                        // This is false only while both values are still -99, so the starting
                        // sentinel never moves into second place. Values 3, 5, 4 end with 5
                        // highest and 4 second.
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
        // nRandom is 0 or 1. The lowest is kept only on 1 and only when a non-count trump exists.
        // From here nLowestValueIndex holds the chosen index, whatever it ends up pointing at.
        if ((NO_SELECTION == nLowestValueIndex) || (1 != nRandom))
        {
            if (NO_SELECTION != nSecondHighestValueIndex)
            {
                nLowestValueIndex = nSecondHighestValueIndex;
            }
            else
            {
                // With a single non-count trump there is no second highest, so that one trump is
                // taken and it equals the lowest.
                nLowestValueIndex = nHighestValueIndex;
            }
        }

        if (NO_SELECTION != nLowestValueIndex)
        {
            // If it isn't high and the last trump should be saved, don't lead it
            if (!isDominoHigh(dominos_ma[nLowestValueIndex], dominos_ma[nLowestValueIndex].getSuit(trump_m)))
            {
                // Only a pick that is not high can be withdrawn. A high trump is led even when
                // saveLastTrump says to save.
                if (saveLastTrump(nNumOfTrump, nNumOfTrumpLeft))
                {
                    nLowestValueIndex = NO_SELECTION;
                }
            }
        }

        nDominoIndex = nLowestValueIndex;

        return nDominoIndex;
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

        // Only within the first three tricks; bids of 30 or less and 42 or more are excluded next.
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

        // At least two trump must stay in hand, so the punt never uses the last one.
        if (nNumOfTrump < 2)
        {
            return nDominoIndex;
        }

        // numOfTrumpLeft includes the trump in this hand, so the difference is the trump still
        // held by others. Holding 2 with 4 left means 2 are out, which passes.
        if ((nNumOfTrumpLeft - nNumOfTrump) < 2)
        {
            return nDominoIndex;
        }

        nLowestValue = 99; // Actually the lowest

        for (j=0; j < count_m; j++)
        {
            // Only trump suit
            if (dominos_ma[j].isTrump(trump_m))
            {
                nValue = dominos_ma[j].getValue(trump_m, nSuitPlaying);

                // Count trump are picked last
                if (isDominoCount(dominos_ma[j]))
                {
                    nValue = 99;
                }
                // Uses <= so that a count trump, already set to 99, can still replace the starting
                // 99. With < a hand holding only count trump would return 7. Ties go to the later
                // index.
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
        int nDominoIndex, j, nCountInTrump;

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
        if (isSuitTrump(6) || isSuitTrump(5) || isSuitTrump(7))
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

        nCountInTrump = 0;

        for (j = 0; j < count_m; j++)
        {
            // Count the fives
            if (dominos_ma[j].isSuit(trump_m, 5))
            {
                nCountInTrump++;
                if (dominos_ma[j].isEqual(6, 5))
                {
                    nDominoIndex = j;
                }
            }
        }

        // 6-5 must be the only five
        if (1 != nCountInTrump)
        {
            // Every five in the hand is counted, so holding 6-5 with any other five returns 7.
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
        int nLowestValue = 99;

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
        // The domino is removed from the hand before it is added to the trick.
        cTrick.add(remove(nIndex));
    }

    /**
     * Plays a face-down placeholder domino.
     * @param cTrick The trick it goes on
     */
    public void playDummy(Trick cTrick)
    {
        // A new 0-0 is built rather than taken from the hand, so the hand's dominoes and count_m
        // stay unchanged.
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
        // This check must come before the equality test, so a trump_m of 7 makes no suit trump,
        // not even suit 7. A trump_m of 8 makes only suit 7 trump.
        if (7 == trump_m)
        {
            return false;
        }

        if (8 == trump_m)
        {
            return (7 == nSuit);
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
        int nPlayerPartnerIndex = handNumber_m;

        // Same parity means same team. Hand 1 and player 3 give 4 % 2 == 0, so they are partners.
        // The hand's own index also returns true.
        return (0 == ((nPlayerPartnerIndex + nPlayerIndex) % 2));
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
                    // 10 is filled in only while nothing has been found, so a 5 is never replaced.
                    // Both 10-then-5 and 5-then-10 give 5.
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

            // The test is inclusive: 1 counts dominoes at distance 0 and 1.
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
            // When this is null, no points are counted as at risk.
            Domino cHighestRemainingTrump = getHighRemainingTrump();

            // If it exists
            if (null != cHighestRemainingTrump)
            {
                int nHighestTrumpIndex = NO_SELECTION;
                int nHighestTrumpValue = -99;

                for (int j=0; j < count_m; j++)
                {
                    if (dominos_ma[j].isTrump(trump_m))
                    {
                        // Each trump is valued as if its own suit were led, the same way the
                        // remaining trump is valued below.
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
                    // The trick adds one point on top of the domino's count, so a remaining trump
                    // that counts 10 puts 11 at risk.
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
     * @param nTempTrickDiscarded Restores the initial count handling when 1
     */
    public void okToLosePoints(int nTempPointsNeeded, int nTempBidPointsLeftToGet, int nTempTrickDiscarded)
    {
        int nBidPointsLeftToLose = nTempPointsNeeded - getFutureLostPoints();
        boolean bBidder = (bidder_m || bidderPartner_m);

        // Clamped so that a future loss larger than the allowance reads as nothing left to lose,
        // not a negative amount.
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
            // Opponents must take one more point than the bidder can afford to lose. If the bidder
            // can lose 9, the opponents need 10.
            setOppPointsNeededToSet(nTempPointsNeeded + 1);
            setOppBidPointsLeftToGet(nTempBidPointsLeftToGet);
        }

        // No points left to lose
        if (nBidPointsLeftToLose <= 0)
        {
            // Bidder's team
            if (bBidder)
            {
                // This can be reset to false by the final block when the trick-discarded flag is
                // 1.
                setMustWinRest(true);
            }

            // If we're free to lose all points
            if (nTempPointsNeeded <= 0)
            {
                // This is the only place the opponents' countShouldNotDiscard_m is cleared.
                setCountMatters(false);

                // If it's an opponent
                if (!bBidder)
                {
                    countShouldNotDiscard_m = false;
                }
            }
        }

        // When the bid needs exactly one more point, count stops mattering for either team. Only
        // the bidder's team also clears countShouldNotDiscard_m here.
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
            // This block runs last and can undo the mustWinRest and countMatters changes above, so
            // it must stay after them. It resets the targets to 20 and 5.
            if (1 == nTempTrickDiscarded)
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
        int nClosestToSeven = 99;

        for (int j=0; j < count_m; j++)
        {
            int nValue = dominos_ma[j].getDistanceFromSeven();

            // Stays 99 for an empty hand, and callers see that value.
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

        // At least two dominoes are required; with one or none this returns false.
        if (count_m < 2)
        {
            return false;
        }

        // Equal counts mean no trump is held outside this hand. Holding none with none left also
        // passes.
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
        // An empty hand returns true.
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
                            // Count dominoes that are doubles or high equivalents were let through
                            // above and are not tallied. For example, a double that is count does
                            // not add to the two.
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

        // Under trump_m 8, isSuitTrump treats suit 7 as trump, and this check returns false at
        // once.
        if (8 == trump_m)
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
        // A hand of only trump and doubles has no off domino, so it returns false.
        if ((1 == nNonTrumpCount) && (NO_SELECTION != nTheOneOffIndex))
        {
            int nCandidateHighEquivalentSuit = dominos_ma[nTheOneOffIndex].getSuit(trump_m);

            // Limits haveDomino to pip values 0 to 6. A suit value above 6 never passes.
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

        // Under trump_m 8, isSuitTrump treats suit 7 as trump, and this check returns false at
        // once.
        if (8 == trump_m)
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
        // A hand of only trump and doubles has no off domino, so it returns false.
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

}
