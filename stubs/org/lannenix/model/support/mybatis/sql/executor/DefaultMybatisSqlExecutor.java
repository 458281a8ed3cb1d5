// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.model.support.mybatis.sql.executor;

import org.lannenix.model.support.mybatis.mapper.GenericMapperParamBuilder;
import org.lannenix.sql.executor.DataSourceProperties;
import org.mybatis.spring.SqlSessionTemplate;

public class DefaultMybatisSqlExecutor implements MybatisSqlExecutor {

    private final SqlSessionTemplate sqlSessionTemplate;
    private final DataSourceProperties dataSourceProperties;
    private final GenericMapperParamBuilder genericMapperParamBuilder;

    public DefaultMybatisSqlExecutor(SqlSessionTemplate sqlSessionTemplate, DataSourceProperties dataSourceProperties,
            GenericMapperParamBuilder genericMapperParamBuilder) {
        this.sqlSessionTemplate = sqlSessionTemplate;
        this.dataSourceProperties = dataSourceProperties;
        this.genericMapperParamBuilder = genericMapperParamBuilder;
    }

}
