/*
 * A singleton whose extensionVersion forwards to ApiCompat.getSdkExtensionVersion on every call,
 * with no caching.
 */
package platform.sdk;

public final class SdkVersionHolder {
    public static final SdkVersionHolder INSTANCE = new SdkVersionHolder();

    public final int extensionVersion() {
        return ApiCompat.getSdkExtensionVersion();
    }
}
