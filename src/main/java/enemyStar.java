/*
 * Spinning star thrown by an enemy. Each frame it moves sideways, spins, checks collisions and
 * starts falling once its life runs out or it is deflected. A ninjaStar reverses it, and a Sword
 * knocks it diagonally; both enable gravity. Touching a Ninja marks it for removal. collisionTimer
 * lets only the first hit register, and once the star reaches the ground line it stops updating.
 */
import greenfoot.Actor;

public class enemyStar extends Enemies
{
    int speed = 5;
    int timer = 0;
    int life = 150;
    /**
     * 1 moves right and 0 moves left; any other value leaves it still and unrotated.
     */
    int direction = 1;
    boolean ninjaHit = false;

    int deathTimer = 0;

    int g = 0;
    int gravity = 0;
    boolean Gravity = false;

    boolean swordHit = false;
    int swordTimer = 0;
    boolean starCancel = false;
    int collisionTimer = 0;
    boolean death = false;
    int deleteTimer = 0;
    boolean timeOut = false;
    boolean onGround = false;
    
    public enemyStar(int d){
        direction = d;
    }

    public void act() 
    {
        if(ninjaHit){
            death = true;
        }
        // A ninja-hit star goes straight to death(). A grounded star also reaches death(), which
        // leaves it in place unless ninjaHit is set.
        if(death == false && !onGround){
            move();
            rotate();
            checkHit();
            checkWalls();
            life--;
            // life starts at 150, so gravity begins after 150 moving frames even without any hit.
            if(life<=0){
                Gravity = true;
            }
            if(Gravity){
                gravity();
            }
        }else{
            death();
        }
    }

    public void move(){
        if(direction==1){
            moveRight();
        }
        if(direction==0){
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
        if(direction==1){
            setRotation(timer);
        }
        if(direction==0){
            setRotation(timer*-1);
        }
    }

    /**
     * Every handler that reacts increments collisionTimer, so after the first reaction all later
     * intersections are ignored.
     */
    public void checkHit(){
        Actor ninja = getOneIntersectingObject(NinjaDonut.class);
        if(ninja!=null){
            if(ninja instanceof ninjaStar){
                if(collisionTimer == 0){
                    starCancel();
                }
            }
    
            if(ninja instanceof Ninja){
                if(collisionTimer == 0){
                    ninjaHit();
                }
            }
    
            if(ninja instanceof Sword){
                if(collisionTimer == 0){
                    swordCancel();
                }
            }
        }
    }

    public void starCancel(){
        collisionTimer++;
        starCancel = true;
        // Negating speed sends the star back the way it came at the same rate.
        speed = speed *-1;
        Gravity = true;
    }

    /**
     * Called from outside. swordCancel only acts while h is true and uses t to choose the knock
     * direction.
     */
    public void swordHit(boolean h, int t){
        swordHit = h;
        swordTimer = t;
    }

    public void ninjaHit(){
        collisionTimer++;
        ninjaHit = true;
    }

    public void swordCancel(){
        if(swordHit){
            Sword sword = (Sword)getOneIntersectingObject(Sword.class);
            collisionTimer++;
            starCancel = true;
            Gravity = true;
            // speed becomes -8 whatever the direction, so a star moving right (direction 1) now
            // moves left 8 pixels per frame.
            speed = -8;
            System.out.println("SWORD HIT");
            if(sword!=null){
                sword.points(50);
            }
    
            // With speed -8 and direction 1, x - speed adds 8 and y + speed subtracts 8, nudging
            // the star right and up. A swordTimer of 16 or more nudges it right and down instead.
            if(swordTimer<=15){
                if(direction==1){
                    setLocation(getX()-speed, getY()+speed);
                }
                if(direction==0){
                    setLocation(getX()+speed, getY()+speed);
                }
            }
    
            if(swordTimer>=16){
                if(direction==1){
                    setLocation(getX()-speed, getY()-speed);
                }
                if(direction==0){
                    setLocation(getX()+speed, getY()-speed);
                }
            }
        }
    }

    /**
     * Fall speed grows by one every third frame, so per-frame drops run 0,0,1,1,1,2,2,2,3 and the
     * star accelerates.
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
        // 397 is the ground line. Reaching it freezes the star, because act() no longer moves it.
        if(getY() >= 397){
            onGround = true;
        }
    }

    public void death(){
        if(ninjaHit){
            getWorld().removeObject(this);
        }
    }
}
