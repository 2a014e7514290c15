/*
 * Runs the app's long-lived Android service, which owns the process-wide BA, the shared static
 * helpers and the download flows. The first onCreate builds processBA, runs main's
 * initializeProcessGlobals and loads the event subs. Each create then raises service_create, which
 * opens the key-value store, loads the saved history list and initializes the file, provider and
 * downloader helpers. Start commands either run handleStart at once or are queued by StarterHelper
 * until layouts are ready. The download work runs as resumable state machines on processBA:
 * DownloadAndSave fetches one URL into a file, Story_Download repeats it over a list, and
 * on_finish_download adds a file to the gallery and then calls back into main.
 */
package com.solsarex.fembeb.video.player.downloader;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

@SuppressWarnings("rawtypes")
public class starter extends  android.app.Service{
    /**
     * Forwards any broadcast to the service, putting the original intent in the
     * "b4a_internal_intent" extra so the start handling can recover it.
     */
    public static class starter_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, starter.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver
                    (context, in, true, BA.class);
        }

    }
    /**
     * Set again on every onCreate; _service_start reaches the current ServiceHelper through it.
     */
    static starter mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {

		return starter.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // processBA is static, so it is built only once per process; later creates reuse it and
        // only replace _service.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.solsarex.fembeb.video.player.downloader", "com.solsarex.fembeb.video.player.downloader.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // main must expose a static initializeProcessGlobals method; any reflection
                // failure is rethrown as a RuntimeException and aborts service creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills htSubs, which handleStart searches for a service_start sub.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.solsarex.fembeb.video.player.downloader.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }
		processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
		ServiceHelper.StarterHelper.runWaitForLayouts();
	}
    @Override
    public void onStart(android.content.Intent intent, int startId) {
        onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
        // When StarterHelper.onStartCommand returns false, the start is queued with
        // addWaitForLayout instead; the queued runnable raises service_create again before
        // handleStart and then removes its wait entry.
        if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
            ;
        else {
            ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Android will not recreate this service on its own after the process is killed.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
        
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// Raises nothing if no service_start sub was loaded; otherwise the sub's parameter count
    	// decides whether an IntentWrapper is passed, and _service_start takes one, so the intent
    	// path is used.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Only logs; service_destroy is not raised from here.
		BA.LogInfo("** Service (starter) Destroy (ignored)**");
	}

    @Override
    public android.os.IBinder onBind(android.content.Intent intent) {
        return null;
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public static fileutils _myfile = null;
public static anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public main _main = null;
public static downloader_class _download_file = null;
public static fileprovider _provider = null;
public static String _folder_save = "";
public act_capturelink _act_capturelink = null;
public fembeb_player_act _fembeb_player_act = null;
public ultils_model _ultils_model = null;
public utils _utils = null;
public httputils2service _httputils2service = null;
public static anywheresoftware.b4j.object.JavaObject _nativeme = null;
public static anywheresoftware.b4a.objects.collections.Map _mapmedia = null;
public static anywheresoftware.b4a.objects.collections.List _history_list = null;
public static b4a.example3.keyvaluestore _dbhistory = null;
public static void  _addtogallery_complete() throws Exception{
}
public static void  _complete(boolean _success) throws Exception{
}
/**
 * Always returns true and does nothing else with the error or stack trace.
 */
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
return true;
}
/**
 * Walks positions 1 to length through the 1-based _mid, so "def" becomes "abc"; an empty string
 * gives back "".
 */
public static java.lang.String  _decryptidads(String _text) throws Exception{
long _limit = 0L;
int _i = 0;
String _rtstr = "";
_limit = (long) (_text.length());
{
final int step4 = 1;
final int limit4 = (int) (_limit);
for (_i = (int) (1) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ; _i = ((int)(0 + _i + step4)) ) {
// shift each character code down by 3
_rtstr = _rtstr+BA.ObjectToString(Common.Chr((int) (Common.Asc(BA.ObjectToChar(_mid(_text,_i,(int) (1))))-3)));
 }
};
return _rtstr;
}
/**
 * Starts the state machine at once on processBA and returns its wrapper; a caller that waits on
 * "complete" receives the Boolean success value.
 */
public static Common.ResumableSubWrapper  _downloadandsave(String _url,String _dir,String _filename) throws Exception{
ResumableSub_DownloadAndSave rsub = new ResumableSub_DownloadAndSave(null,_url,_dir,_filename);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Moves through states 0, 5, 1, then 3 when the job succeeded, then 4; a failed job goes from 1
 * straight to 4, so nothing is written and state 4 still releases the job and returns false.
 */
public static class ResumableSub_DownloadAndSave extends BA.ResumableSub {
public ResumableSub_DownloadAndSave(starter parent,String _url,String _dir,String _filename) {
this.parent = parent;
this._url = _url;
this._dir = _dir;
this._filename = _filename;
}
starter parent;
String _url;
String _dir;
String _filename;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA,"",starter.getObject());
_j._download(_url);
// resumes in state 5 once the job has finished
Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 5;
return;

case 5:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 4;
if (_j._success) {
this.state = 3;
}
break;

case 3:
// write the downloaded content to dir/filename
this.state = 4;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// With append set to false, an existing file of the same name is overwritten.
_out = File.OpenOutput(_dir,_filename,false);
File.Copy2(_j._getinputstream().getObject(),_out.getObject());
_out.Close();
break;

case 4:
this.state = -1;
_j._release();
Common.ReturnFromResumableSub(this,(Object)(_j._success));
return;
}
}
}
}
/**
 * Logs the error flag, asks fileutils to add folder/filename to the gallery, waits for
 * addtogallery_complete, then passes the flag and the combined path to main's Finish_Download.
 */
