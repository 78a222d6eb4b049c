// Stand-in for androidx.lifecycle.viewmodel.CreationExtras (the AAR cannot be built here).
package androidx.lifecycle.viewmodel;

public abstract class CreationExtras {
    public static final class Empty extends CreationExtras {
        public static final Empty INSTANCE = new Empty();
    }
}
