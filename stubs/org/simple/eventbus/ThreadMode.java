// Stand-in for AndroidEventBus (org.simple.eventbus), written from this app's callers.
package org.simple.eventbus;

/** MAIN: on the main thread; POST: on the posting thread; ASYNC: on a new background thread. */
public enum ThreadMode {
    MAIN, POST, ASYNC
}
