import greenfoot.Actor;
import greenfoot.World;

import java.util.ArrayList;
import java.util.List;

//a world wider than the screen: the view follows the main actor across scrollWidth pixels
public class SWorld extends World
{
    Actor mainActor;
    int scrollWidth;
    int scrolled = 0; //how far the view is from the left end of the area
    List<Actor> staying = new ArrayList<Actor>(); //actors that stay put on the screen

    public SWorld(int width, int height, int cellSize, int scrollWidth)
    {
        super(width, height, cellSize, false);
        this.scrollWidth = scrollWidth;
    }

    public void setMainActor(Actor main, int x, int y)
    {
        mainActor = main;
        addObject(main, x, y);
    }

    public void addObject(Actor actor, int x, int y, boolean scrolls)
    {
        addObject(actor, x, y);
        if(!scrolls){
            staying.add(actor);
        }
    }

    public void act()
    {
        //bring the main actor back to the centre, but keep the view inside the area
        int dx = mainActor.getX() - getWidth()/2;
        dx = Math.max(-scrolled, Math.min(scrollWidth - getWidth() - scrolled, dx));
        scrolled = scrolled + dx;
        for(Actor actor : getObjects(Actor.class)){
            if(!staying.contains(actor)){
                actor.setLocation(actor.getX() - dx, actor.getY());
            }
        }
    }
}
