/*
 * Models one domino tile: it stores two pip values and answers play queries such as suit, rank
 * within a suit, value in a trick, trump membership and count points. Every answer is read under a
 * double-handling mode held in one static field, so setDoubleHandle changes the rules for every
 * tile at once. The tile can also be bound to an ImageView. Views dropped by uiSetup are parked in
 * a shared static array and hidden by the next uiDisplay call made on any tile.
 */
package com.gmail.droid42app;

import android.widget.ImageView;

public class Domino {

    /**
     * Shared double-handling mode read by getSuit, getValue, isSuit and isHighestInSuit; written
     * only through setDoubleHandle.
     */
    static private int doubleHandle_sm;
    private int lowValue_m;
    private int highValue_m;
    private int uiImage_m;
    private int uiImageTrump_m;
    private boolean hideDots_m;
    private boolean dummy_m;
    private boolean played_m;
    private ImageView uiDisplay_m;
    private final int DOUBLE = GC.SUIT_DOUBLE;
    private final int TRUMP = GC.TRUMP_DOUBLE;
    private static final int INVIS_SIZE = 30;
    /**
     * Queue of views released by uiSetup, waiting to be hidden by the next uiDisplay; a null entry
     * marks a free slot.
     */
    private static ImageView []buttonToInvis_ma = {null, null, null, null, null, null, null,
            null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null};

    /**
     * Swaps the values if needed so lowValue_m <= highValue_m; isDecoy and getRestoreId rely on
     * that order.
     */
    public Domino(int low_value, int high_value) {
        lowValue_m = low_value;
        highValue_m = high_value;
        played_m = false;
        uiDisplay_m = null;
        uiImage_m = 0;
        uiImageTrump_m = 0;
        hideDots_m = false;
        dummy_m = false;
        if (lowValue_m > highValue_m) {
            lowValue_m = high_value;
            highValue_m = low_value;
        }
    }

    public Domino(int lowValue, int highValue, int uiImage, int uiImageTrump) {
        lowValue_m = lowValue;
        highValue_m = highValue;
        played_m = false;
        uiDisplay_m = null;
        hideDots_m = false;
        dummy_m = false;
        if (lowValue_m > highValue_m) {
            lowValue_m = highValue;
            highValue_m = lowValue;
        }
        uiImage_m = uiImage;
        uiImageTrump_m = uiImageTrump;
    }

    /**
     * Unlike the constructors, this does not reorder the values, so callers must pass the low
     * value first.
     */
    public void set(int lowValue, int highValue) {
        lowValue_m = lowValue;
        highValue_m = highValue;
    }

    /**
     * In DOUBLE_OWN_SUIT mode doubles form their own suit; in high/low modes a trump tile takes
     * the trump suit. In the other cases the tile belongs to its high end.
     */
    public int getSuit(int trump) {
        int result = highValue_m;
        switch (doubleHandle_sm) {
            case GC.DOUBLE_OWN_SUIT:
                result = isDouble() ? DOUBLE : highValue_m;
                break;
            case GC.DOUBLE_HIGH:
            case GC.DOUBLE_LOW:
                if (isTrump(trump)) {
                    result = trump;
                }
                break;
            default:
                result = TRUMP;
                break;
        }
        return result;
    }

    /**
     * Gives the other end's pips as the rank, then closes the gap left by the suit value itself.
     * For suit 3, tile 3-5 gives 5, which is greater than 3, so the rank is 4; tile 2-3 keeps 2.
     */
    public int getRank(int suit) {
        int result = 0;
        if (DOUBLE == suit) {
            result = isDouble() ? highValue_m : 0;
        } else if (lowValue_m == suit) {
            result = isDouble() ? DOUBLE : highValue_m;
        } else if (highValue_m == suit) {
            result = lowValue_m;
        }
        if (result > suit)
            --result;
        return result;
    }

