// Stand-in for the renamed download library used by downloader_class (written from its callers).
package com.ksdevdownloader;

public class PRDownloaderConfig {
    /**
     * Both stay 0 unless set, meaning no timeout; PRDownloader defaults to 20 seconds.
     */
    int readTimeout, connectTimeout;
    String userAgent;
    boolean databaseEnabled; // kept but unused: no resume database here

    public static Builder newBuilder() { return new Builder(); }

    public static class Builder {
        final PRDownloaderConfig c = new PRDownloaderConfig();
        public Builder setReadTimeout(int t) { c.readTimeout = t; return this; }
        public Builder setConnectTimeout(int t) { c.connectTimeout = t; return this; }
        public Builder setDatabaseEnabled(boolean b) { c.databaseEnabled = b; return this; }
        public Builder setUserAgent(String u) { c.userAgent = u; return this; }
        public PRDownloaderConfig build() { return c; }
    }
}
