// Stand-in for the Greenfoot engine: an image to draw on, with the transparency it is painted with.
package greenfoot;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import javax.imageio.ImageIO;

public class GreenfootImage
{
    BufferedImage image;
    Color color = Color.BLACK;
    Font font;
    int transparency = 255;

    /** Loads images/<filename> from the classpath; a missing file throws IllegalArgumentException. */
    public GreenfootImage(String filename)
    {
        try {
            image = ImageIO.read(GreenfootImage.class.getResource("/images/" + filename));
        } catch (IOException e) {
            throw new IllegalArgumentException(filename, e);
        }
    }

    public GreenfootImage(int width, int height)
    {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    }

    public int getWidth()
    {
        return image.getWidth();
    }

    public int getHeight()
    {
        return image.getHeight();
    }

    public void setColor(Color color)
    {
        this.color = color;
    }

    public void setFont(Font font)
    {
        this.font = font;
    }

    /**
     * Unlike Greenfoot, which throws IllegalArgumentException for a value outside 0 to 255, this
     * stub stores any value, and Run's paint hands it on to AlphaComposite.
     */
    public void setTransparency(int t)
    {
        transparency = t;
    }

    public void fill()
    {
        Graphics2D g = graphics();
        g.fillRect(0, 0, getWidth(), getHeight());
        g.dispose();
    }

    public void drawRect(int x, int y, int width, int height)
    {
        Graphics2D g = graphics();
        g.drawRect(x, y, width, height);
        g.dispose();
    }

    public void drawString(String string, int x, int y)
    {
        Graphics2D g = graphics();
        g.drawString(string, x, y);
        g.dispose();
    }

    public void clear()
    {
        image = new BufferedImage(getWidth(), getHeight(), BufferedImage.TYPE_INT_ARGB);
    }

    private Graphics2D graphics()
    {
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        if (font != null) {
            g.setFont(font);
        }
        return g;
    }
}
