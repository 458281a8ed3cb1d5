/*
 * Registers one bean definition for ModelMode3BeanRegistry, named by that class's fully qualified
 * name, whenever mode3 configuration imports it.
 */
package org.lannenix.spring.boot.autoconfigure.model.mode3;

import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.ImportBeanDefinitionRegistrar;
import org.springframework.core.type.AnnotationMetadata;

/**
 * mode3的bean importRegistrar
 */
@Configuration
public class ModelMode3BeanImportRegistrar implements ImportBeanDefinitionRegistrar {

    @Override
    public void registerBeanDefinitions(AnnotationMetadata importingClassMetadata, BeanDefinitionRegistry registry) {
        // A generic definition lets the container create the registry itself, so it receives the
        // application context before running as a factory post-processor.
        BeanDefinitionBuilder builder = BeanDefinitionBuilder.genericBeanDefinition(ModelMode3BeanRegistry.class);
        registry.registerBeanDefinition(ModelMode3BeanRegistry.class.getName(), builder.getBeanDefinition());
    }

}
