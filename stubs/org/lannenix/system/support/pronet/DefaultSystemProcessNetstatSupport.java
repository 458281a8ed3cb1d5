// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.system.support.pronet;

import org.lannenix.system.manager.netstat.SystemNetstatManager;
import org.lannenix.system.manager.process.SystemProcessManager;

public class DefaultSystemProcessNetstatSupport implements SystemProcessNetstatSupport {

    private final SystemProcessManager systemProcessManager;
    private final SystemNetstatManager systemNetstatManager;

    public DefaultSystemProcessNetstatSupport(SystemProcessManager systemProcessManager, SystemNetstatManager systemNetstatManager) {
        this.systemProcessManager = systemProcessManager;
        this.systemNetstatManager = systemNetstatManager;
    }

}
