/**
 * Holds one player's score per combination slot, with free marking the slots still open, and keeps
 * the totals current. putScore is the entry point: it checks the slot is open, then dropScore
 * stores the hand's value, counts yams and recomputes the totals. Bonus slots start closed and
 * only updateTotal fills them.
 */
public class ScoreCard
{
   protected int score[];	 
   protected boolean free[];
   protected int nbYams=0;

   public int total=0; 
   public int totalSup=0;
   
   public ScoreCard(){
      score=new int[YamsCombi.kMax];
      free=new boolean[YamsCombi.kMax];
      clear();
   }

	
   public void clear(){
      int i;
      for(i=0;i<YamsCombi.kMax;i++){
         score[i]=0;
         free[i]=true;
      }
      total=0; 
      totalSup=0;
      nbYams=0;
      free[YamsCombi.PRIME]=false; // prime
      free[YamsCombi.PRIMEYAMS]=false; // prime yams
   }	
	
   public boolean isFree(int j){
      return free[j];
   }
	
   /**
    * Overridable play rule; here it only repeats isFree.
    */
   public boolean canPlay(int j){
    return isFree(j);
   }

   public int getScore(int j){
      return score[j];	    
   }

   public int getTotal(){
      return total;			
   }
	
	
   public int getTotalSup(){
      return totalSup;			
   }
	
	
   public boolean putScore(YamsCombi combi,int numJ){
   // records the score only if slot numJ can still be played
      if(isFree(numJ) && canPlay(numJ)){
         dropScore(combi,numJ);
         return true;
      }else{
         return false;			
      }
   }
	
   protected void dropScore(YamsCombi combi,int numJ){
      free[numJ]=false;
      score[numJ]=combi.getHandValue(numJ);
      if(combi.getHandValue(YamsCombi.YAMS)!=0 && nbYams>0) 
         nbYams++;
      if(combi.getHandValue(YamsCombi.YAMS)!=0 && numJ==YamsCombi.YAMS) 
         nbYams=1;
      updateTotal();
   }				
		
   protected void updateTotal(){
      int k;
      total=0;
      // Upper section is slots 1 to 6. Three of each face gives 3+6+9+12+15+18 = 63, which sets
      // the 35 bonus.
      totalSup=score[1]+score[2]+score[3]+score[4]+score[5]+score[6]; 
      if(totalSup>=63) 
         score[YamsCombi.PRIME]=35; // prime      	
      for(k=0;k<score.length-1;k++) total+=score[k]; // prime yams ajoutee une fois plus bas
      if(score[YamsCombi.YAMS]!=0 && nbYams>1)
      {
         score[YamsCombi.PRIMEYAMS]=(nbYams-1)*100;
         total+=(nbYams-1)*100;
      } // yams multiples
   }
} // ScoreCard
