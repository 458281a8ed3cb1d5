// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.algorithm.security.messagedigest.sm3;

public class DefaultSM3Algorithm implements SM3Algorithm {

}
