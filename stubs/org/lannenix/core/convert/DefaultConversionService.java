// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.core.convert;

import java.util.Map;

import org.springframework.boot.context.properties.bind.Binder;
import org.springframework.boot.context.properties.source.MapConfigurationPropertySource;

/**
 * Binds the entries of a Map (or Properties) onto a new target bean by relaxed property name.
 */
public class DefaultConversionService implements ConversionService {

    private static final DefaultConversionService SHARED_INSTANCE = new DefaultConversionService();

    public static ConversionService getSharedInstance() {
        return SHARED_INSTANCE;
    }

    @Override
    public <T> T convert(Object source, Class<T> targetType) {
        Binder binder = new Binder(new MapConfigurationPropertySource((Map<?, ?>) source));
        return binder.bindOrCreate("", targetType);
    }

}
