/*
 * Turns on mode3 model auto-configuration only when yelong.auto-configuration-mode equals mode3,
 * and orders it after the core auto-configuration. It imports ModelMode3BeanImportRegistrar, which
 * adds the registry that builds per-datasource beans. It reports its mode name to the shared base
 * class through getModeName.
 */
package org.lannenix.spring.boot.autoconfigure.model.mode3;

import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.lannenix.spring.boot.autoconfigure.YelongCoreAutoConfiguration;
import org.lannenix.spring.boot.autoconfigure.model.AbstractModelModeAutoConfiguration;

/**
 * Model的配置 - mode3自动装配类<br>
 * 
 * <p>
 * 需配置项：每个datasource节点的 ModelProperties ，数据库的 DataSourceProperties
 * 
 * @see ModelMode3BeanProperties
 */
@Configuration
@AutoConfigureAfter(YelongCoreAutoConfiguration.class)
@ConditionalOnProperty(prefix = "yelong", name = "auto-configuration-mode", havingValue = "mode3", matchIfMissing = false)
@Import({ ModelMode3BeanImportRegistrar.class })
public class ModelMode3AutoConfiguration extends AbstractModelModeAutoConfiguration {

    /** mode3 的名称常量 */
    public static final String MODE_NAME = "mode3";

    // Returns the same value that the property condition's havingValue matches, so the two must be
    // renamed together.
    @Override
    protected String getModeName() {
        return MODE_NAME;
    }

}
