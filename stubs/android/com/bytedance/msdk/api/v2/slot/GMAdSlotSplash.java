// Stand-in for the GroMore ad mediation SDK (not served by any registry): a splash ad request.
package com.bytedance.msdk.api.v2.slot;

/**
 * Keeps only the width, height and timeout from its Builder; setMuted and setVolume return the
 * builder and store nothing.
 */
public class GMAdSlotSplash {
    public final int width;
    public final int height;
    public final int timeOut;

    GMAdSlotSplash(Builder builder) {
        width = builder.width;
        height = builder.height;
        timeOut = builder.timeOut;
    }

    public static class Builder {
        int width;
        int height;
        int timeOut;

        public Builder setImageAdSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setMuted(boolean muted) {
            return this;
        }

        public Builder setVolume(float volume) {
            return this;
        }

        public Builder setTimeOut(int timeOut) {
            this.timeOut = timeOut;
            return this;
        }

        public GMAdSlotSplash build() {
            return new GMAdSlotSplash(this);
        }
    }
}
