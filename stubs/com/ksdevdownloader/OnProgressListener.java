// Stand-in for the renamed download library used by downloader_class (written from its callers).
package com.ksdevdownloader;
public interface OnProgressListener { void onProgress(Progress p); }
