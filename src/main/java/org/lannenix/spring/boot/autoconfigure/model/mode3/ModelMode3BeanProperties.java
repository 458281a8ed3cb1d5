/*
 * Holds four optional bean names for one mode3 datasource node: the model service, the SQL
 * executor, the SQL session factory and the SQL session. It is a plain mutable holder with getters
 * and setters. Every field starts as null, and nothing in this class fills them in.
 */
package org.lannenix.spring.boot.autoconfigure.model.mode3;

/**
 * mode3 每个datasource节点的bean名称配置，由节点的 bean-properties 填充；未配置的名称由节点名生成
 */
public class ModelMode3BeanProperties {

    /** ModelService 的 bean 名称 */
    private String modelServiceBeanName;

    /** SqlExecutor 的 bean 名称 */
    private String sqlExecutorBeanName;

    /** SqlSessionFactory 的 bean 名称 */
    private String sqlSessionFactoryBeanName;

    /** SqlSession 的 bean 名称 */
    private String sqlSessionBeanName;

    /**
     * Returns null until the name is set. The class applies no default of its own, so callers must
     * handle the unset case.
     */
    public String getModelServiceBeanName() {
        return modelServiceBeanName;
    }

    public void setModelServiceBeanName(String modelServiceBeanName) {
        this.modelServiceBeanName = modelServiceBeanName;
    }

    public String getSqlExecutorBeanName() {
        return sqlExecutorBeanName;
    }

    public void setSqlExecutorBeanName(String sqlExecutorBeanName) {
        this.sqlExecutorBeanName = sqlExecutorBeanName;
    }

    public String getSqlSessionFactoryBeanName() {
        return sqlSessionFactoryBeanName;
    }

    public void setSqlSessionFactoryBeanName(String sqlSessionFactoryBeanName) {
        this.sqlSessionFactoryBeanName = sqlSessionFactoryBeanName;
    }

    public String getSqlSessionBeanName() {
        return sqlSessionBeanName;
    }

    public void setSqlSessionBeanName(String sqlSessionBeanName) {
        this.sqlSessionBeanName = sqlSessionBeanName;
    }

}
