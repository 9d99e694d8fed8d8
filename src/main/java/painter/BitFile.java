package painter;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Packs variable-width codes, least significant bit first, into GIF data sub-blocks of at most
 * 255 bytes, each led by its length byte.
 */
class BitFile {
    OutputStream output_;
    byte[] block_ = new byte[255];
    int blockSize_ = 0;
    int bits_ = 0;
    int bitCount_ = 0;

    public BitFile(OutputStream output) {
        output_ = output;
    }

    public void WriteBits(int bits, int numbits) throws IOException {
        bits_ |= (bits & ((1 << numbits) - 1)) << bitCount_;
        bitCount_ += numbits;
        while (bitCount_ >= 8) {
            WriteByte(bits_ & 0xff);
            bits_ >>>= 8;
            bitCount_ -= 8;
        }
    }

    /**
     * Writes the last partial byte and the last block. The zero block that ends the data is left
     * to the caller.
     */
    public void Flush() throws IOException {
        if (bitCount_ > 0) {
            WriteByte(bits_ & 0xff);
            bits_ = 0;
            bitCount_ = 0;
        }
        if (blockSize_ > 0) {
            WriteBlock();
        }
    }

    void WriteByte(int b) throws IOException {
        block_[blockSize_++] = (byte) b;
        if (blockSize_ == block_.length) {
            WriteBlock();
        }
    }

    void WriteBlock() throws IOException {
        output_.write(blockSize_);
        output_.write(block_, 0, blockSize_);
        blockSize_ = 0;
    }
}
