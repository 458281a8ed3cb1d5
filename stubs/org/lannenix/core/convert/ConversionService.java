// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.core.convert;

public interface ConversionService {

    <T> T convert(Object source, Class<T> targetType);

}
