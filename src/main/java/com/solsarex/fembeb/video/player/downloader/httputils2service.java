/*
 * A static downloader. _submitjob numbers each job and starts a thread that copies the response
 * body into a file named by that number in the internal cache folder. The thread then posts
 * hc_responsedone back through processBA, and that handler calls the job's _complete. _ensureba
 * builds processBA and sets _tempfolder on first use, so _submitjob calls it before touching
 * either.
 */
package com.solsarex.fembeb.video.player.downloader;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Service module that runs the downloads of httpjob: each job is fetched off the main thread into the
 * internal cache folder, then completed on the main thread through hc_responsedone.
 */
public class httputils2service extends android.app.Service {
public static BA processBA;
@Override
public android.os.IBinder onBind(android.content.Intent intent) {
return null;
}
public static int _taskcounter = 0;
public static String _tempfolder = "";
public static String  _process_globals() throws Exception{
_taskcounter = 0;
_tempfolder = "";
return "";
}
private static void _ensureba() {
if (processBA == null) {
processBA = new BA(BA.applicationContext, null, null, "com.solsarex.fembeb.video.player.downloader", "com.solsarex.fembeb.video.player.downloader.httputils2service");
processBA.loadHtSubs(httputils2service.class);
processBA.setActivityPaused(false);
_tempfolder = File.getDirInternalCache();
}
}
public static String  _submitjob(final httpjob _job) throws Exception{
_ensureba();
// Only _process_globals resets the counter. The first job gets 1 and the second gets 2, so jobs
// running at the same time write to different files.
_taskcounter = _taskcounter + 1;
_job._taskid = _taskcounter;
final String _link = _job._link;
// The output file is fixed on the calling thread, before the worker starts.
final java.io.File _out = new java.io.File(_tempfolder, BA.NumberToString(_job._taskid));
new Thread(new Runnable() {
public void run() {
boolean _success = false;
String _error = "";
try {
java.net.HttpURLConnection _hc = (java.net.HttpURLConnection) new java.net.URL(_link).openConnection();
try {
// A status of 400 or above fails before the body is read. A 404, for example, gives an error text
// starting with java.io.IOException: HTTP 404.
if (_hc.getResponseCode() >= 400) throw new java.io.IOException("HTTP " + _hc.getResponseCode() + " " + _hc.getResponseMessage());
try (java.io.InputStream _in = _hc.getInputStream(); java.io.OutputStream _o = new java.io.FileOutputStream(_out)) {
File.Copy2(_in, _o);
}
_success = true;
} finally {
_hc.disconnect();
}
} catch (Exception e) {
// A failed or half-written copy is removed, so a failed job leaves no temp file behind.
_out.delete();
_error = e.toString();
}
// This is reached in both outcomes, so _complete, and through it JobDone, runs for every submitted
// job via the process BA.
processBA.raiseEventFromDifferentThread(_job, null, _job._taskid, "hc_responsedone", true, new Object[] {_job, _success, _error});
}
}).start();
return "";
}
public static String  _hc_responsedone(httpjob _job,boolean _success,String _error) throws Exception{
_job._complete(_success, _error);
return "";
}
}
