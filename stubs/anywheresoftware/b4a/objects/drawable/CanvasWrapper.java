// Stand-in for the B4A runtime's Canvas wrapper (written from its callers).
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Canvas;
import android.graphics.Rect;
import anywheresoftware.b4a.AbsObjectWrapper;

public class CanvasWrapper {
    public Canvas canvas;

    public static class RectWrapper extends AbsObjectWrapper<Rect> {
    }
}
