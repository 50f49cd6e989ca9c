/*
 * Reduces a buffer of BGR pixel bytes to a 256-colour palette by training 256 neurons, then
 * answers nearest-colour lookups against that palette. process must run first. In it, learn pulls
 * sampled pixels towards neurons picked by contest, through alterSingle and alterNeighbours.
 * unbias then drops the 4 bits of training precision and tags each neuron with its palette
 * position, and buildIndex sorts the neurons by green and fills netIndex. map depends on that
 * sorted network and on netIndex, and returns the stored tag. All state lives in the shared public
 * arrays.
 */
package app.format;

public class ColorQuantizer {
    /**
     * Divisor for the per-round cut in learning rate, set by learn from samplingFactor: 30 for
     * factor 1, 30 + 9 / 3 = 33 for factor 10.
     */
    public int alphaDecay;
    public int[] radPower = new int[256];
    /**
     * Per-neuron correction scaled by 65536; contest subtracts it shifted right by 12 from the
     * distance, so each win's 65536 deduction adds 16 to that neuron's biased distance.
     */
    public int[] bias = new int[256];
    /**
     * Per-neuron use count, starting at 256 and raised by 64 for each plain-distance win.
     */
    public int[] frequency = new int[256];
    /**
     * Neighbour weights indexed by distance from the chosen neuron, rebuilt whenever alpha or the
     * radius changes; the radius never exceeds 32, so 32 entries suffice.
     */
    public int[] radiusTable = new int[32];
    /**
     * Input as consecutive B, G, R bytes; pixelLength counts bytes, not pixels.
     */
    public byte[] pixels;
    public int pixelLength;
    /**
     * Roughly one pixel in samplingFactor is used for training; learn forces it to 1 for small
     * inputs.
     */
    public int samplingFactor;
    /**
     * 256 neurons of four ints: blue, green, red (scaled by 16 while training) and, after unbias,
     * the neuron's palette slot.
     */
    public int[][] network;

    public ColorQuantizer(byte[] bArr, int i, int i2) {
        this.pixels = bArr;
        this.pixelLength = i;
        this.samplingFactor = i2;
        this.network = new int[256][];
        for (int i3 = 0; i3 < 256; i3++) {
            this.network[i3] = new int[4];
            int[] iArr2 = this.network[i3];
            // Starts neuron i as grey level i in the 16x training scale: (i << 12) / 256 is i *
            // 16, so neuron 100 begins at 1600 in every channel.
            iArr2[2] = (i3 << 12) / 256;
            iArr2[1] = iArr2[2];
            iArr2[0] = iArr2[1];
            this.frequency[i3] = 256;
            this.bias[i3] = 0;
        }
    }

    /**
     * Index of the network by green value, built by buildIndex for map.
     */
    public int[] netIndex = new int[256];

    /**
     * Trains the network on the pixels (BGR bytes), then returns the 256-colour palette as BGR
     * bytes, ready for map.
     */
    public final byte[] process() {
        // Order matters: unbias must record each neuron's palette slot before buildIndex reorders
        // the rows by green.
        learn();
        unbias();
        buildIndex();
        byte[] map = new byte[3 * 256];
        int[] order = new int[256];
        // After sorting, network[i][3] is the palette slot of the neuron now in row i, so order
        // maps each slot back to its current row.
        for (int i = 0; i < 256; i++) {
            order[this.network[i][3]] = i;
        }
        int k = 0;
        // Three bytes per slot in slot order give 768 bytes, with slot n at bytes 3n to 3n + 2.
        for (int i = 0; i < 256; i++) {
            int j = order[i];
            map[k++] = (byte) this.network[j][0];
            map[k++] = (byte) this.network[j][1];
            map[k++] = (byte) this.network[j][2];
        }
        return map;
    }

    // Keeps each neuron's colour in 0..255 and remembers its own position
    public final void unbias() {
        // The shift truncates, so a trained value of 1615 becomes 100.
        for (int i = 0; i < 256; i++) {
            this.network[i][0] >>= 4;
            this.network[i][1] >>= 4;
            this.network[i][2] >>= 4;
            this.network[i][3] = i;
        }
    }

