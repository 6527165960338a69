package app.shared.content;

import clock.Clock;

public final class CallbackHolder<T> extends Box<T> {

    public CallbackHolder(Clock.Continuation continuation) {
        super(continuation);
    }
}
