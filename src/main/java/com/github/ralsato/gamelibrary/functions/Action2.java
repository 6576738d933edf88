/*
 * Callback taking two typed arguments in order and returning nothing.
 */
package com.github.ralsato.gamelibrary.functions;

public interface Action2<TArg1, TArg2> {
	public void invoke(TArg1 arg1, TArg2 arg2);
}
