/*
 * Builds and shows Android dialogs through CBDialogBuilder and SweetAlertDialog, and exposes a few
 * of them to the script layer through the underscore-prefixed methods. _initialize wraps this same
 * instance in _sweet_dialog_java and calls init_dialog, so every later underscore method reaches
 * the plain Java helpers by reflection through that wrapper. The _show_dialog* methods store the
 * dialog they create in _dialogshow, and _get_new_text, _hide_dialog, _hidekeyboard and
 * _getviewedittext act on whatever dialog is stored there. Button presses in the delete and rename
 * dialogs come back as named events raised on the BA passed to init_dialog.
 */
package com.solsarex.fembeb.video.player.downloader;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4j.object.JavaObject;

import com.solsarex.cbdialog.CBDialogBuilder;
import com.solsarex.cbdialog.pedant.SweetAlert.SweetAlertDialog;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Class-style object for the script runtime: the BA built in innerInitialize, or the one later
 * passed to init_dialog, carries its events, and callSub resolves no sub names itself.
 */
public class dialog_sweet extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table is loaded from this class once and then reused by every instance.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * A BA is built only while ba is null, and the sub table is loaded only while htSubs is null,
     * so repeat calls reuse both.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.solsarex.fembeb.video.player.downloader.dialog_sweet");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        // Runs _class_globals last, by reflection in shell mode or as a raised event otherwise,
        // which resets _sweet_dialog_java and _dialogshow to empty wrappers.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", com.solsarex.fembeb.video.player.downloader.dialog_sweet.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
public JavaObject _sweet_dialog_java = null;
/**
 * Set by set_rename_text to the dialog whose text field was last filled.
 */
public Dialog currentinput;
    public Context context;
    /**
     * Assigned in innerInitialize and then replaced by init_dialog; events raised from button
     * listeners and the context used by hideSoftKeyboard come from whichever BA was set last.
     */
    public BA ba;
