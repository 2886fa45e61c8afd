/*
 * Holds one static method that always returns 1, and no state.
 */
package the.mod.hub.enki;

class FlowGuard {
    public static int guardValue() { return 1; }
}
