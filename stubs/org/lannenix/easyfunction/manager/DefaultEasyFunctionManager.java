// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.easyfunction.manager;

import java.util.ArrayList;
import java.util.List;

import org.lannenix.easyfunction.EasyFunction;

public class DefaultEasyFunctionManager implements EasyFunctionManager {

    private final List<EasyFunction> easyFunctions = new ArrayList<>();

    @Override
    public void registerEasyFunctions(List<EasyFunction> easyFunctions) {
        this.easyFunctions.addAll(easyFunctions);
    }

}
