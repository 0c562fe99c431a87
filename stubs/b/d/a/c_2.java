// Stand-in for an unidentified vendor ROM/notch helper (obfuscated as b.d.a.*), kept under the names
// SplashActivity uses. It is reached only below SDK 28, so it always answers "no". Written from this
// app's callers.
package b.d.a;

import android.content.Context;
import android.view.Window;

/** One vendor's notch helper: "has a notch" and "use the cutout area". */
public class c_2 {
    public static boolean a(Context context) {
        return false;
    }

    public static void a(Window window) {
    }
}
