/*
 * Runs the poker-dice variant of the Yams applet. init sets its bundle name and level limit before
 * the parent init runs. initGame builds a five-die hand scored by PokerCombi, a board die and a
 * reroll die per position, and a poker score card placed at the board offsets. goInterjeux opens
 * an external page in a new window.
 */
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.net.URL;

public class PokerDice extends Yams implements KeyListener,MouseListener
{		
   protected void goInterjeux(){
      try {
         getAppletContext().showDocument(new URL("http://www.dicegames.example/php/refout.php3?name=PokerDice&url="+getDocumentBase()), "_blank");
      } catch(Exception e){}
   }
   
   protected void initScoreCard(){
      scoreCardDisplay=new PokerScoreCardDisplay(bundle,200,210);
      scoreCardDisplay.setLocation(offX,offY);
      // With no combination presented, the display draws no hint circles.
      scoreCardDisplay.presentCombi(null);
   }
   
   protected void initGame(){
      hand=new int[5];
      combi=new PokerCombi(5);
     
      dicesBoard=new Dice[5];
      dicesReroll=new Dice[5];
  
      dicesSel=new boolean[5];

      int i;
      for(i=0;i<5;i++){
         dicesBoard[i]=new Dice(imgDicesBoard);
         // Aspect i makes reroll die i draw from its own column of the reroll image.
         dicesReroll[i]=new DiceAspect(imgDicesOut,i);
      }
      bestScore=0;
      
      initScoreCard();
   }
   public String getAppletInfo(){
    return "Copyright (c) 2003 Jean DUPONT \nhttp://www.dicegames.example";
   }

   public void init(){
    bundleName="PokerDice";
    maxLevel=7; 
	super.init();
   }
}
