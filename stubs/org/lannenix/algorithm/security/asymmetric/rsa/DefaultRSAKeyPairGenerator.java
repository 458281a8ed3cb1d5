// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.algorithm.security.asymmetric.rsa;

import org.lannenix.core.security.rsa.RSAKeyConverter;

public class DefaultRSAKeyPairGenerator implements RSAKeyPairGenerator {

    private final RSAKeyConverter rsaKeyConverter;

    public DefaultRSAKeyPairGenerator(RSAKeyConverter rsaKeyConverter) {
        this.rsaKeyConverter = rsaKeyConverter;
    }

}
