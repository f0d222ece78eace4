import java.awt.Graphics;
import java.awt.Image;

// Dé
class DiceAspect extends Dice
{
   int aspect;
   
   public DiceAspect(Image img,int aspect){
      super(img);   	   
      width=img.getWidth(null) /6;
      // The image is a 6 by 6 grid: columns are aspects, rows are face values.
      height=img.getHeight(null) /6;
      this.aspect=aspect; 
   }
	
      
   // draws the face matching the current value, in this die's aspect column
   public void update(Graphics g){
      Graphics d=g.create(pos.x,pos.y,width,height);
      // Copies cell (aspect, value-1); aspect must be 0 to 5 and value 1 to 6.
      d.drawImage(img,0,0,width,height,aspect*width,(value-1)*height,(aspect+1)*width,value*height,null);
      
      if(isSelected){
         // selection par un carré, on pourrait utiliser une autre image
      }
      d.dispose();
   }
   
} // DiceAspect
