/*
 * Actor whose image is a 960 by 400 block filled with a near-white colour, built once at
 * construction.
 */
import greenfoot.Actor;
import greenfoot.GreenfootImage;

import java.awt.Color;

public class sky extends Actor
{
    int x = 960;
    int y = 400;
    public sky(){
        makeSky();
    }

    public void act() 
    {
        
    }

    public void makeSky(){
        GreenfootImage sky = new GreenfootImage(x,y);
        sky.drawRect(x, y, x, y);
        sky.setColor(new Color(245, 245, 235, 255));
        sky.fill();
        setImage(sky);
    }    
}
