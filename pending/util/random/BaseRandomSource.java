/*
 * Implements both RandomSource methods on a java.util.Random that subclasses supply through
 * getRandom, which is called again on each request.
 */
package util.random;

import java.util.Random;

public abstract class BaseRandomSource extends RandomSource {

	@Override
	public final int nextBoundedInt() {
      // nextInt with a bound returns a value from 0 up to the bound minus 1, never negative.
      return this.getRandom().nextInt(2147418112);
   }

	@Override
	public final int nextInt2() {
      return this.getRandom().nextInt();
   }
	
	public abstract Random getRandom();
}
