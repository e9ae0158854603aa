/*
 * Stands in for the app protector's runtime loader (yj.v3.pt), which ships with no library here:
 * a plain stand-in. MainActivity's companion asks it to bind the class's native methods; nothing is
 * registered and nothing is decoded, so the call just returns.
 */
package yj.v3.pt;

public final class Loader {
    private Loader() {
    }

    public static void registerNativesForClass(int index, Class<?> cls) {
    }
}
