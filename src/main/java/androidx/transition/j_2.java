/*
 * Holds two fixed integer constants, assigned once in a static initializer.
 */
package androidx.transition;

public final class j_2 {
    public static final int a;
    public static final int b;

    static {
        a = 2131296841;
        b = 2131296956;
    }
}
