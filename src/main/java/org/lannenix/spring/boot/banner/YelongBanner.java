/*
 * Spring Boot banner that prints a fixed multi-line ASCII-art text and ignores the environment and
 * source class it is given.
 */
package org.lannenix.spring.boot.banner;

import java.io.PrintStream;

import org.springframework.boot.Banner;
import org.springframework.core.env.Environment;

/**
 * LanneNix Banner
 *
 */
public class YelongBanner implements Banner {

    /**
     * Shared instance; the protected constructor lets only subclasses and this package create
     * more.
     */
    public static final Banner INSTANCE = new YelongBanner();

    protected YelongBanner() {
    }

    /**
     * Every row ends with \r\n, so the banner keeps CRLF line breaks whatever the platform's own
     * separator is.
     */
    public static final String PRINT = "_____.___.      .____                          \r\n" + "\\__  |   | ____ |    |    ____   ____    ____  \r\n"
            + " /   |   |/ __ \\|    |   /  _ \\ /    \\  / ___\\ \r\n" + " \\____   \\  ___/|    |__(  <_> )   |  \\/ /_/  >\r\n"
            + " / ______|\\___  >_______ \\____/|___|  /\\___  / \r\n" + " \\/           \\/        \\/          \\//_____/  \r\n";

    @Override
    public void printBanner(Environment environment, Class<?> sourceClass, PrintStream out) {
        // print rather than println is enough, because the last row already ends with a line
        // break.
        out.print(PRINT);
    }
}