    // Sorts the network by green and indexes it for map
    public final void buildIndex() {
        int previousColor = 0;
        int startPosition = 0;
        // Selection sort on green: each pass finds the smallest green among rows i..255 and swaps
        // all four values of that row into row i.
        for (int i = 0; i < 256; i++) {
            int[] p = this.network[i];
            int smallPos = i;
            int smallVal = p[1];
            for (int j = i + 1; j < 256; j++) {
                int[] q = this.network[j];
                if (q[1] < smallVal) {
                    smallPos = j;
                    smallVal = q[1];
                }
            }
            int[] q = this.network[smallPos];
            if (i != smallPos) {
                for (int c = 0; c < 4; c++) {
                    int t = q[c];
                    q[c] = p[c];
                    p[c] = t;
                }
            }
            // When green changes, the finished green value gets the midpoint of its run and every
            // skipped green value points at the new run's first row. Example: rows 10 to 13 hold
            // green 50 and row 14 holds 52, so netIndex[50] = (10 + 14) >> 1 = 12 and netIndex[51]
            // = 14.
            if (smallVal != previousColor) {
                this.netIndex[previousColor] = (startPosition + i) >> 1;
                for (int j = previousColor + 1; j < smallVal; j++) {
                    this.netIndex[j] = i;
                }
                previousColor = smallVal;
                startPosition = i;
            }
        }
        // Closes the last run against row 255 and points every larger green at row 255, so all 256
        // entries end up set.
        this.netIndex[previousColor] = (startPosition + 255) >> 1;
        for (int j = previousColor + 1; j < 256; j++) {
            this.netIndex[j] = 255;
        }
    }

    public final void learn() {
        // Inputs under 1509 bytes (503 pixels) are read sequentially, with every pixel sampled.
        if (this.pixelLength < 3 * 503) {
            this.samplingFactor = 1;
        }
        this.alphaDecay = 30 + ((this.samplingFactor - 1) / 3);
        // Number of training steps; delta spreads about 100 decay rounds over them, e.g. 300000
        // bytes at factor 10 give 10000 samples and a decay every 100.
        int samplePixels = this.pixelLength / (3 * this.samplingFactor);
        int delta = samplePixels / 100;
        // alpha 1024 stands for a rate of 1, since alterSingle divides by 1024; radius 2048 is 32
        // neurons with 6 fraction bits.
        int alpha = 1 << 10;
        int radius = 32 << 6;
        int rad = radius >> 6;
        // A radius of one neuron or less turns neighbour updates off.
        if (rad <= 1) {
            rad = 0;
        }
        for (int i = 0; i < rad; i++) {
            // Weight falls with squared distance: with alpha 1024 and rad 32, distance 1 gives
            // 1024 * ((1023 << 8) / 1024) = 1024 * 255, close to the 1 << 18 divisor in
            // alterNeighbours.
            this.radiusTable[i] = alpha * (((rad * rad - i * i) << 8) / (rad * rad));
        }
        int step;
        // Large inputs are walked with a stride of 499, 491 or 487 pixels, whichever comes first
        // that does not divide pixelLength, and 503 otherwise; wrapping round pixelLength spreads
        // the samples over the whole image.
        if (this.pixelLength < 3 * 503) {
            step = 3;
        } else if (this.pixelLength % 499 != 0) {
            step = 3 * 499;
        } else if (this.pixelLength % 491 != 0) {
            step = 3 * 491;
        } else if (this.pixelLength % 487 != 0) {
            step = 3 * 487;
        } else {
            step = 3 * 503;
        }
        int position = 0;
        for (int i = 0; i < samplePixels; ) {
            // Scaled by 16 to match the neurons' training scale.
            int b = (this.pixels[position] & 0xff) << 4;
            int g = (this.pixels[position + 1] & 0xff) << 4;
            int r = (this.pixels[position + 2] & 0xff) << 4;
            // contest picks the neuron by biased distance; that neuron moves by the full alpha,
            // its neighbours by the radius weights.
            int j = contest(b, g, r);
            alterSingle(alpha, j, b, g, r);
            if (rad != 0) {
                alterNeighbours(rad, j, b, g, r);
            }
            position += step;
            // Whenever the loop runs, step never exceeds pixelLength, so one subtraction brings
            // position back into range.
            if (position >= this.pixelLength) {
                position -= this.pixelLength;
            }
            i++;
            // Fewer than 100 samples make delta 0; raising it to 1 keeps the modulo from dividing
            // by zero and decays after every sample.
            if (delta == 0) {
                delta = 1;
            }
            if (i % delta == 0) {
                // Each round cuts alpha by 1/alphaDecay and the radius by 1/30 (alpha 1024 with
                // alphaDecay 30 becomes 1024 - 34 = 990), then rebuilds the weights for the new
                // radius.
                alpha -= alpha / this.alphaDecay;
                radius -= radius / 30;
                rad = radius >> 6;
                if (rad <= 1) {
                    rad = 0;
                }
                for (j = 0; j < rad; j++) {
                    this.radiusTable[j] = alpha * (((rad * rad - j * j) << 8) / (rad * rad));
                }
            }
        }
    }

