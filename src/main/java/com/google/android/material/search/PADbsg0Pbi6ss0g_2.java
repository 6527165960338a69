/*
 * Load-animation invocation that does nothing but report the animation as ended to the given
 * callback.
 */
package com.google.android.material.search;

public final class PADbsg0Pbi6ss0g_2 implements SearchBarAnimationHelper.OnLoadAnimationInvocation {
    @Override
    public final void invoke(SearchBar.OnLoadAnimationCallback onLoadAnimationCallback) {
        onLoadAnimationCallback.onAnimationEnd();
    }
}
