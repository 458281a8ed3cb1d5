/*
 * Starts the example through YelongApplication, prints the beans that belong to org.lannenix, then
 * closes the context. It prints in two passes. The first pass covers each bean definition whose
 * instance class, or whose declaring factory bean, lies under that package. The second pass covers
 * registered singletons that have no definition and are MyBatis sessions, session factories,
 * MyBatis SQL executors or SQL model services.
 */
package org.lannenix.example;

import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;
import org.lannenix.model.service.SqlModelService;
import org.lannenix.model.support.mybatis.sql.executor.MybatisSqlExecutor;
import org.lannenix.spring.boot.YelongApplication;

/**
 * 示例：用 YelongApplication 启动，列出 org.lannenix 下的类或其配置声明的 bean，
 * 以及 mode3 以单例注册的分组 bean 后关闭
 */
@SpringBootApplication
public class ExampleApplication {

    public static void main(String[] args) {
        ConfigurableApplicationContext context = YelongApplication.run(ExampleApplication.class, args);
        ConfigurableListableBeanFactory beanFactory = context.getBeanFactory();
        for (String name : beanFactory.getBeanDefinitionNames()) {
            // getBean creates any bean not yet created, including lazy ones, so listing the names
            // also instantiates everything that is defined.
            String beanClassName = context.getBean(name).getClass().getName();
            // The factory bean name is null for beans not produced by an @Bean method, which is
            // why the check below tests for null first.
            String declaringBeanName = beanFactory.getBeanDefinition(name).getFactoryBeanName();
            if (beanClassName.startsWith("org.lannenix")
                    || (null != declaringBeanName && declaringBeanName.startsWith("org.lannenix"))) {
                System.out.println(name + " -> " + beanClassName);
            }
        }
        // mode3 的分组 bean 以单例注册，没有 bean 定义
        for (String name : beanFactory.getSingletonNames()) {
            Object bean = beanFactory.getSingleton(name);
            if (!beanFactory.containsBeanDefinition(name) && (bean instanceof SqlSessionFactory
                    || bean instanceof SqlSession || bean instanceof MybatisSqlExecutor || bean instanceof SqlModelService)) {
                System.out.println(name + " -> " + bean.getClass().getName());
            }
        }
        context.close();
    }

}
