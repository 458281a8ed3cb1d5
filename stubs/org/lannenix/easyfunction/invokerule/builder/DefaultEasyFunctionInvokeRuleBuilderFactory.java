// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.easyfunction.invokerule.builder;

import org.lannenix.easyfunction.invokerule.parameter.factory.EasyFunctionInvokeRuleParameterFactory;

public class DefaultEasyFunctionInvokeRuleBuilderFactory implements EasyFunctionInvokeRuleBuilderFactory {

    private final EasyFunctionInvokeRuleParameterFactory easyFunctionInvokeRuleParameterFactory;

    public DefaultEasyFunctionInvokeRuleBuilderFactory(EasyFunctionInvokeRuleParameterFactory easyFunctionInvokeRuleParameterFactory) {
        this.easyFunctionInvokeRuleParameterFactory = easyFunctionInvokeRuleParameterFactory;
    }

}
