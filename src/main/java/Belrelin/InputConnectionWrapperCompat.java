/*
 * Intercepts content commits on a wrapped input connection. It offers each one to a callback first
 * and passes it to the wrapped connection only when the callback declines.
 */
package Belrelin;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class InputConnectionWrapperCompat extends InputConnectionWrapper {
   public final ObjectBridge callback;

   public InputConnectionWrapperCompat(InputConnection target, ObjectBridge callback) {
      // With mutable set to false, the wrapper's target stays fixed for its lifetime.
      super(target, false);
      this.callback = callback;
   }

   @Override
   public boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
      ContentInfoCompat contentInfoCompat = null;
      // A null info or an SDK level below 25 leaves the callback with null instead of a wrapper.
      if (inputContentInfo != null && Build.VERSION.SDK_INT >= 25) {
         contentInfoCompat = new ContentInfoCompat(new ContentInfoCompat.ApiContentInfo((Object) inputContentInfo));

      }

      return this.callback.commitContent(contentInfoCompat, flags, opts) ? true : super.commitContent(inputContentInfo, flags, opts);
   }
}
