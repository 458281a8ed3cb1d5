// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.codec.binary.basen;

public class DefaultBase64Codec implements Base64Codec {

}
