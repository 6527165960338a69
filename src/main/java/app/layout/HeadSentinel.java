package app.layout;

import modifier.Modifier;

/**
 * Holds the sentinel descriptor that prints as {@code <Head>}.
 */
public final class HeadSentinel {

    public static final Modifier.Descriptor head;

    static {
        final Modifier.Descriptor tmp = new Modifier.Descriptor() {
            @Override
            public final String toString() {
                return "<Head>";
            }
        };
        tmp.childFlags = -1;
        head = tmp;
    }
}
