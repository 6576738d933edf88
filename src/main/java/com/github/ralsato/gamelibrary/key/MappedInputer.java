/*
 * Turns numbered KeyPressChecker entries into per-frame input state. update() reads every checker
 * once and stores the results, and isPress and isPush answer from those stored maps until the next
 * update. A push is true only in the update where a checker changes from false to true.
 */
package com.github.ralsato.gamelibrary.key;

import java.util.HashMap;
import java.util.Map;

/**
 * 番号に対応付けたKeyPressCheckerの状態を1フレームごとにまとめて読むクラス。
 * SceneManagerが毎フレーム{@link #update()}を呼び出す。
 */
public class MappedInputer {
	private final HashMap<Integer, KeyPressChecker> checkers = new HashMap<>();
	private final HashMap<Integer, Boolean> pressed = new HashMap<>();
	private final HashMap<Integer, Boolean> pushed = new HashMap<>();

	/**
	 * 番号にKeyPressCheckerを対応付ける。
	 * @param id 入力の番号
	 * @param checker その番号のキーを調べるKeyPressChecker
	 */
	public void add(int id, KeyPressChecker checker) {
		checkers.put(id, checker);
	}

	/**
	 * 入力の番号に対応するキーが押されているときだけtrueを返す
	 */
	public boolean isPress(int id) {
		// Ids never added, and any read before the first update, answer false.
		return pressed.getOrDefault(id, false);
	}

	/**
	 * 入力の番号に対応するキーがこのフレームで押されたときだけtrueを返す
	 */
	public boolean isPush(int id) {
		return pushed.getOrDefault(id, false);
	}

	/**
	 * すべてのKeyPressCheckerを1回ずつ読み、このフレームの入力状態にする。
	 */
	public void update() {
		for (Map.Entry<Integer, KeyPressChecker> entry : checkers.entrySet()) {
			final boolean press = entry.getValue().isPress();
			// This must run before the put on the next line, because isPress here still returns
			// the previous frame's value: false then true gives a push, and true then true gives
			// none.
			pushed.put(entry.getKey(), press && !isPress(entry.getKey()));
			pressed.put(entry.getKey(), press);
		}
	}
}
