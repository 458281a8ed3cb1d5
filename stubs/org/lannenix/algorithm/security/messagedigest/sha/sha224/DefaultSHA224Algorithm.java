// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.algorithm.security.messagedigest.sha.sha224;

public class DefaultSHA224Algorithm implements SHA224Algorithm {

}
