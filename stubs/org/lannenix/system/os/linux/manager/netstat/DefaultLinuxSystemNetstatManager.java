// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.system.os.linux.manager.netstat;

import org.lannenix.core.lang.runtime.executor.RuntimeExecutor;
import org.lannenix.core.lang.runtime.result.RuntimeExecResultFactory;
import org.lannenix.system.manager.netstat.SystemNetstatManager;

public class DefaultLinuxSystemNetstatManager implements SystemNetstatManager {

    private final RuntimeExecutor runtimeExecutor;
    private final RuntimeExecResultFactory runtimeExecResultFactory;

    public DefaultLinuxSystemNetstatManager(RuntimeExecutor runtimeExecutor, RuntimeExecResultFactory runtimeExecResultFactory) {
        this.runtimeExecutor = runtimeExecutor;
        this.runtimeExecResultFactory = runtimeExecResultFactory;
    }

}
