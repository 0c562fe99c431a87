// Stand-in for DSBridge (wendu.dsbridge): a WebView whose page can call the @JavascriptInterface
// methods "(Object args, CompletionHandler h)" of objects added with addJavascriptObject, written from
// this app's callers. The page calls _dsbridge.call("namespace.method", '{"data":..,"_dscbstub":"cb"}');
// results come back as cb(value).
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Routes each _dsbridge call to the object registered under its namespace and posts handler
 * results back to the page as callback scripts on the main thread.
 */
public class DWebView extends WebView {
    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();

    public DWebView(Context context) {
        this(context, null);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String argStr) {
                return dispatch(methodName, argStr);
            }
        }, "_dsbridge");
    }

    /** A null namespace means the methods are called by their bare names. */
    public void addJavascriptObject(Object object, String namespace) {
        javaScriptNamespaceInterfaces.put(namespace == null ? "" : namespace, object);
    }

    private String dispatch(String methodName, String argStr) {
        int dot = methodName.lastIndexOf('.');
        Object target = javaScriptNamespaceInterfaces.get(dot < 0 ? "" : methodName.substring(0, dot));
        String name = methodName.substring(dot + 1);
        try {
            JSONObject args = new JSONObject(argStr);
            String callback = args.optString("_dscbstub", null);
            // Only the asynchronous (Object, CompletionHandler) form is looked up, so a
            // synchronous method or an unknown namespace throws here, whereas the real bridge
            // returns an error result to the page.
            Method method = target.getClass().getMethod(name, Object.class, CompletionHandler.class);
            if (!method.isAnnotationPresent(JavascriptInterface.class)) return "";
            method.invoke(target, args.opt("data"), new CompletionHandler<Object>() {
                public void complete(Object retValue) { reply(callback, retValue, true); }
                public void complete() { reply(callback, null, true); }
                public void setProgressData(Object value) { reply(callback, value, false); }
            });
            return "";
        } catch (JSONException | ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private void reply(String callback, Object value, boolean last) {
        if (callback == null) return;
        String json = value instanceof String ? JSONObject.quote((String) value) : String.valueOf(JSONObject.wrap(value));
        String script = callback + "(" + json + ");"
                + (last ? "delete window." + callback + ";" : "");
        new Handler(Looper.getMainLooper()).post(() -> evaluateJavascript(script, null)); // bridge calls arrive off the UI thread
    }
}
