// Stand-in for the Greenfoot engine: an object in a world, with its place, rotation and image.
package greenfoot;

import java.util.ArrayList;
import java.util.List;

public abstract class Actor
{
    World world;
    int x;
    int y;
    int rotation;
    GreenfootImage image;

    /** Starts with the image that project.greenfoot gives the class or the nearest superclass. */
    public Actor()
    {
        for (Class<?> c = getClass(); c != Actor.class && image == null; c = c.getSuperclass()) {
            String filename = Greenfoot.project.getProperty("class." + c.getName() + ".image");
            if (filename != null) {
                image = new GreenfootImage(filename);
            }
        }
    }

    public void act()
    {
    }

    public int getX()
    {
        return x;
    }

    public int getY()
    {
        return y;
    }

    public void setLocation(int x, int y)
    {
        this.x = x;
        this.y = y;
    }

    public void setRotation(int rotation)
    {
        this.rotation = rotation;
    }

    public GreenfootImage getImage()
    {
        return image;
    }

    public void setImage(GreenfootImage image)
    {
        this.image = image;
    }

    public World getWorld()
    {
        return world;
    }

    /** One actor of the class whose image's bounds overlap this one's, or null. */
    protected Actor getOneIntersectingObject(Class<?> cls)
    {
        for (Object other : world.getObjects(cls)) {
            if (other != this && intersects((Actor) other)) {
                return (Actor) other;
            }
        }
        return null;
    }

    /** The actors of the class whose centres are within the radius of this one's. */
    protected <A> List<A> getObjectsInRange(int radius, Class<A> cls)
    {
        List<A> inRange = new ArrayList<>();
        for (A a : world.getObjects(cls)) {
            Actor other = (Actor) a;
            if (other != this && Math.hypot(other.x - x, other.y - y) <= radius) {
                inRange.add(a);
            }
        }
        return inRange;
    }

    private boolean intersects(Actor other)
    {
        return image != null && other.image != null
            && Math.abs(other.x - x) * 2 < image.getWidth() + other.image.getWidth()
            && Math.abs(other.y - y) * 2 < image.getHeight() + other.image.getHeight();
    }
}
