// Stand-in for the renamed download library used by downloader_class (written from its callers).
package com.ksdevdownloader;
public class Error {
    public final String message;
    Error(String m) { message = m; }
}
