/*
 * An actor with an empty act method, so it never changes itself.
 */
import greenfoot.Actor;

public class GameText extends Actor
{
    
    @Override
    public void act() 
    {
    }
}
