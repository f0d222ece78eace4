/**
 * Scores a five-dice poker hand into val, indexed by the constants below, with slot 0 holding the
 * dice sum. Each checkHand call zeroes nval and val, recounts faces, then fills each slot the hand
 * qualifies for, using pattern tests inherited from YamsCombi.
 */
public class PokerCombi extends YamsCombi
{
   static final int NONE=0;
   static final int PAIRE=1;
   static final int DPAIRE=2;
   static final int SSUITE=3;
   static final int LSUITE=4;
   static final int BRELAN=5;
   static final int FULL=6;
   static final int CARRE=7;
   static final int YAMS=8;
   static final int PRIMEYAMS=9;
   static final int kMax=10;
        
   public PokerCombi(int dim){
       super(dim);
   }
   
   protected void checkHand(){
      int i;
      for(i=0;i<nval.length;i++)
         nval[i]=0;
         
      for(i=0;i<val.length;i++)
         val[i]=0;

      for(i=0;i<hand.length;i++){
         // Each face value indexes nval directly, so nval needs a slot for the highest face.
         nval[hand[i]]++;
         val[0]+=hand[i]; // la somme pour le yam
      }

      if(isSuite(4)) val[SSUITE]=30; // petite suite
      if(isSuite(5)) val[LSUITE]=40; // grande suite
		
      if(isNN(2) || isNP(4)) val[DPAIRE]=20; // 2 paires 
		
      if(isN(3) && isN(2) || isNP(5)) val[FULL]=val[0]; // full
		
      if(isNP(2)) val[PAIRE]=10;
      if(isNP(3)) val[BRELAN]=val[0];
      if(isNP(4)) val[CARRE]=val[0];
      if(isNP(5)) val[YAMS]=50;
   }
}
