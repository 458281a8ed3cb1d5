/*
 * Reads the spring node of the YamlMap bean and, for each key that extends the datasource prefix,
 * builds one group of beans. Each group has a DataSource, a SqlSessionFactory, a
 * SqlSessionTemplate, a MyBatis SQL executor and a SqlModelService, and all but the DataSource are
 * registered as singletons. setApplicationContext must run before postProcessBeanFactory, because
 * every lookup goes through the stored context. For each node, preRegisterGroupBean must fill in
 * bean names before registerGroupBean reads them.
 */
package org.lannenix.spring.boot.autoconfigure.model.mode3;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.sql.DataSource;

import org.apache.commons.lang3.StringUtils;
import org.apache.ibatis.session.SqlSessionFactory;
import org.mybatis.spring.SqlSessionFactoryBean;
import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanCreationException;
import org.springframework.beans.factory.BeanInitializationException;
import org.springframework.beans.factory.config.BeanFactoryPostProcessor;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.lannenix.core.convert.ConversionService;
import org.lannenix.model.configuration.ModelProperties;
import org.lannenix.model.service.ModelServices;
import org.lannenix.model.service.SqlModelService;
import org.lannenix.model.service.configuration.ModelServiceConfigurationCustomizer;
import org.lannenix.model.service.configuration.ModelServiceConfigurationFactory;
import org.lannenix.model.service.factory.SqlModelServiceFactory;
import org.lannenix.model.service.interceptor.ModelServiceInterceptor;
import org.lannenix.model.support.mybatis.mapper.GenericMapperParamBuilder;
import org.lannenix.model.support.mybatis.service.MybatisModelServiceConfiguration;
import org.lannenix.model.support.mybatis.sql.executor.DefaultMybatisSqlExecutor;
import org.lannenix.model.support.mybatis.sql.executor.MybatisSqlExecutor;
import org.lannenix.spring.boot.autoconfigure.util.DataSourceFactory;
import org.lannenix.sql.executor.DataSourceProperties;
import org.lannenix.util.Assert;
import org.lannenix.yaml.YamlMap;

/**
 * 模型bean 注册
 */
public class ModelMode3BeanRegistry implements BeanFactoryPostProcessor, ApplicationContextAware {

	/**
	 * Key prefix that marks a datasource node under spring; only keys longer than this prefix
	 * produce bean groups.
	 */
	private static final String datasourcePrefix = "datasource";

	/**
	 * Used in postProcessBeanFactory and registerGroupBean for bean lookups, which creates those
	 * beans during factory post-processing.
	 */
	private ApplicationContext applicationContext;

	@Override
	public void postProcessBeanFactory(ConfigurableListableBeanFactory beanFactory) throws BeansException {
		YamlMap yamlMap = applicationContext.getBean(YamlMap.class);
		YamlMap springYamlMap = yamlMap.getYamlMap("spring");
		ConversionService conversionService = applicationContext.getBean(ConversionService.class);
		// A null spring node ends processing here with a NullPointerException that carries this
		// message.
		Objects.requireNonNull(springYamlMap, "缺少spring节点");
		// The first failing key aborts the loop, and groups registered for earlier keys stay
		// registered.
		Set<String> springMapKeys = springYamlMap.getSourceMap().keySet();
		for (String springMapKey : springMapKeys) {

			// startsWith is case-sensitive, so datasource-order and datasourceOrder pass, while
			// datasource and dataSource are skipped.
			if (springMapKey.equals(datasourcePrefix)) {
				continue;
			}

			if (!springMapKey.startsWith(datasourcePrefix)) {
				continue;
			}

			YamlMap datasourceYamlMap = springYamlMap.getYamlMap(springMapKey);
			// A null from getYamlMap leaves nothing to convert, so the key is skipped without
			// error.
			if (null == datasourceYamlMap) {
				continue;
			}

			try {

				DataSourceProperties dataSourceProperties = conversionService
						.convert(datasourceYamlMap.getProperties(), DataSourceProperties.class);

				// A blank url fails here, and the generic catch wraps the failure unless it is
				// already a BeansException.
				Assert.notBlank(dataSourceProperties.getUrl(), springMapKey + ".url 是必须的");

				// model 配置
				ModelProperties modelProperties = new ModelProperties();
				// bean 配置
				ModelMode3BeanProperties beanProperties = new ModelMode3BeanProperties();

				// Without a model-properties map, the default ModelProperties created above is
				// kept; bean-properties falls back the same way.
				Map<String, Object> modelPropertiesMap = datasourceYamlMap.getMap("model-properties");
				if (null != modelPropertiesMap) {
					modelProperties = conversionService.convert(modelPropertiesMap, ModelProperties.class);
				}

				Map<String, Object> beanPropertiesMap = datasourceYamlMap.getMap("bean-properties");
				if (null != beanPropertiesMap) {
					beanProperties = conversionService.convert(beanPropertiesMap, ModelMode3BeanProperties.class);
				}

				// Must precede registerGroupBean: with blank names, node datasource-order yields
				// orderModelService, orderSqlExecutor, orderSqlSessionFactory and orderSqlSession.
				preRegisterGroupBean(springMapKey, dataSourceProperties, modelProperties, beanProperties);
				registerGroupBean(dataSourceProperties, modelProperties, beanProperties, beanFactory);

			} catch (BeansException e) {
				// BeansException 原样抛出，不再包装
				throw e;
			} catch (Exception e) {
				// Checked exceptions, such as those from SqlSessionFactoryBean.getObject, surface
				// here wrapped, which fails the context refresh.
				throw new BeanCreationException("动态注册模型bean异常", e);
			}
		}
	}

