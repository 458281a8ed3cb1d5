// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.util;

import org.apache.commons.lang3.StringUtils;

public class Assert {

    public static void notNull(Object object, String message) {
        if (null == object) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void notBlank(String text, String message) {
        if (StringUtils.isBlank(text)) {
            throw new IllegalArgumentException(message);
        }
    }

}
