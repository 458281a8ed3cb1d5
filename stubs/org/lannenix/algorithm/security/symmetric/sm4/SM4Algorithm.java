// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.algorithm.security.symmetric.sm4;

public interface SM4Algorithm {

}
