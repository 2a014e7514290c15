// Stand-in for the renamed download library used by downloader_class (written from its callers).
package com.ksdevdownloader;

import android.os.Handler;
import android.os.Looper;
import java.io.*;
import java.net.*;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadRequest {
    static final AtomicInteger IDS = new AtomicInteger();
    final String url, dir, name;
    OnStartOrResumeListener startL;
    /**
     * pauseL and cancelL are stored but never called in this stub, which cannot pause or cancel;
     * PRDownloader calls them when a download is paused or cancelled through it.
     */
    OnPauseListener pauseL;
    OnCancelListener cancelL;
    OnProgressListener progressL;

    DownloadRequest(String u, String d, String n) { url = u; dir = d; name = n; }

    public static class Builder {
        final DownloadRequest r;
        Builder(DownloadRequest r) { this.r = r; }
        public DownloadRequest build() { return r; }
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener l) { startL = l; return this; }
    public DownloadRequest setOnPauseListener(OnPauseListener l) { pauseL = l; return this; }
    public DownloadRequest setOnCancelListener(OnCancelListener l) { cancelL = l; return this; }
    public DownloadRequest setOnProgressListener(OnProgressListener l) { progressL = l; return this; }

    public int start(OnDownloadListener l) {
        PRDownloaderConfig c = PRDownloader.config;
        Handler h = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            if (startL != null) h.post(startL::onStartOrResume);
            File f = new File(dir, name);
            boolean opened = false;
            try {
                HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
                try {
                    con.setConnectTimeout(c.connectTimeout);
                    con.setReadTimeout(c.readTimeout);
                    if (c.userAgent != null && !c.userAgent.isEmpty()) con.setRequestProperty("User-Agent", c.userAgent);
                    int code = con.getResponseCode();
                    if (code >= 400) throw new IOException("HTTP " + code);
                    long total = con.getContentLengthLong(), done = 0;
                    new File(dir).mkdirs();
                    opened = true;
                    try (InputStream in = con.getInputStream(); OutputStream out = new FileOutputStream(f)) {
                        byte[] b = new byte[8192];
                        for (int n; (n = in.read(b)) > 0; ) {
                            out.write(b, 0, n);
                            done += n;
                            if (progressL != null) { Progress p = new Progress(done, total); h.post(() -> progressL.onProgress(p)); }
                        }
                        if (total >= 0 && done < total) throw new IOException("Incomplete download");
                    }
                } finally { con.disconnect(); }
                h.post(l::onDownloadComplete);
            } catch (Exception e) {
                if (opened) f.delete();
                Error err = new Error(e.toString());
                h.post(() -> l.onError(err));
            }
        }).start();
        // The id is a running counter here, so repeating the same request gives a new id;
        // PRDownloader derives the id from the url, folder and file name instead.
        return IDS.incrementAndGet();
    }
}
