// Stand-in for the andresoviedo 3D model engine: OpenGL does not run here, so nothing is drawn;
// written from this app's callers.
package org.andresoviedo.util.event;

import java.util.EventObject;

public interface EventListener {
    boolean onEvent(EventObject event);
}
