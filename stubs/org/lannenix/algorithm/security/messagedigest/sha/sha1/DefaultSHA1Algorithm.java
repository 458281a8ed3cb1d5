// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.algorithm.security.messagedigest.sha.sha1;

public class DefaultSHA1Algorithm implements SHA1Algorithm {

}
