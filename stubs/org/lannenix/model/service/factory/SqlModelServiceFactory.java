// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.model.service.factory;

import org.lannenix.model.service.SqlModelService;
import org.lannenix.model.support.mybatis.service.MybatisModelServiceConfiguration;

public class SqlModelServiceFactory {

    public SqlModelService create(MybatisModelServiceConfiguration modelServiceConfiguration) {
        return new SqlModelService(modelServiceConfiguration);
    }

}
