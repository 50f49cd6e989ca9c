/*
 * Two-dimensional byte grid addressed as (x, y), with storage laid out row by row as bytes[y][x].
 */
package app.qr.matrix;

import java.lang.reflect.Array;

public final class ByteMatrix {
    public final byte[][] bytes;

    public final int height;
    public final int width;

    public ByteMatrix(int width, int height) {
        // Array.newInstance with {height, width} builds a height-by-width byte[][], the same as
        // new byte[height][width], and every cell starts at 0.
        this.bytes = (byte[][]) Array.newInstance(Byte.TYPE, new int[]{height, width});
        this.height = height;
        this.width = width;
    }

    public byte get(int x, int y) {
        return this.bytes[y][x];
    }

    public void set(int x, int y, int value) {
        this.bytes[y][x] = (byte) value;
    }

    public void setBoolean(int x, int y, boolean value) {
        this.bytes[y][x] = value ? (byte) 1 : (byte) 0;
    }

    @Override
    public String toString() {
        // Each cell prints as two characters: " 0" for 0, " 1" for 1, and two spaces for any other
        // value. For example, a 2-by-1 row holding 1 then 0 gives " 1 0\n". The capacity leaves no
        // room for the newlines, so the builder may grow.
        StringBuilder result = new StringBuilder((this.width * 2) * this.height + 2);
        for (int y = 0; y < this.height; y++) {
            byte[] bytesY = this.bytes[y];
            for (int x = 0; x < this.width; x++) {
                byte b = bytesY[x];
                if (b == (byte) 0) {
                    result.append(" 0");
                } else if (b != (byte) 1) {
                    result.append("  ");
                } else {
                    result.append(" 1");
                }
            }
            result.append('\n');
        }
        return result.toString();
    }
}
