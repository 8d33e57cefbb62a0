// Stands in for the media files of the content API's media host (images, audio tracks, the live
// audio stream and videos): small files generated in code for ContentApiServer. Each path gets its
// own colour or tone. PNG: one solid colour. WAV: 8 kHz 16-bit mono sine tone. MP4: an H.264
// baseline video track of intra-coded (I_PCM) frames, each a solid colour.
package contentapi;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class SampleMedia {

    private static final int SAMPLE_RATE = 8000;

    private SampleMedia() {
    }

    static byte[] forPath(String path) {
        int seed = path.hashCode() & 0x7fffffff;
        try {
            if (path.endsWith(".png")) {
                return png(160, 90, 0x404040 + (seed & 0x7f7f7f));
            } else if (path.endsWith(".wav")) {
                // A /media/stream/ path stands for the live audio stream, but here it gets a
                // finite 30-second WAV like any other clip, so a player reaches its end instead of
                // playing on.
                return wav(path.startsWith("/media/stream/") ? 30 : 3, 220 + seed % 440);
            }
            return mp4(64, 48, 10, 5, seed);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static byte[] png(int width, int height, int rgb) throws IOException {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < height; y++) {
                deflater.write(0);
                for (int x = 0; x < width; x++) {
                    deflater.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                }
            }
        }
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream ihdr = new DataOutputStream(header);
        ihdr.writeInt(width);
        ihdr.writeInt(height);
        ihdr.write(new byte[]{8, 2, 0, 0, 0});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        pngChunk(out, "IHDR", header.toByteArray());
        pngChunk(out, "IDAT", pixels.toByteArray());
        pngChunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void pngChunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream chunk = new DataOutputStream(out);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        chunk.writeInt(data.length);
        chunk.write(typeBytes);
        chunk.write(data);
        chunk.writeInt((int) crc.getValue());
    }

    static byte[] wav(int seconds, int frequency) {
        int samples = SAMPLE_RATE * seconds;
        byte[] out = new byte[44 + samples * 2];
        java.nio.ByteBuffer buffer = java.nio.ByteBuffer.wrap(out).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        buffer.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2)
                .putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            buffer.putShort((short) (8000 * Math.sin(2 * Math.PI * frequency * i / SAMPLE_RATE)));
        }
        return out;
    }

    // ISO base media file: ftyp, moov (one avc1 track, one chunk), mdat with length-prefixed NALs.
    static byte[] mp4(int width, int height, int frames, int fps, int seed) throws IOException {
        byte[] sps = nal(0x67, sps(width, height));
        byte[] pps = nal(0x68, pps());
        ByteArrayOutputStream samples = new ByteArrayOutputStream();
        int[] sizes = new int[frames];
        for (int i = 0; i < frames; i++) {
            byte[] slice = nal(0x65, idrSlice(width, height, i, seed + i * 40));
            new DataOutputStream(samples).writeInt(slice.length);
            samples.write(slice);
            sizes[i] = slice.length + 4;
        }
        int duration = frames * 1000 / fps;
        byte[] ftyp = box("ftyp", concat("isom".getBytes(StandardCharsets.US_ASCII), ints(512),
                "isomiso2avc1mp41".getBytes(StandardCharsets.US_ASCII)));
        byte[] moov = moov(width, height, duration, fps, sizes, sps, pps, 0);
        moov = moov(width, height, duration, fps, sizes, sps, pps, ftyp.length + moov.length + 8);
        return concat(ftyp, moov, box("mdat", samples.toByteArray()));
    }

    private static byte[] moov(int width, int height, int duration, int fps, int[] sizes, byte[] sps, byte[] pps, int mdatData) throws IOException {
        int[] unity = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};
        byte[] mvhd = fullBox("mvhd", 0, concat(ints(0, 0, 1000, duration, 0x10000), shorts(0x100, 0), ints(0, 0),
                ints(unity), ints(0, 0, 0, 0, 0, 0, 2)));
        byte[] tkhd = fullBox("tkhd", 3, concat(ints(0, 0, 1, 0, duration, 0, 0), shorts(0, 0, 0, 0), ints(unity),
                ints(width << 16, height << 16)));
        byte[] mdhd = fullBox("mdhd", 0, concat(ints(0, 0, 1000, duration), shorts(0x55c4, 0)));
        byte[] hdlr = fullBox("hdlr", 0, concat(ints(0), "vide".getBytes(StandardCharsets.US_ASCII), ints(0, 0, 0),
                "VideoHandler\0".getBytes(StandardCharsets.US_ASCII)));
        byte[] avcC = box("avcC", concat(new byte[]{1, 66, (byte) 0xc0, 10, (byte) 0xff, (byte) 0xe1}, shorts(sps.length), sps,
                new byte[]{1}, shorts(pps.length), pps));
        byte[] avc1 = box("avc1", concat(new byte[6], shorts(1, 0, 0), ints(0, 0, 0), shorts(width, height),
                ints(0x480000, 0x480000, 0), shorts(1), new byte[32], shorts(0x18, 0xffff), avcC));
        byte[] stsz = fullBox("stsz", 0, concat(ints(0, sizes.length), ints(sizes)));
        byte[] stbl = box("stbl", concat(fullBox("stsd", 0, concat(ints(1), avc1)),
                fullBox("stts", 0, ints(1, sizes.length, 1000 / fps)),
                fullBox("stsc", 0, ints(1, 1, sizes.length, 1)), stsz,
                fullBox("stco", 0, ints(1, mdatData))));
        byte[] dinf = box("dinf", fullBox("dref", 0, concat(ints(1), fullBox("url ", 1, new byte[0]))));
        byte[] minf = box("minf", concat(fullBox("vmhd", 1, shorts(0, 0, 0, 0)), dinf, stbl));
        byte[] trak = box("trak", concat(tkhd, box("mdia", concat(mdhd, hdlr, minf))));
        return box("moov", concat(mvhd, trak));
    }

    private static byte[] sps(int width, int height) {
        Bits bits = new Bits();
        bits.u(8, 66).u(8, 0xc0).u(8, 10).ue(0);
        bits.ue(0).ue(2).ue(1).u(1, 0);
        bits.ue(width / 16 - 1).ue(height / 16 - 1).u(1, 1).u(1, 1).u(1, 0).u(1, 0);
        return bits.trailing();
    }

    private static byte[] pps() {
        Bits bits = new Bits();
        bits.ue(0).ue(0).u(1, 0).u(1, 0).ue(0).ue(0).ue(0).u(1, 0).u(2, 0);
        bits.se(0).se(0).se(0).u(1, 1).u(1, 0).u(1, 0);
        return bits.trailing();
    }

    // An IDR slice of I_PCM macroblocks of one colour (no sample may be 0 in PCM data).
    private static byte[] idrSlice(int width, int height, int idrPicId, int seed) {
        Bits bits = new Bits();
        bits.ue(0).ue(7).ue(0).u(4, 0).ue(idrPicId % 65536).u(1, 0).u(1, 0).se(0).ue(1);
        int luma = 40 + seed % 180;
        for (int mb = 0; mb < (width / 16) * (height / 16); mb++) {
            bits.ue(25).align();
            for (int i = 0; i < 256; i++) {
                bits.u(8, luma);
            }
            for (int i = 0; i < 128; i++) {
                bits.u(8, i < 64 ? 90 + seed % 80 : 160 - seed % 70);
            }
        }
        return bits.trailing();
    }

    // NAL header plus the RBSP with emulation prevention bytes.
    private static byte[] nal(int header, byte[] rbsp) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(header);
        int zeros = 0;
        for (byte b : rbsp) {
            if (zeros == 2 && (b & 0xff) <= 3) {
                out.write(3);
                zeros = 0;
            }
            out.write(b);
            zeros = b == 0 ? zeros + 1 : 0;
        }
        return out.toByteArray();
    }

    private static final class Bits {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private int current;
        private int count;

        Bits u(int n, int value) {
            for (int i = n - 1; i >= 0; i--) {
                current = (current << 1) | ((value >> i) & 1);
                if (++count == 8) {
                    out.write(current);
                    current = 0;
                    count = 0;
                }
            }
            return this;
        }

        Bits ue(int value) {
            int length = 32 - Integer.numberOfLeadingZeros(value + 1);
            return u(length - 1, 0).u(length, value + 1);
        }

        Bits se(int value) {
            return ue(value <= 0 ? -2 * value : 2 * value - 1);
        }

        Bits align() {
            while (count != 0) {
                u(1, 0);
            }
            return this;
        }

        byte[] trailing() {
            u(1, 1).align();
            return out.toByteArray();
        }
    }

    private static byte[] box(String type, byte[] payload) {
        return concat(ints(payload.length + 8), type.getBytes(StandardCharsets.US_ASCII), payload);
    }

    private static byte[] fullBox(String type, int flags, byte[] payload) {
        return box(type, concat(ints(flags), payload));
    }

    private static byte[] ints(int... values) {
        java.nio.ByteBuffer buffer = java.nio.ByteBuffer.allocate(values.length * 4);
        for (int value : values) {
            buffer.putInt(value);
        }
        return buffer.array();
    }

    private static byte[] shorts(int... values) {
        java.nio.ByteBuffer buffer = java.nio.ByteBuffer.allocate(values.length * 2);
        for (int value : values) {
            buffer.putShort((short) value);
        }
        return buffer.array();
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }
}
