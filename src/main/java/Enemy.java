/*
 * Drives one enemy through a life cycle in which each act frame first applies gravity and then
 * runs either the living logic or the death sequence. A new enemy spins in the air and drifts
 * sideways until it lands, then walks toward the stored ninja X position and throws a star at a
 * fixed interval. A star or sword contact sets death, after which death() plays a knockback or
 * slash animation, sprays Blood actors, flashes the sprite and removes the enemy after 200 frames.
 * ninjaX and ninjaY are only changed through getInfo, so movement follows whatever position the
 * caller last pushed in.
 */
import greenfoot.GreenfootImage;

import java.util.List;

public class Enemy extends Enemies
{
    GreenfootImage stand = new GreenfootImage("enemyStand.png");
    GreenfootImage base = new GreenfootImage("enemyBase.png");
    GreenfootImage starHit = new GreenfootImage("enemyStarHit.png");
    
    GreenfootImage rrun1 = new GreenfootImage("enemyRRun1.png");
    GreenfootImage rrun2 = new GreenfootImage("enemyRRun2.png");
    GreenfootImage rrun3 = new GreenfootImage("enemyRRun3.png");
    GreenfootImage rrun4 = new GreenfootImage("enemyRRun4.png");
    GreenfootImage rrun5 = new GreenfootImage("enemyRRun5.png");
    
    GreenfootImage lrun1 = new GreenfootImage("enemyLRun1.png");
    GreenfootImage lrun2 = new GreenfootImage("enemyLRun2.png");
    GreenfootImage lrun3 = new GreenfootImage("enemyLRun3.png");
    GreenfootImage lrun4 = new GreenfootImage("enemyLRun4.png");
    GreenfootImage lrun5 = new GreenfootImage("enemyLRun5.png");
    
    GreenfootImage swordDeath1 = new GreenfootImage("EnemySwordDeath1.png");
    GreenfootImage swordDeath2 = new GreenfootImage("EnemySwordDeath2.png");
    GreenfootImage swordDeath3 = new GreenfootImage("EnemySwordDeath3.png");
    GreenfootImage swordDeath4 = new GreenfootImage("EnemySwordDeath4.png");
    boolean ninjaInRange = false;
    
    boolean onGround = false;
    boolean spawn = true;
    boolean death = false;
    boolean starDead = false;
    int speed = 1;
    
    /**
     * Facing and spawn direction: 1 means right and 0 means left, and rCycle/lCycle overwrite it
     * each time the enemy walks.
     */
    int iDirection = 0;
    int rrunTimer = 0;
    int lrunTimer = 0;
    int g = 0;
    int gravity = 0;
    int spin = 0;
    int flipTimer = 0;
    int opacityTimer = 0;
    int opacity = 255;
    int deathTimer = 0;
    int deathX = 0;
    int deathR = 0;
    int deathY = 0;
    int deathJump = 8;
    int deathJ = 0;
    /**
     * Filled from the hitting star's lastDirection, and it stays 1 when that value is neither 1
     * nor 2.
     */
    int deathDirection = 1; //1 = right, 2 = left
    int bloodTimer = 0;
    int starTimer = 0;
    
    boolean hitInAir = false;
    boolean starDeath = false;
    boolean swordDeath = false;
    int swordDeathTimer = 0;
    boolean swordHit = false;
    int pointTimer = 0;
    int points = 0;
    
    /**
     * Until getInfo is called the enemy steers toward x 480, so the caller must keep this updated
     * for the walking logic to track the player.
     */
    int ninjaX = 480;
    int ninjaY = 0;
    
    public Enemy(int x)
    {
        iDirection = x;
    }
    
    @Override
    public void act() 
    {
        // Gravity runs before the death check, so the death animations below are combined with
        // this fall speed, and landing resets the accumulated speed to zero.
        if(onGround)
        {
            gravity = 0;
        }
        else
        {
            gravity();
        }
        
        if(!death)
        {
            spawn(); 
            checkWalls();
            starRange();
            checkStars();
            checkSword(swordHit);
            checkNinja();
                       
            // starTimer counts frames since the last throw, and starRange only fires once it
            // passes 150.
            flipTimer++;
            starTimer++;
            System.out.println("ninjaX: " + ninjaX);
        }
        else
        {
            death();
        }        
    }
    
