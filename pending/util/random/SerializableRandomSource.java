/*
 * A serializable RandomSource with no state of its own, forwarding both calls to
 * RandomSource.defaultSource at the moment each is made.
 */
package util.random;

import java.io.Serializable;

public final class SerializableRandomSource extends RandomSource implements Serializable {

	@Override
	public final int nextBoundedInt() {
      return RandomSource.defaultSource.nextBoundedInt();
   }

	@Override
	public final int nextInt2() {
      return RandomSource.defaultSource.nextInt2();
   }
}
