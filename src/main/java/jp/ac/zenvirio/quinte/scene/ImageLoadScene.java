/*
 * Shows a white "LOADING" screen while the images are prefetched, then switches to MainScene once
 * a frame countdown ends. initialize starts the prefetch and blocks until the renderer finishes
 * loading; run counts _frame down, and draw reads the same field to animate the dots.
 */
package jp.ac.zenvirio.quinte.scene;

import com.github.ralsato.gamelibrary.renderer.Renderer;
import com.github.ralsato.gamelibrary.scene.Scene;

import java.awt.Color;
import java.awt.Font;

import jp.ac.zenvirio.quinte.QuinteEnvironment;
import jp.ac.zenvirio.quinte.image.ImageLoader;

public class ImageLoadScene implements Scene<QuinteEnvironment> {

    // ローディング表示を続ける残りフレーム数
    private int _frame = 40;

    @Override
    public void draw(QuinteEnvironment env) {

        Renderer renderer = env.getRenderer();

        renderer.clear(Color.WHITE);
        renderer.setFontType(new Font("SELIF",Font.BOLD, 100));

        String mes = "LOADING";
        // (_frame/2) % 3 gives 0 to 2, so one to three dots are shown, changing every two frames;
        // at _frame 40 the value is 20 % 3 = 2, giving three dots.
        for ( int i = 0 ; i <= _frame/2 % 3 ; i++ ) {
        	mes += ".";
        }

        renderer.drawString(mes, Color.BLACK, 250, 350);

    }

    @Override
    public void initialize(QuinteEnvironment env) {

        ImageLoader.prefetchLoad(env.getRenderer());
        env.getRenderer().waitLoadImage();

    }

    @Override
    public Scene<QuinteEnvironment> run(QuinteEnvironment env) {

        // _frame starts at 40, so run returns this 41 times (for 40 down to 0) and the 42nd call
        // returns the new MainScene.
        if ( _frame < 0 ) { return new MainScene(); }

        _frame--;

        return this;

    }

}
