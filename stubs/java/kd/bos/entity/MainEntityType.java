/*
 * Stand-in for the host platform's entity metadata: the fields with their types, the mandatory fields
 * and whether the entity keeps history versions.
 */
package kd.bos.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.metadata.IDataEntityProperty;

public class MainEntityType {

    private final String name;
    private final boolean history;
    private final List<String> mandatory;
    private final Map<String, IDataEntityProperty> properties = new LinkedHashMap<>();

    public MainEntityType(String name, boolean history, List<String> mandatory) {
        this.name = name;
        this.history = history;
        this.mandatory = mandatory;
    }

    public String getName() {
        return name;
    }

    public boolean isHistory() {
        return history;
    }

    public List<String> getMandatory() {
        return mandatory;
    }

    public void addProperty(IDataEntityProperty property) {
        properties.put(property.getName().toLowerCase(), property);
    }

    public IDataEntityProperty findProperty(String name) {
        return properties.get(name.toLowerCase());
    }

    public Collection<IDataEntityProperty> getProperties() {
        return properties.values();
    }
}
