/*
 * Floating score text that rises one pixel per frame, begins fading after 50 frames and removes
 * itself once fully transparent.
 */
import greenfoot.GreenfootImage;

import java.awt.Font;

public class airText extends GameText
{
    GreenfootImage board;
    int speed = 1;
    int lifeTimer = 150;
    int opacity = 255;

    public airText(String text) {
        makeBoard(text);
    }

    public void act() 
    {
        scroll();
    }

    public void scroll(){
        setLocation(getX(), getY()-speed);
        lifeTimer--;
        // lifeTimer starts at 150, so fading begins on the 50th call; at 5 per frame, opacity 255
        // reaches 0 about 51 calls later.
        if(lifeTimer<=100){
            opacity = opacity -5;
        }
        getImage().setTransparency(opacity);
        if(opacity <=0){
            getWorld().removeObject(this);
        }
    }

    public void makeBoard(String text){
        board = new GreenfootImage(300, 50);
        Font font = new Font("Consolas", Font.BOLD, 15);
        board.setFont(font);
        board.drawString(text, 10, 20);
        setImage(board);
    }

    /**
     * Redraws onto the actor's current image, keeping the font set by makeBoard.
     */
    public void setGameText(String text){
        GreenfootImage board = getImage();
        board.clear();
        board.drawString(text, 10, 20);
    }
    
}
