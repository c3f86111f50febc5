/*
 * Stand-in for the host platform's metadata cache. Reads the other apps' entities from
 * host-entities.json (stubs) and the app's own from the resource its registration names. Each entity
 * lists "fields" (name -> text, long, int, decimal, boolean, date, mlang or a referenced entity), or
 * only "extra" fields beside the plain base-data ones (number, name, enable, status); "history" adds
 * iscurrentversion and datastatus, "mandatory" names the fields a save requires. Keys starting with "_" are
 * comments.
 */
package kd.bos.entity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;

import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.FieldProp;
import kd.bos.host.AppRegistry;
import kd.bos.openapi.common.util.JacksonUtil;

public class EntityMetadataCache {

    private static final List<String> PLAIN_TYPES = List.of("text", "long", "int", "decimal", "boolean", "date", "mlang");
    private static Map<String, MainEntityType> types;

    public static synchronized MainEntityType getDataEntityType(String entityNumber) {
        if (types == null) {
            types = new HashMap<>();
            read("host-entities.json");
            read(AppRegistry.getRegistration().path("entities").asText());
        }
        MainEntityType type = types.get(entityNumber);
        if (type == null) {
            throw new IllegalArgumentException("unknown entity " + entityNumber);
        }
        return type;
    }

    private static void read(String resource) {
        try (InputStream in = EntityMetadataCache.class.getClassLoader().getResourceAsStream(resource)) {
            JsonNode root = JacksonUtil.MAPPER.readTree(in);
            root.fields().forEachRemaining(entry -> {
                if (!entry.getKey().startsWith("_")) {
                    types.put(entry.getKey(), build(entry.getKey(), entry.getValue()));
                }
            });
        } catch (IOException | IllegalArgumentException e) {
            throw new IllegalStateException("cannot read entity metadata " + resource, e);
        }
    }

    private static MainEntityType build(String name, JsonNode node) {
        List<String> mandatory = new ArrayList<>();
        node.path("mandatory").forEach(field -> mandatory.add(field.asText()));
        boolean history = node.path("history").asBoolean(false);
        MainEntityType type = new MainEntityType(name, history, mandatory);
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("id", "long");
        if (!node.has("fields")) {
            for (String plain : new String[]{"number", "name", "enable", "status"}) {
                fields.put(plain, "name".equals(plain) ? "mlang" : "text");
            }
        }
        node.path("fields").fields().forEachRemaining(f -> fields.put(f.getKey(), f.getValue().asText()));
        node.path("extra").fields().forEachRemaining(f -> fields.put(f.getKey(), f.getValue().asText()));
        if (history) {
            fields.put("iscurrentversion", "boolean");
            fields.put("datastatus", "text");
        }
        fields.forEach((field, fieldType) -> type.addProperty(PLAIN_TYPES.contains(fieldType)
                ? new FieldProp(field, fieldType) : new BasedataProp(field, fieldType)));
        return type;
    }
}