    /**
     * Trump tiles score their rank plus TRUMP, so they beat any non-trump. Tiles following the
     * lead score the pips of the other end. Off-suit tiles score negative values.
     */
    public int getValue(int trump, int lead) {
        int result = 0;
        if (isTrump(trump)) {
            if (isDouble()) {
                result = (GC.DOUBLE_OWN_SUIT == doubleHandle_sm ? highValue_m : DOUBLE);
            } else {
                result = (trump == lowValue_m ? highValue_m : lowValue_m);
            }
            result += TRUMP;
        } else if (isSuit(trump, lead)) {
            if (isDouble()) {
                switch (doubleHandle_sm) {
                    case GC.DOUBLE_OWN_SUIT:
                        result = highValue_m;
                        break;
                    case GC.DOUBLE_LOW:
                        result = -1;
                        break;
                    default:
                        result = DOUBLE;
                        break;
                }
            } else {
                result = lowValue_m == lead ? highValue_m : lowValue_m;
            }
        } else {
            // Off-suit: start at -3 and lose one point per pip below six
            if (isDouble()) {
                switch (doubleHandle_sm) {
                    case GC.DOUBLE_OWN_SUIT:
                        result = -3;
                        for (int pips = 6; pips > highValue_m; --pips)
                            --result;
                        break;
                    case GC.DOUBLE_LOW:
                        result = -10;
                        break;
                    default:
                        result = -2;
                        break;
                }
            } else {
                result = -3;
                for (int pips = 6; pips > lowValue_m; --pips)
                    --result;
            }
        }
        return result;
    }

    public boolean isDouble() {
        return (lowValue_m == highValue_m);
    }

    public boolean isSix() {
        return (6 == lowValue_m || 6 == highValue_m);
    }

    /**
     * The switch needs distinct case labels, so GC.SUIT_DOUBLE cannot be any of 0 to 6. In
     * own-suit mode, suits 0 to 4 are topped by the six paired with that suit. Suits 5 and 6 are
     * topped by 6-5, because 6-6 sits in the doubles suit.
     */
    public boolean isHighestInSuit(int suit) {
        switch (doubleHandle_sm) {
            case GC.DOUBLE_OWN_SUIT:
                switch (suit) {
                    case 0: //FALL-THRU
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        return (6 == highValue_m && suit == lowValue_m);
                    case 5:
                        return (6 == highValue_m && 5 == lowValue_m);
                    case 6:
                        return (6 == highValue_m && 5 == lowValue_m);
                    case GC.SUIT_DOUBLE:
                        return (6 == highValue_m && 6 == lowValue_m);
                    default:
                        break;
                }
                break;
            default:
                return (isDouble());
        }
        return false;
    }

    public boolean isCount() {
        int total = lowValue_m + highValue_m;
        return (5 == total || 10 == total);
    }

    /**
     * Matches only 1-0 and 2-0; this depends on the low-first order kept by the constructors.
     */
    public boolean isDecoy() {
        if ((1 == highValue_m) && (0 == lowValue_m))
            return true;
        if ((2 == highValue_m) && (0 == lowValue_m))
            return true;
        return false;
    }

    public int getCount() {
        return (isCount() ? (lowValue_m + highValue_m) : 0);
    }

    /**
     * With doubles as trump, only doubles count; otherwise either end matching the trump suit
     * counts.
     */
    public boolean isTrump(int trump) {
        if (GC.TRUMP_NONE == trump) {
            return false;
        } else if (TRUMP == trump) {
            return isDouble();
        }
        return ((lowValue_m == trump) || (highValue_m == trump));
    }

    /**
     * Matches in either order, so isEqual(5, 2) is true for a 2-5 tile.
     */
    public boolean isEqual(int lowValue, int highValue) {
        if (lowValue == lowValue_m && highValue == highValue_m) {
            return true;
        }
        if (highValue == lowValue_m && lowValue == highValue_m) {
            return true;
        }
        return false;
    }

    public void setPlayed(boolean played) {
        played_m = played;
    }

