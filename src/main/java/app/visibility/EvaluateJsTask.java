/*
 * Runnable that JsBridge.callBridge posts to a WebView's handler, so the script runs through
 * JsBridge.evaluateJs on that handler's looper thread.
 */
package app.visibility;

import android.webkit.WebView;

/**
 * Evaluates {@link #script} in {@link #webView}
 */
public final class EvaluateJsTask implements Runnable {

    public final JsBridge bridge;
    public final WebView webView;
    public final String script;

    public EvaluateJsTask(JsBridge bridge, WebView webView, String script) {
        this.bridge = bridge;
        this.webView = webView;
        this.script = script;
    }

    @Override
    public void run() {
        JsBridge.evaluateJs(webView, script);
    }
}
