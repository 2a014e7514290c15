// Stand-in for the renamed download library used by downloader_class (written from its callers).
package com.ksdevdownloader;

import android.content.Context;

public class PRDownloader {
    static PRDownloaderConfig config = new PRDownloaderConfig();

    public static void initialize(Context ctx, PRDownloaderConfig c) { config = c; }

    public static DownloadRequest.Builder download(String url, String dirPath, String fileName) {
        return new DownloadRequest.Builder(new DownloadRequest(url, dirPath, fileName));
    }
}
