/*
 * Stand-in for the host platform's open-API gateway. Serves each registered controller method at its
 * @ApiMapping + @ApiPostMapping path: the JSON body becomes the parameter, the parameter constraints
 * are checked, and the result is answered as JSON; a violation, an unreadable body or an exception the
 * method lets out answers fail("400", message). Serves each registered query API: the body's filter
 * ({field: value or [values]}) selects rows of the registered fields, which go in an ApiQueryResult
 * inside an OpenApiResult to the API's serializer plugin, whose text is the answer.
 */
package kd.bos.host;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.executable.ExecutableValidator;

import com.fasterxml.jackson.databind.JsonNode;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.openapi.api.plugin.ApiSerializerPlugin;
import kd.bos.openapi.api.result.ApiQueryResult;
import kd.bos.openapi.common.custom.annotation.ApiMapping;
import kd.bos.openapi.common.custom.annotation.ApiPostMapping;
import kd.bos.openapi.common.result.CustomApiResult;
import kd.bos.openapi.common.result.OpenApiResult;
import kd.bos.openapi.common.util.JacksonUtil;
import kd.bos.orm.query.QFilter;

public class ApiGateway {

    private final Map<String, Object> controllers = new HashMap<>();
    private final Map<String, Method> methods = new HashMap<>();
    private final Map<String, JsonNode> queryApis = new HashMap<>();
    private final ExecutableValidator validator =
            Validation.buildDefaultValidatorFactory().getValidator().forExecutables();

    public ApiGateway() {
        JsonNode registration = AppRegistry.getRegistration();
        registration.path("controllers").forEach(name -> {
            Object controller = AppRegistry.create(name.asText());
            String base = controller.getClass().getAnnotation(ApiMapping.class).value();
            for (Method method : controller.getClass().getMethods()) {
                ApiPostMapping mapping = method.getAnnotation(ApiPostMapping.class);
                if (mapping != null) {
                    String path = (base + "/" + mapping.value()).replaceAll("/+", "/");
                    controllers.put(path, controller);
                    methods.put(path, method);
                }
            }
        });
        registration.path("queryApis").forEach(api -> queryApis.put(api.path("path").asText(), api));
    }

    /** Answers a POST of body to path. */
    public String handle(String path, String body) {
        try {
            if (queryApis.containsKey(path)) {
                return query(queryApis.get(path), path, body);
            }
            Method method = methods.get(path);
            if (method == null) {
                return SerializationUtils.toJsonString(CustomApiResult.fail("404", "no API at " + path));
            }
            Object[] args = {JacksonUtil.MAPPER.readValue(body,
                    JacksonUtil.MAPPER.constructType(method.getGenericParameterTypes()[0]))};
            Object controller = controllers.get(path);
            Set<ConstraintViolation<Object>> violations = validator.validateParameters(controller, method, args);
            if (!violations.isEmpty()) {
                return fail(violations.stream().map(ConstraintViolation::getMessage).sorted()
                        .collect(Collectors.joining("; ")));
            }
            return SerializationUtils.toJsonString(method.invoke(controller, args));
        } catch (InvocationTargetException e) {
            return fail(e.getCause().getMessage());
        } catch (Exception e) {
            return fail(e.getMessage());
        }
    }

    private static String fail(String message) {
        return SerializationUtils.toJsonString(CustomApiResult.fail("400", message));
    }

    private String query(JsonNode api, String path, String body) throws Exception {
        List<QFilter> filters = new ArrayList<>();
        JsonNode filter = JacksonUtil.MAPPER.readTree(body).path("filter");
        filter.fields().forEachRemaining(entry -> {
            Object value = JacksonUtil.MAPPER.convertValue(entry.getValue(), Object.class);
            filters.add(new QFilter(entry.getKey(), entry.getValue().isArray() ? "in" : "=", value));
        });
        String[] fields = api.path("fields").asText().split(",");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (DynamicObject dy : EntityStore.select(api.path("entity").asText(), filters.toArray(new QFilter[0]))) {
            Map<String, Object> row = new LinkedHashMap<>();
            for (String field : fields) {
                Object value = dy.get(field.trim());
                row.put(field.trim(), value instanceof DynamicObject ? ((DynamicObject) value).getPkValue()
                        : value == null ? null : value instanceof Number || value instanceof Boolean ? value : value.toString());
            }
            rows.add(row);
        }
        ApiQueryResult result = new ApiQueryResult();
        result.setRows(rows);
        ApiSerializerPlugin plugin = (ApiSerializerPlugin) AppRegistry.create(api.path("serializerPlugin").asText());
        return plugin.serialize(OpenApiResult.success(result), "json", path).getContent();
    }
}
