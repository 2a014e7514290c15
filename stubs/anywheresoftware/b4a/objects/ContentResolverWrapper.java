// Stand-in for the B4A ContentResolver wrapper (written from its callers).
package anywheresoftware.b4a.objects;

import android.content.ContentValues;
import android.net.Uri;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ContentResolverWrapper extends AbsObjectWrapper<android.content.ContentResolver> {
    public static class UriWrapper extends AbsObjectWrapper<Uri> {
    }

    public static class ContentValuesWrapper extends AbsObjectWrapper<ContentValues> {
        public void Initialize() {
            setObject(new ContentValues());
        }

        public void PutString(String key, String value) {
            getObject().put(key, value);
        }
    }

    /**
     * The eventName is ignored in this stub; the runtime's wrapper uses it to raise the events of
     * its asynchronous queries.
     */
    public void Initialize(String eventName) {
        setObject(BA.applicationContext.getContentResolver());
    }

    public int Delete(Uri uri, String where, String[] args) {
        return getObject().delete(uri, where, args);
    }

    public UriWrapper Insert(UriWrapper uri, ContentValues values) {
        UriWrapper w = new UriWrapper();
        w.setObject(getObject().insert(uri.getObject(), values));
        return w;
    }
}
