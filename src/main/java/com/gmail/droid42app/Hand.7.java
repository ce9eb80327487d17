package com.gmail.droid42app;

// Hand class - data & functions regarding a player's hand
public class Hand
{
    private int trump_m;                                   // trump suit
    private int count_m;                                   // number of dominos in the hand
    private Domino dominos_ma[];                           // dominos in the hand
    private boolean partnerMayHaveHighTrump_m;
    private boolean partnerMayHaveTrump_m;
    private boolean partnerMayHaveSixFour_m;
    private boolean countMatters_m;
    private boolean countMattersInitial_m;
    private boolean[] partnerHaveSuit_ma;
    private int doubleHandle_m;
    private boolean bidder_m;
    private boolean bidderPartner_m;
    private boolean bidderNext_m;
    private boolean nextOppMayHaveTrump_m;
    private boolean weHaveAllTrump_m;
    private int oppPointsNeededToSet_m;
    private int bidPointsLeftToLose_m;
    private int bidPointsLeftToGet_m;

    //===================area for more complex logic=========================

    public int protectCount(Trick trick) {
        // Returns the index of a plain, non-count domino that keeps count dominos covered, or 7
        // when there is none or count does not matter. All the choosers here use 7 as "no pick",
        // which only works while count_m stays at most 7.
        int cur_suit = trick.getLeadSuit();
        // Both arrays are indexed by pip value 0..6. countOfCountsInSuits counts plain (non-trump,
        // non-count) dominos per suit, not count dominos.
        boolean countsInSuit[] = new boolean[] { false, false, false, false, false, false, false };
        int countOfCountsInSuits[] = new int[] { 0, 0, 0, 0, 0, 0, 0 };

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
            // A non-double adds to both of its suits, and a plain double adds 2 to its one suit,
            // so a double alone reaches the threshold of 2.
            for (int i2 = 0; i2 < count_m; i2++) {
                if (!dominos_ma[i2].isTrump(trump_m) && (!isDominoCount(dominos_ma[i2]))) {
                    countOfCountsInSuits[dominos_ma[i2].getLowValue()] += 1;
                    countOfCountsInSuits[dominos_ma[i2].getHighValue()] += 1;
                }
            }

            // a suit with enough other dominos (3 for the 6-4 suits) needs no protecting
            for (int i5 = 0; i5 < 7; i5++) {
                // Example: the 6-4 plus 6-2 and 6-1 leaves suit 6 at 2, under 3, so it stays
                // protected; adding the 6-0 makes 3 and clears it.
                if (bSixFourPresent && (4 == i5 || 6 == i5)) {
                    if (countOfCountsInSuits[i5] >= 3)
                        countsInSuit[i5] = false;
                } else {
                    if (countOfCountsInSuits[i5] >= 2)             // 2 or more so not to protect
                        countsInSuit[i5] = false;
                }
            }

            // a suit with a double in hand needs no protecting
            if (8 != trump_m)
                for (int i4 = 0; i4 < count_m; i4++) {
                    // This if has no else. The else below belongs to the trump_m check, so when
                    // trump_m is 8 only suit 4 is cleared, and only if the 6-4 is held.
                    if (dominos_ma[i4].isDouble())
                        countsInSuit[dominos_ma[i4].getLowValue()] = false;
                }
            else
            if (bSixFourPresent)
                countsInSuit[4] = false;    // handle 6-4 specially

            // nothing to protect: just return 7
            boolean nocountstoprotect = true;
            for (int i6 = 0; i6 < 7; i6++) {
                // A count suit with no plain domino beside it has nothing to cover it, so it does
                // not force a protecting play.
                if (countsInSuit[i6] && countOfCountsInSuits[i6] > 0)
                    nocountstoprotect = false;
            }

            if (nocountstoprotect)
                return 7;

            int lowpoint_protect = 99;
            int lowpoint_small_protect = 99;
            int lowpoint_nosixfour = 99;

            // look for the lowest plain domino that keeps the count protected
            for (int i7 = 0; i7 < count_m; i7++) {
                if (!dominos_ma[i7].isTrump(trump_m) && (!isDominoCount(dominos_ma[i7]))) {
                    // Doubles, the 6-5, and sixes when trump_m is 8 are never offered as
                    // protecting plays.
                    if (!dominos_ma[i7].isDouble() && !((8 == trump_m) && dominos_ma[i7].isSix())) {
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
                                // A protected suit may be touched only if the hand keeps 2 or more
                                // plain dominos in it.
                                if (!countsInSuit[dominos_ma[i7].getLowValue()] ||
                                        (countsInSuit[dominos_ma[i7].getLowValue()] && countOfCountsInSuits[dominos_ma[i7].getLowValue()] >= 2))
                                    if (!countsInSuit[dominos_ma[i7].getHighValue()] ||
                                            (countsInSuit[dominos_ma[i7].getHighValue()] && countOfCountsInSuits[dominos_ma[i7].getHighValue()] >= 2)) {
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
        // The 5-5 is pulled only while it is unplayed and neither suit 5 nor suit 7 is trump. The
        // last suit-5 domino in hand order is chosen.
        if (!bookIsOutForFive && !isSuitTrump(5) && !isSuitTrump(7)) {
            numberTry = 7;
            for (int i = 0; i < count_m; i++) {
                if (5 == dominos_ma[i].getSuit(trump_m))
                    numberTry = i;      // any 5 okay to pull
            }
            number = numberTry;
        }

        // This 6-4 is built only to ask whether it would be high in suit 6 and in suit 4.
        Domino sixFour = new Domino(6, 4);
        boolean sixisHigh = isDominoHigh(sixFour, 6);
        boolean fourisHigh = isDominoHigh(sixFour, 4);

        // 6-4 still out and not ours: lead a 6 or 4 if partner may hold it or it isn't high
        if (7 == number && !isSixFourPlayed())
            if (!haveDomino(6, 4) && !isSuitTrump(4) && !isSuitTrump(6)) {
                numberTry = 7;

                // When both a 6 and a 4 qualify, the later one in hand order wins.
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
        int number_3 = 7;   // other count
        int number_4 = 7;   // second lowest
        int number_5 = 7;   // the five count
        int points_low = 99;
        int points_4 = points_low;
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
                            // A new lowest pushes the old lowest into second place, so number_4
                            // always holds the runner-up.
                            points_4 = points_low;
                            number_4 = number_low;
                            points_low = points_ma;
                            number_low = i;
                        } else if (points_ma < points_4) {
                            points_4 = points_ma;
                            number_4 = i;
                        }
                    }
                } else if (dominos_ma[i].getCount() == 5) {
                    number_5 = i;
                } else
                    number_3 = i;
            }
        }

        // hold the five when both our trump are the last ones out or both are high
        if ((7 != number_5) && (7 != number_high)) {
            // && binds tighter than ||. The five is held back when our only 2 trumps are the last
            // 2 out, or when the high trump and the five are both high.
            if ((2 == numOfTrump()) && (2 == numOfTrumpLeft()) || areBothDominosHigh(cur_suit, number_high, number_5))
                number_5 = 7;
        }

        // With fewer than 6 bid points left to lose, neither count is chosen here.
        if (bidPointsLeftToLose_m < 6) {
            number_5 = 7;
            number_3 = 7;
        }

        // now and then swap the low domino for an equivalent one
        if (1 == Math.floor(Math.random() * 18) && !bidderSide) {
            // If only one of low and high exists, low may swap with the second-lowest. If both
            // exist, low may be replaced by the high one when they are equivalent.
            if ((7 == number_low) || (7 == number_high)) {
                if ((7 != number_low) && (7 != number_4))
                    if (areBothDominosEquivalent(cur_suit, number_low, number_4))
                        number_low = number_4;
            } else {
                if (areBothDominosEquivalent(cur_suit, number_low, number_high))
                    number_low = number_high;
            }
        }
        int minimum;

        // Fallback order: lowest plain trump, then the five if not held back, then the high trump,
        // then the other count, which may itself be 7.
        if (7 != number_low)
            minimum = number_low;
        else if (7 == number_5) {
            if (7 != number_high) minimum = number_high;
            else minimum = number_3;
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

        // isSix governs both suits 4 and 6, so if either is trump neither may be tossed. Suit 5
        // also depends on suit 7. Entries 0..3 are never true.
        boolean isSix = !isSuitTrump(4) && !isSuitTrump(6);
        boolean isFive = !isSuitTrump(5) && !isSuitTrump(7);
        boolean canToss[] = new boolean[] { false, false, false, false, isSix, isFive, isSix };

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
                // Any count or high domino in a suit blocks tossing the whole suit.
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

        int min_point = 99;

        for (int i = 0; i < count_m; i++) {
            // Only dominos that follow the lead are considered, and canToss is false for the lead
            // suit. A pick must therefore also sit in a tossable suit among 4, 5 and 6 other than
            // the lead.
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
        int countOfCountsInSuits[] = new int[] { 0, 0, 0, 0, 0, 0, 0 };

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

        // The lead suit itself is never protected. The bound check keeps a lead suit above 6 from
        // indexing past the 7-entry array.
        if (cur_suit <= 6)
            countsInSuit[cur_suit] = false;

        if (count_present) {
            for (int i2 = 0; i2 < count_m; i2++) {
                if (dominos_ma[i2].isTrump(trump_m))
                    continue;
                if (isDominoCount(dominos_ma[i2]))
                    continue;
                countOfCountsInSuits[dominos_ma[i2].getLowValue()]++;
                countOfCountsInSuits[dominos_ma[i2].getHighValue()]++;
            }

            // a suit with enough other dominos (3 for the 4 and 6 suits) needs no protecting
            for (int i5 = 0; i5 < 7; i5++) {
                // Unlike protectCount, suits 4 and 6 always need 3 other dominos here, whether or
                // not the 6-4 is held.
                if ((4 == i5 || 6 == i5)) {
                    if (countOfCountsInSuits[i5] >= 3)
                        countsInSuit[i5] = false;
                } else {
                    if (countOfCountsInSuits[i5] >= 2) {
                        countsInSuit[i5] = false;
                    }
                }
            }

            // a suit with a double in hand needs no protecting
            if (8 != trump_m)
                for (int i4 = 0; i4 < count_m; i4++) {
                    // When trump_m is 8 this loop is skipped, and unlike protectCount there is no
                    // 6-4 exception.
                    if (dominos_ma[i4].isDouble()) {
                        countsInSuit[dominos_ma[i4].getLowValue()] = false;
                    }
                }

            // nothing to protect: just return 7
            boolean nocount = true;
            for (int i6 = 0; i6 < 7; i6++)
                if (countsInSuit[i6] && countOfCountsInSuits[i6] > 0)
                    nocount = false;

            if (nocount)
                return 7;

            int lowpoint_protect = 99;

            // Candidates are lead-suit, non-trump, non-count dominos touching no protected suit. 7
            // is returned when none qualifies.
            for (int i7 = 0; i7 < count_m; i7++)
                if (dominos_ma[i7].isSuit(trump_m, cur_suit) && !dominos_ma[i7].isTrump(trump_m) && (!isDominoCount(dominos_ma[i7]))) {
                    if (!dominos_ma[i7].isDouble() && !((8 == trump_m) && dominos_ma[i7].isSix()))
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
        int points_low = 99;

        for (int i8 = 0; i8 < count_m; i8++) {
            if (dominos_ma[i8].isSuit(trump_m, cur_suit)) {
                if (isDominoCount(dominos_ma[i8]))
                    continue;
                // If every following domino is count or can still catch something, 7 is returned.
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
        int points_low = 99;

        for (int i3 = 0; i3 < count_m; i3++) {
            if (dominos_ma[i3].isSuit(trump_m, cur_suit)) {
                if (!isDominoCount(dominos_ma[i3])) {
                    int points_ma = dominos_ma[i3].getValue(trump_m, cur_suit);   // value of this domino
                    if (points_ma < points_low) {
                        number_low = i3;
                        points_low = points_ma;
                    }
                } else {
                    // A count is taken only while no plain domino has been seen, with a 5-count
                    // preferred. A plain domino found later replaces it.
                    if ((99 == points_low) && ((number_low == 7) || (dominos_ma[i3].getCount() == 5)))
                        number_low = i3;   // only count to follow with: prefer a 5
                }
            }
        }
        return number_low;
    }

    public int followCount(Trick trick) {
        int cur_suit = trick.getLeadSuit();
        int o_play = trick.getNumber();
        int winner = trick.getWinner();
        int location = trick.getLocation();
        int cur_point = trick.getPointValue();
        Domino winning_domino = trick.getWinnerDomino();

        boolean bidderSide = this.bidder_m || this.bidderPartner_m;

        if (!countMattersInitial_m)
            return 7;

        // don't add count when the points in this trick already decide the set or the bid
        if (false == bidderSide) {
            // The defending side stops adding count once this trick alone reaches the points
            // needed to set, except at location 3.
            if ((cur_point >= oppPointsNeededToSet_m) && (3 != location))
                return 7;
        } else {
            // The bidding side holds count at locations 1 and 2 when this trick reaches the points
            // still needed, not all trump are ours, and the next opponent may have trump.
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

        boolean highDomTrump_bool = isDominoHigh(winning_domino, cur_suit);
        boolean highEquivDomTrump_bool = isDominoHighEquivalent(winning_domino, cur_suit);
        boolean partnerDoingIt = (false == bidder_m) && (false == bidderPartner_m) && (false == highDomTrump_bool) && (1 == location) && partnerHaveSuit_ma[cur_suit];
        // floor(random*10) is 0..9. With num_count 1 and o_play 2 the test is <= 6, a 7 in 10
        // chance; once 5 + num_count + o_play - 2 reaches 9 it always passes. It still needs
        // partnerDoingIt.
        boolean feed_it = (((int) Math.floor(Math.random() * 10)) <= (5 + num_count + (o_play - 2))) && partnerDoingIt;        // random choice

        if (isSuitTrump(cur_suit)) {
            int trumpDump2 = (int) Math.floor(Math.random() * 18);
            // On a trump lead, feeding needs either a winning rank under 5 or a 1-in-18 roll, plus
            // partner possibly holding trump and high trump and bidder not next. Otherwise feed_it
            // is cleared. If these pass but the inner test fails, the random result above stands.
            if (((winning_domino.getRank(cur_suit) < 5) || (1 == trumpDump2)) && partnerMayHaveTrump_m && partnerMayHaveHighTrump_m && !bidderNext_m) {
                if (!nextOppMayHaveTrump_m && partnerDoingIt)
                    feed_it = true;           // next opp can't trump: feed partner
            } else
                feed_it = false;
        }

        int number_count = 7;
        // Catch when partner is winning with a high-equivalent domino or location is 3. A trump
        // lead at location 2 also counts if the next opponent may have no trump.
        boolean catch_it = (isPartner(winner)) && (highEquivDomTrump_bool || (3 == location));
        if (isPartner(winner) && (2 == location) && isSuitTrump(cur_suit) && !nextOppMayHaveTrump_m)
            catch_it = true;

        if ((catch_it || feed_it)) {
            int points_low = -99;
            for (int i = 0; i < count_m; i++) {
                if (dominos_ma[i].isSuit(trump_m, cur_suit)) {
                    if (!dominos_ma[i].isCount()) continue;
                    int points_ma;
                    // The 5-5 is rated by getFiveFiveCountValueRating instead of getCount, so its
                    // place among the counts depends on that rating.
                    if (dominos_ma[i].isEqual(5, 5))
                        points_ma = getFiveFiveCountValueRating(trick, catch_it, dominos_ma[i]);
                    else
                        points_ma = dominos_ma[i].getCount();
                    if (points_ma > points_low) {
                        number_count = i;
                        points_low = points_ma;
                    }
                }
            }
        }
        return number_count;
    }

    public int followDiscardHigh(Trick trick) {
        int cur_suit = trick.getLeadSuit();
        int number_discard = 7;
        int points_high = -99;

        for (int i = 0; i < count_m; i++) {
            if (dominos_ma[i].isSuit(trump_m, cur_suit)) {
                int points_ma = dominos_ma[i].getValue(trump_m, cur_suit);   // get highest domino
                if (points_ma > points_high) {
                    number_discard = i;
                    points_high = points_ma;
                }
            }
        }

        // If nothing follows the lead, the highest-valued domino in the whole hand is discarded.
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
        // suits counts dominos per pip, but every double goes into suits[7] instead of its own
        // suit. suitsWith0Pair[x] marks holding the x-0.
        int suits[] = new int[8];
        boolean suitsWith0Pair[] = new boolean[8];
        int i;
        for (i = 0; i < 8; i++) {
            suits[i] = 0;
            suitsWith0Pair[i] = false;
        }

        for (i = 0; i < count_m; i++) {
            if (dominos_ma[i].isDouble()) suits[7]++;
            else {
                suits[dominos_ma[i].getHighValue()]++;
                suits[dominos_ma[i].getLowValue()]++;
                if (dominos_ma[i].getLowValue() == 0) suitsWith0Pair[dominos_ma[i].getHighValue()] = true;
            }
        }

        int hiSingle = 7;
        int out0 = 7;
        int best0 = 7;
        int best0size = -99;
        // out0 is the last x-0 whose suit x has no other domino, and best0 is the last x-0 of any
        // suit. hiSingle is the x-1 with the highest x where x is single, or x is above 2, longer
        // than 1 and the x-0 is held. Example: holding 5-1 and 5-0 gives suits[5] = 2 with the
        // 5-0, so the 5-1 qualifies.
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

        int find;
        // The else binds to the inner if. With no x-1 pick, out0 is used if set, otherwise best0,
        // and best0 is itself 7 when the hand holds no non-double x-0.
        if (7 == hiSingle) if (7 != out0) hiSingle = out0;
        else hiSingle = best0;

        find = hiSingle;
        return find;
    }

    public int getInitialBidderLowLeadDoublesHigh() {
        int suits[] = new int[8];
        boolean suitsWith0Pair[] = new boolean[8];

        for (int i = 0; i < 8; i++) {
            suits[i] = 0;
            suitsWith0Pair[i] = false;
        }

        for (int i = 0; i < count_m; i++) {
            // Here a double adds once to its own suit, so it lengthens that suit.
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
        int best0size = -99;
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

        int find;
        // Same binding as above: the else pairs with the inner if, so best0 is used only when both
        // hiSingle and out0 are 7.
        if (7 == hiSingle) if (7 != out0) hiSingle = out0;
        else hiSingle = best0;

        find = hiSingle;
        return find;
    }

    public int getInitialBidderLowLeadDoublesLow() {
        int suits[] = new int[8];
        boolean suitsWith0Pair[] = new boolean[8];
        int i;

        for (i = 0; i < 8; i++) {
            suits[i] = 0;
            suitsWith0Pair[i] = false;
        }

        for (i = 0; i < count_m; i++) {
            // Here a double sets suitsWith0Pair for its own suit, so the flag means the double is
            // held.
            if (dominos_ma[i].isDouble()) {
                suits[dominos_ma[i].getHighValue()]++;
                suitsWith0Pair[dominos_ma[i].getHighValue()] = true;
            } else {
                suits[dominos_ma[i].getHighValue()]++;
                suits[dominos_ma[i].getLowValue()]++;
            }
        }

        int find;
        int hiSingledouble = 7;
        int out0double = 7;

        int best0withDouble = 7;
        int best0sizedouble = -99;
        for (i = 0; i < count_m; i++) {
            if (dominos_ma[i].isDouble()) {
                // hiSingledouble is the last double alone in its suit, and out0double is the last
                // double of any suit.
                if (1 == suits[dominos_ma[i].getHighValue()]) hiSingledouble = i;
                out0double = i;
            }

            if (dominos_ma[i].getLowValue() == 0 && !dominos_ma[i].isDouble()) {
                int highdom = dominos_ma[i].getHighValue();
                // The x-0 with the highest x wins if x is single or the x double is held. There is
                // no x-above-2 rule here.
                if (1 == suits[highdom] || (suits[highdom] > 1 && suitsWith0Pair[highdom]))
                    if (highdom > best0sizedouble) {
                        best0sizedouble = highdom;
                        best0withDouble = i;
                    }
            }
        }

        // The else pairs with the inner if. A double alone in its suit comes first, then the last
        // double seen; 7 remains when the hand has no double and no qualifying x-0.
        if (7 == best0withDouble) if (7 != hiSingledouble) best0withDouble = hiSingledouble;
        else best0withDouble = out0double;

        find = best0withDouble;
        return find;
    }

    public int getInitialBidderLowLead(int doubleHandle) {
        int lead;
        // doubleHandle 1 counts doubles in their own suit, 2 uses doubles as the fallback lead,
        // and any other value keeps doubles in a separate bucket.
        switch (doubleHandle) {
            case 1:
                lead = getInitialBidderLowLeadDoublesHigh();
                break;
            case 2:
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
        // A 7 from the chooser becomes index 0, so some index is always returned.
        if (7 == index)
            return 0;
        else
            return index;
    }
}
