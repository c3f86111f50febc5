/*
 * Stand-in for the host platform's serializer result: the key it was asked for and the body text.
 */
package kd.bos.openapi.api.plugin;

public class SerializerResult {

    private final String key;
    private final String content;

    public SerializerResult(String key, String content) {
        this.key = key;
        this.content = content;
    }

    public String getKey() {
        return key;
    }

    public String getContent() {
        return content;
    }
}
