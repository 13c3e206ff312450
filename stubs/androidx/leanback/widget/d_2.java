package androidx.leanback.widget;

/** Stand-in for a merged helper class: one bit-permutation step. */
public final class d_2 {

    public static long f(long x, long mask, int shift) {
        long t = ((x >>> shift) ^ x) & mask;
        return x ^ t ^ (t << shift);
    }
}
