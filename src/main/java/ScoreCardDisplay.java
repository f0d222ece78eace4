/*
 * Draws a score grid with one bundle-labelled row per combination plus a total row, and one
 * three-cell column per card, placed from the right edge. Once a combination is presented, update
 * also marks each card's open or taken slots with circles. getLine maps a click to a row;
 * dropScore, getTotal and clear pass through to the cards.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.util.ResourceBundle;

public class ScoreCardDisplay
{
   protected int kMax=YamsCombi.kMax;
   protected int PRIME=YamsCombi.PRIME;
   protected int PRIMEYAMS=YamsCombi.PRIMEYAMS;
   protected boolean asTotalSup=true;
   protected YamsCombi combi=null;

   protected ScoreCard cards[]; 
   protected ResourceBundle bundle;
   
   protected Color cb=new Color(0xffffff);
	   protected Color ct=new Color(0x000000);
   protected Font fontScore;
	   protected int offX=5,offY=5;
	   /**
	    * One row per slot plus the total row; a subclass that changes kMax must reset this.
	    */
	   protected int nn=kMax+1;
	   /**
	    * Row height in pixels; cells are square, and each card's column spans three cell widths.
	    */
	   protected int sh=18,sw=sh;
	   protected int x,y,ww,hh;

   protected Color colGood=new Color(0x00ff00);
   protected Color colNok=new Color(0xE00000);
	   protected Color colNull=new Color(0x888888);
   
   public ScoreCardDisplay(ResourceBundle b,int w,int h){
      super();
      bundle=b;
      ww=w;hh=h;
      cards=new ScoreCard[1];
      cards[0]=new ScoreCard();
      fontScore=new Font("Default",Font.PLAIN,12);
   }
   
   /**
    * Entries of cards start null here, so each must be set before update, clear or getTotal.
    */
   public ScoreCardDisplay(ResourceBundle b,int w,int h,int n){
      bundle=b;
      ww=w;hh=h;
      cards=new ScoreCard[n];
   }
   
   public void setLocation(int xx,int yy){
     x=xx;y=yy;
   }
      
   public int getWidth(){
     return ww;
   }
   
   public int getHeight(){
     return hh;
   }
   
   public int getLine(int yy){
      // With y at 0, a click at 40 gives (40-5)/18 = row 1. Clicks above the top margin or past
      // the last row return -1.
      int l=(yy-y-offY)/sh;
      if(l>=nn || (yy-y)<offY) 
         return -1;
      else         
         return l;
   }

   public int getCol(int xx){
      return 0;
   }

   
   public boolean dropScore(YamsCombi c,int j,int him){
      return cards[him].putScore(c,j);
   }
         
   public void presentCombi(YamsCombi c){
   	this.combi=c;
   }

   public int getTotal(){
      int k=0,tot=0;
      while(k<cards.length) 
         tot+=cards[k++].getTotal();
      return tot;
   }
						
   protected void showCircle(Graphics g,int j,int him,Color col){
      // Columns count from the right, and the circle sits in the last cell. With x 0, ww 200 and
      // card 0, xx is 177, inset 3 pixels on each side.
      int xx=x+ww-offX-sw*3*him-sw;
      int yy=y+offY+j*sh;
      g.setColor(col);
      g.fillOval(xx+3,yy+3,sw-6,sh-6);        
   }
	
   public void update(Graphics g){
      int i,j;
	   
      g.setFont(fontScore);
      // Drawn before the background and offset by the margins, so only a lower-right strip of the
      // dark shadow shows.
      g.setColor(new Color(0xa0101010,true));
      g.fillRect(x+offX,y+offY,ww,hh);// shadow
      g.setColor(cb);
      g.fillRect(x,y,ww,hh);// background

      g.setColor(ct);
      // nn+1 lines bound nn rows, and each row j takes its label from key Combi j .str.
      for(j=0;j<nn+1;j++)
      {
         g.drawLine(x+offX,y+offY+j*sh,x+ww-offX,y+offY+j*sh);
         if(j<nn) g.drawString(bundle.getString("Combi"+j+".str"),x+10,y+offY+(j+1)*sh-4);
      }
      g.drawLine(x+offX,y+offY,x+offX,y+offY+nn*sh);
      g.drawLine(x+ww-offX,y+offY,x+ww-offX,y+offY+nn*sh);
	
      for(i=0;i<cards.length;i++)
      {
         g.drawLine(x+ww-i*sw*3-sw-offX,y+offY,x+ww-i*sw*3-sw-offX,y+offY+nn*sh);
         g.drawLine(x+ww-i*sw*3-sw*3-offX,y+offX,x+ww-i*sw*3-sw*3-offX,y+offY+nn*sh);
      }
	
      g.setColor(ct);
      for(i=0;i<cards.length;i++){
         int col0=x+ww-offX-(i+1)*sw*3+sw/2;
         // Slot 0 is never printed; row 0 holds the upper subtotal instead when asTotalSup is set.
         for(j=1;j<kMax;j++)
         {
            if(!cards[i].isFree(j)) 
                g.drawString(""+cards[i].getScore(j),col0,y+offY+(j+1)*sh-4);
   	      }
         // The total goes in the last row, which is index kMax since nn is kMax+1.
         g.drawString(""+cards[i].getTotal(),col0,y+offY+nn*sh-4);
            if(asTotalSup) g.drawString(""+cards[i].getTotalSup(),col0,y+offY+sh-4);
      }
	
      if(combi!=null){
         for(i=0;i<cards.length;i++)
         {
            for(j=1;j<kMax;j++)
            {
               if(j!=PRIME && j!=PRIMEYAMS){
                  // playable combinations are marked green, taken ones red, empty free ones grey
                  if(combi.getHandValue(j)!=0){
                     if(cards[i].canPlay(j)) 
                        showCircle(g,j,i,colGood);
                     else
                       showCircle(g,j,i,colNok);	            	
                  }else{
                     if(cards[i].canPlay(j)) showCircle(g,j,i,colNull);
                  }	
               }
            }
         }
      }		
   }
   
   public void clear(){
      int i;
      for(i=0;i<cards.length;i++)
         cards[i].clear();
   }

} // ScoreCardDisplay
