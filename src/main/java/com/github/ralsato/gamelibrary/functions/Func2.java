/*
 * Function of two arguments; the result type parameter is listed first.
 */
package com.github.ralsato.gamelibrary.functions;

/**
 * 2つの引数と値を返す関数(C++/CLIでいう、デリゲート)
 */
public interface Func2<TResult, TArg1, TArg2> {
	public TResult invoke(TArg1 arg1, TArg2 arg2);
}
