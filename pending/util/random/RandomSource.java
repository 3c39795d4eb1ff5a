/*
 * Abstract source of two kinds of int, with one shared serializable instance and a default
 * instance obtained from PlatformSupport when the class initializes.
 */
package util.random;

import platform.PlatformSupport;

public abstract class RandomSource {
	
	public static final SerializableRandomSource serializableSource = new SerializableRandomSource();
	/**
	 * Set after serializableSource is built, which works because that instance reads defaultSource
	 * only when called.
	 */
	public static final RandomSource defaultSource = PlatformSupport.instance.defaultRandom();
	
	public abstract int nextBoundedInt();
	public abstract int nextInt2();
}
