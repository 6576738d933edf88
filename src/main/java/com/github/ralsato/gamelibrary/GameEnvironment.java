package com.github.ralsato.gamelibrary;

import com.github.ralsato.gamelibrary.key.MappedInputer;
import com.github.ralsato.gamelibrary.renderer.Renderer;
import com.github.ralsato.gamelibrary.scene.SceneManager;

/**
 * ゲームに必要なデータを格納するクラスのインターフェース
 * このクラスのインスタンスを介して各シーンは通信する。
 */
public interface GameEnvironment<T extends GameEnvironment<T>> {
	/**
	 * このゲーム環境内のキー入力を格納するオブジェクトを返す。
	 * @return 自分が格納しているMappedInputerを返す。
	 */
	public MappedInputer getInputer();

	/**
	 * このゲーム環境内の画面描画を担当するオブジェクトを返す。
	 * @return 自分が格納しているRendererを返す。
	 */
	public Renderer getRenderer();

	/**
	 * このゲーム環境内のSceneを統括するクラスであるSceneManagerを返す。
	 * @return 自分が格納しているSceneManagerを返す。
	 */
	public SceneManager<T> getSceneManager();
}
