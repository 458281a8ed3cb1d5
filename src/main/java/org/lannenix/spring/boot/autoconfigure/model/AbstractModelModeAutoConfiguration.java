/*
 * Supplies the beans every model mode shares: one nested map of the whole bound configuration,
 * plus fresh instances of the SQL model service factory, the service configuration factory and the
 * generic mapper param builder. Each bean is created only when the application has no bean of that
 * type. The constructor logs the mode name that the subclass reports through getModeName.
 */
package org.lannenix.spring.boot.autoconfigure.model;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.context.properties.bind.Bindable;
import org.springframework.boot.context.properties.bind.Binder;
import org.springframework.boot.context.properties.source.ConfigurationPropertyName;
import org.springframework.context.annotation.Bean;
import org.springframework.core.env.Environment;
import org.lannenix.model.service.configuration.ModelServiceConfigurationFactory;
import org.lannenix.model.service.factory.SqlModelServiceFactory;
import org.lannenix.model.support.mybatis.mapper.GenericMapperParamBuilder;
import org.lannenix.yaml.YamlMap;

/**
 * Model 模式自动装配的基类，提供各模式共用的bean。
 * <p>
 * mode3 的注册器在 BeanFactoryPostProcessor 阶段就获取这些bean（早于字段注入），所以依赖只从 @Bean 方法参数获取
 */
public abstract class AbstractModelModeAutoConfiguration {

    private static final Logger logger = LoggerFactory.getLogger(AbstractModelModeAutoConfiguration.class);

    protected AbstractModelModeAutoConfiguration() {
        // This calls the abstract getModeName from the base constructor. A subclass must therefore
        // return its name without reading its own instance fields, because those fields are not
        // yet assigned at this point.
        logger.info("yelong model mode : " + getModeName());
    }

    /**
     * @return 模式名称
     */
    protected abstract String getModeName();

    /**
     * 整个应用配置（yaml、properties、命令行参数等）的嵌套map
     */
    @Bean
    @ConditionalOnMissingBean
    public YamlMap yamlMap(Environment environment) {
        // Binds from the root name, so every property the environment knows lands in one map whose
        // nesting follows the dotted keys. BindResult.get() throws when nothing at all is bound.
        return new YamlMap(Binder.get(environment)
                .bind(ConfigurationPropertyName.EMPTY, Bindable.mapOf(String.class, Object.class))
                .get());
    }

    @Bean
    @ConditionalOnMissingBean
    public SqlModelServiceFactory sqlModelServiceFactory() {
        return new SqlModelServiceFactory();
    }

    @Bean
    @ConditionalOnMissingBean
    public ModelServiceConfigurationFactory modelServiceConfigurationFactory() {
        return new ModelServiceConfigurationFactory();
    }

    @Bean
    @ConditionalOnMissingBean
    public GenericMapperParamBuilder genericMapperParamBuilder() {
        return new GenericMapperParamBuilder();
    }

}
