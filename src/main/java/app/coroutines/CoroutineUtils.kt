/*
 * Helpers that start Continuation2-based suspend functions by wrapping the completion in a
 * context-specific object. Both wrapping helpers choose a lighter variant when the completion's
 * context is exactly EmptyCoroutineContext, and a variant that holds the context otherwise.
 */
package app.coroutines

import kotlin.coroutines.Continuation as Continuation2
import app.coroutines2.AttestationCallback
import kotlin.coroutines.jvm.internal.ContinuationImpl as ContinuationImplBase
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Returns the intercepted continuation when this is a [ContinuationImplBase],
 * otherwise this continuation itself.
 */
@Suppress("UNCHECKED_CAST")
public fun <T> Continuation2<T>.intercepted(): Continuation2<T> =
    ((this as? ContinuationImplBase)?.intercepted() ?: this) as Continuation2<T>

/**
 * Invokes this function with [receiver] and a wrapper around [completion]
 * chosen by whether its context is empty.
 */
@Suppress("UNCHECKED_CAST")
public fun <R, T> Function2<R, Continuation2<T>, Any?>.invokeWithWrapper(
    receiver: R,
    completion: Continuation2<T>
): Any? {
    val context = completion.context
    // The identity check with === means only the EmptyCoroutineContext singleton selects
    // EmptyContextWrapper; every other context gets ContextWrapper.
    val wrapper: AttestationCallback = if (context === EmptyCoroutineContext) {
        EmptyContextWrapper(completion as Continuation2<Any?>)
    } else {
        ContextWrapper(completion as Continuation2<Any?>, context)
    }
    // The cast lets the wrapper stand in for the typed continuation, and whatever the function
    // returns is passed straight back.
    return (this as Function2<R, Any?, Any?>).invoke(receiver, wrapper)
}

/**
 * Creates a coroutine from this function with the given receiver without intercepting it.
 */
public fun Function2<*, *, *>.createCoroutineUnintercepted(
    receiver: Continuation2<*>,
    completion: Continuation2<*>
): Continuation2<*> {
    val coroutine: Continuation2<*>
    // A function that is already an AttestationCallback builds its own coroutine through create;
    // any other function is wrapped together with the completion and the receiver.
    if (this is AttestationCallback) {
        coroutine = create(receiver, completion)
    } else {
        val context = completion.context
        coroutine = if (context === EmptyCoroutineContext)
            EmptyContextCoroutine(this, completion, receiver)
        else
            ContextCoroutine(completion, context, this, receiver)
    }
    return coroutine
}