    public void spawn()
    {
        // While spawning and airborne, the enemy turns 15 degrees and slides 5 pixels per frame
        // toward iDirection; landing ends spawning for good and the upright rotation is restored.
        if(!onGround&&spawn==true)
        {
            if(iDirection == 1)
            {
                airSpin();
                rPush();
            }
            if(iDirection == 0)
            {
                airSpin();
                lPush();
            }
        }
        else
        {
            setRotation(0);
        }
        
        if(onGround)
        {
            spawn = false;
        }
    }
    
    public void getInfo(int x, int y)
    {
        ninjaX = x;
        ninjaY = y;
    }
    
    public void rPush()
    {
        setLocation(getX() + 5, getY());
    }
    
    public void lPush()
    {
        setLocation(getX() - 5, getY());
    }
    /**
     * Sets onGround from a floor height that depends on state: 362 while alive, 405 after a star
     * death and 375 after a sword death, so a dead body sinks lower before it settles. When both
     * death flags are set, the sword check runs last and decides the result.
     */
    public void checkWalls()
    {
        if(!death)
        {
            if(getY() >= 362)
            {
                onGround = true;
            }
            else
            {
                onGround = false;
            }
        }
        else
        {
            if(starDeath)
            {
                if(getY() >= 405)
                {
                    onGround = true;
                }
                else
                {
                    onGround = false;
                }
            }
            
            if(swordDeath)
            {
                if(getY() >= 375)
                {
                    onGround = true;
                }
                else
                {
                    onGround = false;
                }
            }
        }
                
        if(!spawn&&!death)
        {
            if(getX() > 920)
            {
                
            }
            if(getX() < 40)
            {
            
            }
        }
    }
    public void checkStars()
    {
        // Only a star whose own death flag is false counts, and a hit copies the star's
        // lastDirection so the body is knocked the way the star was travelling.
        ninjaStar star = (ninjaStar)getOneIntersectingObject(ninjaStar.class);
        if(star != null && star.death == false)
        {
            if(star.direction == 0)
            {
                if(star.lastDirection == 1)
                {
                    deathDirection = 1;
                }
                if(star.lastDirection == 2)
                {
                    deathDirection = 2;
                }
            }
            if(star.lastDirection == 1)
            {
                deathDirection = 1;
            }
            if(star.lastDirection == 2)
            {
                deathDirection = 2;
            }

            starDeath = true;
            death = true;
        }
    }
    
    /**
     * The sword must both touch the enemy and have the hit flag set; pointTimer limits scoring to
     * the first such frame, awarding 150 while the enemy is still spawning in the air and 100 once
     * it has landed.
     */
    public void checkSword(boolean sHit)
    {
        Sword sword = (Sword)getOneIntersectingObject(Sword.class); //get the sword touching this enemy
        swordHit = sHit;
        points = deathTimer * 10;
        if(sword != null && swordHit)
        {
            if(pointTimer == 0)
            {
                if(spawn)
                {
                    sword.points(150);
                }
                else if(!spawn)
                {
                    sword.points(100);
                }
            }
            pointTimer++;
            swordDeath = true;
            death = true;

        }
    }
    
    public void flipDirection()
    {
        if(flipTimer > 30)
        {
            if(iDirection == 0)
            {
                iDirection = 1;
            }
            else
            {
                iDirection = 0;
            }
        }
    }
    
    public void airSpin()
    {
        spin = spin + 15;
        setRotation(spin);
        setImage(base);
    }
    
    /**
     * Speed rises by one pixel every third frame, so after 9 airborne frames the enemy is falling
     * 3 pixels per frame.
     */
    public void gravity()
    {
            g++;
            if(g == 3)
            {
                gravity++;
                g = 0;
            }
            setLocation(getX(), getY()+gravity);

    }