    /**
     * Palette index of the colour closest to b, g, r (0..255 each).
     */
    public final int map(int b, int g, int r) {
        // 1000 exceeds the largest possible distance, 3 * 255 = 765, so the first row examined
        // always becomes the best and the result is never -1.
        int bestDistance = 1000;
        int best = -1;
        // Starts at the row netIndex gives for this green, then walks up with i and down with j in
        // turn.
        int i = this.netIndex[g];
        int j = i - 1;
        while (i < 256 || j >= 0) {
            if (i < 256) {
                int[] p = this.network[i];
                int dist = p[1] - g;
                // Rows are sorted by green, so once the green gap alone reaches the best distance,
                // no further row in this direction can win and that walk stops.
                if (dist >= bestDistance) {
                    i = 256;
                } else {
                    i++;
                    if (dist < 0) {
                        dist = -dist;
                    }
                    int a = p[0] - b;
                    dist += a < 0 ? -a : a;
                    // Adding one channel at a time skips the red term once the partial sum is
                    // already too large.
                    if (dist < bestDistance) {
                        a = p[2] - r;
                        dist += a < 0 ? -a : a;
                        if (dist < bestDistance) {
                            bestDistance = dist;
                            // Returns the palette slot stored by unbias, not the row, because
                            // buildIndex reordered the rows.
                            best = p[3];
                        }
                    }
                }
            }
            if (j >= 0) {
                int[] p = this.network[j];
                int dist = g - p[1];
                if (dist >= bestDistance) {
                    j = -1;
                } else {
                    j--;
                    if (dist < 0) {
                        dist = -dist;
                    }
                    int a = p[0] - b;
                    dist += a < 0 ? -a : a;
                    if (dist < bestDistance) {
                        a = p[2] - r;
                        dist += a < 0 ? -a : a;
                        if (dist < bestDistance) {
                            bestDistance = dist;
                            best = p[3];
                        }
                    }
                }
            }
        }
        return best;
    }

    // Moves the neighbours of neuron i towards the colour, less the further they are
    public final void alterNeighbours(int rad, int i, int b, int g, int r) {
        // Clamping the exclusive bounds to -1 and 256 still lets rows 0 and 255 be updated.
        int low = i - rad;
        if (low < -1) {
            low = -1;
        }
        int high = i + rad;
        if (high > 256) {
            high = 256;
        }
        int j = i + 1;
        int k = i - 1;
        int m = 1;
        while (j < high || k > low) {
            // The same weight applies m rows above and m rows below; m stops at rad - 1, inside
            // the 32-entry table.
            int a = this.radiusTable[m++];
            if (j < high) {
                int[] p = this.network[j++];
                // Moves each channel by weight / 2^18 of its gap; at the largest weight, alpha *
                // 256, that is alpha / 1024, the rate alterSingle uses.
                p[0] -= (a * (p[0] - b)) / (1 << 18);
                p[1] -= (a * (p[1] - g)) / (1 << 18);
                p[2] -= (a * (p[2] - r)) / (1 << 18);
            }
            if (k > low) {
                int[] p = this.network[k--];
                p[0] -= (a * (p[0] - b)) / (1 << 18);
                p[1] -= (a * (p[1] - g)) / (1 << 18);
                p[2] -= (a * (p[2] - r)) / (1 << 18);
            }
        }
    }

    // Moves neuron i towards the colour by alpha / 1024
    public final void alterSingle(int alpha, int i, int b, int g, int r) {
        int[] n = this.network[i];
        // With alpha 1024 the neuron lands exactly on the colour; later, smaller alphas move it
        // only part way.
        n[0] -= (alpha * (n[0] - b)) / (1 << 10);
        n[1] -= (alpha * (n[1] - g)) / (1 << 10);
        n[2] -= (alpha * (n[2] - r)) / (1 << 10);
    }

    // Finds the closest neuron, biased towards the less used ones, and updates the use counts
    public final int contest(int b, int g, int r) {
        int bestDistance = Integer.MAX_VALUE;
        int bestBiasDistance = Integer.MAX_VALUE;
        int bestPosition = -1;
        int bestBiasPosition = -1;
        for (int i = 0; i < 256; i++) {
            int[] n = this.network[i];
            // Distance is the sum of absolute channel differences in the 16x scale.
            int dist = n[0] - b;
            if (dist < 0) {
                dist = -dist;
            }
            int a = n[1] - g;
            dist += a < 0 ? -a : a;
            a = n[2] - r;
            dist += a < 0 ? -a : a;
            // bestPosition tracks the plainly closest neuron, whose counts get updated; the
            // returned neuron is the one with the lowest biased distance.
            if (dist < bestDistance) {
                bestDistance = dist;
                bestPosition = i;
            }
            // Subtracting bias >> 12 favours neurons with positive bias and penalises frequent
            // winners; after three wins from zero bias a neuron's distance grows by 196608 >> 12 =
            // 48.
            int biasDistance = dist - (this.bias[i] >> (16 - 4));
            if (biasDistance < bestBiasDistance) {
                bestBiasDistance = biasDistance;
                bestBiasPosition = i;
            }
            // frequency >> 10 stays 0 until a count reaches 1024, which is 12 wins from the
            // starting 256; only then do counts and biases start to drift.
            int betaFrequency = this.frequency[i] >> 10;
            this.frequency[i] -= betaFrequency;
            this.bias[i] += betaFrequency << 10;
        }
        this.frequency[bestPosition] += 64;
        this.bias[bestPosition] -= 65536;
        return bestBiasPosition;
    }
}
