// Stand-in for the event transport's logging helper (its library cannot be used here).
package f2;

import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    public static void a(String tag, String format, Object arg) {
        Log.d("TRuntime." + tag, String.format(format, arg));
    }

    public static void c(String tag, String message, Throwable error) {
        Log.e("TRuntime." + tag, message, error);
    }

    public static void e(String format, Object arg) {
        Log.i("TRuntime.CctTransportBackend", String.format(format, arg));
    }
}
