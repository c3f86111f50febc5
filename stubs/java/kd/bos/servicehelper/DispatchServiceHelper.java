/*
 * Stand-in for the host platform's micro-service dispatch: calls a method of a service registered by
 * the app, by service name and method name.
 */
package kd.bos.servicehelper;

import kd.bos.host.AppRegistry;

public final class DispatchServiceHelper {

    private DispatchServiceHelper() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T invokeService(String serviceName, String methodName, Object... args) {
        return (T) AppRegistry.invoke(serviceName, methodName, args);
    }
}
