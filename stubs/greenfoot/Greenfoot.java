// Stand-in for the Greenfoot engine: random numbers, the keys held down, and the scenario's project.greenfoot.
package greenfoot;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashSet;
import java.util.Properties;
import java.util.Random;
import java.util.Set;

public class Greenfoot
{
    static final Random random = new Random();
    static final Set<String> keysDown = new HashSet<>();
    static final Properties project = new Properties();

    static {
        try (InputStream in = Greenfoot.class.getResourceAsStream("/project.greenfoot")) {
            project.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static int getRandomNumber(int limit)
    {
        return random.nextInt(limit);
    }

    /**
     * Only names placed in keysDown count, unlike Greenfoot, which reads the real keyboard.
     */
    public static boolean isKeyDown(String keyName)
    {
        return keysDown.contains(keyName);
    }
}
