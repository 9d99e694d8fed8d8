/*
 * Converts an AWT Image into a palette-based GIF87a stream. The constructor grabs the RGB pixels,
 * builds a table of at most 256 distinct colours with one byte index per pixel, and trims the
 * table to a power-of-two size. Write then emits the header, screen descriptor, colour table,
 * image descriptor and the LZW-compressed indices.
 */
package painter;

import dialog.DGif;

import java.awt.Image;
import java.awt.image.PixelGrabber;
import java.io.IOException;
import java.io.OutputStream;

public class GIFEncoder {
    short width_;
    short height_;
    int numColors_;
    byte[] pixels_;
    byte[] colors_;
    ScreenDescriptor sd_;
    ImageDescriptor id_;

    public GIFEncoder(Image image) {
        width_ = (short) image.getWidth(null);
        height_ = (short) image.getHeight(null);

        // PixelGrabber fills this row-major array with default-RGB ints: red in bits 16 to 23,
        // green in 8 to 15, blue in 0 to 7. Alpha is dropped.
        int [] imagePixels = new int [width_ * height_];
        PixelGrabber grabber =
          new PixelGrabber(image, 0, 0, width_, height_, imagePixels, 0, width_);
        try {
          if(!grabber.grabPixels()) {
            System.out.println(grabber.status());
          }
        } catch(InterruptedException e) {}

        byte[][] r = new byte[width_][height_];
        byte[][] g = new byte[width_][height_];
        byte[][] b = new byte[width_][height_];

        int k = 0;
        for(int i = 0; i < height_; i++)
          for(int j = 0; j < width_; j++) {
            r[j][i] = (byte)((imagePixels[k]>>16)&0xff);
            g[j][i] = (byte)((imagePixels[k]>> 8)&0xff);
            b[j][i] = (byte)(imagePixels[k]&0xff);
            k++;
          }

        int i = -1;

        pixels_ = new byte[width_ * height_];
        colors_ = new byte[768];

        int count = 0;

        for (int ix = 0; ix < width_; ix++)
            for (int iy = 0; iy < height_; iy++) {
                // Linear search of the table built so far. If the colour is new, the loop ends
                // with i equal to count, which becomes its index.
                for (i = 0; i < count; i++) {
                    if ((colors_[i * 3] == r[ix][iy])
                        && (colors_[(i * 3) + 1] == g[ix][iy])
                        && (colors_[(i * 3) + 2] == b[ix][iy])) {
                        break;
                    }
                }

                // A 257th distinct colour would need index 256, which no byte index can hold, so
                // construction fails after the dialog and no encoder is left to write.
                if (i > 255) {
                    new DGif().TooManyColors();
                    throw new IllegalArgumentException("Too many colors");
                }

                // Indices are stored row-major (y * width + x) even though the scan runs column by
                // column.
                pixels_[(iy * width_) + ix] = (byte) i;

                if (i == count) {
                    colors_[i * 3] = r[ix][iy];
                    colors_[(i * 3) + 1] = g[ix][iy];
                    colors_[(i * 3) + 2] = b[ix][iy];
                    count++;
                }
            }

        // Pads the table to a power of two: 5 colours need 3 bits, so 8 entries (24 bytes) are
        // kept.
        numColors_ = (1 << (BitUtils.BitsNeeded(count)));
        byte[] tempColors = new byte[numColors_ * 3];
        System.arraycopy(colors_, 0, tempColors, 0, numColors_ * 3);
        colors_ = tempColors;
    }

    public void Write(OutputStream out) throws IOException {
        BitUtils.WriteString(out, "GIF87a");

        new ScreenDescriptor(width_, height_, numColors_).Write(out);

        out.write(colors_, 0, colors_.length);

        new ImageDescriptor(width_, height_, ',').Write(out);

        // now the "image data".
        byte bsize = BitUtils.BitsNeeded(numColors_);

        // special case, if bsize == 1, push to 2
        if (bsize == 1) {
            // GIF requires an LZW minimum code size of at least 2, so a two-colour table (1 bit)
            // is still coded with 2.
            bsize++;
        }

        // write it...
        out.write(bsize);

        // encode and write pixel data
        LZWCompressor.LZWCompress(out, bsize, pixels_);

        // need a 'blank' to end it
        out.write(0);

        // and finally the image terminator...
        new ImageDescriptor((short) 0, (short) 0, ';').Write(out);
        out.flush();
    }
}
