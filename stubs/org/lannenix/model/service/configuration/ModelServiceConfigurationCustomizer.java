// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.model.service.configuration;

import org.lannenix.model.support.mybatis.service.MybatisModelServiceConfiguration;

public interface ModelServiceConfigurationCustomizer {

    void customize(MybatisModelServiceConfiguration modelServiceConfiguration);

}
