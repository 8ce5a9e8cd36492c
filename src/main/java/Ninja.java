/*
 * A player-controlled actor that reads the arrow keys and the "z" and "x" keys each frame, then
 * moves, animates and fades its own image. act runs a fixed order: giveInfo first passes the
 * previous frame's position, direction and opacity to the world and to touching tie and Sword
 * objects; checkKeys then records input into flags; checkWalls applies gravity; actions turns
 * those flags into the jump, the fade and a direction code; swordAttack finally fires a touching
 * sword. Moving, throwing and attacking are blocked while hiding or while opacity is below 255.
 */
import greenfoot.Greenfoot;
import greenfoot.GreenfootImage;

//Use different classes to make different game objects

public class Ninja extends NinjaDonut
{
    GreenfootImage stand = new GreenfootImage("stand.gif");
    
    GreenfootImage rrun1 = new GreenfootImage("rrun1.gif");
    GreenfootImage rrun2 = new GreenfootImage("rrun2.gif");
    GreenfootImage rrun3 = new GreenfootImage("rrun3.gif");
    GreenfootImage rrun4 = new GreenfootImage("rrun4.gif");
    GreenfootImage rrun5 = new GreenfootImage("rrun5.gif");
    GreenfootImage lrun1 = new GreenfootImage("lrun1.gif");
    GreenfootImage lrun2 = new GreenfootImage("lrun2.gif");
    GreenfootImage lrun3 = new GreenfootImage("lrun3.gif");
    GreenfootImage lrun4 = new GreenfootImage("lrun4.gif");
    GreenfootImage lrun5 = new GreenfootImage("lrun5.gif");
    
    GreenfootImage jump1 = new GreenfootImage("jump1.gif");
    GreenfootImage jump2 = new GreenfootImage("jump2.gif");
    GreenfootImage jump3 = new GreenfootImage("jump3.gif");
    
    int rrunTimer = 0;
    int lrunTimer = 0;
    int jumpTimer = 0;
    
    boolean rightKey = false;
    boolean leftKey = false;
    boolean upKey = false;
    boolean onGround = true;
    boolean hide = false;
    boolean invisible = false;
    
    /**
     * Remembers the last horizontal key (1 right, 2 left) even after the ninja stops, so a star
     * still has a facing when direction is 0.
     */
    int lastDirection = 1;
    int speed = 3;
    int g = 0; //timer!
    int gravity = 0;
    int direction = 0; //1 = right, 2 = left, 0 = not moving
    int starTimer = 0;
    /**
     * Steps by 17 between 17 and 255; 255 is 15 times 17, so fading always lands exactly on 17 and
     * recovery lands exactly back on 255.
     */
    int opacity = 255;
    
    boolean swordAttack = false;
    
    /**
     * Starts at 50 so that, after actions adds one, the first check against 50 already passes and
     * the first sword strike needs no wait.
     */
    int swordTimer = 50;
    boolean canMove = true;
    
    @Override
    public void act()
    {
        giveInfo();
        checkKeys();
        checkWalls();
        actions();
        swordAttack();
        //each time, we wait 50 to use sword. 
    }
    
    public void checkKeys()
    {
        // If both arrows are held, both branches run, so the moves cancel out and lastDirection
        // ends as 2.
        if(Greenfoot.isKeyDown("right")&&hide == false&&opacity == 255)
        {
            setLocation(getX() + speed, getY()); //go to the right
            rrun();
            rightKey = true;
            lastDirection = 1;
        }
        else
        {
            rrunTimer = 0;
            rightKey = false;
        }
        
        if(Greenfoot.isKeyDown("left")&&hide == false&&opacity == 255)
        {
            setLocation(getX() - speed, getY());
            lrun();
            leftKey = true;
            lastDirection = 2;
        }
        else
        {
            lrunTimer = 0;
            leftKey = false;
        }
        
        // upKey is only set here; jump() clears it when the jump ends, so one tap plays the whole
        // jump even after the key is released.
        if(Greenfoot.isKeyDown("up"))
        {
            upKey = true;
        }
        
        // Hiding needs a still ninja that is not mid-jump; any arrow or an unfinished jump clears
        // hide each frame.
        if(Greenfoot.isKeyDown("down")&&rightKey == false&&leftKey == false&&upKey==false)
        {
            //going down when standing still should turn opacity down 
            hide = true;
        }
        else
        {
            hide = false;
        }
        
        if(rightKey == false && leftKey == false)
        {
            setImage(stand);
        }
        
        // starTimer starts at 0 and rises once per frame in actions, so the first star and every
        // later one need at least 31 frames after the last throw.
        if(Greenfoot.isKeyDown("z")&&starTimer > 30&&hide==false&&opacity == 255)
        {
            //pressing z will make the new star, going right direction if last key pressed was right.
            throwStar();
        }
        
        if(Greenfoot.isKeyDown("x")&&hide==false&&opacity == 255)
        {
            swordAttack = true;
        }
        else
        {
            swordAttack = false;
        }
    }
    
    public void actions() //though not actual methods that do key commands, changes to the image occur here
    {
        starTimer++;
        swordTimer++;
        
        // While upKey stays true this runs every frame, stepping the jump timer and its frames.
        if(upKey == true)
        {
            jump();
        }
        
        if(hide == true)
        {
            //do stuff like changing the opacity, duh
            if(opacity > 17)
            {
                opacity = opacity - 17;
                getImage().setTransparency(opacity);
            }
            // Checked inside the hide branch only, so invisible keeps its last value once hiding
            // stops and the ninja fades back in.
            if(opacity == 17)
            {
                invisible = true;
            }
            else
            {
                invisible = false;
            }
        }
        else
        {
            if(opacity < 255)
            {
                opacity = opacity + 17;
                getImage().setTransparency(opacity);
            }
        }
        
        //these will be 1, 2 based on right and left
        if((rightKey == false)&&(leftKey==false))
        {
            direction = 0;
        }
        // Checked after the right test, so when both keys are down the left test below wins and
        // direction becomes 2.
        if(rightKey==true)
        {
            direction = 1;
        }
        if(leftKey == true)
        {
            direction = 2;
        }
    }    
    
    
    
