/*
 * Stands in for the app protector's hidden class initialiser (yj.v3.pt.hidden), which ships with no
 * library here: a plain stand-in. MainActivity's companion calls it once at class load; it does
 * nothing and returns.
 */
package yj.v3.pt.hidden;

public final class Hidden0 {
    private Hidden0() {
    }

    public static void special_clinit_0_160(Class<?> cls) {
    }
}
