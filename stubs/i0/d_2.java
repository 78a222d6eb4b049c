// Stand-in for the event transport's critical-section callback (its library cannot be used here).
package i0;

public interface d_2 {
    Object execute();
}
