/*
 * Wires the convenient-database storage and the SqlStore of named SQL statements from
 * YelongProperties. The yelong.database.convenient.mode property selects one of three
 * GenericConvenientDatabaseFactory beans: map (the default), xml or serialize. The
 * GenericConvenientDatabase bean is then created from whichever factory exists, with any
 * ConvenientDatabaseInterceptor beans. Separately, sqlStore expands the configured XML location
 * patterns into resources, parses each one with SqlStoreXmlResolver and adds the namespaces to one
 * DefaultSqlStore.
 */
package org.lannenix.spring.boot.autoconfigure;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.core.io.support.ResourcePatternResolver;
import org.lannenix.core.io.file.FileReadWriter;
import org.lannenix.core.io.serialize.Serializer;
import org.lannenix.database.convenient.file.serialize.DefaultSerializeConvenientDatabaseFactory;
import org.lannenix.database.convenient.file.xml.DefaultXmlConvenientDatabaseFactory;
import org.lannenix.database.convenient.generic.GenericConvenientDatabase;
import org.lannenix.database.convenient.generic.factory.GenericConvenientDatabaseFactory;
import org.lannenix.database.convenient.interceptor.ConvenientDatabaseInterceptor;
import org.lannenix.database.convenient.map.DefaultMapConvenientDatabaseFactory;
import org.lannenix.spring.boot.autoconfigure.properties.YelongProperties;
import org.lannenix.spring.boot.autoconfigure.properties.YelongSqlStoreProperties;
import org.lannenix.sql.store.DefaultSqlStore;
import org.lannenix.sql.store.SqlStore;
import org.lannenix.sql.store.namespace.DefaultSqlStoreNamespaceFactory;
import org.lannenix.sql.store.namespace.SqlStoreNamespace;
import org.lannenix.sql.store.namespace.SqlStoreNamespaceFactory;
import org.lannenix.sql.store.xml.DefaultSqlStoreXmlResolver;
import org.lannenix.sql.store.xml.SqlStoreXmlResolver;
import org.lannenix.xml.bind.XmlBeanBinder;
import org.lannenix.xml.resolver.XmlResolveException;
import org.lannenix.xml.resolver.XmlResolver;
import org.lannenix.xml.text.XmlCompressFormat;

/**
 * JDBC 相关， 如 SqlStore
 */
@Configuration
public class YelongJdbcAutoConfiguration {

    private static final Logger logger = LoggerFactory.getLogger(YelongJdbcAutoConfiguration.class);

    /**
     * Static and created at class load, so location patterns are resolved with its own default
     * resource loader rather than the application context's.
     */
    private static final ResourcePatternResolver resourceResolver = new PathMatchingResourcePatternResolver();

    @Autowired
    private YelongProperties yelongProperties;

    /**
     * 基于map的convenientDatabaseFactory
     * 
     * @return map类型的 GenericConvenientDatabaseFactory
     */
    @Bean
    @ConditionalOnMissingBean
    @ConditionalOnProperty(prefix = "yelong.database.convenient", name = "mode", havingValue = "map", matchIfMissing = true)
    public GenericConvenientDatabaseFactory mapConvenientDatabaseFactory() {
        // Created when mode is map or when the property is absent; needs no file or serializer
        // beans.
        return new DefaultMapConvenientDatabaseFactory();
    }

    /**
     * 基于xml的 convenientDatabaseFactory
     * 
     * @param fileReadWriter 文件读写器
     * @param  xmlBeanBinder xml与java bean的绑定器
     * @param xmlCompressFormat xml压缩格式
     * @return xml类型的 GenericConvenientDatabaseFactory
     */
    @Bean
    @ConditionalOnMissingBean
    @ConditionalOnProperty(prefix = "yelong.database.convenient", name = "mode", havingValue = "xml", matchIfMissing = false)
    public GenericConvenientDatabaseFactory xmlConvenientDatabaseFactory(FileReadWriter fileReadWriter, XmlBeanBinder xmlBeanBinder, XmlCompressFormat xmlCompressFormat) {
        // Created only when mode is xml. The file reader/writer, XML binder and compress format
        // beans must then exist, and the settings come from the xml section of the
        // convenient-database properties.
        return new DefaultXmlConvenientDatabaseFactory()
                .setFileReadWriter(fileReadWriter)
                .setXmlBeanBinder(xmlBeanBinder)
                .setXmlCompressFormat(xmlCompressFormat)
                .setDatabaseProperties(yelongProperties.getDatabase().getConvenient().getXml());
    }

