package com.github.ralsato.gamelibrary.scene;

import com.github.ralsato.gamelibrary.GameEnvironment;

/**
 * ゲーム画面(シーン)のインターフェース.
 * run()がnullを返すことでゲームの最後を表現する。
 */
public interface Scene<TEnv extends GameEnvironment<TEnv>> {
	/**
	 * initializeメソッドはrun()が始めて実行される前に一回だけ呼ばれる。
	 * 大まかにはコンストラクタのようなもの
	 * @param environment ゲーム環境
	 */
	public void initialize(TEnv environment);

	/**
	 * ゲーム画面に描画する。描画後にrendererの更新を行うので、この中でRendererに対してrepaintなどを行う必要はない。
	 */
	public void draw(TEnv environment);

	/**
	 * SceneManagerの{@link SceneManager#run run()}メソッドから1フレームごとに1回ずつ実行される。
	 * 次のシーンを返す。nullを返すとゲームが終了する。
	 */
	public Scene<TEnv> run(TEnv environment);
}
