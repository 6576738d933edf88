/*
 * Function of three arguments; the result type parameter is listed first.
 */
package com.github.ralsato.gamelibrary.functions;

/**
 * 3つの引数と値を返す関数(C++/CLIでいう、デリゲート)
 */
public interface Func3<TResult, TArg1, TArg2, TArg3> {
	public TResult invoke(TArg1 arg1, TArg2 arg2, TArg3 arg3);
}
