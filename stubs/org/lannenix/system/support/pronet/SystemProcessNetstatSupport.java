// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.system.support.pronet;

public interface SystemProcessNetstatSupport {

}
