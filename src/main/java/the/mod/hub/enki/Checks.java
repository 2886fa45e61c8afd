/*
 * Holds one static method that always returns 1, and no state.
 */
package the.mod.hub.enki;

class Checks {
    public static int guard() { return 1; }
}
