/*
 * An actor with an empty act method, used as the parent of Ninja.
 */
import greenfoot.Actor;

public class NinjaDonut extends Actor
{

    @Override
    public void act() 
    {
        
    }    
}
