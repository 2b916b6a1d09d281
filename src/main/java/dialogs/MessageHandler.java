/*
 * Shows short banner messages on the given stage: each is a Table that slides in from the left,
 * holds, slides off and removes itself. isAvailable tells callers whether the latest banner has
 * finished its actions, so they can avoid overlapping banners. latestMessage starts as a plain
 * Actor with no actions, so isAvailable is true before the first message.
 */
package dialogs;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.ralsanex.truckmental.Assets;

public class MessageHandler {
    private Stage stage;
    private Actor latestMessage;
    public MessageHandler(Stage s){
        stage=s;
        latestMessage=new Actor();
    }

    public void newMessage(String text){
        Table t=new Table();
        t.setPosition(-600,500);
        t.add(new Label(text, Assets.lsMessage));

        latestMessage = t;
        // Timeline: hidden in 0.1 s, then 1.2 s moving right 1200 units to x 600 while fading in,
        // a 2 s hold, then 1.2 s moving another 1200 units to x 1800 while fading out, and finally
        // removal. The whole run takes about 4.5 s.
        latestMessage.addAction(sequence(fadeOut(0.1f),parallel(moveBy(1200,0,1.2f, Interpolation.swingOut), fadeIn(1.2f)), delay(2), parallel(fadeOut(1.2f), moveBy(1200,0,1.2f, Interpolation.swingIn)), removeActor()));
        latestMessage.setName("message");
        stage.addActor(latestMessage);
    }

    public boolean isAvailable(){
        return (latestMessage == null || latestMessage.getActions().size == 0);
    }
    public Actor getActor(){
        return latestMessage;
    }

    public void clearMessages(){
        Array<Actor> actors = stage.getActors();
        for(Actor actor:actors){
            if(actor.getName() == "message"){
                // Actor.clear drops the actor's actions and listeners, so the banner stops where
                // it is and its removeActor step never runs.
                actor.clear();
            }
        }
    }
}
