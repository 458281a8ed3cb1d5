/*
 * Declares default mail beans: a mail factory, and a client built on a message builder that in
 * turn uses a multipart content builder. Each yields to an existing bean of its return type, so a
 * custom MessageBuilder also changes what the client receives.
 */
package org.lannenix.spring.boot.autoconfigure;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.lannenix.mail.client.MailClient;
import org.lannenix.mail.factory.DefaultMailFactory;
import org.lannenix.mail.factory.MailFactory;
import org.lannenix.mail.javaxmail.client.DefaultJavaxMailClient;
import org.lannenix.mail.javaxmail.content.DefaultMailContentMultipartBuilder;
import org.lannenix.mail.javaxmail.content.MailContentMultipartBuilder;
import org.lannenix.mail.javaxmail.message.DefaultMessageBuilder;
import org.lannenix.mail.javaxmail.message.MessageBuilder;

/**
 * 邮件功能自动装配
 */
@Configuration
public class YelongCoreMailAutoConfiguration {

    @Bean
    @ConditionalOnMissingBean
    public MailFactory mailFactory() {
        return new DefaultMailFactory();
    }

    @Bean
    @ConditionalOnMissingBean
    public MailContentMultipartBuilder mailContentMultipartBuilder() {
        return new DefaultMailContentMultipartBuilder();
    }

    @Bean
    @ConditionalOnMissingBean
    public MessageBuilder messageBuilder(MailContentMultipartBuilder mailContentMultipartBuilder) {
        // Receives the MailContentMultipartBuilder bean, which is the default above unless the
        // application supplies one.
        return new DefaultMessageBuilder(mailContentMultipartBuilder);
    }

    @Bean
    @ConditionalOnMissingBean
    public MailClient MailClient(MessageBuilder messageBuilder) {
        // The bean is named MailClient, from the method name as written, not mailClient.
        return new DefaultJavaxMailClient(messageBuilder);
    }

}
