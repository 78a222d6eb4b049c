// Stand-in for Material's ViewUtils helper (the AAR cannot be built here): the callback type that
// bottom-sheet insets handling takes.
package views;

public final class ViewHelper {
    private ViewHelper() {
    }

    public interface Callback {
    }
}
