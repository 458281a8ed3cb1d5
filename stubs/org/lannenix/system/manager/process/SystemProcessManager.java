// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.system.manager.process;

public interface SystemProcessManager {

}
