/*
 * Launcher activity hosting three tab pages, a side menu and, on first creation, a start-up panel.
 * It refreshes its history and file lists in response to download subs. onCreate posts
 * WaitForLayout only once starter is ready, and WaitForLayout runs afterFirstLayout once per
 * creation, which builds activityBA and the globals and raises activity_create. Every static sub
 * reaches views through mostCurrent, so none may run before afterFirstLayout has set activityBA
 * and loaded the layouts. Long steps run as resumable subs: state machines that return at each
 * wait and resume at the next state.
 */
package com.solsarex.fembeb.video.player.downloader;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

/**
 * Launcher activity: waits until starter is created, then loads the tabbed screen (Home, History,
 * Files), the side menu and, at first start, the start-up screen.
 */
public class main extends android.app.Activity {
	public static main mostCurrent;
	/**
	 * This guards afterFirstLayout so it runs once per creation, even if WaitForLayout is posted
	 * or called more than once.
	 */
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    /**
     * Lets initializeProcessGlobals reset the globals of the listed modules only once per process.
     */
    static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;

	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.solsarex.fembeb.video.player.downloader", "com.solsarex.fembeb.video.player.downloader.main");
			processBA.loadHtSubs(this.getClass());
		}
		layout = new BALayout(this);
		setContentView(layout);
		// Cleared on each creation, so the WaitForLayout of a new instance is not blocked by the
		// previous one.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        try {
            // The layout runs once starter has been created; until then it waits in StarterHelper.
            if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
                BA.handler.post(wl);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			// mostCurrent can be null when WaitForLayout runs. The flag stops a second pass for
			// the same creation.
			if (afterFirstLayout || mostCurrent == null) return;
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the post waited. The newer instance
        // builds its own screen, so this one stops.
        if (this != mostCurrent) return;
		activityBA = new BA(this, layout, processBA, "com.solsarex.fembeb.video.player.downloader", "com.solsarex.fembeb.video.player.downloader.main");
        _activity = new ActivityWrapper();
        _activity.setObject(layout);
        try {
            // The globals must exist before activity_create, which initializes _pnl_menu,
            // _pnl_khoidong, _dialog and _toast, all created in _globals.
            _globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // isFirst is static, so only the first creation in the process passes true. A recreated
        // activity gets false and skips the start-up panel.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can take long enough for another instance to become current. In that
		// case only that instance unpauses events.
		if (this != mostCurrent) return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
	}
    @Override
    public void onPause() {
        super.onPause();
        // A null activityBA means afterFirstLayout hasn't run yet, so there is no paused state to
        // set.
        if (this == mostCurrent && activityBA != null) processBA.setActivityPaused(true);
    }
    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        // Subs sent with CallSubDelayed while paused run now.
        if (activityBA != null) processBA.setActivityPaused(false);
    }
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * The modules reset in the listed order. processGlobalsRun makes the whole block run at most
     * once per process.
     */
    public static void initializeProcessGlobals() {
        if (main.processGlobalsRun == false) {
	        main.processGlobalsRun = true;
		    try {
		        main._process_globals();
                starter._process_globals();
                act_capturelink._process_globals();
                fembeb_player_act._process_globals();
                ultils_model._process_globals();
                utils._process_globals();
                httputils2service._process_globals();
            } catch (Exception e) {
			    throw new RuntimeException(e);
		    }
        }
    }

public anywheresoftware.b4a.objects.TabStripViewPager _tabstripview = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_process = null;
public anywheresoftware.b4a.objects.ConcreteViewWrapper _imgemty = null;
public anywheresoftware.b4a.objects.ConcreteViewWrapper _img_emptyhistory = null;
public anywheresoftware.b4a.objects.ConcreteViewWrapper _img_emptyfiles = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv_lichsu = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv_files = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_itemurl = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_filename = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_menu = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_listmenu = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_itemmenu = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_khoidong = null;
public dialog_sweet _dialog = null;
public toasty _toast = null;
/**
 * main has no process globals. The view fields above are per instance, filled when a layout
 * holding a view of that name loads, or created in _globals.
 */
