/*
 * Runs a four-seat domino bidding and trick game: it reads preferences, sizes the board, wires
 * seat 0's buttons and the other seats' views into a Game, and steps that game through a state
 * machine held in gameState. GameHandler, on a background HandlerThread, performs each game step
 * and then posts a redraw to UiHandler on the main thread. UiHandler repaints by state and, when a
 * computer seat acts next, posts the next step after speed_m milliseconds. Click listeners and
 * dialog fragments feed human choices back as messages. createGame must run before startGame,
 * which resumes from the current state.
 */
package com.gmail.droid42app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;

public class PlayActivity extends FragmentActivity {
    /** HandlerThread messages */
    private static final int UNKNOWN_MSG_ID = 99;
    /**
     * The ids from 1 to 8 are posted to gameHandler and handled on the game thread. UNKNOWN_MSG_ID
     * is the one id posted to uiHandler, where it means "redraw for the current gameState". Every
     * place that posts it first checks hasMessages so that at most one redraw is queued at a time.
     */
    private static final int BID_MSG_ID = 1;
    private static final int PLAY_MSG_ID = 2;
    private static final int HUMAN_PLAY_MSG_ID = 3;
    private static final int HUMAN_BID_MSG_ID = 4;
    private static final int START_MSG_ID = 5;
    private static final int UNDO_BID_MSG_ID = 6;
    private static final int UNDO_TRUMP_MSG_ID = 7;
    private static final int HAND_OVER_MSG_ID = 8;

    /** Options from Settings Menu/Preferences */
    private int gameObjective_m;
    /**
     * Filled from a GC.SPEED_* constant in processPreferences and used by UiHandler as the delay
     * in milliseconds before it posts the next computer bid or play to the game thread, so it sets
     * the pace of the automatic play.
     */
    private int speed_m;
    private int difficulty_m;
    /**
     * These starting values are replaced in onCreate by processPreferences before createGame hands
     * them to the Game, so only the preference mapping decides the play style of each computer
     * seat.
     */
    private int partnerPlayType_m = GC.PLAY_NORMAL;
    private int opponent1PlayType_m = GC.PLAY_NORMAL;
    private int opponent2PlayType_m = GC.PLAY_NORMAL;
    private String partnerName_m = null;
    private String opponent1Name_m = null;
    private String opponent2Name_m = null;
    private boolean allowLow_m = false;
    private boolean allowLowForceOnly_m = false;
    /**
     * The true initialisers here are overwritten by processPreferences, whose preference defaults
     * for both doubles options are false; when both end up false, uiHumanDoubles offers only the
     * own-suit choice and humanHighLow skips the doubles dialog.
     */
    private boolean allowLowDoublesLow_m = true;
    private boolean allowLowDoublesHigh_m = true;
    private boolean allowSplash_m = false;
    private boolean allowSevens_m = false;
    private boolean allowSevensForceOnly_m = false;
    private boolean allowDoubleTrump_m = false;
    /**
     * When true, uiHumanBid leaves the 37 to 41 bids out of the menu unless the current high bid
     * is already between 36 and 41.
     */
    private boolean uiHideRareBids_m = true;
    /**
     * Chooses between the large and normal row layouts in the four list dialogs that are built
     * from the activity's menu arrays.
     */
    private boolean uiMenuLarge_m = true;
    /**
     * When true, onCreate fills the second layer of domIcon with the trump-marked drawables;
     * otherwise both layers hold the same image, so trumps are drawn like any other domino.
     */
    private boolean uiHighlightTrumps_m = true;
    /**
     * Chooses between the two drawable sets that onCreate loads into domIcon before any hand is
     * dealt.
     */
    private boolean uiColorPips_m = true;
    /**
     * Used twice: it lets uiHumanBid drop Pass for the human when they bid last and nobody has
     * reached 30, and it turns the force-only options for Low and Sevens into real limits in
     * uiHumanBidType, skipHighLow and setupBidStrings.
     */
    private boolean provForceLastBidder_m = true;

    /** Thread/Handler to process the game logic */
    private HandlerThread gameThread;
    /**
     * Created in createGame on the looper of gameThread, so every Game step that it dispatches
     * runs off the main thread.
     */
    private GameHandler gameHandler;

    /** Handler to process UI while gameThread processes game */
    private UiHandler uiHandler;

    /**
     * Holds one of the *_STATE constants below. It is written by setState from both the main
     * thread (listeners, dialogs) and the game thread (GameHandler), and UiHandler, startGame,
     * shouldDisplayTrump and uiPromptListener all branch on it.
     */
    private int gameState;
    /**
     * The usual flow is NEW_SESSION, START, BID, BID_OVER, then either straight to PLAY for a
     * computer bidder or through HIGH_LOW, TRUMP or DOUBLES to PLAY_FIRST for a human bidder, then
     * PLAY and HAND_OVER, which loops back to START. PLAY_FIRST keeps the Undo button visible and
     * becomes PLAY after the human's first accepted play.
     */
    private static final int BID_STATE = 0;
    private static final int PLAY_STATE = 1;
    private static final int TRUMP_STATE = 2;
    private static final int HIGH_LOW_STATE = 3;
    private static final int START_STATE = 4;
    private static final int DOUBLES_STATE = 5;
    private static final int HAND_OVER_STATE = 6;
    private static final int BID_OVER_STATE = 7;
    private static final int NEW_SESSION_STATE = 8;
    private static final int PLAY_FIRST_STATE = 9;

    /** Handle menu dialogs */
    private static final int BID_DIALOG = 0;
    /**
     * Ids passed to uiStartDialog, which picks the fragment to show and the prompt to set;
     * TRICK_DIALOG sets no prompt.
     */
    private static final int TRUMP_DIALOG = 1;
    private static final int HIGH_LOW_DIALOG = 2;
    private static final int TRICK_DIALOG = 3;
    private static final int DOUBLES_DIALOG = 4;

    /**
     * The bid tables are laid out by index: 0 is Pass, 1 to 12 are 30 to 41, 13 to 19 are the mark
     * bids, 20 to 24 are Splash at 3 to 7 marks and 25 is Plunge, as filled in setupBidMenu.
     */
    private static final int BID_MENU_SIZE = 26;
    /**
     * Seven suit rows for 0 to 6 pips, then No Trump and Doubles; TrumpDialogFragment omits the
     * last row when double trump is not allowed.
     */
    private static final int TRUMP_MENU_SIZE = 9;
    /**
     * One row each for High, Low and Sevens, indexed by the BID_TYPE_* constants.
     */
    private static final int BID_TYPE_MENU_SIZE = 3;
    /**
     * One row each for own suit, high and low doubles, in the order of doublesMenu_ma.
     */
    private static final int DOUBLES_MENU_SIZE = 3;

    /** Track prompt textView used and show/hide state */
    private int uiPrompt_m = R.id.prompt;
    /**
     * uiPrompt_m above holds the id of whichever prompt TextView uiSetupPrompt chose for this
     * screen size, and every prompt write goes through it. The image here is the tappable part of
     * the prompt: it shows a play icon when a tap should advance the game and a list icon when a
     * tap should reopen a selection dialog.
     */
    private ImageView uiPromptImage_m = null;

    /** ImageViews of the domino pieces */
    private ArrayList<ImageView> uiHandDomino = new ArrayList<ImageView>();

    /**
     * Four views for the trick in progress, one per seat; uiSetupScreen may narrow them and
     * uiClearActiveImageViews empties them.
     */
    private ArrayList<ImageView> uiActiveTrickDomino = new ArrayList<ImageView>();

    /**
     * Twenty-one views, seven per non-human seat in seat order 1, 2, 3; they are narrowed together
     * in uiSetupScreen and emptied together in uiClearActive.
     */
    private ArrayList<ImageView> uiLeftoverDomino = new ArrayList<ImageView>();

    /** Domino drawables indexed by pips; last index 0 is normal, 1 is trump highlight */
    private int[][][] domIcon = new int[7][7][2];

    /** Bid Dialog */
    private int bidOptions[] = new int[BID_MENU_SIZE];
    /**
     * The dialog rows are built in two steps: bidOptions[row] holds an index into bidMenu_ma and
     * bidValues_ma, and bidString[row] holds its label. Rows are packed from 0 and the list ends
     * at the first null, so a dialog tap on row r means the bid bidValues_ma[bidOptions[r]].
     * bidString and bidOptions are saved in the Bundle so a restored dialog still maps rows the
     * same way.
     */
    private String bidString[] = new String[BID_MENU_SIZE];
    private String bidMenu_ma[] = new String[BID_MENU_SIZE];
    private int bidValues_ma[] = new int[BID_MENU_SIZE];

    /** Trump Dialog */
    private String trumpMenu_ma[] = new String[TRUMP_MENU_SIZE];

    /** High Low Dialog */
    private String bidTypeMenu_ma[] = new String[BID_TYPE_MENU_SIZE];
    /**
     * Same two-step scheme as the bid arrays: bidTypeOptions[row] indexes bidTypeMenu_ma for the
     * label and bidTypeValues_ma for the BID_TYPE_* value that humanHighLow acts on.
     */
    private String bidTypeString[] = new String[BID_TYPE_MENU_SIZE];
    private int bidTypeOptions[] = new int[BID_TYPE_MENU_SIZE];
    private int bidTypeValues_ma[] = new int[BID_TYPE_MENU_SIZE];
    /**
     * These three values are used both as indexes into the bid type arrays and as the values
     * stored in them, so they must stay 0, 1 and 2 in the same order as bidTypeMenu_ma.
     */
    private static final int BID_TYPE_HIGH = 0;
    private static final int BID_TYPE_LOW = 1;
    private static final int BID_TYPE_SEVENS = 2;

    /** Doubles Dialog */
    private String doublesMenu_ma[] = new String[DOUBLES_MENU_SIZE];
    /**
     * Same scheme again: doublesOptions[row] holds a GC.DOUBLE_* value that is also used as an
     * index into doublesMenu_ma and doublesValues_ma, so those constants must equal the positions
     * of their labels in doublesMenu_ma.
     */
    private String doublesString[] = new String[DOUBLES_MENU_SIZE];
    private int doublesOptions[] = new int[DOUBLES_MENU_SIZE];
    private int doublesValues_ma[] = new int[DOUBLES_MENU_SIZE];

    /** Game logic */
    Game myGame;

    /** String resource of the last error, shown and cleared by UiHandler */
    private int uiError_m = 0;
    /**
     * uiError_m is set on the game thread when a play is rejected; UiHandler shows it as the
     * prompt after its normal state prompt and then resets it to this value, so each error is
     * shown once.
     */
    private static final int NO_ERROR = 0;

    /** Score Updates */
    private boolean usWin_m = false;
    /**
     * Captured by handleGameOver from the Game when a hand ends, read by GameWonLostDialogFragment
     * to build its message, and saved in the Bundle so the dialog survives recreation.
     */
    private int gameOverUsMarks_m = 0;
    private int gameOverThemMarks_m = 0;

    /** App Indexing client */
    private GoogleApiClient client;

    /**
     * Item ids for the trace menu built in onCreateOptionsMenu; onOptionsItemSelected handles them
     * only while the partner name preference is "Debug".
     */
    private static final int DISPLAY_TRACE_ID = 1;
    private static final int SAVE_TRACE_ID = 2;
    private static final int CLEAR_TRACE_ID = 3;
    private static final int COPY_TRACE_ID = 4;

    /** Hand domino button listeners */
    View.OnClickListener uiButtonListener1 = new View.OnClickListener() {
        // Each of the seven listeners passes its fixed button position 0 to 6; humanPlay turns
        // that into the index of the domino still held by skipping hidden buttons.
        public void onClick(View v) {
            humanPlay(0);
        }
    };

    View.OnClickListener uiButtonListener2 = new View.OnClickListener() {
        public void onClick(View v) {
            humanPlay(1);
        }
    };

    View.OnClickListener uiButtonListener3 = new View.OnClickListener() {
        public void onClick(View v) {
            humanPlay(2);
        }
    };

    View.OnClickListener uiButtonListener4 = new View.OnClickListener() {
        public void onClick(View v) {
            humanPlay(3);
        }
    };

    View.OnClickListener uiButtonListener5 = new View.OnClickListener() {
        public void onClick(View v) {
            humanPlay(4);
        }
    };

    View.OnClickListener uiButtonListener6 = new View.OnClickListener() {
        public void onClick(View v) {
            humanPlay(5);
        }
    };

    View.OnClickListener uiButtonListener7 = new View.OnClickListener() {
        public void onClick(View v) {
            humanPlay(6);
        }
    };

    View.OnClickListener uiButtonListenerQuitEarly = new View.OnClickListener() {
        // endGame posts the hand-over step only in PLAY_STATE, so taps in other states do nothing.
        public void onClick(View v) {
            endGame();
        }
    };

    View.OnClickListener uiButtonListenerUndo = new View.OnClickListener() {
        // undoPlay chooses between undoing the trump choice and undoing the bid from the current
        // state, and posts nothing in other states.
        public void onClick(View v) {
            undoPlay();
        }
    };

    View.OnClickListener uiButtonListenerTricks = new View.OnClickListener() {
        // Opens the trick history dialog; uiStartDialog refuses to open it while another fragment
        // tagged "dialog" exists.
        public void onClick(View v) {
            uiStartDialog(TRICK_DIALOG);
        }
    };

    /** Touching the board reminds the human to play */
    View.OnClickListener uiListener = new View.OnClickListener() {
        public void onClick(View v) {
            // Only reminds the human when it is really their turn to play; the tap never posts a
            // game step.
            if ((PLAY_STATE == gameState || PLAY_FIRST_STATE == gameState) && myGame != null
                    && myGame.getNextPlayer() == 0) {
                uiSetPrompt(R.string.YourPlay);
            }
        }
    };

    /** Prompt image advances the game depending on the current state */
    View.OnClickListener uiPromptListener = new View.OnClickListener() {
        public void onClick(View v) {
            // Each case matches a state in which the game is waiting for a tap on the prompt
            // image; states where the computer is acting fall to the default and ignore the tap.
            switch (gameState) {
                case BID_STATE:
                    // The bid menu is rebuilt just before the dialog opens because the allowed
                    // rows depend on the current high bid and on whether the human is forced, and
                    // BidDialogFragment reads bidString when it is created.
                    if (myGame != null && myGame.getNextBidder() == 0) {
                        uiHumanBid();
                        uiStartDialog(BID_DIALOG);
                    }
                    break;

                case TRUMP_STATE:
                    // The trump rows are fixed, so the dialog can be reopened without rebuilding
                    // any array.
                    uiStartDialog(TRUMP_DIALOG);
                    break;

                case HIGH_LOW_STATE:
                    uiStartDialog(HIGH_LOW_DIALOG);
                    break;

                case DOUBLES_STATE:
                    // The doubles rows are rebuilt from the current preferences before
                    // DoublesDialogFragment reads doublesString.
                    uiHumanDoubles();
                    uiStartDialog(DOUBLES_DIALOG);
                    break;

                case HAND_OVER_STATE:
                    // The finished hand's trick and leftover views are emptied before the next
                    // deal.
                    uiClearActive();
                    // Switching to START_STATE at once means a second tap before the deal arrives
                    // falls to the default case, so only one START message is posted.
                    setState(START_STATE);
                    if (usWin_m) {
                        uiSetPrompt(R.string.HandWon);
                    } else {
                        uiSetPrompt(R.string.HandLost);
                    }

                    /** Marks are reset once the game is over */
                    if (myGame.getUsMarks() + myGame.getThemMarks() == 0) {
                        uiStartGameOverDialog();
                    }

                    // The game thread handles START by dealing, moving to BID_STATE and running
                    // the first computer bid, then posts a redraw.
                    Message startMsg = gameHandler.obtainMessage();
                    startMsg.what = START_MSG_ID;
                    gameHandler.sendMessageDelayed(startMsg, 100);
                    break;

                case BID_OVER_STATE:
                    if (myGame != null) {
                        // A high bid below 30 means no seat reached the lowest bid in the menu, so
                        // the first bidder moves on and the hand is dealt again. gameState stays
                        // BID_OVER_STATE until the game thread handles START and sets BID_STATE.
                        if (myGame.getHighBid() < 30) {
                            /** Nobody bid, deal again */
                            myGame.incFirstBidder();
                            // The START message is posted to the game thread after 100 ms, like
                            // the other prompt-driven steps in this listener.
                            Message gameMsg = gameHandler.obtainMessage();
                            gameMsg.what = START_MSG_ID;
                            gameHandler.sendMessageDelayed(gameMsg, 100);
                        } else if (myGame.getHighBidder() == 0) {
                            // Only bids of 42 and above, the mark bids, can be played Low or
                            // Sevens, so smaller human bids go straight to the trump dialog;
                            // skipHighLow also skips the choice when neither Low nor Sevens is
                            // currently allowed.
                            if (myGame.getHighBid() >= 42 && !skipHighLow()) {
                                uiHumanBidType();
                                uiStartDialog(HIGH_LOW_DIALOG);
                                setState(HIGH_LOW_STATE);
                            } else {
                                uiStartDialog(TRUMP_DIALOG);
                                setState(TRUMP_STATE);
                            }
                        } else {
                            // A computer seat won the bid, so the game settles its bid type
                            // through processLow and play starts with a PLAY message instead of a
                            // human dialog.
                            myGame.processLow();
                            setState(PLAY_STATE);
                            Message gameMsg = gameHandler.obtainMessage();
                            gameMsg.what = PLAY_MSG_ID;
                            gameHandler.sendMessageDelayed(gameMsg, 100);
                        }
                    }
                    break;

                case NEW_SESSION_STATE:
                    // The first tap of a session starts the first deal, through the same START
                    // message as a finished hand.
                    setState(START_STATE);
                    Message newMsg = gameHandler.obtainMessage();
                    newMsg.what = START_MSG_ID;
                    gameHandler.sendMessageDelayed(newMsg, 100);
                    break;

                default:
                    break;
            }
        }
    };

    /** Save the activity state and the game snapshot in the Bundle */
    public void saveSnapshot(Bundle saveState) {
        // Each key written here is read back under the same name in restoreSnapshot, so a key
        // renamed in one method must be renamed in the other. The menu arrays are stored so that a
        // dialog recreated after rotation lists the same rows the activity maps taps through.
        saveState.putInt("gameState", gameState);
        saveState.putStringArray("bidString", bidString);
        saveState.putIntArray("bidOptions", bidOptions);
        saveState.putStringArray("bidTypeString", bidTypeString);
        saveState.putIntArray("bidTypeOptions", bidTypeOptions);
        saveState.putStringArray("doublesString", doublesString);
        saveState.putIntArray("doublesOptions", doublesOptions);
        saveState.putBoolean("usWin_m", (usWin_m));
        saveState.putInt("gameOverUsMarks_m", gameOverUsMarks_m);
        saveState.putInt("gameOverThemMarks_m", gameOverThemMarks_m);

        // The Game adds its own state to the same Bundle, so its keys share the namespace of the
        // keys written above.
        myGame.saveSnapshot(saveState);
    }

    public void restoreSnapshot(Bundle restoreState) {
        // The restored state replaces the NEW_SESSION_STATE that createGame set, and startGame
        // then resumes from it.
        setState(restoreState.getInt("gameState"));
        bidString = restoreState.getStringArray("bidString");
        bidOptions = restoreState.getIntArray("bidOptions");
        bidTypeString = restoreState.getStringArray("bidTypeString");
        bidTypeOptions = restoreState.getIntArray("bidTypeOptions");
        doublesString = restoreState.getStringArray("doublesString");
        doublesOptions = restoreState.getIntArray("doublesOptions");
        usWin_m = restoreState.getBoolean("usWin_m");
        gameOverUsMarks_m = restoreState.getInt("gameOverUsMarks_m");
        gameOverThemMarks_m = restoreState.getInt("gameOverThemMarks_m");

        // Passed domIcon so the restored dominoes can be matched with drawables; onCreate fills
        // domIcon before calling this, so the order in onCreate must not change.
        myGame.restoreSnapshot(restoreState, domIcon);
    }

