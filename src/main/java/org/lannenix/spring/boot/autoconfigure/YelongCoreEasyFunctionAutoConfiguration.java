/*
 * Registers four built-in easy functions and the chain that uses them. A manager is filled with
 * every EasyFunction bean Spring can find, an invoke-rule executor sits over that manager, a
 * parameter factory sits over the executor, and a builder factory sits over the parameter factory.
 * Each bean yields to an existing bean of its return type, so replacing one link, for example the
 * manager, changes what every later link is built on.
 */
package org.lannenix.spring.boot.autoconfigure;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.lannenix.easyfunction.EasyFunction;
import org.lannenix.easyfunction.invokerule.builder.DefaultEasyFunctionInvokeRuleBuilderFactory;
import org.lannenix.easyfunction.invokerule.builder.EasyFunctionInvokeRuleBuilderFactory;
import org.lannenix.easyfunction.invokerule.executor.DefaultEasyFunctionInvokeRuleExecutor;
import org.lannenix.easyfunction.invokerule.executor.EasyFunctionInvokeRuleExecutor;
import org.lannenix.easyfunction.invokerule.parameter.factory.DefaultEasyFunctionInvokeRuleParameterFactory;
import org.lannenix.easyfunction.invokerule.parameter.factory.EasyFunctionInvokeRuleParameterFactory;
import org.lannenix.easyfunction.manager.DefaultEasyFunctionManager;
import org.lannenix.easyfunction.manager.EasyFunctionManager;
import org.lannenix.easyfunction.support.DateFormatEasyFunction;
import org.lannenix.easyfunction.support.ListIntSumEasyFunction;
import org.lannenix.easyfunction.support.ListJoiningEasyFunction;
import org.lannenix.easyfunction.support.StringJoiningEasyFunction;

@Configuration
public class YelongCoreEasyFunctionAutoConfiguration {

    @Bean
    @ConditionalOnMissingBean
    public StringJoiningEasyFunction stringJoiningEasyFunction() {
        // Each built-in function is checked against its own concrete type, so declaring one of
        // these classes as a bean elsewhere suppresses only that default.
        return new StringJoiningEasyFunction();
    }

    @Bean
    @ConditionalOnMissingBean
    public DateFormatEasyFunction dateFormatEasyFunction() {
        return new DateFormatEasyFunction();
    }

    @Bean
    @ConditionalOnMissingBean
    public ListJoiningEasyFunction listJoiningEasyFunction() {
        return new ListJoiningEasyFunction();
    }

    @Bean
    @ConditionalOnMissingBean
    public ListIntSumEasyFunction listIntSumEasyFunction() {
        return new ListIntSumEasyFunction();
    }
    
    @Bean
    @ConditionalOnMissingBean
    public EasyFunctionManager easyFunctionManager(ObjectProvider<List<EasyFunction>> easyFunctionObjectProvider) {
        EasyFunctionManager easyFunctionManager = new DefaultEasyFunctionManager();
        // Collects all EasyFunction beans as a list; with none, the result is null or empty, and
        // the check below then skips registration and leaves the manager empty.
        List<EasyFunction> easyFunctionList = easyFunctionObjectProvider.getIfAvailable();
        if (CollectionUtils.isNotEmpty(easyFunctionList)) {
            easyFunctionManager.registerEasyFunctions(easyFunctionList);
        }
        return easyFunctionManager;
    }
    
    @Bean
    @ConditionalOnMissingBean
    public EasyFunctionInvokeRuleExecutor easyFunctionInvokeRuleExecutor(EasyFunctionManager easyFunctionManager) {
        // The executor is given the manager bean, so the functions it can run are those registered
        // in it.
        return new DefaultEasyFunctionInvokeRuleExecutor(easyFunctionManager);
    }
    
    @Bean
    @ConditionalOnMissingBean
    public EasyFunctionInvokeRuleParameterFactory easyFunctionInvokeRuleParameterFactory(
            EasyFunctionInvokeRuleExecutor easyFunctionInvokeRuleExecutor) {
        return new DefaultEasyFunctionInvokeRuleParameterFactory(easyFunctionInvokeRuleExecutor);
    }
    
    @Bean
    @ConditionalOnMissingBean
    public EasyFunctionInvokeRuleBuilderFactory EasyFunctionInvokeRuleBuilderFactory(
            EasyFunctionInvokeRuleParameterFactory easyFunctionInvokeRuleParameterFactory) {
        // The bean takes the method's name as written, EasyFunctionInvokeRuleBuilderFactory, which
        // matters when looking it up by name.
        return new DefaultEasyFunctionInvokeRuleBuilderFactory(easyFunctionInvokeRuleParameterFactory);
    }
}
