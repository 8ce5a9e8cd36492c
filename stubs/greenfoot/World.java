// Stand-in for the Greenfoot engine: the world that holds the actors. Actors may stand outside its edges.
package greenfoot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class World
{
    final int width;
    final int height;
    final List<Actor> actors = new ArrayList<>();
    List<Class<?>> paintOrder = new ArrayList<>();

    public World(int worldWidth, int worldHeight, int cellSize, boolean bounded)
    {
        width = worldWidth;
        height = worldHeight;
    }

    public void act()
    {
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }

    public void addObject(Actor object, int x, int y)
    {
        object.world = this;
        object.setLocation(x, y);
        actors.add(object);
    }

    public void removeObject(Actor object)
    {
        if (actors.remove(object)) {
            object.world = null;
        }
    }

    /** The actors of the class, in the order they were added. */
    public <A> List<A> getObjects(Class<A> cls)
    {
        List<A> found = new ArrayList<>();
        for (Actor actor : actors) {
            if (cls.isInstance(actor)) {
                found.add(cls.cast(actor));
            }
        }
        return found;
    }

    /** The first class is painted on top; classes not named go below them all. */
    public void setPaintOrder(Class<?>... classes)
    {
        paintOrder = Arrays.asList(classes);
    }
}
