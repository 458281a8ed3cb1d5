/*
 * Registers YelongProperties for binding from the Spring environment and as a bean; no other beans
 * are declared here.
 */
package org.lannenix.spring.boot.autoconfigure;

import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Configuration;
import org.lannenix.spring.boot.autoconfigure.properties.YelongProperties;

@Configuration
@EnableConfigurationProperties({ YelongProperties.class })
public class YelongAutoConfiguration {

}
