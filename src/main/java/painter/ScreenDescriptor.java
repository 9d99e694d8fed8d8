package painter;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The GIF logical screen descriptor: the screen size, followed by a global colour table.
 */
class ScreenDescriptor {
    short width_;
    short height_;
    byte packed_;

    /**
     * numColors is a power of two from 2 to 256. The packed byte says that a global colour table of
     * numColors entries follows, with as many bits of colour resolution as the table needs.
     */
    public ScreenDescriptor(short width, short height, int numColors) {
        width_ = width;
        height_ = height;
        int bits = BitUtils.BitsNeeded(numColors) - 1;
        packed_ = (byte) (0x80 | (bits << 4) | bits);
    }

    public void Write(OutputStream out) throws IOException {
        BitUtils.WriteWord(out, width_);
        BitUtils.WriteWord(out, height_);
        out.write(packed_);
        // background colour index, then pixel aspect ratio
        out.write(0);
        out.write(0);
    }
}
