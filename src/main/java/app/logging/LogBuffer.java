/*
 * Keeps string lines in a single ArrayList. items, params and entries refer to that same list
 * object, so anything added or removed through one is visible through all of them. Every added
 * line is the result of AttestationHelper.decode followed by the caller's text. The prefix is
 * computed again on each call.
 */
package app.logging;

import java.util.ArrayList;

import app.attest.AttestationHelper;

public final class LogBuffer {
    /**
     * No size limit is kept here; the list grows with every append until a caller removes lines.
     */
    public final ArrayList<String> lines = new ArrayList<>();

    /** The lines, as the start's event parameters (MainActivity, MainActivityConsentCallback). */
    public final ArrayList<String> items = this.lines;

    /** The lines, as the contact screens' event parameters. */
    public final ArrayList<String> params = this.lines;

    /** The lines, as the contact screens' ad events read them. */
    public final ArrayList<String> entries = this.lines;

    static {
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
			AttestationHelper.decode("");
    }

    /**
     * String.concat throws NullPointerException for a null argument, so a null content adds no
     * line.
     */
    public final void appendLine(String content) {
			this.lines.add(AttestationHelper.decode("").concat(content));
		}

    /**
     * Behaves like appendLine, including the exception on null text.
     */
    public final void appendText(String text) {
			this.lines.add(AttestationHelper.decode("").concat(text));
		}

    /**
     * Uses + rather than concat, so a null message is stored with the text "null" instead of
     * throwing.
     */
    public final void append(String message) {
			this.lines.add(AttestationHelper.decode("") + message);
    }

    /** The same as {@link #append}. */
    public final void add(String message) {
        // Null handling therefore follows append, not appendLine or appendText.
        append(message);
    }
}
