/*
 * Precomputes powers of 3 modulo 929 and a reverse lookup from each nonzero value to its exponent,
 * so that multiply and inverse become table reads with exponent arithmetic modulo 928. zero and
 * one are c_2 values built once from this object.
 */
package galois;

import x6.c_2;

public final class GaloisTables {
    public static final GaloisTables INSTANCE = new GaloisTables();
    public final int[] powers = new int[929];
    public final int[] logs = new int[929];
    public final c_2 zero;
    public final c_2 one;

    public GaloisTables() {
        // Power and logarithm tables of GF(929) with generator 3
        int i = 1;
        for (int i2 = 0; i2 < 929; i2++) {
            powers[i2] = i;
            i = (i * 3) % 929;
        }
        for (int i3 = 0; i3 < 928; i3++) {
            logs[powers[i3]] = i3;
        }
        zero = new c_2(this, new int[]{0});
        one = new c_2(this, new int[]{1});
    }

    public final int inverse(int i) {
        if (i == 0) {
            throw new ArithmeticException();
        }
        // Since powers[928] equals 1, inverse(1) reads index 928 - 0 and still returns 1.
        return powers[928 - logs[i]];
    }

    public final int multiply(int i, int i2) {
        if (i == 0 || i2 == 0) {
            return 0;
        }
        return powers[(logs[i] + logs[i2]) % 928];
    }
}
