/*
 * Small helpers: a state check that throws IllegalStateException with the given message, and a
 * factory for Kotlin Lazy values.
 */
package support;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class Utils {
    private Utils() {
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * mode is a LazyThreadSafetyMode's ordinal plus one.
     */
    public static <T> Lazy<T> lazy(int mode, Function0<? extends T> initializer) {
        // 1 gives SYNCHRONIZED, 2 gives PUBLICATION and 3 gives NONE, following the enum's order.
        return LazyKt.lazy(LazyThreadSafetyMode.values()[mode - 1], initializer);
    }
}