public main _main = null;
public act_capturelink _act_capturelink = null;
public starter _starter = null;
public fembeb_player_act _fembeb_player_act = null;
public ultils_model _ultils_model = null;
public utils _utils = null;
public httputils2service _httputils2service = null;

    /**
     * Must run before any builder method, since each one passes this.context to its dialog
     * builder.
     */
    public void init_dialog(Context context , BA ba){
        this.context= context;
        this.ba=ba;

    }

    /**
     * Demo dialog with a fixed title, message and two buttons that slides in from the bottom;
     * nothing listens to its buttons.
     */
    public void open_dialog(){
        new CBDialogBuilder(context)
                .setTouchOutSideCancelable(true)
                .showCancelButton(true)
                .setTitle("这是一个普通样式的对话框")
                .setMessage("this is a normal CBDialog")
                .setConfirmButtonText("确定")
                .setCancelButtonText("取消")
                .setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM)
                .create().show();
    }

    public void open_dialog1(){
        new CBDialogBuilder(context)
                .setTouchOutSideCancelable(true)
                .showCancelButton(true)
                .setTitle("设置按钮和信息文字样式")
                .setTitleTextColor(Color.GRAY)
                .setMessage("this is a normal CBDialog")
                .setMessageTextSize(16)
                .setMessageTextColor(Color.RED)
                .setConfirmButtonText("确定")
                .setConfirmBackgroundResouce(R.drawable.custom_button_background_right)
                .setConfirmButtonTextColor(Color.WHITE)
                .setCancelButtonText("Quit")
                .setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM)
                .create().show();
    }

    public void open_dialog2(){
        new CBDialogBuilder(context)
                .setTouchOutSideCancelable(true)
                .showCancelButton(false)
                .setTitle("单个按钮")
                .setMessage("this is a normal CBDialog")
                .setConfirmButtonText("确定")
                .setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM)
                .create().show();
    }

    public void open_dialog3(){
        new CBDialogBuilder(context)
                .setTouchOutSideCancelable(true)
                .showCancelButton(true)
                .setTitle("这是一个有按钮监听的对话框")
                .setMessage("this is a normal CBDialog with listener")
                .setConfirmButtonText("ok")
                .setCancelButtonText("cancel")
                .setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM)
                .setDialoglocation(11)
                .setButtonClickListener(true,
                        new CBDialogBuilder.onDialogbtnClickListener() {
                            @Override
                            public void onDialogbtnClick(Context context, Dialog dialog, int which) {
                                // Only the cancel button (1) shows the toast; confirm (0) is
                                // ignored.
                                if(which == 1){
                                    Toast.makeText(context,"点击了取消按钮",Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                .create().show();
    }

    /**
     * Progress-style dialog at 0.5 scale, with the timeout limit switched off and an out-time
     * listener that does nothing.
     */
    public void open_dialog4(){
        new CBDialogBuilder(context, CBDialogBuilder.DIALOG_STYLE_PROGRESS,0.5f)
                .showCancelButton(true)
                .setMessage("正在加载请稍后...")
                .setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM)
                .setOnProgressOutTimeListener(1, new CBDialogBuilder.onProgressOutTimeListener() {
                    @Override
                    public void onProgressOutTime(Dialog progressDialog, TextView tv) {
                    }
                })
                .setProgressTimeOutLimit(false)
                .create().show();

    }

    public void open_dialog5(){
        new CBDialogBuilder(context, CBDialogBuilder.DIALOG_STYLE_PROGRESS_TITANIC)
                .setTouchOutSideCancelable(false)
                .setDialogBackground(R.drawable.dialog_background_grey)
                .setConfirmBackgroundResouce(R.drawable.gray_button_background)
                .showCancelButton(true)
                .setMessage("正在加载请稍后...")
                .setProgressTitanicText("拼命加载")
                .setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM)
                .setOnProgressOutTimeListener(2, new CBDialogBuilder.onProgressOutTimeListener() {
                    @Override
                    public void onProgressOutTime(final Dialog progressDialog, TextView tv) {
                    }
                })
                .create().show();

    }

    /**
     * Builds a non-cancelable-by-touch loading dialog with the given message but does not show it;
     * _show_dialog stores the result and calls show on it.
     */
    public Dialog show_loading(String message){
        return new CBDialogBuilder(context, CBDialogBuilder.DIALOG_STYLE_PROGRESS_AVLOADING)
                .setTouchOutSideCancelable(false)
                .showCancelButton(true)
                .setMessage(message)
                .setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_NORMAL)
                .setProgressTimeOutLimit(false)
                .setProgressIndicatorColor(0xffc31824)
                .setOnProgressOutTimeListener(0, new CBDialogBuilder.onProgressOutTimeListener() {
                    @Override
                    public void onProgressOutTime(Dialog progressDialog, TextView tv) {

                    }
                })
                .create();

    }

    public void open_dialog7(){

        new CBDialogBuilder(context, R.layout.layout_custom_dialog_layout, 1.0f)
                .setTouchOutSideCancelable(true)
                .showCancelButton(true)
                .setButtonClickListener(true,
                        new CBDialogBuilder.onDialogbtnClickListener() {
                            @Override
                            public void onDialogbtnClick(Context context, Dialog dialog, int which) {

                            }
                        })
                        .setDialoglocation(11)
                .setTitle("这是一个自定义dialog布局样式的对话框")
                .setMessage("去除了dialog的圆角背景")
                .setConfirmButtonText("确定")
                .setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM)
                .create().show();

    }

    /**
     * Requires a prior _show_dialog* call, because it passes the dialog held in _dialogshow to
     * get_edittext_rename and wraps the returned EditText as a view for the script side.
     */
    public ConcreteViewWrapper _getviewedittext() throws Exception{
        return   (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), 
                (View) _sweet_dialog_java.RunMethod("get_edittext_rename",new Object[] {_dialogshow.getObject()}));
    }
    /**
     * Looks up the view with id filename inside the given dialog; for a dialog without such a view
     * the result is null.
     */
    public EditText get_edittext_rename(Dialog dialogshow){
      return dialogshow.findViewById(R.id.filename);
    }

    /**
     * The dialog must hold a view with id filename, otherwise etxt is null and setText throws.
     */
    public void set_rename_text(Dialog dialogshow,String text){
       currentinput = dialogshow;
        EditText etxt = dialogshow.findViewById(R.id.filename);
        etxt.setText(text);
        // Select-all-on-focus plus requestFocus leaves the whole prefilled name selected, so
        // typing replaces it rather than appending.
        etxt.setSelectAllOnFocus(true);
        etxt.requestFocus();

    }

    /**
     * Hides the soft keyboard using the window token of the dialog's filename field.
     */
    public void hideSoftKeyboard(Dialog def_dialog) {
        EditText edt_rn = def_dialog.findViewById(R.id.filename);
        // Uses the context of the BA, not this.context, to get the input method service.
        InputMethodManager imm = (InputMethodManager)ba.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edt_rn.getWindowToken(), 0);
    }
    /**
     * Builds, without showing, a delete confirmation whose confirm button carries actiontitle in
     * red and whose message is message, a newline, then filename and " ?"; for message "Do you
     * want to delete file" and filename "a.mp4" the text reads "Do you want to delete file", then
     * "a.mp4 ?".
     */
    public Dialog open_dialog_delete(final String filename, String actiontitle ,String message , String buttoncancel){
        Dialog def_dialog =new CBDialogBuilder(context, CBDialogBuilder.DIALOG_STYLE_NORMAL, 1.0f)
                .showIcon(true)
                .setCustomIcon(R.drawable.delete)
                .setTouchOutSideCancelable(true)
                .showCancelButton(true)
                .setDialoglocation(10)
                .setTitle(actiontitle)
                .setMessage(message+"\n"+filename+" ?")
                .setConfirmButtonText(actiontitle)
                .setConfirmButtonTextColor(0xFFFC0000)
                .setCancelButtonText(buttoncancel)
                .setCancelButtonTextColor(0xFF585858)
                .setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_NORMAL)
                 .setButtonClickListener(true,
                 new CBDialogBuilder.onDialogbtnClickListener() {
                     @Override
                     public void onDialogbtnClick(Context context, Dialog dialog, int which) {
                       // which is 0 for the confirm button and 1 for cancel; other values fall
                       // through doing nothing.
                       switch (which){
                           case 0:
                               // Passes filename, captured when the dialog was built, as the only
                               // argument of the delete_here event queued on the BA.
                               ba.raiseEventFromDifferentThread(this, null, 0, "delete_here", true, new Object[] { filename});
                                break;
                           case 1:
                               BA.Log("Cancel here");
                               break;
                           }
                     }
                 })
                .create();

                return def_dialog;
    }
    /**
     * Builds, without showing, a rename dialog whose body is the custom_msg_view_rename layout;
     * the name entered there is read later through get_rename_text.
     */
    public Dialog open_dialog_custom(final String filename, String titledialog ,String buttonok , String buttoncancel){

        Dialog def_dialog =new CBDialogBuilder(context, CBDialogBuilder.DIALOG_STYLE_NORMAL, 1.0f)
                .showIcon(true)
                .setCustomIcon(R.drawable.rename)
                .setTouchOutSideCancelable(true)
                .showCancelButton(true)
                .setDialoglocation(12)
                .setTitle(titledialog)
                .setView(R.layout.custom_msg_view_rename)
                .setConfirmButtonText(buttonok)
                .setConfirmButtonTextColor(0xFF3E02AE)
                .setCancelButtonText(buttoncancel)
                .setCancelButtonTextColor(0xFF585858)
                .setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_NORMAL)
                .setButtonClickListener(true,
                        new CBDialogBuilder.onDialogbtnClickListener() {
                            @Override
                            public void onDialogbtnClick(Context context, Dialog dialog, int which) {
                                switch (which){
                                    case 0:
                                        // Confirm sends only the original filename; the new name
                                        // is not in the event and must be read with _get_new_text.
                                        ba.raiseEventFromDifferentThread(this, null, 0, "rename_here", true, new Object[] { filename});
                                        break;
                                    case 1:
                                        BA.Log("Cancel here");
                                        // Cancel both logs and raises cancel_rename_here with the
                                        // same filename, so the handler can tell a cancelled
                                        // rename apart.
                                        ba.raiseEventFromDifferentThread(this, null, 0, "cancel_rename_here", true, new Object[] { filename});
                                        break;
                                }
                            }
                        })
                .create();

        return def_dialog;
    }


    /**
     * Reads the current text of the filename field as a String; a dialog without that field gives
     * a null EditText and this call throws.
     */
    public String get_rename_text(Dialog def_dialog){
        EditText edt_rn = def_dialog.findViewById(R.id.filename);
        return edt_rn.getText().toString();
    }

    public void open_dialog9(){
        new SweetAlertDialog(context,2,0.5f).show();


    }
    /**
     * Error-style SweetAlertDialog with the given title and message and only an OK button;
     * _show_dialog_error calls it.
     */
    public void open_dialog10(String message, String title){
        new SweetAlertDialog(context,1,0.7f)
                .setTitleText(title)
                .showCancelButton(false)
                .setContentText(message)
                .setConfirmText("OK")
                .show();


    }