public static void  _on_finish_download(boolean _error,String _folder,String _filename) throws Exception{
ResumableSub_on_finish_download rsub = new ResumableSub_on_finish_download(null,_error,_folder,_filename);
rsub.resume(processBA, null);
}
public static class ResumableSub_on_finish_download extends BA.ResumableSub {
public ResumableSub_on_finish_download(starter parent,boolean _error,String _folder,String _filename) {
this.parent = parent;
this._error = _error;
this._folder = _folder;
this._filename = _filename;
}
starter parent;
boolean _error;
String _folder;
String _filename;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
Common.LogImpl("813238273","Download result: "+BA.ObjectToString(_error),0);
_myfile._addfiletogallery(starter.getObject(),_folder,_filename);
// resumes in state 1 once the file has been added to the gallery
Common.WaitFor("addtogallery_complete", processBA, this, null);
this.state = 1;
return;

case 1:
this.state = -1;
Common.LogImpl("813238280","Check xem co phai convert o day nua khong da nhe",0);
// Because this is a delayed call, main receives it later through the message queue rather than
// during this sub.
Common.CallSubDelayed3(processBA,(Object)(main.getObject()),"Finish_Download",(Object)(_error),(Object)(File.Combine(_folder,_filename)));
break;
    }
}
}
}
/**
 * Inverse of _decryptidads: "abc" becomes "def", and an empty string gives back "".
 */
public static String  _encryptidads(String _text) throws Exception{
long _limit = 0L;
int _i = 0;
String _rtstr = "";
_limit = (long) (_text.length());
{
final int step4 = 1;
final int limit4 = (int) (_limit);
for (_i = (int) (1) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ; _i = ((int)(0 + _i + step4)) ) {
// shift each character code up by 3
_rtstr = _rtstr+BA.ObjectToString(Common.Chr((int) (Common.Asc(BA.ObjectToChar(_mid(_text,_i,(int) (1))))+3)));
 }
};
return _rtstr;
}
/**
 * Reads the static processBA field of this class through reflection and wraps it in a JavaObject.
 */
public static anywheresoftware.b4j.object.JavaObject  _getba() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
// drop the "class " prefix to get the plain class name
_jo.InitializeStatic(BA.ObjectToString(starter.getObject()).substring((int) (6)));
return _jo.GetFieldJO("processBA");
}
public static anywheresoftware.b4j.object.JavaObject  _getcontext() throws Exception{
// The context returned is the one held by processBA.
return (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _getba().GetField("context"));
}
public static void  _jobdone(httpjob _job) throws Exception{
}
// 1-based substring of the given length
public static String  _mid(String _text,int _start,int _length) throws Exception{
// _mid("abc", 2, 1) calls substring(1, 2) and returns "b"; a range past the end of the text
// throws.
return _text.substring((int) (_start-1),(int) (_start+_length-1));
}
/**
 * Reports progress only while main is not paused. The percentage is a double: 512 of 2048 gives
 * 25.0, and a total of 0 gives NaN or Infinity. Always returns "".
 */