    /* remove callback messages that haven't executed */
    public void emptyMessageQueues() {
        // Removes steps that are queued but not yet run on both handlers. onDestroy calls it
        // before quitting the game thread so that no queued bid, play or redraw runs for a closing
        // activity.
        uiHandler.removeMessages(UNKNOWN_MSG_ID);
        gameHandler.removeMessages(BID_MSG_ID);
        gameHandler.removeMessages(PLAY_MSG_ID);
        gameHandler.removeMessages(HUMAN_PLAY_MSG_ID);
        gameHandler.removeMessages(HUMAN_BID_MSG_ID);
        gameHandler.removeMessages(START_MSG_ID);
        gameHandler.removeMessages(UNDO_BID_MSG_ID);
        gameHandler.removeMessages(UNDO_TRUMP_MSG_ID);
        gameHandler.removeMessages(HAND_OVER_MSG_ID);
    }

    @Override
    /**
     * Sets up the views and domino icons, creates the game and restores a saved snapshot if any.
     */
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, since every view lookup in
        // setup relies on it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play);

        // Preferences are read first because uiSetupScreen, the icon choice below and createGame
        // all use the fields it sets.
        processPreferences();

        // The handler is built with no Looper argument, so it binds to the looper of the thread
        // running onCreate, the main thread, and its redraws run where views may be touched.
        uiHandler = new UiHandler(this);

        // The prompt image and the board background are the two tap targets that move the game
        // along without a dialog.
        uiPromptImage_m = (ImageView) findViewById(R.id.promptImage);
        uiPromptImage_m.setOnClickListener(uiPromptListener);
        View uiLinearLayout = findViewById(R.id.mainLayout);
        uiLinearLayout.setOnClickListener(uiListener);

        /** Add domino views */
        uiHandDomino.add((ImageView) findViewById(R.id.button1));
        // The list order is the button order from left to right; the seven listeners,
        // mapButtonToDomino and getButtonBitmap all depend on list position matching button
        // position.
        uiHandDomino.add((ImageView) findViewById(R.id.button2));
        uiHandDomino.add((ImageView) findViewById(R.id.button3));
        uiHandDomino.add((ImageView) findViewById(R.id.button4));
        uiHandDomino.add((ImageView) findViewById(R.id.button5));
        uiHandDomino.add((ImageView) findViewById(R.id.button6));
        uiHandDomino.add((ImageView) findViewById(R.id.button7));

        // Trick views are listed by seat, 0 to 3, the same order used by uiSetupBoard for their
        // margins.
        uiActiveTrickDomino.add((ImageView) findViewById(R.id.activeZero));
        uiActiveTrickDomino.add((ImageView) findViewById(R.id.activeOne));
        uiActiveTrickDomino.add((ImageView) findViewById(R.id.activeTwo));
        uiActiveTrickDomino.add((ImageView) findViewById(R.id.activeThree));

        // Leftover views are added seat by seat, seven per seat, so the list holds 21 views in
        // seat order.
        uiLeftoverDomino.add((ImageView) findViewById(R.id.playerOneDomZero));
        uiLeftoverDomino.add((ImageView) findViewById(R.id.playerOneDomOne));
        uiLeftoverDomino.add((ImageView) findViewById(R.id.playerOneDomTwo));
        uiLeftoverDomino.add((ImageView) findViewById(R.id.playerOneDomThree));
        uiLeftoverDomino.add((ImageView) findViewById(R.id.playerOneDomFour));
        uiLeftoverDomino.add((ImageView) findViewById(R.id.playerOneDomFive));
        uiLeftoverDomino.add((ImageView) findViewById(R.id.playerOneDomSix));

        uiLeftoverDomino.add((ImageView) findViewById(R.id.playerTwoDomZero));
        uiLeftoverDomino.add((ImageView) findViewById(R.id.playerTwoDomOne));
        uiLeftoverDomino.add((ImageView) findViewById(R.id.playerTwoDomTwo));
        uiLeftoverDomino.add((ImageView) findViewById(R.id.playerTwoDomThree));
        uiLeftoverDomino.add((ImageView) findViewById(R.id.playerTwoDomFour));
        uiLeftoverDomino.add((ImageView) findViewById(R.id.playerTwoDomFive));
        uiLeftoverDomino.add((ImageView) findViewById(R.id.playerTwoDomSix));

        uiLeftoverDomino.add((ImageView) findViewById(R.id.playerThreeDomZero));
        uiLeftoverDomino.add((ImageView) findViewById(R.id.playerThreeDomOne));
        uiLeftoverDomino.add((ImageView) findViewById(R.id.playerThreeDomTwo));
        uiLeftoverDomino.add((ImageView) findViewById(R.id.playerThreeDomThree));
        uiLeftoverDomino.add((ImageView) findViewById(R.id.playerThreeDomFour));
        uiLeftoverDomino.add((ImageView) findViewById(R.id.playerThreeDomFive));
        uiLeftoverDomino.add((ImageView) findViewById(R.id.playerThreeDomSix));

        // Listener k is attached to button k, so a tap passes the button's own position to
        // humanPlay.
        uiHandDomino.get(0).setOnClickListener(uiButtonListener1);
        uiHandDomino.get(1).setOnClickListener(uiButtonListener2);
        uiHandDomino.get(2).setOnClickListener(uiButtonListener3);
        uiHandDomino.get(3).setOnClickListener(uiButtonListener4);
        uiHandDomino.get(4).setOnClickListener(uiButtonListener5);
        uiHandDomino.get(5).setOnClickListener(uiButtonListener6);
        uiHandDomino.get(6).setOnClickListener(uiButtonListener7);

        // Screen setup runs after the view lists are filled, because it narrows the views in them,
        // and before createGame, which registers the same views with the Game.
        uiSetupScreen();

        // The trick, quit and undo buttons get their listeners after the screen is sized; none of
        // them acts until the game has reached a state that the called methods check.
        ImageButton uiImageButtonTricks = (ImageButton) findViewById(R.id.displayTricks);
        uiImageButtonTricks.setOnClickListener(uiButtonListenerTricks);
        ImageButton uiImageButtonQuitEarly = (ImageButton) findViewById(R.id.buttonQuitEarly);
        uiImageButtonQuitEarly.setOnClickListener(uiButtonListenerQuitEarly);
        ImageButton uiImageButtonUndo = (ImageButton) findViewById(R.id.buttonUndo);
        uiImageButtonUndo.setOnClickListener(uiButtonListenerUndo);

        /** Create domino icons according to the preference choice */
        for (int i = 0; i < 2; i++) {
            // Both layers of each entry get the same plain drawable first; the block below
            // replaces only layer 1 when trump highlighting is on. Only entries with first index
            // greater than or equal to second are set, so the higher pip count must be the first
            // index on lookup.
            if (uiColorPips_m) {
                domIcon[6][6][i] = R.drawable.dom66c;
                domIcon[6][5][i] = R.drawable.dom65c;
                domIcon[6][4][i] = R.drawable.dom64c;
                domIcon[6][3][i] = R.drawable.dom63c;
                domIcon[6][2][i] = R.drawable.dom62c;
                domIcon[6][1][i] = R.drawable.dom61c;
                domIcon[6][0][i] = R.drawable.dom60c;

                domIcon[5][5][i] = R.drawable.dom55c;
                domIcon[5][4][i] = R.drawable.dom54c;
                domIcon[5][3][i] = R.drawable.dom53c;
                domIcon[5][2][i] = R.drawable.dom52c;
                domIcon[5][1][i] = R.drawable.dom51c;
                domIcon[5][0][i] = R.drawable.dom50c;

                domIcon[4][4][i] = R.drawable.dom44c;
                domIcon[4][3][i] = R.drawable.dom43c;
                domIcon[4][2][i] = R.drawable.dom42c;
                domIcon[4][1][i] = R.drawable.dom41c;
                domIcon[4][0][i] = R.drawable.dom40c;

                domIcon[3][3][i] = R.drawable.dom33c;
                domIcon[3][2][i] = R.drawable.dom32c;
                domIcon[3][1][i] = R.drawable.dom31c;
                domIcon[3][0][i] = R.drawable.dom30c;

                domIcon[2][2][i] = R.drawable.dom22c;
                domIcon[2][1][i] = R.drawable.dom21c;
                domIcon[2][0][i] = R.drawable.dom20c;

                domIcon[1][1][i] = R.drawable.dom11c;
                domIcon[1][0][i] = R.drawable.dom10c;

                domIcon[0][0][i] = R.drawable.dom00c;
            } else {
                domIcon[6][6][i] = R.drawable.dom66b;
                domIcon[6][5][i] = R.drawable.dom65b;
                domIcon[6][4][i] = R.drawable.dom64b;
                domIcon[6][3][i] = R.drawable.dom63b;
                domIcon[6][2][i] = R.drawable.dom62b;
                domIcon[6][1][i] = R.drawable.dom61b;
                domIcon[6][0][i] = R.drawable.dom60b;

                domIcon[5][5][i] = R.drawable.dom55b;
                domIcon[5][4][i] = R.drawable.dom54b;
                domIcon[5][3][i] = R.drawable.dom53b;
                domIcon[5][2][i] = R.drawable.dom52b;
                domIcon[5][1][i] = R.drawable.dom51b;
                domIcon[5][0][i] = R.drawable.dom50b;

                domIcon[4][4][i] = R.drawable.dom44b;
                domIcon[4][3][i] = R.drawable.dom43b;
                domIcon[4][2][i] = R.drawable.dom42b;
                domIcon[4][1][i] = R.drawable.dom41b;
                domIcon[4][0][i] = R.drawable.dom40b;

                domIcon[3][3][i] = R.drawable.dom33b;
                domIcon[3][2][i] = R.drawable.dom32b;
                domIcon[3][1][i] = R.drawable.dom31b;
                domIcon[3][0][i] = R.drawable.dom30b;

                domIcon[2][2][i] = R.drawable.dom22b;
                domIcon[2][1][i] = R.drawable.dom21b;
                domIcon[2][0][i] = R.drawable.dom20b;

                domIcon[1][1][i] = R.drawable.dom11b;
                domIcon[1][0][i] = R.drawable.dom10b;

                domIcon[0][0][i] = R.drawable.dom00b;
            }
        }

        // Layer 1 is used for trump dominoes; with highlighting off it keeps the plain image from
        // the loop above.
        if (uiHighlightTrumps_m) {
            if (uiColorPips_m) {
                domIcon[6][6][1] = R.drawable.dom66ct;
                domIcon[6][5][1] = R.drawable.dom65ct;
                domIcon[6][4][1] = R.drawable.dom64ct;
                domIcon[6][3][1] = R.drawable.dom63ct;
                domIcon[6][2][1] = R.drawable.dom62ct;
                domIcon[6][1][1] = R.drawable.dom61ct;
                domIcon[6][0][1] = R.drawable.dom60ct;

                domIcon[5][5][1] = R.drawable.dom55ct;
                domIcon[5][4][1] = R.drawable.dom54ct;
                domIcon[5][3][1] = R.drawable.dom53ct;
                domIcon[5][2][1] = R.drawable.dom52ct;
                domIcon[5][1][1] = R.drawable.dom51ct;
                domIcon[5][0][1] = R.drawable.dom50ct;

                domIcon[4][4][1] = R.drawable.dom44ct;
                domIcon[4][3][1] = R.drawable.dom43ct;
                domIcon[4][2][1] = R.drawable.dom42ct;
                domIcon[4][1][1] = R.drawable.dom41ct;
                domIcon[4][0][1] = R.drawable.dom40ct;

                domIcon[3][3][1] = R.drawable.dom33ct;
                domIcon[3][2][1] = R.drawable.dom32ct;
                domIcon[3][1][1] = R.drawable.dom31ct;
                domIcon[3][0][1] = R.drawable.dom30ct;

                domIcon[2][2][1] = R.drawable.dom22ct;
                domIcon[2][1][1] = R.drawable.dom21ct;
                domIcon[2][0][1] = R.drawable.dom20ct;

                domIcon[1][1][1] = R.drawable.dom11ct;
                domIcon[1][0][1] = R.drawable.dom10ct;

                domIcon[0][0][1] = R.drawable.dom00ct;
            } else {
                domIcon[6][6][1] = R.drawable.dom66t;
                domIcon[6][5][1] = R.drawable.dom65t;
                domIcon[6][4][1] = R.drawable.dom64t;
                domIcon[6][3][1] = R.drawable.dom63t;
                domIcon[6][2][1] = R.drawable.dom62t;
                domIcon[6][1][1] = R.drawable.dom61t;
                domIcon[6][0][1] = R.drawable.dom60t;

                domIcon[5][5][1] = R.drawable.dom55t;
                domIcon[5][4][1] = R.drawable.dom54t;
                domIcon[5][3][1] = R.drawable.dom53t;
                domIcon[5][2][1] = R.drawable.dom52t;
                domIcon[5][1][1] = R.drawable.dom51t;
                domIcon[5][0][1] = R.drawable.dom50t;

                domIcon[4][4][1] = R.drawable.dom44t;
                domIcon[4][3][1] = R.drawable.dom43t;
                domIcon[4][2][1] = R.drawable.dom42t;
                domIcon[4][1][1] = R.drawable.dom41t;
                domIcon[4][0][1] = R.drawable.dom40t;

                domIcon[3][3][1] = R.drawable.dom33t;
                domIcon[3][2][1] = R.drawable.dom32t;
                domIcon[3][1][1] = R.drawable.dom31t;
                domIcon[3][0][1] = R.drawable.dom30t;

                domIcon[2][2][1] = R.drawable.dom22t;
                domIcon[2][1][1] = R.drawable.dom21t;
                domIcon[2][0][1] = R.drawable.dom20t;

                domIcon[1][1][1] = R.drawable.dom11t;
                domIcon[1][0][1] = R.drawable.dom10t;

                domIcon[0][0][1] = R.drawable.dom00t;
            }
        }

        // createGame builds the Game, the menus, the game thread and gameHandler, and sets
        // NEW_SESSION_STATE; both restoreSnapshot and startGame depend on all of these.
        createGame();

        // A non-null Bundle means the activity is being recreated, so the saved state and hand
        // replace the fresh session.
        if (null != savedInstanceState) {
            restoreSnapshot(savedInstanceState);
        }

        // Picks the first message from gameState, which is NEW_SESSION_STATE on a fresh start or
        // the saved state after recreation.
        startGame();

        // The client is built here and connected in onStart, which the framework calls after
        // onCreate.
        client = new GoogleApiClient.Builder(PlayActivity.this).addApi(AppIndex.API).build();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // The indexing action ends before the client is disconnected below, in the reverse order
        // of onStart.
        AppIndex.AppIndexApi.end(client, getIndexApiAction());

        // The trace is written to a private preferences file each time the activity stops, and
        // onStart loads it back.
        SharedPreferences dataTrace = getSharedPreferences("TRACE_DATA", MODE_PRIVATE);
        if (myGame != null) {
            myGame.commitTrace(dataTrace);
        }
        client.disconnect();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The client must be connected before the indexing action is started at the end of this
        // method.
        client.connect();

