/*
 * Builds and runs JavaScript calls on a WebView. callBridge turns a method name and arguments into
 * a guarded call on the page's window.omidBridge object. It runs the script at once when the view
 * has no handler or the caller is already on the handler's looper; otherwise it posts an
 * EvaluateJsTask to that handler.
 */
package app.visibility;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

public final class JsBridge {
    public static final JsBridge instance = new JsBridge();

    public static void evaluateJs(WebView view, String script) {
        if (view != null && !TextUtils.isEmpty(script)) {
            try {
                view.evaluateJavascript(script, null);
            } catch (IllegalStateException e) {
                view.loadUrl("javascript: " + script);
            }
        }
    }

    public void callBridge(WebView view, String method, Object... params) {
        if (view != null) {
            StringBuilder script = new StringBuilder(128);
            script.append("if(window.omidBridge!==undefined){omidBridge.")
                    .append(method)
                    .append("(");
            if (params.length > 0) {
                for (Object param : params) {
                    if (param == null) {
                        script.append("null");
                    } else if (param instanceof String) {
                        String str = param.toString();
                        // Strings starting with { go in as they are, so JSON object text arrives
                        // as an object, and other strings are wrapped in double quotes. Example:
                        // setState with ("foregrounded", 5) gives
                        // if(window.omidBridge!==undefined){omidBridge.setState("foregrounded",5)}.
                        if (!str.startsWith("{")) {
                            script.append('"')
                                    .append(str)
                                    .append('"');
                        } else {
                            script.append(str);
                        }
                    } else {
                        script.append(param);
                    }
                    script.append(",");
                }
                // Drops the trailing comma left by the loop; with no params the call is just
                // method().
                script.setLength(script.length() - 1);
            }
            String scriptText = script.append(")}").toString();

            Handler handler = view.getHandler();
            if (handler != null && Looper.myLooper() != handler.getLooper()) {
                handler.post(new EvaluateJsTask(this, view, scriptText));
            } else {
                evaluateJs(view, scriptText);
            }
        }
    }
}
