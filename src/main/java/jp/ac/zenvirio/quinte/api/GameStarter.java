/*
 * Builds and launches a four-country game. A null player is replaced with a do-nothing player, and
 * a null option with the defaults. The option's sound and time-limit flags are copied into the
 * static GameSettings. Then a 1024x700 window, its renderer, a scene manager and an input mapper
 * are created. Four countries are made in argument order, a map is built from them, and the scene
 * manager runs from the start scene with an environment that bundles all these parts.
 */
package jp.ac.zenvirio.quinte.api;

import com.github.ralsato.gamelibrary.key.MappedInputer;
import com.github.ralsato.gamelibrary.renderer.Renderer;
import com.github.ralsato.gamelibrary.scene.Scene;
import com.github.ralsato.gamelibrary.scene.SceneManager;
import com.github.ralsato.gamelibrary.ui.JGamePanel;
import com.github.ralsato.gamelibrary.ui.JGameWindow;

import java.util.ArrayList;

import jp.ac.zenvirio.quinte.GameSettings;
import jp.ac.zenvirio.quinte.QuinteEnvironment;
import jp.ac.zenvirio.quinte.entity.Country;
import jp.ac.zenvirio.quinte.entity.Map;
import jp.ac.zenvirio.quinte.entity.PlayerId;
import jp.ac.zenvirio.quinte.player.AI_numelo0;
import jp.ac.zenvirio.quinte.player.AI_numelo2;
import jp.ac.zenvirio.quinte.player.DoNothingPlayer;
import jp.ac.zenvirio.quinte.scene.StartScene;

/**
 * ゲームを開始します。
 *
 */
public class GameStarter {
    /**
     * 同梱のAIでゲームを開始します。4番目の国には何もしないAIが、オプションにはデフォルトが使われます。
     * @param args 使いません
     */
    public static void main(String[] args) {
        // Only three AIs are given and the fourth slot is null, so start swaps in a
        // DoNothingPlayer there and uses a default GameOption.
        start(new AI_numelo2(), new AI_numelo0(), new AI_numelo2(), null, null);
    }

    /**
     * ゲームを開始します。
     * @param player1 各国のAI ※nullの場合何もしないAIが起動されます
     * @param player2 各国のAI ※nullの場合何もしないAIが起動されます
     * @param player3 各国のAI ※nullの場合何もしないAIが起動されます
     * @param player4 各国のAI ※nullの場合何もしないAIが起動されます
     * @param option オプション※nullの場合デフォルトのオプションが適用されます。
     */
    public static void start(
            Player player1,
            Player player2,
            Player player3,
            Player player4,
            GameOption option
    ) {
        // Each slot is checked on its own, so any mix of given and missing players works.
        if(player1 == null) {
            player1 = new DoNothingPlayer();
        }
        if(player2 == null) {
            player2 = new DoNothingPlayer();
        }
        if(player3 == null) {
            player3 = new DoNothingPlayer();
        }
        if(player4 == null) {
            player4 = new DoNothingPlayer();
        }
        if(option == null) {
            option = new GameOption();
        }

        // Stored in static GameSettings before any scene runs, while fps goes straight to the
        // scene manager instead.
        GameSettings.setEnableTimeLimit(option.isEnableThreadToLimitTime());
        GameSettings.setEnableSound(option.isEnableSound());

        JGameWindow window = new JGameWindow("QUINTE", 1024, 700);
        // Closing the window ends the whole JVM process, not just the game.
        window.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
        JGamePanel panel = window.getPanel();
        Renderer renderer = panel.initialize();
        SceneManager<QuinteEnvironment> sceneManager = new SceneManager<QuinteEnvironment>(option.getFps());
        MappedInputer inputer = new MappedInputer();

        Scene<QuinteEnvironment> startScene = new StartScene();

        ArrayList<Country> countryList = new ArrayList<Country>();

        // player1 to player4 get Id1 to Id4 in order, and this same list goes to both the Map and
        // the environment.
        countryList.add(new Country(player1, PlayerId.Id1));
        countryList.add(new Country(player2, PlayerId.Id2));
        countryList.add(new Country(player3, PlayerId.Id3));
        countryList.add(new Country(player4, PlayerId.Id4));

        // Each side gate stands 4 tiles from its country's centre gate.
        Map map = new Map(countryList, 4);

        QuinteEnvironment env = new QuinteEnvironment(sceneManager, renderer, inputer, map, countryList);
        sceneManager.run(env, startScene);
    }
}