public static String  _on_process(long _readall,long _total) throws Exception{
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,main.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(main.getObject()),"OnProcess_Download",(Object)((_readall/(double)_total)*100));
 };
return "";
}
/**
 * Only constructs the shared objects; service_create initializes them, so none of them should be
 * used before it has run.
 */
public static String  _process_globals() throws Exception{
_myfile = new fileutils();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_download_file = new downloader_class();
_provider = new fileprovider();
_folder_save = "Fembed-Video-Player";
_nativeme = new anywheresoftware.b4j.object.JavaObject();
_mapmedia = new anywheresoftware.b4a.objects.collections.Map();
_history_list = new anywheresoftware.b4a.objects.collections.List();
_dbhistory = new b4a.example3.keyvaluestore();
return "";
}
public static String  _service_create() throws Exception{
_provider._initialize(processBA);
// The store file lives in the internal cache directory.
_dbhistory._initialize(processBA,File.getDirInternalCache(),"fembedplayerv1.db");
_history_list.Initialize();
// Replaces the list initialized on the line above with the stored "History_List" value; when that
// key holds nothing, the wrapper is left uninitialized, which the next check catches.
_history_list = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _dbhistory._get("History_List"));
// nothing stored yet
if (_history_list.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_history_list.Initialize();
 };
_nativeme.InitializeContext(processBA);
_mapmedia.Initialize();
_myfile._initialize(processBA);
// The downloader receives the context and BA obtained through the reflection helpers above.
_download_file._initialize(processBA,_getcontext(),_getba());
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Runs on every start, and relies on mostCurrent having been set by onCreate.
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
public static void  _story_download(anywheresoftware.b4a.objects.collections.List _listsetai) throws Exception{
ResumableSub_Story_Download rsub = new ResumableSub_Story_Download(null,_listsetai);
rsub.resume(processBA, null);
}
/**
 * Loops i from 0 to size-1. For each map it downloads "url" into the internal directory under
 * "filename", waits for the result, then calls main's Update_Story_Download with i and the list
 * size. A 3-item list gives the calls (0,3), (1,3) and (2,3). An empty list sets the limit to -1,
 * skips straight to state 4 and still calls Finish_StoryDownload.
 */
public static class ResumableSub_Story_Download extends BA.ResumableSub {
public ResumableSub_Story_Download(starter parent,anywheresoftware.b4a.objects.collections.List _listsetai) {
this.parent = parent;
this._listsetai = _listsetai;
}
starter parent;
anywheresoftware.b4a.objects.collections.List _listsetai;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _mapmediatai = null;
boolean _success = false;
int step9;
int limit9;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.LogImpl("813631489","Nghien cuu tai ngam luo di",0);
break;

case 1:
// loop over every entry of the list
this.state = 4;
step9 = 1;
// Items are downloaded one at a time, because state 3 suspends until the previous DownloadAndSave
// completes.
limit9 = _listsetai.getSize()-1;
_i = 0;
this.state = 5;
break;

case 3:
this.state = 6;
_mapmediatai = new anywheresoftware.b4a.objects.collections.Map();
_mapmediatai.Initialize();
_mapmediatai = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listsetai.Get(_i));
// resumes in state 7 with the download result
Common.WaitFor("complete", processBA, this, (Object)(_downloadandsave(BA.ObjectToString(_mapmediatai.Get((Object)("url"))),File.getDirInternal(),BA.ObjectToString(_mapmediatai.Get((Object)("filename"))))));
this.state = 7;
return;

case 7:
this.state = 6;
_success = (Boolean) result[0];
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(main.getObject()),"Update_Story_Download",(Object)(_i),(Object)(_listsetai.getSize()));
anywheresoftware.b4a.keywords.Common.LogImpl("813631496","da tai xong "+BA.NumberToString(_i),0);
break;

case 4:
this.state = -1;
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(main.getObject()),"Finish_StoryDownload");
anywheresoftware.b4a.keywords.Common.LogImpl("813631502","Da hoan tat story",0);
break;

case 5:
this.state = 4;
if ((step9>0 && _i<=limit9) || (step9<0 && _i>=limit9)) this.state = 3;
break;

case 6:
this.state = 5;
_i = _i + (int)(0 + step9);
break;
}
}
}
}
}
