/*
 * Bit-count and byte-writing helpers for the GIF encoder.
 */
package painter;

import java.io.IOException;
import java.io.OutputStream;

class BitUtils {
    public static byte BitsNeeded(int n) {
        byte ret = 1;

        // Returns the bits needed to index n values: 0 for 0, 1 for 1 or 2, 3 for 5.
        if (n-- == 0) {
            return 0;
        }

        while ((n >>= 1) != 0) {
            ret++;
        }

        return ret;
    }

    static void WriteString(OutputStream out, String s) throws IOException
    {
        for (int i = 0; i < s.length(); i++) {
            out.write((byte) s.charAt(i));
        }
    }

    public static void WriteWord(OutputStream out, short w) throws IOException
    {
        // Little-endian: low byte first.
        out.write(w & 0xff);
        out.write((w >> 8) & 0xff);
    }
}
