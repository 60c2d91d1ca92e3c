/*
 * Walks a CommandCollection by position and hands out commands through getOrCreateCommand, so each
 * item is fetched or built only when it is read. The cursor starts before the first item, and
 * reset returns it there.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Disposable;

public final class CommandEnumerator extends com.belnevo.sfxnet.System.Object implements IEnumerator<Command>, com.belnevo.sfxnet.System.Collections.IEnumerator, Disposable {
	public static Assembly GetAssembly() {
		return new BelneVo_WebForms_Base_8();
	}

	private CommandCollection collection = null;
	/**
	 * Position of the current item. It is -1 before the first moveNext and equals the count once
	 * the walk has passed the end.
	 */
	private int index = 0;

	public CommandEnumerator(CommandCollection col) {
		collection = col;
		index = -1;
	}

	public Command getCurrentCommand() {
		return collection.getOrCreateCommand(index);
	}

	public com.belnevo.sfxnet.System.Object getCurrentObject() {
		return getCurrentCommand();
	}

	public boolean moveNext() {
		// With a count of 2, successive calls move the index to 0, 1 and 2 and return true, true,
		// false.
		index++;
		return index < collection.getCount();
	}

	public void reset() {
		index = -1;
	}

	public void dispose() {
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
		super._shallowCopyFrom((CommandEnumerator) source);
		collection = ((CommandEnumerator) source).collection;
		index = ((CommandEnumerator) source).index;
		return this;
	}

	@Override
	public Command getCurrent() {
		return getCurrentCommand();
	}
}
