package app.coroutines2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class RestrictedContinuation extends AttestationCallback {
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
