// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.algorithm.security.messagedigest.sha.sha384;

public class DefaultSHA384Algorithm implements SHA384Algorithm {

}
