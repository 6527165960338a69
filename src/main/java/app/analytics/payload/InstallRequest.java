/*
 * Builds the first-open report sent to the current session's title URL. getUrlParams adds the
 * stored environment model and, when a channel is set, a signed channel JSON that also carries
 * stored reserve channel values. getBody signs a JSON object with the referrer and optional
 * third-party platform data, and getExtraInfo marks the action and may add rdId and
 * limitAdTracking. Each call builds a fresh result from the fields, stored preferences and current
 * textStyle.
 */
package app.analytics.payload;

import com.priratec.recovery.valuesper.helper.AppGlobals;

import app.core2.MediaRecord;
import app.core2.TextStyle;

import java.util.LinkedHashMap;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import prefs.PrefValue;

import signing.RequestSigner;

public final class InstallRequest extends ReportSender {
    /**
     * Also decides whether rdId and limitAdTracking are sent by getExtraInfo; when empty, neither
     * is added.
     */
    @NotNull
    public final String environmentModel;
    public final boolean limitAdTracking;
    @NotNull
    public final String referrer;
    /**
     * Sent as platformName only when platformInfo is also non-empty.
     */
    @NotNull
    public final String otherPlatform;
    @NotNull
    public final String channel;
    @NotNull
    public final String channelSub;
    /**
     * Parsed as JSON object text in getBody; if it does not parse, thirdPlatformData is still sent
     * with only platformName.
     */
    @NotNull
    public final String platformInfo;

    public InstallRequest(@NotNull OkHttpClient okHttpClient, @NotNull String environmentModel, boolean limitAdTracking,
            @NotNull String referrer, @NotNull String otherPlatform, @NotNull String channel,
            @NotNull String channelSub, @NotNull String platformInfo) {
        super(okHttpClient);
        this.environmentModel = environmentModel;
        this.limitAdTracking = limitAdTracking;
        this.referrer = referrer;
        this.otherPlatform = otherPlatform;
        this.channel = channel;
        this.channelSub = channelSub;
        this.platformInfo = platformInfo;
    }

    @Override
    @NotNull
    public final String getBaseUrl() {
        MediaRecord currentSession;
        String urlAttribution;
        // Both session lookups must succeed; otherwise the base URL is the empty string.
        if (AppGlobals.InstanceHolder.getInstance().session != null
                && (currentSession = TextStyle.currentSession()) != null) {
            urlAttribution = currentSession.urlAttribution;
        } else {
            urlAttribution = null;
        }
        return urlAttribution == null ? "" : urlAttribution;
    }

    @Override
    @NotNull
    public final LinkedHashMap<String, String> getUrlParams() {
        try {
            // -1 is the fallback when spEnvironmentModel has no stored value, which gives ec=-1.
            Integer defaultModel = -1;
            PrefValue modelPref = new PrefValue<>("spEnvironmentModel", defaultModel);
            LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
            // The stored value is cast to Number and sent as the text of its int value.
            linkedHashMap.put("ec", String.valueOf(((Number) modelPref.getValue(defaultModel, "spEnvironmentModel")).intValue()));
            String channel = this.channel;
            // With an empty channel the map holds only ec; otherwise a signed channel entry is
            // added after it.
            if (channel.length() > 0) {
                PrefValue channelPref = new PrefValue<>("spChannel", "");
                PrefValue channelSubPref = new PrefValue<>("spChannelSub", "");
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("otherPlatform", this.otherPlatform);
                jSONObject.put("channel", channel);
                jSONObject.put("channelSub", this.channelSub);
                // The stored spChannel and spChannelSub values, empty by default, are sent as
                // reserve fields beside the current channel values.
                jSONObject.put("reserveChannel", (String) channelPref.getValue("", "spChannel"));
                jSONObject.put("reserveChannelSub", (String) channelSubPref.getValue("", "spChannelSub"));
                TextStyle style = textStyle;
                // The signed JSON goes into the query map, not into the body.
                linkedHashMap.put("channel", RequestSigner.sign(jSONObject.toString(), style != null ? style.signKey : null));
            }
            return linkedHashMap;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    @NotNull
    public final String getBody() {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("referrer", this.referrer);
            // Both otherPlatform and platformInfo must be non-empty; for example, a set
            // otherPlatform with an empty platformInfo sends only referrer.
            if (this.otherPlatform.length() > 0 && this.platformInfo.length() > 0) {
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put("platformName", this.otherPlatform);
                try {
                    jSONObject2.put("platformInfo", new JSONObject(this.platformInfo));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                jSONObject.put("thirdPlatformData", jSONObject2);
            }
            TextStyle style = textStyle;
            // The whole object, referrer included, is signed; a null textStyle gives a null key.
            return RequestSigner.sign(jSONObject.toString(), style != null ? style.signKey : null);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    @NotNull
    public final LinkedHashMap<String, String> getExtraInfo() {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        // action is always first_open; rdId and limitAdTracking follow only for a non-empty
        // environmentModel, with true sent as 1 and false as 0.
        linkedHashMap.put("action", "first_open");
        String environmentModel = this.environmentModel;
        if (environmentModel.length() > 0) {
            linkedHashMap.put("rdId", environmentModel);
            linkedHashMap.put("limitAdTracking", this.limitAdTracking ? "1" : "0");
        }
        return linkedHashMap;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
