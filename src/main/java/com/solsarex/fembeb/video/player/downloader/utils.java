/*
 * Static helpers: restyling a tab strip pager's labels, a screen-size scale factor, string-based
 * path splitting, renaming a file and cutting text between markers. _fixtab relies on
 * _getalltablabels, which reaches the labels through reflection, and _getbasename builds on
 * _getfilename. Path helpers only parse '/'-separated strings; only _renamefilefunc changes files.
 * No method reads the instance fields.
 */
package com.solsarex.fembeb.video.player.downloader;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class utils {
private static utils mostCurrent = new utils();
public Common __c = null;
public main _main = null;
public act_capturelink _act_capturelink = null;
public starter _starter = null;
public fembeb_player_act _fembeb_player_act = null;
public ultils_model _ultils_model = null;
public httputils2service _httputils2service = null;
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * Gives every tab label a third of the screen width, and the labels at indices 0 to 2 an icon
 * glyph plus a title. Labels past index 2 are resized but keep their text. Returns an empty
 * string.
 */
public static String _fixtab(BA ba,anywheresoftware.b4a.objects.TabStripViewPager _f) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
anywheresoftware.b4a.objects.collections.List _list1 = null;
int _j = 0;
anywheresoftware.b4a.objects.CSBuilder _icon = null;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_list1 = _getalltablabels(ba,_f);
{
final int step = 1;
// An empty label list gives limit -1, so the loop body never runs.
final int limit = (int) (_list1.getSize()-1);
for (_j = (int) (0); (step > 0 && _j <= limit) || (step < 0 && _j >= limit); _j = ((int)(0 + _j + step)) ) {
_l.setObject((android.widget.TextView)(_list1.Get(_j)));
// each tab label takes a third of the screen width
_l.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(33.33333F,ba));
_icon = new anywheresoftware.b4a.objects.CSBuilder();
_icon.Initialize();
_icon.Color(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (195),(int) (24),(int) (36)));
// material icon followed by the tab title
if (_j==0) { 
// Icon font at size 16 for the glyph, then the asset font at size 14 with VerticalAlign(-5) for a
// space and the title; PopAll closes all open styles before the text is set.
_icon.Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS()).Size((int) (16)).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe88a)))).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("finistextsoft-light.ttf")).Size((int) (14)).VerticalAlign((int) (-5)).Append(BA.ObjectToCharSequence(" ")).Append(BA.ObjectToCharSequence("Home")).PopAll();
_l.setText(BA.ObjectToCharSequence(_icon.getObject()));
 };
if (_j==1) { 
_icon.Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS()).Size((int) (16)).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe889)))).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("finistextsoft-light.ttf")).Size((int) (14)).VerticalAlign((int) (-5)).Append(BA.ObjectToCharSequence(" ")).Append(BA.ObjectToCharSequence("History")).PopAll();
_l.setText(BA.ObjectToCharSequence(_icon.getObject()));
 };
if (_j==2) { 
_icon.Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS()).Size((int) (16)).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe04a)))).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("finistextsoft-light.ttf")).Size((int) (14)).VerticalAlign((int) (-5)).Append(BA.ObjectToCharSequence(" ")).Append(BA.ObjectToCharSequence("Files")).PopAll();
_l.setText(BA.ObjectToCharSequence(_icon.getObject()));
 };
 }
};
return "";
}
/**
 * Returns 1 + 0.3 × (screen width + height in dips / 750 - 1). Example: 1080 × 1920 pixels at
 * density 3 gives 3000 / 3 = 1000, 1000 / 750 - 1 = 0.333, result 1.1. Smaller screens give values
 * below 1.
 */
public static double _devicescalevalue(BA ba) throws Exception{
double _orgindisplaydensity = 0;
double _orginresolution = 0;
double _keightincrease = 0;
double _orginvalue = 0;
double _currentvalue = 0;
double _perecentvalue = 0;
_orgindisplaydensity = (double) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))/(double)100);
// reference value the current screen is compared with
_orginresolution = (double) (800 - 50);
_keightincrease = 0.3;
_orginvalue = _orginresolution/(double)1;
_currentvalue = (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba))/(double)_orgindisplaydensity;
_perecentvalue = (_currentvalue/(double)_orginvalue-1);
return _perecentvalue*_keightincrease+1;
}
/**
 * Returns, in child order, the TextViews directly inside the pager's tab container, so index 0 is
 * the first tab; other child types are skipped and take no index.
 */
