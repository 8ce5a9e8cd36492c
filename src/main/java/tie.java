/*
 * Animated tie that follows a position pushed in from outside. Each frame it reads the direction,
 * last direction and opacity stored by updateNinja and the coordinates stored by ninjaInfo. It
 * cycles through five right- or left-facing frames and sits 35 pixels to the trailing side and 22
 * above that point. Callers must push fresh values before act(), since the tie only reads its
 * stored copies.
 */
import greenfoot.GreenfootImage;

public class tie extends NinjaDonut
{
    GreenfootImage rtie1 = new GreenfootImage("rtie1.gif");
    GreenfootImage rtie2 = new GreenfootImage("rtie2.gif");
    GreenfootImage rtie3 = new GreenfootImage("rtie3.gif");
    GreenfootImage rtie4 = new GreenfootImage("rtie4.gif");
    GreenfootImage rtie5 = new GreenfootImage("rtie5.gif");
    
    GreenfootImage ltie1 = new GreenfootImage("ltie1.gif");
    GreenfootImage ltie2 = new GreenfootImage("ltie2.gif");
    GreenfootImage ltie3 = new GreenfootImage("ltie3.gif");
    GreenfootImage ltie4 = new GreenfootImage("ltie4.gif");
    GreenfootImage ltie5 = new GreenfootImage("ltie5.gif");

    int timer = 0;
    int ninjaX = 0;
    int ninjaY = 0;
    /**
     * 0 means standing, in which case lastNinjaDirection (1 right, 2 left) picks the side.
     */
    int ninjaDirection = 0;
    int lastNinjaDirection = 1;
    int opacity = 255;

    public tie(){

    }

    public void act() 
    {
        location();
    }

    /**
     * o is applied as image transparency on the next location() call.
     */
    public void updateNinja(int z, int lD, int o){
        ninjaDirection = z;
        lastNinjaDirection = lD;  
        opacity = o;  
    }
    
    public void location(){
        if(ninjaDirection == 0){
            if(lastNinjaDirection == 1){
                moveRight();
            }
            if(lastNinjaDirection == 2){
                moveLeft();
            }
        }
        if(ninjaDirection == 1){
            moveRight();        
        }
        if(ninjaDirection == 2){
            moveLeft(); 
        }
        // Re-applied every frame because the frame image just switched to may still hold an older
        // opacity.
        getImage().setTransparency(opacity);
    }

    public void moveRight(){
        rcycle();
        setLocation(ninjaX-35, ninjaY-22);
    }

    public void moveLeft(){
        lcycle();
        setLocation(ninjaX+35, ninjaY-22);
    }

    /**
     * timer runs 1 to 24 and is shared with lcycle. Frame 1 shows for ticks 1–4, then frames 2–5
     * for 5–8, 9–13, 14–18 and 19–23. At 24 no image is set, so rtie5 stays for that tick before
     * the reset.
     */
    public void rcycle(){
        timer++;

        if(timer<5){
            setImage(rtie1);
        }
        if(timer>=5 && timer<9){
            setImage(rtie2);
        }
        if(timer>=9 && timer<14){
            setImage(rtie3);
        }
        if(timer>=14 && timer<19){
            setImage(rtie4);
        }
        if(timer>=19 && timer<24){
            setImage(rtie5);
        }
        if(timer == 24){
            timer = 0;
        }
    }

    /**
     * Same timing as rcycle with the left frames. Because the two share timer, a change of
     * direction continues mid-cycle instead of restarting.
     */
    public void lcycle(){
        timer++;

        if(timer<5){
            setImage(ltie1);
        }
        if(timer>=5 && timer<9){
            setImage(ltie2);
        }
        if(timer>=9 && timer<14){
            setImage(ltie3);
        }
        if(timer>=14 && timer<19){
            setImage(ltie4);
        }
        if(timer>=19 && timer<24){
            setImage(ltie5);
        }
        if(timer == 24){
            timer = 0;
        }       
    }

    /**
     * Stores the anchor point only; the tie moves to it on its next act().
     */
    public void ninjaInfo(int x, int y){
        ninjaX = x;
        ninjaY = y;
    }
}
