/*
 * Runs the Yams applet under its own bundle name and a higher level limit. initGame builds a
 * five-die hand scored by YamsCombi and one board die and one reroll die per position, then the
 * inherited score card setup runs.
 */
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.net.URL;

public class PokerYams extends Yams implements KeyListener,MouseListener
{		
   protected void goInterjeux(){
      try {
         getAppletContext().showDocument(new URL("http://www.dicegames.example/php/refout.php3?name=PokerYams&url="+getDocumentBase()), "_blank");
      } catch(Exception e){}
   }
   
   protected void initGame(){
      hand=new int[5];
      combi=new YamsCombi(5);
     
      dicesBoard=new Dice[5];
      dicesReroll=new Dice[5];
  
      dicesSel=new boolean[5];

      int i;
      for(i=0;i<5;i++){
         dicesBoard[i]=new Dice(imgDicesBoard);
         dicesReroll[i]=new DiceAspect(imgDicesOut,i);
         // Die i sits i*drW right of brx, so the reroll row is evenly spaced.
         dicesReroll[i].setLocation(brx+i*drW,bry);
      }
      bestScore=0;
      
      initScoreCard();
   }
   public String getAppletInfo(){
    return "Copyright (c) 2003 Jean DUPONT \nhttp://www.dicegames.example";
   }

   public void init(){
    bundleName="PokerYams";
    maxLevel=12; 
	super.init();
   }
}
