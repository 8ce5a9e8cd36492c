// Stand-in for the Greenfoot engine: the window. It creates the world that project.greenfoot names, paints it,
// passes the keys on to Greenfoot.isKeyDown and steps the world about 60 times a second.
package greenfoot;

import java.awt.AlphaComposite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Timer;

public class Run
{
    public static void main(String[] args) throws Exception
    {
        String worldClass = Greenfoot.project.getProperty("world.lastInstantiated");
        World world = (World) Class.forName(worldClass).getDeclaredConstructor().newInstance();
        JPanel panel = new JPanel() {
            @Override
            protected void paintComponent(Graphics g)
            {
                Run.paint(world, (Graphics2D) g);
            }
        };
        panel.setPreferredSize(new Dimension(world.getWidth(), world.getHeight()));
        JFrame frame = new JFrame(worldClass);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setResizable(false);
        frame.add(panel);
        frame.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e)
            {
                key(e.getKeyCode(), true);
            }

            @Override
            public void keyReleased(KeyEvent e)
            {
                key(e.getKeyCode(), false);
            }
        });
        frame.pack();
        frame.setVisible(true);
        new Timer(16, e -> {
            step(world);
            panel.repaint();
        }).start();
    }

    /** A key pressed or released in the window, under Greenfoot's name for it. */
    public static void key(int keyCode, boolean down)
    {
        String name = switch (keyCode) {
            case KeyEvent.VK_LEFT -> "left";
            case KeyEvent.VK_RIGHT -> "right";
            case KeyEvent.VK_UP -> "up";
            case KeyEvent.VK_DOWN -> "down";
            // Greenfoot reports keys such as space and enter by word names like "space" and
            // "enter"; this stub turns any other key code into its lower-cased character instead.
            default -> String.valueOf((char) keyCode).toLowerCase();
        };
        if (down) {
            Greenfoot.keysDown.add(name);
        } else {
            Greenfoot.keysDown.remove(name);
        }
    }

    /** One frame: the world acts, then each actor that was in it as the frame began and still is, in the order they were added. */
    public static void step(World world)
    {
        List<Actor> actors = new ArrayList<>(world.actors);
        world.act();
        for (Actor actor : actors) {
            if (actor.world == world) {
                actor.act();
            }
        }
    }

    /**
     * Unlike Greenfoot, which paints the world's background image under the actors, this stub
     * paints only the actors.
     */
    static void paint(World world, Graphics2D g)
    {
        List<Actor> actors = new ArrayList<>(world.actors);
        actors.sort(Comparator.comparingInt((Actor actor) -> paintRank(world, actor)).reversed());
        for (Actor actor : actors) {
            GreenfootImage image = actor.image;
            if (image == null) {
                continue;
            }
            Graphics2D g2 = (Graphics2D) g.create();
            g2.translate(actor.x, actor.y);
            g2.rotate(Math.toRadians(actor.rotation));
            g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, image.transparency / 255f));
            g2.drawImage(image.image, -image.getWidth() / 2, -image.getHeight() / 2, null);
            g2.dispose();
        }
    }

    private static int paintRank(World world, Actor actor)
    {
        for (int i = 0; i < world.paintOrder.size(); i++) {
            if (world.paintOrder.get(i).isInstance(actor)) {
                return i;
            }
        }
        return world.paintOrder.size();
    }
}
