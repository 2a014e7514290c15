/*
 * Downloads a file with PRDownloader and reports progress and the outcome as events on a
 * script-side BA. _initialize wraps this instance in _nt_downloader and stores the context and BA
 * wrappers; _download_file then calls init_downloader and download_file on this instance through
 * that wrapper. init_downloader sets currentba, which the download listeners later use, so it has
 * to run before download_file.
 */
package com.solsarex.fembeb.video.player.downloader;

import android.content.Context;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.object.JavaObject;

import com.ksdevdownloader.OnCancelListener;
import com.ksdevdownloader.OnDownloadListener;
import com.ksdevdownloader.OnPauseListener;
import com.ksdevdownloader.OnProgressListener;
import com.ksdevdownloader.OnStartOrResumeListener;
import com.ksdevdownloader.PRDownloader;
import com.ksdevdownloader.PRDownloaderConfig;
import com.ksdevdownloader.Progress;

import java.lang.reflect.Method;
import java.util.HashMap;

public class downloader_class extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    /**
     * ba is built only while null, and the static sub table is loaded once per class, then
     * _class_globals is run.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.solsarex.fembeb.video.player.downloader.downloader_class");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", com.solsarex.fembeb.video.player.downloader.downloader_class.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
public JavaObject _nt_downloader = null;
 /**
  * BA that receives on_process and on_finish_download; set only by init_downloader.
  */
 BA currentba;
public main _main = null;
public act_capturelink _act_capturelink = null;
public starter _starter = null;
public fembeb_player_act _fembeb_player_act = null;
public ultils_model _ultils_model = null;
public utils _utils = null;
public httputils2service _httputils2service = null;
 public java.lang.String  _class_globals() throws Exception{
_nt_downloader = new JavaObject();
_context = new JavaObject();
_ba2 = new JavaObject();
return "";
}
public JavaObject _context = null;
public JavaObject _ba2 = null;
public java.lang.String  _download_file(final String _url,final String _dir,final String _filename,final String _useragent) throws Exception{
// Reinitializes PRDownloader before every download, so the user agent of the latest call applies
// to it.
_nt_downloader.RunMethod("init_downloader",new Object[]{(Object)(_context.getObject()),(Object)(_ba2.getObject()),(Object)(_useragent)});
_nt_downloader.RunMethod("download_file",new Object[]{(Object)(_url),(Object)(_dir),(Object)(_filename)});
return "";
}
/**
 * innerInitialize runs _class_globals first, which resets the three wrappers, so the assignments
 * below must follow it.
 */
public java.lang.String  _initialize(anywheresoftware.b4a.BA _ba,JavaObject _context,JavaObject _ba2) throws Exception{
innerInitialize(_ba);
// the wrapper points at this instance, so init_downloader and download_file run on it
_nt_downloader = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this);
this._context = _context;
this._ba2 = _ba2;
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}

public void init_downloader(Context context , BA ba,String user_agent){
        currentba =ba;
        // Read and connect timeouts are each 30000 ms, i.e. 30 seconds.
        PRDownloader.initialize(context, PRDownloaderConfig.newBuilder()
                .setReadTimeout(30000)
                .setDatabaseEnabled(true)
                .setUserAgent(user_agent)
                .setConnectTimeout(30000)
                .build());

}
/**
 * Starts the download without waiting; results come back only through the listener callbacks
 * below.
 */
public void download_file(final String url , final String dirPath, final String fileName){

        PRDownloader.download(url, dirPath, fileName)
                .build()
                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {

                    }
                })
                .setOnPauseListener(new OnPauseListener() {
                    @Override
                    public void onPause() {

                    }
                })
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                })
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(Progress progress) {
                       // Sends bytes done and total bytes, for example 1048576 and 4194304 at one
                       // quarter of a 4 MiB file.
                       currentba.raiseEventFromDifferentThread(this, null, 0, "on_process", false, new Object[] { progress.currentBytes, progress.totalBytes});
                    }
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // The first argument true marks success; directory and file name are
                        // passed so the handler can locate the file.
                        currentba.raiseEventFromDifferentThread(this, null, 0, "on_finish_download", false, new Object[] {true, dirPath, fileName});
                    }

                    @Override
                    public void onError(com.ksdevdownloader.Error error) {
                        // Failure uses the same event name with false first, so one handler covers
                        // both outcomes.
                        currentba.raiseEventFromDifferentThread(this, null, 0, "on_finish_download", false, new Object[] {false, dirPath, fileName});
                        
                    }
                })
                ;
}
}
