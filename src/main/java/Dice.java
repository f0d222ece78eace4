/*
 * Draws one die from a horizontal strip of six face images. Its width is one sixth of the strip,
 * and drawing clips to that cell at pos. contains and isOver test points and corners against that
 * rectangle, so setLocation must come first.
 */
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;

// Dé
class Dice
{
   Image img;
   boolean isSelected=false;	 
   int width,height;

   public Point pos=new Point();
   
   public int value;
	 
   public Dice(Image img){
      this.img=img;
      width=img.getWidth(null) /6;
      height=img.getHeight(null);   	 
   }
	
   public void setLocation(int x,int y){
      pos.x=x; pos.y=y;
   }

   public void setSelected(boolean selected){
      this.isSelected=selected;
   }
      
   // draws the face matching the current value
   public void update(Graphics g){
      Graphics d=g.create(pos.x,pos.y,width,height);
      // Shifting the strip left shows only the face for value: value 3 with width 40 draws at
      // x=-80. value must be 1 to 6.
      d.drawImage(img,-(value-1)*width,0,null);
      
      if(isSelected){
         // selection par un carré, on pourrait utiliser une autre image
      }
      d.dispose();
   }
   
   public boolean contains(int x,int y){
      if((x>=pos.x) && (x<=pos.x+width) 
         && (y>=pos.y) && (y<=pos.y+height))
         return true;
      return false;
   }
   
   public boolean isOver(Dice oth){
      if(contains(oth.pos.x,oth.pos.y))
         return true;
      if(contains(oth.pos.x+oth.width,oth.pos.y))
         return true;
      if(contains(oth.pos.x,oth.pos.y+oth.height))
         return true;
      if(contains(oth.pos.x+oth.width,oth.pos.y+oth.height))
         return true;
      return false;
   }
} // Dice
