package app.dialog2;

/**
 * Callback interface for cancelable actions.
 */
public interface Cancelable {
	void cancel();
}
