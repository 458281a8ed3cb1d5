// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.mail.javaxmail.client;

import org.lannenix.mail.client.MailClient;
import org.lannenix.mail.javaxmail.message.MessageBuilder;

public class DefaultJavaxMailClient implements MailClient {

    private final MessageBuilder messageBuilder;

    public DefaultJavaxMailClient(MessageBuilder messageBuilder) {
        this.messageBuilder = messageBuilder;
    }

}
