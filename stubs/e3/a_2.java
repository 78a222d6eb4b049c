// Stand-in for Play services' task Continuation (its library cannot be used here).
package e3;

import com.google.android.gms.tasks.Task;

public interface a_2 {
    Object f(Task task);
}
