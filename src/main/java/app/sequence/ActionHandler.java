/*
 * Abstract callback type: subclasses implement visit, given an object and an AttestationCallback.
 */
package app.sequence;

import kotlin.coroutines.Continuation;

public abstract class ActionHandler<T> {
    public abstract void visit(Object obj, Continuation callback);
}
