/*
 * Implements TextInputHandler by keeping the given View in a final field, next to a mutable
 * inputState slot that starts null. The constructor also sets up input helpers around that view.
 */
package app.textinput;

import app.handler.FileEmptyStateObserver;

import app.handler.HandlerContinuation;

import app.scan.ScanFragment;

import android.graphics.Matrix;
import android.view.Choreographer;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;

import java.util.ArrayList;

import app.platform.PlatformSupport;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@app.lang.Annotation
public final class TextInputView implements TextInputHandler {
	public Object inputState;
    public final View view;

	public TextInputView(View view, ScanFragment lifecycle) {
        new InputMethodManagerHolder(view);
        // Choreographer.getInstance throws on a thread without a Looper, so this constructor must
        // run on a Looper thread.
        Choreographer.getInstance();
        this.view = view;
        long j = FileEmptyStateObserver.DEFAULT;
        HandlerContinuation handlerContinuation = new HandlerContinuation("");
        new CacheManager(handlerContinuation, j, null);
        ImeOptions i = ImeOptions.Default;
        new ArrayList();
        // NONE mode does no locking, so the lazy value must be read from one thread only.
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.NONE;
        // Receives this view and 1, and serves as the initializer for the lazy value built on the
        // next line.
        compose.nestedscroll.CacheManager cacheManager = new compose.nestedscroll.CacheManager(this, 1);
        LazyKt.lazy(lazyMode, cacheManager);
        new CursorAnchorInfo.Builder();
        PlatformSupport.ensure();
        new Matrix();
   }
}
