/*
 * Drives a sword sprite that follows the ninja each frame and plays swing animations. The ninja's
 * position comes in through ninjaInfo, and its facing and opacity through updateNinja. While idle,
 * act holds the sword beside the ninja in a rest pose. Once attack() sets the attack flag, act
 * instead steps attackTimer through the side swing images, and turning mid-swing so that both side
 * flags are set switches to a longer front swing. The same counter sets the canHit window, which
 * checkHit hands to any touching airborne star or enemy, and points() shows a "+N" popup and adds
 * to the level score.
 */
import greenfoot.GreenfootImage;

public class Sword extends NinjaDonut {

    GreenfootImage swordLeft = new GreenfootImage("SwordLeft.png");
    GreenfootImage swordRight = new GreenfootImage("SwordRight.png");

    GreenfootImage swordAttackR1 = new GreenfootImage("SwordAttack1.png");
    GreenfootImage swordAttackR2 = new GreenfootImage("SwordAttack2.png");
    GreenfootImage swordAttackR3 = new GreenfootImage("SwordAttack3.png");
    GreenfootImage swordAttackR4 = new GreenfootImage("SwordAttack4.png");
    GreenfootImage swordAttackR5 = new GreenfootImage("SwordAttack5.png");

    GreenfootImage swordAttackL1 = new GreenfootImage("SwordAttackL1.png");
    GreenfootImage swordAttackL2 = new GreenfootImage("SwordAttackL2.png");
    GreenfootImage swordAttackL3 = new GreenfootImage("SwordAttackL3.png");
    GreenfootImage swordAttackL4 = new GreenfootImage("SwordAttackL4.png");
    GreenfootImage swordAttackL5 = new GreenfootImage("SwordAttackL5.png");

    GreenfootImage swordAttackFrontR1 = new GreenfootImage("SwordAttackFront1.png");
    GreenfootImage swordAttackFrontR2 = new GreenfootImage("SwordAttackFront2.png");
    GreenfootImage swordAttackFrontR3 = new GreenfootImage("SwordAttackFront3.png");
    GreenfootImage swordAttackFrontR4 = new GreenfootImage("SwordAttackFront4.png");
    
    GreenfootImage swordAttackFrontL1 = new GreenfootImage("SwordAttackFrontL1.png");
    GreenfootImage swordAttackFrontL2 = new GreenfootImage("SwordAttackFrontL2.png");
    GreenfootImage swordAttackFrontL3 = new GreenfootImage("SwordAttackFrontL3.png");
    GreenfootImage swordAttackFrontL4 = new GreenfootImage("SwordAttackFrontL4.png");

    int timer = 0;
    int ninjaX = 0;
    int ninjaY = 0;
    /**
     * Facing code as location and attacking read it: 1 and 2 pick the right and left poses, and 0
     * falls back to lastNinjaDirection.
     */
    int ninjaDirection = 0;
    int lastNinjaDirection = 1;
    int opacity = 255;
    /**
     * Counts act calls since the swing started; images change every 3 frames, and act zeroes it
     * while no attack is running.
     */
    int attackTimer = 0;

    boolean attack = false;
    
    boolean rightAttack = false;
    boolean leftAttack = false;
    boolean attackFront = false;
    boolean attackFrontR = false;
    boolean attackFrontL = false;
    
    /**
     * Frames spent in the right and left swing; they stop changing once a front swing starts, so
     * the larger count picks its mirror.
     */
    int r = 0;
    int l = 0;

    boolean canHit = false; 
    int points = 0;
    int test = 0;

    airText airText = new airText("");

