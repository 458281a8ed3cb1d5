// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.core.lang.runtime.executor;

import org.lannenix.core.lang.process.ProcessEntryFactory;

public class DefaultRuntimeExecutor implements RuntimeExecutor {

    private final ProcessEntryFactory processEntryFactory;

    public DefaultRuntimeExecutor(ProcessEntryFactory processEntryFactory) {
        this.processEntryFactory = processEntryFactory;
    }

}
