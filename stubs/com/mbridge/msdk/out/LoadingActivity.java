// Stand-in for the Mintegral ad SDK (com.mbridge.msdk, not served on Maven Central): its loading activity,
// of which the code uses only what every Activity has (registering a receiver).
package com.mbridge.msdk.out;

import android.app.Activity;

public class LoadingActivity extends Activity {
}
