package lorlatec;

import android.util.Log;

import app.analytics3.TaggedRecord;
import app.events2.SyncListener;

/** Hears the win notice's answer; a failed notice is only logged (the batch notice sends it again). */
public final class VastConfigManager implements SyncListener {
    @Override
    public void onSuccess(String contextKey, TaggedRecord response) {
    }

    @Override
    public void onError(TaggedRecord response) {
        Log.i("LorlaTec", "win notice not sent: " + response);
    }
}
