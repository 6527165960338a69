/*
 * Represents a request result as one of two final subclasses, Granted or Denied, each carrying an
 * int code fixed at construction.
 */
package app.remote;

public abstract class Outcome {

    public final int code;

    public Outcome(final int code) {

        this.code = code;
    }

    public static final class Granted extends Outcome {

        public Granted(final int code) {

            super(code);
        }
    }

    public static final class Denied extends Outcome {

        public Denied(final int code) {

            super(code);
        }
    }
}
