/*
 * Binds one key code to one KeyMemorizer, so each isPress call asks that memorizer about that key.
 */
package com.github.ralsato.gamelibrary.key;

/**
 * 特定のキーが押されているか、押されていないかを返すクラス
 * @see KeyPressChecker
 */
class KeyPressCheckerImpl implements KeyPressChecker {
	/*
	 * 渡された一つのKeyMemorizerを参照して入力をチェックする。
	 */
	private final KeyMemorizer keyMemorizerUnique;
	/**
	 * Key code passed unchanged to KeyMemorizer.isPress.
	 */
	private final int key;

	public KeyPressCheckerImpl(KeyMemorizer keyMemorizerUnique, int key) {
		this.keyMemorizerUnique = keyMemorizerUnique;
		this.key = key;
	}

	@Override
	public boolean isPress() {
		return keyMemorizerUnique.isPress(key);
	}
}
