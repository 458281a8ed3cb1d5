// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.easyfunction.invokerule.parameter.factory;

import org.lannenix.easyfunction.invokerule.executor.EasyFunctionInvokeRuleExecutor;

public class DefaultEasyFunctionInvokeRuleParameterFactory implements EasyFunctionInvokeRuleParameterFactory {

    private final EasyFunctionInvokeRuleExecutor easyFunctionInvokeRuleExecutor;

    public DefaultEasyFunctionInvokeRuleParameterFactory(EasyFunctionInvokeRuleExecutor easyFunctionInvokeRuleExecutor) {
        this.easyFunctionInvokeRuleExecutor = easyFunctionInvokeRuleExecutor;
    }

}