public static String  _process_globals() throws Exception{
return "";
}
public String  _globals() throws Exception{
_pnl_menu = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_khoidong = new anywheresoftware.b4a.objects.PanelWrapper();
_dialog = new dialog_sweet();
_toast = new toasty();
return "";
}
public static void  _activity_create(boolean _firsttime) throws Exception{
// parent is null, so the sub reaches everything through mostCurrent and static fields.
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(main parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
main parent;
boolean _firsttime;
String[] _titles = null;
int _i = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // After a break the loop re-enters the switch. Case 1 sets state to -1 before breaking, so the
    // next pass returns through case -1.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// This layout must load first, because it binds _tabstripview, which the next lines use.
mostCurrent._activity.LoadLayout("layout_tabappchinh",mostCurrent.activityBA);
_titles = new String[]{"Home","History","Files"};
// Page order sets the index: Home is 0, History 1 and Files 2. The menu tags and
// _btn_gotoconvert_click rely on these indexes.
mostCurrent._tabstripview.LoadLayout("mainxml",BA.ObjectToCharSequence(_titles[0]),mostCurrent.activityBA);
mostCurrent._tabstripview.LoadLayout("layout_lichsuurl",BA.ObjectToCharSequence(_titles[1]),mostCurrent.activityBA);
// both list pages name their empty image imgemty: keep each one before the next load
mostCurrent._img_emptyhistory = mostCurrent._imgemty;
mostCurrent._tabstripview.LoadLayout("layout_filesdatai",BA.ObjectToCharSequence(_titles[2]),mostCurrent.activityBA);
mostCurrent._img_emptyfiles = mostCurrent._imgemty;
utils._fixtab(mostCurrent.activityBA,mostCurrent._tabstripview);
mostCurrent._dialog._initialize(mostCurrent.activityBA,new JavaObject().InitializeContext(mostCurrent.activityBA),(JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), mostCurrent.activityBA));
mostCurrent._toast._initialize(mostCurrent.activityBA,new JavaObject().InitializeContext(mostCurrent.activityBA));
// side menu: one item per tab
mostCurrent._pnl_menu.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnl_menu.setColor(Common.Colors.White);
// The menu takes 75% of the width and the full height at the top left, over the tabs. On a 1080 px
// wide screen, for example, that is 810 px.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_menu.getObject()),0,0,Common.PerXToCurrent(75f,mostCurrent.activityBA),Common.PerYToCurrent(100f,mostCurrent.activityBA));
// Loading this binds _pnl_listmenu, which the loop below fills.
mostCurrent._pnl_menu.LoadLayout("layout_full_trai",mostCurrent.activityBA);
{
final int step = 1;
final int limit = (int) (_titles.length-1);
// The loop runs from 0 up to limit inclusive. With 3 titles the limit is 2, so three rows are
// added.
for (_i = (int) (0); (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_additem(mostCurrent._pnl_listmenu,_i,Common.DipToCurrent(50),"layout_itemmenutrai");
// After _additem, _lbl_itemmenu names the label of the row just loaded, so the text and tag go to
// that row.
mostCurrent._lbl_itemmenu.setText(BA.ObjectToCharSequence(_titles[_i]));
// The tag holds the page index that _lbl_itemmenu_click passes to setCurrentPage.
mostCurrent._lbl_itemmenu.setTag((Object)(_i));
 }
};
// The menu stays hidden until _btn_menu_click toggles it.
mostCurrent._pnl_menu.setVisible(Common.False);
_load_history();
_load_files();
// On a later creation the sub ends here with state -1, and no start-up panel is shown.
if (_firsttime) {
// start-up screen over the tabs for a short pause
mostCurrent._pnl_khoidong.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnl_khoidong.setColor(Common.Colors.White);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_khoidong.getObject()),0,0,Common.PerXToCurrent(100f,mostCurrent.activityBA),Common.PerYToCurrent(100f,mostCurrent.activityBA));
mostCurrent._pnl_khoidong.LoadLayout("layout_khoidong",mostCurrent.activityBA);
// Sleep returns at once. After 1500 ms the BA calls resume again, and the state set next sends it
// to case 1, which removes the panel.
Common.Sleep(mostCurrent.activityBA,this,1500);
this.state = 1;
}
return;

case 1:
this.state = -1;
mostCurrent._pnl_khoidong.RemoveView();
break;
}
}
}
}
public static String  _btn_menu_click() throws Exception{
// Each click flips the menu's visibility, so a second click hides it again.
mostCurrent._pnl_menu.setVisible(Common.Not(mostCurrent._pnl_menu.getVisible()));
return "";
}
public static String  _lbl_itemmenu_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
// The sender is the clicked menu label, and its tag is the boxed page index set when the menu was
// built.
_l.setObject((android.widget.TextView)(Common.Sender(mostCurrent.activityBA)));
// A tag of 2, for example, opens the Files page.
mostCurrent._tabstripview.setCurrentPage((Integer)(_l.getTag()));
mostCurrent._pnl_menu.setVisible(Common.False);
return "";
}
public static String  _btn_gotoconvert_click() throws Exception{
// Page 0 is Home, the first page loaded in activity_create.
mostCurrent._tabstripview.setCurrentPage(0);
return "";
}
/**
 * Adds the i-th row of a list: a panel of height h, full width, holding the given layout.
 */
public static String  _additem(anywheresoftware.b4a.objects.PanelWrapper _list,int _i,int _h,String _layout) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_list.AddView((android.view.View)(_p.getObject()),0,_i*_h,-1,_h);
_p.LoadLayout(_layout,mostCurrent.activityBA);
return "";
}
/**
 * One layout_itemlichsu panel per entry of the starter's history list.
 */
