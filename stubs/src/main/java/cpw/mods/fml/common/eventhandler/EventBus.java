// Stand-in for FML's EventBus (Minecraft Forge 1.7.10), which is not served.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Calls each registered object's @SubscribeEvent methods whose one parameter accepts the posted
 * event, by priority; a canceled event reaches only handlers that receive canceled events.
 */
public class EventBus {

    private final List<Listener> listeners = new ArrayList<>();

    public void register(Object target) {
        for (Method method : target.getClass().getMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            if (subscribe != null && method.getParameterCount() == 1 && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                listeners.add(new Listener(target, method, subscribe));
            }
        }
        listeners.sort(Comparator.comparing(listener -> listener.subscribe.priority()));
    }

    /** Removes every listener (the stand-in host starts each game with empty buses). */
    public void clear() {
        listeners.clear();
    }

    /** Returns true when the event ends canceled. */
    public boolean post(Event event) {
        for (Listener listener : new ArrayList<>(listeners)) {
            if (!listener.method.getParameterTypes()[0].isInstance(event)) continue;
            if (event.isCanceled() && !listener.subscribe.receiveCanceled()) continue;
            try {
                listener.method.invoke(listener.target, event);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
                if (e.getCause() instanceof Error) throw (Error) e.getCause();
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return event.isCanceled();
    }

    private static final class Listener {
        final Object target;
        final Method method;
        final SubscribeEvent subscribe;

        Listener(Object target, Method method, SubscribeEvent subscribe) {
            this.target = target;
            this.method = method;
            this.subscribe = subscribe;
            method.setAccessible(true);
        }
    }
}
