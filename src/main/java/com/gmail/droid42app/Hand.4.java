package com.gmail.droid42app;

public class Hand {

    private int bid_m; //the final bid
    private int handNumber_m; //the hand number
    private Domino dominos_ma[]; //array of dominos
    private int count_m; //count of dominos in dominos_ma

    //bid booleans
    private boolean bidder_m; //this hand is the bidder
    private boolean bidderPartner_m; //this hand is the bidder partner
    private boolean iWonAllTricks_m;    //this hand has won all tricks so far in this play

    private boolean sevens_m; //play is in sevens bid

    private boolean splashBid_m; //Hand is making a Splash bid

    private boolean plungeBid_m; //Hand is making a Plunge bid

    private boolean sevensBid_m; //Hand is making a Sevens bid

    private boolean lowBid_m; //Hand is making a Low bid

    private boolean leadSplash_m; //Hand should lead from splash strength if possible

    private boolean countMatters_m; //count matters in this hand

    private boolean partnerMayHaveCount_m; //partner may have a count domino

    private boolean forceLastBidder_m; //If last bidder and everyone passes, should we force a 30 bid?

    private boolean allowDoubleTrump_m; //Can double be selected as trump.

    private boolean mustSetLow_m; //Must set a low hand, condition for other methods

    private boolean weHaveAllTrump_m; //We have all trump

    //bid parameters
    private int trump_m; //the trump
    private int bidLowMax_m; //rating below which a low bid is tried
    private int bid30Min_m; //minimum rating for 30
    private int bid31Min_m; //minimum rating for 31
    private int bid34Min_m; //minimum rating for 34
    private int bidTrump_m; //the trump selected
    private int random20Num_m; //random number
    private static int[][] strategy;  //Lookup table for decision branches

