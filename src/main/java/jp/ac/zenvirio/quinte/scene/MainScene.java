/*
 * Runs and renders the battle. Each run call lets every country's PlayerRunner compute its moves
 * from its GameInfo, optionally under a time limit. It then applies the cursor and soldier actions
 * through MoveManager and advances the game clock with env.elapse. Once the game time reaches
 * zero, run stops updating and keeps returning this scene. draw repaints everything from the real
 * map each frame: the field, tiles, cursors and soldiers, then a side panel with the remaining
 * time and a score bar for each country. Images come from ImageLoader and are prefetched in
 * initialize, which also starts the background music when it is enabled.
 */
package jp.ac.zenvirio.quinte.scene;

import com.github.ralsato.gamelibrary.scene.Scene;
import com.github.ralsato.gamelibrary.util.ThreadUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import jp.ac.zenvirio.quinte.GameSettings;
import jp.ac.zenvirio.quinte.QuinteEnvironment;
import jp.ac.zenvirio.quinte.api.CursorAction;
import jp.ac.zenvirio.quinte.api.GameInfo;
import jp.ac.zenvirio.quinte.api.SoldierAction;
import jp.ac.zenvirio.quinte.entity.Country;
import jp.ac.zenvirio.quinte.entity.Cursor;
import jp.ac.zenvirio.quinte.entity.Map;
import jp.ac.zenvirio.quinte.entity.PlayerId;
import jp.ac.zenvirio.quinte.entity.PlayerRunner;
import jp.ac.zenvirio.quinte.entity.Soldier;
import jp.ac.zenvirio.quinte.entity.Tile;
import jp.ac.zenvirio.quinte.image.ImageLoader;
import jp.ac.zenvirio.quinte.logic.MoveManager;
import jp.ac.zenvirio.quinte.sound.BGMPlayer;

public class MainScene implements Scene<QuinteEnvironment> {

    static Color BACK_GROUND = new Color(105,105,105);

    static Color PLAYER1_COLOR = Color.RED;
    static Color PLAYER2_COLOR = Color.BLUE;
    static Color PLAYER3_COLOR = Color.GREEN;
    static Color PLAYER4_COLOR = Color.YELLOW;

    static Color GATE_COLOR = Color.WHITE;

    /**
     * Millisecond budget passed to ThreadUtil.runLimitingTime for each player on each run call,
     * used only when GameSettings enables the time limit.
     */
    public static int MAX_AITIME_MS = 500;

    private BGMPlayer bgmPlayer; 

    @Override
    public void draw(QuinteEnvironment env) {

        final Graphics g = env.getRenderer().getGraphics();

        // ウィンドウ幅指定
        final int borderLine = 688;

        // 背景塗りつぶし
        env.getRenderer().clear(Color.WHITE);

        // フィールドを描画
        drawBattleArea(env, g, borderLine);

        // キャラクターを描画
        drawSoldiers(env);

        // 情報エリアを描画
        drawInfoArea(env, g, borderLine);
    }

