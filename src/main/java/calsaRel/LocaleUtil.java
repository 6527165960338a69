package calsaRel;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import prefs.PrefAccessor;
import kotlin.reflect.KProperty;
import com.priratec.recovery.valuesper.common.AppPreferences;
import permission.PermissionUtil;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Applies the saved app language and region to a context.
public final class LocaleUtil {

    public static final boolean isPermissionDenied(@NotNull Activity activity, @NotNull String str) {
        return !PermissionUtil.check(activity, str);
    }

    @Nullable
    public static final Context applyLocale(@Nullable Context context, @NotNull AppPreferences appPreferencesUtil) {

        if (context != null) {
            PrefAccessor appLanguageDelegate = AppPreferences.appLanguageDelegate;
            KProperty<Object>[] delegatedProperties = AppPreferences.delegatedProperties;
            String appLanguage = (String) appLanguageDelegate.getValue(appPreferencesUtil, delegatedProperties[33]);
            if (appLanguage.length() > 0) {
                String appLanguageRegion = (String) AppPreferences.appLanguageRegionDelegate.getValue(appPreferencesUtil, delegatedProperties[34]);

                Locale locale = new Locale(appLanguage, appLanguageRegion);
                Locale.setDefault(locale);

                Configuration configuration = context.getResources().getConfiguration();
                configuration.setLocale(locale);
                configuration.setLayoutDirection(locale);
                return context.createConfigurationContext(configuration);
            }
        }
        return context;

    }

}
