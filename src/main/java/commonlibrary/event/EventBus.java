/*
 * One shared instance holds the subscribers in a list guarded by the object's lock. post and
 * postModel copy that list first, so delivery runs outside the lock and a subscriber may register
 * or unregister during it. deliver finds matching methods by reflection on every call, and invoke
 * rethrows whatever a handler throws. post gives the event to every subscriber, while postModel
 * walks back from the most recently registered one and stops at the first that deliver reports as
 * having taken it.
 */
package commonlibrary.event;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import commonlibrary.model.BaseModel;

/**
 * Delivers posted objects to the registered subscribers' {@code onEvent(T)} (on the posting thread) and
 * {@code onEventMainThread(T)} (on the main thread) methods whose parameter type takes the object.
 * A model is sent once: only the latest registered subscriber that takes it sends it.
 */
public class EventBus {

    private static final EventBus defaultInstance = new EventBus();
    private final List<Object> subscribers = new ArrayList<Object>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return defaultInstance;
    }

    public synchronized void register(Object subscriber) {
        // Equal objects are kept only once, so registering twice does not deliver twice.
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        for (Object subscriber : snapshot()) {
            deliver(subscriber, event);
        }
    }

    public void postModel(BaseModel model) {
        List<Object> list = snapshot();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (deliver(list.get(i), model)) {
                return;
            }
        }
    }

    private synchronized List<Object> snapshot() {
        return new ArrayList<Object>(subscribers);
    }

    private boolean deliver(final Object subscriber, final Object event) {
        boolean delivered = false;
        // getMethods lists only public methods, inherited ones included, so handlers must be
        // public; every overload whose single parameter accepts the event runs, and one subscriber
        // may get both onEvent and onEventMainThread.
        for (final Method method : subscriber.getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (types.length != 1 || !types[0].isInstance(event)) {
                continue;
            }
            if ("onEvent".equals(method.getName())) {
                invoke(method, subscriber, event);
                delivered = true;
            } else if ("onEventMainThread".equals(method.getName())) {
                // On the main thread the handler runs at once; on any other thread it is queued
                // and runs later, after deliver has returned.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    invoke(method, subscriber, event);
                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            invoke(method, subscriber, event);
                        }
                    });
                }
                delivered = true;
            }
        }
        return delivered;
    }

    private static void invoke(Method method, Object subscriber, Object event) {
        try {
            method.invoke(subscriber, event);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            // A RuntimeException from the handler is rethrown as it is, while a checked exception
            // or an Error is wrapped in a RuntimeException.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        }
    }
}
