/*
 * Compresses a buffer of palette indices with variable-width LZW and writes the output as
 * length-prefixed sub-blocks. encode writes the minimum code size, resets the reader and calls
 * compress. compress pulls pixels through readPixel, looks up prefix-plus-pixel strings in an
 * open-addressed hash table and emits codes through writeCode. writeCode packs codes least
 * significant bit first, widens the code size as the table grows and passes whole bytes to
 * writeByte, which buffers them into packets.
 */
package app.format;

import java.io.IOException;
import java.io.OutputStream;

public class LzwEncoder {
    /**
     * Largest code the current width can hold; writeCode widens codes once nextCode passes it.
     */
    public int maxCode;
    public int maxBits;
    public int maxTableSize;

    /**
     * Current code width in bits, from initCodeSize up to maxBits (12).
     */
    public int codeSize;

    /**
     * Next free table code; it starts two above clearCode, since clearCode and eofCode are
     * reserved.
     */
    public int nextCode;
    public int clearCode;
    public int eofCode;
    /**
     * Bits not yet written, least significant first; bitCount says how many are valid.
     */
    public int bitBuffer;
    public int bitCount;
    /**
     * Collects up to 254 bytes before writeByte flushes them after a length byte.
     */
    public byte[] packetBuffer;
    public int packetLength;

    /**
     * Open-addressed table of 5003 slots: hashKeys holds (pixel << 12) + prefix, or -1 when empty,
     * and hashCodes the code assigned to that string.
     */
    public int[] hashKeys;
    public int[] hashCodes;
    public int hashSize;
    public int height;
    public int width;
    public int initCodeSize;

    public byte[] pixels;
    public int readPos;
    public int remaining;
    public boolean clearPending;
    public int minCodeSize;

    /**
     * bitMasks[n] is 2^n - 1, the mask of the low n bits.
     */
    public int[] bitMasks;

    public LzwEncoder(int i, int i2, byte[] bArr, int i3) {
        this.maxBits = 12;
        this.maxTableSize = 4096;
        this.hashKeys = new int[5003];
        this.hashCodes = new int[5003];
        this.hashSize = 5003;
        this.nextCode = 0;
        this.clearPending = false;
        this.bitBuffer = 0;
        this.bitCount = 0;
        int[] iArr = new int[17];
        iArr[1] = 1;
        iArr[2] = 3;
        iArr[3] = 7;
        iArr[4] = 15;
        iArr[5] = 31;
        iArr[6] = 63;
        iArr[7] = 127;
        iArr[8] = 255;
        iArr[9] = 511;
        iArr[10] = 1023;
        iArr[11] = 2047;
        iArr[12] = 4095;
        iArr[13] = 8191;
        iArr[14] = 16383;
        iArr[15] = 32767;
        iArr[16] = 65535;
        this.bitMasks = iArr;
        this.packetBuffer = new byte[256];
        this.width = i;
        this.height = i2;
        this.pixels = bArr;
        // The minimum code size is at least 2 even for fewer colours.
        this.minCodeSize = Math.max(2, i3);
    }

    public void writeByte(byte b, OutputStream outputStream) throws IOException {
        byte[] bArr = this.packetBuffer;
        int i = this.packetLength;
        this.packetLength = i + 1;
        bArr[i] = b;
        // Each full sub-block is a length byte followed by 254 data bytes; only the last can be
        // shorter.
        if (this.packetLength >= 254 && this.packetLength > 0) {
            outputStream.write(this.packetLength);
            outputStream.write(this.packetBuffer, 0, this.packetLength);
            this.packetLength = 0;
        }
    }

    public final int readPixel() {
        int i = this.remaining;
        // Returns -1 once width * height pixels have been read, which ends the compress loop.
        if (i == 0) {
            return -1;
        }
        this.remaining = i - 1;
        i = this.readPos;
        this.readPos = i + 1;
        return this.pixels[i] & 255;
    }

