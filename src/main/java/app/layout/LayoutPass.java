package app.layout;

public interface LayoutPass extends Component {

    /**
     * Defaults to {@link #reset()}.
     */
    default void beforeLayout() {
        reset();
    }

    /**
     * Defaults to {@link #reset()}.
     */
    default void afterLayout() {
        reset();
    }

    void reset();

    void execute(input.PointerOrder order, input.PointerSet pointers, long value);

    /**
     * Defaults to {@code false}.
     */
    default boolean isSkipped() {
        return false;
    }

    /**
     * Defaults to {@code false}.
     */
    default boolean needsRetry() {
        return false;
    }
}
