/*
 * Handles the reply to the daily timestamp check. On success it parses the response payload as
 * JSON, stores a non-empty string field into the token preference and a long field into the second
 * preference, and then stamps the third preference with the current time. On error it changes
 * nothing.
 */
package app.events2;

import HashUtil.StringCipher;

import app.analytics.Preference;

import app.analytics3.TaggedRecord;

import java.util.Objects;

import org.json.JSONObject;

public final class CacheUpdateListener implements SyncListener {

    public final Preference<String> tokenPref;
    public final Preference<Long> sinceUpdatePref;
    public final Preference<Long> lastCheckPref;

    public CacheUpdateListener(Preference<String> tokenPref, Preference<Long> sinceUpdatePref, Preference<Long> lastCheckPref) {
        this.tokenPref = tokenPref;
        this.sinceUpdatePref = sinceUpdatePref;
        this.lastCheckPref = lastCheckPref;
    }

    @Override
    public final void onSuccess(String contextKey, TaggedRecord response) {
        StringCipher.decode("");
        Objects.toString(response);
        StringCipher.decode("");
        try {
            String optString = response.payload;
            // A payload that is not valid JSON throws here and the catch prints it before any
            // preference is written, so the last-check time does not move and the next
            // checkDailyUpdate call tries again.
            JSONObject jSONObject = new JSONObject(optString);
            Preference<String> preference = this.tokenPref;
            Preference<Long> preference2 = this.sinceUpdatePref;
            String optString2 = jSONObject.optString(StringCipher.decode(""));
            // optString returns "" for a missing key, so an absent or empty field becomes null and
            // the stored token is kept.
            String optString3 = optString2.length() <= 0 ? null : optString2;

            if (optString3 != null) {
                preference.put(optString3, preference.key);
            }
            // optLong returns 0 for a missing or non-numeric field, so the stored value is then
            // overwritten with 0.
            long optLong = jSONObject.optLong(StringCipher.decode(""));
            preference2.put(optLong, preference2.key);
            // Written last, so the check time only advances after both other writes have
            // succeeded.
            this.lastCheckPref.put(System.currentTimeMillis(), this.lastCheckPref.key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(TaggedRecord taggedRecord) {
        StringCipher.decode("");
        Objects.toString(taggedRecord);
        StringCipher.decode("");
    }
}
