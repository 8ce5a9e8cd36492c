/*
 * Drives a new levelOne frame by frame through Run.step and presses keys through Run.key, then
 * checks positions, opacity, points and which actors are still in the world. Time passes only
 * through the helpers frames and hold, so every assertion reads the state after a whole number of
 * frames. Tests that place their own Enemy or enemyStar set world.enemies to 0 before the first
 * frame.
 */
import static java.awt.event.KeyEvent.*;
import static org.junit.jupiter.api.Assertions.*;

import greenfoot.Run;
import java.util.List;
import org.junit.jupiter.api.Test;

//each job of the game, played through levelOne with the window's frame step and keys
class GameTest
{
    /**
     * JUnit Jupiter makes a new instance for each test method by default, so each test starts from
     * a new levelOne; the scrolling test reassigns it to start over partway through.
     */
    levelOne world = new levelOne();

    void frames(int n)
    {
        for (int i = 0; i < n; i++) {
            Run.step(world);
        }
    }

    /**
     * The key is down for exactly n frames and up again before returning, so later frames run with
     * it released; hold(key, 1) is a one-frame tap.
     */
    void hold(int key, int n)
    {
        Run.key(key, true);
        frames(n);
        Run.key(key, false);
    }

    backdrop backdrop()
    {
        // get(0) throws when there is no backdrop; the start test asserts there is exactly one.
        return world.getObjects(backdrop.class).get(0);
    }

    //the floating "+N" texts, not the score board
    List<airText> airTexts()
    {
        // smallText extends airText, so getObjects(airText.class) also returns the score board;
        // the filter drops it.
        return world.getObjects(airText.class).stream().filter(t -> !(t instanceof smallText)).toList();
    }

    @Test
    void startDropsTheNinjaWithTieAndSwordToTheGround()
    {
        assertEquals(1, world.getObjects(backdrop.class).size());
        assertEquals(1, world.getObjects(sky.class).size());
        assertEquals(1, world.getObjects(tie.class).size());
        assertEquals(1, world.getObjects(Sword.class).size());
        assertEquals(1, world.getObjects(smallText.class).size());
        assertEquals(0, world.myPoints);
        // The ninja starts at y 200 and must be on the ground, y 362 or more, within 60 frames,
        // with x still 480.
        assertEquals(200, world.ninja.getY());
        frames(60);
        assertTrue(world.ninja.getY() >= 362);
        assertEquals(480, world.ninja.getX());
        // The tie sits 35 pixels behind the ninja: left of him here, right of him after he runs
        // left.
        assertEquals(world.ninja.getX() - 35, world.tie.getX());
        assertEquals(world.ninja.getX(), world.sword.getX());
    }

    @Test
    void runningScrollsTheStreetAndTheFollowersKeepUp()
    {
        frames(40);
        hold(VK_RIGHT, 30);
        frames(2);
        // Running right leaves the ninja at 480 while the backdrop moves 90 left, so the view
        // scrolled instead. Running left from the start cannot scroll, because SWorld.act clamps
        // dx to at least -scrolled and scrolled is 0, so there the ninja moves 90 and the backdrop
        // stays.
        assertEquals(480, world.ninja.getX());
        assertEquals(480 - 90, backdrop().getX());
        assertEquals(world.ninja.getX() - 35, world.tie.getX());
        assertEquals(world.ninja.getX(), world.sword.getX());

        world = new levelOne();
        frames(40);
        hold(VK_LEFT, 30);
        frames(2);
        assertEquals(480 - 90, world.ninja.getX());
        assertEquals(480, backdrop().getX());
        assertEquals(world.ninja.getX() + 35, world.tie.getX());
        assertEquals(world.ninja.getX(), world.sword.getX());
    }

    @Test
    void jumpLiftsTheNinjaAndHeLandsAgain()
    {
        frames(40);
        int ground = world.ninja.getY();
        int top = ground;
        Run.key(VK_UP, true);
        frames(1);
        Run.key(VK_UP, false);
        for (int i = 0; i < 80; i++) {
            frames(1);
            top = Math.min(top, world.ninja.getY());
        }
        // Greenfoot's y grows downward, so the smallest y seen is the peak; it must be more than
        // 60 above the ground.
        assertTrue(top < ground - 60, "top " + top);
        assertTrue(world.ninja.getY() >= 362);
    }

