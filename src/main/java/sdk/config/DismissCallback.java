package sdk.config;

/**
 * What a shown ad reports to its screen. Java (the Kotlin file of the first commit,
 * DismissCallback.kt, is kept out of the build as the second copy), so that Kotlin implementers
 * may give the parameters the nullability they chose.
 *
 * The implementers name the same three events in several ways; each name reaches the next, so
 * an implementer hears an event under whichever name it overrides:
 * shown: onShow, onConfirm, onClosed; could not be shown: onTrack, onResult, onSelected;
 * closed: onDismiss. A native ad load's outcome arrives in {@link #onResult(Result)}.
 */
public interface DismissCallback<Ad> {

    default void onTrack(Ad ad, String type, String key) {
        onResult(ad, type, key);
    }

    default void onResult(Ad ad, String type, String key) {
        onSelected(ad, type, key);
    }

    default void onSelected(Ad ad, String type, String key) {
    }

    default void onShow() {
        onConfirm();
    }

    default void onConfirm() {
        onClosed();
    }

    default void onClosed() {
    }

    default void onDismiss() {
    }

    /** The outcome of a native ad load (DialogState.showDialogWithResult). */
    default void onResult(Result<Ad> result) {
    }
}
