package calsaRel;

import android.content.Intent;

import ads.loading.JunkCleanFragment;
import app.intent.IntentResult;
import contract.DefaultContract;
import launch.Launcher;

import org.jetbrains.annotations.NotNull;

// Wraps a launcher for intent results.
public final class IntentLauncher {

    @NotNull
    public final Launcher<Intent, IntentResult> intentLauncher;

    public IntentLauncher(@NotNull JunkCleanFragment junkCleanFragment) {

        this.intentLauncher = new Launcher<>(junkCleanFragment, new DefaultContract());
    }

    /** The launcher, under the name the junk clean reads it by. */
    @NotNull
    public final Launcher<Intent, IntentResult> getResultLauncher() {
        return intentLauncher;
    }
}
