// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.model.service;

import org.lannenix.model.support.mybatis.service.MybatisModelServiceConfiguration;

public class SqlModelService {

    private final MybatisModelServiceConfiguration modelServiceConfiguration;

    public SqlModelService(MybatisModelServiceConfiguration modelServiceConfiguration) {
        this.modelServiceConfiguration = modelServiceConfiguration;
    }

}
