/*
 * Stand-in for the host platform's open-API serializer plugin contract: turns a query API's result into
 * the response body.
 */
package kd.bos.openapi.api.plugin;

public interface ApiSerializerPlugin {

    SerializerResult serialize(Object result, String type, String key);
}
