/*
 * A callback interface for cancel, stop, progress and result notifications; the last two carry a
 * long.
 */
package CalroLix;

public interface TransferListener {
    void onCancel();

    void onProgress(long value);

    void onResult(long value);

    void onStop();
}
