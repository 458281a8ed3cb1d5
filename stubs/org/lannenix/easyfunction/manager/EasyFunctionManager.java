// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.easyfunction.manager;

import java.util.List;

import org.lannenix.easyfunction.EasyFunction;

public interface EasyFunctionManager {

    void registerEasyFunctions(List<EasyFunction> easyFunctions);

}
