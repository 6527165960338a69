package app.visibility;

import android.annotation.SuppressLint;
import android.content.Context;

/** Stores a reference to the app Context. */
public final class AppContextHolder {

    @SuppressLint("StaticFieldLeak")
    public static final AppContextHolder instance = new AppContextHolder();

    public Context context;
}