    /**
     * The loop runs once per ninja within 900 pixels, but the timer reset means at most one star
     * is thrown per frame, about once every 151 frames.
     */
    public boolean starRange()
    { 
        List<Ninja> ninjas = getObjectsInRange(900, Ninja.class);

        for(Ninja ninja : ninjas)
        {
            if(starTimer > 150) //delay for firing weapon to the player again
            {
                throwStar();
                starTimer = 0; //reset the delay weapon fire
                
            }
        }
        return ninjas != null;
    }

    /**
     * Each ninja within 500 pixels triggers one step toward ninjaX, the stored position rather
     * than that ninja's own, and an equal X moves the enemy neither way.
     */
    public boolean checkNinja()
    {
        List<Ninja> ninjas = getObjectsInRange(500, Ninja.class);

        for(Ninja ninja : ninjas)
        {
            //when ninja is in range, these conditions will check to
            //see whether he's right or left, then the enemey must face the ninja
            if(ninjaX > getX())
            {
                rCycle();
            }
            if(ninjaX < getX())
            {
                lCycle();
            }
        }
        return ninjas != null;
    }
    
    public void throwStar()
    {
        //when enemy sees ninja they will be able to face the right direction
        if(iDirection == 1)
        {
            // The star is created 10 pixels ahead on the facing side and receives iDirection, so
            // it travels the way the enemy last walked.
            getWorld().addObject(new enemyStar(iDirection), getX() + 10, getY());
        }
        if(iDirection == 0)
        {
            getWorld().addObject(new enemyStar(iDirection), getX() - 10, getY());
        }
    }

    /**
     * Advances a 45-frame run loop that moves speed pixels right each call; frames 1 to 8 show
     * rrun1, then each later image lasts 9 frames, and frame 45 keeps rrun5 before resetting to 0.
     * lCycle mirrors this to the left.
     */
    public void rCycle()
    {
        rrunTimer++;
        setLocation(getX() + speed, getY());
        
        iDirection = 1; //stuff corresponds to whether the ninja is right or left
        
        if(rrunTimer < 9)
        {
            setImage(rrun1);
        }
        if(rrunTimer >= 9 && rrunTimer < 18)
        {
            setImage(rrun2);
        }
        if(rrunTimer >= 18 && rrunTimer < 27)
        {
            setImage(rrun3);
        }
        if(rrunTimer >= 27 && rrunTimer < 36)
        {
            setImage(rrun4);
        }
        if(rrunTimer >= 36 && rrunTimer < 45)
        {
            setImage(rrun5);
        }
        if(rrunTimer == 45)
        {
            rrunTimer = 0;
        }
    }
    
    public void lCycle()
    {
        lrunTimer++;
        setLocation(getX() - speed, getY());
        
        iDirection = 0;
        
        if(lrunTimer < 9)
        {
            setImage(lrun1);
        }
        if(lrunTimer >= 9 && lrunTimer < 18)
        {
            setImage(lrun2);
        }
        if(lrunTimer >= 18 && lrunTimer < 27)
        {
            setImage(lrun3);
        }
        if(lrunTimer >= 27 && lrunTimer < 36)
        {
            setImage(lrun4);
        }
        if(lrunTimer >= 36 && lrunTimer < 45)
        {
            setImage(lrun5);
        }
        if(lrunTimer == 45)
        {
            lrunTimer = 0;
        }
    }
        
    /**
     * Steps through the slash frames every 6 ticks, then holds the last frame from tick 18 on;
     * death() removes the enemy at deathTimer 200, which is the same tick this timer could reset.
     */
    public void swordDeathCycle()
    {
        swordDeathTimer++;
        setLocation(getX(), getY());
        
        if(swordDeathTimer < 6)
        {
            setImage(swordDeath1);
        }
        if(swordDeathTimer >= 6 && swordDeathTimer < 12)
        {
            setImage(swordDeath2);
        }
        if(swordDeathTimer >= 12 && swordDeathTimer < 18)
        {
            setImage(swordDeath3);
        }
        if(swordDeathTimer >= 18 && swordDeathTimer <= 200)
        {
            setImage(swordDeath4);
        }
        if(swordDeathTimer == 200)
        {
            swordDeathTimer = 0;
        }
        
    }
    
