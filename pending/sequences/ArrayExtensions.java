/*
 * Static helpers over arrays and iterators. They wrap an array as a list, copy index ranges
 * between arrays, drop nulls, join elements into a comma-separated string, return the sole element
 * of a char array, copy an array into a list and build lazy sequences from an iterator or a seed.
 * The methods share no state and can be called in any order. Most first pass their receiver and
 * array arguments to KotlinIntrinsics null checks and then delegate to the JDK or to the sequence
 * classes in this package.
 */
package sequences;

import collections.ArrayAsCollection;
import app.collections.EmptyList;
import app.collections.IteratorSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import lists.ListFactory;

import navigation.NextFunction;

import runtime.KotlinIntrinsics;

import util.AppUtils;

public abstract class ArrayExtensions extends AppUtils {
    /**
     * Arrays.asList gives a fixed-size list backed by the given array: set writes through to the
     * array, and add or remove throw UnsupportedOperationException.
     */
    public static List asList2(Object[] elements) {
        KotlinIntrinsics.checkNotNullParameter(elements, "<this>");
        List list = Arrays.asList(elements);
        KotlinIntrinsics.checkNotNullExpressionValue(list, "asList(this)");
        return list;
    }

    /**
     * The iterator is wrapped in an IteratorSource and then in a ConstrainedOnceSequence unless
     * that source already is one, so the result draws its elements by consuming this single
     * iterator.
     */
    public static Sequence asSequence(Iterator iterator) {
        KotlinIntrinsics.checkNotNullParameter(iterator, "<this>");
        Sequence constrainedSequence = new IteratorSource(1, iterator);
        return !(constrainedSequence instanceof ConstrainedOnceSequence) ? new ConstrainedOnceSequence(constrainedSequence) : constrainedSequence;
    }

    /**
     * Copies the half-open range [startIndex, endIndex) of source into destination starting at
     * destinationOffset; for example startIndex 2, endIndex 5, destinationOffset 0 copies
     * source[2], source[3] and source[4] into destination[0..2]. Offsets come first and arrays
     * last in this signature, and System.arraycopy throws IndexOutOfBoundsException if endIndex is
     * below startIndex or any range falls outside either array.
     */
    public static void copyBytes(int destinationOffset, int startIndex, int endIndex, byte[] source, byte[] destination) {
        KotlinIntrinsics.checkNotNullParameter(source, "<this>");
        KotlinIntrinsics.checkNotNullParameter(destination, "destination");
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    /**
     * Same half-open copy as copyBytes but for object arrays, with the arrays first in the
     * argument list; when source and destination are the same array, System.arraycopy copies as if
     * through a temporary array, so overlapping ranges come out right.
     */
    public static void copyArray(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex) {
        KotlinIntrinsics.checkNotNullParameter(source, "<this>");
        KotlinIntrinsics.checkNotNullParameter(destination, "destination");
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    /**
     * Keeps the non-null elements in their original order in a new ArrayList; an empty or all-null
     * array gives an empty list, and a null array throws NullPointerException from the loop.
     */
    public static ArrayList filterNotNull(Object[] elements) {
        ArrayList result = new ArrayList();
        for (Object element : elements) {
            if (element != null) {
                result.add(element);
            }
        }
        return result;
    }

    /**
     * A null seed yields the shared EmptySequence; otherwise the seed goes into a kind-2
     * TransformSequence, whose iterator is a GeneratorIterator driven by nextFunction.
     */
    public static Sequence generateSequence(Object seed, NextFunction nextFunction) {
        return seed == null ? EmptySequence.INSTANCE : new TransformSequence(new androidx.lifecycle.i_2(20, seed), nextFunction);
    }

    /**
     * The text has an empty prefix and suffix with ", " between elements, so the output is just
     * the formatted elements joined by commas, and an empty array gives an empty string.
     */
    public static String joinToString(Object[] elements) throws IOException {
        StringBuilder buffer = new StringBuilder();

        ((Appendable) buffer).append((CharSequence) "");
        int count = 0;
        for (Object element : elements) {
            // count is incremented before the test, so the separator is written before every
            // element except the first.
            count++;
            if (count > 1) {
                ((Appendable) buffer).append((CharSequence) ", ");
            }
            // Each element is written by ListFactory.appendElement with a null transform.
            ListFactory.appendElement(buffer, element, null);
        }

        ((Appendable) buffer).append((CharSequence) "");
        String result = buffer.toString();
        KotlinIntrinsics.checkNotNullExpressionValue(result, "joinTo(StringBuilder(), \u2026ed, transform).toString()");
        return result;
    }

    /**
     * Only a length of exactly 1 returns; an empty array throws NoSuchElementException and any
     * longer array throws IllegalArgumentException.
     */
    public static char single(char[] chars) {
        KotlinIntrinsics.checkNotNullParameter(chars, "<this>");
        int length = chars.length;
        if (length == 0) {
            throw new NoSuchElementException("Array is empty.");
        } else if (length != 1) {
            throw new IllegalArgumentException("Array has more than one element.");
        } else {
            return chars[0];
        }
    }

    /**
     * Length 0 returns the shared EmptyList.INSTANCE, length 1 a singleton list of elements[0],
     * and longer arrays a new ArrayList filled from an ArrayAsCollection view; the ArrayList
     * constructor copies the elements, so later writes to the array do not show in that list.
     */
    public static List toList(Object[] elements) {
        KotlinIntrinsics.checkNotNullParameter(elements, "<this>");
        int length = elements.length;
        if (length != 0) {
            return length != 1 ? new ArrayList(new ArrayAsCollection(elements, false)) : ListFactory.singletonList(elements[0]);
        }
        return EmptyList.INSTANCE;
    }
}
