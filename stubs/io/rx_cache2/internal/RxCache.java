// Stand-in for RxCache (io.rx_cache2.internal): only the types named by this app's configuration
// hook, which builds no cache. Written from this app's callers.
package io.rx_cache2.internal;

public final class RxCache {
    public static final class Builder {
    }
}