    /**
     * Computes the bid of this hand from the bids already made by the other hands.
     * A bid of -1 means that hand has not bid yet.
     * @return the bid, or 0 to pass
     */
    public int getComputerBid(int bid0, int bid1, int bid2, int bid3, int scoreValue,
                              boolean limitToSingleMark, boolean doubleOnLock, int minBid) {
        splashBid_m = false;
        plungeBid_m = false;
        sevensBid_m = false;
        lowBid_m = false;

        int highBid; //highest bid of the other hands
        boolean othersHaveBid; //every other hand has already bid

        // The first other bid is clamped at 0 and later ones replace it only when larger, so a -1
        // (not yet bid) never becomes highBid. An unknown hand number counts as everyone having
        // bid, with highBid 0.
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
        int trumpCount = allowDoubleTrump_m ? 9 : 8;
        int bestRating = 0;
        // The strict > keeps the first suit on ties. If no suit rates above 0, bidTrump_m keeps
        // its previous value. Suit 8 is rated only when allowDoubleTrump_m is set.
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
        // This is also true when the partner passed with 0 and nobody bid higher.
        boolean partnerHasHighBid = partnerBid == highBid;

        int toMake = getHighComputerBid(bidTrump_m);
        // When suit 8 cannot make 42, suit 7 is taken instead, but only if it reaches 42.
        if (toMake < 42 && 8 == bidTrump_m) {
            int sevenTrumpBid = getHighComputerBid(7);
            if (sevenTrumpBid >= 42) {
                bidTrump_m = 7;
                toMake = sevenTrumpBid;
            }
        }

        // Splash and plunge are considered only when the trump bid stays under 42. Their result
        // replaces toMake only if getSplashBid set one of the flags.
        if (toMake < 42) {
            int splashBid = getSplashBid(partnerBid, highBid, scoreValue);
            if (splashBid_m || plungeBid_m)
                toMake = splashBid;
        }

        if (toMake <= 42 && !splashBid_m && !plungeBid_m) {
            int sevensBid = getSevensBid(false);
            if (sevensBid_m)
                toMake = sevensBid;
        }

        // The rating thresholds are checked from highest to lowest, and only when no special bid
        // was chosen.
        if (toMake == 0) {
            if (bestRating > bid34Min_m)
                toMake = validate34ComputerBid(partnerBid, partnerHasHighBid);
            else if (bestRating > bid31Min_m)
                toMake = validate31ComputerBid();
            else if (bestRating > bid30Min_m)
                toMake = validate30ComputerBid();
        }

        // A low bid is tried when the hand rates weak or its bid cannot beat highBid.
        if (toMake < 42 && (bestRating < bidLowMax_m || toMake < highBid)) {
            int lowBid = getLowBid(false, 1, partnerBid, partnerHasHighBid, scoreValue);
            if (lowBid_m)
                toMake = lowBid;
        }

        // A bid30Min_m of 999 or more cancels every bid, unless all others have bid, all stayed
        // under 30, and forceLastBidder_m is set.
        if (bid30Min_m >= 999 && (!othersHaveBid || highBid >= 30 || !forceLastBidder_m)) {
            splashBid_m = false;
            plungeBid_m = false;
            sevensBid_m = false;
            lowBid_m = false;
            toMake = 0;
        }

        // When every other hand has bid and none reached 30, a forced last bidder tries sevens,
        // then low, then bids 30 (or minBid if higher). Otherwise a bid of 30 or more is cut to
        // 30. When someone reached 30, the bid is cut to the smallest raise that still beats
        // highBid and minBid.
        if (othersHaveBid) {
            if (highBid < 30) {
                if (toMake < 84 && !sevensBid_m && !lowBid_m) {
                    if (forceLastBidder_m) {
                        if (toMake < 42)
                            toMake = getSevensBid(true);
                        if (toMake < 30)
                            toMake = getLowBid(true, 2, partnerBid, partnerHasHighBid, scoreValue);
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

        // Special bids carry a marker in the remainder mod 42: low +1, splash +2, plunge +3,
        // sevens +4. Stripping it leaves the base bid for the comparisons below, e.g. a splash of
        // 86 gives 86 % 42 = 2, so highBid becomes 84. Bids of 30 to 36 have a remainder of 30 or
        // more and are left as they are.
        int valueMins = highBid % 42;
        if (1 == valueMins || 3 == valueMins || 2 == valueMins || 4 == valueMins)
            highBid -= valueMins;

        if (doubleOnLock && !plungeBid_m && !splashBid_m && 42 == toMake)
            toMake = 84;

        // Used only when toMake does not beat highBid or minBid. 84 overbids by one mark (highBid
        // 84 gives 126), 42 jumps to 84 while highBid is under 84, and 34 creeps up to 35 or 36
        // only with a rating margin of 3 or 8 over bid34Min_m.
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

        // With limitToSingleMark, an 84 is held to 42 unless someone has already bid 42 or more or
        // this is a plunge or splash.
        int bid = 42;
        if (!limitToSingleMark || highBid >= 42 || plungeBid_m || splashBid_m || 84 != toMake)
            bid = toMake;

        //Special rules add their marker to the bid
        if (plungeBid_m) {
            // A plunge at 84 or 126 is first raised to 168, then gets its +3 marker, e.g. 84
            // becomes 171. The other special flags are cleared so that only one marker is ever
            // added.
            if (84 == bid || 126 == bid)
                bid = 168;
            bid += 3;
            sevensBid_m = false;
            lowBid_m = false;
            splashBid_m = false;
        } else if (splashBid_m) {
            // A splash at 84 is raised to 126 before its +2 marker, giving 128.
            if (84 == bid)
                bid = 126;
            bid += 2;
            sevensBid_m = false;
            lowBid_m = false;
        } else if (sevensBid_m) {
            bid += 4;
            lowBid_m = false;
        } else if (lowBid_m) {
            bid++;
        }

        // A bid still under minBid after all adjustments becomes a pass.
        if (bid < minBid)
            bid = 0;

        // Any total under 30 is reported as 0, so a pass is always returned as 0 and never as a
        // small number.
        int result = bid < 30 ? 0 : bid;
        saveTrumpForSplashPartner();
        return result;
    }

    /**
     * called by Game
     * @param trick
     * @param trace
     */
    public void playDomino(Trick trick, TraceGame trace) {
        boolean done = false;
        // number is the trick index and a hand starts with 7 dominos. After playedDomino, this
        // hand plays only if count_m equals 7 minus number, e.g. trick 2 with 5 dominos left.
        int number = trick.getNumber();

        //Remove domino from the hand
        playedDomino(trick);

        //only play when it is this hand's turn
        if (7 != number + count_m)
            return;

        if (0 == trick.getLocation())
            trick.setStart(handNumber_m);

        int priority = 0;

        //try the actions in strategy order until one selects a domino (7 means none)
        while (!done) {
            int highestRatedDomino;
            int action = determinePriority(trick, priority);

            switch (action) {
                case 1: highestRatedDomino = leadSplash(trick); break;
                case 2: highestRatedDomino = leadOnlyOff(trick); break;
                case 3: highestRatedDomino = leadWinTrump(trick); break;
                case 4: highestRatedDomino = leadSixFive(trick); break;
                case 5: highestRatedDomino = leadHighTrump(trick); break;
                case 6: highestRatedDomino = leadLowTrump(trick); break;
                case 7: highestRatedDomino = lead34LowCountOff(trick); break;
                case 8: highestRatedDomino = leadWinTrumpCount(trick); break;
                case 9: highestRatedDomino = leadWin(trick); break;
                case 10: highestRatedDomino = leadSplashOff(trick); break;
                case 11: highestRatedDomino = leadOpponentVoid(trick); break;
                case 12: highestRatedDomino = leadPartnerNoVoid(trick); break;
                case 13: highestRatedDomino = leadLowCountOff(trick); break;
                case 14: highestRatedDomino = leadAvoidSixFour(trick); break;
                case 15: highestRatedDomino = leadHaveSixFour(trick); break;
                case 16: highestRatedDomino = leadBigCount(trick); break;
                case 17: highestRatedDomino = leadCount(trick); break;
                case 18: highestRatedDomino = leadPullCount(trick); break;
                case 19: highestRatedDomino = leadTrumpPunt(trick); break;
                case 20: highestRatedDomino = leadSplashTrumpPunt(trick); break;
                case 21: highestRatedDomino = leadAvoidFiveFive(trick); break;
                case 22: highestRatedDomino = leadLastTrump(trick); break;
                case 23: highestRatedDomino = followShowTrump(trick); break;
                case 24: highestRatedDomino = win(trick); break;
                case 25: highestRatedDomino = followTrumpLow(trick); break;
                case 26: highestRatedDomino = followCount(trick); break;
                case 27: highestRatedDomino = followLow(trick); break;
                case 28: highestRatedDomino = followDiscardOff(trick); break;
                case 29: highestRatedDomino = count(trick); break;
                case 30: highestRatedDomino = protectCount(trick); break;
                case 31: highestRatedDomino = discardSplashOff(trick); break;
                case 32: highestRatedDomino = discardOff(trick); break;
                case 34: highestRatedDomino = discardLowNoCatch(trick); break;
                case 35: highestRatedDomino = followLowNoCatch(trick); break;
                case 36: highestRatedDomino = followProtectCount(trick); break;
                case 37: highestRatedDomino = discardDouble(trick); break;
                case 38: highestRatedDomino = leadLowBidBidder(trick); break;
                case 39: highestRatedDomino = followLowBidBidder(trick); break;
                case 40: highestRatedDomino = discardLowBidBidderSingleSuit(trick); break;
                case 41: highestRatedDomino = discardLowBidBidderHighCatch(trick); break;
                case 42: highestRatedDomino = leadLowSet(trick); break;
                case 43: highestRatedDomino = followDiscardHigh(trick); break;
                case 44: highestRatedDomino = followDiscardLowSuit(trick); break;
                case 45: highestRatedDomino = leadOneBlank(trick); break;
                case 46: highestRatedDomino = sevens(trick); break;
                case 47: highestRatedDomino = actionError(trick); break; //should not happen!
                // Code 33 and unfilled 0 entries in the strategy table land here, so discardLow is
                // the fallback in every row before actionError.
                default: highestRatedDomino = discardLow(trick); break;
            }
            // Each failed action (result 7) moves to the next entry of the same strategy row. The
            // row is chosen anew on every pass, from the same inputs.
            priority++;

            if (7 != highestRatedDomino) {
                //index > count, bad domino number
                if (highestRatedDomino < count_m) {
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
        int location = trick.getLocation();

        // An index at or past count_m, or a null slot, is never playable.
        if (index >= count_m)
            return false;

        if (dominos_ma[index] == null)
            return false;

        boolean valid = true;

        // In sevens only the closest-to-seven distance is playable, and this rule replaces the
        // follow-suit rule.
        if (sevens_m) {
            //in sevens the domino closest to seven must be played
            if (dominos_ma[index].getDistanceFromSeven() != getClosestToSevenDistance())
                valid = false;
        } else if (location > 0) {
            // Leading (location 0) allows any domino. When following, an off-suit domino is
            // rejected if any domino in hand follows the lead suit.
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
        // The row index is the value chosen by determinePriority: even rows for leading, odd rows
        // for following, 10 for sevens. Row 11 is never chosen. This must run before
        // determinePriority, because strategy is null until then.
        strategy = new int[12][20];

        //bidder leads
        strategy[0][0] = 1;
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
        int location = trick.getLocation();
        int lead = 0;

        // Sevens uses a single row whatever the position. A bidder leading without mustSetLow_m
        // uses row 0.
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
            // Any follow clears iWonAllTricks_m, so it can stay true only while this hand keeps
            // leading.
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

        return strategy[lead][priority];
    }

    /**
     * Leads the lowest trump on the first trick when splash strength should be led.
     * @param trick
     * @return
     */
    public int leadSplash(Trick trick) {
        int leadSuit = trick.getLeadSuit();
        int count = trick.getNumber();
        int leadIndex = 7;

        if (!leadSplash_m)
            return leadIndex;

        // Only on the first trick and only without the trump double. Returns 7 when no trump is
        // held.
        if (0 == count && !haveTrumpDouble()) {
            int minTrumpValue = 99;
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
        int leadSuit = trick.getLeadSuit();
        int leadIndex = 7;
        int count = trick.getNumber();
        boolean hasSixSix = false;
        boolean hasFourFour = false;
        boolean hasFiveFive = false;

        // Only on the second trick.
        if (1 != count)
            return leadIndex;

        //only when trump is a number suit
        if (6 < trump_m)
            return leadIndex;

        // The remainder 2 or 3 is the splash or plunge marker added by getComputerBid, e.g. 86 %
        // 42 = 2.
        int mod = bid_m % 42;

        if (3 != mod && 2 != mod)
            return leadIndex;

        if (!shouldLeadTrump(numOfTrump(), numOfTrumpLeft()))
            return leadIndex;

        int lowTrumpIndex = 7;
        int minTrumpValue = 99;
        int trumpValue;
        //find the lowest trump
        for (int i = 0; i < count_m; i++) {
            // The else chain counts each double once. The trump's own double is trump, so the
            // switch below asks for the two other highest doubles among 6-6, 5-5 and 4-4.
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

        // Trump 0 to 4 needs 6-6 and 5-5, trump 5 needs 6-6 and 4-4, and trump 6 needs 5-5 and
        // 4-4.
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
        int count = trick.getNumber();

        int leadIndex  = 7;

        // Only on the first trick of a hand where count matters.
        if ( count != 0 ||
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

        // Holding all trump always leads trump, whatever the role.
        if (haveAllTrump()) {
            return true;
        } else if (bidder_m) {
            // For a bidder under 42 or leading splash strength, trump is held back in several
            // cases: a last lone trump, fewer trump than remain out while we have all trump, or a
            // bid over 31. For a bid of 30 or 31 it is also held back depending on random20Num_m;
            // with random20Num_m 10, integer division gives 2, so it applies once count_m is 4 or
            // less.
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

        // A bidder partner never leads trump while its side holds all trump. Every other case,
        // opponents included, leads trump.
        if (bidderPartner_m && weHaveAllTrump_m)
            return false;

        return true;
    }

}
