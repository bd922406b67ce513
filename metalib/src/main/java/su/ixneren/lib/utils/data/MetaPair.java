/*
 * Holds two values, fixed at construction, readable as public final fields or through the getters.
 */
package su.ixneren.lib.utils.data;

/**
 * Two values held together.
 */
public class MetaPair<A, B> {

    public final A first;
    public final B second;

    public MetaPair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }
}