    public void act() 
    {
        // Runs before canHit is recomputed at the end of act, so contacts use the value from the
        // previous frame.
        checkHit();
        test++;
        if (attack == false){
            location();
        }
        
        if(attack){
            attacking();
        }else{
            attackTimer = 0;
        }
        
        // Both side flags are only true together when the facing changes mid-swing. For example,
        // facing right for frames 0-4 and then left gives r=5 and l=4 when attackTimer reaches 9,
        // so a front swing starts with attackFrontR chosen.
        if(rightAttack && leftAttack && attackTimer >= 9 && attackTimer  <= 15){
            attackFront = true;
        }
        
        if(attackFront){
            // If r equals l, neither mirror flag is set and attackFront() leaves the sprite as it
            // is.
            if(r > l){
                attackFrontR = true;
            }
            if(l > r){
                attackFrontL = true;
            }
            attackFront();
        }
        
        // For a side swing this covers the third to fifth images (frames 6-14); a front swing
        // stays live until it resets at 27.
        if (attackTimer >= 6 && attackTimer <= 27){
            canHit = true;
        }else{
            canHit = false;
        }
        
    }

    public void updateNinja(int z, int lD, int o){
        ninjaDirection = z;
        lastNinjaDirection = lD;   
        opacity = o;     
    }
    
    /**
     * Only a star that is not on the ground and an enemy whose deathTimer is below 30 are passed
     * canHit; the star also receives the current swing frame.
     */
    public void checkHit(){
        enemyStar star = (enemyStar)getOneIntersectingObject(enemyStar.class);
        if(star!=null){
            if(star.onGround == false){
                star.swordHit(canHit, attackTimer);
            }
        }
        
        Enemy enemy = (Enemy)getOneIntersectingObject(Enemy.class);
        if(enemy!=null){
            if(enemy.deathTimer < 30){
                enemy.checkSword(canHit); 
            }
        }
    }

    /**
     * Parks the sword on the ninja in the rest pose; a facing other than 0, 1 or 2 leaves the pose
     * and place unchanged and only updates the opacity.
     */
    public void location(){
        if(ninjaDirection == 0){
            if(lastNinjaDirection == 1){
                moveRight();
            }
            if(lastNinjaDirection == 2){
                moveLeft();
            }
        }
        if(ninjaDirection==1){
            moveRight();
        }
        if(ninjaDirection==2){
            moveLeft();
        }
        // Opacity is set on whichever image is current, and for the rest poses those are the same
        // image fields reused every frame.
        getImage().setTransparency(opacity);
    }

    /**
     * Side flags and direction counts are cleared, so only a turn during this swing can trigger a
     * front swing; attackTimer is already 0 because act zeroes it while idle.
     */
    public void attack(){
        attack = true;
        rightAttack = false;
        leftAttack = false;
        r = 0;
        l = 0;
    }

    /**
     * Ends the swing at once, so the next act returns the sword to the rest pose.
     */
    public void notAttacking(){
        attack = false;
        attackTimer = 0;
    }

    public void attacking(){
        if(ninjaDirection == 0){
            if(lastNinjaDirection == 1){
                attackRight();
            }
            if(lastNinjaDirection == 2){
                attackLeft();
            }
        }
        if(ninjaDirection == 1){
            attackRight();
        }
        if(ninjaDirection == 2){
            attackLeft();
        }

        // Incremented after the swing method, so a swing that just reset the timer to 0 leaves it
        // at 1 until act zeroes it on the next frame.
        attackTimer++;
    }

    /**
     * Places the swing 65 px right of and 45 px above the ninja, tilted -15 degrees; it is skipped
     * once a front swing has taken over.
     */
    public void attackRight(){
        if(!attackFront){
            rightAttack = true;
            r++;
            setLocation(ninjaX+65, ninjaY-45);
            setRotation(345-360);
    
            if(attackTimer<3){
                setImage(swordAttackR1);
            }
            if(attackTimer>=3 && attackTimer <6){
                setImage(swordAttackR2);
            }
    
            if(attackTimer>=6 && attackTimer <9){
                setImage(swordAttackR3);
            }
            if(attackTimer>=9 && attackTimer <12){
                setImage(swordAttackR4);
            }    
            if(attackTimer>=12 && attackTimer <15){
                setImage(swordAttackR5);
            }
            // 5 images of 3 frames each end the swing at 15.
            if(attackTimer>=15){
                attackTimer = 0;
                attack = false;
                rightAttack = false;
            }
        }
    }

