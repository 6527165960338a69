/*
 * Abstract callback type: subclasses implement visit, given an object and an AttestationCallback.
 */
package app.sequence;

import app.coroutines2.AttestationCallback;

public abstract class ActionHandler<T> {
    public abstract void visit(Object obj, AttestationCallback callback);
}
