// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.model.service.configuration;

import java.util.function.Function;

public class ModelServiceConfigurationFactory {

    public <E, C> C create(Function<E, C> constructor, E sqlExecutor) {
        return constructor.apply(sqlExecutor);
    }

}
