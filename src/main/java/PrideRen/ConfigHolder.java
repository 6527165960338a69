/*
 * Holds one shared, process-wide StateHolder built from LanguageSettingsState(0).
 */
package PrideRen;

import state.LanguageSettingsState;
import state.StateHolder;

public final class ConfigHolder {
    public static final StateHolder config = new StateHolder(new LanguageSettingsState(0));
}
