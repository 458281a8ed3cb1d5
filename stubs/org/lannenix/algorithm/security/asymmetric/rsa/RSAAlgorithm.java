// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.algorithm.security.asymmetric.rsa;

public interface RSAAlgorithm {

}
