/*
 * Plays two roles, chosen by the runtime type of owner. The banner interaction events forward
 * clicks to a BannerAd. The dialog callbacks treat owner as a GuideActivity: they either start its
 * launcher and route the view model, or open the home screen.
 */
package ads;

import app.routing.Routes;

import sdk.config.ChoiceListener;
import sdk.config.DismissCallback;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;
import com.priratec.recovery.valuesper.ui.guide.GuideActivity;

public final class BannerInteractionListener implements PAGBannerAdInteractionListener, DismissCallback {
    /**
     * Either a GuideActivity or a BannerAd, depending on which callbacks fire. If a callback runs
     * against the other type, its cast throws ClassCastException.
     */
    public final Object owner;

    public BannerInteractionListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfirm() {
        GuideActivity activity = (GuideActivity) this.owner;
        activity.launcher.launch(activity);
        activity.getViewModel().handle(Routes.create(""), null);
    }

    @Override
    public final void onTrack(Object source, String str, String str2) {
        DismissCallback.super.onTrack((ChoiceListener) source, str, str2);
        ((GuideActivity) this.owner).openHome();
    }

    @Override
    public final void onAdClicked() {
        ((BannerAd) this.owner).markReady();
    }

    @Override
    public final void onAdDismissed() {
    }

    @Override
    public final void onAdShowed() {
    }

    @Override
    public final void onDismiss() {
        ((GuideActivity) this.owner).openHome();
    }
}
