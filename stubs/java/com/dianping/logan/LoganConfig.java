package com.dianping.logan;

/** Stand-in for the vendor's Logan (not served): the settings Logan.init takes, built with the real setter names. */
public class LoganConfig {

    String mCachePath;
    String mPathPath;
    byte[] mEncryptKey16;
    byte[] mEncryptIv16;

    public static final class Builder {
        private final LoganConfig config = new LoganConfig();

        /** The vendor's mmap cache folder; the stand-in keeps no cache. */
        public Builder setCachePath(String cachePath) {
            config.mCachePath = cachePath;
            return this;
        }

        /** The folder of the per-day log files. */
        public Builder setPath(String path) {
            config.mPathPath = path;
            return this;
        }

        /** Kept only: the stand-in writes plain text. */
        public Builder setEncryptKey16(byte[] encryptKey16) {
            config.mEncryptKey16 = encryptKey16;
            return this;
        }

        /** Kept only: the stand-in writes plain text. */
        public Builder setEncryptIV16(byte[] encryptIv16) {
            config.mEncryptIv16 = encryptIv16;
            return this;
        }

        public LoganConfig build() {
            return config;
        }
    }
}
