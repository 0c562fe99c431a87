// Stand-in for CheckVersionLib (com.allenliu.versionchecklib.v2.eventbus): the superclass of some
// of this app's event classes; they use none of its members. Written from this app's callers.
package com.allenliu.versionchecklib.v2.eventbus;

public class BaseEvent {
}
