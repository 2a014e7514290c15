// Stand-in for the B4A Phone library (written from its callers).
package anywheresoftware.b4a.phone;

import anywheresoftware.b4a.BA;

public class Phone {
    public int getSdkVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }

    public void SendBroadcastIntent(android.content.Intent intent) {
        BA.applicationContext.sendBroadcast(intent);
    }
}