    @Test
    void hidingFadesTheNinjaTieAndSwordAndBlocksHisMoves()
    {
        frames(40);
        Run.key(VK_DOWN, true);
        frames(20);
        // After 20 frames holding down, all three show opacity 17; 20 frames after release they
        // are back at 255.
        assertEquals(17, world.ninja.opacity);
        assertEquals(17, world.tie.opacity);
        assertEquals(17, world.sword.opacity);
        Run.key(VK_Z, true);
        Run.key(VK_X, true);
        Run.key(VK_RIGHT, true);
        frames(10);
        Run.key(VK_Z, false);
        Run.key(VK_X, false);
        Run.key(VK_RIGHT, false);
        assertTrue(world.getObjects(ninjaStar.class).isEmpty());
        assertFalse(world.sword.attack);
        assertEquals(480, world.ninja.getX());
        Run.key(VK_DOWN, false);
        frames(20);
        assertEquals(255, world.ninja.opacity);
        assertEquals(255, world.tie.opacity);
        assertEquals(255, world.sword.opacity);
    }

    @Test
    void aStarKillsTheEnemyInItsPath()
    {
        world.enemies = 0;
        frames(40);
        Enemy enemy = new Enemy(0);
        world.addObject(enemy, world.ninja.getX() + 200, 362);
        hold(VK_Z, 1);
        assertEquals(1, world.getObjects(ninjaStar.class).size());
        frames(20);
        assertTrue(enemy.death && enemy.starDeath);
        // The star kill is worth 100 points and brings one floating text; the enemy leaves the
        // world within 200 more frames.
        assertEquals(100, world.myPoints);
        assertEquals(1, airTexts().size());
        frames(200);
        assertNull(enemy.getWorld());
    }

    @Test
    void theSwordKillsAnEnemyInReachAndTurnsIntoAFrontSwing()
    {
        world.enemies = 0;
        frames(40);
        Enemy enemy = new Enemy(0);
        world.addObject(enemy, world.ninja.getX() + 60, 362);
        frames(2);
        hold(VK_X, 2);
        frames(20);
        assertTrue(enemy.death && enemy.swordDeath);
        assertEquals(100, world.myPoints);

        frames(40);
        enemy = new Enemy(0);
        world.addObject(enemy, world.ninja.getX() + 100, 300);
        hold(VK_X, 2);
        frames(20);
        assertTrue(enemy.spawn && enemy.swordDeath);
        assertEquals(250, world.myPoints);

        //after those right swings, a swing begun left and turned right is a front swing to the right
        frames(60);
        hold(VK_LEFT, 1);
        hold(VK_X, 2);
        frames(4);
        hold(VK_RIGHT, 6);
        assertTrue(world.sword.attackFront);
        assertTrue(world.sword.getX() > world.ninja.getX());

        //a swing turned left on its last frame ends, and the next plain swing stays plain
        frames(60);
        hold(VK_X, 2);
        frames(12);
        hold(VK_LEFT, 1);
        frames(60);
        hold(VK_X, 2);
        frames(10);
        assertFalse(world.sword.attackFront);

        frames(60);
        hold(VK_RIGHT, 1);
        hold(VK_X, 2);
        frames(4);
        hold(VK_LEFT, 6);
        assertTrue(world.sword.attackFront);
        assertTrue(world.sword.getX() < world.ninja.getX());
    }

