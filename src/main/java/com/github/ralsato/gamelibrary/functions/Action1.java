/*
 * Callback taking one argument of type TArg and returning nothing.
 */
package com.github.ralsato.gamelibrary.functions;

/**
 * 引数を持つ関数(C++/CLIでいう、デリゲート)
 */
public interface Action1<TArg> {
	public void invoke(TArg arg);
}
