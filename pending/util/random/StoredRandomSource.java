/*
 * Gives BaseRandomSource a Random taken from a ThreadStorage on each call. A null stored value
 * fails the not-null check, and a value that is not a Random fails the cast.
 */
package util.random;

import java.util.Random;

import runtime.KotlinIntrinsics;

import storage.ThreadStorage;

public final class StoredRandomSource extends BaseRandomSource {

	public final ThreadStorage randomStorage = new ThreadStorage(2);

	@Override
	public final Random getRandom() {
	      Object storedValue = this.randomStorage.get();
	      KotlinIntrinsics.checkExpressionNotNull(storedValue, "implStorage.get()");
	      return (Random)storedValue;
	   }
}
