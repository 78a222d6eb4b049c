/*
 * Wraps an InputConnection so content committed by an input method is offered to a callback first.
 * The callback gets a ContentInfo wrapper, or null when the platform info is null or the API level
 * is below 25. The wrapped connection receives the content only when the callback returns false.
 */
package app.input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentInputConnection extends InputConnectionWrapper {
  
  public final ContentCallbackRef callback;
  
  public ContentInputConnection(InputConnection target, ContentCallbackRef callback) {
    super(target, false);
    this.callback = callback;
  }
  
  @Override
  public boolean commitContent(InputContentInfo inputContentInfo, int flags,
                               Bundle opts) {
    
    // The platform content info is only wrapped on API levels that provide it
    if (((ContentCallback) callback).onCommitContent(inputContentInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
        ? new ContentInfo(new ContentInfo.Api25Impl(inputContentInfo)) : null, flags, opts)) {
      return true;
    }
    return super.commitContent(inputContentInfo, flags, opts);
  }
}
