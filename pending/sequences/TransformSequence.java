/*
 * One sequence class with three behaviours picked by kind. Kind 0 yields source elements while
 * transform returns true (FilterIterator in mode 1), kind 1 maps every source element through
 * transform (TransformIterator), and kind 2 is a generator over a VoidFunction source
 * (GeneratorIterator). The first constructor takes a Sequence and an explicit kind, and the second
 * always sets kind 2. iterator() builds a new iterator on each call, so the sequence can be walked
 * again whenever its source allows it.
 */
package sequences;

import java.util.Iterator;

import functions.Function1;
import functions.VoidFunction;

public final class TransformSequence implements Sequence {
    public final int kind;
    /**
     * Declared as Object because it holds a Sequence for kinds 0 and 1 and a VoidFunction for kind
     * 2; each iterator casts it to the type it needs.
     */
    public final Object sequence;
    public final Function1 transform;

    public TransformSequence(Sequence sequence, Function1 transform, int kind) {
        this.kind = kind;
        if (kind == 1) {
            this.sequence = sequence;
            this.transform = transform;
        } else {
            this.sequence = sequence;
            this.transform = transform;
        }
    }

    public TransformSequence(VoidFunction source, Function1 transform) {
        this.kind = 2;
        this.sequence = source;
        this.transform = transform;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new FilterIterator(this);
            case 1:
                return new TransformIterator(this);
            default:
                return new GeneratorIterator(this);
        }
    }
}
