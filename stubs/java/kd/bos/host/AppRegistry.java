/*
 * Stand-in for the host platform's app registry and dispatch. Reads the app's registration
 * (app-registration.json: its entity metadata resource, services by name, controllers and query APIs),
 * creates each service once, and invokes a service method by name.
 */
package kd.bos.host;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.fasterxml.jackson.databind.JsonNode;

import kd.bos.openapi.common.util.JacksonUtil;

public final class AppRegistry {

    private static final Map<String, Object> SERVICES = new ConcurrentHashMap<>();
    private static JsonNode registration;

    private AppRegistry() {
    }

    public static synchronized JsonNode getRegistration() {
        if (registration == null) {
            try (InputStream in = AppRegistry.class.getClassLoader().getResourceAsStream("app-registration.json")) {
                registration = JacksonUtil.MAPPER.readTree(in);
            } catch (IOException | IllegalArgumentException e) {
                throw new IllegalStateException("cannot read app-registration.json", e);
            }
        }
        return registration;
    }

    /** Creates an instance of a class the registration names. */
    public static Object create(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + className, e);
        }
    }

    public static Object getService(String serviceName) {
        return SERVICES.computeIfAbsent(serviceName, name -> {
            JsonNode className = getRegistration().path("services").get(name);
            if (className == null) {
                throw new IllegalArgumentException("no service registered as " + name);
            }
            return create(className.asText());
        });
    }

    public static Object invoke(String serviceName, String methodName, Object... args) {
        Object service = getService(serviceName);
        for (Method method : service.getClass().getMethods()) {
            if (method.getName().equals(methodName) && accepts(method.getParameterTypes(), args)) {
                try {
                    return method.invoke(service, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause()
                            : new IllegalStateException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException(serviceName + " has no method " + methodName + " for these arguments");
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            if (args[i] != null && !types[i].isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }
}
