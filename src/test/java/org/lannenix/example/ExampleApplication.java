package org.lannenix.example;

import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;
import org.lannenix.spring.boot.YelongApplication;

/**
 * 示例：用 YelongApplication 启动，列出 org.lannenix 下的类或其配置声明的 bean 后关闭
 */
@SpringBootApplication
public class ExampleApplication {

    public static void main(String[] args) {
        ConfigurableApplicationContext context = YelongApplication.run(ExampleApplication.class, args);
        ConfigurableListableBeanFactory beanFactory = context.getBeanFactory();
        for (String name : beanFactory.getBeanDefinitionNames()) {
            String beanClassName = context.getBean(name).getClass().getName();
            String declaringBeanName = beanFactory.getBeanDefinition(name).getFactoryBeanName();
            if (beanClassName.startsWith("org.lannenix")
                    || (null != declaringBeanName && declaringBeanName.startsWith("org.lannenix"))) {
                System.out.println(name + " -> " + beanClassName);
            }
        }
        context.close();
    }

}
