/*
 * Extends the base index walk into a java.util.Iterator that yields entries, keys or values by
 * kind.
 */
package mapiter;

import java.util.Iterator;
import java.util.NoSuchElementException;

import markers.MappedMarker;

import runtime.KotlinIntrinsics;

public final class MapIterator extends MapBaseIterator implements Iterator, MappedMarker {

	// 0 yields entries, 1 yields keys, anything else yields values
	public final int kind;

	public MapIterator(MapStorage map, int kind) {

		super(map);

		KotlinIntrinsics.checkNotNullParameter(map, "map");

		this.kind = kind;

	}

	@Override
	public final Object next() {

		int kind = this.kind;

		MapStorage map = this.map;

		// Every branch checks the bound, stores the index in lastReturned so remove can delete it,
		// then calls advance to skip removed slots before the next call.
		switch(kind) {

		case 0:

			int index = this.nextIndex;

			if(index >= map.size) {

				throw new NoSuchElementException();

			}

			this.nextIndex = index + 1;

			lastReturned = index;

			// A live view tied to this index, not a copy of the key and value.
			MapEntry entry = new MapEntry(map, index);

			advance();

			return entry;

		case 1:

			int index0 = this.nextIndex;

			if(index0 >= map.size) {

				throw new NoSuchElementException();

			}

			this.nextIndex = index0 + 1;

			lastReturned = index0;

			Object o = map.keys[index0];

			advance();

			return o;

		default:

			int index1 = this.nextIndex;

			if(index1 >= map.size) {

				throw new NoSuchElementException();

			}

			this.nextIndex = index1 + 1;

			lastReturned = index1;

			// Values need the lazily allocated array, which must exist here.
			Object[] values = map.values;

			KotlinIntrinsics.checkNotNull(values);

			Object o0 = values[lastReturned];

			advance();

			return o0;

		}

	}

}
