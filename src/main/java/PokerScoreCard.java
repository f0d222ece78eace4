public class PokerScoreCard extends ScoreCard
{
   public PokerScoreCard(){
      score=new int[10];
      free=new boolean[10];
      clear();
   }
	
   public void clear(){
      int i;
      for(i=0;i<10;i++){
         score[i]=0;
         free[i]=true;
      }
      total=0; 
      totalSup=0;
      nbYams=0;
      free[9]=false;
   }	
	
   protected void dropScore(YamsCombi combi,int numJ){
      free[numJ]=false;
      score[numJ]=combi.getHandValue(numJ);
      if(combi.getHandValue(8)!=0 && nbYams>0) 
         nbYams++;
      if(combi.getHandValue(8)!=0 && numJ==8) 
         nbYams=1;
      updateTotal();
   }				
		
   protected void updateTotal(){
      int k;
      total=0;
      for(k=0;k<score.length-1;k++) total+=score[k]; // prime yams ajoutee une fois plus bas
      if(score[8]!=0 && nbYams>1){
         score[9]=(nbYams-1)*100;
         total+=(nbYams-1)*100;
      } // yams multiples
   }
} // PokerScoreCard
