/*
 * Holds the state of one HTTP download: its name, target, link, task id and outcome. _initialize
 * stores the target. _download records the link and hands the job to httputils2service, which sets
 * _taskid and later calls _complete. _complete stores the result and error and queues JobDone on
 * the target, with the job as its argument. The body lives in a temp file named by the task id,
 * read with _getinputstream and deleted with _release.
 */
package com.solsarex.fembeb.video.player.downloader;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

/**
 * B4A class for one HTTP download: httputils2service fetches _link and calls _complete, which sends
 * JobDone to the target with this job as sender. The downloaded data stays until _release.
 */
public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.solsarex.fembeb.video.player.downloader.httpjob");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public String _link = "";
public int _taskid = 0;
/**
 * This runs through innerInitialize on every _initialize, so a reused job starts with all fields
 * cleared before the name and target are set.
 */
public String  _class_globals() throws Exception{
_jobname = "";
_success = false;
_errormessage = "";
_target = null;
_link = "";
_taskid = 0;
return "";
}
public String  _initialize(BA _ba,String _name,Object _targetmodule) throws Exception{
innerInitialize(_ba);
_jobname = _name;
_target = _targetmodule;
return "";
}
public String  _download(String _link) throws Exception{
this._link = _link;
httputils2service._submitjob(this);
return "";
}
/**
 * CallSubDelayed2 queues JobDone rather than calling it, so JobDone runs after _complete has
 * returned and the fields are already set.
 */
public String  _complete(boolean _result,String _error) throws Exception{
_success = _result;
_errormessage = _error;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_target,"JobDone",(Object)(this));
return "";
}
public File.InputStreamWrapper  _getinputstream() throws Exception{
// The file is named by the task id, so task 3 reads tempfolder/3. It exists only after a
// successful fetch and until _release.
return File.OpenInput(httputils2service._tempfolder,BA.NumberToString(_taskid));
}
public String  _release() throws Exception{
File.Delete(httputils2service._tempfolder,BA.NumberToString(_taskid));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
