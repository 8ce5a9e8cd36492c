/*
 * Sets up a 960x400 level around the ninja and runs it frame by frame. The constructor places the
 * ninja as main actor, adds the tie and sword beside it, adds the backdrop and sky, fixes the
 * drawing order and adds the score text. Each act sends the position held in ninjaX and ninjaY to
 * the sword, the tie and every enemy. It also spawns an enemy whenever enemyTimer reaches the
 * spawn interval.
 */
import greenfoot.Greenfoot;
import greenfoot.GreenfootImage;

public class levelOne extends SWorld
{
    int ninjaX = 0;
    int ninjaY = 0;
    int ninjaDirection = 0;
    int enemyTimer = 0;

    /**
     * Chosen once per world in 50-349 frames; enemyTimer restarts at 0 after each spawn, so every
     * enemy arrives after this same interval.
     */
    int enemySpawnTimer = Greenfoot.getRandomNumber(300)+50;
    /**
     * Spawns left; each spawn uses one and spawning stops at 0.
     */
    int enemies = 32000;
    int enemyCount = 0;

    int myPoints = 0;
    int t = 0;
    tie tie;
    Sword sword;
    Ninja ninja = new Ninja();
    Enemy enemy;
    smallText points;
    public levelOne()
    {    
        super(960, 400, 1, 2000);
        setMainActor(ninja, 480, 200);
        
        tie = new tie();
        addObject(tie,ninja.getX()-35,ninja.getY()-22);
        
        sword = new Sword();
        addObject(sword,ninja.getX(),ninja.getY());
        
        sword.setRotation(-45);
                
        GreenfootImage backGroundImage = new GreenfootImage("cityBackground2.gif");

        backdrop backdrop1 = new backdrop();
        addObject(backdrop1,480,200);

        sky sky1 = new sky();
        addObject(sky1,480,200, false);

        // Classes listed first are drawn on top: the ninja above the sword, text above the
        // backdrop, and the sky lowest.
        setPaintOrder(Ninja.class, ninjaStar.class, Sword.class, tie.class, Blood.class, Enemies.class, GameText.class, backdrop.class, sky.class);

        populateText();
    }

    public void act() {
        super.act();
        updateFollowers();
        enemyTimer++;
        giveNinjaInfo();

        if(enemies != 0){
            if (enemyTimer == enemySpawnTimer){
                populateEnemy();
            }
        }
        
    }

    public void giveNinjaInfo(){

    }

    public void updateFollowers(){
        sword.ninjaInfo(ninjaX, ninjaY);
        tie.ninjaInfo(ninjaX, ninjaY);
        // The enemy loop is skipped while the count kept by populateEnemy and enemyCount() is 0.
        if(enemyCount >=1){
            for(Enemy e : getObjects(Enemy.class)){
                e.getInfo(ninjaX, ninjaY);
            }
        }
    }

    public void populateText(){
        points = new smallText("Score: " + myPoints);
        addObject(points,155,30, false);
    }

    public void populateEnemy(){
        int X = 0;
        int Y = 0;
        // x picks the side and is also passed to Enemy; Y lies in 50-349.
        int x = Greenfoot.getRandomNumber(2);
        Y = Greenfoot.getRandomNumber(300)+50;
        enemy = new Enemy(x);
        // spawn just off-screen on the left or right edge
        if(x==1){
            X = -40;
        }else{
            // 1000 is past the 960-pixel world width.
            X = 1000;
        }
        addObject(enemy,X,Y);
        enemies--;
        enemyCount++;
        enemyTimer = 0;
    }

    public void enemyCount(){
        enemyCount--;
    }

    public void updatePoints(int p){
        myPoints = myPoints + p;
        points.setGameText("Score: " + myPoints);
    }

    public void updateNinjaPosition(int x, int y){
        ninjaX = x;
        ninjaY = y;
    }

    public void updateNinjaDirection(int nDirection){
        ninjaDirection = nDirection;
        points.setGameText("Score: " + myPoints);
    }

}
