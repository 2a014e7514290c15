/*
 * Keeps a folder named shared under the internal dir and turns file names in it into content URIs
 * through the androidx FileProvider, with the package name plus .provider as authority.
 * _initialize must run first: it binds the BA and raises class_globals, which clears
 * _sharedfolder, then sets the folder path and creates it. _setfileuriasintentdata puts such a URI
 * on an intent and adds the read grant.
 */
package com.solsarex.fembeb.video.player.downloader;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.streams.File;

/**
 * B4A class that shares files of _sharedfolder (the "shared" folder of the internal dir) through the
 * manifest's androidx FileProvider, whose authority is the package name plus ".provider".
 */
public class fileprovider extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * The method table is shared by all instances: the first one to initialize fills it, and later
     * ones pass it to their BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.solsarex.fembeb.video.player.downloader.fileprovider");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // This is raised on every initialize, so _sharedfolder is empty again until _initialize
        // sets it on the next line.
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public String _sharedfolder = "";
public String  _class_globals() throws Exception{
_sharedfolder = "";
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_sharedfolder = File.Combine(File.getDirInternal(),"shared");
// mkdirs returns false without throwing when the folder already exists, so initializing a second
// time leaves it as it is.
new java.io.File(_sharedfolder).mkdirs();
return "";
}
public Object  _getfileuri(String _filename) throws Exception{
return androidx.core.content.FileProvider.getUriForFile(ba.context,ba.context.getPackageName()+".provider",new java.io.File(_sharedfolder,_filename));
}
public String  _setfileuriasintentdata(IntentWrapper _intent,String _filename) throws Exception{
_intent.getObject().setData((android.net.Uri)(_getfileuri(_filename)));
// The OR keeps any flags already on the intent while adding FLAG_GRANT_READ_URI_PERMISSION.
_intent.setFlags(anywheresoftware.b4a.keywords.Common.Bit.Or(_intent.getFlags(),android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// No sub is dispatched by name here: every call records the sender and returns SubNotFound.
return BA.SubDelegator.SubNotFound;
}
}
