import greenfoot.Actor;
import greenfoot.Greenfoot;
import greenfoot.GreenfootImage;

import java.awt.Color;

//my sprays will have random numbers for x and y speeds for randomness, just like fireworks
public class Blood extends Actor
{
    int bloodCount = 5;
    int bloodTimer = 0;
    int g = 0;
    int gravity = 0;
    boolean onGround = false;
    int sprayX = Greenfoot.getRandomNumber(10);
    int sprayY = Greenfoot.getRandomNumber(10);
    
    int speedDecrease = 0;
    int speedTimer = 0;
    
    int life = 150;
    boolean Alive = true;
    
    int w = Greenfoot.getRandomNumber(8) + 1;
    int survive = Greenfoot.getRandomNumber(10);
    
    public Blood()
    {
               
        makeBlood();
    }
    
    @Override
    public void act() 
    {
        if(Alive == true)
        {
            bloodEffect();
            
            checkWalls();
            
            if(survive!=7)
            {
                die();
            }
            
            if(onGround == true)
            {
                gravity = 0;
            }
            else
            {
                gravity();
            }
        }
        else
        {
            getWorld().removeObject(this);
        }
        
    }
    
    public void bloodEffect()
    {
        //here is the effect as applied to the blood class.
        //i wanna make blood spray out, drop, die
        speedTimer++;
        
        if(speedTimer == 6) //on the 6th action the slowdown starts
        {
            speedDecrease = speedDecrease + 1;
        }
        if(sprayX>0) //if the sprays are still positive
        {
            sprayX = sprayX - speedDecrease;
            //then they are decreased by the slowdown
        }
        if(sprayY>0)
        {
            sprayY = sprayY - speedDecrease;
        }
        setLocation(getX() + sprayX, getY() - sprayY);

    }
    
    public void checkWalls()
    {
        if(getY()>=398)
        {
            onGround = true;
        }
        else
        {
            onGround = false;
        }
        
    }
    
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
    
    public void die()
    {
        life--;
        if(life<=0)
        {
            Alive = false;
        }
    }
    
    public void makeBlood()
    {
        GreenfootImage blood = new GreenfootImage(w,w); //random size square
        blood.drawRect(w,w,w,w); //no outline
        blood.setColor(Color.RED);
        blood.fill(); //fill blood space with color, red.
        setImage(blood);
    }
}
