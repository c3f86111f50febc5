/*
 * Stand-in for the host platform's serialization helper: JSON through the host's Jackson mapper.
 */
package kd.bos.dataentity.serialization;

import com.fasterxml.jackson.core.JsonProcessingException;

import kd.bos.openapi.common.util.JacksonUtil;

public final class SerializationUtils {

    private SerializationUtils() {
    }

    public static String toJsonString(Object value) {
        try {
            return JacksonUtil.MAPPER.writeValueAsString(value);
        } catch (JsonProcessingException e) {
            return String.valueOf(value);
        }
    }
}
