package app.notify.util;

public interface Mapper<I, O> {
    O apply(I input);
}
