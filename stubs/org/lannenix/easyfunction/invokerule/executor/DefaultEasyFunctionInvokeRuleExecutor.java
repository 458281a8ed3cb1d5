// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.easyfunction.invokerule.executor;

import org.lannenix.easyfunction.manager.EasyFunctionManager;

public class DefaultEasyFunctionInvokeRuleExecutor implements EasyFunctionInvokeRuleExecutor {

    private final EasyFunctionManager easyFunctionManager;

    public DefaultEasyFunctionInvokeRuleExecutor(EasyFunctionManager easyFunctionManager) {
        this.easyFunctionManager = easyFunctionManager;
    }

}
