/**
 * Star thrown by the player that flies sideways while spinning, then falls under growing gravity
 * after 100 frames or after striking an enemyStar. Touching a live Enemy sets hit, and the next
 * act() calls death(), which awards points and removes the star. Reaching the ground only sets
 * death, after which act() does nothing. Each award spawns a rising airText with the amount and,
 * in a levelOne world, adds it to the score.
 */
public class ninjaStar extends NinjaDonut
{
    int speed = 12;
    int timer = 0;
    int life = 100;
    /**
     * 1 is right and 2 is left; 0 falls back on lastDirection to choose between them.
     */
    int direction = 1;
    int lastDirection = 1;
    boolean hit = false;
    
    int deathTimer = 0;
    
    int g = 0;
    int gravity = 0;
    boolean Gravity = false;
    int points = 0;
    /**
     * Limits starCancel to the first enemyStar contact. It also gates the extra 150 points in
     * death().
     */
    int collisionTimer = 0;

    boolean hitStar = false;
    boolean pointsGiven = false;
    boolean death = false;

    airText airText;

    public ninjaStar(int d, int ld){
        direction = d;
        lastDirection = ld;
        airText = new airText("");
    }

    public void act() 
    {
        if(hit == false){
            if(death == false){
                life--;
                move();
                rotate();
                checkHit();
                checkWalls();
                if(life<=0){
                    Gravity = true;
                }
                if(Gravity){
                    gravity();
                }
            }
        }else{
            death();
        }
    }

    public void move(){
        if(direction == 0){
            if(lastDirection == 1){
                moveRight();
            }
            if(lastDirection == 2){
                moveLeft();
            }            
        }
        if(direction == 1){
            moveRight();
        }
        if(direction == 2){
            moveLeft();
        }
    }

    public void moveRight(){
        setLocation(getX()+speed, getY());
    }

    public void moveLeft(){
        setLocation(getX()-speed, getY());
    }

    public void rotate(){
        timer +=10;
        setRotation(timer);
    }

    public void checkHit(){
        Enemy enemy = (Enemy)getOneIntersectingObject(Enemy.class);
        if(enemy!=null){
            // Reads the Enemy's death flag directly, so a dying Enemy passes through without
            // stopping the star.
            if(enemy.death == false){
                hit = true;
            }
        }

        enemyStar enemyStar = (enemyStar)getOneIntersectingObject(enemyStar.class);
            if(enemyStar!=null){
                if(enemyStar.death == false){
                    if(collisionTimer == 0){
                        starCancel();
                    }
                }
        }
    }

    public void starCancel(){
        collisionTimer++;
        // Negating speed bounces the star back. The 50 points are paid at once, and another 50
        // follow in death() if the star later hits an Enemy.
        speed = speed *-1; 
        Gravity = true;
        hitStar = true;
        points(50);

    }

    /**
     * Same acceleration as enemyStar: per-frame drops run 0,0,1,1,1,2 and so on.
     */
    public void gravity(){
        g++;
        if(g == 3){
            gravity++;
            g = 0;
        }
        setLocation(getX(), getY()+gravity);
    }

    public void checkWalls(){
        if(getY() >= 397){
            death = true;
        }
    }

    /**
     * Awards stack. Hitting a live spawned Enemy after deflecting an enemyStar gives 150 + 50 +
     * 150 = 350, while a direct hit on a non-spawned Enemy gives only 100.
     */
    public void death(){
        Enemy enemy = (Enemy)getOneIntersectingObject(Enemy.class);
        if(enemy!=null){
            if(enemy.death == false){
                if(enemy.spawn){
                    points(150);
                }
            }
        }
        if(hitStar == false){
            points(100);
        }
        if(hitStar){
            points(50);
        }
        if(hit){
            if(collisionTimer >=1){
                points(150);
            }
        }
        
        getWorld().removeObject(this);
    }

    /**
     * Each call adds its own airText at the star's position. A direction outside 0–2, or a
     * lastDirection outside 1–2 when direction is 0, shows no text but still updates the score.
     */
    public void points(int recievedPoints){
        points = recievedPoints;
        if(direction == 0){
            if(lastDirection == 1){
                getWorld().addObject(new airText("+" + points), getX(), getY());
            }
            if(lastDirection == 2){
                getWorld().addObject(new airText("+" + points), getX(), getY());
            }
        }
        if(direction == 1){         
            getWorld().addObject(new airText("+" + points), getX(), getY());
        }
        if(direction == 2){            
            getWorld().addObject(new airText("+" + points), getX(), getY());
        }
        
        // The score only changes in a levelOne world; elsewhere only the text appears.
        if(getWorld() instanceof levelOne){
            levelOne currentWorld = (levelOne)getWorld();
            currentWorld.updatePoints(points);
        }
    }
}
