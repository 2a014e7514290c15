// Stand-in for the B4A runtime's File object (written from its callers): the app's folders, streams,
// and the copies and listing that run off the main thread and raise "complete".
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

public class File {
    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
        public void Close() throws IOException {
            getObject().close();
        }
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void Close() throws IOException {
            getObject().close();
        }
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    public static String getDirInternalCache() {
        return BA.applicationContext.getCacheDir().toString();
    }

    public static String Combine(String dir, String fileName) {
        return new java.io.File(dir, fileName).toString();
    }

    public static boolean Delete(String dir, String fileName) {
        return new java.io.File(dir, fileName).delete();
    }

    public static boolean IsDirectory(String dir, String fileName) {
        return new java.io.File(dir, fileName).isDirectory();
    }

    public static long LastModified(String dir, String fileName) {
        return new java.io.File(dir, fileName).lastModified();
    }

    public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
        InputStreamWrapper w = new InputStreamWrapper();
        w.setObject(new FileInputStream(new java.io.File(dir, fileName)));
        return w;
    }

    public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
        OutputStreamWrapper w = new OutputStreamWrapper();
        w.setObject(new FileOutputStream(new java.io.File(dir, fileName), append));
        return w;
    }

    /** Copies all of in to out; neither stream is closed. */
    public static void Copy2(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        out.flush();
    }

    public static Object Copy2Async(BA ba, InputStream in, OutputStream out) {
        return async(ba, () -> {
            Copy2(in, out);
            return null;
        });
    }

    public static Object CopyAsync(BA ba, String dir1, String file1, String dir2, String file2) {
        return async(ba, () -> {
            try (InputStream in = new FileInputStream(new java.io.File(dir1, file1));
                 OutputStream out = new FileOutputStream(new java.io.File(dir2, file2))) {
                Copy2(in, out);
            }
            return null;
        });
    }

    /** Raises complete (success, list of names); the list stays uninitialized when dir can't be listed. */
    public static Object ListFilesAsync(BA ba, String dir) {
        return async(ba, () -> {
            List l = new List();
            String[] names = new java.io.File(dir).list();
            if (names == null) throw new IOException("Cannot list " + dir);
            l.setObject(new java.util.ArrayList<Object>(java.util.Arrays.asList(names)));
            return l;
        });
    }

    /** Runs the work off the main thread, then raises complete on ba with the returned token as sender. */
    static Object async(final BA ba, final Callable<List> work) {
        final Object sender = new Object();
        new Thread(() -> {
            Object[] result;
            try {
                List l = work.call();
                result = l == null ? new Object[] {true} : new Object[] {true, l};
            } catch (Exception e) {
                ba.setLastException(e);
                result = new Object[] {false, new List()};
            }
            ba.raiseEventFromDifferentThread(sender, null, 0, "complete", false, result);
        }).start();
        return sender;
    }
}