public static String  _load_history() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _list = null;
int _h = 0;
int _i = 0;
_list = mostCurrent._sv_lichsu.getPanel();
_h = Common.DipToCurrent(60);
// Clearing first lets the sub run after every change without leaving old rows behind.
_list.RemoveAllViews();
{
final int step = 1;
// An empty history gives a limit of -1, so the loop doesn't run.
final int limit = (int) (starter._history_list.getSize()-1);
for (_i = (int) (0); (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_additem(_list,_i,_h,"layout_itemlichsu");
mostCurrent._lbl_itemurl.setText(BA.ObjectToCharSequence(starter._history_list.Get(_i)));
 }
};
// The panel is sized to rows times row height so the whole list can scroll. For example, 4 entries
// at 60 dip give 240 dip.
_list.setHeight(starter._history_list.getSize()*_h);
// The empty-state image shows exactly when the list has no entries.
mostCurrent._img_emptyhistory.setVisible(starter._history_list.getSize()==0);
return "";
}
public static void  _load_files() throws Exception{
// Each call starts a new resumable sub with its own wait, so every call rebuilds the list once its
// sort completes.
ResumableSub_Load_Files rsub = new ResumableSub_Load_Files(null);
rsub.resume(processBA, null);
}
/**
 * One layout_itemmucvideolist panel per downloaded file of the internal dir, newest first.
 */
public static class ResumableSub_Load_Files extends BA.ResumableSub {
public ResumableSub_Load_Files(main parent) {
this.parent = parent;
}
main parent;
anywheresoftware.b4a.objects.collections.List _files = null;
anywheresoftware.b4a.objects.PanelWrapper _list = null;
int _h = 0;
int _i = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// WaitFor returns at once. resume runs again with the sorted list in result[0] when the complete
// event of the sort arrives.
Common.WaitFor("complete", processBA, this, starter._myfile._sortfilebydate(File.getDirInternal(),Common.False));
return;

case 1:
this.state = -1;
_files = (anywheresoftware.b4a.objects.collections.List) result[0];
_list = mostCurrent._sv_files.getPanel();
_h = Common.DipToCurrent(60);
// Old rows are removed only after the sorted list arrives.
_list.RemoveAllViews();
{
final int step = 1;
final int limit = (int) (_files.getSize()-1);
for (_i = (int) (0); (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_additem(_list,_i,_h,"layout_itemmucvideolist");
// Each entry is a fileutils._filenameanddate, and only its filenamestr is shown.
mostCurrent._lbl_filename.setText(BA.ObjectToCharSequence(((fileutils._filenameanddate)(_files.Get(_i))).filenamestr));
 }
};
_list.setHeight(_files.getSize()*_h);
mostCurrent._img_emptyfiles.setVisible(_files.getSize()==0);
break;
}
}
}
}
public static String  _onprocess_download(double _percent) throws Exception{
// The percent is truncated to an int, so 99.7 shows as Downloading 99%.
mostCurrent._lbl_process.setText(BA.ObjectToCharSequence("Downloading "+BA.NumberToString((int) _percent)+"%"));
return "";
}
public static String  _finish_download(boolean _result,String _path) throws Exception{
// The label is cleared in both outcomes, but only a success reloads the file list.
mostCurrent._lbl_process.setText(BA.ObjectToCharSequence(""));
if (_result) {
mostCurrent._toast._success("Download complete: "+utils._getfilename(mostCurrent.activityBA,_path));
_load_files();
} else {
mostCurrent._toast._error("Download failed!");
}
return "";
}
public static String  _update_story_download(int _i,int _size) throws Exception{
// i is zero-based, so the label shows i+1: i of 0 with size 2 shows Story: 1/2.
mostCurrent._lbl_process.setText(BA.ObjectToCharSequence("Story: "+BA.NumberToString(_i+1)+"/"+BA.NumberToString(_size)));
return "";
}
public static String  _finish_storydownload() throws Exception{
mostCurrent._lbl_process.setText(BA.ObjectToCharSequence(""));
mostCurrent._toast._success("Story download finished!");
// The list is reloaded so the story files saved by this run appear.
_load_files();
return "";
}
public static String  _show_error(String _message) throws Exception{
mostCurrent._dialog._show_dialog_error(_message,"Error");
return "";
}
public static String  _rename_here(String _filename) throws Exception{
String _newname = "";
_newname = mostCurrent._dialog._get_new_text();
utils._renamefilefunc(mostCurrent.activityBA,File.getDirInternal(),_newname,File.getDirInternal(),_filename);
// The keyboard is hidden before the dialog closes.
mostCurrent._dialog._hidekeyboard();
mostCurrent._dialog._hide_dialog();
// The list is reloaded so it shows the new name.
_load_files();
return "";
}
public static String  _cancel_rename_here(String _filename) throws Exception{
mostCurrent._dialog._hidekeyboard();
mostCurrent._dialog._hide_dialog();
return "";
}
public static String  _delete_here(String _filename) throws Exception{
// The file is removed from the internal dir, and the reload drops its row.
File.Delete(File.getDirInternal(),_filename);
_load_files();
return "";
}
}
