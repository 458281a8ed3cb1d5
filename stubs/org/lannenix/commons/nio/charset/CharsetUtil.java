// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.commons.nio.charset;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class CharsetUtil {

    public static final Charset UTF_8 = StandardCharsets.UTF_8;

}
