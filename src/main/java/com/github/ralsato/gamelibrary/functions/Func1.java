/*
 * Function from one TArg to TResult; the result type parameter comes first.
 */
package com.github.ralsato.gamelibrary.functions;

/**
 * 1つの引数と値を返す関数(C++/CLIでいう、デリゲート)
 */
public interface Func1<TResult, TArg> {
	public TResult invoke(TArg arg);
}
