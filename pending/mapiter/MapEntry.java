/*
 * Presents one slot of a MapStorage as a Map.Entry view: key and value are read from the map's
 * arrays at the fixed index on every call, so they follow later writes to that slot, and setValue
 * writes through to the map.
 */
package mapiter;

import java.util.Map;

import markers.MappedMarker;

import runtime.KotlinIntrinsics;

public final class MapEntry implements Map.Entry, MappedMarker {

	public final MapStorage map;

	public final int index;

	public MapEntry(MapStorage map, int index) {

		KotlinIntrinsics.checkNotNullParameter(map, "map");

		this.map = map;

		this.index = index;

	}

	/**
	 * Any Map.Entry with equal key and value matches, not only another MapEntry.
	 */
	@Override
	public final boolean equals(Object o) {

		if(o instanceof Map.Entry) {

			Map.Entry entry = (Map.Entry) o;

			if(KotlinIntrinsics.areEqual(entry.getKey(), getKey())
					&& KotlinIntrinsics.areEqual(entry.getValue(), getValue())) {

				return true;

			}

		}

		return false;

	}

	@Override
	public final Object getKey() {

		return map.keys[index];

	}

	@Override
	public final Object getValue() {

		Object[] values = map.values;

		KotlinIntrinsics.checkNotNull(values);

		return values[this.index];

	}

	/**
	 * Key hash XOR value hash with nulls as 0, matching the Map.Entry contract.
	 */
	@Override
	public final int hashCode() {

		Object key = getKey();

		int hash = key != null ? key.hashCode() : 0;

		Object value = getValue();

		return hash ^ (value != null ? value.hashCode() : 0);

	}

	@Override
	public final Object setValue(Object value) {

		MapStorage map = this.map;

		map.checkMutable();

		Object[] values = map.values;

		// the values array is created lazily with the keys' capacity
		if(values == null) {

			int length = map.keys.length;

			if(length < 0) {

				throw new IllegalArgumentException("capacity must be non-negative.".toString());

			}

			values = new Object[length];

			map.values = values;

		}

		// Returns the slot's previous value, null if the array was just allocated.
		int entryIndex = this.index;

		Object oldValue = values[entryIndex];

		values[entryIndex] = value;

		return oldValue;

	}

	@Override
	public final String toString() {

		return getKey() + "=" + getValue();

	}

}
