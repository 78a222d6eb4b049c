// Stand-in for the event transport's LogResponse value class (its library cannot be used here).
package a2;

import com.google.android.datatransport.cct.internal.LogResponse;

public final class h_2 extends LogResponse {
    public final long a;

    public h_2(long nextRequestWaitMillis) {
        this.a = nextRequestWaitMillis;
    }
}
