// Stand-in for the Google User Messaging Platform consent SDK (com.google.android.ump, not served on Maven Central): debug settings (none).
package com.google.android.ump;

public final class ConsentDebugSettings {
}
