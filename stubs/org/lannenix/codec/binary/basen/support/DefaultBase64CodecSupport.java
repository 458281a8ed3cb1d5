// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.codec.binary.basen.support;

import java.nio.charset.Charset;
import org.lannenix.codec.binary.basen.Base64Codec;

public class DefaultBase64CodecSupport implements Base64CodecSupport {

    private final Charset charset;
    private final Base64Codec base64Codec;

    public DefaultBase64CodecSupport(Charset charset, Base64Codec base64Codec) {
        this.charset = charset;
        this.base64Codec = base64Codec;
    }

}
