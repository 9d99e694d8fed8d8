package painter;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The GIF image descriptor: an image of the whole screen at (0,0), without a local colour table
 * and not interlaced.
 */
class ImageDescriptor {
    short width_;
    short height_;
    char separator_;

    public ImageDescriptor(short width, short height, char separator) {
        width_ = width;
        height_ = height;
        separator_ = separator;
    }

    public void Write(OutputStream out) throws IOException {
        out.write(separator_);
        BitUtils.WriteWord(out, (short) 0);
        BitUtils.WriteWord(out, (short) 0);
        BitUtils.WriteWord(out, width_);
        BitUtils.WriteWord(out, height_);
        out.write(0);
    }
}