	protected void preRegisterGroupBean(String springMapKey, DataSourceProperties dataSourceProperties,
			ModelProperties modelProperties, ModelMode3BeanProperties beanProperties) {

		// 处理 nodeName 生成默认的beanName
		String datasourceExtension = springMapKey.substring(datasourcePrefix.length());
		// Only one separator is removed: datasource_order gives order, while datasource--x gives
		// -x.
		if (datasourceExtension.startsWith("_") || datasourceExtension.startsWith("-")) {
			datasourceExtension = datasourceExtension.substring(1);
		}

		// Reached for datasource_ or datasource-, where nothing remains; the caller never passes
		// the bare datasource key.
		if (StringUtils.isBlank(datasourceExtension)) {
			throw new BeanInitializationException("无效的datasource节点名称，该节点不能以-或者_结尾");
		}

		// Explicit names are kept. Defaults depend only on the suffix, so datasource-a and
		// datasource_a get identical names, and registerSingleton rejects the second with
		// IllegalStateException.
		String modelServiceBeanName = beanProperties.getModelServiceBeanName();
		if (StringUtils.isBlank(modelServiceBeanName)) {
			beanProperties.setModelServiceBeanName(datasourceExtension + "ModelService");
		}

		String sqlExecutorBeanName = beanProperties.getSqlExecutorBeanName();
		if (StringUtils.isBlank(sqlExecutorBeanName)) {
			beanProperties.setSqlExecutorBeanName(datasourceExtension + "SqlExecutor");
		}

		String sqlSessionFactoryBeanName = beanProperties.getSqlSessionFactoryBeanName();
		if (StringUtils.isBlank(sqlSessionFactoryBeanName)) {
			beanProperties.setSqlSessionFactoryBeanName(datasourceExtension + "SqlSessionFactory");
		}

		String sqlSessionBeanName = beanProperties.getSqlSessionBeanName();
		if (StringUtils.isBlank(sqlSessionBeanName)) {
			beanProperties.setSqlSessionBeanName(datasourceExtension + "SqlSession");
		}

	}

	protected void registerGroupBean(DataSourceProperties dataSourceProperties, ModelProperties modelProperties,
			ModelMode3BeanProperties beanProperties, ConfigurableListableBeanFactory beanFactory) throws Exception {
		// Interceptors and customizers are looked up again for each node, and every service
		// receives all of them.
		Map<String, ModelServiceInterceptor> modelServiceInterceptors = applicationContext
				.getBeansOfType(ModelServiceInterceptor.class);
		Map<String, ModelServiceConfigurationCustomizer> modelServiceConfigurationCustomizers = applicationContext
				.getBeansOfType(ModelServiceConfigurationCustomizer.class);

		SqlModelServiceFactory modelServiceFactory = applicationContext.getBean(SqlModelServiceFactory.class);
		ModelServiceConfigurationFactory modelServiceConfigurationFactory = applicationContext
				.getBean(ModelServiceConfigurationFactory.class);
		GenericMapperParamBuilder genericMapperParamBuilder = applicationContext
				.getBean(GenericMapperParamBuilder.class);

		// The DataSource is only passed on to the session factory and is never registered as a
		// bean.
		DataSource dataSource = DataSourceFactory.create(dataSourceProperties);

		// SqlSessionFactory
		SqlSessionFactoryBean sqlSessionFactoryBean = new SqlSessionFactoryBean();
		sqlSessionFactoryBean.setDataSource(dataSource);
		// getObject builds the factory from the data source alone, with no mapper locations or
		// config file.
		SqlSessionFactory sqlSessionFactory = sqlSessionFactoryBean.getObject();
		// Objects registered as finished singletons bypass the container's initialization and
		// post-processing.
		beanFactory.registerSingleton(beanProperties.getSqlSessionFactoryBeanName(), sqlSessionFactory);

		// SqlSession
		SqlSessionTemplate sqlSessionTemplate = new SqlSessionTemplate(sqlSessionFactory);
		beanFactory.registerSingleton(beanProperties.getSqlSessionBeanName(), sqlSessionTemplate);

		// SqlExecutor
		MybatisSqlExecutor mybatisSqlExecutor = new DefaultMybatisSqlExecutor(sqlSessionTemplate, dataSourceProperties,
				genericMapperParamBuilder);
		beanFactory.registerSingleton(beanProperties.getSqlExecutorBeanName(), mybatisSqlExecutor);

		// ModelService
		MybatisModelServiceConfiguration modelServiceConfiguration = (MybatisModelServiceConfiguration) modelServiceConfigurationFactory
				.create(MybatisModelServiceConfiguration::new, mybatisSqlExecutor);
		// Node-specific model properties replace the defaults from the configuration factory
		// before customize() runs.
		modelServiceConfiguration.getModelConfiguration().setModelProperties(modelProperties);
		modelServiceConfiguration.addInterceptors(modelServiceInterceptors.values());
		modelServiceConfiguration.addCustomizers(modelServiceConfigurationCustomizers.values());
		// Called only after the interceptors and customizers are added, so it sees the full sets.
		modelServiceConfiguration.customize();
		SqlModelService modelService = ModelServices
				.neatenModelService(modelServiceFactory.create(modelServiceConfiguration));
		// The service is registered last, after the session and executor beans that it uses.
		beanFactory.registerSingleton(beanProperties.getModelServiceBeanName(), modelService);

	}

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		this.applicationContext = applicationContext;
	}

}
