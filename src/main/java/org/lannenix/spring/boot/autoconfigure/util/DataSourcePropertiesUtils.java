/*
 * Converts Spring Boot's JDBC settings into the library's own DataSourceProperties by copying five
 * fields one by one: driver class name, name, password, URL and username.
 */
package org.lannenix.spring.boot.autoconfigure.util;

import org.lannenix.sql.executor.DataSourceProperties;

public final class DataSourcePropertiesUtils {
    private DataSourcePropertiesUtils() {
    }

    public static DataSourceProperties to(org.springframework.boot.autoconfigure.jdbc.DataSourceProperties dataSourceProperties) {
        // A new object is built on each call, and no other setting of the Spring object is carried
        // across. A null argument throws NullPointerException at the first getter.
        DataSourceProperties yelongDataSourceProperties = new DataSourceProperties();
        yelongDataSourceProperties.setDriverClassName(dataSourceProperties.getDriverClassName());
        yelongDataSourceProperties.setName(dataSourceProperties.getName());
        yelongDataSourceProperties.setPassword(dataSourceProperties.getPassword());
        yelongDataSourceProperties.setUrl(dataSourceProperties.getUrl());
        yelongDataSourceProperties.setUsername(dataSourceProperties.getUsername());
        return yelongDataSourceProperties;
    }
}
