// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.mail.javaxmail.message;

import org.lannenix.mail.javaxmail.content.MailContentMultipartBuilder;

public class DefaultMessageBuilder implements MessageBuilder {

    private final MailContentMultipartBuilder mailContentMultipartBuilder;

    public DefaultMessageBuilder(MailContentMultipartBuilder mailContentMultipartBuilder) {
        this.mailContentMultipartBuilder = mailContentMultipartBuilder;
    }

}