    public void attackLeft(){
        if(!attackFront){
            leftAttack = true;
            l++;
            setLocation(ninjaX-65, ninjaY-45);
            setRotation(15);
    
            if(attackTimer<3){
                setImage(swordAttackL1);
            }
            if(attackTimer>=3 && attackTimer <6){
                setImage(swordAttackL2);
            }
    
            if(attackTimer>=6 && attackTimer <9){
                setImage(swordAttackL3);
            }
            if(attackTimer>=9 && attackTimer <12){
                setImage(swordAttackL4);
            }    
            if(attackTimer>=12 && attackTimer <15){
                setImage(swordAttackL5);
            }
            if(attackTimer>=15){
                attackTimer = 0;
                attack = false;
                leftAttack = false;
            }    
        }
    }

    /**
     * For frames 15-17 no branch matches, so the first image stays until 17, and each later image
     * lasts 3 frames. attackFrontR is placed on the left (ninjaX-65) and attackFrontL on the right
     * (ninjaX+65).
     */
    public void attackFront(){
        if(attackFrontR){
            setLocation(ninjaX-65, ninjaY-45);
            setRotation(15);

            if(attackTimer<15){
                setImage(swordAttackFrontR1);
            }
            if(attackTimer>=18 && attackTimer <21){
                setImage(swordAttackFrontR2);
            }
    
            if(attackTimer>=21 && attackTimer <24){
                setImage(swordAttackFrontR3);
            }
            if(attackTimer>=24 && attackTimer <27){
                setImage(swordAttackFrontR4);
            }   
            // Every swing flag and counter is cleared so the next attack() starts fresh;
            // attackTimer stays 0 for the rest of this act because attacking() already ran.
            if(attackTimer>=27){
                attackTimer = 0;
                attack = false;
                attackFront = false;
                attackFrontR = false;
                leftAttack = false;
                rightAttack = false;
                r = 0;
                l = 0;
            } 
        }
        if(attackFrontL){
            setLocation(ninjaX+65, ninjaY-45);
            setRotation(345-360);

            if(attackTimer<15){
                setImage(swordAttackFrontL1);
            }
            if(attackTimer>=18 && attackTimer <21){
                setImage(swordAttackFrontL2);
            }
    
            if(attackTimer>=21 && attackTimer <24){
                setImage(swordAttackFrontL3);
            }
            if(attackTimer>=24 && attackTimer <27){
                setImage(swordAttackFrontL4);
            }   
            if(attackTimer>=27){
                attackTimer = 0;
                attack = false;
                attackFront = false;
                attackFrontL = false;
                leftAttack = false;
                rightAttack = false;
                r = 0;
                l = 0;
            } 
        }
    }
    
    /**
     * Stores the position only; the sword is placed from it on its next act.
     */
    public void ninjaInfo(int x, int y){
        ninjaX = x;
        ninjaY = y;
    }

    /**
     * The right-facing rest pose uses the swordLeft image tilted -45 degrees; moveLeft mirrors it
     * with swordRight at 45.
     */
    public void moveRight(){
        setLocation(ninjaX, ninjaY);
        setRotation(-45);
        setImage(swordLeft);
    }

    public void moveLeft(){
        setLocation(ninjaX, ninjaY);
        setRotation(45);
        setImage(swordRight);
    }

    /**
     * Keeps the last amount received, shows it as a popup at the sword, and adds it to the score
     * only when the current world is levelOne.
     */
    public void points(int recievedPoints){
        points = recievedPoints;
        getWorld().addObject(new airText("+" + points), getX(), getY());
        if(getWorld() instanceof levelOne){
            levelOne currentWorld = (levelOne)getWorld();
            currentWorld.updatePoints(points);
        }
    }

}
