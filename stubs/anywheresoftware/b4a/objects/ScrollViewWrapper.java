// Stand-in for the B4A runtime's ScrollView (written from its callers): a vertical ScrollView whose
// inner panel holds the views.
package anywheresoftware.b4a.objects;

import android.widget.ScrollView;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    public PanelWrapper getPanel() {
        if (getObject().getChildCount() == 0)
            getObject().addView(new BALayout(getObject().getContext()), new ScrollView.LayoutParams(-1, 0));
        PanelWrapper p = new PanelWrapper();
        p.setObject((BALayout) getObject().getChildAt(0));
        return p;
    }
}