/**
 * Single-choice list with no confirm button: tapping an item records its position in
 * curSelectedItemPos and closes the dialog, and that field is also passed in as the starting
 * selection.
 */
public void open_dialog11(String[]itemOptions) {
        new CBDialogBuilder(context)
                .setTouchOutSideCancelable(false)
                .showConfirmButton(false)
                .showCancelButton(true)
                .setTitle("Select server to download")
                .setConfirmButtonText("OK")
                .setCancelButtonText("Cancel")
                .setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM)
                .setItems(
                        itemOptions,
                        new CBDialogBuilder.onDialogItemClickListener() {
                            @Override
                            public void onDialogItemClick(CBDialogBuilder.DialogItemAdapter adapter, Context context, CBDialogBuilder cbdialog, Dialog dialog, int position) {
                                // Because curSelectedItemPos is a field, the choice survives the
                                // dialog and is highlighted the next time open_dialog11 runs.
                                curSelectedItemPos = position;
                                dialog.dismiss();


                            }
                        },
                        new CBDialogBuilder.OnConvertItemViewListener() {
                            @Override
                            public View convertItemView(int position, View oldView, ViewGroup parent) {


                                ViewHolder viewHolder = null;
                                View         view;
                                // Inflates a row only when no recycled view is given, keeping its
                                // TextView in the view tag so reused rows skip findViewById.
                                if (oldView == null) {
                                    viewHolder = new ViewHolder();
                                    view       = LayoutInflater.from(ba.context).inflate(R.layout.custon_item_option_text, parent, false);
                                    viewHolder.txView = view.findViewById(R.id.item_tx);
                                    view.setTag(viewHolder);
                                } else {
                                    view       = oldView;
                                    viewHolder = (ViewHolder) view.getTag();
                                }
                                //在这里任意设置 item 内容
                                viewHolder.txView.setTextColor(ContextCompat.getColor(ba.context , R.color.item_text_color));

                                // Every call resets the background, since a recycled row may still
                                // carry the highlight from another position.
                                if (position == curSelectedItemPos) {
                                    viewHolder.txView.setBackgroundResource(R.drawable.custom_option_item_tx_background);
                                }else{
                                    viewHolder.txView.setBackgroundResource(R.color.color_transparent);
                                }
                                //设置每个item 大小
                                switch (position){
                                    // Positions 0 to 3 get 15, 17, 19 and 21 sp, so with five
                                    // items the fifth keeps whatever size the row layout sets.
                                    case 0:
                                        viewHolder.txView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                                        break;
                                    case 1:
                                        viewHolder.txView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                                        break;
                                    case 2:
                                        viewHolder.txView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                                        break;
                                    case 3:
                                        viewHolder.txView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
                                        break;
                                }
                                // Reads itemOptions directly, so the array must have at least as
                                // many entries as the list shows rows.
                                viewHolder.txView.setText(itemOptions[position]);

                                return view;
                            }

                            class ViewHolder {
                                TextView txView;
                            }
                        }, curSelectedItemPos

                )
                .create().show();
    }

    /**
     * Index of the last tapped list item, 0 until a tap changes it.
     */
    public int curSelectedItemPos = 0;

    /**
     * Resets both wrappers to empty JavaObjects; innerInitialize calls it before _initialize
     * installs the real wrapper.
     */
    public java.lang.String  _class_globals() throws Exception{
_sweet_dialog_java = new JavaObject();
_dialogshow = new JavaObject();
return "";
}
/**
 * Holds the most recent dialog from _show_dialog, _show_dialog_custom or _show_dialog_delete; each
 * new show replaces it.
 */
