/*
 * Reads the frame rate from an H.264 sequence parameter set, which is the first codec-data entry.
 * parseFrameRate strips any start code and copies the payload without its emulation-prevention
 * bytes. It then walks the fields with Bits, reading most significant bit first, up to the VUI
 * timing info. A scaling matrix, a missing VUI or timing block, or a read past the end gives -1.
 */
package unnamed;

import java.util.List;

/** Frame rate from a format's codec data: the timing of an H.264 sequence parameter set. */
public final class MediaTypes {
    private MediaTypes() {
    }

    /** The frame rate, or -1 when the codec data does not give one. */
    public static float parseFrameRate(String mimeType, List initializationData) {
        if (!"video/avc".equals(mimeType) || initializationData.isEmpty()) {
            return -1.0F;
        }
        byte[] nal = (byte[]) initializationData.get(0);
        int start = 0;
        // Skips an Annex B start code.
        while (start + 1 < nal.length && nal[start] == 0) start++;
        // A 1 after at least two zeros ends the start code, and the byte after it is the NAL
        // header.
        if (start < nal.length && nal[start] == 1 && start >= 2) start++;
        // The header's low five bits are the NAL unit type, and 7 is a sequence parameter set.
        if (start >= nal.length || (nal[start] & 31) != 7) {
            return -1.0F;
        }
        // Drops emulation-prevention bytes.
        byte[] rbsp = new byte[nal.length];
        int size = 0;
        for (int i = start + 1; i < nal.length; i++) {
            // A 3 after two payload zero bytes is dropped.
            if (i >= start + 3 && nal[i] == 3 && nal[i - 1] == 0 && nal[i - 2] == 0) continue;
            rbsp[size++] = nal[i];
        }
        try {
            Bits bits = new Bits(rbsp, size);
            int profile = bits.read(8);
            bits.read(16);
            bits.readUnsignedExpGolomb();
            // These profiles add chroma format, bit depths and a scaling-matrix flag before the
            // shared fields.
            if (profile == 100 || profile == 110 || profile == 122 || profile == 244 || profile == 44 || profile == 83 || profile == 86 || profile == 118 || profile == 128 || profile == 138) {
                if (bits.readUnsignedExpGolomb() == 3) bits.read(1);
                bits.readUnsignedExpGolomb();
                bits.readUnsignedExpGolomb();
                bits.read(1);
                if (bits.read(1) == 1) return -1.0F; // scaling matrices are not read
            }
            bits.readUnsignedExpGolomb();
            // pic_order_cnt_type 0 adds one field, and type 1 adds a signed list whose length is
            // read first.
            int pocType = bits.readUnsignedExpGolomb();
            if (pocType == 0) {
                bits.readUnsignedExpGolomb();
            } else if (pocType == 1) {
                bits.read(1);
                bits.readSignedExpGolomb();
                bits.readSignedExpGolomb();
                int cycle = bits.readUnsignedExpGolomb();
                for (int i = 0; i < cycle; i++) bits.readSignedExpGolomb();
            }
            bits.readUnsignedExpGolomb();
            bits.read(1);
            bits.readUnsignedExpGolomb();
            bits.readUnsignedExpGolomb();
            // frame_mbs_only_flag 0 adds one flag, and the block below is the cropping offsets.
            if (bits.read(1) == 0) bits.read(1);
            bits.read(1);
            if (bits.read(1) == 1) {
                bits.readUnsignedExpGolomb();
                bits.readUnsignedExpGolomb();
                bits.readUnsignedExpGolomb();
                bits.readUnsignedExpGolomb();
            }
            if (bits.read(1) == 0) return -1.0F;
            // aspect_ratio_idc 255 is followed by a 16-bit width and height.
            if (bits.read(1) == 1 && bits.read(8) == 255) bits.read(32);
            if (bits.read(1) == 1) bits.read(1);
            if (bits.read(1) == 1) {
                bits.read(4);
                if (bits.read(1) == 1) bits.read(24);
            }
            if (bits.read(1) == 1) {
                bits.readUnsignedExpGolomb();
                bits.readUnsignedExpGolomb();
            }
            if (bits.read(1) == 0) return -1.0F;
            long units = bits.read(32) & 0xFFFFFFFFL;
            long scale = bits.read(32) & 0xFFFFFFFFL;
            // Units 1001 and scale 60000 give 60000 / 2002, about 29.97. The masks keep 32-bit
            // values of 2^31 and above positive.
            return units == 0L ? -1.0F : scale / (2.0F * units);
        } catch (IndexOutOfBoundsException e) {
            return -1.0F;
        }
    }

    private static final class Bits {
        private final byte[] data;
        private final int limit;
        private int pos;

        Bits(byte[] data, int length) {
            this.data = data;
            this.limit = length * 8;
        }

        int read(int count) {
            int value = 0;
            for (int i = 0; i < count; i++) {
                if (pos >= limit) throw new IndexOutOfBoundsException();
                // At pos 10 this reads byte 1, shifted right by 5.
                value = (value << 1) | ((data[pos >> 3] >> (7 - (pos & 7))) & 1);
                pos++;
            }
            return value;
        }

        int readUnsignedExpGolomb() {
            int zeros = 0;
            while (read(1) == 0) zeros++;
            // For 00101 there are two zeros, then 01, so the value is (1 << 2) - 1 + 1 = 4.
            return (1 << zeros) - 1 + (zeros == 0 ? 0 : read(zeros));
        }

        int readSignedExpGolomb() {
            int codeNum = readUnsignedExpGolomb();
            // Odd code numbers become positive (3 gives 2) and even ones become negative (4 gives
            // -2).
            return (codeNum & 1) != 0 ? (codeNum + 1) / 2 : -(codeNum / 2);
        }
    }
}
