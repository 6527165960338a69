/*
 * Carries one piece of rich content offered through an input method (a content URI, its
 * ClipDescription and an optional link URI) behind the ContentInfoImpl interface. The public
 * constructor picks the implementation by SDK level: it wraps the platform InputContentInfo on API
 * 25 and above and keeps plain fields below that. A second constructor adopts an already built
 * platform-backed wrapper, which is how InputConnectionWrapperCompat hands incoming content to its
 * callback.
 */
package Belrelin;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

public final class ContentInfoCompat {
    /**
     * Set once in either constructor and never replaced, so every accessor call goes through it.
     */
    public final ContentInfoImpl impl;

    public ContentInfoCompat(Uri contentUri, ClipDescription description, Uri linkUri) {
        // InputContentInfo exists only from API 25, so older devices must not touch that class.
        if (Build.VERSION.SDK_INT >= 25) {
            impl = new ApiContentInfo(contentUri, description, linkUri);
        } else {
            impl = new FallbackContentInfo(contentUri, description, linkUri);
        }
    }

    public ContentInfoCompat(ApiContentInfo impl) {
        this.impl = impl;
    }

    public interface ContentInfoImpl {
        ClipDescription getDescription();
        Uri getContentUri();
        void requestPermission();
        Uri getLinkUri();
        Object unwrap();
    }

    public static final class ApiContentInfo implements ContentInfoImpl {
        public final InputContentInfo info;

        /**
         * Takes an untyped object and casts it, so anything other than an InputContentInfo fails
         * here with ClassCastException.
         */
        public ApiContentInfo(Object object) {
            this.info = (InputContentInfo) object;
        }

        public ApiContentInfo(Uri contentUri, ClipDescription description, Uri linkUri) {
            this.info = new InputContentInfo(contentUri, description, linkUri);
        }

        @Override
        public Uri getContentUri() {
            return this.info.getContentUri();
        }

        @Override
        public void requestPermission() {
            this.info.requestPermission();
        }

        @Override
        public ClipDescription getDescription() {
            return this.info.getDescription();
        }

        @Override
        public Uri getLinkUri() {
            return this.info.getLinkUri();
        }

        @Override
        public Object unwrap() {
            // Returns the platform object itself so it can be passed to framework calls that
            // expect an InputContentInfo.
            return this.info;
        }
    }

    public static final class FallbackContentInfo implements ContentInfoImpl {
        public final ClipDescription description;
        public final Uri contentUri;
        public final Uri linkUri;

        public FallbackContentInfo(Uri contentUri, ClipDescription description, Uri linkUri) {
            this.contentUri = contentUri;
            this.description = description;
            this.linkUri = linkUri;
        }

        @Override
        public Uri getContentUri() {
            return this.contentUri;
        }

        /**
         * With no platform object below API 25 there is nothing to grant, so this does nothing.
         */
        @Override
        public void requestPermission() {
        }

        @Override
        public ClipDescription getDescription() {
            return this.description;
        }

        @Override
        public Uri getLinkUri() {
            return this.linkUri;
        }

        @Override
        public Object unwrap() {
            // Null here, unlike the API path, because there is no platform object to expose.
            return null;
        }
    }
}
