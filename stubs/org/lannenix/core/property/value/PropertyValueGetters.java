// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.core.property.value;

public class PropertyValueGetters {

    private static final PropertyValueGetter OGNL_DOT_PROPERTY_VALUE_GETTER = new PropertyValueGetter() {
    };

    public static PropertyValueGetter ognlDotPropertyValueGetter() {
        return OGNL_DOT_PROPERTY_VALUE_GETTER;
    }

}
