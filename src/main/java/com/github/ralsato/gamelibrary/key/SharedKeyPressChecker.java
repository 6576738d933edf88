/*
 * Creates per-key checkers that all consult one KeyMemorizer held in a static field, which
 * setKeyPressCheckerUnique sets.
 */
package com.github.ralsato.gamelibrary.key;

/**
 * 特定のキーが押されているか、押されていないかを返すクラス。すべての生成インスタンスに対して同じKeyMemorizerを参照する。
 */
public class SharedKeyPressChecker implements KeyPressChecker {
	private static KeyMemorizer keyMemorizerUnique;

	/**
	 * 指定のキーに対するKeyPressCheckerを生成して返す。
	 * @param key 対象のキー
	 */
	public static KeyPressChecker getKeyPressChecker(int key) {
		return new SharedKeyPressChecker(key);
	}

	/**
	 * 共有のKeyMemorizerを設定する。このメソッドはisPress()を呼び出す前に呼び出しておくこと。
	 * @param keyMemorizerUnique 共有のKeyMemorizer
	 */
	public static void setKeyPressCheckerUnique(KeyMemorizer keyMemorizerUnique) {
		SharedKeyPressChecker.keyMemorizerUnique = keyMemorizerUnique;
	}

	private final int key;

	private SharedKeyPressChecker(int key) {
		this.key = key;
	}

	@Override
	public boolean isPress() {
		// The static memorizer is read at call time, so replacing it also redirects checkers
		// created earlier.
		return keyMemorizerUnique.isPress(key);
	}
}