public static anywheresoftware.b4a.objects.collections.List  _getalltablabels(BA ba,anywheresoftware.b4a.objects.TabStripViewPager _f) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4a.agraham.reflection.Reflection _rf = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.collections.List _links = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _cc = null;
int _j = 0;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_f));
// the tab labels live in the private tabsContainer of the tab strip
_rf = new anywheresoftware.b4a.agraham.reflection.Reflection();
// The fields tabStrip and tabsContainer are read by name, so both must exist in the pager
// library's classes or the lookup fails.
_rf.Target = _jo.GetField("tabStrip");
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_rf.GetField("tabsContainer")));
_links = new anywheresoftware.b4a.objects.collections.List();
_links.Initialize();
_cc = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final int step = 1;
final int limit = (int) (_p.getNumberOfViews()-1);
for (_j = (int) (0); (step > 0 && _j <= limit) || (step < 0 && _j >= limit); _j = ((int)(0 + _j + step)) ) {
_cc = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_p.GetView(_j).getObject()));
if (_cc.getObjectOrNull() instanceof android.widget.TextView) { 
_links.Add(_cc.getObject());
 };
 }
};
return _links;
}
/**
 * Returns the file name without its last extension. Example: "/a/clip.x.mp4" gives "clip.x", and
 * "/a/clip" gives "clip".
 */
public static String _getbasename(BA ba,String _path) throws Exception{
int _index = 0;
_index = 0;
// The folder part is removed first so a dot in a folder name is ignored: "/a.b/clip" gives "clip",
// not "/a".
_path = _getfilename(ba,_path);
_index = _path.lastIndexOf(".");
// with no dot the name is returned whole
if (_index==-1) { 
return _path;};
return _path.substring((int) (0),_index);
}
/**
 * Returns the text after the last dot; "clip.mp4" gives "mp4", and with no dot the index is 0, so
 * the whole path comes back.
 */
public static String _getfileext(BA ba,String _path) throws Exception{
return _path.substring((int) (_path.lastIndexOf(".")+1));
}
/**
 * Returns the text after the last '/', or the whole string when there is none; "/a/" gives "". Any
 * exception, such as from a null path, is recorded as the last exception and "" is returned.
 */
public static String _getfilename(BA ba,String _path) throws Exception{
int _index = 0;
try { 
_index = _path.lastIndexOf("/");
return _path.substring((int) (_index+1));
 } 
       catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
 };
return "";
}
/**
 * Returns the parent folder, ignoring one trailing slash: "/a/b/c.txt" gives "/a/b", "/a/b/" gives
 * "/a", and "/a" and "/" give "/".
 */
public static String _getpath(BA ba,String _path) throws Exception{
int _index = 0;
if (_path.equals("/")) { 
return "/";};
_index = _path.lastIndexOf("/");
// drop a trailing slash before looking for the parent folder
if (_index==_path.length()-1) { 
_path = _path.substring((int) (0),_index);};
_index = _path.lastIndexOf("/");
// A parent at the root would leave an empty string, so the cut moves past the leading slash to
// keep "/".
if (_index==0) { 
_index = (int) (1);};
return _path.substring((int) (0),_index);
}
/**
 * Moves oldfolder/oldfilename to newfolder/newfilename with java.io.File.renameTo called through
 * reflection and returns its result. Returns false without touching files when any argument is
 * null or both combined paths are equal.
 */
public static boolean  _renamefilefunc(BA ba,String _newfolder,String _newfilename,String _oldfolder,String _oldfilename) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _reflection = null;
String _oldpath = "";
String _newpath = "";
Object _newfile = null;
_reflection = new anywheresoftware.b4a.agraham.reflection.Reflection();
if (_newfilename == null || _oldfilename == null || _newfolder == null || _oldfolder == null) { 
return anywheresoftware.b4a.keywords.Common.False;
 };
_oldpath = anywheresoftware.b4a.keywords.Common.File.Combine(_oldfolder,_oldfilename);
_newpath = anywheresoftware.b4a.keywords.Common.File.Combine(_newfolder,_newfilename);
if (anywheresoftware.b4a.keywords.Common.Not(_oldpath.equals(_newpath))) { 
_newfile = _reflection.CreateObject2("java.io.File",new Object[]{(Object)(_newpath)},new String[]{"java.lang.String"});
_reflection.Target = _reflection.CreateObject2("java.io.File",new Object[]{(Object)(_oldpath)},new String[]{"java.lang.String"});
return BA.ObjectToBoolean(_reflection.RunMethod4("renameTo",new Object[]{_newfile},new String[]{"java.io.File"}));
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Returns the text from the first start marker up to the first end marker after it, with every
 * copy of the start marker removed: "a[x]b" with "[" and "]" gives substring(1, 3) = "[x", then
 * "x". A missing marker yields index -1 and substring throws.
 */
public static String _stmidextract(BA ba,String _source,String _stmstr,String _edmstr) throws Exception{
return _source.substring(_source.indexOf(_stmstr),_source.indexOf(_edmstr,_source.indexOf(_stmstr))).replace(_stmstr,"");
}
public static String  _process_globals() throws Exception{
return "";
}
}
