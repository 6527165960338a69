package app.visibility;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class AlphanumericPattern {

    public final ArrayList friendlyObstructions = new ArrayList();

    static {
        // The compiled pattern is not kept.
        Pattern.compile("^[a-zA-Z0-9 ]+$");
    }
}