public JavaObject _dialogshow = null;
/**
 * Returns the text typed into the filename field of the dialog stored in _dialogshow.
 */
public java.lang.String  _get_new_text() throws Exception{
return BA.ObjectToString(_sweet_dialog_java.RunMethod("get_rename_text",new Object[]{(_dialogshow.getObject())}));
}
/**
 * Dismisses the stored dialog; any exception is recorded with setLastException and the call still
 * returns an empty string.
 */
public java.lang.String  _hide_dialog() throws Exception{
try {
_dialogshow.RunMethod("dismiss",(Object[])(Common.Null));
 } 
       catch (Exception e) {
			ba.setLastException(e);}
return "";
}
/**
 * Only works while _dialogshow holds a dialog with a filename field, since hideSoftKeyboard looks
 * that field up.
 */
public java.lang.String  _hidekeyboard() throws Exception{
_sweet_dialog_java.RunMethod("hideSoftKeyboard",new Object[]{(_dialogshow.getObject())});
return "";
}
/**
 * innerInitialize must come first: it runs _class_globals, which would otherwise overwrite the
 * wrapper set on the next line.
 */
public java.lang.String  _initialize(anywheresoftware.b4a.BA _ba,JavaObject _activity,JavaObject _main_activity) throws Exception{
innerInitialize(_ba);
// the wrapper points at this instance, so the Java helpers below run on it
_sweet_dialog_java = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this);
// The activity object becomes the Context and the main activity object becomes the BA seen by
// init_dialog.
_sweet_dialog_java.RunMethod("init_dialog",new Object[]{(_activity.getObject()),(_main_activity.getObject())});
return "";
}
/**
 * Builds the loading dialog, stores it in _dialogshow and shows it, so _hide_dialog can later
 * dismiss it.
 */
