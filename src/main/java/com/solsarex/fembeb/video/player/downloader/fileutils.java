/*
 * Copies downloaded files into the device's shared media, opens or shares them, and lists a folder
 * sorted by name or date, with every step that waits on file I/O or the media scanner written as a
 * resumable state machine. _addfiletogallery writes through MediaStore on SDK 29 and later, or
 * runs the media scanner on older versions, then calls AddToGallery_Complete on the caller.
 * _opensharefile first copies the file from the internal folder into the starter provider's shared
 * folder and only then builds a view or send intent. _sortfilebydate hands back a wrapper that
 * callers wait on for the finished list. _travemimetype supplies the MIME type that picks the
 * media collection and the intent type.
 */
package com.solsarex.fembeb.video.player.downloader;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Sub calls reach this class through the BA instance created in innerInitialize, so _initialize
 * must run before any other sub is used.
 */
public class fileutils extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub-method table is built by reflection once and then shared by every later
     * instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA context only on the first call; a repeated Initialize keeps it but still
     * reruns class globals, which replaces _nativeme.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.solsarex.fembeb.video.player.downloader.fileutils");
            // Only the first instance of the class loads the table; later instances reuse htSubs
            // passed into the BA constructor above.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In either branch _class_globals runs, so _nativeme holds a fresh JavaObject after each
        // Initialize.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", fileutils.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.object.JavaObject _nativeme = null;
/**
 * Module references; the shown code reads _starter._folder_save, _starter._provider and _main from
 * this group.
 */
public com.solsarex.fembeb.video.player.downloader.main _main = null;
public com.solsarex.fembeb.video.player.downloader.act_capturelink _act_capturelink = null;
public com.solsarex.fembeb.video.player.downloader.starter _starter = null;
public com.solsarex.fembeb.video.player.downloader.fembeb_player_act _fembeb_player_act = null;
public com.solsarex.fembeb.video.player.downloader.ultils_model _ultils_model = null;
public com.solsarex.fembeb.video.player.downloader.utils _utils = null;
public com.solsarex.fembeb.video.player.downloader.httputils2service _httputils2service = null;
/**
 * Record for one listing entry: the file name and its last-modified time in milliseconds, which
 * SortFileByDate sorts on by field name.
 */
