/*
 * Receives content the input method commits, together with its flags and options bundle.
 */
package app.input;

import android.os.Bundle;

/**
 * Takes committed content; true means it was handled and goes no further.
 */
public interface ContentCallback extends ContentCallbackRef {
    boolean onCommitContent(ContentInfo contentInfo, int flags, Bundle opts);
}
