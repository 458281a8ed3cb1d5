// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.algorithm.security.messagedigest.sha.sha512;

public class DefaultSHA512Algorithm implements SHA512Algorithm {

}
