/*
 * Base continuation for coroutines limited to EmptyCoroutineContext. The constructor accepts a
 * null completion but throws IllegalArgumentException for any completion whose context is not that
 * exact instance. getContext always returns the empty context.
 */
package app.coroutines2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class RestrictedContinuation extends BaseContinuationImpl {
	public RestrictedContinuation(Continuation<Object> completion) {
		super(completion);
		if (completion != null && completion.getContext() != EmptyCoroutineContext.INSTANCE) {
			throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
		}
	}

	@Override
	public CoroutineContext getContext() {
		return EmptyCoroutineContext.INSTANCE;
	}
}
