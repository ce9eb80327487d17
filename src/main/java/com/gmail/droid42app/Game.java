/*
 * Runs one four-seat domino trick-taking match: it builds and shuffles the set, deals it, collects
 * bids, settles trump, plays tricks and turns each hand's trick points into marks or match points.
 * Seat 0 is the human, seat 2 the partner and seats 1 and 3 the opponents, so seats 0 and 2 score
 * as "us" throughout. A hand runs as start (initGame then deal), bid or humanBid until
 * completeBidding settles the winner and calls processTrump, play or humanPlay until completePlay
 * has advanced past the last trick, then updateScoreMarksPoints and writeStatsToDB. A bid's level
 * is a multiple of 42 and its remainder by 42 selects a special contract such as low, sevens,
 * splash or plunge. The TextView and ImageView fields stay null until the uiSetup methods supply
 * them, and the uiDisplay methods only write the current state into those views.
 */
package com.gmail.droid42app;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class Game
{
   /**
    * Filled in i <= j order by initGame and then shuffled there; deal hands it out in index order,
    * so the order left by the shuffle decides who gets which domino.
    */
   private Domino dominos_ma[];     //All the dominos needed for a set of hands
   private Hand hands_ma[];         //Hand objects for each player
   private Trick tricks_ma[];       //Trick objects for each trick
   /**
    * processTrump forces GC.TRUMP_NONE for low and sevens bids, and trump values of 0 and above
    * are what go to the trace.
    */
   private int trump_m;             //The value for the trump in the game. -1 - No bid,
                                    //7 - No trump (Low or Sevens)
                                    //8 - Doubles
   private int curTrick_m;          //Current trick for the game    
   /**
    * Random in the constructor, advanced by incFirstBidder after each scored hand, and copied into
    * nextBidder_m by initGame and initBidsForUndo.
    */
   private int firstBidder_m;       //Starts random and then increments.  This is who has to bid first this hand.
   private int nextBidder_m;        //Who is next bidder, 0-3  Note: The is the index to the following array
   /**
    * An entry of -1 means that seat has not bid yet and 0 means a pass; completeBidding and
    * getBidOver only report bidding as over once no entry is -1.
    */
   private int handBidder_ma[];     //Each player's bid array, 0-3
   private int bidder_m;            //Who won the bid
   /**
    * Holds -1 until someone bids. Values of 42 and above are read as a level (a multiple of 42)
    * plus a remainder, and highBid_m%42 is tested against the GC.BID_ constants to detect low,
    * sevens, splash and plunge.
    */
   private int highBid_m;           //What did they bid the hand at
   private int bidderPartner_m;     //Who is bidder's partner
   /**
    * Seats 0 and 2 add trick points to the us totals and seats 1 and 3 to the them totals; see
    * sumPointValue.
    */
   private int nextPlayer_m;        //Next player to play a domino 0-Human
   /**
    * Trick points taken in the current hand; they are zeroed by initGame and again after each
    * scoring call.
    */
   private int usPointValue_m;      //Current point int game for us
   private int themPointValue_m;    //Current point int game for them
   /**
    * Holds marks in a marks match and running points in a points match, as selected by
    * gameObjective_m; both team totals go back to 0 whenever either team wins a game.
    */
   private int usMarksPoints_m;        //Marks won in match
   private int themMarksPoints_m;      //Marks lost in match
   /**
    * Written only when a game finishes, just before both totals are zeroed, so the closing score
    * can still be shown.
    */
   private int lastUsMarksPoints_m;    //Snapshot of last 'Our' points for undo of a game over
   private int lastThemMarksPoints_m;  //Snapshot of last 'Their' points for undo of a game over
   private boolean lastUsWin_m;        //Snapshot of the last winner for undo of a game over
   private int usGames_m;           //Number of games won in match
   private int themGames_m;         //Number of games lost in match
   /**
    * Copied at the start of each scoring call, before anything changes, so uiDisplayScoreHandOver
    * can show the totals as they stood before that hand was scored.
    */
   private int usPointValueHandOver_m;      //Saved point int game for us at the end of hand
   private int themPointValueHandOver_m;    //Saved point int game for them at the end of hand
   private int usMarksPointsHandOver_m;        //Saved marks won in match at the end of hand
   private int themMarksPointsHandOver_m;      //Saved marks lost in match at the end of hand
   private int usGamesHandOver_m;           //Saved number of games won in match at the end of hand
   private int themGamesHandOver_m;         //Saved number of game lost in match at the end of hand
   /**
    * Pushed into the shared Domino setting and into every Hand. processTrump picks it from the
    * winning bid, initGame and initTrumpForUndo reset it to GC.DOUBLE_HIGH, and setup overwrites
    * it directly.
    */
   private int doubleHandle_m;
         //Status to handle the doubles.
         //Values: 0 - Doubles are trump; 1 - Doubles are high; 2 - Doubles are low
         //Other - Doubles are their own suit
   private boolean gameOver_m;
   private boolean skipLowHighDialog_m;  //Skip the Low and High dialogs for a splash or plunge bid
   private boolean forceLastBidder_m;   //Is the for last bidder rules in place
    
   /**
    * Raised only through quitEarly, from completePlay, and read by uiDisplayQuitEarly to show the
    * button.
    */
   private boolean quitEarly_m;     //Once true, we can quit early and go to the next hand
   private boolean quitEarlyWinner_m;  //This is used to set the quit early dialog for appropriate winner
                                 
   /**
    * Set by setupHandOption; it chooses between updateScorePoints and updateScoreMarks and
    * switches the score and bid texts between points and marks.
    */
   private int gameObjective_m;     //0 Marks, 1 Points
   /**
    * Compared against the team totals when a hand is scored: 7 for a marks match and 250 for a
    * points match when setupHandOption chooses it.
    */
   private int gameSize_m;          //The game match size to fight to
   /**
    * The score and bid views are dereferenced by the display methods without null checks, so
    * uiSetupScore has to run before any of them.
    */
   private TextView uiDisplayBid_m;
   private TextView uiDisplayBidder_m;
   private TextView uiDisplayTrumpDouble_m;
   private TextView uiDisplayTrumpDoubleTitle_m;
   private TextView uiDisplayContract_m;
   private TextView uiDisplayContractTitle_m;
   private TextView uiDisplayUsPointValue_m;
   private TextView uiDisplayThemPointValue_m;
   private TextView uiDisplayUsMarksPoints_m;
   private TextView uiDisplayThemMarksPoints_m;
   private TextView uiDisplayUsGames_m;
   private TextView uiDisplayThemGames_m;
   private TextView uiDisplayMarkPointTitle_m;
   /**
    * One bid label per seat, supplied by uiSetupBid and written by uiDisplayBid.
    */
   private TextView uiDisplayBid_ma[];
   /**
    * Turn indicators per seat, supplied by uiSetupTrick when its index is at least GC.NUM_TRICKS;
    * processTrump hands them to every Trick.
    */
   private ImageView uiDisplayActive_ma[];
   private ImageButton uiQuitEarlyButton_m;
   private String uiPartnerName_m;
   private String uiOpponent1Name_m;
   private String uiOpponent2Name_m;
   
   /**
    * Buffer filled by the scoring methods and drained and reset by writeStatsToDB, so one hand's
    * result is written at most once.
    */
   private DBStatWrite saveDBStatWrite_m;
   private GameStatistics gameStats_m;   
   /**
    * Collects the bid, trump and each played domino as text entries; it is cleared in initGame and
    * saved, loaded or committed through SharedPreferences.
    */
   private TraceGame trace_m;
   /**
    * Set by uiSetupMisc; deal reads it and only rearranges the hands for GC.DIFFICULTY_EASY and
    * GC.DIFFICULTY_EASIER.
    */
   private int difficulty_m;         //Easy = 0, Medium = 1, Hard = 2
   
   /**
    * Creates the per-seat Hand and per-trick Trick objects once; later hands reuse them through
    * initGame rather than replacing them. No Domino objects exist until initGame runs, so start
    * has to be called before deal or play.
    */
   public Game(final Context cxt)
   {
      dominos_ma = new Domino [GC.NUM_DOMINOS];   
         //All the dominos needed for a set of hands
         
      hands_ma = new Hand [GC.NUM_HANDS];         
         //Hand objects for each player, 4
      
      tricks_ma = new Trick [GC.NUM_TRICKS];
         //Trick objects for each trick, 7
      
      handBidder_ma = new int [GC.NUM_HANDS];
         //Each player's bid array, 0-3
      
      uiDisplayBid_ma = new TextView [GC.NUM_HANDS];
         // UI text for each player
      
      uiDisplayActive_ma = new ImageView [GC.NUM_HANDS];
         // UI Active playing indicator for each player
      
      saveDBStatWrite_m = new DBStatWrite();
         // The write stats to DB holding object
      
      difficulty_m = GC.DIFFICULTY_NORMAL;
      
      // Statistics are handed the Context so they can later be restored from and written to
      // storage.
      gameStats_m = new GameStatistics(cxt);
      
      trace_m = new TraceGame();
      
      for (int i = 0; i < GC.NUM_HANDS; i++ )
      {
         hands_ma[i] = new Hand(i);
      }
      
      for (int i = 0; i < GC.NUM_TRICKS; i++ )
      {
         tricks_ma[i] = new Trick(i);
      }
      
      uiDisplayUsPointValue_m = null;
      uiDisplayThemPointValue_m = null;
      uiDisplayUsMarksPoints_m = null;
      uiDisplayThemMarksPoints_m = null;
      uiDisplayBidder_m = null;
      uiDisplayBid_m = null;
      uiDisplayTrumpDouble_m = null;
      uiDisplayTrumpDoubleTitle_m = null;
      uiDisplayContract_m = null;
      uiDisplayContractTitle_m = null;
      uiDisplayMarkPointTitle_m = null;
      
      usMarksPoints_m = 0;
      themMarksPoints_m = 0;
      usGames_m = 0;
      themGames_m = 0;
      gameSize_m = 7;
      nextPlayer_m = 0;
   
      //Choose a random bidder to start at
      firstBidder_m = (int) Math.floor(Math.random()*GC.NUM_HANDS);
   }
    
   /*
    * Initializing game to the first hand
    */
   public void initGame(int domIcon[][][])
   {     
      // Everything from the previous hand is cleared before the new set is built, so no trick,
      // hand or trace entry carries over into the new deal.
      trace_m.clearCurrentGame();
      
      for (int i = 0; i < GC.NUM_HANDS; i++ )
      {
         if (null != hands_ma[i])
         {
            hands_ma[i].initGame();
         }
      }
      
      for (int i = 0; i < GC.NUM_TRICKS; i++ )
      {
         if (null != tricks_ma[i])
         {
            tricks_ma[i].initGame();
         }
      }
      
      // Pairs with i <= j over 0-6 give the 28 dominoes of a double-six set. domIcon is
      // indexed [high][low].
      int s = 0;
      for (int i = 0; i < 7; i++) 
      {    
         for (int j = i; j < 7; j++) 
         {
            // Worked example: i = 2 and j = 5 create the 2-5 domino with the icons at
            // domIcon[5][2]; s ends at 28 after the last pair, 6-6.
            dominos_ma[s] = new Domino(
                                 i, 
                                 j,
                                 domIcon[j][i][0],
                                 domIcon[j][i][1]);
            s++;
         }
      }
    
      //shuffle dominos array
      for (int loop = 0; loop < 61; loop++)
      {
         // Position a cycles through the array, so 61 passes visit each of the 28 slots two or
         // three times, each swapped with a random slot; loop 30, for example, gives a = 2. Equal
         // a and r are skipped because swapping a slot with itself changes nothing.
         int a = loop%GC.NUM_DOMINOS;
         int r = (int)Math.floor(Math.random()*GC.NUM_DOMINOS);
                     
         if (a != r && a < GC.NUM_DOMINOS && r < GC.NUM_DOMINOS)
         {    
            Domino swap = dominos_ma[a]; 
            dominos_ma[a] = dominos_ma[r];
            dominos_ma[r] = swap; 
         }
      }
      
      for (int i = 0; i < GC.NUM_HANDS; i++)
      {
         // Every seat starts at -1, not 0, so a real pass of 0 can be told apart from no bid yet.
         handBidder_ma[i] = -1;
      }
      
      // Per-hand state is reset here; match totals (marks and games) are left untouched so the
      // match carries on across hands.
      trump_m = GC.TRUMP_NULL;
      curTrick_m = 0;
      nextBidder_m = firstBidder_m;
      bidder_m = -1;
      bidderPartner_m = 0;
      highBid_m = -1;
      usPointValue_m = 0;
      themPointValue_m = 0;
      gameOver_m = false;
      skipLowHighDialog_m = false;
      quitEarly_m = false;
      quitEarlyWinner_m = false;
      
      // Undo snapshots for a finished game are cleared, so getLastUsMarks and getLastThemMarks
      // read 0 until the next game ends.
      this.lastUsMarksPoints_m = 0;
      this.lastThemMarksPoints_m = 0;
      this.lastUsWin_m = false;
      
      usPointValueHandOver_m = 0;
      themPointValueHandOver_m = 0;
      usMarksPointsHandOver_m = 0;
      themMarksPointsHandOver_m = 0;
      usGamesHandOver_m = 0;
      themGamesHandOver_m = 0;
      
      // The double setting on Domino is shared by every domino, so it is reset here before any
      // hand compares dominoes.
      doubleHandle_m = GC.DOUBLE_HIGH;
      Domino.setDoubleHandle(doubleHandle_m);
    
   }
   
   /*
    * Save snapshot
    */
   public void saveSnapshot(Bundle savedInstanceState){    
      
      // Each key is the field's own name, and restoreSnapshot reads the same keys back; a new
      // field needs a matching put here and get there.
      savedInstanceState.putInt("doubleHandle_m", doubleHandle_m);
      savedInstanceState.putIntArray("handBidder_ma",  handBidder_ma);
      savedInstanceState.putBoolean("quitEarly_m", quitEarly_m);
      savedInstanceState.putBoolean("quitEarlyWinner_m", quitEarlyWinner_m);
      savedInstanceState.putInt("trump_m", trump_m);
      savedInstanceState.putInt("curTrick_m", curTrick_m);
      savedInstanceState.putInt("nextPlayer_m", nextPlayer_m);
      savedInstanceState.putInt("bidder_m", bidder_m);
      savedInstanceState.putInt("bidderPartner_m", bidderPartner_m);  
      savedInstanceState.putInt("nextBidder_m", nextBidder_m);
      savedInstanceState.putInt("firstBidder_m", firstBidder_m);
      savedInstanceState.putInt("highBid_m", highBid_m);  
      savedInstanceState.putInt("usPointValue_m", usPointValue_m);
      savedInstanceState.putInt("themPointValue_m", themPointValue_m);
      savedInstanceState.putInt("usMarksPoints_m", usMarksPoints_m);
      savedInstanceState.putInt("themMarksPoints_m", themMarksPoints_m);
      
      savedInstanceState.putInt("lastUsMarksPoints_m", lastUsMarksPoints_m);
      savedInstanceState.putInt("lastThemMarksPoints_m", lastThemMarksPoints_m);
      savedInstanceState.putBoolean("lastUsWin_m", lastUsWin_m);
      
      savedInstanceState.putInt("usGames_m", usGames_m);
      savedInstanceState.putInt("themGames_m", themGames_m);
      savedInstanceState.putBoolean("gameOver_m", gameOver_m);
      savedInstanceState.putBoolean("skipLowHighDialog_m", skipLowHighDialog_m);
      savedInstanceState.putInt("usPointValueHandOver_m", usPointValueHandOver_m);
      savedInstanceState.putInt("themPointValueHandOver_m", themPointValueHandOver_m);
      savedInstanceState.putInt("usMarksPointsHandOver_m", usMarksPointsHandOver_m);
      savedInstanceState.putInt("themMarksPointsHandOver_m", themMarksPointsHandOver_m);
      savedInstanceState.putInt("usGamesHandOver_m", usGamesHandOver_m);
      savedInstanceState.putInt("themGamesHandOver_m", themGamesHandOver_m);
      
      // Hands and tricks write their own keys into the same Bundle, after the game fields.
      for (int i = 0; i < GC.NUM_HANDS; i++ )
      {
         if (null != hands_ma[i])
         {
            hands_ma[i].saveSnapshot(savedInstanceState);
         }
      }
      
      for (int i = 0; i < GC.NUM_TRICKS; i++ )
      {
         if (null != tricks_ma[i])
         {
            tricks_ma[i].saveSnapshot(savedInstanceState);
         }
      }
   }
   
   /*
    * Restore snapshot
    */
   public void restoreSnapshot(Bundle savedInstanceState, int domIcon[][][])
   {
      
      // Reads back every key written by saveSnapshot, then rebuilds hands and tricks from the
      // bundle against domIcon.
      doubleHandle_m = savedInstanceState.getInt("doubleHandle_m");
      // Replaces the array with the one stored in the Bundle rather than copying values into the
      // existing array.
      handBidder_ma =  savedInstanceState.getIntArray("handBidder_ma");
      quitEarly_m = savedInstanceState.getBoolean("quitEarly_m");
      quitEarlyWinner_m = savedInstanceState.getBoolean("quitEarlyWinner_m");
      trump_m = savedInstanceState.getInt("trump_m");
      curTrick_m = savedInstanceState.getInt("curTrick_m");
      nextPlayer_m = savedInstanceState.getInt("nextPlayer_m");
      bidder_m = savedInstanceState.getInt("bidder_m");
      bidderPartner_m = savedInstanceState.getInt("bidderPartner_m");
      nextBidder_m = savedInstanceState.getInt("nextBidder_m");
      firstBidder_m = savedInstanceState.getInt("firstBidder_m");
      highBid_m = savedInstanceState.getInt("highBid_m");
      usPointValue_m = savedInstanceState.getInt("usPointValue_m");
      themPointValue_m = savedInstanceState.getInt("themPointValue_m");
      usMarksPoints_m = savedInstanceState.getInt("usMarksPoints_m");
      themMarksPoints_m = savedInstanceState.getInt("themMarksPoints_m");
      
      this.lastUsMarksPoints_m = savedInstanceState.getInt("lastUsMarksPoints_m");
      this.lastThemMarksPoints_m = savedInstanceState.getInt("lastThemMarksPoints_m");
      this.lastUsWin_m = savedInstanceState.getBoolean("lastUsWin_m");
      
      usGames_m = savedInstanceState.getInt("usGames_m");
      themGames_m = savedInstanceState.getInt("themGames_m");
      gameOver_m = savedInstanceState.getBoolean("gameOver_m");
      skipLowHighDialog_m = savedInstanceState.getBoolean("skipLowHighDialog_m");
      usPointValueHandOver_m = savedInstanceState.getInt("usPointValueHandOver_m");
      themPointValueHandOver_m = savedInstanceState.getInt("themPointValueHandOver_m");
      usMarksPointsHandOver_m = savedInstanceState.getInt("usMarksPointsHandOver_m");
      themMarksPointsHandOver_m = savedInstanceState.getInt("themMarksPointsHandOver_m");
      usGamesHandOver_m = savedInstanceState.getInt("usGamesHandOver_m");
      themGamesHandOver_m = savedInstanceState.getInt("themGamesHandOver_m");
      
      // Set before hands and tricks rebuild their dominoes, so the shared Domino setting matches
      // the saved hand while they restore.
      Domino.setDoubleHandle(doubleHandle_m);
  
      for (int i = 0; i < GC.NUM_HANDS; i++ )
      {
         if (null != hands_ma[i])
         {
            hands_ma[i].restoreSnapshot(savedInstanceState, domIcon);
         }
      }
      
      for (int i = 0; i < GC.NUM_TRICKS; i++ )
      {
         if (null != tricks_ma[i])
         {
            tricks_ma[i].restoreSnapshot(savedInstanceState, domIcon);
            
            // After each trick is restored, every hand updates its remaining-domino record from
            // it, so they see the tricks in order 0 upward.
            for (int j = 0; j < GC.NUM_HANDS; j++ )
            {
               if (null != hands_ma[j])
               {
                  hands_ma[j].updateRemainingDominoArray(tricks_ma[i]);
               }
            }
         }
      }
            
      //Remove played dominos from hands
      
      //Get trick to find played dominos from
      
      if (curTrick_m < GC.NUM_TRICKS)
      {
         // Chooses which trick's dominoes to strip from the hands. A trick whose location is above
         // 0 already has a lead in play; otherwise the last finished trick is used. Worked
         // example: curTrick_m = 3 with location 0 gives index 2, and curTrick_m = 0 always uses
         // trick 0.
         int index;
         
         if (curTrick_m > 0)
         {
            if (tricks_ma[curTrick_m].getLocation() > 0)
            {
               //Trick has leader commited and is in-play
               index = curTrick_m;
            }
            else
            {
               index = curTrick_m - 1;
            }
         }
         else
         {
            index = 0;
         }
         
         for (int i = 0; i < GC.TRICK_SIZE; i++)
         {
            Domino domino;
            
            domino = tricks_ma[index].getDomino(i);
            
            if (null != domino)
            {
               // Dummy placeholders, such as the ones playDummy puts in a trick for the partner
               // who sits out a low bid, are not real dominoes and are not taken from any hand.
               if (false == domino.getDummy())
               {
                  //Remove played domino from all hands
                  
                  for (int j = 0; j < GC.NUM_HANDS; j++ )
                  {
                     // Every hand is asked to remove it, since the code does not track which seat
                     // played it.
                     hands_ma[j].remove(domino);
                  }
               }
            }
         }
      }
   }
    
   public void setup(int doubleHandle)
   {
      // start calls initGame, which resets this to GC.DOUBLE_HIGH, so a value set here before
      // start is overwritten; processTrump also replaces it once bidding ends.
      doubleHandle_m = doubleHandle;
   }
    
   public void start(int domIcon[][][])
   {
      // initGame has to come first: it builds and shuffles dominos_ma, which deal then reads.
      // Bidding is not begun here; the caller drives it through bid or humanBid.
      initGame(domIcon);
      
      gameOver_m = false;
        
      deal();
    
      curTrick_m = 0;
      nextPlayer_m = 0;
   }
    
   public void deal()
   {
      //dominoPile is temporary deal storage
      Domino dominoPile[][] = new Domino [GC.NUM_HANDS][GC.HAND_SIZE]; 
      
      // dealt[r] counts the dominoes already placed in pile r and also gives the next free slot in
      // it.
      int dealt[] = {0,0,0,0};
      int dealtPointBase[] = {0,0,0,0};
      int dealtCountTotal[] = {0,0,0,0};
      // Seat i receives pile dealMap[i]; it stays the identity unless the easier-difficulty rules
      // below swap two entries.
      int dealMap[] = {0,1,2,3};
    
      int i = 0;
    
      //Generate semi-random deal position array
      while ( i < GC.NUM_DOMINOS )
      {    
         // A random pile is picked for each domino in array order; when that pile is full the same
         // domino is tried again, so i only advances on a successful placement and every pile ends
         // with GC.HAND_SIZE dominoes.
         int r = (int)Math.floor(Math.random()*GC.NUM_HANDS);
         if (r < GC.NUM_HANDS && i < GC.NUM_DOMINOS && dealt[r] < GC.HAND_SIZE)
         {    
            dominoPile[r][dealt[r]] = dominos_ma[i];
            dealt[r] += 1;
            i += 1;
         }
      }
      
      if (GC.DIFFICULTY_EASY == difficulty_m || GC.DIFFICULTY_EASIER == difficulty_m)
      {
         //Rearrange the dealt hands for the easier difficulties
         int maxPoint = -999;
         // Tracks the lowest and second-lowest rating. Worked example: ratings 80, 100, 70, 90
         // give minPoint 70, min2Point 80 and maxPoint 100.
         int minPoint = 999;
         int min2Point = 999;
         
         for (i = 0; i < GC.NUM_HANDS; i++)
         {
            dealtPointBase[i] = Hand.getHighBidRating(i, dominoPile[i]);
            dealtCountTotal[i] = Hand.getCountTotal(i, dominoPile[i]);
            
            //Update minimums
            if (dealtPointBase[i] < minPoint)
            {
               min2Point = minPoint;
               minPoint = dealtPointBase[i];
            }
            else if (dealtPointBase[i] < min2Point)
            {
               min2Point = dealtPointBase[i];
            }
            
            if (dealtPointBase[i] > maxPoint)
            {
               maxPoint = dealtPointBase[i];
            }
         }
         
         //At least one hand is rated greater than 95, but none is rated too high
         if (maxPoint > 95 && (maxPoint < 120 || (maxPoint < 145 && GC.DIFFICULTY_EASIER == difficulty_m)))
         {    
            int bestOppHand;
            int countOppHand;
            
            // A tie goes to seat 3, because the comparison is strict.
            if (dealtPointBase[1] > dealtPointBase[3])
            {
               //Left opponent has the better rated hand
               bestOppHand = 1; 
            }
            else
            {
               //Right opponent has the better rated hand
               bestOppHand = 3;  
            }
            
            // A tie in count also goes to seat 3.
            if (dealtCountTotal[1] > dealtCountTotal[3])
            {
               //Left opponent has the most count
               countOppHand = 1;
            }
            else
            {
               //Right opponent has the most count
               countOppHand = 3;  
            }
            
            // Continuing the example, with seat 1 rated 100 and seat 3 rated 90, bestOppHand is 1;
            // the human's 80 equals min2Point, so dealMap becomes {1,0,2,3} and seats 0 and 1
            // trade piles.
            if (minPoint == dealtPointBase[0] || min2Point == dealtPointBase[0])
            {
               //Human has one of the two weakest hands, give it the better opponent hand
               dealMap[0] = bestOppHand;
               dealMap[bestOppHand] = 0;
            }
            else if (maxPoint == dealtPointBase[0])
            {
               //Human has the best hand, give partner the opponent hand with more count
               if (dealtCountTotal[countOppHand] > dealtCountTotal[2])
               {
                  dealMap[2] = countOppHand;
                  dealMap[countOppHand] = 2;
               }
            }
            else if (minPoint == dealtPointBase[2] || min2Point == dealtPointBase[2])
            {
               //Partner has one of the two weakest hands, give it the better opponent hand
               dealMap[2] = bestOppHand;
               dealMap[bestOppHand] = 2;
            }
         }
      }   
      
      for (i = 0; i < GC.NUM_HANDS; i++)
      {
         // Piles are handed over only after any rearranging, so each Hand receives its final seven
         // dominoes in one add call.
         hands_ma[i].add(dominoPile[dealMap[i]]);
      }          
   }
   
   public void bid()
   {
      // completeBidding is not only a check: once all four seats have bid, it settles the winner
      // and trump every time it is called.
      if (false == completeBidding())
      {
         //Non-human computer player
         if (nextBidder_m != 0)
         {
            // On the human's turn nothing happens here; the caller waits for humanBid.
            computerBid();
         }
      }
   }
   
   //Method is used for Medium and Hard computer bidding.  
   //How far the bidding team is ahead in the match
   public int getMarksAhead()
   {
      // Seats 0 and 2 bidding read the match from the us side, seats 1 and 3 from the them side.
      int marks;
      
      if (GC.GAME_OBJECTIVE_POINTS == gameObjective_m)
      {
         //Game by points
         if (nextBidder_m == 0 || 2 == nextBidder_m)
         {
            //Human or computer partner is bidding
            if (usMarksPoints_m < 220)
            {
               // Worked example: us at 100 and them at 28 gives (100 - 28) / 36 = 2; integer
               // division truncates toward zero, so a 30-point deficit gives 0.
               marks = (usMarksPoints_m - themMarksPoints_m)/36;
            }
            else
            {
               // From 220 points on, the bidding team is treated as 6 marks ahead.
               marks = 6;
            }
         }
         else
         {
            if (themMarksPoints_m < 220)
            {
               marks = (themMarksPoints_m - usMarksPoints_m)/36;
            }
            else
            {
               marks = 6;
            }
         }       
      }
      else
      {
         //Game by marks
         if (nextBidder_m == 0 || 2 == nextBidder_m)
         {
            //Human or computer partner is bidding
            if (6 == usMarksPoints_m)
            {
               //If we need one mark, bid like we are ahead
               marks = 6;
            }
            else
            {
               // Worked example: 4 marks to 2 gives 2, and 1 to 3 gives -2.
               marks = usMarksPoints_m - themMarksPoints_m;
            }
         }
         else
         {
            if (6 == themMarksPoints_m)
            {
               //If we need one mark, bid like we are ahead
               marks = 6;
            }
            else
            {
               marks = themMarksPoints_m - usMarksPoints_m;
            }
         }
      }
      
      return marks;
   }
   
   /**
    * Reports whether the team opposing the current bidder is at 6 marks or, in a points match, at
    * 208 points or more; any other objective value gives false.
    */
   public boolean getOppNeedOneMark()
   {
      boolean rc = false;
    
      if (nextBidder_m == 0 || 2 == nextBidder_m)
      {
         if (gameObjective_m == GC.GAME_OBJECTIVE_MARKS)
         {
            if (6 == themMarksPoints_m)
            {
               rc = true;
            }
         }
         else if (GC.GAME_OBJECTIVE_POINTS == gameObjective_m)
         {
            if (themMarksPoints_m >= 208)
            {
               rc = true;
            }
         }
      }
      else
      {
         if (gameObjective_m == GC.GAME_OBJECTIVE_MARKS)
         {
            if (6 == usMarksPoints_m)
            {
               rc = true;
            }
         }
         else if (GC.GAME_OBJECTIVE_POINTS == gameObjective_m)
         {
            if (usMarksPoints_m >= 208)
            {
               rc = true;
            }
         }
      }   
      
      return rc;
   }
   
   /**
    * Same test as getOppNeedOneMark, but applied to the current bidder's own team.
    */
   public boolean getNeedOneMark()
   {
      boolean rc = false;
    
      if (nextBidder_m == 0 || 2 == nextBidder_m)
      {
         if (gameObjective_m == GC.GAME_OBJECTIVE_MARKS)
         {
            if (6 == usMarksPoints_m)
            {
               rc = true;
            }
         }
         else if (GC.GAME_OBJECTIVE_POINTS == gameObjective_m)
         {
            if (usMarksPoints_m >= 208)
            {
               rc = true;
            }
         }
      }
      else
      {
         if (gameObjective_m == GC.GAME_OBJECTIVE_MARKS)
         {
            if (6 == themMarksPoints_m)
            {
               rc = true;
            }
         }
         else if (GC.GAME_OBJECTIVE_POINTS == gameObjective_m)
         {
            if (themMarksPoints_m >= 208)
            {
               rc = true;
            }
         }
      }   
      
      return rc;
   }
   
   /**
    * Method is used for Medium and Hard computer bidding.
    * Minimum bid for a match by points, based on how close the other team
    * is to the 250 needed to win the match.
    */
   public int getMinBid()
   {
      // Stays 0 in a marks match and whenever the opponents are more than 12 points short of 250.
      int minBid = 0;
  
      if (GC.GAME_OBJECTIVE_POINTS == gameObjective_m)
      {
         //Match to points
         if (nextBidder_m == 0 || 2 == nextBidder_m)
         {
            //Human or computer partner is bidding
            if ((themMarksPoints_m + 12) < 250)
            {
               minBid = 0;
            }
            else if (usMarksPoints_m >= 208)
            {
               // Half the gap plus 42, rounded up. Worked example: us 210, them 240 gives 72 / 2 +
               // 0 = 36; a gap of 31 gives 73 / 2 + 1 = 37.
               minBid = (42 + (themMarksPoints_m - usMarksPoints_m))/2 +
                        (42 + (themMarksPoints_m - usMarksPoints_m))%2;
            }
            else
            {
               // Worked example: opponents at 240 give 42 - (249 - 240) = 33.
               minBid = 42 - (249 - themMarksPoints_m);
            }
         }
         else
         {
            //Bidder is them
            if ((usMarksPoints_m + 12) < 250)
            {
               minBid = 0;
            }
            else if (themMarksPoints_m >= 208)
            {
               minBid = (42 + (usMarksPoints_m - themMarksPoints_m))/2 +
                        (42 + (usMarksPoints_m - themMarksPoints_m))%2;
            }
            else
            {
               minBid = 42 - (249 - usMarksPoints_m);
            }
         }   
      }
      
      return minBid;
   }
   
   public void computerBid()
   {
      boolean oneMark;
      boolean oppOneMark;
      // The match context is gathered from nextBidder_m's point of view before it is asked to bid.
      int marks = getMarksAhead();
      oneMark = getNeedOneMark();
      oppOneMark = getOppNeedOneMark();
      int minBid = getMinBid();
      
      // The Hand sees all four current entries, with -1 for seats that have not bid yet, and
      // returns its bid value.
      handBidder_ma[nextBidder_m] = hands_ma[nextBidder_m].
                                 getBid(handBidder_ma[0], 
                                       handBidder_ma[1],
                                       handBidder_ma[2],
                                       handBidder_ma[3], 
                                       marks, oneMark, oppOneMark, minBid);
    
      //Ratchet up the bid
      int highBidNormalized = highBid_m;
      int handBidNormalized = handBidder_ma[nextBidder_m];
      // Strips the remainder from values above 42 so contracts are compared by level. Worked
      // example: level 84 plus a remainder of 2 compares as 84, so it does not beat a plain 84; 42
      // itself is left unchanged.
      if (highBidNormalized > 42)
      {
         highBidNormalized -= (highBidNormalized%42);
      }
      if (handBidNormalized > 42)
      {
         handBidNormalized -= (handBidNormalized%42);
      }
      
      // Only a strictly higher level wins; a bid that fails to beat the high bid is stored as 0, a
      // pass. On the first bid highBid_m is -1, so even a 0 becomes the high bid with this seat as
      // bidder until completeBidding recomputes it.
      if (handBidNormalized > highBidNormalized)
      {    
         highBid_m = handBidder_ma[nextBidder_m];
         bidder_m = nextBidder_m;
      }
      else
      {
         handBidder_ma[nextBidder_m] = 0;
      }
      
      // Moves to the next seat and keeps recursing through bid until the human's turn or until all
      // four have bid.
      nextBidder_m = (nextBidder_m + 1)%GC.NUM_HANDS;
      if (false == completeBidding())
      {
         bid();
      }
   }
   
   public void humanBid(int bidSelected)
   {
      // Unlike computerBid, the value is compared without stripping its remainder, and a bid that
      // is not higher is kept as entered rather than turned into 0.
      handBidder_ma[nextBidder_m] = bidSelected;
      
      if (handBidder_ma[nextBidder_m] > highBid_m)
      {
         highBid_m = handBidder_ma[nextBidder_m];
         bidder_m = 0;
      }
      
      nextBidder_m = (nextBidder_m + 1)%GC.NUM_HANDS;
      if (false == completeBidding())
      {
         bid();
      }
   }
    
   public boolean completeBidding()
   {
      if (-1 != handBidder_ma[0] && -1 != handBidder_ma[1] && -1 != handBidder_ma[2] && -1 != handBidder_ma[3])
      {
         //Find winning bid and player
         int high = 0;
         for (int i = 0; i < GC.NUM_HANDS; i++)
         {
            if (handBidder_ma[i] > high)
            {
               high = handBidder_ma[i];
               highBid_m = high;
               bidder_m = i;
            }
         }
         
         skipLowHighDialog_m = false;
         // For splash and plunge the winner's partner becomes bidder_m and leads. Worked example:
         // seat 1 winning a splash makes seat 3 the bidder.
         if (GC.BID_SPLASH == highBid_m%42 || GC.BID_PLUNGE == highBid_m%42)
         {
            //Partner leads for plunge or splash
            bidder_m  = (bidder_m + 2)%GC.NUM_HANDS;
            hands_ma[bidder_m].setLeadSplash();
            skipLowHighDialog_m = true;
         }    
         
         //If non-human, select trump
         if (bidder_m != 0)
         {
            // The remainder of the bid tells the computer which contract to choose trump for. A
            // human bidder leaves trump_m untouched here; updateTrump sets it later and reruns
            // processTrump.
            trump_m = hands_ma[bidder_m].getBidTrump(highBid_m%42);
            
            if (trump_m >= GC.TRUMP_MAX)
            {
               //Invalid trump, redo the computer bid and trump
               hands_ma[bidder_m].getComputerBid(-1, -1, -1, -1, 0, false, false, 0);
               trump_m = hands_ma[bidder_m].getBidTrump(highBid_m%42);
            }
         }
             
         // The bidder leads the first trick; the partner seat and the two opponents are derived
         // from it by adding 2, 1 and 3 modulo GC.NUM_HANDS.
         nextPlayer_m = bidder_m;
         bidderPartner_m = (bidder_m + 2)%GC.NUM_HANDS;
         int bidderLeft = (bidder_m + 1)%GC.NUM_HANDS;
         int bidderRight = (bidder_m + 3)%GC.NUM_HANDS;
         hands_ma[bidder_m].setBidder(true);
         hands_ma[bidderPartner_m].setBidderPartner(true);
         // Only the partner is given the winning bid value through setBid.
         hands_ma[bidderPartner_m].setBid(highBid_m);
         hands_ma[bidderRight].setBidderNext(true);
         
         // Only applies to bids of 32 through 41.
         if (highBid_m > 31 && highBid_m < 42)         
         {
            //AI logic for BigOff on left and right opponent
            hands_ma[bidderLeft].setBidderBigOff(false);
            hands_ma[bidderRight].setBidderBigOff(false);
         }
         
         //Start trace
         trace_m.traceStart("b(" + bidder_m + ")(" + highBid_m + ")");

         //Process Trump
         processTrump();
         
         return true;
      }
      else
      {
         return false;
      }
   }
   
   public void processLow()
   {
      //Partner's hand is out for a low bid
      if (GC.BID_LOW == highBid_m%42)
      {
         // Removing index 0 seven times empties the partner's hand, because each removal shifts
         // the next domino down. bidderPartner_m must already be set by completeBidding.
         for (int i = 0; i < GC.HAND_SIZE; i++)
         {
            hands_ma[bidderPartner_m].remove(0);
         }
      }
   }
   
   public void processTrump()
   {  
      // A copy of the turn indicators is made so the partner's slot can be cleared for a low bid
      // without losing it from uiDisplayActive_ma.
      ImageView display[] = new ImageView [GC.NUM_HANDS];
      int bidderLeft = (bidder_m + 1)%GC.NUM_HANDS;
      int bidderRight = (bidder_m + 3)%GC.NUM_HANDS;

      for (int i = 0; i < GC.NUM_HANDS; i++)
      {
         display[i] = uiDisplayActive_ma[i];
      }
      
      //Un-highlight bidder's partner, who sits out a low bid
      display[bidderPartner_m] = null;

      boolean isLow;
      // Low and sevens both play with no trump, whatever trump_m held.
      if (GC.BID_LOW == highBid_m%42)
      {
         isLow = true;
         trump_m = GC.TRUMP_NONE;
      }
      else
      {
         isLow = false;
      }
    
      boolean isSevens;
      if (GC.BID_SEVENS == highBid_m%42)
      {
         isSevens = true;
         trump_m = GC.TRUMP_NONE;
      }
      else
      {
         isSevens = false;
      }
    
      if (isLow)
      {
         // A computer bidder picks how doubles behave for low; with a human bidder the current
         // doubleHandle_m is kept.
         if (bidder_m != 0)
         {
            doubleHandle_m = hands_ma[bidder_m].getBidDouble();
         }
      }
      else
      {
         // Outside low, doubles trump makes doubles their own suit, and any other trump keeps
         // doubles high.
         if (GC.TRUMP_DOUBLE == trump_m)
         {
            //Doubles are trump
            doubleHandle_m = GC.DOUBLE_OWN_SUIT;   
         }
         else
         {
            //Doubles are high
            doubleHandle_m = GC.DOUBLE_HIGH;   
         }
      }
   
      for (int i = 0; i < GC.NUM_HANDS; i++)
      {
         hands_ma[i].setTrump(trump_m);
         hands_ma[i].setBidderNum(bidder_m);
         hands_ma[i].setSevens(isSevens);
         // A remainder of 0 marks a plain level bid, including 42; this loop only ever switches
         // the flag on.
         if (highBid_m%42 == 0)
         {
            hands_ma[i].setMarkBid(true);
         }
         // Count only matters for point bids below 42; every level bid needs all the tricks.
         if (highBid_m >= 42)
         {
            hands_ma[i].setCountMattersBid(false);
         }
         else
         {
            hands_ma[i].setCountMattersBid(true);
         }
         hands_ma[i].mustSetLow(isLow);
         hands_ma[i].setDoubleHandle(doubleHandle_m);
      }
    
      for (int i = 0; i < GC.NUM_TRICKS; i++)
      {
         tricks_ma[i].setTrump(trump_m);
         tricks_ma[i].setSevens(isSevens);
         // For low the partner's indicator is null, so that seat is never highlighted as active.
         if (true == isLow)
         {
            tricks_ma[i].uiSetupActive(display[0], display[1], display[2], display[3]);
         }
         else
         {
            tricks_ma[i].uiSetupActive(uiDisplayActive_ma[0],
                                       uiDisplayActive_ma[1],
                                       uiDisplayActive_ma[2],
                                       uiDisplayActive_ma[3]);
         }
      }
      
      // Level bids other than low and sevens need every trick, so both bidding seats are told to
      // win the rest.
      if (false == isLow &&
          false == isSevens &&
          highBid_m >= 42)
      {
         //Bidding team must win the rest of the tricks
         hands_ma[bidder_m].setMustWinRest(true);
         hands_ma[bidderPartner_m].setMustWinRest(true);
      }
   
      if (false == isLow &&
          false == isSevens)
      {
         //Rally for more points and less for opponents
         int bid;
         
         // Bids above 42 are capped to 42. Worked example: a bid of 30 gives the bidders 30 to get
         // and 12 they may lose, and the opponents need 43 - 30 = 13 to set it.
         if (highBid_m > 42)
         {
            bid = 42;
         }
         else
         {
            bid = highBid_m;
         }
         
         hands_ma[bidder_m].setBidPointsLeftToGet(bid);
         hands_ma[bidder_m].setBidPointsLeftToLose(42 - bid);
         
         hands_ma[bidderPartner_m].setBidPointsLeftToGet(bid);
         hands_ma[bidderPartner_m].setBidPointsLeftToLose(42 - bid);
         
         hands_ma[bidderRight].setOppPointsNeededToSet(43 - bid);
         hands_ma[bidderLeft].setOppPointsNeededToSet(43 - bid);
      }
        
      //Trace trump
      if (trump_m >= 0)
      {
         trace_m.trace("t(" + trump_m + ")");
      }
   }
   
   public void play()
   {
      //Check to see if we there is logically nothing to add
      if (true == isGameOver())
      {
         return;
      }
      
      //Play one domino at a time and switch to next player
      
      if (tricks_ma[curTrick_m].isFinished())
      {
         // A finished trick is scored by completePlay, which also moves curTrick_m on, rather than
         // a domino being played.
         completePlay();
      }
      else
      {
         // The human's turn is skipped here; humanPlay handles it.
         if (nextPlayer_m != 0)
         {
            hands_ma[nextPlayer_m].playDomino(tricks_ma[curTrick_m],
                                           trace_m);
            // Moves the turn on, and for a low bid also skips the partner who sits out.
            goToNextPlayer();
         }
      }
   }
    
   public boolean isTrickComplete()
   {
      // Past the last trick there is no trick to inspect, so it counts as complete.
      if (curTrick_m >= GC.NUM_TRICKS)
      {
         return true;
      }
      else
      {              
         if (tricks_ma[curTrick_m].isFinished())
         {
            return true;
         }
      }
    
      return false;  
   }
   
   public boolean haveLaydownSevensHand()
   {
      //Count of dominos close to seven for each player
      int count[] = new int [GC.NUM_HANDS];
      
      //Safety check for valid bidder
      if (bidder_m >= GC.NUM_HANDS)
      {
         return false;
      }
      
      // For each i from 0 through 8 the bidder needs at least as many dominoes from
      // getNumOfDominoesCloseToSeven(i) as each other seat. Worked example: bidder 0 with counts
      // {2,1,0,3} at some i fails because seat 3 has more.
      for (int i = 0; i <= 8; i++)
      {
         for (int j = 0; j < GC.NUM_HANDS; j++)
         {
            count[j] = hands_ma[j].getNumOfDominoesCloseToSeven(i);
         }
         
         for (int j = 0; j < GC.NUM_HANDS; j++)
         {
            //Bidder must have at least as many, tie is OK
            if (count[j] > count[bidder_m])
            {
               return false;
            }
         }
      }
      
      return true;
   }
    
   public void completePlay()
   {
      //Update each hand with the played trick
      for (int i = 0; i < GC.NUM_HANDS; i++)
      {
         // Every hand sees the finished trick, so each can update what it knows about the dominoes
         // left.
         hands_ma[i].playedDomino(tricks_ma[curTrick_m]);
      }
    
      tricks_ma[curTrick_m].uiSetupFinishedTrick();
      
      // The trick winner leads next and that winner's team gets the trick's points.
      nextPlayer_m = tricks_ma[curTrick_m].getWinner();
      sumPointValue(nextPlayer_m, tricks_ma[curTrick_m].getPointValue());
   
      //Bids above 42 count as 42 points, a low bid as none
      int pointsBidNormalized = highBid_m;
      if (pointsBidNormalized > 42)
      {
         if (GC.BID_LOW == pointsBidNormalized%42)
         {
            pointsBidNormalized = 0;
         }
         else
         {
            pointsBidNormalized = 42;
         }
      }
      
      //Keep track of how many points left
      if (bidder_m == 0 || 2 == bidder_m)
      {
         // Worked example: we bid 30 and they hold 10, so oppPointsLeftMin = 42 - 30 - 10 = 2;
         // once they pass 12 it goes negative and the bid is set. ourPointsLeftMax is 30 minus our
         // current points.
         int oppPointsLeftMin = 42 - pointsBidNormalized - themPointValue_m;
         int ourPointsLeftMax = pointsBidNormalized - usPointValue_m;
         
         // A set ends the hand in a marks match, and in a points match only for bids of 42 or
         // more; for low any point taken by the bidding team sets it.
         if (oppPointsLeftMin < 0 && gameObjective_m == GC.GAME_OBJECTIVE_MARKS ||
            (oppPointsLeftMin < 0 && highBid_m >= 42 && 
               GC.GAME_OBJECTIVE_POINTS == gameObjective_m) ||
            (GC.BID_LOW == highBid_m%42 && usPointValue_m > 0))
         {
            //They set us - quit early
            quitEarly(false);
         }
         else if (GC.BID_LOW != highBid_m%42)
         {
            //For a Low bid, we want to persist and see if it's a Lose or Win Low
            if ((usPointValue_m >= pointsBidNormalized) &&
               (gameObjective_m == GC.GAME_OBJECTIVE_MARKS))
            {
               //We made it
               quitEarly(true);
            }
            else if (((nextPlayer_m == bidder_m) && ((highBid_m%42) == 0)
               && (true == hands_ma[bidder_m].haveRemainingTricksForQuitEarly())) ||
               ((nextPlayer_m == bidder_m) && ((GC.BID_SEVENS == (highBid_m%42))
               && (true == haveLaydownSevensHand()))))
            {
               //We made it
               quitEarly(true);
            }
         }
         
         for (int i = 0; i < GC.NUM_HANDS; i++)
         {
            // The margins are from the bidding team's side: points the opponents may still take
            // and points the bidders still need.
            hands_ma[i].okToLosePoints(oppPointsLeftMin, ourPointsLeftMax, gameObjective_m);
         }
      }
      else
      {
         // Mirror of the branch above with the teams swapped, so each quitEarly result is
         // inverted.
         int oppPointsLeftMin = 42 - pointsBidNormalized - usPointValue_m;
         int ourPointsLeftMax = pointsBidNormalized - themPointValue_m;      
         
         if ((oppPointsLeftMin < 0 && gameObjective_m == GC.GAME_OBJECTIVE_MARKS) ||
            (oppPointsLeftMin < 0 && highBid_m >= 42 && 
               GC.GAME_OBJECTIVE_POINTS == gameObjective_m) ||
            (GC.BID_LOW == highBid_m%42 && themPointValue_m > 0))
         {
            //We set them - quit early
            quitEarly(true);
         }
         else if (GC.BID_LOW != highBid_m%42)
         {
            //For a Low bid, we want to persist and see if it's a Lose or Win Low

            if ((themPointValue_m >= pointsBidNormalized) &&
               (gameObjective_m == GC.GAME_OBJECTIVE_MARKS))
            {
               //They made it
               quitEarly(false);
            }
            else if (((nextPlayer_m == bidder_m) && ((highBid_m%42) == 0)
               && (true == hands_ma[bidder_m].haveRemainingTricksForQuitEarly())) ||
               ((nextPlayer_m == bidder_m) && ((GC.BID_SEVENS == (highBid_m%42))
               && (true == haveLaydownSevensHand()))))
            {
               //They made it
               quitEarly(false);
            }
         }
         
         for (int i = 0; i < GC.NUM_HANDS; i++)
         {
            hands_ma[i].okToLosePoints(oppPointsLeftMin, ourPointsLeftMax, gameObjective_m);
         }
      }
      
      //Advance trick
      curTrick_m += 1;
   }
   
   public int humanPlay(int dominoSelected)
   {
      // Returns 1 when the domino is played, 2 when the play is refused (index outside 0-6, game
      // over, not the human's turn, already played this trick, or the hand could not play it) and
      // 3 when the choice breaks the suit rules.
      if (dominoSelected < 0 || dominoSelected > 6)
         //Invalid domino selected to play, informational error
      {
         //error - bad selection
         return 2;
      }
      else if (curTrick_m >= GC.NUM_TRICKS)
      {
         //not still playing - Game Over
         return 2;
      }
      else if (0 != nextPlayer_m)
         //Not human's play turn
      {
         //error - not our turn
         return 2;
      }
      else if (true == tricks_ma[curTrick_m].getHumanPlayed())
      {
         //error - human already played this trick
         return 2;
      }
      else
      {
         //Play domino from hand
         
         //validate human got suit if needed
         if (true == hands_ma[nextPlayer_m].validateSuit(
                  tricks_ma[curTrick_m],
                  dominoSelected))
         {      
            // The trace entry is added before finishDominoPlay runs, so it is recorded even if
            // that play then fails.
            hands_ma[nextPlayer_m].humanTrace(dominoSelected, trace_m);
            if (true == hands_ma[nextPlayer_m].finishDominoPlay(
                        tricks_ma[curTrick_m], dominoSelected))
            {
               // The flag stops a second human play in the same trick, which getHumanPlayed checks
               // above.
               tricks_ma[curTrick_m].setHumanPlayed(true);
               goToNextPlayer();
            }
            else
            {
               //error - domino could not be played
               return 2;
            }
         }
         else
         {
            //Got suit wrong that could be played
            return 3;
         }
      }
      
      return 1;
   }
   
   public void sumPointValue(int playerTrickWon, int trickPointValue)
   {
      // Seat parity decides the team: 0 and 2 score for us, 1 and 3 for them.
      if (playerTrickWon == 0 || 2 == playerTrickWon)
      {
         usPointValue_m += trickPointValue;
      }
      else
      {
         themPointValue_m += trickPointValue;
      }
   }
   
   public void updateScoreMarks()
   {
      //Updating the match score for marks
      boolean first;

      // With no points on either side the hand is treated as never played; nothing is saved,
      // scored or rotated.
      if ((0 == usPointValue_m) && (0 == themPointValue_m))
      {
         //This hand didn't happen
         return;
      }
      
      //Save off the current state - if no marks yet, this is the first hand
      usPointValueHandOver_m = usPointValue_m;
      themPointValueHandOver_m = themPointValue_m;
      usMarksPointsHandOver_m = usMarksPoints_m;
      themMarksPointsHandOver_m = themMarksPoints_m;
      usGamesHandOver_m = usGames_m;
      themGamesHandOver_m = themGames_m;

      // The hand counts as the match's first when neither team has any marks yet.
      if (0 == usMarksPoints_m + themMarksPoints_m)
      {
         //First hand
         first = true;
      }
      else
      {
         //Not first hand
         first = false;
      }
      
      boolean usWon;
      int winningPoints = 0;
   
      if (GC.BID_LOW == highBid_m%42)
      {
         if (bidder_m == 0 || 2 == bidder_m)
         {
            //Us
            if (usPointValue_m <= 0)
            {
               //Make low
               //Low is worth one or two marks depending on bid level
               usMarksPoints_m += (highBid_m - 1)/42;
               usWon = true;
            }
            else
            {
               //Set low
               //Low is worth one or two marks depending on bid level
               themMarksPoints_m += (highBid_m - 1)/42;
               usWon = false;
            }
         }
         else
         {
            //Them
            if (themPointValue_m <= 0)
            {
               //Make low
               //Low is worth one or two marks depending on bid level
               themMarksPoints_m += (highBid_m - 1)/42;
               usWon = false;
            }
            else
            {
               //Set low
               //Low is worth one or two marks depending on bid level
               usMarksPoints_m += (highBid_m - 1)/42;
               usWon = true;
            }
         }
      }
      else
      {
         int bid = highBid_m;
         
         if (bid > 42)
         {
            //Splash, plunge or sevens, remove the contract from the bid
            int contract = bid%42;
            // Splash, plunge and sevens are stripped back to their level before the marks are
            // counted; any other remainder is left in and falls to the default of 1 mark.
            if (GC.BID_SPLASH == contract || GC.BID_PLUNGE == contract || GC.BID_SEVENS == contract)
            {
               bid -= contract;
            }
            
            //Marks bid is worth one mark for each multiple of 42
            switch (bid)
            {
               case 84:
                  winningPoints = 2;
                  break;
               case 126:
                  winningPoints = 3;
                  break;
               case 168:
                  winningPoints = 4;
                  break;
               case 210:
                  winningPoints = 5;
                  break;
               case 252:
                  winningPoints = 6;
                  break;
               case 294:
                  winningPoints = 7;
                  break;
               default:
                  winningPoints = 1;
            }
            
            //Bid needs all 42 points
            bid = 42;
         }
         else
         {
            //Just make 42
            winningPoints = 1;
         }

         if (bidder_m == 0 || 2 == bidder_m)
         {
            //Us
            if (usPointValue_m >= bid || themPointValue_m == 0)
            {
               //Make
               usMarksPoints_m += winningPoints;
               usWon = true;
            }
            else
            {
               //Set
               themMarksPoints_m += winningPoints;
               usWon = false;
            }
         }
         else
         {
            //Them
            if (themPointValue_m < bid && usPointValue_m != 0)
            {
               //Set
               usMarksPoints_m += winningPoints;
               usWon = true;
            }
            else
            {
               //Make
               themMarksPoints_m += winningPoints;
               usWon = false;
            }      
         }
      }
      
      //Record this hand's bid and results to write to db along with game result (calculated in write process
      int bidderNorm = bidder_m;
      if ((GC.BID_SPLASH == (highBid_m%42)) || (GC.BID_PLUNGE == (highBid_m%42)))
      {
         //Splash, Plunge, tricks to and from partner
         bidderNorm += 2;
         bidderNorm = bidderNorm%GC.NUM_HANDS;
      }
      saveDBStatWrite_m.dataValid = true;
      saveDBStatWrite_m.statBidder = bidderNorm;
      saveDBStatWrite_m.highBid = highBid_m;
      saveDBStatWrite_m.usWin = usWon;
      saveDBStatWrite_m.firstScore = first;
      
      //Check for game finished
      if (themMarksPoints_m >= gameSize_m)
      {
         themGames_m += 1;
         lastUsMarksPoints_m = usMarksPoints_m;
         lastThemMarksPoints_m = themMarksPoints_m;
         themMarksPoints_m = 0;
         usMarksPoints_m = 0;
         saveDBStatWrite_m.usGameWinValid = true;
         saveDBStatWrite_m.usGameWin = false;
      }
      
      if (usMarksPoints_m >= gameSize_m)
      {
         usGames_m += 1;
         lastUsMarksPoints_m = usMarksPoints_m;
         lastThemMarksPoints_m = themMarksPoints_m;
         usMarksPoints_m = 0;
         themMarksPoints_m = 0;
         saveDBStatWrite_m.usGameWinValid = true;
         saveDBStatWrite_m.usGameWin = true;
      }
      
      //Initialize for next hand
      usPointValue_m = 0;
      themPointValue_m = 0;
      
      //Rotate for next bidder
      incFirstBidder();
      
      // Kept for the undo of a finished game together with the last marks.
      lastUsWin_m = usWon;
   }
   
   public void updateScorePoints()
   {
      //Updating the match score for points
      boolean first;

      if ((0 == usPointValue_m) && (0 == themPointValue_m))
      {
         //This hand didn't happen
         return;
      }
      
      //Save off the current state - if no marks yet, this is the first hand
      usPointValueHandOver_m = usPointValue_m;
      themPointValueHandOver_m = themPointValue_m;
      usMarksPointsHandOver_m = usMarksPoints_m;
      themMarksPointsHandOver_m = themMarksPoints_m;
      usGamesHandOver_m = usGames_m;
      themGamesHandOver_m = themGames_m;

      if (0 == usMarksPoints_m + themMarksPoints_m)
      {
         //First hand
         first = true;
      }
      else
      {
         //Not first hand
         first = false;
      }

      boolean usWon;
      int winningPoints = 0;
   
      // Low in a points match is worth the bid minus one, taken straight from highBid_m.
      if (GC.BID_LOW == highBid_m%42)
      {
         if (bidder_m == 0 || 2 == bidder_m)
         {
            //Us
            if (usPointValue_m <= 0)
            {
               //Make low
               //Low is worth the bid points
               usMarksPoints_m += (highBid_m - 1);
               usWon = true;
            }
            else
            {
               //Set low
               //Low is worth the bid points
               themMarksPoints_m += (highBid_m - 1);
               usWon = false;
            }
         }
         else
         {
            //Them
            if (themPointValue_m <= 0)
            {
               //Make low
               //Low is worth the bid points
               themMarksPoints_m += (highBid_m - 1);
               usWon = false;
            }
            else
            {
               //Set low
               //Low is worth the bid points
               usMarksPoints_m += (highBid_m - 1);
               usWon = true;
            }
         }
      }
      else
      {
         int bid = highBid_m;
         
         if (bid > 42)
         {
            //Splash, plunge or sevens, remove the contract from the bid
            int contract = bid%42;
            if (GC.BID_SPLASH == contract || GC.BID_PLUNGE == contract || GC.BID_SEVENS == contract)
            {
               bid -= contract;
            }
            
            // The stripped level is the reward in points. Worked example: 84 plus a plunge
            // remainder gives 84 points while needing all 42.
            winningPoints = bid;
            
            //Bid needs all 42 points
            bid = 42;
         }
         else
         {
            winningPoints = bid;
         }

         if (bidder_m == 0 || 2 == bidder_m)
         {
            //Us
            if (usPointValue_m < bid && themPointValue_m != 0)
            {
               //Set
               if (42 == bid)
               {
                  // For a bid of 42 or more the opponents receive the reward (42 for a plain 42
                  // bid, the level for higher bids); below 42 they take their own points plus the
                  // bid. Worked example: we bid 30, they took 17, so they gain 47.
                  themMarksPoints_m += winningPoints;
               }
               else
               {
                  themMarksPoints_m += themPointValue_m + bid;
               }
               usWon = false;
            }
            else
            {
               //Make
               if (42 == bid)
               {
                  usMarksPoints_m += winningPoints;
               }
               else
               {
                  // A made point bid below 42 lets both teams keep the points they took. Worked
                  // example: 32 to 10 adds 32 to us and 10 to them.
                  usMarksPoints_m += usPointValue_m;
                  themMarksPoints_m += themPointValue_m;
               }
               usWon = true;
            }
         }
         else
         {
            //Them
            if (themPointValue_m < bid && usPointValue_m != 0)
            {
               //Set
               if (42 == bid)
               {
                  usMarksPoints_m += winningPoints;
               }
               else
               {
                  usMarksPoints_m += usPointValue_m + bid;
               }
               usWon = true;
            }
            else
            {
               //Make
               if (42 == bid)
               {
                  themMarksPoints_m += winningPoints;
               }
               else
               {
                  usMarksPoints_m += usPointValue_m;
                  themMarksPoints_m += themPointValue_m;
               }
               usWon = false;
            }      
         }
      }
      
      //Record this hand's bid and results to write to db along with game result (calculated in write process
      int bidderNorm = bidder_m;
      if ((GC.BID_SPLASH == (highBid_m%42)) || (GC.BID_PLUNGE == (highBid_m%42)))
      {
         //Splash, Plunge, tricks to and from partner
         bidderNorm += 2;
         bidderNorm = bidderNorm%GC.NUM_HANDS;
      }
      saveDBStatWrite_m.dataValid = true;
      saveDBStatWrite_m.statBidder = bidderNorm;
      saveDBStatWrite_m.highBid = highBid_m;
      saveDBStatWrite_m.usWin = usWon;
      saveDBStatWrite_m.firstScore = first;
      
      //Check for game finished
      if ((themMarksPoints_m >= gameSize_m) && (themMarksPoints_m > usMarksPoints_m))
      {
         themGames_m += 1;
         lastUsMarksPoints_m = usMarksPoints_m;
         lastThemMarksPoints_m = themMarksPoints_m;
         themMarksPoints_m = 0;
         usMarksPoints_m = 0;
         saveDBStatWrite_m.usGameWinValid = true;
         saveDBStatWrite_m.usGameWin = false;
      }
      
      if ((usMarksPoints_m >= gameSize_m) && (usMarksPoints_m > themMarksPoints_m))
      {
         usGames_m += 1;
         lastUsMarksPoints_m = usMarksPoints_m;
         lastThemMarksPoints_m = themMarksPoints_m;
         usMarksPoints_m = 0;
         themMarksPoints_m = 0;
         saveDBStatWrite_m.usGameWinValid = true;
         saveDBStatWrite_m.usGameWin = true;
      }
      
      //Initialize for next hand
      usPointValue_m = 0;
      themPointValue_m = 0;
      
      //Rotate for next bidder
      incFirstBidder();
      
      lastUsWin_m = usWon;
   }
   
   public void updateScoreMarksPoints()
   {
      // Any objective value other than GC.GAME_OBJECTIVE_POINTS is scored as marks.
      if (GC.GAME_OBJECTIVE_POINTS == gameObjective_m)
      {
         updateScorePoints();
      }
      else
      {
         updateScoreMarks();
      }
   }
   
   public void incFirstBidder()
   {
      //Next hand's first bidder rotates to the next player
      firstBidder_m = (firstBidder_m + 1)%GC.NUM_HANDS;
   }
   
   public void writeStatsToDB()
   {
      // Hand and game results are gated separately, since most hands finish no game.
      if (true == saveDBStatWrite_m.dataValid)
      {
         gameStats_m.peg(
               saveDBStatWrite_m.statBidder,
               saveDBStatWrite_m.highBid,
               saveDBStatWrite_m.usWin,
               saveDBStatWrite_m.firstScore);
      }
      
      if (true == saveDBStatWrite_m.usGameWinValid)
      {
         gameStats_m.pegGame(saveDBStatWrite_m.usGameWin);
      }
      
      // Resetting clears both flags, so a repeat call writes nothing until the next hand is
      // scored.
      saveDBStatWrite_m.init();
   }
   
   public boolean getSkipLowHighDialog()
   {
      return skipLowHighDialog_m;
   }
   
   public int getThemMarks()
   {
      return themMarksPoints_m;
   }

   public int getUsMarks()
   {
      return usMarksPoints_m;
   }
   
   public int getLastThemMarks()
   {
      return this.lastThemMarksPoints_m;
   }

   public int getLastUsMarks()
   {
      return this.lastUsMarksPoints_m;
   }
   
   public boolean getLastUsWin()
   {
      return this.lastUsWin_m;
   }
   
   public int getNextPlayer()
   {
      return nextPlayer_m;
   }
   
   public int getHumanNumOfDoubles()
   {
      return hands_ma[0].getNumOfDoubles();
   }

   public void goToNextPlayer()
   {
      // Turn order is clockwise by seat index, wrapping from the last seat to 0.
      nextPlayer_m = (nextPlayer_m + 1)%GC.NUM_HANDS;
      
      //Fast forward thru partner being dummy
      if (GC.BID_LOW == highBid_m%42)
      {
         // For low, the partner's turn is filled with a dummy play and skipped. Worked example:
         // bidder 1 on low, partner 3; after seat 2 plays, seat 3 gets the dummy and the turn
         // moves to seat 0.
         if (true == hands_ma[nextPlayer_m].isBidPartner())
         {
            if (false == tricks_ma[curTrick_m].isFinished())
            {
               hands_ma[nextPlayer_m].playDummy(tricks_ma[curTrick_m]);
            }
            
            nextPlayer_m = (nextPlayer_m + 1)%GC.NUM_HANDS;
         }
      }
   }
    
   public boolean isHumanLastBidder()
   {
      // With seat 1 first the order is 1, 2, 3, 0, so the human bids last.
      if (1 == firstBidder_m)
      {
         return true;
      }
      
      return false;
   }
    
   public boolean isComputerOneFirstBidder()
   {
      // Same test as isHumanLastBidder, since seat 1 being first is what puts seat 0 last.
      return isHumanLastBidder();
   }
    
   public int getNextBidder()
   {
      return nextBidder_m;
   }

   public void setGameOver(boolean cond)
   {
      gameOver_m = cond;
   }
        
   public void displayTrace(SharedPreferences settings)
   {
      trace_m.display(settings);

   }
   
   public String copyTrace(SharedPreferences settings)
   {
      return trace_m.copy(settings);

   }
   
   public void saveTrace(SharedPreferences settings)
   {
      // Each hand adds its own entries before the trace is saved, so the saved game includes the
      // hands.
      for (int i = 0; i < GC.NUM_HANDS; i++)
      {
         hands_ma[i].handTrace(trace_m);
      }
      
      trace_m.saveGame(settings);
   }
   
   public void loadTrace(SharedPreferences settings)
   {
      trace_m.load(settings);
   }
   
   public void restore(SharedPreferences settings)
   {
      // Only the statistics are restored from settings; game state comes back through
      // restoreSnapshot.
      gameStats_m.restore(settings);
   }
   
   public void commitTrace(SharedPreferences settings)
   {
      trace_m.commit(settings);
   }
   
   public boolean isGameOver()
   {
      boolean rc = false;
      
      // Either past the last trick or an explicit setGameOver(true) ends the hand.
      if(curTrick_m >= GC.NUM_TRICKS)
      {
         rc = true;
      }
    
      if (gameOver_m)
      {
         rc = true;
      }
      
      return rc;
   }
   
   public boolean isFirstHand()
   {
      boolean rc = false;
      
      if (0 == usMarksPoints_m && 0 == themMarksPoints_m)
      {
         rc = true;
      }
    
      return rc;
   }
    
   public boolean isHumanForcedBid()
   {
      boolean rc = false;
    
      if (isHumanLastBidder())
      {
         // A seat still at -1 is below 30, so this can hold before the other seats have bid.
         if (handBidder_ma[1] < 30 && handBidder_ma[2] < 30 &&
             handBidder_ma[3] < 30)
         {
             //Forced bid, no other player has bid 30 or more
             rc = true;
         }
         else
         {
             rc = false;
         }
      }
      
      return rc;
   }
    
   public int getHighBid()
   {
      return highBid_m;
   }
    
   public int getHighBidder()
   {
      return bidder_m;
   }
    
   public boolean getBidOver()
   {
      boolean rc = false;
    
      // Same condition completeBidding uses, but without settling the winner or trump.
      if (-1 != handBidder_ma[0] && -1 != handBidder_ma[1] &&
          -1 != handBidder_ma[2] && -1 != handBidder_ma[3])
      {
         //Passes to bid are finished
         rc = true;
      }
      
      return rc;
   }
    
   public void setHighBid(int bid)
   {
      // Seat 0's bid is written straight in, and highBid_m is overwritten without comparing it to
      // the current high bid; completeBidding then only settles things if all four seats have bid.
      handBidder_ma[0] = bid;
      highBid_m = bid;
      completeBidding();
   }
    
   public void updateTrump(int trump)
   {
      // processTrump runs again with the human's trump, redoing the doubles and per-hand setup
      // from completeBidding.
      trump_m = trump;
   
      processTrump();
   }

   public void initTrumpForUndo()
   {
      trump_m = GC.TRUMP_NULL;
      doubleHandle_m = GC.DOUBLE_HIGH;

      for (int i = 0; i < GC.NUM_HANDS; i++)
      {
         hands_ma[i].initTrump();
      }
      
      // Low and sevens are stripped back to their level and written as seat 0's bid. Worked
      // example: 84 plus a low remainder returns to 84; other contracts keep their remainder.
      if (highBid_m > 0)
      {
         //Remove the bumped trump bid
         int v = (highBid_m%42); 
         if (GC.BID_LOW == v || GC.BID_SEVENS == v)
         {
            highBid_m -= (highBid_m%42);
            handBidder_ma[0] = highBid_m;
         }
      }
   }
   
   public void initBidsForUndo()
   {
      highBid_m = -1;
    
      // Bidding restarts from the same first bidder, because firstBidder_m only rotates when a
      // hand is scored.
      nextBidder_m = firstBidder_m;
   
      skipLowHighDialog_m = false;
   
      for (int i = 0; i < GC.NUM_HANDS; i++)
      {
         hands_ma[i].initBid();
         handBidder_ma[i] = -1;
      }
   
      // Trump is cleared last, after highBid_m is already -1, so its bid-stripping step does
      // nothing here.
      initTrumpForUndo();
   }
   
   public void setGameSize(int size)
   {
      gameSize_m = size;
   }
   
   /**
    * A points match is played to 250 and a marks match to 7. When forceLastBidder is off, the
    * low-force-only and sevens-force-only options are turned off too. Seats 1, 2 and 3 each receive a
    * different play-style argument, and seat 0 gets no setup here.
    */
   public void setupHandOption(int objective, boolean allowLow,
                        boolean allowLowForceOnly,
                        boolean allowLowDoublesLow,
                        boolean allowLowDoublesHigh, 
                        boolean allowDoubleTrump,
                        boolean allowSplash,
                        boolean allowSevens,
                        boolean allowSevensForceOnly,
                        int opponent1PlayType,
                        int partnerPlayType,
                        int opponent2PlayType,
                        boolean forceLastBidder)
   {
      // The objective set here also picks which scoring method updateScoreMarksPoints runs.
      gameObjective_m = objective;
      
      if (GC.GAME_OBJECTIVE_POINTS == objective)
      {
         gameSize_m = 250;
      }
      else
      {
         gameSize_m = 7;
      }
      
      forceLastBidder_m = forceLastBidder;
      
      if (false == forceLastBidder)
      {
         allowLowForceOnly = false;
         allowSevensForceOnly = false;
      }
      
      // The three computer seats get the same rule flags, so a rule switched off here applies to
      // all of them.
      hands_ma[1].setupBid(
                  allowLow,
                  allowLowForceOnly,
                  allowLowDoublesLow, 
                  allowLowDoublesHigh, 
                  allowDoubleTrump, 
                  allowSplash, 
                  allowSevens,
                  allowSevensForceOnly,
                  opponent1PlayType,
                  forceLastBidder);
      hands_ma[2].setupBid(
                  allowLow,
                  allowLowForceOnly,
                  allowLowDoublesLow, 
                  allowLowDoublesHigh, 
                  allowDoubleTrump, 
                  allowSplash, 
                  allowSevens,
                  allowSevensForceOnly,
                  partnerPlayType,
                  forceLastBidder);
      hands_ma[3].setupBid(
                  allowLow,
                  allowLowForceOnly,
                  allowLowDoublesLow, 
                  allowLowDoublesHigh, 
                  allowDoubleTrump, 
                  allowSplash, 
                  allowSevens,
                  allowSevensForceOnly,
                  opponent2PlayType,
                  forceLastBidder);
   }
    
   public void uiSetupScore(
               TextView uiDisplayUsPointValue,
               TextView uiDisplayUsMarksPoints, 
               TextView uiDisplayThemPointValue, 
               TextView uiDisplayThemMarksPoints, 
               TextView uiDisplayBidder, 
               TextView uiDisplayBid,
               TextView uiDisplayTrumpDouble,
               TextView uiDisplayTrumpDoubleTitle,
               TextView uiDisplayContract,
               TextView uiDisplayContractTitle,
               TextView uiDisplayUsGames,
               TextView uiDisplayThemGames,
               TextView uiDisplayMarkPointTitle)
   {
      // Views are kept by reference, and later display calls write into these same objects.
      uiDisplayUsPointValue_m = uiDisplayUsPointValue;
      uiDisplayThemPointValue_m = uiDisplayThemPointValue;
      uiDisplayUsMarksPoints_m = uiDisplayUsMarksPoints;
      uiDisplayThemMarksPoints_m = uiDisplayThemMarksPoints;
      uiDisplayUsGames_m = uiDisplayUsGames;
      uiDisplayThemGames_m = uiDisplayThemGames;
      uiDisplayBidder_m = uiDisplayBidder;
      uiDisplayBid_m = uiDisplayBid;
      uiDisplayTrumpDouble_m = uiDisplayTrumpDouble;
      uiDisplayTrumpDoubleTitle_m = uiDisplayTrumpDoubleTitle;
      uiDisplayContract_m = uiDisplayContract;
      uiDisplayContractTitle_m = uiDisplayContractTitle;
      uiDisplayMarkPointTitle_m = uiDisplayMarkPointTitle;
   }
    
   /*
    * Pass the player's UI.  Cards index 0-6.
    */
   public void uiSetupHand(
               int player,
               ImageView card0,
               ImageView card1,
               ImageView card2,
               ImageView card3,
               ImageView card4,
               ImageView card5,
               ImageView card6)
   {
      // player is used as an index with no range check, so it must be 0 through 3.
      hands_ma[player].uiSetup(
                     card0, card1, card2, card3,
                     card4, card5, card6);
   }
   
   public void uiSetupBid(
               TextView uiDisplayBid0,
               TextView uiDisplayBid1, 
               TextView uiDisplayBid2,
               TextView uiDisplayBid3,
               String opp1,
               String partner, 
               String opp2)
   {
      // The names are shown by uiDisplayBidResults for seats 1, 2 and 3; seat 0 is shown as "You".
      uiDisplayBid_ma[0] = uiDisplayBid0;
      uiDisplayBid_ma[1] = uiDisplayBid1;
      uiDisplayBid_ma[2] = uiDisplayBid2;
      uiDisplayBid_ma[3] = uiDisplayBid3;
      uiPartnerName_m = partner;
      uiOpponent1Name_m = opp1;
      uiOpponent2Name_m = opp2;
   }
    
   /*
    * An index of 7 or more sets the 'active' displays for all tricks.
    */
   public void uiSetupTrick(
               int index,
               ImageView card0,
               ImageView card1,
               ImageView card2,
               ImageView card3,
               ImageView card4,
               ImageView card5,
               ImageView card6,
               ImageView active)
   {
      if (index < GC.NUM_TRICKS)
      {
         // Tricks get all seven card views plus their own active view; below GC.NUM_TRICKS the
         // index names a single trick.
         tricks_ma[index].uiSetup(
               card0, card1, card2, card3,
               card4, card5, card6, active);
      }
      else
      {
         // Only the first four views act as the per-seat turn indicators; the rest are ignored.
         // They are stored so processTrump can reapply them after a low bid.
         for (int i = 0; i < GC.NUM_TRICKS; i++)
         {
            tricks_ma[i].uiSetupActive(card0, card1, card2, card3);
         }
         
         uiDisplayActive_ma[0] = card0;
         uiDisplayActive_ma[1] = card1;
         uiDisplayActive_ma[2] = card2;
         uiDisplayActive_ma[3] = card3;
      }  
   }
   
   public void uiSetupMisc(ImageButton quitEarly, int difficulty)
   {
      uiQuitEarlyButton_m = quitEarly;
      // Difficulty is read by deal, so it needs setting before start.
      difficulty_m = difficulty;
   }

   public int uiGetBidDonePrompt(int defaultPrompt)
   {
      int rc;
      
      // Returns a string resource id. Low is checked first, then sevens, then trump; an unset
      // trump returns the caller's default.
      if (GC.BID_LOW == highBid_m%42)
      {
         switch(doubleHandle_m)
         {
            case GC.DOUBLE_LOW:
               rc = R.string.BidLowLow;
               break;
            case GC.DOUBLE_HIGH:
               rc = R.string.BidLowHigh;
               break;
            default:
               rc = R.string.BidLowOwnSuit;
         }
      }
      else if (GC.BID_SEVENS == highBid_m%42)
      {
         rc = R.string.BidSevens;
      }
      else
      {
         if (GC.TRUMP_NULL == trump_m)
         {
            rc = defaultPrompt;
         }
         else if (GC.TRUMP_NONE == trump_m)
         {
            rc = R.string.BidNoTrump;
         }
         else if (GC.TRUMP_DOUBLE == trump_m)
         {
            rc = R.string.BidDoublesTrump;
         }
         else
         {
            switch (trump_m)
            {
               case 0:
                  rc = R.string.Bid0Trump;
                  break;
               case 1:
                  rc = R.string.Bid1Trump;
                  break;
               case 2:
                  rc = R.string.Bid2Trump;
                  break;
               case 3:
                  rc = R.string.Bid3Trump;
                  break;
               case 4:
                  rc = R.string.Bid4Trump;
                  break;
               case 5:
                  rc = R.string.Bid5Trump;
                  break;
               case 6:
                  rc = R.string.Bid6Trump;
                  break;
               default:
                  //Error condition for debug
                  rc = defaultPrompt;
            }
         }
      }
      
      return rc;
   }

   /*
    * showTrump means to show the trump suit in the hand display
    */
   public void uiDisplayHands(boolean showTrump){
      int trump;
      
      // Only seat 0 is drawn here; the other hands stay hidden until uiDisplayHandsHandOver.
      if (showTrump)
      {
         trump = trump_m;
      }
      else
      {
         trump = GC.TRUMP_NULL;
      }
    
      hands_ma[0].uiDisplay(trump);
   }
    
   /*
    * showTrump means to show the trump suit in the hand display
    */
   public void uiDisplayHandsHandOver(boolean showTrump){
      int trump;
      
      if (showTrump)
      {
         trump = trump_m;
      }
      else
      {
         trump = GC.TRUMP_NULL;
      }
      
      // Every seat's hand is drawn, with the trump suit marked only when showTrump is true.
      for (int i = 0; i < GC.NUM_HANDS; i++)
      {
         hands_ma[i].uiDisplay(trump);
      }
   }
    
   public void uiDisplayBid(boolean bidDone)
   {
      uiDisplayBidResults(bidDone);
      
      for (int i = 0; i < GC.NUM_HANDS; i++)
      {
         // Seats still at -1 are hidden; every seat that has bid is shown in white.
         if (-1 != handBidder_ma[i])
         {
            if (0 == handBidder_ma[i])
            {
               uiDisplayBid_ma[i].setText(" Pass  ");
            }
            else if (handBidder_ma[i] >= 42 && handBidder_ma[i] <= 83)
            {
                if (GC.GAME_OBJECTIVE_POINTS == gameObjective_m)
                {
                   uiDisplayBid_ma[i].setText("42");
                }
                else
                {
                   uiDisplayBid_ma[i].setText("1 Mark ");
                }
            }
            else if (0 == handBidder_ma[i]%42
               || GC.BID_LOW == handBidder_ma[i]%42
               || GC.BID_SEVENS == handBidder_ma[i]%42)
            {
               if (GC.GAME_OBJECTIVE_POINTS == gameObjective_m)
               {
                  uiDisplayBid_ma[i].setText(uiDisplay(
                     handBidder_ma[i] - (handBidder_ma[i]%42)
                     ));
               }
               else
               {
                  uiDisplayBid_ma[i].setText((handBidder_ma[i]/42) + " Marks");
               }
            }
            else if (GC.BID_SPLASH == handBidder_ma[i]%42)
            {
                  uiDisplayBid_ma[i].setText("Splash");
            }
            else if (GC.BID_PLUNGE == handBidder_ma[i]%42)
            {
                  uiDisplayBid_ma[i].setText("Plunge");
            }
            else
            {
                // Anything left is a points bid, shown as its number.
                uiDisplayBid_ma[i].setText("   "
                       + uiDisplay(handBidder_ma[i]) + "  ");
            }
            
            uiDisplayBid_ma[i].setTextColor(Color.parseColor("#fffafa"));
            uiDisplayBid_ma[i].setVisibility(View.VISIBLE);
         }
         else
         {
            uiDisplayBid_ma[i].setVisibility(View.INVISIBLE);
         }
      }
      
      // When the three seats before the last bidder have all passed under the force-last-bidder
      // rule, the last bidder's label turns yellow.
      if (true == forceLastBidder_m
          && 0 == handBidder_ma[(firstBidder_m + 0)%GC.NUM_HANDS]
          && 0 == handBidder_ma[(firstBidder_m + 1)%GC.NUM_HANDS]
          && 0 == handBidder_ma[(firstBidder_m + 2)%GC.NUM_HANDS])
      {
         uiDisplayBid_ma[(firstBidder_m + 3)%GC.NUM_HANDS].setTextColor(Color.parseColor("#ffff00"));
      }
   }
   
   public void uiDisplayBidResults(boolean bidDone)
   {
      int displayBid;
      
      // Level bids and contracts are reduced to their level so the switch below can match them;
      // point bids pass through unchanged.
      if (highBid_m > 42 && 0 == highBid_m%42)
      {
         //Marks Bid
         displayBid = highBid_m;
      }
      else if (highBid_m > 42 && 
               (GC.BID_LOW == highBid_m%42 || GC.BID_SPLASH == highBid_m%42 ||
                GC.BID_PLUNGE == highBid_m%42 || GC.BID_SEVENS == highBid_m%42))
      {
         displayBid = highBid_m - (highBid_m%42);
      }
      else
      {
         displayBid = highBid_m;
      }
      
      String displayStr;
      switch (displayBid)
      {
         // -1 and 0 both show blank, so no bid and all passes look the same.
         case -1: //No Bid 'yet'
         case 0:
            displayStr = " ";
            break;
         case 42:
            if (GC.GAME_OBJECTIVE_POINTS == gameObjective_m)
            {
               displayStr = "42";
            }
            else
            {
               displayStr = "1 Mark";
            }
            break;
         case 84:
            if (GC.GAME_OBJECTIVE_POINTS == gameObjective_m)
            {
               displayStr = "84";
            }
            else
            {
               displayStr = "2 Marks";
            }            
            break;
         case 126:
            if (GC.GAME_OBJECTIVE_POINTS == gameObjective_m)
            {
               displayStr = "126";
            }
            else
            {
               displayStr = "3 Marks";
            }            
            break;
         case 168:
            if (GC.GAME_OBJECTIVE_POINTS == gameObjective_m)
            {
               displayStr = "168";
            }
            else
            {
               displayStr = "4 Marks";
            }            
            break;
         case 210:
            if (GC.GAME_OBJECTIVE_POINTS == gameObjective_m)
            {
               displayStr = "210";
            }
            else
            {
               displayStr = "5 Marks";
            }            
            break;
         case 252:
            if (GC.GAME_OBJECTIVE_POINTS == gameObjective_m)
            {
               displayStr = "252";
            }
            else
            {
               displayStr = "6 Marks";
            }            
            break;
         case 294:
            if (GC.GAME_OBJECTIVE_POINTS == gameObjective_m)
            {
               displayStr = "294";
            }
            else
            {
               displayStr = "7 Marks";
            }            
            break;
         default:
            //Should only reach here for points bids
            displayStr = uiDisplay(displayBid);
      }
         
      uiDisplayBid_m.setText(displayStr);
   
      // The bidder is named only from a bid of 30 up and once a bidder exists.
      if (highBid_m >= 30 && -1 != bidder_m)
      {
         switch (bidder_m)
         {
            case 0:
               displayStr = "You";
               break;
            case 1:
               displayStr = uiOpponent1Name_m;
               break;
            case 2:
               displayStr = uiPartnerName_m;
               break;
            case 3:
               displayStr = uiOpponent2Name_m;
               break;
            default:
               displayStr = uiDisplay(bidder_m);
         }
      }
      else
      {
         displayStr = " ";
      }
      
      uiDisplayBidder_m.setText(displayStr);
    
      // Once bidding is done the trump panel shows either the doubles handling for low or the
      // trump for any other bid, and a contract label appears only for the four special contracts.
      if (bidDone)
      {
         if (GC.BID_LOW == highBid_m%42)
         {
            uiDisplayTrumpDoubleTitle_m.setText("Doubles");
   
            switch (doubleHandle_m)
            {
               case GC.DOUBLE_HIGH:
                  displayStr = "High";
                  break;
               case GC.DOUBLE_LOW:
                  displayStr = "Low";
                  break;
               default:
                  displayStr = "Own Suit";
            }
         }
         else
         {
            uiDisplayTrumpDoubleTitle_m.setText("Trump");
     
            if (GC.BID_SEVENS == highBid_m%42)
            {
               displayStr = "None";
            }
            else if (GC.TRUMP_NULL == trump_m)
            {
               displayStr = " ";
            }
            else if (GC.TRUMP_NONE == trump_m)
            {
               displayStr = "None";
            }
            else if (GC.TRUMP_DOUBLE == trump_m)
            {
               displayStr = "Doubles";
            }
            else
            {
               displayStr = uiDisplay(trump_m);
            }
         }
         
         uiDisplayTrumpDouble_m.setText(displayStr); 
         
         if (GC.BID_LOW == highBid_m%42)
         {
            uiDisplayContractTitle_m.setText("Contract");
            uiDisplayContractTitle_m.setVisibility(View.VISIBLE);
            uiDisplayContract_m.setVisibility(View.VISIBLE);
            uiDisplayContract_m.setText("Low");
         }
         else if (GC.BID_SEVENS == highBid_m%42)
         {
            uiDisplayContractTitle_m.setText("Contract");
            uiDisplayContractTitle_m.setVisibility(View.VISIBLE);
            uiDisplayContract_m.setVisibility(View.VISIBLE);
            uiDisplayContract_m.setText("Sevens");
         }
         else if (GC.BID_SPLASH == highBid_m%42)
         {
            uiDisplayContractTitle_m.setText("Contract");
            uiDisplayContractTitle_m.setVisibility(View.VISIBLE);
            uiDisplayContract_m.setVisibility(View.VISIBLE);
            uiDisplayContract_m.setText("Splash");
         }
         else if (GC.BID_PLUNGE == highBid_m%42)
         {
            uiDisplayContractTitle_m.setText("Contract");
            uiDisplayContractTitle_m.setVisibility(View.VISIBLE);
            uiDisplayContract_m.setVisibility(View.VISIBLE);
            uiDisplayContract_m.setText("Plunge");
         }
         else
         {
            uiDisplayContractTitle_m.setVisibility(View.INVISIBLE);
            uiDisplayContract_m.setVisibility(View.INVISIBLE);
         }
      }
      else
      {
         // During bidding the trump panel is reset to blank and the contract is hidden.
         uiDisplayTrumpDoubleTitle_m.setText("Trump");
         uiDisplayTrumpDoubleTitle_m.setVisibility(View.VISIBLE);
     
         uiDisplayTrumpDouble_m.setText(" ");
         uiDisplayTrumpDouble_m.setVisibility(View.VISIBLE);

         uiDisplayContractTitle_m.setVisibility(View.INVISIBLE);
         uiDisplayContract_m.setVisibility(View.INVISIBLE);
      }
   }
    
   public void uiDisplayScore(){
      String displayStr;
      
      if (GC.GAME_OBJECTIVE_POINTS == gameObjective_m)
      {
         //Points game
         uiDisplayMarkPointTitle_m.setText("Total");
      }
      else
      {
         //Marks game
         uiDisplayMarkPointTitle_m.setText("Marks");
      }
      
      // Hand points show "-" for low and sevens, and before any points are taken.
      if (GC.BID_LOW == highBid_m%42|| GC.BID_SEVENS == highBid_m%42 ||
         (0 == usPointValue_m && 0 == themPointValue_m))
      {
         displayStr = "-";
         uiDisplayUsPointValue_m.setText(displayStr);
         uiDisplayThemPointValue_m.setText(displayStr);
      }
      else
      {
         uiDisplayUsPointValue_m.setText(uiDisplay(usPointValue_m));
         uiDisplayThemPointValue_m.setText(uiDisplay(themPointValue_m));
      }
     
      uiDisplayUsMarksPoints_m.setText(uiDisplay(usMarksPoints_m));
      uiDisplayThemMarksPoints_m.setText(uiDisplay(themMarksPoints_m));
      uiDisplayUsGames_m.setText(uiDisplay(usGames_m));
      uiDisplayThemGames_m.setText(uiDisplay(themGames_m));
   }
    
   public void uiDisplayScoreHandOver(){
      String displayStr;
      
      // Same rules as uiDisplayScore, but reading the snapshot taken before the last hand was
      // scored.
      if (GC.BID_LOW == highBid_m%42|| GC.BID_SEVENS == highBid_m%42 ||
         (0 == usPointValueHandOver_m && 0 == themPointValueHandOver_m))
      {
         displayStr = "-";
         uiDisplayUsPointValue_m.setText(displayStr);
         uiDisplayThemPointValue_m.setText(displayStr);
      }
      else
      {
         uiDisplayUsPointValue_m.setText(uiDisplay(usPointValueHandOver_m));
         uiDisplayThemPointValue_m.setText(uiDisplay(themPointValueHandOver_m));
      }
     
      uiDisplayUsMarksPoints_m.setText(uiDisplay(usMarksPointsHandOver_m));
      uiDisplayThemMarksPoints_m.setText(uiDisplay(themMarksPointsHandOver_m));
      uiDisplayUsGames_m.setText(uiDisplay(usGamesHandOver_m));
      uiDisplayThemGames_m.setText(uiDisplay(themGamesHandOver_m));
   }
    
   public void uiDisplayTricks(boolean showTrump, boolean displayAllTricks)
   {
      boolean showTrick;
      int trump;
      
      if (showTrump)
      {
         trump = trump_m;
      }
      else
      {
         trump = GC.TRUMP_NULL;
      }
        
      for (int i = 0; i < GC.NUM_TRICKS; i++)
      {
         // For bids of 84 or more, tricks older than the last two finished ones are hidden unless
         // displayAllTricks. Worked example: curTrick_m = 5 hides tricks 0 to 2.
         if (highBid_m >= 84 && (i < (curTrick_m - 2)))
         {
            showTrick = displayAllTricks; //Keep last two tricks
         }
         else
         {
            showTrick = true;
         }
         
         if (null != tricks_ma[i])
         {
            tricks_ma[i].uiDisplay(trump, showTrick);
         }
      }   
   }
    
   public void uiClearTricks()
   {
      for (int i = 0; i < GC.NUM_TRICKS; i++)
      {
         if (null != tricks_ma[i])
         {
            tricks_ma[i].uiClearTrickLayout();
         }
      }
   }
    
   public void quitEarly(boolean winner)
   {
      // No early-quit offer is made after trick index 5; completePlay calls this before advancing,
      // so the index is the trick just finished.
      if (curTrick_m > 5)
      {
         return;
      }
      
      quitEarly_m = true;
      quitEarlyWinner_m = winner;
   }

   public void uiDisplayQuitEarly()
   {
      // Without a button from uiSetupMisc there is nothing to update.
      if (null == uiQuitEarlyButton_m)
      {
         return;
      }
      
      // A check icon offers a quit for our win and an x for our loss; it is hidden once the hand
      // is over.
      if (true == quitEarly_m && false == isGameOver())
      {
         if (true == quitEarlyWinner_m)
         {
            uiQuitEarlyButton_m.setVisibility(View.VISIBLE);
            uiQuitEarlyButton_m.setImageResource(R.drawable.ic_check);
         }
         else
         {
            uiQuitEarlyButton_m.setVisibility(View.VISIBLE);
            uiQuitEarlyButton_m.setImageResource(R.drawable.ic_x);
         }
      }
      else
      {
         uiQuitEarlyButton_m.setVisibility(View.INVISIBLE);
      }
   }
 
   public String uiDisplay(int value)
   {
      // Formats the number as plain decimal text for the TextViews.
      return String.format("%d", value);
   }
   
   /**
    * Holds one hand's statistics and an optional game result between scoring and writeStatsToDB;
    * dataValid and usGameWinValid gate the two parts separately.
    */
   public class DBStatWrite
   {
      boolean dataValid;
      boolean usGameWinValid;
      
      int statBidder;
      int highBid;
      boolean usWin;
      boolean firstScore;
      
      boolean usGameWin;
      
      public DBStatWrite()
      {
         init();
      }
      
      /**
       * Clears both flags and every value, so a fresh or drained buffer writes nothing.
       */
      public void init()
      {
         dataValid = false;
         usGameWinValid = false;
      
         statBidder = 0;
         highBid = 0;
         usWin = false;
         firstScore = false;
         
         usGameWin = false;
      }
   }
}
