// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.model.support.mybatis.service;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.lannenix.model.configuration.ModelConfiguration;
import org.lannenix.model.service.configuration.ModelServiceConfigurationCustomizer;
import org.lannenix.model.service.interceptor.ModelServiceInterceptor;
import org.lannenix.model.support.mybatis.sql.executor.MybatisSqlExecutor;

public class MybatisModelServiceConfiguration {

    private final MybatisSqlExecutor mybatisSqlExecutor;
    private final ModelConfiguration modelConfiguration = new ModelConfiguration();
    private final List<ModelServiceInterceptor> interceptors = new ArrayList<>();
    private final List<ModelServiceConfigurationCustomizer> customizers = new ArrayList<>();

    public MybatisModelServiceConfiguration(MybatisSqlExecutor mybatisSqlExecutor) {
        this.mybatisSqlExecutor = mybatisSqlExecutor;
    }

    public ModelConfiguration getModelConfiguration() {
        return modelConfiguration;
    }

    public void addInterceptors(Collection<ModelServiceInterceptor> interceptors) {
        this.interceptors.addAll(interceptors);
    }

    public void addCustomizers(Collection<ModelServiceConfigurationCustomizer> customizers) {
        this.customizers.addAll(customizers);
    }

    /** calls each customizer once, in the order they were added */
    public void customize() {
        for (ModelServiceConfigurationCustomizer customizer : customizers) {
            customizer.customize(this);
        }
    }

}
