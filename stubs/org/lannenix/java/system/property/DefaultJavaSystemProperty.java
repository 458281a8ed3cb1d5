// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.java.system.property;

import org.lannenix.java.main.arg.JavaMainArg;

public class DefaultJavaSystemProperty implements JavaSystemProperty {

    @Override
    public void setSystemProperty(JavaMainArg javaMainArg) {
        for (String arg : javaMainArg.getArgArray()) {
            int separator = arg.indexOf('=');
            if (arg.startsWith("-D") && separator > 2) {
                System.setProperty(arg.substring(2, separator), arg.substring(separator + 1));
            }
        }
    }

}
