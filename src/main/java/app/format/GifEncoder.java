/*
 * Turns Bitmaps into GIF data on out. getImagePixels scales a frame to width by height and
 * extracts BGR bytes, and analyzePixels quantizes those bytes into a palette and one index per
 * pixel. The write methods then emit extension blocks, the palette and the LZW-coded pixels. The
 * public fields are state shared between these steps, so call order matters: pixels must be filled
 * before analyzePixels, which drops them, and colorTab and indexedPixels must exist before
 * writePalette and writePixels. finish writes the trailer and clears the per-file state.
 */
package app.format;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Animated GIF writer: each frame is quantized to a 256-colour palette (ColorQuantizer) and
 * LZW-coded (LzwEncoder). The caller writes the header, the screen descriptor and each frame's
 * descriptor through these parts, then calls finish.
 */
public final class GifEncoder {
    public OutputStream out;
    public boolean closeStream;
    public boolean started;
    public boolean firstFrame = true;
    public boolean sizeSet;
    public int width;
    public int height;
    /**
     * -1 writes no loop extension, 0 loops for ever.
     */
    public int repeat = -1;
    /**
     * Frame delay in hundredths of a second.
     */
    public int delay;
    /**
     * -1 means unset, and writeGraphicCtrlExt then writes disposal 0; any other value keeps only
     * its low three bits.
     */
    public int dispose = -1;
    public int transIndex;
    public Bitmap image;
    /**
     * BGR bytes of the current frame.
     */
    public byte[] pixels;
    public byte[] indexedPixels;
    public int colorDepth;
    /**
     * RGB palette of the current frame.
     */
    public byte[] colorTab;
    /**
     * Marks which of the 256 palette slots at least one pixel of the current frame maps to;
     * analyzePixels clears one entry per palette colour before marking.
     */
    public boolean[] usedEntry = new boolean[256];
    /**
     * Palette size as written in the packed fields: 2^(palSize + 1) entries.
     */
    public int palSize = 7;
    /**
     * Quantizer sampling: 1 is the best quality, 10 a good speed.
     */
    public int sample = 10;

    public final void getImagePixels() {
        int w = image.getWidth();
        int h = image.getHeight();
        // A frame of another size is scaled with filtering to the set size, so every frame fills
        // the same logical screen; the scaled Bitmap replaces image.
        if (w != width || h != height) {
            Bitmap scaled = Bitmap.createScaledBitmap(image, width, height, true);
            image = scaled;
            w = width;
            h = height;
        }
        int[] argb = new int[w * h];
        image.getPixels(argb, 0, w, 0, 0, w, h);
        pixels = new byte[argb.length * 3];
        int k = 0;
        // getPixels yields ARGB ints, so the low byte is blue: 0xFF102030 becomes the bytes 0x30,
        // 0x20, 0x10, which is three bytes per pixel with alpha dropped.
        for (int pixel : argb) {
            pixels[k++] = (byte) (pixel & 0xff);
            pixels[k++] = (byte) ((pixel >> 8) & 0xff);
            pixels[k++] = (byte) ((pixel >> 16) & 0xff);
        }
    }

    public final void analyzePixels() {
        int length = pixels.length;
        int pixelCount = length / 3;
        indexedPixels = new byte[pixelCount];
        ColorQuantizer quantizer = new ColorQuantizer(pixels, length, sample);
        colorTab = quantizer.process();
        // BGR to RGB
        for (int i = 0; i < colorTab.length; i += 3) {
            byte blue = colorTab[i];
            colorTab[i] = colorTab[i + 2];
            colorTab[i + 2] = blue;
            usedEntry[i / 3] = false;
        }
        int k = 0;
        for (int i = 0; i < pixelCount; i++) {
            // map takes the bytes in stored order (blue, green, red) and returns a palette index
            // from 0 to 255, which fits the byte cast.
            int index = quantizer.map(pixels[k++] & 0xff, pixels[k++] & 0xff, pixels[k++] & 0xff);
            usedEntry[index] = true;
            indexedPixels[i] = (byte) index;
        }
        // The BGR copy is dropped once indexed, so getImagePixels must run again before the next
        // analyzePixels.
        pixels = null;
        colorDepth = 8;
        palSize = 7;
    }

    public final void writeGraphicCtrlExt() throws IOException {
        out.write(0x21);
        out.write(0xf9);
        out.write(4);
        // Disposal sits in bits 2 to 4 of the packed byte, so dispose 2 writes 8; the transparency
        // flag bit is left clear.
        int disposal = dispose >= 0 ? dispose & 7 : 0;
        out.write(disposal << 2);
        writeShort(delay);
        out.write(transIndex);
        out.write(0);
    }

    public final void writeNetscapeExt() throws IOException {
        out.write(0x21);
        out.write(0xff);
        out.write(11);
        // An application extension identifier of eleven bytes, as the length before it announces;
        // it is followed by a three-byte sub-block holding 1 and the loop count.
        writeString("NETSCAPE2.0");
        out.write(3);
        out.write(1);
        writeShort(repeat);
        out.write(0);
    }

    public final void writePalette() throws IOException {
        out.write(colorTab, 0, colorTab.length);
        // A colour table is padded up to 256 entries: a 200-entry palette (600 bytes) gets 168
        // zero bytes, which matches palSize 7.
        int padding = 3 * 256 - colorTab.length;
        for (int i = 0; i < padding; i++) {
            out.write(0);
        }
    }

    public final void writePixels() throws IOException {
        new LzwEncoder(width, height, indexedPixels, colorDepth).encode(out);
    }

    /**
     * GIF numbers are little-endian 16-bit values, so 300 is written as 0x2C and then 0x01.
     */
    public final void writeShort(int value) throws IOException {
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
    }

    public final void writeString(String s) throws IOException {
        for (int i = 0; i < s.length(); i++) {
            // Each char becomes one byte, so only single-byte characters, such as the ASCII
            // extension name, come out as they are.
            out.write((byte) s.charAt(i));
        }
    }

    /**
     * Writes the trailer and resets for a new file; false when nothing was started or the write
     * failed.
     */
    public final boolean finish() {
        if (!started) {
            return false;
        }
        boolean ok = true;
        // started is cleared before anything is written, so a failed write still ends the file and
        // a second finish returns false.
        started = false;
        try {
            out.write(0x3b);
            out.flush();
            if (closeStream) {
                out.close();
            }
        } catch (IOException e) {
            ok = false;
        }
        // Only per-file state is reset; width, height, delay, repeat and sizeSet keep their values
        // for the next file.
        transIndex = 0;
        out = null;
        image = null;
        pixels = null;
        indexedPixels = null;
        colorTab = null;
        closeStream = false;
        firstFrame = true;
        return ok;
    }
}
