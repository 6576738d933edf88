/*
 * Title menu with START and EXIT entries. initialize binds the up, down and Enter keys to the
 * action codes 0 to 2 in the environment's MappedInputer. run toggles the choice when up or down
 * is pushed. Enter then either moves to ImageLoadScene or ends the process, and draw outlines the
 * current choice in red.
 */
package jp.ac.zenvirio.quinte.scene;

import com.github.ralsato.gamelibrary.key.MappedInputer;
import com.github.ralsato.gamelibrary.key.SharedKeyPressChecker;
import com.github.ralsato.gamelibrary.renderer.Renderer;
import com.github.ralsato.gamelibrary.scene.Scene;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;

import jp.ac.zenvirio.quinte.QuinteEnvironment;

public class StartScene implements Scene<QuinteEnvironment> {

    /**
     * Action codes registered with the MappedInputer in initialize and queried in run.
     */
    private final int UP = 0;
    private final int DOWN = 1;
    private final int ENTER = 2;

    /**
     * Menu choice values, kept apart from the key action codes.
     */
    private final int START = 10;
    private final int EXIT = 11;

    private int _currentChoice = START;

    @Override
    public void draw(QuinteEnvironment env) {

        Renderer renderer = env.getRenderer();

        renderer.clear(Color.WHITE);
        renderer.setFontType(new Font("SELIF",Font.BOLD, 65));         

        renderer.drawString("START", Color.BLACK,  400, 500); 
        renderer.drawString("EXIT",Color.BLACK,  400, 600); 

        ((Graphics2D)renderer.getGraphics()).setStroke(new BasicStroke(5.0f));
        if ( _currentChoice == START ) {
            renderer.drawRect(400, 448, 230, 55, Color.RED);
        } else if ( _currentChoice == EXIT ) {
            renderer.drawRect(400, 548, 170, 55, Color.RED);
        }
        
    }

    @Override
    public void initialize(QuinteEnvironment env) {

        // Installed before the three bindings below, which obtain their checkers through
        // SharedKeyPressChecker.
        SharedKeyPressChecker.setKeyPressCheckerUnique(env.getRenderer().getPanel().getKeyMemorizer());

        env.getInputer().add(UP, SharedKeyPressChecker.getKeyPressChecker(KeyEvent.VK_UP));
        env.getInputer().add(DOWN, SharedKeyPressChecker.getKeyPressChecker(KeyEvent.VK_DOWN));
        env.getInputer().add(ENTER, SharedKeyPressChecker.getKeyPressChecker(KeyEvent.VK_ENTER));
    }

    @Override
    public Scene<QuinteEnvironment> run(QuinteEnvironment env) {

        MappedInputer inputer = env.getInputer();

        // With only two entries, up and down both simply toggle the choice.
        if ( inputer.isPush(DOWN) || inputer.isPush(UP)) {
        
            if ( _currentChoice == START ) {
                _currentChoice = EXIT;
                
            } else {
                _currentChoice = START;
            }
        
        } else if ( inputer.isPress(ENTER) ) {

            if ( _currentChoice == START ) {
				return new ImageLoadScene();

            } else{
                // Exits the JVM with status 0, so nothing after this point runs.
                System.exit(0);

            }
        }

        return this;
    }

}
