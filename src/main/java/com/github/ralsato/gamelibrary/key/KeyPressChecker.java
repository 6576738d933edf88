package com.github.ralsato.gamelibrary.key;

/**
 * 特定のキーが押されているか、押されていないかを返すクラスのインターフェース
 */
public interface KeyPressChecker {
	/**
	 * 指定のキーが押されているときだけtrueを返す
	 * @return 押されているか否か
	 */
	public boolean isPress();
}