    /**
     * 基于序列化的 ConvenientDatabaseFactory
     * 
     * @param fileReadWriter     文件读写器
     * @param serializer         序列化器
     * @return 序列化类型的 GenericConvenientDatabaseFactory
     */
    @Bean
    @ConditionalOnMissingBean
    @ConditionalOnProperty(prefix = "yelong.database.convenient", name = "mode", havingValue = "serialize", matchIfMissing = false)
    public GenericConvenientDatabaseFactory serializeConvenientDatabaseFactory(FileReadWriter fileReadWriter, Serializer serializer) {
        // Created only when mode is serialize, with settings from the serialize section. For any
        // other mode value, none of the three factories is registered, and the database bean below
        // fails unless the application defines its own factory.
        return new DefaultSerializeConvenientDatabaseFactory()
                .setFileReadWriter(fileReadWriter)
                .setSerializer(serializer)
                .setDatabaseProperties(yelongProperties.getDatabase().getConvenient().getSerialize());
    }

    /**
     * 由已配置的工厂创建的 ConvenientDatabase
     * 
     * @param genericConvenientDatabaseFactory genericConvenientDatabaseFactory
     * @param interceptorsObjectProvider 拦截器提供者
     * @return ConvenientDatabase
     */
    @Bean
    @ConditionalOnMissingBean
    public GenericConvenientDatabase serializeConvenientDatabase(GenericConvenientDatabaseFactory genericConvenientDatabaseFactory,
    		ObjectProvider<List<ConvenientDatabaseInterceptor>> interceptorsObjectProvider) {
    	// Runs with whichever factory bean was registered, despite the method name; the log
    	// records the factory's concrete class.
    	logger.info("convenientDatabaseFactory:" + genericConvenientDatabaseFactory.getClass().getName());
    	// Yields null when no interceptor list can be resolved from the context.
    	List<ConvenientDatabaseInterceptor> interceptors = interceptorsObjectProvider.getIfAvailable();
    	// Null and empty results both become an immutable empty list, so create always receives a
    	// non-null list.
    	if (CollectionUtils.isEmpty(interceptors)) {
    	    interceptors = Collections.emptyList();
    	}
        return genericConvenientDatabaseFactory.create(interceptors);
    }

    /**
     * sql 命名空间工厂
     * 
     * @return sql 命名空间工厂
     */
    @Bean
    @ConditionalOnMissingBean
    public SqlStoreNamespaceFactory sqlStoreNamespaceFactory() {
        return new DefaultSqlStoreNamespaceFactory();
    }

    /**
     * sql-store.xml解析器
     * 
     * @param xmlResolver xml解析器
     * 
     * @return sql-store.xml解析器
     */
    @Bean
    @ConditionalOnMissingBean
    public SqlStoreXmlResolver sqlStoreXmlResolver(XmlResolver xmlResolver) {
        // Parses sql-store XML through the shared XmlResolver bean; sqlStore uses this resolver
        // for every matched file.
        return new DefaultSqlStoreXmlResolver(xmlResolver);
    }

    /**
     * sql命名空间存储容器
     * 
     * @param sqlStoreXmlResolver sql-store.xml解析器
     * 
     * @return sql命名空间存储容器
     */
    @Bean
    @ConditionalOnMissingBean
    public SqlStore sqlStore(SqlStoreXmlResolver sqlStoreXmlResolver) throws XmlResolveException, IOException {
        DefaultSqlStore store = new DefaultSqlStore();
        // 将所有的想要的sql语句加载进来
        YelongSqlStoreProperties sqlStoreProperties = yelongProperties.getSqlStore();
        String[] xmlLocations = sqlStoreProperties.getXmlLocations();
        if (ArrayUtils.isNotEmpty(xmlLocations)) {
            for (String locationPattern : xmlLocations) {
                // A pattern that matches nothing adds nothing. An IOException here, or a parse
                // failure below, propagates and aborts creation of the SqlStore bean.
                Resource[] resources = resourceResolver.getResources(locationPattern);
                for (Resource resource : resources) {
                    logger.info("正在解析SqlStore.xml -> " + resource.getFilename());
                    // Namespaces are added file by file, in the order of the patterns and their
                    // matches; two patterns matching three files in total mean three resolve
                    // calls.
                    List<SqlStoreNamespace> sqlStoreNamespaceList = sqlStoreXmlResolver.resolve(resource.getInputStream());
                    store.addNamespaces(sqlStoreNamespaceList);
                }
            }
        } else {
        	logger.info("没有SqlStore的xml配置");
        }
        return store;
    }
}
