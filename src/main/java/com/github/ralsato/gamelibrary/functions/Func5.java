/*
 * Function of five arguments; the result type parameter is listed first, before all arguments.
 */
package com.github.ralsato.gamelibrary.functions;

/**
 * 5つの引数と値を返す関数(C++/CLIでいう、デリゲート)
 */
public interface Func5<TResult, TArg1, TArg2, TArg3, TArg4, TArg5> {
	public TResult invoke(TArg1 arg1, TArg2 arg2, TArg3 arg3, TArg4 arg4,
			TArg5 arg5);
}
