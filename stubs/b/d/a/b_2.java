// Stand-in for an unidentified vendor ROM/notch helper (obfuscated as b.d.a.*), kept under the names
// SplashActivity uses. It is reached only below SDK 28, so it always answers "no". Written from this
// app's callers.
package b.d.a;

/** Vendor ROM checks. */
public class b_2 {
    public static boolean d() {
        return false;
    }

    public static boolean e() {
        return false;
    }

    public static boolean f() {
        return false;
    }
}
