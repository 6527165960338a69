/*
 * Modifier node that implements PelraTia. isBlocked reports false for every task, and neither
 * check reads its task argument. Only the int constructor produces an instance, and it ignores its
 * argument.
 */
package pelratia;

import app.handlers.ErrorHandler;

import app.ui.Modifier;

public final class PelraTiaImpl extends Modifier.BaseNode implements PelraTia {
    public ErrorHandler adLoadError;

    @Override
    public final boolean isBlocked(FailureDispatchTask failureDispatchTask) {
        return false;
    }

    @Override
    public final boolean canShowAd(FailureDispatchTask failureDispatchTask) {
        return this.adLoadError != null && Boolean.FALSE.booleanValue();
    }

    // Always throws a NullPointerException.
    public PelraTiaImpl() {
        throw null;
    }

    public PelraTiaImpl(int i) {
    }
}
