package calsaRel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import app.attest.AttestationHelper;
import androidx.activity.result.contract.ActivityResultContract;
import contract.SettingsIntents;
import androidx.core.content.ContextCompat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Contract that checks the storage permission state.
public final class StoragePermissionContract extends ActivityResultContract {
    @Nullable
    public Context context;

    public static boolean hasStoragePermission(@NotNull Context context) {
        if (Build.VERSION.SDK_INT >= 30) {
            return Environment.isExternalStorageManager();
        }
        return ContextCompat.checkSelfPermission(context, AttestationHelper.decode("")) == 0;
    }

    @Override // contract.IntentContract
    public final Object parseResult(int i, Intent intent) {
        Context context = this.context;
        boolean z = false;
        if (context != null && hasStoragePermission(context)) {
            z = true;
        }
        return Boolean.valueOf(z);
    }

    @Override // contract.IntentContract
    public final Intent createIntent(Context context, Object obj) {
        boolean booleanValue = (Boolean) obj;
        this.context = context;
        if (Build.VERSION.SDK_INT < 30) {
            new SettingsIntents();
            return SettingsIntents.createSettingsIntent(context, Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        }
        if (!booleanValue) {
            return new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
        }
        // Points the intent at this app's package
        return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION).setData(Uri.parse(AttestationHelper.decode("") + context.getPackageName()));
    }
}
