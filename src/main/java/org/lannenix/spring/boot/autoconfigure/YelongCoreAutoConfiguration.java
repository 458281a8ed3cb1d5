/*
 * Supplies default Yelong core service beans, each created only when the context has no bean of
 * that method's return type, so an application can replace any one of them by declaring its own.
 * Most are plain constructor calls. runtimeExecutor takes whichever ProcessEntryFactory bean
 * Spring chose, the default below or a replacement, and fileReadWriter wraps a stream
 * reader-writer built inline.
 */
package org.lannenix.spring.boot.autoconfigure;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.lannenix.core.beans.property.BeanProperty;
import org.lannenix.core.beans.property.DefaultBeanProperty;
import org.lannenix.core.cache.CacheManagerFactory;
import org.lannenix.core.cache.map.DefaultMapCacheManagerFactory;
import org.lannenix.core.convert.ConversionService;
import org.lannenix.core.convert.DefaultConversionService;
import org.lannenix.core.io.file.DefaultFileReadWriter;
import org.lannenix.core.io.file.FileReadWriter;
import org.lannenix.core.io.serialize.DefaultSerializer;
import org.lannenix.core.io.serialize.Serializer;
import org.lannenix.core.io.stream.DefaultStreamReadWriter;
import org.lannenix.core.io.stream.StreamReadWriter;
import org.lannenix.core.lang.process.ProcessEntryFactory;
import org.lannenix.core.lang.process.SimpleProcessEntryFactory;
import org.lannenix.core.lang.runtime.executor.DefaultRuntimeExecutor;
import org.lannenix.core.lang.runtime.executor.RuntimeExecutor;
import org.lannenix.core.lang.runtime.result.DefaultRuntimeExecResultFactory;
import org.lannenix.core.lang.runtime.result.RuntimeExecResultFactory;
import org.lannenix.core.net.url.http.string.DefaultHttpUrlStringBuilderFactory;
import org.lannenix.core.net.url.http.string.HttpUrlStringBuilderFactory;
import org.lannenix.core.property.comparator.PropertyComparatorFactory;
import org.lannenix.core.property.comparator.SimplePropertyComparatorFactory;
import org.lannenix.core.property.filter.PropertyFilterFactory;
import org.lannenix.core.property.filter.SimplePropertyFilterFactory;
import org.lannenix.core.property.value.PropertyValueGetter;
import org.lannenix.core.property.value.PropertyValueGetters;
import org.lannenix.core.uuid.DefaultStringUUIDGenerator;
import org.lannenix.core.uuid.StringUUIDGenerator;

/**
 * 核心功能自动装配
 */
@Configuration
public class YelongCoreAutoConfiguration {

    /**
     * beanProperty
     * 
     * @return beanProperty
     */
    @Bean
    @ConditionalOnMissingBean
    public BeanProperty beanProperty() {
        // Without attributes, @ConditionalOnMissingBean checks for a bean of the return type,
        // BeanProperty here, and the same holds for the other methods in this class.
        return new DefaultBeanProperty();
    }

    /**
     * yelong缓存管理者工厂
     * 
     * @return yelong缓存管理者工厂
     */
    @Bean
    @ConditionalOnMissingBean
    public CacheManagerFactory yelongCacheManagerFactory() {
        // Map-based cache manager factory; the bean name is yelongCacheManagerFactory, taken from
        // the method name.
        return new DefaultMapCacheManagerFactory();
    }

    /**
     * yelong 转换服务
     * 
     * @return yelong 转换服务
     */
    @Bean 
    @ConditionalOnMissingBean
    public ConversionService yelongConversionService() {
        // Returns the object that getSharedInstance provides rather than constructing a new one in
        // this method.
        return DefaultConversionService.getSharedInstance();
    }

    /**
     * 属性值获取器
     * 
     * @return 属性值获取器
     */
    @Bean
    @ConditionalOnMissingBean(ignored = BeanProperty.class)
    public PropertyValueGetter propertyValueGetter() {
        // The ignored attribute makes the missing-bean check skip beans of type BeanProperty, so a
        // BeanProperty bean that also implements PropertyValueGetter does not stop this default
        // from being registered.
        return PropertyValueGetters.ognlDotPropertyValueGetter();
    }

    /**
     * 属性比较器工厂
     * 
     * @return 属性比较器工厂
     */
    @Bean
    @ConditionalOnMissingBean
    public PropertyComparatorFactory propertyComparatorFactory() {
        return new SimplePropertyComparatorFactory();
    }

    /**
     * propertyFilterFactory
     * 
     * @return propertyFilterFactory
     */
    @Bean
    @ConditionalOnMissingBean
    public PropertyFilterFactory propertyFilterFactory() {
        return new SimplePropertyFilterFactory();
    }

    /**
     * fileReadWriter
     * 
     * @return fileReadWriter
     */
    @Bean
    @ConditionalOnMissingBean
    public FileReadWriter fileReadWriter() {
        // The stream reader-writer is created here rather than injected, so a StreamReadWriter
        // bean elsewhere in the context is not used by this default.
        StreamReadWriter streamReadWriter = new DefaultStreamReadWriter();
        return new DefaultFileReadWriter(streamReadWriter);
    }

    /**
     * Serializer
     * 
     * @return Serializer
     */
    @Bean
    @ConditionalOnMissingBean
    public Serializer serializer() {
        return new DefaultSerializer();
    }

    /**
     * processEntryFactory
     * 
     * @return processEntryFactory
     */
    @Bean
    @ConditionalOnMissingBean
    public ProcessEntryFactory processEntryFactory() {
        // Passes the fixed string "GBK"; to use another value, declare your own
        // ProcessEntryFactory bean, which then also becomes the one runtimeExecutor receives.
        return new SimpleProcessEntryFactory("GBK");
    }

    /**
     * runtimeExecutor
     * 
     * @param processEntryFactory 进程入口工厂
     * 
     * @return runtimeExecutor
     */
    @Bean
    @ConditionalOnMissingBean
    public RuntimeExecutor runtimeExecutor(ProcessEntryFactory processEntryFactory) {
        // Needs a ProcessEntryFactory bean to be present; with the default above, it is the
        // factory built with "GBK".
        return new DefaultRuntimeExecutor(processEntryFactory);
    }

    /**
     * RuntimeExecResultFactory
     * 
     * @return RuntimeExecResultFactory
     */
    @Bean
    @ConditionalOnMissingBean
    public RuntimeExecResultFactory runtimeExecResultFactory() {
        return new DefaultRuntimeExecResultFactory();
    }

    /**
     * HttpUrlStringBuilderFactory
     * 
     * @return HttpUrlStringBuilderFactory
     */
    @Bean
    @ConditionalOnMissingBean
    public HttpUrlStringBuilderFactory httpUrlStringBuilderFactory() {
        return new DefaultHttpUrlStringBuilderFactory();
    }

    /**
     * StringUUIDGenerator
     * 
     * @return StringUUIDGenerator
     */ 
    @Bean
    @ConditionalOnMissingBean
    public StringUUIDGenerator stringUUIDGenerator() {
        // Default string UUID generator, replaced by any StringUUIDGenerator bean the application
        // defines.
        return new DefaultStringUUIDGenerator();
    }
}
