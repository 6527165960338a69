package app.shared.content;

import chain.Chain;

public interface Refreshable extends Chain.Element {
    void refresh();
}
