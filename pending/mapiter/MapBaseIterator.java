/*
 * Walks the slots of a MapStorage by index, keeping nextIndex on the next slot with a non-negative
 * hash, and lets the caller remove the slot last returned through the map's own removeAt.
 */
package mapiter;

import runtime.KotlinIntrinsics;

public abstract class MapBaseIterator {

	public final MapStorage map;

	public int nextIndex;

	public int lastReturned;

	public MapBaseIterator(MapStorage map) {

		KotlinIntrinsics.checkNotNullParameter(map, "map");

		this.map = map;

		// -1 means nothing to remove until a subclass's next records an index.
		lastReturned = -1;

		advance();

	}

	// skips slots whose hash is negative (removed entries)
	public final void advance() {

		while(true) {

			int index = this.nextIndex;

			MapStorage map = this.map;

			if(index >= map.size || map.hashes[index] >= 0) {

				return;

			}

			index++;

			this.nextIndex = index;

		}

	}

	public final boolean hasNext() {

		return nextIndex < map.size;

	}

	public final void remove() {

		if(lastReturned == -1) {

			throw new IllegalStateException("Call next() before removing element from the iterator.".toString());

		}

		MapStorage map = this.map;

		map.checkMutable();

		map.removeAt(lastReturned);

		lastReturned = -1;

	}

}
