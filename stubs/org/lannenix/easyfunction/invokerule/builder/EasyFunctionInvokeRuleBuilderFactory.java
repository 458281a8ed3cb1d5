// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.easyfunction.invokerule.builder;

public interface EasyFunctionInvokeRuleBuilderFactory {

}
