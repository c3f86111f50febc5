/*
 * Converts a bean into nested Maps through one shared Jackson ObjectMapper, turning nested objects
 * and collections into maps and lists as well.
 */
package kd.hrmp.hrpi.common.util;

import java.util.Map;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 对象转换工具
 */
public final class ConvertUtils {

    /**
     * An ObjectMapper is thread-safe once configured, so this one static instance serves every
     * call.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private ConvertUtils() {
    }

    /**
     * 将对象转换为Map，嵌套对象与集合一并转换
     */
    public static Map<String, Object> deepConvertBeanToMap(Object bean) {
        return MAPPER.convertValue(bean, new TypeReference<Map<String, Object>>() { });
    }
}
