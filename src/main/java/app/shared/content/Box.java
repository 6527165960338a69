package app.shared.content;

import clock.Clock;

public abstract class Box<T> {
    public final Clock.Continuation continuation;

    public Box(Clock.Continuation continuation) {
        this.continuation = continuation;
    }

    public Box() {
        throw null;
    }
}
