// Stand-in for AndroidEventBus (org.simple.eventbus): delivers a posted object to every registered
// @Subscriber method whose parameter type accepts it, written from this app's callers.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final List<Object> subscribers = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) subscribers.add(subscriber);
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        for (Object subscriber : subscribers) {
            for (Method method : subscriber.getClass().getMethods()) {
                Subscriber annotation = method.getAnnotation(Subscriber.class);
                if (annotation == null || method.getParameterTypes().length != 1
                        || !method.getParameterTypes()[0].isInstance(event)) continue;
                Runnable delivery = () -> invoke(subscriber, method, event);
                if (annotation.mode() == ThreadMode.POST) delivery.run();
                else if (annotation.mode() == ThreadMode.ASYNC) new Thread(delivery).start();
                else if (Looper.myLooper() == Looper.getMainLooper()) delivery.run();
                else mainHandler.post(delivery);
            }
        }
    }

    private void invoke(Object subscriber, Method method, Object event) {
        if (!subscribers.contains(subscriber)) return; // unregistered before a queued delivery ran
        try {
            method.setAccessible(true);
            method.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
