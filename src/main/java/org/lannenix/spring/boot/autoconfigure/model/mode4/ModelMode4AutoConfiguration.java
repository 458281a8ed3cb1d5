/*
 * When yelong.auto-configuration-mode is mode4, supplies a primary Spring Boot
 * DataSourceProperties that points at EmptyDriver. It registers that driver with DriverManager
 * before building the properties from the constants, and it reports its mode name to the shared
 * base class.
 */
package org.lannenix.spring.boot.autoconfigure.model.mode4;

import java.sql.DriverManager;
import java.sql.SQLException;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.autoconfigure.jdbc.DataSourceProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;
import org.lannenix.core.sql.connection.empty.EmptyDriver;
import org.lannenix.spring.boot.autoconfigure.model.AbstractModelModeAutoConfiguration;

/**
 * Model的配置 - mode4自动装配类<br>
 * 提供使用空驱动的默认 {@link DataSourceProperties}<br>
 */
@Configuration
@ConditionalOnProperty(prefix = "yelong", name = "auto-configuration-mode", havingValue = "mode4", matchIfMissing = false)
public class ModelMode4AutoConfiguration extends AbstractModelModeAutoConfiguration {

	/** 空的驱动的 单例 */
	public static final EmptyDriver EMPTY_DRIVER = EmptyDriver.INSTANCE;

	/** 空的 url */
	public static final String EMPTY_URL = "jdbc:mysql://localhost:3306";

	/** 空的驱动的类名 */
	public static final String EMPTY_DRIVER_CLASS_NAME = EmptyDriver.class.getName();

	/** mode4 的名称常量 */
	public static final String MODE_NAME = "mode4";

	@Primary
	@Bean
	public DataSourceProperties dataSourceProperties() throws SQLException {
		// Runs once per context because the bean is a singleton; a SQLException here fails
		// creation of this bean.
		DriverManager.registerDriver(EMPTY_DRIVER);
		DataSourceProperties dataSourceProperties = new DataSourceProperties();
		dataSourceProperties.setUrl(EMPTY_URL);
		// The driver class name resolves to EmptyDriver, the same class registered above.
		dataSourceProperties.setDriverClassName(EMPTY_DRIVER_CLASS_NAME);
		return dataSourceProperties;
	}

	/**
	 * Returns the same value that the property condition's havingValue matches.
	 */
	@Override
	protected String getModeName() {
		return MODE_NAME;
	}

}