    @Test
    void enemiesDropInAndThrowStarsAtTheNinja()
    {
        // After enemySpawnTimer frames the first enemy appears at x -40 or 1000.
        frames(world.enemySpawnTimer);
        Enemy enemy = world.enemy;
        assertNotNull(enemy);
        assertTrue(enemy.getX() == -40 || enemy.getX() == 1000, "x " + enemy.getX());
        frames(100);
        assertTrue(enemy.onGround && enemy.getY() >= 362);
        int gap = Math.abs(world.ninja.getX() - enemy.getX());
        frames(20);
        assertTrue(Math.abs(world.ninja.getX() - enemy.getX()) < gap);
        // Waits at most 100 frames for a star; get(0) throws if none came.
        for (int i = 0; i < 100 && world.getObjects(enemyStar.class).isEmpty(); i++) {
            frames(1);
        }
        enemyStar star = world.getObjects(enemyStar.class).get(0);
        // direction is expected to be 1 when the star starts left of the ninja and 0 otherwise.
        assertEquals(star.getX() < world.ninja.getX() ? 1 : 0, star.direction);

        //an earlier enemy still follows the ninja once another has dropped in
        for (int i = 0; i < 400 && world.enemy == enemy; i++) {
            frames(1);
        }
        assertNotSame(enemy, world.enemy);
        hold(VK_LEFT, 10);
        frames(2);
        assertEquals(world.ninja.getX(), enemy.ninjaX);
    }

    @Test
    void enemyStarsHitTheNinjaOrAreTurnedBack()
    {
        world.enemies = 0;
        frames(40);
        enemyStar star = new enemyStar(0);
        world.addObject(star, world.ninja.getX() + 100, world.ninja.getY());
        // A star level with the ninja and 100 away is gone within 30 frames, and the score stays
        // 0.
        frames(30);
        assertNull(star.getWorld());
        assertEquals(0, world.myPoints);

        star = new enemyStar(0);
        world.addObject(star, world.ninja.getX() + 150, world.ninja.getY() - 20);
        // A sword swing turns back a star 150 away and 20 higher: starCancel is set, 50 points are
        // given, and the star then moves to larger x.
        hold(VK_X, 2);
        frames(10);
        assertTrue(star.starCancel);
        assertEquals(50, world.myPoints);
        int x = star.getX();
        frames(5);
        assertTrue(star.getX() > x);

        frames(40);
        star = new enemyStar(0);
        world.addObject(star, world.ninja.getX() + 300, world.ninja.getY());
        // A ninja star cancels an enemy star 300 away too, raising the score from 50 to 100.
        hold(VK_Z, 1);
        frames(20);
        assertTrue(star.starCancel);
        assertEquals(100, world.myPoints);
    }

    @Test
    void awardsAddUpAndTheirTextRisesFadesAndGoes()
    {
        frames(40);
        // Awards go straight through the sword's points method, 100 + 50 = 150; the first text
        // must rise and fade by frame 80 and be removed by frame 110.
        world.sword.points(100);
        world.sword.points(50);
        assertEquals(150, world.myPoints);
        airText text = airTexts().get(0);
        int y = text.getY();
        frames(80);
        assertTrue(text.getY() < y);
        assertTrue(text.opacity < 255);
        frames(30);
        assertNull(text.getWorld());
        assertTrue(airTexts().isEmpty());
    }

    @Test
    void theViewStaysInsideTheAreaAndTheSkyAndScoreStayPut()
    {
        world.enemies = 0;
        sky sky = world.getObjects(sky.class).get(0);
        frames(40);
        // Holding right 400 frames reaches the right end: the backdrop stops at 480 - 1040, the
        // largest scrolled that SWorld.act allows (scrollWidth - width), after which the ninja
        // moves right of the centre.
        hold(VK_RIGHT, 400);
        frames(1);
        assertEquals(480 - 1040, backdrop().getX());
        assertTrue(world.ninja.getX() > 480);
        // The sky and the score board at (155, 30) must not move, as actors in SWorld's staying
        // list are never shifted.
        assertEquals(480, sky.getX());
        assertEquals(155, world.points.getX());
        assertEquals(30, world.points.getY());
        // Holding left 800 frames brings scrolled back to its floor 0, so the backdrop returns to
        // 480 and the ninja walks left of the centre.
        hold(VK_LEFT, 800);
        frames(1);
        assertEquals(480, backdrop().getX());
        assertTrue(world.ninja.getX() < 480);
    }
}
