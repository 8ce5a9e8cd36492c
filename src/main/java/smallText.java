//the score board: an airText that stays where it is put and doesn't fade
public class smallText extends airText
{
    public smallText(String text) {
        super(text);
    }

    public void act() 
    {
    }
}
