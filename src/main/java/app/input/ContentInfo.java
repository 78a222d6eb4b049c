/*
 * Carries committed content as the platform's InputContentInfo, held by an inner class.
 */
package app.input;

import android.view.inputmethod.InputContentInfo;

/**
 * Committed content, wrapping the platform's InputContentInfo.
 */
public final class ContentInfo {
    public final Api25Impl impl;

    public ContentInfo(Api25Impl impl) {
        this.impl = impl;
    }

    /**
     * Wraps InputContentInfo, which the platform has only from API level 25.
     */
    public static final class Api25Impl {
        public final InputContentInfo inputContentInfo;

        public Api25Impl(InputContentInfo inputContentInfo) {
            this.inputContentInfo = inputContentInfo;
        }
    }
}
