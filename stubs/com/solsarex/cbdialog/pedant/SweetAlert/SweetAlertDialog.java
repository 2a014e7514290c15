// Stand-in for a renamed SweetAlert dialog library, written from dialog_sweet's calls; alertType and the cancel button are ignored.
package com.solsarex.cbdialog.pedant.SweetAlert;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SweetAlertDialog extends Dialog {
    private final TextView title, content;
    private final Button confirm;

    public SweetAlertDialog(Context c, int alertType, float widthRatio) {
        super(c);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout p = new LinearLayout(c);
        p.setOrientation(LinearLayout.VERTICAL);
        p.setPadding(40, 30, 40, 30);
        p.addView(title = new TextView(c));
        p.addView(content = new TextView(c));
        p.addView(confirm = new Button(c));
        confirm.setText("OK");
        confirm.setOnClickListener(v -> dismiss());
        setContentView(p);
        getWindow().setLayout((int) (c.getResources().getDisplayMetrics().widthPixels * widthRatio), -2);
    }

    public SweetAlertDialog setTitleText(String s) { title.setText(s); return this; }
    public SweetAlertDialog setContentText(String s) { content.setText(s); return this; }
    public SweetAlertDialog setConfirmText(String s) { confirm.setText(s); return this; }
    public SweetAlertDialog showCancelButton(boolean b) { return this; }
}
