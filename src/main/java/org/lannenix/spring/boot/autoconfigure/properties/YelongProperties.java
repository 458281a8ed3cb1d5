/*
 * Root configuration object that Spring Boot binds from keys under the yelong prefix, with nested
 * groups for model, database, SQL store and HTTP settings reached through dotted keys. Each nested
 * getter creates an empty group on first access when none was bound, so getModel, getDatabase,
 * getSqlStore and getHttp never return null, even after a setter stored null.
 * autoConfigurationMode has no such default and stays null when unset.
 */
package org.lannenix.spring.boot.autoconfigure.properties;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.boot.context.properties.NestedConfigurationProperty;
import org.lannenix.model.configuration.ModelProperties;

@ConfigurationProperties(prefix = YelongProperties.YELONG_PREFIX)
public class YelongProperties {

    /** yelong 键值配置的前缀 */
    public static final String YELONG_PREFIX = "yelong";

    /** autoConfigurationMode 名称 */
    public static final String AUTO_CONFIGURATION_MODE_NAME = "autoConfigurationMode";

    /** 自动配置模式 */
    private String autoConfigurationMode;

    /** 模型相关配置 */
    @NestedConfigurationProperty
    private ModelProperties model;

    /** 数据库相关配置 */
    @NestedConfigurationProperty
    private YelongDatabaseProperties database;

    /** SQL 相关配置 */
    @NestedConfigurationProperty
    private YelongSqlStoreProperties sqlStore;

    /** http 相关配置 */
    @NestedConfigurationProperty
    private YelongHttpProperties http;

    public String getAutoConfigurationMode() {
        return autoConfigurationMode;
    }

    public void setAutoConfigurationMode(String autoConfigurationMode) {
        this.autoConfigurationMode = autoConfigurationMode;
    }

    public ModelProperties getModel() {
        // The created instance is stored in the field, so changes a caller makes to the returned
        // object are seen by every later call.
        if (null == model) {
            model = new ModelProperties();
        }
        return model;
    }

    public void setModel(ModelProperties model) {
        this.model = model;
    }

    public YelongSqlStoreProperties getSqlStore() {
        if (null == sqlStore) {
            sqlStore = new YelongSqlStoreProperties();
        }
        return sqlStore;
    }

    public void setSqlStore(YelongSqlStoreProperties sqlStore) {
        this.sqlStore = sqlStore;
    }

    public YelongHttpProperties getHttp() {
        if (null == http) {
            http = new YelongHttpProperties();
        }
        return http;
    }

    public void setHttp(YelongHttpProperties http) {
        this.http = http;
    }

    public YelongDatabaseProperties getDatabase() {
        if (null == database) {
            database = new YelongDatabaseProperties();
        }
        return database;
    }

    public void setDatabase(YelongDatabaseProperties database) {
        this.database = database;
    }
}
