/*
 * Callback with no arguments and no result, called through invoke().
 */
package com.github.ralsato.gamelibrary.functions;

/**
 * 引数を持たない関数(C++/CLIでいう、デリゲート)
 */
public interface Action0 {
	public void invoke();
}
