// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.core.io.file;

import org.lannenix.core.io.stream.StreamReadWriter;

public class DefaultFileReadWriter implements FileReadWriter {

    private final StreamReadWriter streamReadWriter;

    public DefaultFileReadWriter(StreamReadWriter streamReadWriter) {
        this.streamReadWriter = streamReadWriter;
    }

}