public static class _filenameanddate{
public boolean IsInitialized;
public String filenamestr;
/**
 * Despite the name it holds a number, the value of File.LastModified, so sorting on it is numeric.
 */
public long TimeStr;
public void Initialize() {
IsInitialized = true;
filenamestr = "";
TimeStr = 0L;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Public copies of the Environment folder names, kept as fields so _getenvironment can look them
 * up by their string name through reflection.
 */
public static final String DIRECTORY_ALARMS = android.os.Environment.DIRECTORY_ALARMS;
public static final String DIRECTORY_DCIM = android.os.Environment.DIRECTORY_DCIM;
public static final String DIRECTORY_DOCUMENTS = android.os.Environment.DIRECTORY_DOCUMENTS;
public static final String DIRECTORY_DOWNLOADS = android.os.Environment.DIRECTORY_DOWNLOADS;
public static final String DIRECTORY_MOVIES = android.os.Environment.DIRECTORY_MOVIES;
public static final String DIRECTORY_MUSIC = android.os.Environment.DIRECTORY_MUSIC;
public static final String DIRECTORY_NOTIFICATIONS = android.os.Environment.DIRECTORY_NOTIFICATIONS;
public static final String DIRECTORY_PICTURES = android.os.Environment.DIRECTORY_PICTURES;
public static final String DIRECTORY_PODCASTS = android.os.Environment.DIRECTORY_PODCASTS;
public static final String DIRECTORY_RINGTONES = android.os.Environment.DIRECTORY_RINGTONES;

/**
 * Read by name as "separator" when relative_path is assembled, e.g. Pictures + "/" + the starter's
 * save folder.
 */
public static final String separator = java.io.File.separator;
/**
 * Returns at once; the caller learns the copy has ended only when AddToGallery_Complete is called
 * on _sourceobj, whether or not it succeeded.
 */
public void  _addfiletogallery(Object _sourceobj,String _folder,String _filename) throws Exception{
ResumableSub_AddFileToGallery rsub = new ResumableSub_AddFileToGallery(this,_sourceobj,_folder,_filename);
rsub.resume(ba, null);
}
/**
 * Locals live as fields so their values survive each return to the message loop while a Wait For
 * is pending.
 */
public static class ResumableSub_AddFileToGallery extends BA.ResumableSub {
public ResumableSub_AddFileToGallery(com.solsarex.fembeb.video.player.downloader.fileutils parent,Object _sourceobj,String _folder,String _filename) {
this.parent = parent;
this._sourceobj = _sourceobj;
this._folder = _folder;
this._filename = _filename;
}
com.solsarex.fembeb.video.player.downloader.fileutils parent;
Object _sourceobj;
String _folder;
String _filename;
anywheresoftware.b4a.phone.Phone _p = null;
anywheresoftware.b4j.object.JavaObject _ctxt = null;
anywheresoftware.b4a.objects.ContentResolverWrapper _cr = null;
anywheresoftware.b4a.objects.ContentResolverWrapper.ContentValuesWrapper _values = null;
String _mimetype = "";
anywheresoftware.b4j.object.JavaObject _mediastore = null;
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _external_content_uri = null;
anywheresoftware.b4j.object.JavaObject _imageuri = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
boolean _success = false;
String _filepath = "";
anywheresoftware.b4a.phone.Phone _phone = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
anywheresoftware.b4j.object.JavaObject _mediascannerconnection = null;
Object _interface = null;
String _methodname = "";
Object[] _args = null;

@Override
public void resume(final anywheresoftware.b4a.BA _ba, final Object[] result) throws Exception{

        // Each case runs one step and sets the next state; a return inside a case parks the sub
        // until the awaited event calls resume again with its result.
        while (true) {
        try {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
 if (true) break;

case 1:
//try
this.state = 28;
// From here until case 27 clears it, any exception jumps to case 27 instead of escaping resume.
this.catchState = 27;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 27;
_p = new anywheresoftware.b4a.phone.Phone();
_ctxt = new anywheresoftware.b4j.object.JavaObject();
_ctxt.InitializeContext(_ba);
 if (true) break;

case 4:
//if
this.state = 25;
// The version check alone picks the route: 29 and later insert into MediaStore, anything lower
// ends up with the scanner or a broadcast.
if (_p.getSdkVersion()>=29) { 
this.state = 6;
}else {
this.state = 18;
}if (true) break;

case 6:
// Android 10 and later: write the file through MediaStore
this.state = 7;
_cr = new anywheresoftware.b4a.objects.ContentResolverWrapper();
_cr.Initialize("cr");
_values = new anywheresoftware.b4a.objects.ContentResolverWrapper.ContentValuesWrapper();
_values.Initialize();
_mimetype = "";
_mimetype = parent._travemimetype(_filename);
_values.PutString("_display_name",_filename);
_values.PutString("mime_type",_mimetype);
_mediastore = new anywheresoftware.b4j.object.JavaObject();
 if (true) break;

case 7:
//if
this.state = 16;
if (_mimetype.toLowerCase().contains("image/")) { 
this.state = 9;
}else if(_mimetype.toLowerCase().contains("video/")) { 
this.state = 11;
}else if(_mimetype.toLowerCase().contains("audio/")) { 
this.state = 13;
}else {
this.state = 15;
}if (true) break;

case 9:
this.state = 16;
_mediastore.InitializeStatic("android.provider.MediaStore.Images$Media");
_values.PutString("relative_path",parent._getenvironment("DIRECTORY_PICTURES")+parent._getenvironment("separator")+parent._starter._folder_save);
 if (true) break;

case 11:
this.state = 16;
_mediastore.InitializeStatic("android.provider.MediaStore.Video$Media");
_values.PutString("relative_path",parent._getenvironment("DIRECTORY_MOVIES")+parent._getenvironment("separator")+parent._starter._folder_save);
 if (true) break;

case 13:
this.state = 16;
_mediastore.InitializeStatic("android.provider.MediaStore.Audio$Media");
_values.PutString("relative_path",parent._getenvironment("DIRECTORY_MUSIC")+parent._getenvironment("separator")+parent._starter._folder_save);
 if (true) break;

case 15:
this.state = 16;
_mediastore.InitializeStatic("android.provider.MediaStore.Downloads");
_values.PutString("relative_path",parent._getenvironment("DIRECTORY_DOWNLOADS")+parent._getenvironment("separator")+parent._starter._folder_save);
 if (true) break;

case 16:
this.state = 25;
_external_content_uri = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
// The target collection is taken from the static EXTERNAL_CONTENT_URI field of the class chosen in
// the branch above.
_external_content_uri = (anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper(), (android.net.Uri)(_mediastore.GetField("EXTERNAL_CONTENT_URI")));
// remove an earlier entry with the same name before inserting the new one
_cr.Delete((android.net.Uri)(_external_content_uri.getObject()),"_display_name = ?",new String[]{_filename});
_imageuri = new anywheresoftware.b4j.object.JavaObject();
// Insert returns the URI of the new empty entry; the copy writes into it and the failure paths
// delete it by this URI.
_imageuri = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _cr.Insert(_external_content_uri,_values.getObject()).getObject());
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// The stream is opened on the new entry's URI through the context's ContentResolver, so the bytes
// land in the entry just inserted.
_out = (anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper(), (java.io.OutputStream)(_ctxt.RunMethodJO("getContentResolver",(Object[])anywheresoftware.b4a.keywords.Common.Null).RunMethod("openOutputStream",new Object[]{_imageuri.getObject()})));
// Copy2Async closes neither stream on completion here, so both are closed explicitly after the
// wait.
_in = anywheresoftware.b4a.keywords.Common.File.OpenInput(_folder,_filename);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", _ba, this, anywheresoftware.b4a.keywords.Common.File.Copy2Async(_ba,_in.getObject(),_out.getObject()));
this.state = 29;
return;
case 29:
this.state = 25;
// The complete event carries the success flag as its first value.
_success = (Boolean) result[0];
// A failed copy removes the broken gallery entry; the flow still ends in AddToGallery_Complete
// with no success flag passed on.
anywheresoftware.b4a.keywords.Common.LogImpl("812320802","Success: "+BA.ObjectToString(_success),0);
_out.Close();
_in.Close();
// Only a failed copy deletes the new entry; a successful one stays under the relative_path set
// above.
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
_cr.Delete((android.net.Uri)(_imageuri.getObject()),(String)(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null));};
anywheresoftware.b4a.keywords.Common.LogImpl("812320804","finito SDK >=29",0);
 if (true) break;

case 18:
// older versions: let the media scanner index the file
this.state = 19;
// The scanner is given the full path of the source file, so on this route the file is indexed
// where it already is, with nothing copied.
_filepath = anywheresoftware.b4a.keywords.Common.File.Combine(_folder,_filename);
_phone = new anywheresoftware.b4a.phone.Phone();
 if (true) break;

case 19:
//if
this.state = 24;
// API 18 and below take the broadcast route, which raises no ScanCompleted event, so they go
// straight to case 25 instead of waiting for scancompleted_event.
if (_phone.getSdkVersion()<=18) { 
this.state = 21;
}else {
this.state = 23;
}if (true) break;

case 21:
this.state = 25;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.MEDIA_SCANNER_SCAN_FILE","file://"+_filepath);
_phone.SendBroadcastIntent((android.content.Intent)(_i.getObject()));
 if (true) break;

case 23:
this.state = 24;
_ctxt = new anywheresoftware.b4j.object.JavaObject();
_ctxt.InitializeContext(_ba);
_mediascannerconnection = new anywheresoftware.b4j.object.JavaObject();
_mediascannerconnection.InitializeStatic("android.media.MediaScannerConnection");
// Wraps the listener interface so its callback raises ScanCompleted_Event with the method name and
// argument array, which case 24 waits for.
_interface = _mediascannerconnection.CreateEventFromUI(_ba,"android.media.MediaScannerConnection.OnScanCompletedListener","ScanCompleted",anywheresoftware.b4a.keywords.Common.Null);
// The context, one path and one MIME type are passed as arrays because scanFile takes arrays of
// paths and types.
_mediascannerconnection.RunMethod("scanFile",new Object[]{(Object)(_ctxt.getObject()),(Object)(new String[]{_filepath}),(Object)(new String[]{_mimetype}),(Object)(_interface)});
 if (true) break;

case 24:
this.state = 25;
anywheresoftware.b4a.keywords.Common.WaitFor("scancompleted_event", _ba, this, null);
this.state = 30;
return;
case 30:
this.state = 25;
// The event delivers the listener method name and its arguments; for OnScanCompletedListener these
// are the scanned path and the resulting URI, logged below.
_methodname = (String) result[0];
_args = (Object[]) result[1];
anywheresoftware.b4a.keywords.Common.LogImpl("812320826",BA.ObjectToString(_args[(int) (0)]),0);
anywheresoftware.b4a.keywords.Common.LogImpl("812320827",BA.ObjectToString(_args[(int) (1)]),0);
anywheresoftware.b4a.keywords.Common.LogImpl("812320828","finito SDK < 29",0);
 if (true) break;

case 25:
this.state = 28;
// Reached by the SDK 29 path after the copy and by both scanner paths, so the caller is notified
// once on each non-failing route.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(_ba,_sourceobj,"AddToGallery_Complete");
 if (true) break;

case 27:
this.state = 28;
this.catchState = 0;
// an output stream already opened into the new gallery entry is closed and the entry removed
if (_out != null && _out.IsInitialized()) { 
_out.Close();
_cr.Delete((android.net.Uri)(_imageuri.getObject()),(String)(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null));};
// The error route also notifies the caller, so AddToGallery_Complete arrives even when an
// exception was thrown.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(_ba,_sourceobj,"AddToGallery_Complete");
 if (true) break;

case 28:
this.state = -1;
this.catchState = 0;
if (true) break;
            }
        }
        catch (Exception e) {
            // With no active try region the exception leaves resume; otherwise it is stored and
            // the loop continues at the catch state.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            _ba.setLastException(e);
        }
        }
    }
}
public String  _class_globals() throws Exception{
_nativeme = new anywheresoftware.b4j.object.JavaObject();
return "";
}
public String  _getenvironment(String _s) throws Exception{
// reads one of this class's public constants by name
_nativeme = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), this);
// The lookup name must match a public field of this class exactly, e.g. "DIRECTORY_MOVIES" gives
// the Environment value and "separator" gives File.separator.
if (true) return BA.ObjectToString(_nativeme.GetField(_s));
return "";
}
public String  _initialize(final anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * _open true views the file, false shares it; in both cases the file is expected in the internal
 * folder under _filename.
 */
public void  _opensharefile(boolean _open,String _filename) throws Exception{
ResumableSub_OpenShareFile rsub = new ResumableSub_OpenShareFile(this,_open,_filename);
rsub.resume(ba, null);
}
public static class ResumableSub_OpenShareFile extends BA.ResumableSub {
public ResumableSub_OpenShareFile(com.solsarex.fembeb.video.player.downloader.fileutils parent,boolean _open,String _filename) {
this.parent = parent;
this._open = _open;
this._filename = _filename;
}
com.solsarex.fembeb.video.player.downloader.fileutils parent;
boolean _open;
String _filename;
boolean _success = false;
anywheresoftware.b4a.objects.IntentWrapper _in = null;

@Override
public void resume(final anywheresoftware.b4a.BA _ba, final Object[] result) throws Exception{

        while (true) {
        try {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
// When the copy fails, no intent is started, so none points at a missing or stale file.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", _ba, this, anywheresoftware.b4a.keywords.Common.File.CopyAsync(_ba,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filename,parent._starter._provider._sharedfolder,_filename));
// Execution resumes in case 27 once the complete event for the copy arrives.
this.state = 27;
return;
case 27:
this.state = 1;
_success = (Boolean) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("812189700","Success: "+BA.ObjectToString(_success),0);
// A failed copy jumps straight to case 26, the end, skipping both intent branches.
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 26;};
 if (true) break;

case 1:
//if
this.state = 26;
if (_open) { 
this.state = 3;
}else {
this.state = 15;
}if (true) break;

case 3:
this.state = 4;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
// Built with an empty URI because the data is set next by the provider from the copied file's
// name.
_in.Initialize(_in.ACTION_VIEW,"");
parent._starter._provider._setfileuriasintentdata(_in,_filename);
_in.SetType(parent._travemimetype(_filename));
 if (true) break;

case 4:
//try
this.state = 13;
this.catchState = 8;
this.state = 6;
if (true) break;

case 6:
this.state = 13;
this.catchState = 8;
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,(Object)(_in.getObject()));
 if (true) break;

case 8:
this.state = 9;
this.catchState = 0;
 if (true) break;

case 9:
//if
this.state = 12;
// The error message is only queued when main is active, so nothing is delivered to a paused
// activity.
if (parent.__c.IsPaused(_ba,(Object)(parent._main.getObject()))==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
// Reached only after StartActivity throws, for example when no installed app handles the view
// intent.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(_ba,(Object)(parent._main.getObject()),(String)("show_error"),("Error when open file!"+"\n"+"Please install a suitable reader to view it!"));
 if (true) break;

case 12:
this.state = 13;
 if (true) break;

case 13:
this.state = 26;
this.catchState = 0;
 if (true) break;

case 15:
this.state = 16;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_SEND,"");
_in.SetType(parent._travemimetype(_filename));
// The stream extra carries the provider's URI for the copy in the shared folder, not the internal
// file path.
_in.PutExtra("android.intent.extra.STREAM",(Object)(parent._starter._provider._getfileuri(_filename)));
// Or with 0 leaves just the read-grant flag, and setFlags replaces any flags the intent had, so
// the receiving app can read the shared URI.
_in.setFlags(anywheresoftware.b4a.keywords.Common.Bit.Or(0,android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION));
 if (true) break;

case 16:
//try
this.state = 25;
this.catchState = 20;
this.state = 18;
if (true) break;

case 18:
this.state = 25;
this.catchState = 20;
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,(Object)(_in.getObject()));
 if (true) break;

case 20:
this.state = 21;
this.catchState = 0;
 if (true) break;

case 21:
//if
this.state = 24;
if (parent.__c.IsPaused(_ba,(Object)(parent._main.getObject()))==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 23;
}if (true) break;

case 23:
this.state = 24;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(_ba,(Object)(parent._main.getObject()),(String)("show_error"),("Error when share file!"+"\n"+"Please install a suitable app to share it!"));
 if (true) break;

case 24:
this.state = 25;
 if (true) break;

case 25:
this.state = 26;
this.catchState = 0;
 if (true) break;

case 26:
this.state = -1;
if (true) break;
}
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            _ba.setLastException(e);
        }
        }
    }
}
/**
 * Builds the listing as a list of _filenameanddate records and returns it through
 * ReturnFromResumableSub, which resumes whoever waits on the wrapper from _sortfilebydate.
 */
