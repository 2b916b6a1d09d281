/*
 * Dialog that states the coin shortfall and offers one Okay button, which hides it. It gets its
 * skin from a new Assets instance created in the constructor.
 */
package dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.ralsanex.truckmental.Assets;

import java.text.NumberFormat;
import java.util.Locale;

public class NotEnoughMoney {
    private Dialog dialog;
    private Button b;

    public NotEnoughMoney(int unlockPrice, int coins){
        Assets assets=new Assets();
        Skin skin=assets.getSkin();

        // The shortfall is price minus coins: 25000 and 18000 give "You need $7,000 more coins to
        // buy this."
        Label l=new Label("You need $"+ NumberFormat.getNumberInstance(Locale.US).format(unlockPrice - coins)+" more coins to buy this.",skin);

        b=new Button(skin);

        // The spaces widen the button; the text uses the skin's "buttons" label style.
        b.add("   Okay   ","buttons");
        b.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                dialog.hide();
            }
        });

        Table t=new Table();
        t.row().pad(5f);
        t.add(l);
        t.row().pad(0f);
        t.add(b);

        dialog=new Dialog("",skin);
        dialog.add(t);
        dialog.pad(15f);
    }

    public Dialog getDialog(){
        return dialog;
    }
}
