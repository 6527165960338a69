/*
 * Handles the rating picked in the rating dialog on SplashFragment. It first stores a true flag in
 * AppPreferences. A rating above 4 then starts an activity whose data URI is a fixed prefix
 * followed by the app's package name. A rating of 4 or below opens the feedback screen with a
 * source tag.
 */
package app.dispatch2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.priratec.recovery.valuesper.common.AppPreferences;
import com.priratec.recovery.valuesper.ui.settings.FeedbackActivity;
import com.priratec.recovery.valuesper.ui.settings.RatingDialogFragment;

import app.attest.AttestationHelper;

public final class RatingChangeHandler implements RatingDialogFragment.OnRatingListener {
    public final SplashFragment fragment;

    public RatingChangeHandler(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRatingChanged(int i) {
        SplashFragment splashFragment = this.fragment;
        AppPreferences appPreferences = splashFragment.preferences;
        appPreferences.getClass();
        AppPreferences.flagThree.setValue(appPreferences, AppPreferences.propertyDelegates[5], Boolean.TRUE);
        // Only 5 and above take this branch; a rating of exactly 4 goes to feedback.
        if (i > 4) {
            Intent intent2 = new Intent().setAction(AttestationHelper.decode(""));
            StringBuilder sb = new StringBuilder(AttestationHelper.decode(""));
            Context context = splashFragment.getContext();
            // getContext may be null when the fragment is detached, and then append writes the
            // literal text null into the URI.
            splashFragment.startActivity(intent2.setData(Uri.parse(sb.append(context != null ? context.getPackageName() : null).toString())));
            return;
        }
        // requireContext throws IllegalStateException if the fragment is not attached, unlike the
        // null-tolerant branch above.
        Context requireContext = splashFragment.requireContext();
        String source = AttestationHelper.decode("");
        FeedbackActivity.Companion.getClass();
        FeedbackActivity.Companion.openFeedback(requireContext, source);
    }
}