public static class ResumableSub_SortFileByDate extends BA.ResumableSub {
public ResumableSub_SortFileByDate(com.solsarex.fembeb.video.player.downloader.fileutils parent,String _folder,boolean _sortnametext) {
this.parent = parent;
this._folder = _folder;
this._sortnametext = _sortnametext;
}
com.solsarex.fembeb.video.player.downloader.fileutils parent;
String _folder;
boolean _sortnametext;
anywheresoftware.b4a.objects.collections.List _lstfiles = null;
boolean _success = false;
anywheresoftware.b4a.objects.collections.List _files = null;
anywheresoftware.b4a.objects.collections.List _sortedfilebynameanddate = null;
int _i = 0;
com.solsarex.fembeb.video.player.downloader.fileutils._filenameanddate _fstatus = null;
/**
 * Step and limit of the For loop kept as fields because the loop is spread over cases 25 and 26.
 */
int step13;
int limit13;

@Override
public void resume(final anywheresoftware.b4a.BA _ba, final Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_lstfiles = new anywheresoftware.b4a.objects.collections.List();
_lstfiles.Initialize();
// The listing is read asynchronously; the complete event delivers the success flag and the List of
// names.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", _ba, this, anywheresoftware.b4a.keywords.Common.File.ListFilesAsync(_ba,_folder));
this.state = 24;
return;
case 24:
this.state = 1;
_success = (Boolean) result[0];
_files = (anywheresoftware.b4a.objects.collections.List) result[1];
_lstfiles = _files;
 if (true) break;

case 1:
//if
this.state = 23;
// On the initialized branch a list of records is returned; otherwise the list from the listing
// event is returned as it came.
if (_lstfiles.IsInitialized()) { 
this.state = 3;
}else {
this.state = 22;
}if (true) break;

case 3:
this.state = 4;
_sortedfilebynameanddate = new anywheresoftware.b4a.objects.collections.List();
_sortedfilebynameanddate.Initialize();
if (true) break;

case 4:
//for
this.state = 15;
step13 = 1;
// An empty folder gives a limit of -1, so case 25 skips the loop and an empty sorted list is
// returned.
limit13 = (int) (_lstfiles.getSize()-1);
_i = (int) (0) ;
this.state = 25;
if (true) break;

case 25:
this.state = 15;
// Ends the loop when _i passes the limit, e.g. with 3 names the loop runs for _i = 0, 1, 2 and
// case 15 follows.
if ((step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13)) this.state = 6;
if (true) break;

case 26:
this.state = 25;
_i = _i + step13 ;
if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
//if
this.state = 14;
// Subfolders are left out, so only plain files reach the result.
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(_folder,BA.ObjectToString(_lstfiles.Get(_i)))==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_fstatus = new com.solsarex.fembeb.video.player.downloader.fileutils._filenameanddate();
_fstatus.filenamestr = BA.ObjectToString(_lstfiles.Get(_i));
// Last-modified time in milliseconds, the key for the date sort.
_fstatus.TimeStr = anywheresoftware.b4a.keywords.Common.File.LastModified(_folder,_fstatus.filenamestr);
 if (true) break;

case 10:
//if
// skip the strings database and temporary files
this.state = 13;
// The checks ignore case, e.g. "Video.TMP" and "LocalStrings.db" are both dropped.
if (!_fstatus.filenamestr.toLowerCase().equals("localstrings.db") && _fstatus.filenamestr.toLowerCase().endsWith(".temp")==anywheresoftware.b4a.keywords.Common.False && _fstatus.filenamestr.toLowerCase().endsWith(".tmp")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
// Each kept file adds one record, so the result can be shorter than the raw listing.
_sortedfilebynameanddate.Add((Object)(_fstatus));
 if (true) break;

case 13:
this.state = 14;
 if (true) break;

case 14:
this.state = 26;
 if (true) break;

case 15:
//if
// sort by file name, otherwise by date with the newest first
this.state = 20;
if (_sortnametext) { 
this.state = 17;
}else {
this.state = 19;
}if (true) break;

case 17:
this.state = 20;
// Ascending by name, e.g. "a.mp4" before "b.mp4".
_sortedfilebynameanddate.SortType("filenamestr",anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 19:
this.state = 20;
// Descending by time, so the largest last-modified value comes first.
_sortedfilebynameanddate.SortType("TimeStr",anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 20:
this.state = 23;
// Callers waiting on the wrapper get the sorted records here; the sub ends without reaching the -1
// state.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_sortedfilebynameanddate);
return;

case 22:
this.state = 23;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_lstfiles);
return;

case 23:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Runs the first state right away and returns the wrapper, which the caller waits on to get the
 * list.
 */
public Common.ResumableSubWrapper  _sortfilebydate(String _folder,boolean _sortnametext) throws Exception{
ResumableSub_SortFileByDate rsub = new ResumableSub_SortFileByDate(this,_folder,_sortnametext);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public String  _travemimetype(String _filename) throws Exception{
// The name must not be null, since each test lowercases it.
if (_filename.toLowerCase().endsWith(".zip")) { 
if (true) return "application/zip";
 }else if(_filename.toLowerCase().endsWith(".gif")) { 
if (true) return "image/gif";
 }else if(_filename.toLowerCase().endsWith(".doc")) { 
if (true) return "application/msword";
 }else if(_filename.toLowerCase().endsWith(".txt")) { 
if (true) return "text/plain";
 }else if(_filename.toLowerCase().endsWith(".xps")) { 
if (true) return "application/vnd.ms-xpsdocument";
 }else if(_filename.toLowerCase().endsWith(".epub")) { 
if (true) return "application/epub+zip";
 }else if(_filename.toLowerCase().endsWith(".mobi")) { 
if (true) return "application/x-mobipocket-ebook";
 }else if(_filename.toLowerCase().endsWith(".azw3")) { 
if (true) return "application/vnd.amazon.mobi8-ebook";
 }else if(_filename.toLowerCase().endsWith(".docx")) { 
if (true) return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
 }else if(_filename.toLowerCase().endsWith(".pdf")) { 
if (true) return "application/pdf";
 }else if(_filename.toLowerCase().endsWith(".jpg") || _filename.toLowerCase().endsWith(".png") || _filename.toLowerCase().endsWith(".gif") || _filename.toLowerCase().endsWith(".bmp")) { 
if (true) return "image/*";
 }else if(_filename.toLowerCase().endsWith(".mp4") || _filename.toLowerCase().endsWith(".ts")) { 
if (true) return "video/*";
 }else if(_filename.toLowerCase().endsWith(".mp3") || _filename.toLowerCase().endsWith(".m4a")) { 
if (true) return "audio/*";
 }else {
// Any unlisted ending, or a name with none, gives the all-types wildcard, which AddToGallery sends
// to Downloads.
if (true) return "*/*";
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
// placeholders for the events awaited with Wait For
public void _complete(boolean _success) throws Exception{
}
/**
 * The parameters match the method name and argument array that case 30 of AddFileToGallery reads
 * from the result.
 */
public void _scancompleted_event(String _methodname, Object[] _args) throws Exception{
}
}
