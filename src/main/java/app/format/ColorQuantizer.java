package app.format;

/**
 * Neural-network colour quantizer state. The network holds 256 neurons, and each one starts on a
 * grey level.
 */
public class ColorQuantizer {
    public int alphaDecay;
    public int[] radPower = new int[256];
    public int[] bias = new int[256];
    public int[] frequency = new int[256];
    public int[] radiusTable = new int[32];
    public byte[] pixels;
    public int pixelLength;
    public int samplingFactor;
    public int[][] network;

    public ColorQuantizer(byte[] bArr, int i, int i2) {
        this.pixels = bArr;
        this.pixelLength = i;
        this.samplingFactor = i2;
        this.network = new int[256][];
        for (int i3 = 0; i3 < 256; i3++) {
            this.network[i3] = new int[4];
            int[] iArr2 = this.network[i3];
            // Neuron values are stored with 4 fraction bits, so (i<<12)/256 equals i<<4. Neuron
            // 255 starts at 4080 in every channel.
            iArr2[2] = (i3 << 12) / 256;
            iArr2[1] = iArr2[2];
            iArr2[0] = iArr2[1];
            // Every neuron starts with the same frequency and zero bias.
            this.frequency[i3] = 256;
            this.bias[i3] = 0;
        }
    }
}