    /**
     * 戦闘エリアを描画
     * @param env 環境
     * @param g 描画用クラス
     * @param borderLine ウィンドウ幅
     */
    private void drawBattleArea(QuinteEnvironment env, Graphics g, int borderLine) {

        final Map map = env.getRealMap();

        // 背景画像描画
        Image backGroundImage = ImageLoader.loadBackGround(env.getRenderer());
        env.getRenderer().draw(backGroundImage, 0, 0);
        
        g.setColor(Color.BLACK);
        g.fillRect(336, 336, 32, 32);

        // 城画像描画
        Image[] castleImages = ImageLoader.loadCastle(env.getRenderer());
        env.getRenderer().draw(castleImages[0],  112, 592);
        env.getRenderer().draw(castleImages[1],  0, 112);
        env.getRenderer().draw(castleImages[2],  112, 0);
        env.getRenderer().draw(castleImages[3],  592, 112);

        // マップタイル画像描画
        Image [] tileImages = ImageLoader.loadTile(env.getRenderer());
        // The outer ring of map cells (index 0 and size-1) is skipped. A cell at x draws at
        // (x+1)*tileSize+48, so with tile size T, x=1 lands at 2T+48.
        for ( int y = 1 ; y < map.getSize() - 1 ; y++ ) {
            for ( int x = 1 ; x < map.getSize() - 1 ; x++ ) {
                Tile tile = map.getTile(x, y);
                Image pic = null;

                // 門とそれ以外の描画を行う
                if ( tile.isGate() ) {
                    g.setColor(GATE_COLOR);                   

                } else {
                    Country owner= tile.getOwner();

                    if ( owner == null ) {
                        pic = tileImages[4];

                    } else {
                        PlayerId id = owner.getPlayerId(); 
                        switch ( id ) {
                        case Id1: pic = tileImages[0]; break;
                        case Id2: pic = tileImages[1]; break;
                        case Id3: pic = tileImages[2]; break;
                        case Id4: pic = tileImages[3]; break;
                        }
                    }

                    env.getRenderer().draw(pic, (x + 1) * GameSettings.getTileSize() + 48, (y + 1) * GameSettings.getTileSize() + 48);
                }
            }
        }

        // カーソル描画
        Image[] cursolImages = ImageLoader.loadCursol(env.getRenderer());
        // One cursor per country, drawn with the image for the cursor owner's ID and placed with
        // the same offset formula as the tiles.
        for ( Country country : env.getCountries() ) {
            Cursor c =  map.getCursor(country);

            int x = c.getLocation().x;
            int y = c.getLocation().y;            

            PlayerId id = c.getOwner().getPlayerId();
            Image iCursol = null;

            switch ( id ) {
            case Id1: iCursol = cursolImages[0]; break;
            case Id2: iCursol = cursolImages[1]; break;
            case Id3: iCursol = cursolImages[2]; break;
            case Id4: iCursol = cursolImages[3]; break;
            }

            env.getRenderer().draw(iCursol,  (x + 1) * GameSettings.getTileSize() + 48, (y + 1) * GameSettings.getTileSize() + 48);
        }
    }

    /**
     * 情報エリアを描画
     * @param env 環境
     * @param g 描画用クラス
     * @param borderLine ウィンドウ幅
     */
    private void drawInfoArea(QuinteEnvironment env, Graphics g, int borderLine) {

        // タイムリミット描画
        final int MAX_SCORE = GameSettings.getInitialScore();

        final int mainAreaLeftEdge = borderLine;
        // With the border line at 688, bars start at x=748.
        final int barStartPos = mainAreaLeftEdge + 60;
        final int barWidth = 250;
        final int barHeight = 60;
        final int playerHeight = barHeight + 45;

        Image timeImages[] =  ImageLoader.loadTimeImages(env.getRenderer());

        // Index 10 of the time images is drawn as the heading, and indices 0 to 9 serve as digits.
        Image time = timeImages[10];
        env.getRenderer().draw(time, 710, 0);

        // The time is split into four digits, so 1234 draws 1, 2, 3, 4. The thousands index fits
        // the digit images only while the time is below 10000.
        Image thousand = timeImages[env.getCurrentGameTime() / 1000];
        env.getRenderer().draw(thousand, 685, 80);

        Image hundred = timeImages[env.getCurrentGameTime() / 100 % 10];
        env.getRenderer().draw(hundred, 755, 80);

        Image ten = timeImages[env.getCurrentGameTime() / 10 % 10];
        env.getRenderer().draw(ten, 825, 80);

        Image first = timeImages[env.getCurrentGameTime() % 10];
        env.getRenderer().draw(first, 895, 80);

        int drawPosY = 280;

        g.setFont(new Font("SansSelif.bold", Font.PLAIN, 24));
        for ( Country country : env.getCountries() ) {

            setColor(g, country);

            String name = country.getPlayerRunner().getName();
            g.drawString(name, barStartPos, drawPosY - 21);

            Color c = g.getColor();
            // Alpha 64 makes each fill translucent, so the stacked passes below show darker where
            // they overlap.
            g.setColor(new Color(c.getRed(), c.getGreen(), c.getBlue(), 64));

            int score = country.getScore();

            int level = 4;
            // Each full initial score adds another overlaid pass of shrinking height. With
            // MAX_SCORE 100 and a score of 250, the passes are width 250 at height 60, width 250
            // at height 45, and width 125 at height 30; the loop then stops at -50. A score of 0
            // draws one zero-width pass.
            while ( score >= 0 ) {
                int scoreWidth = score >= MAX_SCORE ? barWidth : (int)(barWidth * ((double)score/MAX_SCORE) );
                g.fillRect(barStartPos, drawPosY - 15, scoreWidth, (int)(barHeight * level / 4.0));
                score -= MAX_SCORE;
                level--;
            }

            g.setColor(Color.BLACK);
            // The outline always has the full bar size, whatever the score.
            g.drawRect(barStartPos, drawPosY - 15, barWidth, barHeight);

            // Country rows step down 105 pixels, starting at y=280.
            drawPosY += playerHeight;
        }

    }

