// Stand-in for a renamed dialog library (CBDialog), written from dialog_sweet's calls.
package com.solsarex.cbdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.*;

public class CBDialogBuilder {
    public static final int DIALOG_STYLE_NORMAL = 0, DIALOG_STYLE_PROGRESS = 1, DIALOG_STYLE_PROGRESS_TITANIC = 2,
            DIALOG_STYLE_PROGRESS_AVLOADING = 3, DIALOG_ANIM_NORMAL = 0, DIALOG_ANIM_SLID_BOTTOM = 1;

    public interface onDialogbtnClickListener { void onDialogbtnClick(Context context, Dialog dialog, int which); }
    public interface onProgressOutTimeListener { void onProgressOutTime(Dialog dialog, TextView tv); }
    public interface onDialogItemClickListener { void onDialogItemClick(DialogItemAdapter adapter, Context context, CBDialogBuilder builder, Dialog dialog, int position); }
    public interface OnConvertItemViewListener { View convertItemView(int position, View oldView, ViewGroup parent); }

    private final Context ctx;
    private final int style, layout;
    private final float ratio;
    private boolean outside = true, cancel, confirm = true, icon, dismiss;
    private int iconRes, titleColor, msgColor, okColor, cancelColor, okBg, bg, viewRes;
    private float msgSize;
    private CharSequence title, msg, titanic, okText = "OK", cancelText = "Cancel";
    private onDialogbtnClickListener btn;
    private String[] items;
    private onDialogItemClickListener itemL;
    private OnConvertItemViewListener conv;

    public CBDialogBuilder(Context c) { this(c, DIALOG_STYLE_NORMAL); }
    public CBDialogBuilder(Context c, int style) { this(c, style, 0.8f); }
    /** styleOrLayout is a layout resource id when above the small style constants. */
    public CBDialogBuilder(Context c, int styleOrLayout, float widthRatio) {
        boolean l = styleOrLayout >>> 24 != 0;
        ctx = c; style = l ? 0 : styleOrLayout; layout = l ? styleOrLayout : 0; ratio = widthRatio;
    }

    public CBDialogBuilder setTouchOutSideCancelable(boolean b) { outside = b; return this; }
    public CBDialogBuilder showCancelButton(boolean b) { cancel = b; return this; }
    public CBDialogBuilder showConfirmButton(boolean b) { confirm = b; return this; }
    public CBDialogBuilder showIcon(boolean b) { icon = b; return this; }
    public CBDialogBuilder setCustomIcon(int r) { iconRes = r; return this; }
    public CBDialogBuilder setTitle(CharSequence s) { title = s; return this; }
    public CBDialogBuilder setTitleTextColor(int c) { titleColor = c; return this; }
    public CBDialogBuilder setMessage(CharSequence s) { msg = s; return this; }
    public CBDialogBuilder setMessageTextSize(float sp) { msgSize = sp; return this; }
    public CBDialogBuilder setMessageTextColor(int c) { msgColor = c; return this; }
    public CBDialogBuilder setConfirmButtonText(CharSequence s) { okText = s; return this; }
    public CBDialogBuilder setConfirmButtonTextColor(int c) { okColor = c; return this; }
    public CBDialogBuilder setConfirmBackgroundResouce(int r) { okBg = r; return this; }
    public CBDialogBuilder setCancelButtonText(CharSequence s) { cancelText = s; return this; }
    public CBDialogBuilder setCancelButtonTextColor(int c) { cancelColor = c; return this; }
    public CBDialogBuilder setDialogBackground(int r) { bg = r; return this; }
    public CBDialogBuilder setView(int layoutRes) { viewRes = layoutRes; return this; }
    public CBDialogBuilder setProgressTitanicText(CharSequence s) { titanic = s; return this; }
    public CBDialogBuilder setButtonClickListener(boolean dismissOnClick, onDialogbtnClickListener l) { dismiss = dismissOnClick; btn = l; return this; }
    public CBDialogBuilder setItems(String[] it, onDialogItemClickListener l, OnConvertItemViewListener c, int selectedPos) { items = it; itemL = l; conv = c; return this; }
    // Accepted without effect: animation, location, indicator colour, timeout limit, out-time listener.
    public CBDialogBuilder setDialogAnimation(int a) { return this; }
    public CBDialogBuilder setDialoglocation(int l) { return this; }
    public CBDialogBuilder setProgressIndicatorColor(int c) { return this; }
    public CBDialogBuilder setProgressTimeOutLimit(boolean b) { return this; }
    public CBDialogBuilder setOnProgressOutTimeListener(int s, onProgressOutTimeListener l) { return this; }

    public Dialog create() {
        Dialog d = new Dialog(ctx);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout p = new LinearLayout(ctx);
        p.setOrientation(LinearLayout.VERTICAL);
        p.setPadding(40, 30, 40, 30);
        if (bg != 0) p.setBackgroundResource(bg);
        if (icon && iconRes != 0) { ImageView v = new ImageView(ctx); v.setImageResource(iconRes); p.addView(v); }
        if (title != null) text(p, new TextView(ctx), title, titleColor).setTextSize(18);
        if (style != DIALOG_STYLE_NORMAL) p.addView(new ProgressBar(ctx));
        if (msg != null) { TextView m = text(p, new TextView(ctx), msg, msgColor); if (msgSize > 0) m.setTextSize(msgSize); }
        if (titanic != null) text(p, new TextView(ctx), titanic, 0);
        if (viewRes != 0) LayoutInflater.from(ctx).inflate(viewRes, p);
        if (items != null) {
            DialogItemAdapter a = new DialogItemAdapter();
            ListView lv = new ListView(ctx);
            lv.setAdapter(a);
            lv.setOnItemClickListener((av, v, pos, id) -> { if (itemL != null) itemL.onDialogItemClick(a, ctx, this, d, pos); });
            p.addView(lv);
        }
        LinearLayout row = new LinearLayout(ctx);
        p.addView(row);
        if (confirm) button(row, d, okText, okColor, okBg, 0);
        if (cancel) button(row, d, cancelText, cancelColor, 0, 1);
        View root = p;
        if (layout != 0) { ViewGroup g = (ViewGroup) LayoutInflater.from(ctx).inflate(layout, null); g.addView(p); root = g; }
        d.setContentView(root);
        d.setCanceledOnTouchOutside(outside);
        d.setCancelable(outside);
        d.getWindow().setLayout((int) (ctx.getResources().getDisplayMetrics().widthPixels * ratio), ViewGroup.LayoutParams.WRAP_CONTENT);
        return d;
    }

    private void button(ViewGroup row, Dialog d, CharSequence s, int color, int bgRes, int which) {
        Button b = text(row, new Button(ctx), s, color);
        if (bgRes != 0) b.setBackgroundResource(bgRes);
        b.setOnClickListener(v -> {
            if (btn != null) btn.onDialogbtnClick(ctx, d, which);
            if (btn == null || dismiss) d.dismiss();
        });
    }

    private static <T extends TextView> T text(ViewGroup g, T v, CharSequence s, int color) {
        v.setText(s);
        if (color != 0) v.setTextColor(color);
        g.addView(v);
        return v;
    }

    public class DialogItemAdapter extends BaseAdapter {
        public int getCount() { return items.length; }
        public Object getItem(int i) { return items[i]; }
        public long getItemId(int i) { return i; }
        public View getView(int i, View old, ViewGroup parent) {
            if (conv != null) return conv.convertItemView(i, old, parent);
            TextView t = new TextView(ctx);
            t.setText(items[i]);
            return t;
        }
    }
}
