// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.core.lang.process;

public class SimpleProcessEntryFactory implements ProcessEntryFactory {

    private final String charsetName;

    public SimpleProcessEntryFactory(String charsetName) {
        this.charsetName = charsetName;
    }

}