    /**
     * Values at or above GC.DOUBLE_MAX are ignored and the previous mode stays in place.
     */
    static public void setDoubleHandle(int double_handle) {
        if (double_handle < GC.DOUBLE_MAX) {
            doubleHandle_sm = double_handle;
        }
    }

    public void setDummy(boolean dummy) {
        dummy_m = dummy;
    }
    public void setHideDots(boolean hide) {
        hideDots_m = hide;
    }

    public boolean getPlayed() {
        return (played_m);
    }

    public int getLowValue() {
        return (lowValue_m);
    }

    public boolean getDummy() {
        return (dummy_m);
    }

    /**
     * Absolute difference between the pip sum and 7; for example 6-4 gives 3.
     */
    public int getDistanceFromSeven() {
        int sum = lowValue_m + highValue_m;
        if (sum > 7)
            return (sum - 7);
        if (sum < 7)
            return (7 - sum);
        return (0);
    }

    public int getHighValue() {
        return highValue_m;
    }

    /**
     * Encodes the tile as two decimal digits, high then low; for example 6-3 gives 63. Dummy tiles
     * all share one id.
     */
    public int getRestoreId() {
        if (dummy_m)
            return GC.DUMMY_RESTORE_ID;
        return (10 * highValue_m + lowValue_m);
    }

    /**
     * A trump tile follows only a trump lead, or the doubles lead when doubles are trump. A
     * non-trump double follows the doubles lead in own-suit mode and its pip value in high/low
     * modes. Any other tile follows a lead on either end.
     */
    public boolean isSuit(int trump, int lead) {
        if (isTrump(trump)) {
            if (TRUMP == trump) {
                return (DOUBLE == lead);
            }
            return trump == lead;
        }
        if (isDouble()) {
            switch (doubleHandle_sm) {
                case GC.DOUBLE_OWN_SUIT:
                    if (DOUBLE == lead)
                        return true;
                    break;
                case GC.DOUBLE_HIGH:  //FALL THRU
                case GC.DOUBLE_LOW:
                    if (highValue_m == lead)
                        return true;
                    break;
                default:
                    break;
            }
        } else if (lowValue_m == lead)
            return true;
        else if (highValue_m == lead)
            return true;
        return false;
    }

    /**
     * Unbinds the view, so uiSetup queues it to be hidden on the next uiDisplay.
     */
    public void uiClear() {
        uiSetup(null);
    }

    /**
     * Hides and frees every queued view first, including views released by other tiles. A hidden
     * or dummy tile leaves its own view unchanged.
     */
    public void uiDisplay(int trump) {
        for (int i = 0; i < INVIS_SIZE; i++) {
            if (buttonToInvis_ma[i] != null) {
                buttonToInvis_ma[i].setVisibility(ImageView.INVISIBLE);
                buttonToInvis_ma[i] = null;
            }
        }

        if (uiDisplay_m != null) {
            if (!hideDots_m && !dummy_m) {
                uiDisplay_m.setVisibility(ImageView.VISIBLE);
                if (uiDisplay_m != null) {
                    if (isTrump(trump)) {
                        uiDisplay_m.setImageResource(uiImageTrump_m);
                    } else {
                        uiDisplay_m.setImageResource(uiImage_m);
                    }
                }
            }
        }
    }

    /**
     * When a different view replaces the bound one, the old view goes into the first free slot. If
     * all INVIS_SIZE slots are taken, the old view is not queued and will not be hidden.
     */
    public void uiSetup(ImageView display) {
        if (uiDisplay_m != null && display != uiDisplay_m) {
            boolean savedImage = false;
            for (int i = 0; !savedImage && i < INVIS_SIZE; i++) {
                if (buttonToInvis_ma[i] == null) {
                    buttonToInvis_ma[i] = uiDisplay_m;
                    savedImage = true;
                }
            }
        }
        uiDisplay_m = display;
    }


    /**
     * High value first; for example a 3-6 tile prints "{6:3}".
     */
    public String stringDisplay() {
        return (String.format("{%d:%d}", highValue_m, lowValue_m));
    }
}
