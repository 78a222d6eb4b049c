// Stand-in for the event transport's uploader (its library cannot be used here): its step i.
package h2;

public class k {
    public interface Step {
        void b();
    }

    public final Step i;

    public k(Step i) {
        this.i = i;
    }
}
