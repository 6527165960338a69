/*
 * Adapts one wrapped object to several callback roles by casting items to whatever each method
 * needs: an AttestationService for batch results, an ArrayList of Keyframe objects for the
 * animation factory, and a ResultsFragment for the show callback. A call whose role does not match
 * the wrapped object fails with ClassCastException. toJsonInfo works on its own, reporting from
 * the UI mode and the stored device status whether there is no output device.
 */
package app.audio;

import anim.animation.KeyframeAnimation;
import anim.animation.KeyframeListAnimation;
import anim.animation.ReferrerInfo;
import anim.keyframe.Keyframe;
import anim.value.AdFactory;

import app.batch.AttributionData;
import app.batch.BatchResultListener;
import app.device.DeviceType;
import kotlin.Lazy;
import app.logging.LogBuffer;
import app.preview.ResultsFragment;
import app.status.JsonMapConverter;
import app.status.JsonMapConverter$1;
import app.status.StatusHolder;
import app.attest.AttestationHelper;
import Pritatra.RangeUtils;

import sdk.config.AnalyticsTracker;
import sdk.config.DialogResult;
import sdk.config.DismissCallback;

import android.app.UiModeManager;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class AudioRouteSet implements BatchResultListener, AdFactory, DismissCallback {
    public final Object items;

    public AudioRouteSet(Object items) {
        this.items = items;
    }
    
	@Override
    public void onBatchResult(ArrayList list, boolean pause) {
        AttributionData attributionData = ((AttestationService) this.items).attributionData;
        if (list.size() > 0) {
        }
        // When pause is true, the batch items are removed from the service's pending collection
        // while holding its lock; when it is false nothing changes.
        if (pause) {
            synchronized (((AttestationService) this.items).pending) {
                ((AttestationService) this.items).pending.removeAll(list);
            }
            return;
        }
    }

	@Override
    public KeyframeAnimation createAnimation() {
        ArrayList list = (ArrayList) this.items;
        // The first keyframe alone picks the animation: a static one gives ReferrerInfo, otherwise
        // KeyframeListAnimation; an empty list throws IndexOutOfBoundsException from get(0).
        return ((Keyframe) list.get(0)).isStatic() ? new ReferrerInfo(list) : new KeyframeListAnimation(list);
    }

    @Override
    public boolean hasSingleStaticKeyframe() {
    	ArrayList list = (ArrayList) this.items;
        // The size check runs first, so an empty list returns false without reaching get(0).
        return list.size() == 1 && ((Keyframe) list.get(0)).isStatic();
    }

    @Override
    public List getKeyframes() {    return (ArrayList) this.items;   }

    @Override
    public void onShow() {
        AnalyticsTracker tracker = (AnalyticsTracker) ((Lazy) ((ResultsFragment) this.items).analytics).getValue();
        String event = AttestationHelper.decode("");
        LogBuffer buffer = new LogBuffer();
        buffer.append(AttestationHelper.decode(""));
        tracker.track(event, buffer.content);
    }

    @Override
    public void onTrack(Object result, String name, String msg) {
        DismissCallback.super.onTrack((DialogResult) result,name,msg);
    }

    @Override
    public void onDismiss() {}

    public JSONObject toJsonInfo(View view) {
        JSONObject obj = JsonMapConverter.createJson(0, 0, 0, 0);
        UiModeManager uiModeManager = RangeUtils.uiModeManager;
        // Without a UiModeManager the mode defaults to 1, so the stored status is ignored and
        // UNKNOWN is used.
        int type = (uiModeManager != null) ? uiModeManager.getCurrentModeType() : 1;
        // only the television UI mode (4) takes the stored status
        DeviceType noti = (type != 1) && (type == 4) ? StatusHolder.status : DeviceType.UNKNOWN;
        boolean noudi = false;
        // noOutputDevice becomes true only when the generated switch map sends the chosen status's
        // ordinal to case 1.
        switch (JsonMapConverter$1.$SwitchMap$app$device$DeviceType[noti.ordinal()]) {
        case 1:
            noudi = true;
            break;
        default:
            break;
        }
        // A JSONException from put is swallowed, and the object is returned without the
        // noOutputDevice key.
        try {
            obj.put("noOutputDevice", noudi);
        } catch (JSONException jSONException) {}
        return obj;
    }

    /**
     * Backs items with an empty HashSet, which none of the casts in the interface methods accept.
     */
    public AudioRouteSet() {
        this.items = new HashSet<>();
    }
}
