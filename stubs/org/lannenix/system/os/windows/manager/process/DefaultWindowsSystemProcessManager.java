// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.system.os.windows.manager.process;

import org.lannenix.core.lang.runtime.executor.RuntimeExecutor;
import org.lannenix.core.lang.runtime.result.RuntimeExecResultFactory;
import org.lannenix.system.manager.process.SystemProcessManager;

public class DefaultWindowsSystemProcessManager implements SystemProcessManager {

    private final RuntimeExecutor runtimeExecutor;
    private final RuntimeExecResultFactory runtimeExecResultFactory;

    public DefaultWindowsSystemProcessManager(RuntimeExecutor runtimeExecutor, RuntimeExecResultFactory runtimeExecResultFactory) {
        this.runtimeExecutor = runtimeExecutor;
        this.runtimeExecResultFactory = runtimeExecResultFactory;
    }

}
