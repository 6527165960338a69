package app.shared.content;

import chain.Chain;
import values.Value;

public interface KeyValue<T> extends Chain.Element {
    void getKey();

    Value getValue();
}