public java.lang.String  _show_dialog(String _text) throws Exception{
_dialogshow = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _sweet_dialog_java.RunMethod("show_loading",new Object[]{(Object)(_text)}));
_dialogshow.RunMethod("show",(Object[])(Common.Null));
return "";
}
/**
 * The filename given here is what the rename_here and cancel_rename_here events return, while
 * currentname only prefills the text field.
 */
public java.lang.String  _show_dialog_custom(final String _filename,final String _currentname) throws Exception{
_dialogshow = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _sweet_dialog_java.RunMethod("open_dialog_custom",new Object[]{(Object)(_filename),(Object)("Rename for : "),(Object)("Rename"),(Object)("Cancel")}));
// Prefilling must come before show so the dialog opens with the whole name selected and focused.
_sweet_dialog_java.RunMethod("set_rename_text",new Object[]{(_dialogshow.getObject()),(_currentname)});
_dialogshow.RunMethod("show",(Object[])(Common.Null));
return "";
}
/**
 * Uses fixed English labels, so the dialog reads "Delete", "Do you want to delete file" and
 * "Cancel".
 */
public java.lang.String  _show_dialog_delete(final String _filename) throws Exception{
_dialogshow = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _sweet_dialog_java.RunMethod("open_dialog_delete",new Object[]{(Object)(_filename),(Object)("Delete"),(Object)("Do you want to delete file"),(Object)("Cancel")}));
_dialogshow.RunMethod("show",(Object[])(Common.Null));
return "";
}
/**
 * Shows an error alert directly and leaves _dialogshow unchanged.
 */
public java.lang.String  _show_dialog_error(final String _content,final String _title) throws Exception{
_sweet_dialog_java.RunMethod("open_dialog10",new Object[]{(Object)(_content),(Object)(_title)});
return "";
}

/**
 * Records the sender for the runtime and reports every sub name as not found here.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
