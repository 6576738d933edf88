/*
 * Function with no arguments that returns a TResult value.
 */
package com.github.ralsato.gamelibrary.functions;

/**
 * 引数を持たず値を返す関数(C++/CLIでいう、デリゲート)
 */
public interface Func0<TResult> {
	public TResult invoke();
}
