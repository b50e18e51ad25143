// Stand-in for Forge's EventBus: a class's public static @SubscribeEvent methods, called by the
// event's type, highest priority first, until the event is cancelled.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EventBus
{
    private final List<Method> listeners = new ArrayList<>();

    public void register(Class<?> subscriber)
    {
        for (Method method : subscriber.getMethods())
        {
            // A method with a wrong parameter count is skipped silently here, whereas Forge throws
            // IllegalArgumentException.
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) && method.getParameterCount() == 1)
            {
                listeners.add(method);
            }
        }
        listeners.sort(Comparator.comparing(EventBus::priority));
    }

    public boolean post(Event event)
    {
        for (Method method : new ArrayList<>(listeners))
        {
            // Cancellation stops every later listener here, whereas Forge still calls listeners
            // marked receiveCanceled.
            if (event.isCanceled())
            {
                break;
            }
            if (accepts(method, event))
            {
                event.setPhase(priority(method));
                try
                {
                    method.invoke(null, event);
                }
                catch (InvocationTargetException e)
                {
                    if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
                    if (e.getCause() instanceof Error) throw (Error) e.getCause();
                    throw new IllegalStateException(e.getCause());
                }
                catch (IllegalAccessException e)
                {
                    throw new IllegalStateException(e);
                }
            }
        }
        event.setPhase(null);
        return event.isCanceled();
    }

    private static EventPriority priority(Method method)
    {
        return method.getAnnotation(SubscribeEvent.class).priority();
    }

    private static boolean accepts(Method method, Event event)
    {
        if (!method.getParameterTypes()[0].isInstance(event))
        {
            return false;
        }
        Type parameter = method.getGenericParameterTypes()[0];
        if (event instanceof GenericEvent && parameter instanceof ParameterizedType)
        {
            return ((ParameterizedType) parameter).getActualTypeArguments()[0] == ((GenericEvent<?>) event).getGenericType();
        }
        return true;
    }
}
