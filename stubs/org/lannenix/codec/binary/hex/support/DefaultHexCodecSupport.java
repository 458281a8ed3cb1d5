// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.codec.binary.hex.support;

import java.nio.charset.Charset;
import org.lannenix.codec.binary.hex.HexCodec;

public class DefaultHexCodecSupport implements HexCodecSupport {

    private final Charset charset;
    private final HexCodec hexCodec;

    public DefaultHexCodecSupport(Charset charset, HexCodec hexCodec) {
        this.charset = charset;
        this.hexCodec = hexCodec;
    }

}