        // Statistics and the trace are reloaded on every start, so values committed in onStop come
        // back after the activity returns to the foreground.
        SharedPreferences dataStats = getSharedPreferences("STAT_DATA", MODE_PRIVATE);
        SharedPreferences dataTrace = getSharedPreferences("TRACE_DATA", MODE_PRIVATE);
        if (myGame != null) {
            myGame.restore(dataStats);
            myGame.loadTrace(dataTrace);
        }

        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The framework's own state is saved first, then the game snapshot is added to the same
        // Bundle.
        saveSnapshot(savedInstanceState);
    }

    @Override
    /** Ask the user before leaving the game */
    public void onBackPressed() {
        // Back does not close the activity directly; only the Yes button of the quit dialog
        // finishes it.
        uiQuitDialog();
    }

    @Override
    public void onDestroy() {
        // Queued steps are dropped before the thread is told to quit, so no message handled after
        // this point finds a half-destroyed activity.
        emptyMessageQueues();
        // The game thread made in createGame ends with the activity that started it.
        gameThread.quit();

        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The base menu is kept; the trace items are added on top of it only for the "Debug"
        // partner name.
        super.onCreateOptionsMenu(menu);

        // The name is read from preferences again rather than from partnerName_m, so a change in
        // settings is picked up the next time the menu is built.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String partner_name = preferences.getString("provPartnerName", "Partner");

        /** Trace menu only when the partner is named "Debug" */
        if (partner_name.equals("Debug")) {
            // Each item gets a number and a letter shortcut for keyboards.
            MenuItem mItem1, mItem2, mItem3;

            mItem1 = menu.add(0, SAVE_TRACE_ID, 0, "Save Trace");
            mItem1.setShortcut('1', 'a');

            mItem2 = menu.add(0, COPY_TRACE_ID, 0, "Copy Trace");
            mItem2.setShortcut('2', 'c');

            mItem3 = menu.add(0, CLEAR_TRACE_ID, 0, "Clear Trace");
            mItem3.setShortcut('3', 'x');
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Item handling repeats the "Debug" name check, so trace items do nothing unless that name
        // is still set.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String partner_name = preferences.getString("provPartnerName", "Partner");
        int itemId = item.getItemId();
        if (partner_name.equals("Debug")) {
            switch (itemId) {
                case DISPLAY_TRACE_ID:
                    SharedPreferences dataTrace = getSharedPreferences("TRACE_DATA", MODE_PRIVATE);
                    if (myGame != null) {
                        myGame.displayTrace(dataTrace);
                    }
                    break;

                case SAVE_TRACE_ID:
                    dataTrace = getSharedPreferences("TRACE_DATA", MODE_PRIVATE);
                    if (myGame != null) {
                        myGame.saveTrace(dataTrace);
                    }
                    break;

                case CLEAR_TRACE_ID:
                    dataTrace = getSharedPreferences("TRACE_DATA", MODE_PRIVATE);
                    // Clearing the whole preferences file removes every stored trace entry, not
                    // only the current game's.
                    SharedPreferences.Editor editor = dataTrace.edit();

                    editor.clear();
                    editor.commit();
                    break;

                case COPY_TRACE_ID:
                    dataTrace = getSharedPreferences("TRACE_DATA", MODE_PRIVATE);
                    if (myGame != null) {
                        // The Game formats the stored trace as text, which is put on the clipboard
                        // as plain text.
                        String traceText = myGame.copyTrace(dataTrace);
                        ClipboardManager clipboard =
                                (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("simple text", traceText);
                        clipboard.setPrimaryClip(clip);
                    }
                    break;

                default:
                    break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * @return App Indexing view action for this page
     */
    public Action getIndexApiAction() {
        // The same action is built for the start and the end of the indexing session, in onStart
        // and onStop.
        Thing object = new Thing.Builder().setName("Play Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]")).build();

        return new Action.Builder("http://schema.org/ViewAction").setObject(object)
                .setActionStatus("http://schema.org/CompletedActionStatus").build();
    }

    /** Redraw hands, tricks, bid results and score */
    public void uiDisplay() {
        // Computed once so the hands, tricks and bid results drawn below all agree on whether
        // trumps are marked.
        boolean uiDisplayTrumpDec = shouldDisplayTrump();

        // During HAND_OVER_STATE the Game uses its hand-over drawing of the hands instead of the
        // normal one.
        if (HAND_OVER_STATE != gameState) {
            myGame.uiDisplayHands(uiDisplayTrumpDec);
        } else {
            myGame.uiDisplayHandsHandOver(uiDisplayTrumpDec);
        }

        // The second argument false asks for the normal board drawing; TrickDialogFragment passes
        // true when a trick in the dialog is tapped.
        myGame.uiDisplayTricks(uiDisplayTrumpDec, false);
        myGame.uiDisplayBidResults(uiDisplayTrumpDec);

        // The score area also has a hand-over variant, chosen by the same state test as the hands.
        if (HAND_OVER_STATE == gameState) {
            myGame.uiDisplayScoreHandOver();
        } else {
            myGame.uiDisplayScore();
        }

        // The Game decides the look of the quit-early button it was given in createGame.
        myGame.uiDisplayQuitEarly();
    }

    /** Returns true when the hand is over, after tallying its results */
    public boolean handleGameOver() {
        // Only a hand in PLAY_STATE can finish here. The marks and the winner are copied into the
        // activity fields after updateScoreMarksPoints, so GameWonLostDialogFragment and the
        // hand-over prompt read the totals that include this hand; the caller then sets
        // HAND_OVER_STATE.
        if (PLAY_STATE == gameState && myGame.isGameOver() == true) {
            myGame.updateScoreMarksPoints();
            usWin_m = myGame.getLastUsWin();
            gameOverUsMarks_m = myGame.getLastUsMarks();
            gameOverThemMarks_m = myGame.getLastThemMarks();
            return (true);
        }

        return (false);
    }

    public void processPreferences() {
        // Each string preference is compared with fixed labels, and any other value falls through
        // to the normal setting, so an unexpected stored value cannot leave a field unset.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String speedString = preferences.getString("provSpeed", "Normal");
        if (speedString.equals("Faster")) {
            speed_m = GC.SPEED_FASTER;
        } else if (speedString.equals("Fast")) {
            speed_m = GC.SPEED_FAST;
        } else if (speedString.equals("Slow")) {
            speed_m = GC.SPEED_SLOW;
        } else {
            speed_m = GC.SPEED_NORMAL;
        }

        // Any objective other than "250 Points" counts as the marks game, which also changes the
        // labels of the mark bids and the game-over dialog.
        String gameObjectiveString = preferences.getString("provGameObjective", "7 Marks");
        if (gameObjectiveString.equals("250 Points")) {
            gameObjective_m = GC.GAME_OBJECTIVE_POINTS;
        } else {
            gameObjective_m = GC.GAME_OBJECTIVE_MARKS;
        }

        // Boolean options default to false, so rule variants are off until the user turns them on.
        allowDoubleTrump_m = preferences.getBoolean("provDoubleTrumpAllow", false);

        allowLow_m = preferences.getBoolean("provLowAllow", false);
        allowLowForceOnly_m = preferences.getBoolean("provLowForceOnly", false);
        allowLowDoublesLow_m = preferences.getBoolean("provLowAllowDoublesLow", false);
        allowLowDoublesHigh_m = preferences.getBoolean("provLowAllowDoublesHigh", false);
        allowSplash_m = preferences.getBoolean("provSplashAllow", false);
        allowSevens_m = preferences.getBoolean("provSevensAllow", false);
        allowSevensForceOnly_m = preferences.getBoolean("provSevensForceOnly", false);

        // UI options default to hiding rare bids, the small menu layout, trump highlighting and
        // coloured pips.
        uiHideRareBids_m = preferences.getBoolean("provHideRareBids", true);
        uiMenuLarge_m = preferences.getBoolean("provLargeMenu", false);
        uiHighlightTrumps_m = preferences.getBoolean("provHighlightTrumps", true);
        uiColorPips_m = preferences.getBoolean("provColorPips", true);
        // Defaults to true, so a last bidder facing no bid of 30 cannot pass unless the user turns
        // this off.
        provForceLastBidder_m = preferences.getBoolean("provForceLastBidder", true);

        // Three difficulty levels; anything other than "Easier" or "Easy" is normal. The value is
        // handed to the Game in createGame.
        String difficultyString = preferences.getString("provDifficulty", "Normal");
        if (difficultyString.equals("Easier")) {
            difficulty_m = GC.DIFFICULTY_EASIER;
        } else if (difficultyString.equals("Easy")) {
            difficulty_m = GC.DIFFICULTY_EASY;
        } else {
            difficulty_m = GC.DIFFICULTY_NORMAL;
        }

        // The same four-way mapping is repeated for the partner and both opponents, each from its
        // own preference key.
        String playTypeString = preferences.getString("provPartnerPlayType", "Normal");
        if (playTypeString.equals("Never Bids")) {
            partnerPlayType_m = GC.PLAY_NEVER_BIDS;
        } else if (playTypeString.equals("Aggressive")) {
            partnerPlayType_m = GC.PLAY_AGGRESSIVE;
        } else if (playTypeString.equals("Conservative")) {
            partnerPlayType_m = GC.PLAY_CONSERVATIVE;
        } else {
            partnerPlayType_m = GC.PLAY_NORMAL;
        }

        playTypeString = preferences.getString("provOpponent1PlayType", "Normal");
        if (playTypeString.equals("Never Bids")) {
            opponent1PlayType_m = GC.PLAY_NEVER_BIDS;
        } else if (playTypeString.equals("Aggressive")) {
            opponent1PlayType_m = GC.PLAY_AGGRESSIVE;
        } else if (playTypeString.equals("Conservative")) {
            opponent1PlayType_m = GC.PLAY_CONSERVATIVE;
        } else {
            opponent1PlayType_m = GC.PLAY_NORMAL;
        }

        playTypeString = preferences.getString("provOpponent2PlayType", "Normal");
        if (playTypeString.equals("Never Bids")) {
            opponent2PlayType_m = GC.PLAY_NEVER_BIDS;
        } else if (playTypeString.equals("Aggressive")) {
            opponent2PlayType_m = GC.PLAY_AGGRESSIVE;
        } else if (playTypeString.equals("Conservative")) {
            opponent2PlayType_m = GC.PLAY_CONSERVATIVE;
        } else {
            opponent2PlayType_m = GC.PLAY_NORMAL;
        }

        // Names are shown on the bid labels set up in createGame; the partner name also unlocks
        // the trace menu when it is "Debug".
        partnerName_m = preferences.getString("provPartnerName", "Partner");
        opponent1Name_m = preferences.getString("provOpponent1Name", "Opponent 1");
        opponent2Name_m = preferences.getString("provOpponent2Name", "Opponent 2");
    }

    public void createGame() {
        // The Game keeps this activity as its context, and every uiSetup call below hands it views
        // it will draw into later.
        myGame = new Game(this);

        // The quit-early button and difficulty are given to the Game before the hands, so the Game
        // has its settings before any hand is set up.
        myGame.uiSetupMisc((ImageButton) findViewById(R.id.buttonQuitEarly), difficulty_m);

        // Seat 0 is the human, drawn with the seven tappable buttons; seats 1 to 3 get their
        // leftover views.
        myGame.uiSetupHand(0, uiHandDomino.get(0), uiHandDomino.get(1), uiHandDomino.get(2),
                uiHandDomino.get(3), uiHandDomino.get(4), uiHandDomino.get(5),
                uiHandDomino.get(6));

        myGame.uiSetupHand(1, (ImageView) findViewById(R.id.playerOneDomZero),
                (ImageView) findViewById(R.id.playerOneDomOne),
                (ImageView) findViewById(R.id.playerOneDomTwo),
                (ImageView) findViewById(R.id.playerOneDomThree),
                (ImageView) findViewById(R.id.playerOneDomFour),
                (ImageView) findViewById(R.id.playerOneDomFive),
                (ImageView) findViewById(R.id.playerOneDomSix));

        myGame.uiSetupHand(2, (ImageView) findViewById(R.id.playerTwoDomZero),
                (ImageView) findViewById(R.id.playerTwoDomOne),
                (ImageView) findViewById(R.id.playerTwoDomTwo),
                (ImageView) findViewById(R.id.playerTwoDomThree),
                (ImageView) findViewById(R.id.playerTwoDomFour),
                (ImageView) findViewById(R.id.playerTwoDomFive),
                (ImageView) findViewById(R.id.playerTwoDomSix));

        myGame.uiSetupHand(3, (ImageView) findViewById(R.id.playerThreeDomZero),
                (ImageView) findViewById(R.id.playerThreeDomOne),
                (ImageView) findViewById(R.id.playerThreeDomTwo),
                (ImageView) findViewById(R.id.playerThreeDomThree),
                (ImageView) findViewById(R.id.playerThreeDomFour),
                (ImageView) findViewById(R.id.playerThreeDomFive),
                (ImageView) findViewById(R.id.playerThreeDomSix));

        // The play types are passed in seat order 1, 2, 3, which is opponent 1, partner, opponent
        // 2, matching the seat labels given below.
        myGame.setupHandOption(gameObjective_m, allowLow_m, allowLowForceOnly_m,
                allowLowDoublesLow_m, allowLowDoublesHigh_m, allowDoubleTrump_m, allowSplash_m,
                allowSevens_m, allowSevensForceOnly_m, opponent1PlayType_m, partnerPlayType_m,
                opponent2PlayType_m, provForceLastBidder_m);

        // Seat 2 gets the partner name, so seats 0 and 2 form the human's team; shouldDisplayTrump
        // and allowBidUndo test for seats 0 and 2 to single out that team.
        myGame.uiSetupBid((TextView) findViewById(R.id.bidZero),
                (TextView) findViewById(R.id.bidOne), (TextView) findViewById(R.id.bidTwo),
                (TextView) findViewById(R.id.bidThree), opponent1Name_m, partnerName_m,
                opponent2Name_m);
        // Bid labels start hidden and are shown by the Game once seats start bidding.
        uiClearBids();

        // The live trick is registered at slot GC.NUM_TRICKS with four views and no second row;
        // TrickDialogFragment registers slots 0 to 6 with eight views each when it opens.
        myGame.uiSetupTrick(GC.NUM_TRICKS, (ImageView) findViewById(R.id.activeZero),
                (ImageView) findViewById(R.id.activeOne), (ImageView) findViewById(R.id.activeTwo),
                (ImageView) findViewById(R.id.activeThree), null, null, null, null);

        // All score, bidder, bid, trump and doubles labels are handed to the Game, which updates
        // them in uiDisplay.
        myGame.uiSetupScore((TextView) findViewById(R.id.textViewUsPoints),
                (TextView) findViewById(R.id.textViewUsMarks),
                (TextView) findViewById(R.id.textViewThemPoints),
                (TextView) findViewById(R.id.textViewThemMarks),
                (TextView) findViewById(R.id.textViewBidder),
                (TextView) findViewById(R.id.textViewBid),
                (TextView) findViewById(R.id.textViewTrump),
                (TextView) findViewById(R.id.textViewTrumpTitle),
                (TextView) findViewById(R.id.textViewDoubles),
                (TextView) findViewById(R.id.textViewDoublesTitle),
                (TextView) findViewById(R.id.textViewUsGames),
                (TextView) findViewById(R.id.textViewThemGames),
                (TextView) findViewById(R.id.textViewMarksTitle));

        // Fills the menu label and value tables that uiHumanBid, the trump dialog and the other
        // dialogs read; it must run before any dialog can open.
        setupBidMenu();

        // The thread is started before its looper is read, because getLooper waits for a started
        // thread's looper to exist.
        gameThread = new HandlerThread("42 Thread");
        gameThread.start();
        // The handler is bound to the game thread's looper, so its handleMessage runs there and
        // never on the main thread.
        gameHandler = new GameHandler(gameThread.getLooper(), this);

        // A new game waits for a tap on the prompt; restoreSnapshot may overwrite this state
        // afterwards.
        setState(NEW_SESSION_STATE);
    }

    public void startGame() {
        // States in which the computer acts get the matching game message; states that wait for
        // the human only get a redraw, which restores the prompt and buttons for that state.
        switch (gameState) {
            case BID_STATE:
                // The 10 ms delay lets onCreate finish before the game thread starts working.
                Message gameMsg = gameHandler.obtainMessage();
                gameMsg.what = BID_MSG_ID;
                gameHandler.sendMessageDelayed(gameMsg, 10);
                break;

            case PLAY_STATE:
            case PLAY_FIRST_STATE:
                gameMsg = gameHandler.obtainMessage();
                gameMsg.what = PLAY_MSG_ID;
                gameHandler.sendMessageDelayed(gameMsg, 10);
                break;

            case START_STATE:
                gameMsg = gameHandler.obtainMessage();
                gameMsg.what = START_MSG_ID;
                gameHandler.sendMessageDelayed(gameMsg, 10);
                break;

            case TRUMP_STATE:
            case HIGH_LOW_STATE:
            case DOUBLES_STATE:
            case HAND_OVER_STATE:
            case BID_OVER_STATE:
            case NEW_SESSION_STATE:
            default:
                // The hasMessages check keeps a single redraw in the queue even if startGame runs
                // more than once.
                if (false == uiHandler.hasMessages(UNKNOWN_MSG_ID)) {
                    Message uiMsg = uiHandler.obtainMessage();
                    uiMsg.what = UNKNOWN_MSG_ID;
                    uiHandler.sendMessageDelayed(uiMsg, 10);
                }
                break;
        }
    }

    public void humanPlay(int button_index) {
        // No game step is posted outside the two play states, so taps on hand dominoes during
        // bidding are ignored.
        if (myGame != null) {
            if (PLAY_STATE == gameState || PLAY_FIRST_STATE == gameState) {
                Message gameMsg = gameHandler.obtainMessage();
                gameMsg.what = HUMAN_PLAY_MSG_ID;

                /** arg1 for Game[ButtonIndex], arg2 for ViewButtons[ButtonState] */
                gameMsg.arg1 = mapButtonToDomino(button_index);
                // The bit mask of hidden buttons is recorded at tap time; the game thread compares
                // it with the mask when the message runs and drops the play if the hand changed in
                // between, so a stale button position cannot pick the wrong domino.
                gameMsg.arg2 = getButtonBitmap();
                // Sent without delay so the human's play is handled as soon as the game thread is
                // free.
                gameHandler.sendMessage(gameMsg);
            }
        }
    }

    public void humanBid(int bidIndex) {
        // The dialog may be answered after bidding has moved on, so the state is checked again
        // here.
        if (myGame != null && BID_STATE == gameState) {
            int value = 0;

            // A row past the menu size falls back to 0, a pass. For example, with a high bid of 31
            // the rows are Pass, 32, 33, and so on; row 1 gives bidOptions[1] = 3, so the value is
            // bidValues_ma[3] = 32.
            if (bidIndex < BID_MENU_SIZE) {
                value = bidValues_ma[bidOptions[bidIndex]];
            }

            Message gameMsg = gameHandler.obtainMessage();
            gameMsg.what = HUMAN_BID_MSG_ID;

            /** arg1 for Game[Bid] */
            gameMsg.arg1 = value;
            // The bid value travels in arg1 and the game thread runs humanBid with it, then posts
            // a redraw that shows the bid.
            gameHandler.sendMessageDelayed(gameMsg, 200);
        }
    }

    /**
     * Applies the bid type chosen in the High/Low/Sevens dialog; `bidTypeIndex` is the dialog row,
     * mapped back through bidTypeOptions. Each type leads to a different next state, and the
     * redraw is posted afterwards so the UI matches that state.
     */
    public void humanHighLow(int bidTypeIndex) {
        // Choices from a dialog that outlived the bid type step are ignored.
        if ((HIGH_LOW_STATE == gameState)) {
            int selection = 0;

            // The row is mapped through bidTypeOptions, because Low may be missing from the menu;
            // with rows High and Sevens, row 1 gives BID_TYPE_SEVENS.
            if (bidTypeIndex < BID_TYPE_MENU_SIZE) {
                selection = bidTypeValues_ma[bidTypeOptions[bidTypeIndex]];
            }

            switch (selection) {
                // The state changes before the high bid is raised, so a redraw that runs between
                // the two steps already shows the doubles state.
                case BID_TYPE_LOW:
                    setState(DOUBLES_STATE);
                    // Go to doubles if necessary
                    myGame.setHighBid(myGame.getHighBid() + GC.BID_LOW);

                    // The doubles menu is rebuilt to find out how many choices exist; when row 1
                    // is empty, own suit is the only choice, so it is applied here and the dialog
                    // is skipped by moving straight to PLAY_FIRST_STATE.
                    uiHumanDoubles();
                    if (null == doublesString[1]) {
                        myGame.setup(GC.DOUBLE_OWN_SUIT);
                        myGame.updateTrump(GC.TRUMP_NONE);
                        setState(PLAY_FIRST_STATE);
                    }
                    break;

                // Sevens needs no trump or doubles step, so the human goes straight to the first
                // play and the bid value records the bid type.
                case BID_TYPE_SEVENS:
                    setState(PLAY_FIRST_STATE);
                    myGame.setHighBid(myGame.getHighBid() + GC.BID_SEVENS);
                    break;

                // High, and any unknown value, continues with the trump dialog, which the prompt
                // image reopens in TRUMP_STATE.
                case BID_TYPE_HIGH:
                default:
                    setState(TRUMP_STATE);
                    break;
            }

            // The redraw shows the prompt for the new state; for TRUMP_STATE and DOUBLES_STATE it
            // is a list icon, and tapping it opens the matching dialog through uiPromptListener.
            if (false == uiHandler.hasMessages(UNKNOWN_MSG_ID)) {
                Message uiMsg = uiHandler.obtainMessage();
                uiMsg.what = UNKNOWN_MSG_ID;
                uiHandler.sendMessageDelayed(uiMsg, 200);
            }
        }
    }

    public void humanLowDoubleHandle(int dblIndex) {
        // Ignores answers that arrive once the doubles step has passed or before a game exists.
        if ((DOUBLES_STATE == gameState) && (myGame != null)) {
            int doubletype = GC.DOUBLE_OWN_SUIT;

            // A row past the menu falls back to own suit; otherwise it maps through doublesOptions
            // to the chosen GC.DOUBLE_* value.
            if (dblIndex < DOUBLES_MENU_SIZE) {
                doubletype = doublesValues_ma[doublesOptions[dblIndex]];
            }

            // The doubles rule is set before trump is cleared, then the human leads in
            // PLAY_FIRST_STATE.
            myGame.setup(doubletype);
            myGame.updateTrump(GC.TRUMP_NONE);
            setState(PLAY_FIRST_STATE);

            if (false == uiHandler.hasMessages(UNKNOWN_MSG_ID)) {
                Message uiMsg = uiHandler.obtainMessage();
                uiMsg.what = UNKNOWN_MSG_ID;
                uiHandler.sendMessageDelayed(uiMsg, 200);
            }
        }
    }

    /**
     * `trump_index` is the trump dialog row, which matches the trumpMenu_ma index because that
     * dialog lists the array in order: 0-6 are the suits, 7 No Trump, 8 Doubles.
     */
    public void humanTrump(int trump_index) {
        // The trump dialog's row is passed on unchanged, so the row order of trumpMenu_ma must
        // match the trump numbering the Game expects.
        if (myGame != null && TRUMP_STATE == gameState) {
            setState(PLAY_FIRST_STATE);
            // State moves to PLAY_FIRST_STATE before the Game learns the trump, so the redraw
            // posted below finds the new state.
            myGame.updateTrump(trump_index);

            if (false == uiHandler.hasMessages(UNKNOWN_MSG_ID)) {
                Message uiMsg = uiHandler.obtainMessage();
                uiMsg.what = UNKNOWN_MSG_ID;
                uiHandler.sendMessageDelayed(uiMsg, 200);
            }
        }
    }

    public void endGame() {
        // Only a hand in normal play can be ended early; the game thread then marks the game over
        // and tallies the hand.
        if (myGame != null && PLAY_STATE == gameState) {
            Message gameMsg = gameHandler.obtainMessage();
            gameMsg.what = HAND_OVER_MSG_ID;
            gameHandler.sendMessage(gameMsg);
        }
    }

    public boolean shouldDisplayTrump() {
        // Trumps are marked once they are chosen and play has begun, and in BID_OVER_STATE only
        // when the result shows a real bid.
        boolean uiDisplayTrumpDec = false;

        switch (gameState) {
            case PLAY_STATE:
            case PLAY_FIRST_STATE:
            case HAND_OVER_STATE:
                uiDisplayTrumpDec = true;
                break;

            case BID_OVER_STATE:
                int _highBid = myGame.getHighBid();
                int _highBidder = myGame.getHighBidder();
                // The remainder after dividing by 42 isolates the amount added to a mark bid; for
                // example 128 % 42 = 2, the splash offset from the bid value table, while plain
                // mark bids such as 84 give 0.
                int _spinner = _highBid % 42;

                /** Hide trump when nobody bid, or when player 2 bid splash/plunge */
                if (_highBid < 30) {
                    uiDisplayTrumpDec = false;
                } else if (2 != _highBidder || (GC.BID_SPLASH != _spinner && GC.BID_PLUNGE != _spinner)) {
                    uiDisplayTrumpDec = true;
                } else {
                    uiDisplayTrumpDec = false;
                }
                break;

            case BID_STATE:
            case TRUMP_STATE:
            case HIGH_LOW_STATE:
            case DOUBLES_STATE:
            case NEW_SESSION_STATE:
            default:
                uiDisplayTrumpDec = false;
                break;
        }

        return (uiDisplayTrumpDec);
    }

    /** Undo the trump selection, or the bid once bidding is over */
    public void undoPlay() {
        // Without a game there is nothing to undo.
        if (myGame != null) {
            // Any state from the trump or bid type choice up to the human's first play undoes the
            // trump choice; the game thread checks the state again before acting.
            if (TRUMP_STATE == gameState || HIGH_LOW_STATE == gameState
                    || DOUBLES_STATE == gameState || PLAY_FIRST_STATE == gameState) {
                Message gameMsg = gameHandler.obtainMessage();
                gameMsg.what = UNDO_TRUMP_MSG_ID;
                gameHandler.sendMessage(gameMsg);
            } else if (BID_OVER_STATE == gameState) {
                // In BID_OVER_STATE the whole bid is undone, which the game thread allows only
                // when allowBidUndo agrees.
                Message gameMsg = gameHandler.obtainMessage();
                gameMsg.what = UNDO_BID_MSG_ID;
                gameHandler.sendMessage(gameMsg);
            }
        }
    }

    /** Map a button index to the domino index, skipping hidden buttons */
    public int mapButtonToDomino(int button_index) {
        // Counts hidden buttons to the left of the tapped one. For example, with buttons 1 and 3
        // hidden, a tap on button 4 finds two hidden buttons and returns domino index 2.
        int deleteNum = 0;

        // Only buttons before button_index are counted, so a hidden tapped button itself does not
        // shift the result.
        for (int i = 0; i < button_index; i++) {
            ImageView button = uiHandDomino.get(i);

            if (ImageView.INVISIBLE == button.getVisibility()) {
                deleteNum++;
            }
        }

        // The result is the position of the domino among those still held, which is how the Game
        // indexes the human hand.
        return (button_index - deleteNum);
    }

    /** Bitmap of hidden hand buttons */
    public int getButtonBitmap() {
        // Builds one bit per button, bit k set when button k is hidden; for example, buttons 0 and
        // 2 hidden give binary 101, which is 5.
        int bitmap = 0;
        int position = 0;

        for (ImageView button : uiHandDomino) {
            if (ImageView.INVISIBLE == button.getVisibility()) {
                // The mask is compared with the value sent in arg2, so both must be built by this
                // same method.
                bitmap |= (1 << position);
            }

            position++;
        }

        return (bitmap);
    }

    public void uiSetupTextAppearance(TextView uiText, int style) {
        // Below API 23 only the two-argument form exists; later versions take just the style.
        if (Build.VERSION.SDK_INT < 23) {
            uiText.setTextAppearance(this, style);
        } else {
            uiText.setTextAppearance(style);
        }
    }

    /* set trick/bid margins and the board size, given in dp */
    public void uiSetupBoard(int height, int width, int margin, int pixel_den) {
        // Each trick view gets a margin on one side only, pushing it towards the centre: seat 0
        // from the top, seat 1 from the right, seat 2 from the bottom and seat 3 from the left.
        ImageView activeZero = (ImageView) findViewById(R.id.activeZero);
        RelativeLayout.LayoutParams activeZeroParams =
                (RelativeLayout.LayoutParams) activeZero.getLayoutParams();
        activeZeroParams.setMargins(0, margin, 0, 0);
        activeZero.setLayoutParams(activeZeroParams);

        ImageView activeOne = (ImageView) findViewById(R.id.activeOne);
        RelativeLayout.LayoutParams activeOneParams =
                (RelativeLayout.LayoutParams) activeOne.getLayoutParams();
        activeOneParams.setMargins(0, 0, margin, 0);
        activeOne.setLayoutParams(activeOneParams);

        ImageView activeTwo = (ImageView) findViewById(R.id.activeTwo);
        RelativeLayout.LayoutParams activeTwoParams =
                (RelativeLayout.LayoutParams) activeTwo.getLayoutParams();
        activeTwoParams.setMargins(0, 0, 0, margin);
        activeTwo.setLayoutParams(activeTwoParams);

        ImageView activeThree = (ImageView) findViewById(R.id.activeThree);
        RelativeLayout.LayoutParams activeThreeParams =
                (RelativeLayout.LayoutParams) activeThree.getLayoutParams();
        activeThreeParams.setMargins(margin, 0, 0, 0);
        activeThree.setLayoutParams(activeThreeParams);

        // The bid labels get the same one-sided margins as the trick views of the same seats, so
        // each label stays beside its seat's domino.
        TextView textZero = (TextView) findViewById(R.id.bidZero);
        RelativeLayout.LayoutParams bidZeroParams =
                (RelativeLayout.LayoutParams) textZero.getLayoutParams();
        bidZeroParams.setMargins(0, margin, 0, 0);
        textZero.setLayoutParams(bidZeroParams);

        TextView textOne = (TextView) findViewById(R.id.bidOne);
        RelativeLayout.LayoutParams bidOneParams =
                (RelativeLayout.LayoutParams) textOne.getLayoutParams();
        bidOneParams.setMargins(0, 0, margin, 0);
        textOne.setLayoutParams(bidOneParams);

        TextView textTwo = (TextView) findViewById(R.id.bidTwo);
        RelativeLayout.LayoutParams bidTwoParams =
                (RelativeLayout.LayoutParams) textTwo.getLayoutParams();
        bidTwoParams.setMargins(0, 0, 0, margin);
        textTwo.setLayoutParams(bidTwoParams);

        TextView textThree = (TextView) findViewById(R.id.bidThree);
        RelativeLayout.LayoutParams bidThreeParams =
                (RelativeLayout.LayoutParams) textThree.getLayoutParams();
        bidThreeParams.setMargins(margin, 0, 0, 0);
        textThree.setLayoutParams(bidThreeParams);

        // Only the board container is resized; the margins set above are passed on without
        // conversion.
        ViewGroup relativeLayout = (ViewGroup) findViewById(R.id.relativeLayout1);
        ViewGroup.LayoutParams relativeLayout1Param = relativeLayout.getLayoutParams();
        // Converts dp to pixels with pixel_den / 160; for example, 466 dp at 320 dpi becomes 932
        // pixels.
        relativeLayout1Param.height = (int) (height * (pixel_den / 160f));
        relativeLayout1Param.width = (int) (width * (pixel_den / 160f));
        relativeLayout.setLayoutParams(relativeLayout1Param);
    }

    /* set Bid View font and make sure fully visible */
    public void uiSetupBidFont(int size, int width) {
        // The width arrives in pixels from uiSetupScreen, which scales a 90 dp minimum by 1, 1.5
        // or 2 to match the size code.
        TextView textZero = (TextView) findViewById(R.id.bidZero);
        TextView textOne = (TextView) findViewById(R.id.bidOne);
        TextView textTwo = (TextView) findViewById(R.id.bidTwo);
        TextView textThree = (TextView) findViewById(R.id.bidThree);

        // Height wraps the text so a larger style is not clipped, while width is fixed so all four
        // labels are the same size.
        ViewGroup.LayoutParams lp = textZero.getLayoutParams();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = width;
        textZero.setLayoutParams(lp);

        lp = textOne.getLayoutParams();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = width;
        textOne.setLayoutParams(lp);

        lp = textTwo.getLayoutParams();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = width;
        textTwo.setLayoutParams(lp);

        lp = textThree.getLayoutParams();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = width;
        textThree.setLayoutParams(lp);

        // Size 0 or any unknown code uses the base bid style; 1 and 2 use the larger styles.
        switch (size) {
            case 1:
                uiSetupTextAppearance((TextView) findViewById(R.id.bidZero), R.style.bid28);
                uiSetupTextAppearance((TextView) findViewById(R.id.bidOne), R.style.bid28);
                uiSetupTextAppearance((TextView) findViewById(R.id.bidTwo), R.style.bid28);
                uiSetupTextAppearance((TextView) findViewById(R.id.bidThree), R.style.bid28);
                break;

            case 2:
                uiSetupTextAppearance((TextView) findViewById(R.id.bidZero), R.style.bid36);
                uiSetupTextAppearance((TextView) findViewById(R.id.bidOne), R.style.bid36);
                uiSetupTextAppearance((TextView) findViewById(R.id.bidTwo), R.style.bid36);
                uiSetupTextAppearance((TextView) findViewById(R.id.bidThree), R.style.bid36);
                break;

            case 0:
            default:
                uiSetupTextAppearance((TextView) findViewById(R.id.bidZero), R.style.bid);
                uiSetupTextAppearance((TextView) findViewById(R.id.bidOne), R.style.bid);
                uiSetupTextAppearance((TextView) findViewById(R.id.bidTwo), R.style.bid);
                uiSetupTextAppearance((TextView) findViewById(R.id.bidThree), R.style.bid);
                break;
        }
    }

    public void uiSetupFont(int size) {
        // The size comes from uiSetupScreen's font_size, which sets score, bidder and prompt
        // styles together so they stay in step.
        switch (size) {
            // Each case applies one size to the score titles, the bidder, bid, trump and doubles
            // labels, the score values and both prompt views.
            case 8:
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewEmpty1),
                        R.style.scoreTitle8);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewPointsTitle),
                        R.style.scoreTitle8);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewMarksTitle),
                        R.style.scoreTitle8);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewGamesTitle),
                        R.style.scoreTitle8);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBidderTitle),
                        R.style.bidderTitle8);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBidder),
                        R.style.bidder8sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBidTitle),
                        R.style.bidderTitle8);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBid), R.style.bidder8sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewTrumpTitle),
                        R.style.bidderTitle8);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewTrump),
                        R.style.bidder8sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewDoublesTitle),
                        R.style.bidderTitle8);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewDoubles),
                        R.style.bidder8sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsTitle), R.style.score8);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsPoints),
                        R.style.score8sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsMarks), R.style.score8sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsGames), R.style.score8sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemTitle),
                        R.style.score8);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemPoints),
                        R.style.score8sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemMarks),
                        R.style.score8sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemGames),
                        R.style.score8sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.prompt), R.style.prompt12);
                uiSetupTextAppearance((TextView) findViewById(R.id.prompt2), R.style.prompt12);
                break;

            case 9:
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewEmpty1),
                        R.style.scoreTitle9);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewPointsTitle),
                        R.style.scoreTitle9);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewMarksTitle),
                        R.style.scoreTitle9);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewGamesTitle),
                        R.style.scoreTitle9);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBidderTitle),
                        R.style.bidderTitle9);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBidder),
                        R.style.bidder9sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBidTitle),
                        R.style.bidderTitle9);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBid), R.style.bidder9sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewTrumpTitle),
                        R.style.bidderTitle9);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewTrump),
                        R.style.bidder9sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewDoublesTitle),
                        R.style.bidderTitle9);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewDoubles),
                        R.style.bidder9sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsTitle), R.style.score9);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsPoints),
                        R.style.score9sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsMarks), R.style.score9sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsGames), R.style.score9sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemTitle),
                        R.style.score9);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemPoints),
                        R.style.score9sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemMarks),
                        R.style.score9sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemGames),
                        R.style.score9sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.prompt), R.style.prompt14);
                uiSetupTextAppearance((TextView) findViewById(R.id.prompt2), R.style.prompt14);
                break;

            case 10:
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewEmpty1),
                        R.style.scoreTitle10);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewPointsTitle),
                        R.style.scoreTitle10);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewMarksTitle),
                        R.style.scoreTitle10);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewGamesTitle),
                        R.style.scoreTitle10);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBidderTitle),
                        R.style.bidderTitle10);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBidder),
                        R.style.bidder10sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBidTitle),
                        R.style.bidderTitle10);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBid),
                        R.style.bidder10sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewTrumpTitle),
                        R.style.bidderTitle10);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewTrump),
                        R.style.bidder10sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewDoublesTitle),
                        R.style.bidderTitle10);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewDoubles),
                        R.style.bidder10sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsTitle), R.style.score10);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsPoints),
                        R.style.score10sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsMarks), R.style.score10sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsGames), R.style.score10sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemTitle),
                        R.style.score10);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemPoints),
                        R.style.score10sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemMarks),
                        R.style.score10sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemGames),
                        R.style.score10sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.prompt), R.style.prompt15);
                uiSetupTextAppearance((TextView) findViewById(R.id.prompt2), R.style.prompt15);
                break;

            case 11:
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewEmpty1),
                        R.style.scoreTitle11);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewPointsTitle),
                        R.style.scoreTitle11);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewMarksTitle),
                        R.style.scoreTitle11);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewGamesTitle),
                        R.style.scoreTitle11);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBidderTitle),
                        R.style.bidderTitle11);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBidder),
                        R.style.bidder11sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBidTitle),
                        R.style.bidderTitle11);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBid),
                        R.style.bidder11sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewTrumpTitle),
                        R.style.bidderTitle11);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewTrump),
                        R.style.bidder11sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewDoublesTitle),
                        R.style.bidderTitle11);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewDoubles),
                        R.style.bidder11sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsTitle), R.style.score11);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsPoints),
                        R.style.score11sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsMarks), R.style.score11sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsGames), R.style.score11sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemTitle),
                        R.style.score11);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemPoints),
                        R.style.score11sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemMarks),
                        R.style.score11sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemGames),
                        R.style.score11sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.prompt), R.style.prompt16);
                uiSetupTextAppearance((TextView) findViewById(R.id.prompt2), R.style.prompt16);
                break;

            case 12:
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewEmpty1),
                        R.style.scoreTitle12);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewPointsTitle),
                        R.style.scoreTitle12);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewMarksTitle),
                        R.style.scoreTitle12);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewGamesTitle),
                        R.style.scoreTitle12);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBidderTitle),
                        R.style.bidderTitle12);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBidder),
                        R.style.bidder12sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBidTitle),
                        R.style.bidderTitle12);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBid),
                        R.style.bidder12sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewTrumpTitle),
                        R.style.bidderTitle12);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewTrump),
                        R.style.bidder12sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewDoublesTitle),
                        R.style.bidderTitle12);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewDoubles),
                        R.style.bidder12sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsTitle), R.style.score12);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsPoints),
                        R.style.score12sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsMarks), R.style.score12sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsGames), R.style.score12sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemTitle),
                        R.style.score12);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemPoints),
                        R.style.score12sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemMarks),
                        R.style.score12sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemGames),
                        R.style.score12sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.prompt), R.style.prompt18);
                uiSetupTextAppearance((TextView) findViewById(R.id.prompt2), R.style.prompt18);
                break;

            case 13:
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewEmpty1),
                        R.style.scoreTitle13);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewPointsTitle),
                        R.style.scoreTitle13);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewMarksTitle),
                        R.style.scoreTitle13);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewGamesTitle),
                        R.style.scoreTitle13);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBidderTitle),
                        R.style.bidderTitle13);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBidder),
                        R.style.bidder13sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBidTitle),
                        R.style.bidderTitle13);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBid),
                        R.style.bidder13sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewTrumpTitle),
                        R.style.bidderTitle13);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewTrump),
                        R.style.bidder13sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewDoublesTitle),
                        R.style.bidderTitle13);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewDoubles),
                        R.style.bidder13sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsTitle), R.style.score13);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsPoints),
                        R.style.score13sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsMarks), R.style.score13sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsGames), R.style.score13sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemTitle),
                        R.style.score13);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemPoints),
                        R.style.score13sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemMarks),
                        R.style.score13sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemGames),
                        R.style.score13sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.prompt), R.style.prompt20);
                uiSetupTextAppearance((TextView) findViewById(R.id.prompt2), R.style.prompt20);
                break;

            case 16:
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewEmpty1),
                        R.style.scoreTitle16);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewPointsTitle),
                        R.style.scoreTitle16);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewMarksTitle),
                        R.style.scoreTitle16);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewGamesTitle),
                        R.style.scoreTitle16);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBidderTitle),
                        R.style.bidderTitle16);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBidder),
                        R.style.bidder16sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBidTitle),
                        R.style.bidderTitle16);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBid),
                        R.style.bidder16sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewTrumpTitle),
                        R.style.bidderTitle16);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewTrump),
                        R.style.bidder16sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewDoublesTitle),
                        R.style.bidderTitle16);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewDoubles),
                        R.style.bidder16sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsTitle), R.style.score16);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsPoints),
                        R.style.score16sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsMarks), R.style.score16sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsGames), R.style.score16sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemTitle),
                        R.style.score16);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemPoints),
                        R.style.score16sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemMarks),
                        R.style.score16sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemGames),
                        R.style.score16sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.prompt), R.style.prompt24);
                uiSetupTextAppearance((TextView) findViewById(R.id.prompt2), R.style.prompt24);
                break;

            case 17:
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewEmpty1),
                        R.style.scoreTitle17);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewPointsTitle),
                        R.style.scoreTitle17);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewMarksTitle),
                        R.style.scoreTitle17);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewGamesTitle),
                        R.style.scoreTitle17);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBidderTitle),
                        R.style.bidderTitle17);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBidder),
                        R.style.bidder17sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBidTitle),
                        R.style.bidderTitle17);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBid),
                        R.style.bidder17sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewTrumpTitle),
                        R.style.bidderTitle17);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewTrump),
                        R.style.bidder17sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewDoublesTitle),
                        R.style.bidderTitle17);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewDoubles),
                        R.style.bidder17sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsTitle), R.style.score17);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsPoints),
                        R.style.score17sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsMarks), R.style.score17sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsGames), R.style.score17sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemTitle),
                        R.style.score17);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemPoints),
                        R.style.score17sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemMarks),
                        R.style.score17sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemGames),
                        R.style.score17sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.prompt), R.style.prompt25);
                uiSetupTextAppearance((TextView) findViewById(R.id.prompt2), R.style.prompt25);
                break;

            case 18:
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewEmpty1),
                        R.style.scoreTitle18);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewPointsTitle),
                        R.style.scoreTitle18);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewMarksTitle),
                        R.style.scoreTitle18);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewGamesTitle),
                        R.style.scoreTitle18);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBidderTitle),
                        R.style.bidderTitle18);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBidder),
                        R.style.bidder18sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBidTitle),
                        R.style.bidderTitle18);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBid),
                        R.style.bidder18sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewTrumpTitle),
                        R.style.bidderTitle18);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewTrump),
                        R.style.bidder18sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewDoublesTitle),
                        R.style.bidderTitle18);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewDoubles),
                        R.style.bidder18sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsTitle), R.style.score18);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsPoints),
                        R.style.score18sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsMarks), R.style.score18sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsGames), R.style.score18sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemTitle),
                        R.style.score18);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemPoints),
                        R.style.score18sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemMarks),
                        R.style.score18sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemGames),
                        R.style.score18sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.prompt), R.style.prompt28);
                uiSetupTextAppearance((TextView) findViewById(R.id.prompt2), R.style.prompt28);
                break;

            case 20:
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewEmpty1),
                        R.style.scoreTitle20);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewPointsTitle),
                        R.style.scoreTitle20);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewMarksTitle),
                        R.style.scoreTitle20);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewGamesTitle),
                        R.style.scoreTitle20);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBidderTitle),
                        R.style.bidderTitle20);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBidder),
                        R.style.bidder20sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBidTitle),
                        R.style.bidderTitle20);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBid),
                        R.style.bidder20sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewTrumpTitle),
                        R.style.bidderTitle20);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewTrump),
                        R.style.bidder20sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewDoublesTitle),
                        R.style.bidderTitle20);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewDoubles),
                        R.style.bidder20sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsTitle), R.style.score20);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsPoints),
                        R.style.score20sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsMarks), R.style.score20sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsGames), R.style.score20sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemTitle),
                        R.style.score20);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemPoints),
                        R.style.score20sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemMarks),
                        R.style.score20sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemGames),
                        R.style.score20sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.prompt), R.style.prompt30);
                uiSetupTextAppearance((TextView) findViewById(R.id.prompt2), R.style.prompt30);
                break;

            case 22:
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewEmpty1),
                        R.style.scoreTitle22);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewPointsTitle),
                        R.style.scoreTitle22);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewMarksTitle),
                        R.style.scoreTitle22);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewGamesTitle),
                        R.style.scoreTitle22);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBidderTitle),
                        R.style.bidderTitle22);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBidder),
                        R.style.bidder22sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBidTitle),
                        R.style.bidderTitle22);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBid),
                        R.style.bidder22sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewTrumpTitle),
                        R.style.bidderTitle22);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewTrump),
                        R.style.bidder22sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewDoublesTitle),
                        R.style.bidderTitle22);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewDoubles),
                        R.style.bidder22sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsTitle), R.style.score22);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsPoints),
                        R.style.score22sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsMarks), R.style.score22sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsGames), R.style.score22sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemTitle),
                        R.style.score22);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemPoints),
                        R.style.score22sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemMarks),
                        R.style.score22sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemGames),
                        R.style.score22sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.prompt), R.style.prompt32);
                uiSetupTextAppearance((TextView) findViewById(R.id.prompt2), R.style.prompt32);
                break;

            case 24:
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewEmpty1),
                        R.style.scoreTitle24);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewPointsTitle),
                        R.style.scoreTitle24);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewMarksTitle),
                        R.style.scoreTitle24);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewGamesTitle),
                        R.style.scoreTitle24);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBidderTitle),
                        R.style.bidderTitle24);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBidder),
                        R.style.bidder24sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBidTitle),
                        R.style.bidderTitle24);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBid),
                        R.style.bidder24sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewTrumpTitle),
                        R.style.bidderTitle24);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewTrump),
                        R.style.bidder24sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewDoublesTitle),
                        R.style.bidderTitle24);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewDoubles),
                        R.style.bidder24sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsTitle), R.style.score24);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsPoints),
                        R.style.score24sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsMarks), R.style.score24sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsGames), R.style.score24sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemTitle),
                        R.style.score24);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemPoints),
                        R.style.score24sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemMarks),
                        R.style.score24sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemGames),
                        R.style.score24sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.prompt), R.style.prompt34);
                uiSetupTextAppearance((TextView) findViewById(R.id.prompt2), R.style.prompt34);
                break;

            // Sizes without their own case, including 14, which uiSetupScreen can return, use the
            // size 14 styles with the size 22 prompt.
            default:
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewEmpty1),
                        R.style.scoreTitle14);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewPointsTitle),
                        R.style.scoreTitle14);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewMarksTitle),
                        R.style.scoreTitle14);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewGamesTitle),
                        R.style.scoreTitle14);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBidderTitle),
                        R.style.bidderTitle14);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBidder),
                        R.style.bidder14sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBidTitle),
                        R.style.bidderTitle14);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewBid),
                        R.style.bidder14sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewTrumpTitle),
                        R.style.bidderTitle14);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewTrump),
                        R.style.bidder14sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewDoublesTitle),
                        R.style.bidderTitle14);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewDoubles),
                        R.style.bidder14sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsTitle), R.style.score14);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsPoints),
                        R.style.score14sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsMarks), R.style.score14sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewUsGames), R.style.score14sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemTitle),
                        R.style.score14);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemPoints),
                        R.style.score14sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemMarks),
                        R.style.score14sp);
                uiSetupTextAppearance((TextView) findViewById(R.id.textViewThemGames),
                        R.style.score14sp);

                uiSetupTextAppearance((TextView) findViewById(R.id.prompt), R.style.prompt22);
                uiSetupTextAppearance((TextView) findViewById(R.id.prompt2), R.style.prompt22);
                break;
        }
    }

    /** Select which prompt TextView is used */
    public void uiSetupPrompt(boolean two_three_prompt_flag) {
        // A small prompt moves the prompt text into prompt2, hides the normal prompt view and
        // gives it the hide style, and also hides relativeLayout3.
        if (two_three_prompt_flag == true) {
            // uiPrompt_m is what uiSetPrompt and uiSetPromptBidOver write to later, so this choice
            // fixes where every prompt appears.
            uiPrompt_m = R.id.prompt2;
            uiSetVisibility(R.id.prompt, View.INVISIBLE);
            uiSetupTextAppearance((TextView) findViewById(R.id.prompt), R.style.hide);

            uiSetVisibility(R.id.relativeLayout3, View.INVISIBLE);
        } else {
            // In the normal case the main prompt is used and prompt2 stays hidden.
            uiPrompt_m = R.id.prompt;
            uiSetVisibility(R.id.prompt2, View.INVISIBLE);
        }
    }

    public void uiAdjustBackground(boolean portrait, int width, int height) {
        // The gradient radius is 80% of the longer screen side; for example, a 1080 by 1920
        // portrait screen gives 1536 pixels.
        int radius;

        /** Background setRadius */
        if (portrait) {
            radius = (int) (height * 0.80);
        } else {
            radius = (int) (width * 0.80);
        }

        // The main layout's background must be a GradientDrawable for this cast to succeed.
        LinearLayout uiLinearLayout = (LinearLayout) findViewById(R.id.mainLayout);
        GradientDrawable linearLayoutDrawable =
                (GradientDrawable) uiLinearLayout.getBackground();
        // The radius is set on the drawable the layout already draws, so no new background is
        // created.
        linearLayoutDrawable.setGradientRadius(radius);
    }

    public void uiSetupScreen() {
        // The metrics of the default display drive every size decision below.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics disp_metric = new DisplayMetrics();
        display.getMetrics(disp_metric);

        /** Display preferences */
        int density = disp_metric.densityDpi;
        // Width and height are pixels in the current orientation, so comparing them tells
        // landscape from portrait.
        int width = disp_metric.widthPixels;
        int height = disp_metric.heightPixels;
        // Multiplying pixels by this gives dp; at 480 dpi one pixel is one third of a dp.
        float pixelsToDp = 160f / density;

        /** Playable height/width in dp */
        int virtual_height = (int) (height * pixelsToDp);
        // These dp sizes are compared with the thresholds below, so the same layout is chosen for
        // screens of the same physical size.
        int virtual_width = (int) (width * pixelsToDp);
        // The reverse factor turns dp into pixels for the bid label width and the gaps between
        // dominoes.
        float dpToPixels = density / 160f;

        /** 90dp minimum width of the bid text views */
        int bidTextMinimumWidth = (int) (90f * dpToPixels);
        // Only the portrait branch can set this to true.
        boolean small_prompt = true;

        // The background radius follows the longer side in either orientation.
        if (width > height) {
            uiAdjustBackground(false, width, height);
        } else {
            uiAdjustBackground(true, width, height);
        }

        /** Domino scale and number of dominos across the screen, based on the smaller side */
        double scale = 2.0;
        // Landscape fits all seven hand dominoes in one row; portrait lays them out four across.
        int dominos_across;
        if (width > height) // landscape
        {
            // The shorter side decides the size class: 650 dp or more doubles the scale-one sizes,
            // under 450 dp keeps them, and anything between uses 1.5.
            if (virtual_height >= 650) {
                uiSetupBidFont(2, (int) (bidTextMinimumWidth * 2.0));
                dominos_across = 7;
            } else if (virtual_height < 450) {
                // The smallest class keeps the base bid font and the plain 90 dp label width.
                uiSetupBidFont(0, bidTextMinimumWidth);
                dominos_across = 7;
                scale = 1.0;
            } else {
                uiSetupBidFont(1, (int) (bidTextMinimumWidth * 1.5));
                scale = 1.5;
                dominos_across = 7;
            }
        } else // portrait
        {
            // Portrait uses the same thresholds on width, the shorter side there.
            if (virtual_width >= 650) {
                uiSetupBidFont(2, (int) (bidTextMinimumWidth * 2.0));
                dominos_across = 4;
            } else if (virtual_width < 450) {
                uiSetupBidFont(0, bidTextMinimumWidth);
                scale = 1.0;
                dominos_across = 4;
            } else {
                uiSetupBidFont(1, (int) (bidTextMinimumWidth * 1.5));
                scale = 1.5;
                dominos_across = 4;
            }
        }

        /** Domino size in pixels, then in dp */
        int dom_width = (int) (density * 0.45 * scale);
        // density is pixels per inch, so a domino is 0.45 by 0.23 inches times scale. At 320 dpi
        // and scale 1.5 that is 216 by 110 pixels.
        int dom_height = (int) (0.23 * density * scale);
        // The same domino in dp: at 320 dpi the factor is 0.5, giving 108 by 55 dp.
        int virtual_dom_width = (int) (dom_width * pixelsToDp);
        int virtual_dom_height = (int) (dom_height * pixelsToDp);
        // The prompt band is 0.3 inches times scale, rounded to pixels before conversion; at 320
        // dpi and scale 1.5 that is 144 pixels or 72 dp.
        int virtual_prompt_height = (int) ((int) (density * 0.3 * scale) * pixelsToDp);

        // Starts at 20 and is lowered only when the space checks below find less than their upper
        // thresholds.
        int font_size = 20;
        int middleComputedHeight_dp;
        int middleComputedWidth_dp;
        if (4 == dominos_across) {
            // Portrait loses two domino rows and the prompt band from the height. For a 540 by 960
            // dp screen at 320 dpi: 960 minus 110 minus 72 gives 778 dp.
            int avail_height = virtual_height - virtual_dom_height * 2 - virtual_prompt_height;
            // The board takes 60% of the remaining height, 466 dp in the example, and 85% of the
            // width, 459 dp for a width of 540.
            middleComputedHeight_dp = (int) (avail_height * 0.6);
            middleComputedWidth_dp = (int) (virtual_width * 0.85);

            /** Font size from the room left for the prompt */
            int avail_prompt_space = avail_height - middleComputedHeight_dp;
            // In the example 778 minus 466 leaves 312 dp, which is under 350 but at least 275, so
            // the font size becomes 18.
            if (avail_prompt_space < 350) {
                if (avail_prompt_space >= 275) {
                    font_size = 18;
                } else if (avail_prompt_space >= 255) {
                    font_size = 16;
                } else if (avail_prompt_space >= 225) {
                    font_size = 14;
                } else if (avail_prompt_space >= 188) {
                    font_size = 13;
                } else if (avail_prompt_space >= 180) {
                    font_size = 12;
                } else if (avail_prompt_space >= 150) {
                    font_size = 11;
                } else {
                    font_size = 10;
                }
            }

            // Below 150 dp of spare height the prompt moves to the alternative view through
            // uiSetupPrompt.
            small_prompt = (avail_prompt_space < 150);
        } else {
            // Landscape loses one domino row from the height, then uses 85% of the rest for the
            // board height and half the width for its width.
            middleComputedHeight_dp = (int) ((virtual_height - virtual_dom_height) * 0.85);
            middleComputedWidth_dp = (int) (virtual_width * 0.5);

            /** Font size from the width left beside the board */
            int available_width = virtual_width - middleComputedWidth_dp;
            // The font follows the width left beside the board; 600 dp or more keeps size 20.
            if (available_width < 600) {
                if (available_width >= 450) {
                    font_size = 18;
                } else if (available_width >= 405) {
                    font_size = 16;
                } else if (available_width >= 360) {
                    font_size = 14;
                } else if (available_width >= 295) {
                    font_size = 11;
                } else if (available_width >= 275) {
                    font_size = 9;
                } else {
                    font_size = 8;
                }
            }

            // The landscape layout always uses the normal prompt view.
            small_prompt = false;
        }

        /** Trick margin from the smaller spare room of the board */
        int spare_width = middleComputedWidth_dp - 63 - virtual_dom_width * 2;
        // The fixed dp amounts here are taken off before the two trick dominoes; in the example
        // the width gives 459 minus 63 minus 216 = 180 and the height gives 466 minus 98 minus 110
        // = 258.
        int spare_height = middleComputedHeight_dp - 98 - virtual_dom_height * 2;
        // The tighter of the two directions decides the margin, 180 dp in the example.
        int spare_pixels = (spare_width > spare_height) ? spare_height : spare_width;
        int space_pixels;
        // Spare room above 75 gives a margin of 45%; 180 becomes 81. Tighter boards use 30% so the
        // tricks still fit.
        if (spare_pixels <= 75) {
            space_pixels = (int) (spare_pixels * 0.3);
        } else {
            space_pixels = (int) (spare_pixels * 0.45);
        }

        // Negative spare room happens on boards smaller than two dominoes plus the fixed amounts;
        // the margin is then zero rather than negative.
        if (space_pixels < 0) {
            space_pixels = 0;
        }

        // Font, prompt choice and board size are applied only after all sizes above are known.
        uiSetupFont(font_size);
        uiSetupPrompt(small_prompt);
        // The board dimensions are in dp and converted inside uiSetupBoard with the screen
        // density.
        uiSetupBoard(middleComputedHeight_dp, middleComputedWidth_dp, space_pixels,
                density);

        /** Pack the dominos together when there's not enough room */
        int space_left = (dominos_across + 1) * (int) (dpToPixels * 5.0f);
        // Leftover dominoes of other seats are shown at half width, 108 pixels in the example.
        int leftover_width = dom_width / 2;

        // The gap is 5 dp before each domino and after the last; in the example 4 × 216 + 5 × 10 =
        // 914 pixels fits into 1080, so no shrinking is needed.
        if ((dominos_across * dom_width) + space_left > width) {
            // When the row does not fit, each domino gets an equal share of the width left after
            // the gaps; for example 7 dominoes of 216 pixels plus 80 pixels of gaps on an
            // 800-pixel-wide screen shrink to 102 pixels each.
            int new_dom_width = (width - space_left) / dominos_across;
            // Height is scaled by the same ratio so the dominoes keep their shape; 110 becomes 51
            // in that example.
            dom_height = dom_height * new_dom_width / dom_width;

            for (ImageView button : uiHandDomino) {
                button.setMaxWidth(new_dom_width);
            }

            for (ImageView button : uiActiveTrickDomino) {
                button.setMaxWidth(new_dom_width);
            }

            leftover_width = new_dom_width / 2;
        }

        // Leftover views are narrowed after any shrinking, so they stay half as wide as the hand
        // dominoes.
        for (ImageView leftoverView : uiLeftoverDomino) {
            leftoverView.setMaxWidth(leftover_width);
        }

        // Only the portrait layout uses a second hand row, set to the domino height here; the null
        // check lets a layout without that row pass.
        if (4 == dominos_across) {
            LinearLayout uiLinearLayoutTemp = (LinearLayout) findViewById(R.id.linearLayout2);
            if (uiLinearLayoutTemp != null) {
                uiLinearLayoutTemp.getLayoutParams().height = dom_height;
            }
        }

        // The first hand row gets the final, possibly shrunk, domino height in both orientations.
        LinearLayout uiLinearLayout = (LinearLayout) findViewById(R.id.linearLayout1);
        if (uiLinearLayout != null) {
            uiLinearLayout.getLayoutParams().height = dom_height;
        }
    }

    public void uiClearBids() {
        // Bid labels are hidden as a set; the Game shows them again as seats bid.
        uiSetVisibility(R.id.bidZero, View.INVISIBLE);
        uiSetVisibility(R.id.bidOne, View.INVISIBLE);
        uiSetVisibility(R.id.bidTwo, View.INVISIBLE);
        uiSetVisibility(R.id.bidThree, View.INVISIBLE);
    }

    public void uiClearActiveImageViews() {
        // Setting resource 0 clears the image, so a hidden trick view also holds no old domino.
        uiSetVisibility(R.id.activeZero, View.INVISIBLE);
        ((ImageView) findViewById(R.id.activeZero)).setImageResource(0);
        uiSetVisibility(R.id.activeOne, View.INVISIBLE);
        ((ImageView) findViewById(R.id.activeOne)).setImageResource(0);
        uiSetVisibility(R.id.activeTwo, View.INVISIBLE);
        ((ImageView) findViewById(R.id.activeTwo)).setImageResource(0);
        uiSetVisibility(R.id.activeThree, View.INVISIBLE);
        ((ImageView) findViewById(R.id.activeThree)).setImageResource(0);
    }

    /** Clear the active trick, the leftover dominos and the tricks */
    public void uiClearActive() {
        // Used when a hand is over and before the next deal; the trick views, all 21 leftover
        // views and the Game's trick record are cleared together.
        uiClearActiveImageViews();

        /** Clear the leftover dominos */
        for (ImageView leftoverView : uiLeftoverDomino) {
            // Each leftover view loses its image and is hidden, ready for the next hand's
            // leftovers.
            leftoverView.setImageResource(0);
            leftoverView.setVisibility(RelativeLayout.INVISIBLE);
        }

        // The Game may not exist yet, so the trick record is cleared only when it does.
        if (myGame != null) {
            myGame.uiClearTricks();
        }
    }

    public void uiDisplayBidUndo() {
        // Undo of a bid is offered only when allowBidUndo agrees; the button is hidden otherwise
        // so a tap cannot post a useless undo.
        if (allowBidUndo()) {
            uiSetVisibility(R.id.buttonUndo, View.VISIBLE);
        } else {
            uiSetVisibility(R.id.buttonUndo, View.INVISIBLE);
        }
    }

    public boolean allowBidUndo() {
        // The high bid and bidder are read once and used for all the checks below.
        int undo_highBid = myGame.getHighBid();
        int undo_highBidder = myGame.getHighBidder();
        // As in shouldDisplayTrump, the remainder after dividing by 42 reveals the splash (2) or
        // plunge (3) offset from the bid value table.
        int undo_spinner = undo_highBid % 42;
        boolean undo_splash_or_plunge = ((2 == undo_spinner) || (3 == undo_spinner));
        // The partner's bid can be undone only when it was a splash or plunge; the human's own bid
        // can be undone only when it was not.
        boolean team1_splash = ((2 == undo_highBidder) && (undo_splash_or_plunge));
        boolean team1_no_splash = ((0 == undo_highBidder) && (!undo_splash_or_plunge));

        // For example, the human winning with 84 (remainder 0) can undo once bidding is over; the
        // partner winning with 128 (remainder 2) can also be undone; any opponent's bid cannot. A
        // high bid of 0 always blocks undo.
        return ((team1_splash || team1_no_splash) && myGame.getBidOver() && (undo_highBid > 0));
    }

    public void uiHumanBid() {
        // Mark bid labels are refreshed first, since the Low and Sevens suffixes depend on whether
        // the human is forced this round.
        setupBidStrings();

        // Splash needs at least three doubles in the human's hand and plunge at least four, and
        // both need the splash option on.
        int numOfDoubles = myGame.getHumanNumOfDoubles();
        boolean flag_splash = ((true == allowSplash_m) && (numOfDoubles > 2));
        boolean flag_plunge = ((true == allowSplash_m) && (numOfDoubles > 3));

        /** clear the menu contents */
        int option_index = 0;
        // The whole menu is cleared first so a shorter menu than last time ends at a null row,
        // which is where the dialog stops reading.
        for (int i = 0; i < BID_MENU_SIZE; i++) {
            bidString[i] = null;
            bidOptions[i] = 0;
        }

        // The current high bid decides which higher bids are still open.
        int adjustedHighBid = myGame.getHighBid();
        // A splash or plunge carries a small offset above its mark value, which would otherwise
        // break the exact matches against mark values below.
        int highBidSpinnerCnt = adjustedHighBid % 42;

        // Drop the spinner part of the high bid
        if ((1 == highBidSpinnerCnt) || (2 == highBidSpinnerCnt) || (3 == highBidSpinnerCnt) ||
                (4 == highBidSpinnerCnt)) {
            // The offset is removed so the bid compares as a plain mark bid; for example 128
            // becomes 126, which is 3 marks.
            adjustedHighBid = (adjustedHighBid - highBidSpinnerCnt);
        }

        // A forced last bidder may not pass
        if (!(true == myGame.isHumanLastBidder() && (adjustedHighBid < 30) &&
                (true == provForceLastBidder_m))) {
            // Pass is the first row unless the human is the forced last bidder and nobody has bid
            // 30 yet.
            bidOptions[option_index++] = 0; // Pass
        }

        // 30-36
        for (int i = 1; i <= 7; i++) {
            // Bids from 30 to 36 are offered when they exceed the current high bid.
            if (adjustedHighBid < bidValues_ma[i]) {
                bidOptions[option_index++] = i;
            }
        }

        // 37-41, rare bids
        for (int i = 8; i <= 12; i++) {
            if (adjustedHighBid < bidValues_ma[i]) {
                // Bids 37 to 41 are shown when rare bids are not hidden, or when the high bid is
                // already 36 to 41, where they are the next steps up.
                if ((false == uiHideRareBids_m) || ((adjustedHighBid > 35) &&
                        (adjustedHighBid < 42))) {
                    bidOptions[option_index++] = i;
                }
            }
        }

        for (int i = 13; i <= 14; i++) {
            // The 1 Mark and 2 Marks bids (42 and 84) are offered whenever they exceed the high
            // bid.
            if (adjustedHighBid < bidValues_ma[i]) {
                bidOptions[option_index++] = i;
            }
        }

        // Next mark bid, with splash/plunge
        if (bidValues_ma[14] == adjustedHighBid) {
            // After 2 Marks the only higher mark bid is one more mark, and splash and plunge are
            // added for the same step. For example, with a high bid of 84 the new rows are 3 Marks
            // (126), Splash (128) and Plunge (171).
            bidOptions[option_index++] = 15;
            if (true == flag_splash) {
                bidOptions[option_index++] = 20;
            }
            if (true == flag_plunge) {
                bidOptions[option_index++] = 25;
            }
        }

        else if (bidValues_ma[15] == adjustedHighBid) {
            // After 3 Marks only 4 Marks follows, with its splash; plunge is no longer offered.
            bidOptions[option_index++] = 16;
            if (true == flag_splash) {
                bidOptions[option_index++] = 21;
            }
        }

        else if (bidValues_ma[16] == adjustedHighBid) {
            bidOptions[option_index++] = 17;
            if (true == flag_splash) {
                bidOptions[option_index++] = 22;
            }
        }

        else if (bidValues_ma[17] == adjustedHighBid) {
            bidOptions[option_index++] = 18;
            if (true == flag_splash) {
                bidOptions[option_index++] = 23;
            }
        }

        else if (bidValues_ma[18] == adjustedHighBid) {
            bidOptions[option_index++] = 19;
            if (true == flag_splash) {
                bidOptions[option_index++] = 24;
            }
        } else {
            /** Add splash and plunge at the end */
            if (true == flag_splash) {
                bidOptions[option_index++] = 20;
            }
            if (true == flag_plunge) {
                bidOptions[option_index++] = 25;
            }
        }

        /** Populate the menu strings */
        for (int idx = 0; idx < option_index; idx++) {
            // Labels are copied in row order; for example, with a high bid of 33 and rare bids
            // hidden, the rows are Pass, 34, 35, 36, 1 Mark, 2 Marks, followed by Splash and
            // Plunge if the hand allows them.
            bidString[idx] = bidMenu_ma[bidOptions[idx]];
        }
    }

    public void uiHumanBidType() {
        // The three rows are cleared first so that a shorter menu ends at a null row.
        int option_index = 0;
        for (int i = 0; i < BID_TYPE_MENU_SIZE; i++) {
            bidTypeString[i] = null;
            bidTypeOptions[i] = 0;
        }

        // High is always row 0, so at least one choice is always offered.
        bidTypeOptions[option_index++] = BID_TYPE_HIGH;
        if (true == allowLow_m) {
            // With both force-only and forced last bidder on, Low is offered only when the human's
            // bid was forced; otherwise it is offered whenever Low is allowed.
            if (allowLowForceOnly_m && provForceLastBidder_m) {
                if (true == myGame.isHumanForcedBid()) {
                    bidTypeOptions[option_index++] = BID_TYPE_LOW;
                }
            } else {
                bidTypeOptions[option_index++] = BID_TYPE_LOW;
            }
        }
        // Sevens follows the same rule as Low, with its own pair of settings.
        if (true == allowSevens_m) {
            if (allowSevensForceOnly_m && provForceLastBidder_m) {
                if (true == myGame.isHumanForcedBid()) {
                    bidTypeOptions[option_index++] = BID_TYPE_SEVENS;
                }
            } else {
                bidTypeOptions[option_index++] = BID_TYPE_SEVENS;
            }
        }

        /** Populate the menu strings */
        for (int idx = 0; idx < option_index; idx++) {
            // Rows are packed, so the row index may differ from the BID_TYPE_* value; humanHighLow
            // maps back through bidTypeOptions.
            bidTypeString[idx] = bidTypeMenu_ma[bidTypeOptions[idx]];
        }
    }

    public void uiHumanDoubles() {
        // Clears all three rows so that humanHighLow can test row 1 for null to find out whether
        // only own suit is offered.
        int option_index = 0;
        for (int i = 0; i < DOUBLES_MENU_SIZE; i++) {
            doublesString[i] = null;
            doublesOptions[i] = 0;
        }

        // Own suit is always offered; high and low doubles are added in that order when allowed.
        doublesOptions[option_index++] = GC.DOUBLE_OWN_SUIT;
        if (true == allowLowDoublesHigh_m) {
            doublesOptions[option_index++] = GC.DOUBLE_HIGH;
        }
        if (true == allowLowDoublesLow_m) {
            doublesOptions[option_index++] = GC.DOUBLE_LOW;
        }

        /** Populate the menu strings */
        for (int idx = 0; idx < option_index; idx++) {
            // The GC.DOUBLE_* values are used as indexes into doublesMenu_ma, as noted at the
            // field declarations.
            doublesString[idx] = doublesMenu_ma[doublesOptions[idx]];
        }
    }

    public boolean skipHighLow() {
        // Starts from the Game's own wish to skip the dialog and then adds the skip that follows
        // from the settings.
        boolean skipDialog;

        if (null != myGame) {
            skipDialog = myGame.getSkipLowHighDialog();
        } else {
            skipDialog = false;
        }

        // Low and Sevens are narrowed by the same force-only rules as uiHumanBidType and
        // setupBidStrings, so the dialog is skipped exactly when it would show only High.
        boolean allowLow = allowLow_m;

        if (allowLowForceOnly_m && provForceLastBidder_m) {
            if (false == myGame.isHumanForcedBid()) {
                allowLow = false;
            }
        }

        boolean allowSevens = allowSevens_m;
        if (allowSevensForceOnly_m && provForceLastBidder_m) {
            if (false == myGame.isHumanForcedBid()) {
                allowSevens = false;
            }
        }

        /** if options include nothing, don't display bid type dialog */
        if (false == allowLow && false == allowSevens) {
            // With neither Low nor Sevens open, the only row would be High, so the human goes
            // straight to the trump dialog.
            skipDialog = true;
        }

        return (skipDialog);
    }

    public void setState(int state) {
        // Called from both the main thread and the game thread; it is the one place gameState is
        // written apart from its initial value.
        gameState = state;
    }

    /** Show the selection prompt and the dialog, unless the state is already saved */
    public void uiStartDialog(int dialog_id) {
        // From API 26 the framework fragment manager can report a saved state, and a dialog shown
        // after that could be lost, so nothing is shown.
        if (Build.VERSION.SDK_INT >= 26) {
            // The prompt is not updated either in this case; the next redraw from UiHandler sets
            // it for the current state.
            if (this.getFragmentManager().isStateSaved()) {
                //state loss could occur
                return;
            }
        }

        // Showing a fragment after the state is saved throws IllegalStateException; the catch
        // below drops the dialog instead of crashing.
        try {
            DialogFragment newFragment;
            // All five dialogs share the tag "dialog", so while any of them is open no other one
            // is created, though the prompt is still updated.
            Fragment testExists = this.getSupportFragmentManager().findFragmentByTag("dialog");
            newFragment = null;

            // Each selection case sets a list-icon prompt first, so if the dialog is dismissed the
            // human can reopen it by tapping the prompt image.
            switch (dialog_id) {
                case TRUMP_DIALOG:
                    uiSetPrompt(R.string.SelectTrump);
                    if (testExists == null) {
                        newFragment = TrumpDialogFragment.newInstance(R.string.SelectTrump);
                    }
                    break;

                case HIGH_LOW_DIALOG:
                    uiSetPrompt(R.string.SelectHighLow);
                    if (testExists == null) {
                        newFragment = HighLowDialogFragment.newInstance(R.string.SelectHighLow);
                    }
                    break;

                case DOUBLES_DIALOG:
                    uiSetPrompt(R.string.SelectDoubles);
                    if (testExists == null) {
                        newFragment = DoublesDialogFragment.newInstance(R.string.SelectDoubles);
                    }
                    break;

                case TRICK_DIALOG:
                    // The trick dialog sets no prompt, leaving the current prompt in place.
                    if (testExists == null) {
                        newFragment = TrickDialogFragment.newInstance(R.string.Tricks);
                    }
                    break;

                case BID_DIALOG:
                    uiSetPrompt(R.string.SelectBid);
                    if (testExists == null) {
                        newFragment = BidDialogFragment.newInstance(R.string.SelectBid);
                    }
                    break;

                default:
                    uiSetPrompt(R.string.empty);
                    break;
            }

            // newFragment stays null when a dialog already exists or the id is unknown, and then
            // nothing is shown.
            if (null != newFragment) {
                newFragment.show(this.getSupportFragmentManager(), "dialog");
            }
        } catch (IllegalStateException e) {
        }

        return;
    }

    /** Show the game won/lost dialog, unless the state is already saved */
    public void uiStartGameOverDialog() {
        // Uses the same state-saved guard and exception handling as uiStartDialog.
        if (Build.VERSION.SDK_INT >= 26) {
            if (this.getFragmentManager().isStateSaved()) {
                //state loss could occur
                return;
            }
        }

        try {
            // A separate tag is used, so the game-over dialog can open while another selection
            // dialog is showing, but never twice.
            Fragment testExists = this.getSupportFragmentManager().findFragmentByTag(
                    "gamewonlost");
            if (testExists == null) {
                GameWonLostDialogFragment newFragment = GameWonLostDialogFragment.newInstance();
                newFragment.show(this.getSupportFragmentManager(), "gamewonlost");
            }
        } catch (IllegalStateException e) {
        }

        return;
    }

    public void uiQuitDialog() {
        // The tag check keeps repeated back presses from stacking several quit dialogs.
        Fragment testExists = getSupportFragmentManager().findFragmentByTag("gameQuit");

        if (testExists == null) {
            QuitDialogFragment newFragment = QuitDialogFragment.newInstance(R.string.Exit);
            newFragment.show(getSupportFragmentManager(), "gameQuit");
        }
    }

    /** Prompt after bidding; the play image is shown for bid results in the bid over state */
    public void uiSetPromptBidOver(int ResId, int uiPromptBidState) {
        // Bid result strings are shown as text; in BID_OVER_STATE the play icon is also shown so a
        // tap continues, while in PLAY_FIRST_STATE the icon is hidden because the human must play
        // a domino instead.
        switch (ResId) {
            case R.string.BidDoublesTrump:
            case R.string.BidSevens:
            case R.string.BidLowLow:
            case R.string.BidLowHigh:
            case R.string.BidLowOwnSuit:
            case R.string.Bid0Trump:
            case R.string.Bid1Trump:
            case R.string.Bid2Trump:
            case R.string.Bid3Trump:
            case R.string.Bid4Trump:
            case R.string.Bid5Trump:
            case R.string.Bid6Trump:
            case R.string.BidNoTrump:
                // uiPrompt_m is the view chosen by uiSetupPrompt for this screen.
                TextView uiText = (TextView) findViewById(uiPrompt_m);

                uiText.setText(ResId);
                uiSetVisibility(uiPrompt_m, View.VISIBLE);

                if (BID_OVER_STATE == uiPromptBidState) {
                    uiPromptImage_m.setImageResource(R.drawable.ic_play);
                    uiSetVisibility(R.id.promptImage, View.VISIBLE);
                } else {
                    uiSetVisibility(R.id.promptImage, View.INVISIBLE);
                }
                break;

            case R.string.PressHere:
            // The continue prompts replace the text with the play icon alone.
            case R.string.PressHereToContinue:
                uiText = (TextView) findViewById(uiPrompt_m);
                uiText.setText(R.string.empty);
                uiSetVisibility(uiPrompt_m, View.INVISIBLE);

                uiPromptImage_m.setImageResource(R.drawable.ic_play);
                uiSetVisibility(R.id.promptImage, View.VISIBLE);
                break;

            // Any other string is shown as text without an icon, so a tap on the prompt image area
            // does nothing visible.
            default:
                uiText = (TextView) findViewById(uiPrompt_m);
                uiText.setText(ResId);
                uiSetVisibility(uiPrompt_m, View.VISIBLE);
                uiSetVisibility(R.id.promptImage, View.INVISIBLE);
                break;
        }
    }

    public void uiSetPrompt(int ResId) {
        // The icon tells the human what a tap will do: ic_play advances the game, ic_list reopens
        // a selection dialog, and no icon means a tap has no effect.
        switch (ResId) {
            case R.string.PressHereToContinue:
            case R.string.PressHere:
                TextView uiText = (TextView) findViewById(uiPrompt_m);
                uiText.setText(R.string.empty);
                uiSetVisibility(uiPrompt_m, View.INVISIBLE);

                uiPromptImage_m.setImageResource(R.drawable.ic_play);
                uiSetVisibility(R.id.promptImage, View.VISIBLE);
                break;

            // The hand result keeps its text and also shows the play icon, since a tap starts the
            // next hand.
            case R.string.HandWon:
            case R.string.HandLost:
                uiText = (TextView) findViewById(uiPrompt_m);
                uiText.setText(ResId);
                uiSetVisibility(uiPrompt_m, View.VISIBLE);

                uiPromptImage_m.setImageResource(R.drawable.ic_play);
                uiSetVisibility(R.id.promptImage, View.VISIBLE);
                break;

            // Selection prompts show both the request and the list icon; uiPromptListener reopens
            // the matching dialog on tap.
            case R.string.SelectBid:
            case R.string.SelectTrump:
            case R.string.SelectHighLow:
            case R.string.SelectDoubles:
                uiText = (TextView) findViewById(uiPrompt_m);
                uiText.setText(ResId);
                uiSetVisibility(uiPrompt_m, View.VISIBLE);

                uiPromptImage_m.setImageResource(R.drawable.ic_list);
                uiSetVisibility(R.id.promptImage, View.VISIBLE);
                break;

            // The empty string hides both the text and the icon, used while the computer is
            // acting.
            case R.string.empty:
                uiText = (TextView) findViewById(uiPrompt_m);
                uiText.setText(R.string.empty);
                uiSetVisibility(uiPrompt_m, View.INVISIBLE);

                uiSetVisibility(R.id.promptImage, View.INVISIBLE);
                break;

            // Other strings, such as error messages, are shown as plain text.
            default:
                uiText = (TextView) findViewById(uiPrompt_m);
                uiText.setText(ResId);
                uiSetVisibility(uiPrompt_m, View.VISIBLE);

                uiSetVisibility(R.id.promptImage, View.INVISIBLE);
                break;
        }
    }

    public void uiSetVisibility(int uiView, int visible) {
        // The view must exist in the current layout, since findViewById returning null would fail
        // here.
        findViewById(uiView).setVisibility(visible);
    }

    /** Add the allowed bid types to the mark bid strings */
    public void setupBidStrings() {
        String spin_options;
        // Starts from the preferences and narrows them by the force-only rules, the same way as
        // uiHumanBidType and skipHighLow.
        boolean allowLow = allowLow_m;

        if (allowLowForceOnly_m && provForceLastBidder_m) {
            if (false == myGame.isHumanForcedBid()) {
                allowLow = false;
            }
        }

        boolean allowSevens = allowSevens_m;
        if (allowSevensForceOnly_m && provForceLastBidder_m) {
            if (false == myGame.isHumanForcedBid()) {
                allowSevens = false;
            }
        }

        // Only the mark bid labels, indexes 13 to 19, are rewritten; the lower bids keep their
        // labels from setupBidMenu.
        int bid_high_idx;
        bid_high_idx = 13;

        // The suffix lists the bid types the human could choose after winning; for example, Low
        // allowed and Sevens not gives " (H, L)".
        spin_options = " (H";
        if (true == allowLow) {
            spin_options += ", L";
        }

        if (true == allowSevens) {
            spin_options += ", 7s";
        }

        spin_options += ")";

        // The points game labels mark bids by their point value, 42 times the marks; the marks
        // game labels them by mark count.
        if (GC.GAME_OBJECTIVE_POINTS == gameObjective_m) {
            bidMenu_ma[bid_high_idx++] = "42" + spin_options;
            bidMenu_ma[bid_high_idx++] = "84" + spin_options;
            bidMenu_ma[bid_high_idx++] = "126" + spin_options;
            bidMenu_ma[bid_high_idx++] = "168" + spin_options;
            bidMenu_ma[bid_high_idx++] = "210" + spin_options;
            bidMenu_ma[bid_high_idx++] = "252" + spin_options;
            bidMenu_ma[bid_high_idx++] = "294" + spin_options;
        } else {
            bidMenu_ma[bid_high_idx++] = "1 Mark" + spin_options;
            bidMenu_ma[bid_high_idx++] = "2 Marks" + spin_options;
            bidMenu_ma[bid_high_idx++] = "3 Marks" + spin_options;
            bidMenu_ma[bid_high_idx++] = "4 Marks" + spin_options;
            bidMenu_ma[bid_high_idx++] = "5 Marks" + spin_options;
            bidMenu_ma[bid_high_idx++] = "6 Marks" + spin_options;
            bidMenu_ma[bid_high_idx++] = "7 Marks" + spin_options;
        }
    }

    public void setupBidMenu() {
        // Row labels and bid values share indexes, so index k's label must describe the value
        // bidValues_ma[k].
        bidMenu_ma[0] = "Pass";

        bidMenu_ma[1] = "30";
        bidMenu_ma[2] = "31";
        bidMenu_ma[3] = "32";
        bidMenu_ma[4] = "33";
        bidMenu_ma[5] = "34";
        bidMenu_ma[6] = "35";

        bidMenu_ma[7] = "36";
        bidMenu_ma[8] = "37";
        bidMenu_ma[9] = "38";
        bidMenu_ma[10] = "39";
        bidMenu_ma[11] = "40";
        bidMenu_ma[12] = "41";

        /** Bid type suffix is added in setupBidStrings() */
        if (GC.GAME_OBJECTIVE_POINTS == gameObjective_m) {
            // These mark labels have no suffix yet; setupBidStrings adds the bid types before each
            // human bid.
            bidMenu_ma[13] = "42";
            bidMenu_ma[14] = "84";
            bidMenu_ma[15] = "126";
            bidMenu_ma[16] = "168";
            bidMenu_ma[17] = "210";
            bidMenu_ma[18] = "252";
            bidMenu_ma[19] = "294";
        } else {
            bidMenu_ma[13] = "1 Mark";
            bidMenu_ma[14] = "2 Marks";
            bidMenu_ma[15] = "3 Marks";
            bidMenu_ma[16] = "4 Marks";
            bidMenu_ma[17] = "5 Marks";
            bidMenu_ma[18] = "6 Marks";
            bidMenu_ma[19] = "7 Marks";
        }

        // The five Splash labels look alike but carry different values below, one for each mark
        // level from 3 to 7.
        bidMenu_ma[20] = "Splash";
        bidMenu_ma[21] = "Splash";
        bidMenu_ma[22] = "Splash";
        bidMenu_ma[23] = "Splash";
        bidMenu_ma[24] = "Splash";
        bidMenu_ma[25] = "Plunge";

        // Pass is stored as 0, which humanBid also sends for an out-of-range row.
        bidValues_ma[0] = 0;
        bidValues_ma[1] = 30;
        bidValues_ma[2] = 31;
        bidValues_ma[3] = 32;
        bidValues_ma[4] = 33;
        bidValues_ma[5] = 34;
        bidValues_ma[6] = 35;

        bidValues_ma[7] = 36;
        bidValues_ma[8] = 37;
        bidValues_ma[9] = 38;
        bidValues_ma[10] = 39;
        bidValues_ma[11] = 40;
        bidValues_ma[12] = 41;

        /** Mark bids are multiples of 42 */
        bidValues_ma[13] = 42;
        // 84 is 2 Marks; each mark adds 42, up to 294 for 7 Marks.
        bidValues_ma[14] = 84;
        bidValues_ma[15] = 126;
        bidValues_ma[16] = 168;
        bidValues_ma[17] = 210;
        bidValues_ma[18] = 252;
        bidValues_ma[19] = 294;

        /** Splash adds 2 and plunge adds 3 to a mark bid */
        bidValues_ma[20] = 128;
        // Splash values are the mark value of 4 to 7 marks plus 2, for example 168 plus 2 = 170.
        bidValues_ma[21] = 170;
        bidValues_ma[22] = 212;
        bidValues_ma[23] = 254;
        bidValues_ma[24] = 296;

        // Plunge is 4 Marks (168) plus 3; uiHumanBid offers it after 2 Marks or alongside other
        // splash options.
        bidValues_ma[25] = 171;

        // Indexes 0 to 6 match the pip counts; humanTrump passes the dialog row straight to the
        // Game as the trump.
        trumpMenu_ma[0] = "Blanks";
        trumpMenu_ma[1] = "Aces";
        trumpMenu_ma[2] = "Deuces";
        trumpMenu_ma[3] = "Treys";
        trumpMenu_ma[4] = "Fours";
        trumpMenu_ma[5] = "Fives";
        trumpMenu_ma[6] = "Sixes";
        trumpMenu_ma[7] = "No Trump";
        trumpMenu_ma[8] = "Doubles";

        // The order matches the BID_TYPE_* constants, so each index is also its own value.
        bidTypeMenu_ma[0] = "High";
        bidTypeMenu_ma[1] = "Low";
        bidTypeMenu_ma[2] = "Sevens";

        // The value table is the identity for bid types; humanHighLow still maps through it like
        // the other dialogs.
        bidTypeValues_ma[0] = BID_TYPE_HIGH;
        bidTypeValues_ma[1] = BID_TYPE_LOW;
        bidTypeValues_ma[2] = BID_TYPE_SEVENS;

        // The label order must match the GC.DOUBLE_* values used as indexes in uiHumanDoubles.
        doublesMenu_ma[0] = "Doubles Own Suit";
        doublesMenu_ma[1] = "Doubles High";
        doublesMenu_ma[2] = "Doubles Low";

        // The value at each index is the constant the Game receives in humanLowDoubleHandle.
        doublesValues_ma[0] = GC.DOUBLE_OWN_SUIT;
        doublesValues_ma[1] = GC.DOUBLE_HIGH;
        doublesValues_ma[2] = GC.DOUBLE_LOW;
    }

    /** Name of a message id */
    public String stringMsg(int msg_id) {
        // Returns a readable name for each message id; any other id gives "default MSG".
        String msg;

        switch (msg_id) {
            case BID_MSG_ID:
                msg = "BID MSG";
                break;

            case PLAY_MSG_ID:
                msg = "PLAY MSG";
                break;

            case START_MSG_ID:
                msg = "START MSG";
                break;

            case HUMAN_PLAY_MSG_ID:
                msg = "HUMAN PLAY MSG";
                break;

            case HUMAN_BID_MSG_ID:
                msg = "HUMAN BID MSG";
                break;

            case UNDO_BID_MSG_ID:
                msg = "UNDO BID MSG";
                break;

            case UNDO_TRUMP_MSG_ID:
                msg = "UNDO TRUMP MSG";
                break;

            case HAND_OVER_MSG_ID:
                msg = "HAND OVER MSG";
                break;

            case UNKNOWN_MSG_ID:
                msg = "UNKNOWN MSG";
                break;

            default:
                msg = "default MSG";
                break;
        }

        return (msg);
    }

    public String stringState(int gameState) {
        // Returns a readable name for each state constant; any other value gives "INVALID".
        String state;

        switch (gameState) {
            case BID_STATE:
                state = "BID";
                break;

            case PLAY_STATE:
                state = "PLAY";
                break;

            case TRUMP_STATE:
                state = "TRUMP";
                break;

            case HIGH_LOW_STATE:
                state = "HIGH LOW";
                break;

            case START_STATE:
                state = "START";
                break;

            case DOUBLES_STATE:
                state = "DOUBLES";
                break;

            case HAND_OVER_STATE:
                state = "HAND OVER";
                break;

            case BID_OVER_STATE:
                state = "BID OVER";
                break;

            case NEW_SESSION_STATE:
                state = "NEW SESSION";
                break;

            case PLAY_FIRST_STATE:
                state = "PLAY FIRST";
                break;

            default:
                state = "INVALID";
                break;
        }

        return (state);
    }

    /** UIHandler() draws the game state, updates the prompt and schedules the next game step */
    public static class UiHandler extends Handler {
        /**
         * The handler keeps only a weak reference, so a queued redraw does not keep a finished
         * activity alive.
         */
        WeakReference<PlayActivity> pAct;

        UiHandler(PlayActivity pAct) {
            // Built in onCreate with no Looper argument, so it runs on the main thread where views
            // may be changed.
            this.pAct = new WeakReference<PlayActivity>(pAct);
        }

        @Override
        public void handleMessage(Message msg_par) {
            /** Get the WeakReference<> */
            PlayActivity outerClass = pAct.get();

            // The activity may be gone by the time a delayed redraw runs; the message is then
            // dropped.
            if (outerClass == null) {
                return;
            }

            // Set only when the computer acts next; the human's turn waits for a tap or dialog
            // choice instead.
            boolean send_next_msg = false;
            int nextMsgId = UNKNOWN_MSG_ID;
            // Read on each message, so the delay follows speed_m as it was set in
            // processPreferences.
            int time = outerClass.speed_m; // time between UI and Game Handler
            int resId;

            // The redraw is chosen by the state the game thread left behind, not by the message
            // id.
            switch (outerClass.gameState) {
                // Bidding is shown before the next step is chosen; the active trick views are
                // cleared because no trick is in play.
                case BID_STATE:
                    outerClass.uiClearActiveImageViews();
                    outerClass.uiDisplay();

                    // Once the Game reports that bidding is over, the state changes here on the
                    // main thread and the result prompt waits for a tap.
                    boolean bidOver = outerClass.myGame.getBidOver();
                    if (true == bidOver) {
                        outerClass.setState(BID_OVER_STATE);

                        // Without a shown trump the plain continue prompt is used; otherwise the
                        // Game supplies a bid-result string.
                        resId = R.string.PressHereToContinue;
                        if (outerClass.shouldDisplayTrump()) {
                            resId = outerClass.myGame.uiGetBidDonePrompt(R.string.PressHereToContinue);
                        }
                        outerClass.uiSetPromptBidOver(resId, BID_OVER_STATE);
                    } else if (0 != outerClass.myGame.getNextBidder()) {
                        send_next_msg = true;
                        nextMsgId = BID_MSG_ID;
                        outerClass.uiSetPrompt(R.string.empty);
                    } else {
                        // The human bids next; the list icon lets them open the bid dialog.
                        outerClass.uiSetPrompt(R.string.SelectBid);
                    }

                    // Bid labels are redrawn after the state change above, so a finished bid shows
                    // its trump if shouldDisplayTrump now allows it.
                    outerClass.myGame.uiDisplayBid(outerClass.shouldDisplayTrump());
                    outerClass.uiSetVisibility(R.id.displayTricks, View.INVISIBLE);
                    // The trick history is hidden during bidding, and the undo button follows
                    // allowBidUndo.
                    outerClass.uiDisplayBidUndo();
                    break;

                case PLAY_STATE:
                    // The prompt and bid labels are cleared during play.
                    outerClass.uiDisplay();
                    outerClass.uiSetPrompt(R.string.empty);
                    outerClass.uiClearBids();

                    // Play continues automatically when a computer seat is next, and also when a
                    // trick has just been completed, even if the human leads the next one.
                    if (0 != outerClass.myGame.getNextPlayer() || true ==
                            outerClass.myGame.isTrickComplete()) {
                        send_next_msg = true;
                        nextMsgId = PLAY_MSG_ID;
                    }

                    // During play the tricks button is available and undo is hidden.
                    outerClass.uiSetVisibility(R.id.displayTricks, View.VISIBLE);
                    outerClass.uiSetVisibility(R.id.buttonUndo, View.INVISIBLE);
                    break;

                case PLAY_FIRST_STATE:
                    // The human leads; no message is posted, so the game waits for a tap on a
                    // domino.
                    outerClass.uiDisplay();

                    // The bid result string replaces the empty prompt when trump is shown.
                    resId = R.string.empty;
                    if (outerClass.shouldDisplayTrump()) {
                        resId = outerClass.myGame.uiGetBidDonePrompt(R.string.empty);
                    }

                    outerClass.uiSetPromptBidOver(resId, PLAY_FIRST_STATE);
                    outerClass.uiClearBids();

                    outerClass.uiSetVisibility(R.id.displayTricks, View.VISIBLE);
                    // Undo stays available until the human's first play is accepted.
                    outerClass.uiSetVisibility(R.id.buttonUndo, View.VISIBLE);
                    break;

                case TRUMP_STATE:
                    // Each choice state shows its prompt with the list icon and keeps undo visible
                    // so the bid type or trump choice can be undone.
                    outerClass.uiDisplay();
                    outerClass.uiSetPrompt(R.string.SelectTrump);
                    outerClass.uiSetVisibility(R.id.buttonUndo, View.VISIBLE);
                    break;

                case HIGH_LOW_STATE:
                    outerClass.uiDisplay();
                    outerClass.uiSetPrompt(R.string.SelectHighLow);
                    outerClass.uiSetVisibility(R.id.buttonUndo, View.VISIBLE);
                    break;

                case DOUBLES_STATE:
                    outerClass.uiDisplay();
                    outerClass.uiSetPrompt(R.string.SelectDoubles);
                    outerClass.uiSetVisibility(R.id.buttonUndo, View.VISIBLE);
                    break;

                // This branch is reached after restore or after an undo of the trump choice, not
                // after live bidding, which switches state inside the BID_STATE branch.
                case BID_OVER_STATE:
                    outerClass.uiDisplay();
                    // Bid labels are redrawn with the same trump rule as the rest of the board.
                    outerClass.myGame.uiDisplayBid(outerClass.shouldDisplayTrump());

                    resId = R.string.PressHereToContinue;
                    if (outerClass.shouldDisplayTrump()) {
                        resId = outerClass.myGame.uiGetBidDonePrompt(R.string.PressHereToContinue);
                    }
                    outerClass.uiSetPromptBidOver(resId, BID_OVER_STATE);

                    outerClass.uiDisplayBidUndo();
                    break;

                case HAND_OVER_STATE:
                    // The tricks of the finished hand stay viewable while the result is shown.
                    outerClass.uiDisplay();
                    outerClass.uiSetVisibility(R.id.displayTricks, View.VISIBLE);

                    if (outerClass.usWin_m) {
                        outerClass.uiSetPrompt(R.string.HandWon);
                    } else {
                        outerClass.uiSetPrompt(R.string.HandLost);
                    }
                    // Undo is hidden because a finished hand cannot be undone.
                    outerClass.uiSetVisibility(R.id.buttonUndo, View.INVISIBLE);
                    break;

                case NEW_SESSION_STATE:
                    // A new session waits for the first tap to deal.
                    outerClass.uiDisplay();
                    outerClass.uiSetPrompt(R.string.PressHereToContinue);
                    outerClass.uiSetVisibility(R.id.buttonUndo, View.INVISIBLE);
                    break;

                // In START_STATE the game thread is dealing; nothing is drawn until it posts the
                // next redraw.
                case START_STATE:
                default:
                    break;
            }

            // The error is shown after the state prompt so it replaces it for this redraw.
            if (NO_ERROR != outerClass.uiError_m) {
                outerClass.uiSetPrompt(outerClass.uiError_m);
                // Clearing the error here means it is shown once; the next redraw shows the normal
                // prompt again.
                outerClass.uiError_m = NO_ERROR;
            }

            if (true == send_next_msg) {
                // The next game step is posted to the game thread with the speed delay, keeping
                // the two handlers taking turns.
                Message msg = outerClass.gameHandler.obtainMessage();
                msg.what = nextMsgId;
                outerClass.gameHandler.sendMessageDelayed(msg, time);
            }
        }
    }

    /** GameHandler() runs the game logic on the game thread */
    public static class GameHandler extends Handler {
        /**
         * Weak reference for the same reason as UiHandler; this handler runs on the game thread's
         * looper.
         */
        WeakReference<PlayActivity> pAct;

        public GameHandler(Looper looper, PlayActivity pAct) {
            // The looper passed in is gameThread's, so every step below runs off the main thread.
            super(looper);
            this.pAct = new WeakReference<PlayActivity>(pAct);
        }

        @Override
        public void handleMessage(Message msg_par) {
            /** Get the WeakReference<> */
            PlayActivity outerClass = pAct.get();

            // The activity may be gone when a queued step runs; it is then dropped.
            if (outerClass == null) {
                return;
            }

            /** flag_ui_update set when the display must be refreshed */
            boolean flag_ui_update = false;

            // Each case changes the Game and the state; a redraw is requested afterwards when
            // flag_ui_update is set.
            switch (msg_par.what) {
                case BID_MSG_ID:
                    // One computer bid; the redraw decides whether bidding is over or who bids
                    // next.
                    flag_ui_update = true;
                    outerClass.myGame.bid();
                    break;

                case PLAY_MSG_ID:
                    // One play step; if it ends the hand, handleGameOver records the result and
                    // the state moves to HAND_OVER_STATE.
                    flag_ui_update = true;
                    outerClass.myGame.play();
                    boolean isHandOver = outerClass.handleGameOver();

                    if (true == isHandOver) {
                        outerClass.setState(HAND_OVER_STATE);
                    }
                    break;

                case START_MSG_ID:
                    flag_ui_update = true;
                    // Deals using domIcon for the domino drawables, moves to BID_STATE and runs
                    // the first bid step at once, so a computer first bidder acts without waiting.
                    outerClass.myGame.start(outerClass.domIcon);
                    outerClass.setState(BID_STATE);
                    outerClass.myGame.bid();
                    break;

                /** arg1 for Game[ButtonIndex], arg2 for ViewButtons[ButtonState] */
                case HUMAN_PLAY_MSG_ID:
                    /** Ignore the play when the hand buttons changed since the click */
                    if (outerClass.getButtonBitmap() != msg_par.arg2) {
                        break;
                    }

                    // The Game plays the chosen domino from the human hand. A return of 1 means
                    // the play was taken, 3 means it broke the follow-suit rule, and other values
                    // change nothing and skip the redraw.
                    int returnPlay = outerClass.myGame.humanPlay(msg_par.arg1);

                    switch (returnPlay) {
                        case 1:
                            // An accepted play settles the bid type through processLow, leaves
                            // PLAY_FIRST_STATE for PLAY_STATE and then checks whether the hand has
                            // ended.
                            flag_ui_update = true;
                            outerClass.myGame.processLow();
                            outerClass.setState(PLAY_STATE);
                            isHandOver = outerClass.handleGameOver();
                            if (true == isHandOver) {
                                outerClass.setState(HAND_OVER_STATE);
                            }
                            break;

                        // The error string is stored for UiHandler, which shows it at the next
                        // redraw.
                        case 3:
                            flag_ui_update = true;
                            outerClass.uiError_m = R.string.MustFollowSuit;
                            break;

                        default:
                            break;
                    }
                    break;

                case HUMAN_BID_MSG_ID:
                    flag_ui_update = true;
                    // The chosen bid value from arg1 is given to the Game; the redraw then shows
                    // it and schedules the next bidder.
                    outerClass.myGame.humanBid(msg_par.arg1);
                    break;

                case UNDO_BID_MSG_ID:
                    // The state is checked again here because the undo was posted from the main
                    // thread and bidding may have moved on since.
                    if (BID_OVER_STATE == outerClass.gameState) {
                        if (true == outerClass.allowBidUndo()) {
                            flag_ui_update = true;
                            // Bids are reset for the undo, bidding restarts and the first bid step
                            // runs at once.
                            outerClass.myGame.initBidsForUndo();
                            outerClass.setState(BID_STATE);
                            outerClass.myGame.bid();
                        }
                    }
                    break;

                case UNDO_TRUMP_MSG_ID:
                    // The same states as in undoPlay are accepted, checked again on this thread.
                    if (TRUMP_STATE == outerClass.gameState ||
                            HIGH_LOW_STATE == outerClass.gameState ||
                            DOUBLES_STATE == outerClass.gameState ||
                            PLAY_FIRST_STATE == outerClass.gameState) {
                        // Back to the bid-over view, from which the human can choose the bid type
                        // or trump again.
                        outerClass.setState(BID_OVER_STATE);
                        outerClass.myGame.initTrumpForUndo();
                        flag_ui_update = true;
                    }
                    break;

                case HAND_OVER_MSG_ID:
                    flag_ui_update = true;
                    // Marks the game as over so handleGameOver, which checks that flag, tallies
                    // the hand even though not all tricks were played.
                    outerClass.myGame.setGameOver(true);
                    isHandOver = outerClass.handleGameOver();

                    if (true == isHandOver) {
                        outerClass.setState(HAND_OVER_STATE);
                    }
                    break;

                default:
                    break;
            }

            // One pending redraw is enough, since a redraw reads the current state when it runs.
            if (true == flag_ui_update && !outerClass.uiHandler.hasMessages(UNKNOWN_MSG_ID)) {
                Message msg = outerClass.uiHandler.obtainMessage();
                msg.what = UNKNOWN_MSG_ID;
                outerClass.uiHandler.sendMessageDelayed(msg, 100);
            }

            // Statistics are written after every message, including ones that changed nothing.
            outerClass.myGame.writeStatsToDB();
        }
    }

    /**
     * **********************************************************************************************
     * <p/>
     * Dialog Fragments
     */
    public static class DoublesDialogFragment extends DialogFragment {
        /** Create a new instance of DoublesDialogFragment with the title resource. */
        public static DoublesDialogFragment newInstance(int title) {
            // The title resource is stored in the arguments so the framework can recreate the
            // fragment with it.
            DoublesDialogFragment f = new DoublesDialogFragment();
            Bundle args = new Bundle();

            args.putInt("Select Doubles", title);
            f.setArguments(args);

            return (f);
        }

        /** OnClick Listeners registered here */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The key used here must match the one in newInstance.
            int title = getArguments().getInt("Select Doubles");

            // The rows come from the activity's doublesString, prepared by uiHumanDoubles before
            // the dialog is shown.
            String[] uiDoublesListArray = ((PlayActivity) getActivity()).doublesString;
            // The row layout follows the large-menu preference.
            int resource_id =
                    (((PlayActivity) getActivity()).uiMenuLarge_m == true) ? R.layout.menudialoglarge :
                            R.layout.menudialog;
            ArrayAdapter<String> doublesArrayAdapter =
                    new ArrayAdapter<String>(getActivity(), resource_id);
            // Rows are read up to the first null, since uiHumanDoubles packs its choices from the
            // start.
            for (int i = 0; i < DOUBLES_MENU_SIZE; i++) {
                if (null != uiDoublesListArray[i]) {
                    doublesArrayAdapter.add(uiDoublesListArray[i]);
                } else {
                    break;
                }
            }

            AlertDialog.Builder alertMenu =
                    new AlertDialog.Builder(getActivity()).setTitle(title).setAdapter(
                            doublesArrayAdapter, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // getActivity may be null if the fragment has been detached;
                                    // the choice is then dropped. The row index is passed, and
                                    // humanLowDoubleHandle maps it to a doubles value.
                                    if (getActivity() != null) {
                                        ((PlayActivity) getActivity()).humanLowDoubleHandle(which);
                                    }
                                }
                            });

            Dialog returnedDialog = alertMenu.create();
            // Places the dialog at the top of the window.
            returnedDialog.getWindow().setGravity(Gravity.TOP);

            return (returnedDialog);
        }
    }

    /**
     * Lists bidTypeString, filled by uiHumanBidType, and returns the tapped row to humanHighLow.
     */
    public static class HighLowDialogFragment extends DialogFragment {
        /** Create a new instance of HighLowDialogFragment with the title resource. */
        public static HighLowDialogFragment newInstance(int title) {
            HighLowDialogFragment f = new HighLowDialogFragment();
            Bundle args = new Bundle();

            args.putInt("Select Bid Type", title);
            f.setArguments(args);

            return (f);
        }

        /** OnClick Listeners registered here */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            int title = getArguments().getInt("Select Bid Type");

            // The rows come from the activity's bidTypeString, read up to the first null.
            String[] uiBidTypeListArray = ((PlayActivity) getActivity()).bidTypeString;
            int resource_id =
                    (((PlayActivity) getActivity()).uiMenuLarge_m == true) ? R.layout.menudialoglarge :
                            R.layout.menudialog;
            ArrayAdapter<String> bidArrayAdapter =
                    new ArrayAdapter<String>(getActivity(), resource_id);
            for (int i = 0; i < BID_TYPE_MENU_SIZE; i++) {
                if (null != uiBidTypeListArray[i]) {
                    bidArrayAdapter.add(uiBidTypeListArray[i]);
                } else {
                    break;
                }
            }

            AlertDialog.Builder alertMenu =
                    new AlertDialog.Builder(getActivity()).setTitle(title).setAdapter(
                            bidArrayAdapter, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    if (getActivity() != null) {
                                        ((PlayActivity) getActivity()).humanHighLow(which);
                                    }
                                }
                            });

            Dialog returnedDialog = alertMenu.create();
            returnedDialog.getWindow().setGravity(Gravity.TOP);

            return (returnedDialog);
        }
    }

    /**
     * Lists the trump names and returns the tapped row to humanTrump, which passes it on as the
     * trump.
     */
    public static class TrumpDialogFragment extends DialogFragment {
        /** Create a new instance of TrumpDialogFragment with the title resource. */
        public static TrumpDialogFragment newInstance(int title) {
            TrumpDialogFragment f = new TrumpDialogFragment();
            Bundle args = new Bundle();

            args.putInt("Select Trump", title);
            f.setArguments(args);

            return (f);
        }

        /** OnClick Listeners registered here */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            int title = getArguments().getInt("Select Trump");

            // trumpMenu_ma is fixed after setupBidMenu, so this list does not depend on earlier
            // menu building.
            String[] uiTrumpListArray = ((PlayActivity) getActivity()).trumpMenu_ma;
            int resource_id =
                    (((PlayActivity) getActivity()).uiMenuLarge_m == true) ? R.layout.menudialoglarge :
                            R.layout.menudialog;
            ArrayAdapter<String> trumpArrayAdapter =
                    new ArrayAdapter<String>(getActivity(), resource_id);

            // Starts with all nine rows.
            int TRUMP_SIZE = TRUMP_MENU_SIZE;

            /** "Doubles" is the last entry */
            if (!((PlayActivity) getActivity()).allowDoubleTrump_m) {
                // Dropping the last row removes Doubles when double trump is not allowed, so row
                // numbers 0 to 7 still match the trump numbers.
                TRUMP_SIZE = TRUMP_MENU_SIZE - 1;
            }

            for (int i = 0; i < TRUMP_SIZE; i++) {
                if (null != uiTrumpListArray[i]) {
                    trumpArrayAdapter.add(uiTrumpListArray[i]);
                } else {
                    break;
                }
            }

            AlertDialog.Builder alertMenu =
                    new AlertDialog.Builder(getActivity()).setTitle(title).setAdapter(
                            trumpArrayAdapter, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    if (getActivity() != null) {
                                        ((PlayActivity) getActivity()).humanTrump(which);
                                    }
                                }
                            });

            Dialog returnedDialog = alertMenu.create();
            returnedDialog.getWindow().setGravity(Gravity.TOP);

            return (returnedDialog);
        }
    }

    /**
     * Lists bidString, filled by uiHumanBid, and returns the tapped row to humanBid, which maps it
     * to a bid value.
     */
    public static class BidDialogFragment extends DialogFragment {
        /**
         * Create a new instance of BidDialogFragment with the title resource.
         */
        public static BidDialogFragment newInstance(int title) {
            BidDialogFragment f = new BidDialogFragment();
            Bundle args = new Bundle();

            args.putInt("Select Bid", title);
            f.setArguments(args);

            return (f);
        }

        /** OnClick Listeners registered here */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            int title = getArguments().getInt("Select Bid");
            // The rows are those built by uiHumanBid just before uiStartDialog, or those restored
            // from the Bundle after recreation.
            String[] uiBidListArray = ((PlayActivity) getActivity()).bidString;

            /** Create strings for MENU */
            int resource_id =
                    (((PlayActivity) getActivity()).uiMenuLarge_m == true) ? R.layout.menudialoglarge :
                            R.layout.menudialog;
            ArrayAdapter<String> bidArrayAdapter =
                    new ArrayAdapter<String>(getActivity(), resource_id);
            // At most 26 rows, stopping at the first null.
            for (int i = 0; i < BID_MENU_SIZE; i++) {
                if (null != uiBidListArray[i]) {
                    bidArrayAdapter.add(uiBidListArray[i]);
                } else {
                    break;
                }
            }

            AlertDialog.Builder alertMenu =
                    new AlertDialog.Builder(getActivity()).setTitle(title).setAdapter(
                            bidArrayAdapter, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    if (getActivity() != null) {
                                        ((PlayActivity) getActivity()).humanBid(which);
                                    }
                                }
                            });

            Dialog returnedDialog = alertMenu.create();
            returnedDialog.getWindow().setGravity(Gravity.TOP);

            return (returnedDialog);
        }
    }

    /**
     * Shows the final score after a hand that ended the game, using the marks that handleGameOver
     * captured.
     */
    public static class GameWonLostDialogFragment extends DialogFragment {
        public static GameWonLostDialogFragment newInstance() {
            GameWonLostDialogFragment f = new GameWonLostDialogFragment();

            return f;
        }

        /** OnClick Listeners registered here */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Defaults to a won title with no icon; the branches below choose the title and icon.
            int title = R.string.GameWon;
            String message = "";
            int win_lose_icon = 0;
            // These are the values stored by handleGameOver and restored from the Bundle after
            // recreation.
            int ourScore = ((PlayActivity) getActivity()).gameOverUsMarks_m;
            int theirScore = ((PlayActivity) getActivity()).gameOverThemMarks_m;

            if (null != ((PlayActivity) getActivity()).myGame) {
                // Starts with the cross icon; it is replaced only when the team did not lose.
                win_lose_icon = R.drawable.ic_x;
                /** Check icon only when we reached the objective */
                int win_icon = R.drawable.ic_check;

                if (GC.GAME_OBJECTIVE_POINTS == ((PlayActivity) getActivity()).gameObjective_m) {
                    // The check icon needs at least 250 points and a higher score than the
                    // opponents; for example, 260 against 200 keeps it.
                    if (ourScore < 250 || ourScore <= theirScore) {
                        win_icon = 0;
                    }
                    // The opponents win with at least 250 points and more than us; otherwise the
                    // icon chosen above is used, which is 0, no icon, when neither side won.
                    if (theirScore >= 250 && theirScore > ourScore) {
                        title = R.string.GameLost;
                    } else {
                        win_lose_icon = win_icon;
                    }
                    message = String.format(Locale.getDefault(), " %-5s %3d Points\n %-5s" +
                            " %3d Points", "Us", ourScore, "Them", theirScore);
                } else {
                    // Scores are capped at 7 marks for display; below 7 the check icon is dropped.
                    if (ourScore >= 7) {
                        ourScore = 7;
                    } else {
                        win_icon = 0;
                    }
                    // The opponents reaching 7 marks makes it a loss; otherwise the icon from our
                    // score is used, for example 7 against 3 shows the check icon with the won
                    // title.
                    if (theirScore >= 7) {
                        theirScore = 7;
                        title = R.string.GameLost;
                    } else {
                        win_lose_icon = win_icon;
                    }

                    if (1 == ourScore) {
                        message = String.format(Locale.getDefault(), " %-5s %1d Mark" + "\n" +
                                " %-5s %1d Marks", "Us", 1, "Them", 7);
                    } else if (1 == theirScore) {
                        message = String.format(Locale.getDefault(), " %-5s %1d Marks" + "\n" +
                                " %-5s %1d Mark", "Us", 7, "Them", 1);
                    } else {
                        message = String.format(Locale.getDefault(), " %-5s %1d Marks" + "\n" +
                                " %-5s %1d Marks", "Us", ourScore, "Them", theirScore);
                    }
                }
            }

            TextView textView = new TextView(getActivity());
            textView.setText(message);
            // Below API 23 only the two-argument setTextAppearance exists.
            if(Build.VERSION.SDK_INT < 23) {
                textView.setTextAppearance(getActivity(), R.style.gameWonLost);
            }
            else {
                textView.setTextAppearance(R.style.gameWonLost);
            }

            // Continue closes the dialog and leaves the game running; Quit finishes the activity.
            return new AlertDialog.Builder(getActivity()).setTitle(title).setView(textView)
                    .setIcon(win_lose_icon).setPositiveButton("Continue",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    GameWonLostDialogFragment.this.dismiss();
                                }
                            }).setNegativeButton("Quit",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dlg, int which) {
                                    GameWonLostDialogFragment.this.getActivity().finish();
                                }
                            }).create();
        }
    }

    /** Dialog showing all tricks of the hand */
    public static class TrickDialogFragment extends DialogFragment {
        /**
         * Create a new instance of TrickDialogFragment with the title resource.
         */
        public static TrickDialogFragment newInstance(int title) {
            // The title is stored in the arguments, though onCreateDialog uses a fixed "Tricks"
            // title.
            TrickDialogFragment f = new TrickDialogFragment();
            Bundle args = new Bundle();

            args.putInt("Tricks", title);
            f.setArguments(args);

            return (f);
        }

        /** Touching a trick redisplays all tricks */
        View.OnClickListener uiButtonListenerAllTricks = new View.OnClickListener() {
            // Tapping any trick image redraws all tricks with the second argument true, the
            // variant used for the dialog.
            public void onClick(View v) {
                // The activity's game may be absent, so the redraw is skipped then.
                if (((PlayActivity) getActivity()).myGame != null) {
                    ((PlayActivity) getActivity()).myGame.uiDisplayTricks(
                            ((PlayActivity) getActivity()).shouldDisplayTrump(), true);
                }
            }
        };

        /** Find the ImageView in the inflated layout and register the listener */
        public ImageView getViewSetListener(View v, int resourceId) {
            // Looks up each image in the inflated trick layout and attaches the same listener to
            // every one.
            ImageView iv = (ImageView) v.findViewById(resourceId);
            iv.setOnClickListener(uiButtonListenerAllTricks);
            return (iv);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The layout is inflated with no parent because the AlertDialog becomes its container.
            LayoutInflater inflater = (LayoutInflater) this.getActivity().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            View view_trick = inflater.inflate(R.layout.tricklayout, null);

            // Trick slots 0 to 6 are each bound to four images and four more with a t suffix, then
            // all tricks are drawn; the Game keeps these views, so each new dialog rebinds them.
            if (((PlayActivity) getActivity()).myGame != null) {
                ((PlayActivity) getActivity()).myGame.uiSetupTrick(0,
                        getViewSetListener(view_trick, R.id.image1),
                        getViewSetListener(view_trick, R.id.image2),
                        getViewSetListener(view_trick, R.id.image3),
                        getViewSetListener(view_trick, R.id.image4),
                        getViewSetListener(view_trick, R.id.image1t),
                        getViewSetListener(view_trick, R.id.image2t),
                        getViewSetListener(view_trick, R.id.image3t),
                        getViewSetListener(view_trick, R.id.image4t));
                ((PlayActivity) getActivity()).myGame.uiSetupTrick(1,
                        getViewSetListener(view_trick, R.id.image5),
                        getViewSetListener(view_trick, R.id.image6),
                        getViewSetListener(view_trick, R.id.image7),
                        getViewSetListener(view_trick, R.id.image8),
                        getViewSetListener(view_trick, R.id.image5t),
                        getViewSetListener(view_trick, R.id.image6t),
                        getViewSetListener(view_trick, R.id.image7t),
                        getViewSetListener(view_trick, R.id.image8t));
                ((PlayActivity) getActivity()).myGame.uiSetupTrick(2,
                        getViewSetListener(view_trick, R.id.image9),
                        getViewSetListener(view_trick, R.id.image10),
                        getViewSetListener(view_trick, R.id.image11),
                        getViewSetListener(view_trick, R.id.image12),
                        getViewSetListener(view_trick, R.id.image9t),
                        getViewSetListener(view_trick, R.id.image10t),
                        getViewSetListener(view_trick, R.id.image11t),
                        getViewSetListener(view_trick, R.id.image12t));
                ((PlayActivity) getActivity()).myGame.uiSetupTrick(3,
                        getViewSetListener(view_trick, R.id.image13),
                        getViewSetListener(view_trick, R.id.image14),
                        getViewSetListener(view_trick, R.id.image15),
                        getViewSetListener(view_trick, R.id.image16),
                        getViewSetListener(view_trick, R.id.image13t),
                        getViewSetListener(view_trick, R.id.image14t),
                        getViewSetListener(view_trick, R.id.image15t),
                        getViewSetListener(view_trick, R.id.image16t));
                ((PlayActivity) getActivity()).myGame.uiSetupTrick(4,
                        getViewSetListener(view_trick, R.id.image17),
                        getViewSetListener(view_trick, R.id.image18),
                        getViewSetListener(view_trick, R.id.image19),
                        getViewSetListener(view_trick, R.id.image20),
                        getViewSetListener(view_trick, R.id.image17t),
                        getViewSetListener(view_trick, R.id.image18t),
                        getViewSetListener(view_trick, R.id.image19t),
                        getViewSetListener(view_trick, R.id.image20t));
                ((PlayActivity) getActivity()).myGame.uiSetupTrick(5,
                        getViewSetListener(view_trick, R.id.image21),
                        getViewSetListener(view_trick, R.id.image22),
                        getViewSetListener(view_trick, R.id.image23),
                        getViewSetListener(view_trick, R.id.image24),
                        getViewSetListener(view_trick, R.id.image21t),
                        getViewSetListener(view_trick, R.id.image22t),
                        getViewSetListener(view_trick, R.id.image23t),
                        getViewSetListener(view_trick, R.id.image24t));
                ((PlayActivity) getActivity()).myGame.uiSetupTrick(6,
                        getViewSetListener(view_trick, R.id.image25),
                        getViewSetListener(view_trick, R.id.image26),
                        getViewSetListener(view_trick, R.id.image27),
                        getViewSetListener(view_trick, R.id.image28),
                        getViewSetListener(view_trick, R.id.image25t),
                        getViewSetListener(view_trick, R.id.image26t),
                        getViewSetListener(view_trick, R.id.image27t),
                        getViewSetListener(view_trick, R.id.image28t));

                ((PlayActivity) getActivity()).myGame.uiDisplayTricks(true, false);
            }

            AlertDialog returnedDialog;
            // The dialog has no buttons; it closes through the usual dismiss actions of an
            // AlertDialog.
            returnedDialog =
                    new AlertDialog.Builder(getActivity()).setTitle("Tricks").setIcon(0)
                            .setView(view_trick)
                            .create();
            // Places the dialog at the top of the window like the selection dialogs.
            returnedDialog.getWindow().setGravity(Gravity.TOP);

            return (returnedDialog);
        }
    }

    /**
     * Shown from onBackPressed under its own tag so that only one copy exists.
     */
    public static class QuitDialogFragment extends DialogFragment {
        /**
         * Create a new instance of QuitDialogFragment with the title resource.
         */
        public static QuitDialogFragment newInstance(int title) {
            QuitDialogFragment f = new QuitDialogFragment();
            Bundle args = new Bundle();

            args.putInt("Exit", title);
            f.setArguments(args);

            return (f);
        }

        /** OnClick Listeners registered here */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The dialog cannot be cancelled by tapping outside it, so the human must choose Yes
            // or No.
            AlertDialog alert = new AlertDialog.Builder(getActivity()).setMessage(
                    "Exit current game?").setCancelable(false).setPositiveButton("Yes",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Yes finishes the activity; onStop and onDestroy then save the trace
                            // and stop the game thread.
                            getActivity().finish();
                        }
                    }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // No just closes the dialog and the game continues from where it was.
                    dialog.cancel();
                }
            }).create();

            return (alert);
        }
    }
}
