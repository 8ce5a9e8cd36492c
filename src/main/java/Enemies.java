/*
 * A Greenfoot actor whose per-frame act does nothing of its own.
 */
import greenfoot.Actor;

public class Enemies extends Actor
{

    @Override
    public void act() 
    {
        
    }    
}
