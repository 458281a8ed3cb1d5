// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.yaml;

import java.util.Map;
import java.util.Properties;

public class YamlMap {

    private final Map<String, Object> sourceMap;

    public YamlMap(Map<String, Object> sourceMap) {
        this.sourceMap = sourceMap;
    }

    public Map<String, Object> getSourceMap() {
        return sourceMap;
    }

    /** the nested map under the key, or null when it is absent or not a map */
    public YamlMap getYamlMap(String key) {
        Map<String, Object> map = getMap(key);
        return null == map ? null : new YamlMap(map);
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getMap(String key) {
        Object value = sourceMap.get(key);
        return value instanceof Map ? (Map<String, Object>) value : null;
    }

    /** this level's entries that are not maps, as strings */
    public Properties getProperties() {
        Properties properties = new Properties();
        sourceMap.forEach((key, value) -> {
            if (null != value && !(value instanceof Map)) {
                properties.setProperty(key, value.toString());
            }
        });
        return properties;
    }

}
