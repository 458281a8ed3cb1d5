// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.core.security.rsa;

public class DefaultRSAKeyConverter implements RSAKeyConverter {

}
