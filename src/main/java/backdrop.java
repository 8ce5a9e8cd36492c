/*
 * Empty actor with no image setup and no per-frame behaviour.
 */
import greenfoot.Actor;

public class backdrop extends Actor
{

    public backdrop(){

    }
    
    public void act() 
    {
    
    }

}
