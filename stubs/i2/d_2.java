// Stand-in for a step of the event transport's uploader (its library cannot be used here).
package i2;

public interface d_2 {
    Object c();
}