    public void writeCode(int i, OutputStream outputStream) throws IOException {
        // Clears stale bits above bitCount before the new code is ORed in. Example: 3 pending bits
        // plus a 9-bit code make 12, so one byte goes out and 4 bits stay.
        this.bitBuffer &= this.bitMasks[this.bitCount];
        if (this.bitCount > 0) {
            this.bitBuffer |= (i << this.bitCount);
        } else {
            this.bitBuffer = i;
        }
        this.bitCount += this.codeSize;
        while (this.bitCount >= 8) {
            writeByte((byte) (this.bitBuffer & 255), outputStream);
            this.bitBuffer >>= 8;
            this.bitCount -= 8;
        }
        // The width changes only after the current code has gone out at the old width. A pending
        // clear resets it to initCodeSize; otherwise it grows by one bit, and at 12 bits maxCode
        // becomes 4096, so it stops growing.
        if (this.nextCode > this.maxCode || this.clearPending) {
            if (this.clearPending) {
                this.codeSize = this.initCodeSize;
                this.maxCode = maskFor(this.codeSize);
                this.clearPending = false;
            } else {
                this.codeSize++;
                if (this.codeSize == this.maxBits) {
                    this.maxCode = this.maxTableSize;
                } else {
                    this.maxCode = maskFor(this.codeSize);
                }
            }
        }
        // The end code also flushes the last partial byte, padded with zero bits, and the last
        // short packet.
        if (i == this.eofCode) {
            while (this.bitCount > 0) {
                writeByte((byte) (this.bitBuffer & 255), outputStream);
                this.bitBuffer >>= 8;
                this.bitCount -= 8;
            }
            if (this.packetLength > 0) {
                outputStream.write(this.packetLength);
                outputStream.write(this.packetBuffer, 0, this.packetLength);
                this.packetLength = 0;
            }
        }
    }

    public final int maskFor(int i) {
        return (1 << i) - 1;
    }

    /**
     * Writes the image data block: the minimum code size, the LZW-coded pixels in sub-blocks and
     * the block terminator.
     */
    public final void encode(OutputStream outputStream) throws IOException {
        outputStream.write(this.minCodeSize);
        this.remaining = this.width * this.height;
        this.readPos = 0;
        compress(this.minCodeSize + 1, outputStream);
        outputStream.write(0);
    }

    public final void compress(int initBits, OutputStream outputStream) throws IOException {
        this.initCodeSize = initBits;
        this.clearPending = false;
        this.codeSize = this.initCodeSize;
        this.maxCode = maskFor(this.codeSize);
        // With a minimum code size of 8, initBits is 9, clearCode 256, eofCode 257 and the first
        // free code 258.
        this.clearCode = 1 << (initBits - 1);
        this.eofCode = this.clearCode + 1;
        this.nextCode = this.clearCode + 2;
        this.packetLength = 0;
        int prefix = readPixel();
        int hashShift = 0;
        // 5003 doubles four times before reaching 65536, so hashShift is 4; pixel << 4 XOR a
        // prefix below 4096 stays below 4096, inside the table.
        for (int code = this.hashSize; code < 65536; code *= 2) {
            hashShift++;
        }
        hashShift = 8 - hashShift;
        clearHash(this.hashSize);
        writeCode(this.clearCode, outputStream);
        int pixel;
        outer:
        while ((pixel = readPixel()) != -1) {
            // The key packs the pair uniquely, because prefix codes stay below 4096.
            int key = (pixel << this.maxBits) + prefix;
            int index = (pixel << hashShift) ^ prefix;
            // A hit extends the current string: the matched code becomes the new prefix and
            // nothing is written.
            if (this.hashKeys[index] == key) {
                prefix = this.hashCodes[index];
                continue;
            } else if (this.hashKeys[index] >= 0) {
                // secondary probe
                int step = index == 0 ? 1 : this.hashSize - index;
                // Probes backwards by hashSize - index, wrapping at 0, until it finds the key or
                // an empty slot; an empty slot leaves index where the new entry goes.
                do {
                    index -= step;
                    if (index < 0) {
                        index += this.hashSize;
                    }
                    if (this.hashKeys[index] == key) {
                        prefix = this.hashCodes[index];
                        continue outer;
                    }
                } while (this.hashKeys[index] >= 0);
            }
            // On a miss the longest known string is written, and the pixel starts a new one.
            writeCode(prefix, outputStream);
            prefix = pixel;
            // Stores the new string in the empty slot found above while codes remain.
            if (this.nextCode < this.maxTableSize) {
                this.hashCodes[index] = this.nextCode++;
                this.hashKeys[index] = key;
            } else {
                // table full: start over with a clear code
                clearHash(this.hashSize);
                // Once 4096 codes are used, the table is emptied and a clear code is written;
                // clearPending makes writeCode reset the width after that clear code is out.
                this.nextCode = this.clearCode + 2;
                this.clearPending = true;
                writeCode(this.clearCode, outputStream);
            }
        }
        // Writes the final string, then the end code, which flushes all buffered output.
        writeCode(prefix, outputStream);
        writeCode(this.eofCode, outputStream);
    }

    public final void clearHash(int size) {
        for (int i = 0; i < size; i++) {
            // -1 marks an empty slot, since real keys are never negative.
            this.hashKeys[i] = -1;
        }
    }
}
