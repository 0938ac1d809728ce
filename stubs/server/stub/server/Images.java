// Part of the API server stand-in (see StubServer): the covers, pages, avatars and icons the
// answers point at — a PNG of one plain colour derived from the path, written here byte by byte
// (zlib from java.util.zip), sized as the catalogue declares for pages.
package stub.server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

final class Images {
    private static final int MAX_SIDE = 4096;
    private final Catalogue catalogue;
    private final Map<String, byte[]> cache = new LinkedHashMap<>(64, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, byte[]> eldest) {
            return size() > 256;
        }
    };

    Images(Catalogue catalogue) {
        this.catalogue = catalogue;
    }

    /** The PNG of "img/<path>.png", or null when the path does not name a PNG. */
    synchronized byte[] image(String path) {
        if (!path.startsWith("img/") || !path.endsWith(".png") || path.length() <= 8) return null;
        String name = path.substring(4, path.length() - 4);
        return cache.computeIfAbsent(name, n -> {
            int[] size = catalogue.sizeOf(n);
            int width = size == null ? 64 : Math.min(MAX_SIDE, size[0]);
            int height = size == null ? 64 : Math.min(MAX_SIDE, size[1]);
            return png(width, height, colour(n));
        });
    }

    /** A light colour from the path's CRC, so each cover and page has its own. */
    static int colour(String name) {
        CRC32 crc = new CRC32();
        crc.update(name.getBytes(StandardCharsets.UTF_8));
        long h = crc.getValue();
        int r = 80 + (int) (h & 0x9f), g = 80 + (int) ((h >> 8) & 0x9f), b = 80 + (int) ((h >> 16) & 0x9f);
        return (r << 16) | (g << 8) | b;
    }

    static byte[] png(int width, int height, int rgb) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(width);
            h.writeInt(height);
            h.writeByte(8);   // bits per sample
            h.writeByte(2);   // RGB
            h.writeByte(0);   // deflate
            h.writeByte(0);   // adaptive filtering
            h.writeByte(0);   // no interlace
            chunk(out, "IHDR", header.toByteArray());
            byte[] row = new byte[1 + 3 * width];   // filter byte 0, then the pixels
            for (int x = 0; x < width; x++) {
                row[1 + 3 * x] = (byte) (rgb >> 16);
                row[2 + 3 * x] = (byte) (rgb >> 8);
                row[3 + 3 * x] = (byte) rgb;
            }
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels, new Deflater(Deflater.BEST_COMPRESSION))) {
                for (int y = 0; y < height; y++) z.write(row);
            }
            chunk(out, "IDAT", pixels.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        d.writeInt(data.length);
        d.write(name);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
