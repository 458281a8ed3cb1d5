// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.java.main.arg;

public interface JavaMainArg {

    boolean containsArgByStartsWith(String prefix);

    void addArg(String arg);

    String[] getArgArray();

}
