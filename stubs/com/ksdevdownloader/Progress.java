// Stand-in for the renamed download library used by downloader_class (written from its callers).
package com.ksdevdownloader;
public class Progress {
    public long currentBytes, totalBytes;
    Progress(long c, long t) { currentBytes = c; totalBytes = t; }
}
