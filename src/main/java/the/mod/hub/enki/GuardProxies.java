/*
 * Holds one static method that always returns 1, and no state.
 */
package the.mod.hub.enki;

class GuardProxies {
    public static int decodeLevel() { return 1; }
}