    /**
     * Runs every frame once death is set; the ground test reruns here because the dead floor
     * heights differ from the living ones.
     */
    public void death()
    {
        deathTimer++;
        bloodTimer++;
        opacityTimer++;
        
        checkWalls();
        
        // Flash loop: the sprite turns invisible at tick 125 and visible again at 150, where the
        // timer drops back to 100, giving 25 frames hidden and 25 shown from then until removal.
        if(opacityTimer == 125)
        {
            getImage().setTransparency(0);
        }
        if(opacityTimer == 150)
        {
            getImage().setTransparency(255);
            opacityTimer = 100;
        }
        
        //method for ninja star hit death
        if(starDeath && !swordDeath)
        {
            setImage(starHit);
            deathAnimation();
            // A star death spawns one Blood actor per frame for 44 frames, and a sword death for
            // 24.
            if(bloodTimer < 45) //spray blood for a short time
            {
                blood();
            }
            if(deathTimer == 200)
            {
                getWorld().removeObject(this);
            }
        }
        
        //method for sword death
        if(swordDeath && !starDeath)
        {
            swordDeathCycle(); //sword death image is sprite sheet, cycle is needed
            if(bloodTimer < 25) //spray blood for a short time
            {
                blood();
            }
            if(deathTimer == 200)
            {
                getWorld().removeObject(this);
            }
        }
        
        //method for combined death, same image as sword death, but no rotation
        if(starDeath && swordDeath)
        {
            swordDeathCycle(); //sword death image is sprite sheet, cycle is needed
            setRotation(0); //no rotation, no frontflip animation for sword slash deaths
            if(bloodTimer < 25) //spray blood for a short time
            {
                blood();
            }
            if(deathTimer == 200)
            {
                getWorld().removeObject(this);
            }
        }
        
        
        // Runs only on the first death frame, so the level's enemy count is updated once per enemy
        // however long the animation lasts.
        if (deathTimer == 1) {
            // Update the enemy count in levelOne when the enemy dies
            if (getWorld() instanceof levelOne) {
                levelOne currentLevel = (levelOne) getWorld();
                currentLevel.enemyCount();
            }
        }
    }
    
    public void blood()
    {
        // Blood appears 15 pixels to the right of the enemy, and each Blood piece then moves and
        // expires on its own.
        getWorld().addObject(new Blood(), getX()+15, getY());
        
    }
    
    /**
     * Builds the star knockback from several counters: 3 pixels sideways for the first 49 frames,
     * a tilt growing by 10 degrees up to 90 over 9 frames, a 3-pixel drop for the first 9 frames,
     * and an upward lift that starts at 8 pixels and shrinks by one every 3 frames, reaching zero
     * after 24 frames while gravity keeps pulling down.
     */
    public void deathAnimation()
    {
        deathX++;
        deathR = deathR + 10;
        deathY++;
        deathJ++;
        
        if(deathDirection == 1)
        {
            if(deathX < 50)
            {
                setLocation(getX() + 3, getY());
            }
            
            if(deathR <= 90)
            {
                setRotation(deathR);
            }
        }
        else
        {
            if(deathX < 50)
            {
                setLocation(getX() - 3, getY());
            }
            
            if(deathR <= 90)
            {
                // Negating the angle tilts the body the other way for leftward hits, for example
                // -40 degrees on the fourth frame.
                setRotation(deathR * -1);
            }
        }
                
        
        if(deathY < 10)
        {
            setLocation(getX(), getY()+3);
        }
        
        
        //vertical decrease
        if(deathJ == 3)
        {
            if(deathJump > 0)
            {
            deathJump--;
            deathJ = 0;
            }
        }
        setLocation(getX(), getY()-deathJump);
        
    }
}
