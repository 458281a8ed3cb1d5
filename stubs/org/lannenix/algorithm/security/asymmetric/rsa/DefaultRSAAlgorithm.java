// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.algorithm.security.asymmetric.rsa;

import org.lannenix.core.security.rsa.RSAKeyConverter;

public class DefaultRSAAlgorithm implements RSAAlgorithm {

    private final RSAKeyConverter rsaKeyConverter;

    public DefaultRSAAlgorithm(RSAKeyConverter rsaKeyConverter) {
        this.rsaKeyConverter = rsaKeyConverter;
    }

}
