/*
 * Callback taking five typed arguments in order and returning nothing.
 */
package com.github.ralsato.gamelibrary.functions;

public interface Action5<TArg1, TArg2, TArg3, TArg4, TArg5> {
	public void invoke(TArg1 arg1, TArg2 arg2, TArg3 arg3, TArg4 arg4,
			TArg5 arg5);
}
