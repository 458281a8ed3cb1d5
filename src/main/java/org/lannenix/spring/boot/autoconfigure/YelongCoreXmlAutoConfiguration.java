package org.lannenix.spring.boot.autoconfigure;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.lannenix.core.beans.property.BeanProperty;
import org.lannenix.core.convert.ConversionService;
import org.lannenix.xml.XmlDocumentFactory;
import org.lannenix.xml.bind.DefaultXmlBeanBinder;
import org.lannenix.xml.bind.XmlBeanBinder;
import org.lannenix.xml.defaults.DefaultXmlDocumentFactory;
import org.lannenix.xml.generator.XmlGenerator;
import org.lannenix.xml.javaxxml.generate.DefaultJavaxXmlGenerator;
import org.lannenix.xml.javaxxml.resolve.DefaultJavaxXmlResolver;
import org.lannenix.xml.resolver.XmlResolver;
import org.lannenix.xml.text.DefaultXmlCompressFormat;
import org.lannenix.xml.text.XmlCompressFormat;
import org.lannenix.xml.w3c.dom.DefaultNodeConverter;
import org.lannenix.xml.w3c.dom.DefaultXmlNodeConverter;
import org.lannenix.xml.w3c.dom.NodeConverter;
import org.lannenix.xml.w3c.dom.XmlNodeConverter;

/**
 * Xml操作 自动配置
 */
@Configuration
public class YelongCoreXmlAutoConfiguration {

    /**
     * xml 文档工厂
     * 
     * @return xml 文档工厂
     */
    @Bean
    @ConditionalOnMissingBean
    public XmlDocumentFactory xmlDocumentFactory() {
        // Start of the reading chain: document factory, then NodeConverter, then XmlResolver.
        // Replacing an earlier bean changes what the later defaults receive.
        return new DefaultXmlDocumentFactory();
    }

    /**
     * w3c node 转换器
     * 
     * @param xmlDocumentFactory  xml 文档工厂
     * 
     * @return w3c Node 转换器
     */
    @Bean
    @ConditionalOnMissingBean
    public NodeConverter nodeConverter(XmlDocumentFactory xmlDocumentFactory) {
        return new DefaultNodeConverter(xmlDocumentFactory);
    }

    /**
     * xml 解析器
     *  
     * @param nodeConverter w3c Node 转换器
     * 
     * @return xml 解析器
     */
    @Bean
    @ConditionalOnMissingBean
    public XmlResolver xmlResolver(NodeConverter nodeConverter) {
        // The SqlStore xml resolver in the JDBC configuration reads its files through this bean.
        return new DefaultJavaxXmlResolver(nodeConverter);
    }

    /**
     * Xml 自定义节点转换器
     * 
     * @return Xml 自定义节点转换器
     */
    @Bean
    @ConditionalOnMissingBean
    public XmlNodeConverter xmlNodeConverter() {
        // The writing side uses XmlNodeConverter, a different type from the NodeConverter used for
        // reading, so the two are configured independently.
        return new DefaultXmlNodeConverter();
    }

    /**
     * xml生成器
     * 
     * @param xmlNodeConverter Xml 自定义节点转换器
     * 
     * @return  xml 生成器
     */
    @Bean
    @ConditionalOnMissingBean
    public XmlGenerator xmlGenerator(XmlNodeConverter xmlNodeConverter) {
        return new DefaultJavaxXmlGenerator(xmlNodeConverter);
    }

    /**
     * xml 与 java bean 之间的绑定器
     * 
     * @param xmlResolver xml 解析器
     * @param xmlGenerator xml 生成器
     * @param conversionService  类型转换服务
     * @param beanProperty 属性复制器
     * @return xml 与 java bean 之间的绑定器
     */
    @Bean
    @ConditionalOnMissingBean
    public XmlBeanBinder xmlBeanBinder(
            XmlResolver xmlResolver,
            XmlGenerator xmlGenerator, 
            ConversionService conversionService,
            BeanProperty beanProperty) {
        // ConversionService and BeanProperty are not declared in this class. Another configuration
        // must provide them, or this bean cannot be created.
        return new DefaultXmlBeanBinder(xmlResolver, xmlGenerator, conversionService, beanProperty);
    }
    
    
    /**
     * xml 压缩格式
     * 
     * @return xml 压缩格式
     */
    @Bean
    @ConditionalOnMissingBean
    public XmlCompressFormat xmlCompressFormat() {
        // Has no dependencies. It is injected into the xml-mode convenient database factory in the
        // JDBC configuration.
        return new DefaultXmlCompressFormat();
    }

}
