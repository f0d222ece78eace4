/**
 * Poker score card with no upper-section bonus: only the yams bonus slot starts closed. The total
 * is the sum of every other slot plus 100 for each yams after the first.
 */
public class PokerScoreCard extends ScoreCard
{
   public PokerScoreCard(){
      score=new int[PokerCombi.kMax];
      free=new boolean[PokerCombi.kMax];
      clear();
   }
	
   public void clear(){
      int i;
      for(i=0;i<PokerCombi.kMax;i++){
         score[i]=0;
         free[i]=true;
      }
      total=0; 
      totalSup=0;
      nbYams=0;
      free[PokerCombi.PRIMEYAMS]=false;
   }	
	
   protected void dropScore(YamsCombi combi,int numJ){
      free[numJ]=false;
      score[numJ]=combi.getHandValue(numJ);
      // Once the yams slot holds a yams, each later yams hand adds one, whatever slot it fills;
      // nbYams 3 gives a bonus of 200.
      if(combi.getHandValue(PokerCombi.YAMS)!=0 && nbYams>0) 
         nbYams++;
      if(combi.getHandValue(PokerCombi.YAMS)!=0 && numJ==PokerCombi.YAMS) 
         nbYams=1;
      updateTotal();
   }				
		
   protected void updateTotal(){
      int k;
      total=0;
      for(k=0;k<score.length-1;k++) total+=score[k]; // prime yams ajoutee une fois plus bas
      if(score[PokerCombi.YAMS]!=0 && nbYams>1){
         score[PokerCombi.PRIMEYAMS]=(nbYams-1)*100;
         total+=(nbYams-1)*100;
      } // yams multiples
   }
} // PokerScoreCard
