/*
 * Confirm-or-cancel dialog: confirm runs the supplied action and then removes the dialog, while
 * deny only removes it. With a null action only the deny button is added, so the dialog becomes a
 * message with a single dismiss button.
 */
package dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.ralsanex.truckmental.Assets;

import interfaces.ButtonAction;

import tables.MyImageButton;

public class MyDialog {
    private Dialog dialog;

    public MyDialog(String text,final ButtonAction bttn1Action){

        ButtonAction denyAction=new ButtonAction(){
            @Override
            public void run(){
                dialog.remove();
            }
        };
        ButtonAction confirmAction=new ButtonAction(){
            public void run(){
                bttn1Action.run();
                dialog.remove();
            }
        };

        ImageButton confirm = new MyImageButton("confirm", "confirm_pressed", confirmAction).getButton();

        ImageButton deny = new MyImageButton("deny", "deny_pressed", denyAction).getButton();


        Table t=new Table();

        // With two buttons the text row spans both columns, so it sits centered over them.
        if(bttn1Action == null)
            t.row().pad(10f);
        else
            t.row().colspan(2).pad(10f);

        t.add(new Label(text,Assets.lsDialog));
        t.row();

        if(bttn1Action != null)
            t.add(confirm);
        t.add(deny);

        dialog=new Dialog("",Assets.skin);
        dialog.add(t);
        dialog.setMovable(false);
        dialog.pad(20f);
    }
    public Dialog getDialog(){
        return dialog;
    }
}
