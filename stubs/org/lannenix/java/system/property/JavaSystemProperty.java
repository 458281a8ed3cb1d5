// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.java.system.property;

import org.lannenix.java.main.arg.JavaMainArg;

public interface JavaSystemProperty {

    void setSystemProperty(JavaMainArg javaMainArg);

}
