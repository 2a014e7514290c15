// Stand-in for the B4A runtime's TabStripViewPager (written from its callers): a strip of tab labels
// over a panel that shows the current page; each page is loaded from a layout.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class TabStripViewPager extends ViewWrapper<ViewGroup> {
    public TabStrip tabStrip;
    private BALayout pages;
    private int current;

    public static class TabStrip extends HorizontalScrollView {
        public final LinearLayout tabsContainer;

        public TabStrip(Context context) {
            super(context);
            tabsContainer = new LinearLayout(context);
            addView(tabsContainer);
        }
    }

    /** Builds the strip and the pages panel inside the view that the layout holds. */
    @Override
    public void setObject(ViewGroup host) {
        super.setObject(host);
        int h = Common.DipToCurrent(48);
        tabStrip = new TabStrip(host.getContext());
        host.addView(tabStrip, new BALayout.LayoutParams(0, 0, -1, h));
        pages = new BALayout(host.getContext());
        host.addView(pages, new BALayout.LayoutParams(0, h, -1, -1));
    }

    public void LoadLayout(String layoutFile, CharSequence title, BA ba) throws Exception {
        final int index = pages.getChildCount();
        BALayout page = new BALayout(pages.getContext());
        pages.addView(page, new BALayout.LayoutParams(0, 0, -1, -1));
        LayoutBuilder.loadLayout(layoutFile, ba, page);
        TextView label = new TextView(pages.getContext());
        label.setText(title);
        label.setGravity(Gravity.CENTER);
        label.setOnClickListener(v -> setCurrentPage(index));
        tabStrip.tabsContainer.addView(label, new LinearLayout.LayoutParams(-2, -1));
        setCurrentPage(current);
    }

    public int getCurrentPage() {
        return current;
    }

    public void setCurrentPage(int index) {
        current = index;
        for (int i = 0; i < pages.getChildCount(); i++) pages.getChildAt(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
    }
}
