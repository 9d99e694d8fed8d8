package painter;

import java.util.Arrays;

/**
 * The LZW string table: each string is the code of a shorter string followed by one byte. The
 * strings are found through a hash of that pair.
 */
class LZWStringTable {
    static final int MAXCODES = 4096;
    // a prime above MAXCODES, so that the hash is never full
    static final int HASHSIZE = 5003;

    // the pair (prefix code, byte) of each entry, plus one so that 0 marks a free slot
    int[] keys_ = new int[HASHSIZE];
    short[] codes_ = new short[HASHSIZE];
    int nextCode_;

    /**
     * Leaves the root codes 0 .. 2^codesize-1 and the clear and end codes after them.
     */
    public void ClearTable(int codesize) {
        Arrays.fill(keys_, 0);
        nextCode_ = (1 << codesize) + 2;
    }

    /**
     * The code of the string index followed by b, the root code of b when index is -1, or -1
     * when the table lacks the string.
     */
    public short FindCharString(short index, byte b) {
        if (index == -1) {
            return (short) (b & 0xff);
        }
        int key = Key(index, b);
        for (int i = Hash(key); keys_[i] != 0; i = (i + 1) % HASHSIZE) {
            if (keys_[i] == key) {
                return codes_[i];
            }
        }
        return -1;
    }

    /**
     * Adds the string index followed by b and returns its code. A full table adds nothing and
     * returns MAXCODES, above every code.
     */
    public int AddCharString(short index, byte b) {
        if (nextCode_ >= MAXCODES) {
            return nextCode_;
        }
        int key = Key(index, b);
        int i = Hash(key);
        while (keys_[i] != 0) {
            i = (i + 1) % HASHSIZE;
        }
        keys_[i] = key;
        codes_[i] = (short) nextCode_;
        return nextCode_++;
    }

    static int Key(short index, byte b) {
        return ((index << 8) | (b & 0xff)) + 1;
    }

    static int Hash(int key) {
        return (key * 31) % HASHSIZE;
    }
}
