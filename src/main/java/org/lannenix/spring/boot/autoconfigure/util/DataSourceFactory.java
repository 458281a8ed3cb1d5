package org.lannenix.spring.boot.autoconfigure.util;

import javax.sql.DataSource;

import org.springframework.boot.jdbc.DataSourceBuilder;
import org.springframework.jdbc.datasource.SimpleDriverDataSource;
import org.lannenix.sql.executor.DataSourceProperties;

public final class DataSourceFactory {
    private DataSourceFactory() {
    }

    /**
     * Builds a data source from the driver class name, url, username and password with Spring
     * Boot's DataSourceBuilder. The builder's preferred pool is used when one is on the class
     * path; otherwise a SimpleDriverDataSource.
     */
    public static DataSource create(DataSourceProperties dataSourceProperties) {
        Class<? extends DataSource> type = DataSourceBuilder.findType(DataSourceFactory.class.getClassLoader());
        if (null == type) {
            type = SimpleDriverDataSource.class;
        }
        return DataSourceBuilder.create()
                .type(type)
                .driverClassName(dataSourceProperties.getDriverClassName())
                .url(dataSourceProperties.getUrl())
                .username(dataSourceProperties.getUsername())
                .password(dataSourceProperties.getPassword())
                .build();
    }
}
