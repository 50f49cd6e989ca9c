/*
 * Holds two byte arrays by reference; the arrays are not copied.
 */
package app.qr.matrix;

public final class BytePair {
    public final byte[] first;
    public final byte[] second;

    public BytePair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }
}