    /**
     * 兵士
     * @param env 環境
     */
    private void drawSoldiers(QuinteEnvironment env) {

        for ( Country country : env.getCountries() ) {

            Map map = env.getRealMap();
            Soldier s = map.getSoldier(country);

            PlayerId id = s.getOwner().getPlayerId();

            // The +1 matches the tile formula. The extra -16 on y below draws the sprite 16 pixels
            // above its tile.
            final int x = s.getLocation().x + 1;
            final int y = s.getLocation().y + 1;

            Image[][] charaImages;

            // Super soldiers use the king sprite set. The sprite row is chosen by direction index,
            // and the frame by foot state modulo the row length.
            if (s.isSuper()) {
                charaImages = ImageLoader.loadKingImages(env.getRenderer(), id);
            } else {
                charaImages = ImageLoader.loadCharaImages(env.getRenderer(), id);
            }

            Image[] image = charaImages[s.getDirection().getDirectionIndex()];
            env.getRenderer().draw(image[s.getFootState() % image.length], x * GameSettings.getTileSize() + 48, y * GameSettings.getTileSize() - 16 + 48);
        }
    }

    @Override
    public void initialize(QuinteEnvironment env) {

        prefetchImage(env);

        // The exceptions are only printed, so the scene continues without music if BGMPlayer
        // creation or playback fails.
        try {
            bgmPlayer = new BGMPlayer();
            if ( GameSettings.getPlayMusic() ) { bgmPlayer.play(); }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    /**
     * 画像の事前読み込み
     * @param env
     */
    private void prefetchImage(QuinteEnvironment env) {

        ImageLoader.prefetchLoad(env.getRenderer());
        env.getRenderer().waitLoadImage();

    }

    @Override
    public Scene<QuinteEnvironment> run(QuinteEnvironment env) {

        //処理部分
        final ArrayList<Country> countryList = env.getCountries();
        final Map map = env.getRealMap();

        // At time zero or below, no player runs and elapse is not called. The final board stays on
        // screen, and this scene never hands over to another.
        if (env.getCurrentGameTime() <= 0) {
           return this; 
        }

        // Countries are processed in list order. Each country's moves are applied to the map
        // before the next player runs.
        for (final Country country : countryList) {

            final PlayerRunner player = country.getPlayerRunner();
            final GameInfo info = env.getInfo(country);

            // 時間制限が有効なら制限時間内で実行する
            if ( GameSettings.isEnableTimeLimit() ) {
                // After the limited run, the actions are read from the runner just as in the
                // untimed branch.
                ThreadUtil.runLimitingTime( new Runnable() {
                    @Override
                    public void run() {
                        player.run(info);
                    }
                }, MAX_AITIME_MS);

            } else {
                player.run(info);
            }

            // カーソルを動かす
            CursorAction cursorAction = country.getPlayerRunner().getNextCursorAction();
            MoveManager.moveCursor(map, country, cursorAction);

            // ユーザの返した結果に従って駒を進める
            SoldierAction soldierAction = country.getPlayerRunner().getNextSoldierAction();
            // The current game time is handed to moveSoldier together with the action.
            MoveManager.moveSoldier(map, country, soldierAction, env.getCurrentGameTime());
        }

        // ゲーム終了タイマー経過処理(残り時間減算)
        env.elapse();

        return this;
    }

    /**
     * 国に応じて色を変える
     * @param g 描画用クラス
     * @param country 国
     */
    private void setColor(Graphics g, Country country) {

        // A null country selects the background grey.
        if ( country == null ) {
            g.setColor(BACK_GROUND);
            return;
        }

        switch ( country.getPlayerId() ) {
        case Id1: g.setColor(PLAYER1_COLOR); break;
        case Id2: g.setColor(PLAYER2_COLOR); break;
        case Id3: g.setColor(PLAYER3_COLOR); break;
        case Id4: g.setColor(PLAYER4_COLOR); break;
        }
    }
}
