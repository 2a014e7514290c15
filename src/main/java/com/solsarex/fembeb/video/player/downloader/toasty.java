/*
 * Wraps the Toasty library so app code can show styled toast messages. _initialize must run first:
 * it sets up the class's BA, runs class_globals, wraps this instance in a JavaObject and hands the
 * supplied context to init_toasty. After that, each of _success, _error, _info, _warning and
 * _normal calls the Java method of the same name through RunMethod, and that method shows a short
 * toast using the stored context. Before _initialize, _tasty_java is still null, so these calls
 * fail.
 */
package com.solsarex.fembeb.video.player.downloader;

import android.content.Context;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.object.JavaObject;

import com.solsarex.ksdevtoasty.Toasty;

public class toasty extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares the sub table, which is loaded only by the first instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only once per instance, so calling _initialize again reuses it.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.solsarex.fembeb.video.player.downloader.toasty");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // class_globals replaces _tasty_java with a new, empty JavaObject, which is why
        // _initialize wraps the instance only after this step.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", toasty.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Context context;
 public anywheresoftware.b4a.keywords.Common __c = null;
 public anywheresoftware.b4j.object.JavaObject _tasty_java = null;
public com.solsarex.fembeb.video.player.downloader.main _main = null;
public com.solsarex.fembeb.video.player.downloader.act_capturelink _act_capturelink = null;
public com.solsarex.fembeb.video.player.downloader.starter _starter = null;
public com.solsarex.fembeb.video.player.downloader.fembeb_player_act _fembeb_player_act = null;
public com.solsarex.fembeb.video.player.downloader.ultils_model _ultils_model = null;
public com.solsarex.fembeb.video.player.downloader.utils _utils = null;
public com.solsarex.fembeb.video.player.downloader.httputils2service _httputils2service = null;
public String  _class_globals() throws Exception{
_tasty_java = new anywheresoftware.b4j.object.JavaObject();
return "";
}
public String  _error(String _msg) throws Exception{
_tasty_java.RunMethod("error",new Object[]{(Object)(_msg)});
return "";
}
public String  _info(String _msg) throws Exception{
_tasty_java.RunMethod("info",new Object[]{(Object)(_msg)});
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.object.JavaObject _context_obj) throws Exception{
innerInitialize(_ba);
// wrap this instance so the Java helpers below are reached through RunMethod
_tasty_java = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this);
// The wrapped object must be an android Context, because init_toasty takes a Context parameter.
_tasty_java.RunMethod("init_toasty",new Object[]{(Object)(_context_obj.getObject())});
return "";
}
public String  _normal(String _msg) throws Exception{
_tasty_java.RunMethod("normal",new Object[]{(Object)(_msg)});
return "";
}
public String  _success(String _msg) throws Exception{
_tasty_java.RunMethod("success",new Object[]{(Object)(_msg)});
return "";
}
public String  _warning(String _msg) throws Exception{
_tasty_java.RunMethod("warning",new Object[]{(Object)(_msg)});
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
    BA.senderHolder.set(sender);
    return BA.SubDelegator.SubNotFound;
}
public void init_toasty(Context context) {
    this.context = context;
}
/**
 * success, error, info and warning all show a short toast with the icon flag set to true; normal
 * uses Toasty's two-argument form.
 */
public void success(String msg) {
    Toasty.success(context, msg, Toast.LENGTH_SHORT, true).show();
}
public void error(String msg) {
    Toasty.error(context, msg, Toast.LENGTH_SHORT, true).show();
}
public void info(String msg) {
    Toasty.info(context, msg, Toast.LENGTH_SHORT, true).show();
}
public void warning(String msg) {
    Toasty.warning(context, msg, Toast.LENGTH_SHORT, true).show();
}
public void normal(String msg) {
    Toasty.normal(context, msg).show();
}
}
