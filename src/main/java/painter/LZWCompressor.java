/*
 * Encodes the palette indices as GIF LZW codes of growing width, through a bit writer and a string
 * table.
 */
package painter;

import java.io.IOException;
import java.io.OutputStream;

class LZWCompressor {
    public static void LZWCompress(OutputStream output, int code_size,
        byte[] data) throws IOException {
        short next_code;
        byte c;
        short string_code;
        int index;

        BitFile out = new BitFile(output);

        LZWStringTable strings = new LZWStringTable();
        // For code_size 3, the clear code is 8 and the end code 9. Codes start 4 bits wide and
        // widen once a new entry exceeds 15.
        int clear_code = 1 << code_size;
        int eof_code = clear_code + 1;
        int running_bits = code_size + 1;
        int max_code = (1 << running_bits) - 1;
        string_code = -1;
        strings.ClearTable(code_size);

        out.WriteBits(clear_code, running_bits);

        for (index = 0; index < data.length; index++) {
            c = data[index];

            if ((next_code = strings.FindCharString(string_code, c)) != -1) {
                string_code = next_code;
            } else {
                out.WriteBits(string_code, running_bits);

                if (strings.AddCharString(string_code, c) > max_code) {
                    running_bits++;

                    // Widths stop at 12 bits: a clear code is sent at the old width and the table
                    // restarts.
                    if (running_bits > 12) {
                        out.WriteBits(clear_code, running_bits - 1);

                        strings.ClearTable(code_size);
                        running_bits = code_size + 1;
                    }

                    max_code = (1 << running_bits) - 1;
                }

                // The new string starts with the current byte read as unsigned, so byte -1 becomes
                // code 255.
                string_code = (short) ((short) c & 0xff);
            }
        }

        // Sends the last pending string, if any, before the end code.
        if (string_code != -1) {
            out.WriteBits(string_code, running_bits);
        }

        out.WriteBits(eof_code, running_bits);

        out.Flush();
    }
}
