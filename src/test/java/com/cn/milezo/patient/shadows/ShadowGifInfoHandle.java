package com.cn.milezo.patient.shadows;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric shadow of android-gif-drawable's native decoder handle (pl.droidsonroids.gif.GifInfoHandle),
 * whose JNI library cannot load on the host JVM. It skips loading the library, reads the GIF's size from its
 * header, and renders no frames, so a real GifDrawable (GifDialog's loading animation) can be built, started
 * and drawn (as a blank image of the right size). The other native calls are no-ops under Robolectric once
 * the package is instrumented. Registered in src/test/resources/robolectric.properties:
 * shadows=com.cn.milezo.patient.shadows.ShadowGifInfoHandle and instrumentedPackages=pl.droidsonroids.gif
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {
    /**
     * Stays 1x1 when the header is short, lacks the GIF signature or cannot be read. A size read
     * as 0 is also raised to 1.
     */
    private int width = 1;
    private int height = 1;

    /** Instead of LibraryLoader.loadLibrary(). */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected void __constructor__(AssetFileDescriptor afd) {
        try {
            // positional read of the 10-byte header ("GIF89a", width, height; little-endian); the stream is
            // left open because closing it would close the descriptor a second time
            FileChannel channel = new FileInputStream(afd.getFileDescriptor()).getChannel();
            ByteBuffer header = ByteBuffer.allocate(10);
            // A read may return fewer bytes than asked. Positions count from getStartOffset()
            // because the descriptor can cover a larger file, with the asset as one slice of it.
            // The loop stops at 10 bytes, at end of file (-1), or on a read of 0.
            while (header.hasRemaining()
                    && channel.read(header, afd.getStartOffset() + header.position()) > 0) {
                // keep reading
            }
            byte[] h = header.array();
            if (!header.hasRemaining() && h[0] == 'G' && h[1] == 'I' && h[2] == 'F') {
                // The logical screen size is little-endian, and & 0xff keeps bytes over 127
                // positive: h[6]=0x40 and h[7]=0x01 give 0x0140 = 320.
                width = Math.max(1, (h[6] & 0xff) | (h[7] & 0xff) << 8);
                height = Math.max(1, (h[8] & 0xff) | (h[9] & 0xff) << 8);
            }
        } catch (IOException e) {
            // not a readable GIF: keep 1x1
        } finally {
            try {
                afd.close();
            } catch (IOException | RuntimeException e) {
                // on Java 17 without --add-opens java.base/java.io, Robolectric cannot close descriptors
            }
        }
    }

    @Implementation
    protected int getWidth() {
        return width;
    }

    @Implementation
    protected int getHeight() {
        return height;
    }

    /** No next frame: the animation stops after the first (blank) frame. */
    @Implementation
    protected long renderFrame(Bitmap frameBuffer) {
        return -1;
    }
}
