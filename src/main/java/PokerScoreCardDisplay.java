/*
 * Shows a poker score card. Both constructors put a PokerScoreCard first, point kMax at the poker
 * slots and hide the upper subtotal. nn must be reset because its field initializer ran with the
 * parent's kMax.
 */
import java.util.ResourceBundle;

public class PokerScoreCardDisplay extends ScoreCardDisplay
{
   
   public PokerScoreCardDisplay(ResourceBundle b,int w,int h){
      super(b,w,h);
      cards[0]=new PokerScoreCard();
      kMax=PokerCombi.kMax;
      // PRIME and PRIMEYAMS both name the yams bonus row, so only that row gets no hint circle.
      PRIME=PokerCombi.PRIMEYAMS;
      PRIMEYAMS=PokerCombi.PRIMEYAMS;
      nn=kMax+1;
      asTotalSup=false;
   }
   
   public PokerScoreCardDisplay(ResourceBundle b,int w,int h,int n){
      super(b,w,h,n);
      cards[0]=new PokerScoreCard();
      kMax=PokerCombi.kMax;
      PRIME=PokerCombi.PRIMEYAMS;
      PRIMEYAMS=PokerCombi.PRIMEYAMS;
      nn=kMax+1;
      asTotalSup=false;
   }

   public boolean dropScore(PokerCombi c,int j,int him){      
      return cards[him].putScore(c,j);
   }
         
   public void presentCombi(PokerCombi c){
   	this.combi=c;
   }
} // PokerScoreCardDisplay
