/*
 * Function of four arguments; the result type parameter is listed first.
 */
package com.github.ralsato.gamelibrary.functions;

/**
 * 4つの引数と値を返す関数(C++/CLIでいう、デリゲート)
 */
public interface Func4<TResult, TArg1, TArg2, TArg3, TArg4> {
	public TResult invoke(TArg1 arg1, TArg2 arg2, TArg3 arg3, TArg4 arg4);
}