    public void throwStar()
    {
        ninjaStar star = new ninjaStar(direction,lastDirection);
        // The star always appears 10 pixels to the right of the ninja, whichever way it faces.
        getWorld().addObject(star,getX() + 10,getY());
        
        starTimer = 0;
    }
    
    public void swordAttack()
    {
        Sword sword = (Sword)getOneIntersectingObject(Sword.class); //get the sword touching the ninja
        // swordTimer must exceed 50, so after a strike resets it to 0 the next one waits 51
        // frames.
        if(sword != null&&swordAttack == true&&swordTimer > 50)
        {
            sword.attack();
            
            swordTimer = 0;
        }
    }
    
    public void swordStop()
    {
        swordAttack = false;
    }
    
    public void checkWalls() //the ground is at y 362
    {
        if(getY() >= 362)
        {
            onGround = true;
        }
        else
        {
            onGround = false;
        }
        
        // Falling speed goes back to 0 on landing, so each fall starts slow again.
        if(onGround == true)
        { 
            gravity = 0;
        }
        else
        {
            gravity();
        }
        
        
        
    }
    
    public void gravity()
    {
            g++;
            // Falling speed grows by one pixel every third frame: after 9 frames in the air it is
            // 3 pixels per frame.
            if(g == 3)
            {
                gravity++;
                g = 0;
            }
            setLocation(getX(), getY()+gravity);

    }
    
    public void actualJump()
    {
        int j = 0;
        int jump = 12;
        j++;
        if(j == 3)
        {
            jump--;
            j = 0;
        }
        // j starts at 0 on every call, so each call lifts the ninja by 12 pixels.
        setLocation(getX(), getY() - jump);
    }
    
    public void jump()
    {
        jumpTimer++;
        // Frames 6 through 17 call actualJump, giving 12 lifts of 12 pixels, a rise of 144 pixels
        // while gravity pulls back down.
        if(jumpTimer >= 6 && jumpTimer < 18)
        {
            actualJump();
        }
        
        //jump animation frames
        if(jumpTimer < 3)
        {
            setImage(jump1);
        }
        if(jumpTimer >= 3 && jumpTimer < 6)
        {
            setImage(jump2);
        }
        if(jumpTimer >= 6 && jumpTimer < 36)
        {
            setImage(jump3);
        }
        if(jumpTimer >= 36 && jumpTimer < 39)
        {
            setImage(jump2);
        }
        if(jumpTimer >= 39 && jumpTimer < 42)
        {
            setImage(jump1);
        }
        
        // Reset happens at 41, so jump1 shows only for frames 39 to 41, and the stand image
        // replaces it right away.
        if(jumpTimer == 41)
        {
            jumpTimer = 0;
            setImage(stand);
            upKey = false;
        }
    }
    
    public void rrun()
    {
        rrunTimer++;
        if(rrunTimer < 3)
        {
            setImage(rrun1);
        }
        if(rrunTimer >= 3 && rrunTimer < 6)
        {
            setImage(rrun2);
        }
        if(rrunTimer >= 6 && rrunTimer < 9)
        {
            setImage(rrun3);
        }
        if(rrunTimer >= 9 && rrunTimer < 12)
        {
            setImage(rrun4);
        }
        if(rrunTimer >= 12 && rrunTimer < 15)
        {
            setImage(rrun5);
        }
        // The counter resets at 14, so rrun5 shows for frames 12 to 14 before the cycle restarts
        // at rrun1.
        if(rrunTimer == 14)
        {
            rrunTimer = 0;
        }
    }
    
    public void lrun()
    {
        lrunTimer++;
        if(lrunTimer < 3)
        {
            setImage(lrun1);
        }
        if(lrunTimer >= 3 && lrunTimer < 6)
        {
            setImage(lrun2);
        }
        if(lrunTimer >= 6 && lrunTimer < 9)
        {
            setImage(lrun3);
        }
        if(lrunTimer >= 9 && lrunTimer < 12)
        {
            setImage(lrun4);
        }
        if(lrunTimer >= 12 && lrunTimer < 15)
        {
            setImage(lrun5);
        }
        if(lrunTimer == 14)
        {
            lrunTimer = 0;
        }
    }
    
    public void giveInfo()
    {
        // Only a levelOne world is told the position; other worlds get no update.
        if(getWorld() instanceof levelOne)
        {
            levelOne currentLevel = (levelOne)getWorld();
            currentLevel.updateNinjaPosition(getX(), getY());
        }
        // Runs before checkKeys and actions, so the values sent are those left from the previous
        // frame.
        tie tie1 = (tie)getOneIntersectingObject(tie.class); //get the tie touching the ninja
        if(tie1 != null)
        {
            tie1.updateNinja(direction,lastDirection,opacity); //send the ninja's direction and opacity to the tie
        }
        
        Sword sword = (Sword)getOneIntersectingObject(Sword.class); //get the sword touching the ninja
        if(sword != null)
        {
            sword.updateNinja(direction, lastDirection, opacity);
        }
    }
}
