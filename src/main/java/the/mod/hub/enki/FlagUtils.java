/*
 * Holds one static method that always returns 1, and no state.
 */
package the.mod.hub.enki;

class FlagUtils {
    public static int flagValue() { return 1; }
}
