/*
 * Tests the YelongApplication launch path end to end, using small Spring contexts and captured
 * console output. It checks that the banner is printed and a config search location is added as a
 * main argument when none is given, and that a given location is left alone. It also covers the
 * banner and location switches, a blank location, repeated runs, a supplied SpringApplication, the
 * rejection of null parts, and deducing the main class from the stack.
 */
package org.lannenix.spring.boot;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatIllegalArgumentException;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.lannenix.example.ExampleApplication;
import org.lannenix.java.main.arg.DefaultJavaMainArg;
import org.lannenix.java.main.arg.JavaMainArg;
import org.lannenix.java.system.property.DefaultJavaSystemProperty;
import org.lannenix.spring.boot.banner.BuddhaBlessBanner;
import org.lannenix.spring.boot.banner.YelongBanner;

@ExtendWith(OutputCaptureExtension.class)
class YelongApplicationTest {

    /**
     * Kept without the leading dashes. The tests prefix "--" when building or matching arguments,
     * and use the bare form as an environment property key.
     */
    private static final String LOCATION = "spring.config.additional-location";

    /** a bare configuration, so that the branch tests start small contexts */
    @Configuration(proxyBeanMethods = false)
    static class Plain {
    }

    @Test
    void runsTheExampleWithBannerConfigLocationAndSystemProperties(CapturedOutput output) {
        // The test expects the default location to be the working directory's config folder, built
        // the same way the default supplier builds it.
        String expected = "optional:file:" + new File("").getAbsolutePath() + "/config/";
        try (ConfigurableApplicationContext context = YelongApplication.run(ExampleApplication.class,
                new String[] { "-Dyelong.launch.test=on", "--yelong.launch.arg=kept" })) {
            assertThat(output).contains(YelongBanner.PRINT).contains("add main arg : --" + LOCATION + "=" + expected);
            assertThat(context.getEnvironment().getProperty(LOCATION)).isEqualTo(expected);
            assertThat(System.getProperty("yelong.launch.test")).isEqualTo("on");
            assertThat(context.getEnvironment().getProperty("yelong.launch.arg")).isEqualTo("kept");
        }
    }

    @Test
    void givenLocationIsKept() {
        String[] args = { "--" + LOCATION + "=optional:file:/given/" };
        YelongApplication application = new YelongApplication(args);
        try (ConfigurableApplicationContext context = application.run(Plain.class)) {
            assertThat(context.getEnvironment().getProperty(LOCATION)).isEqualTo("optional:file:/given/");
            // containsExactly against the original array shows that no argument was appended when
            // a location was already given.
            assertThat(application.getJavaMainArg().getArgArray()).containsExactly(args);
        }
    }

    @Test
    void switchesAndHooks(CapturedOutput output) {
        YelongApplication noBannerNoLocation = new YelongApplication(new String[0]).setYelongBanner(false)
                .setAdditionalLocation(false);
        noBannerNoLocation.run(Plain.class).close();
        assertThat(output).doesNotContain(YelongBanner.PRINT);
        assertThat(noBannerNoLocation.getJavaMainArg().getArgArray()).isEmpty();

        YelongApplication blankLocation = new YelongApplication(new String[0]).setConfigFileSearchLocationSupplier(() -> " ");
        blankLocation.run(Plain.class).close();
        assertThat(blankLocation.getJavaMainArg().getArgArray()).isEmpty();

        // Running the same application twice reuses its argument list. On the second run the
        // startsWith check finds the location added by the first run, so only one location
        // argument is present.
        YelongApplication twice = new YelongApplication(new String[0]);
        twice.run(Plain.class).close();
        twice.run(Plain.class).close();
        assertThat(Arrays.stream(twice.getJavaMainArg().getArgArray()).filter(arg -> arg.startsWith("--" + LOCATION)))
                .hasSize(1);

        try (ConfigurableApplicationContext context = new YelongApplication(new String[0])
                .run(() -> new SpringApplication(Supplied.class))) {
            assertThat(context.getBean("supplied")).isEqualTo("from the supplier");
        }
    }

    @Configuration(proxyBeanMethods = false)
    static class Supplied {
        @Bean
        String supplied() {
            return "from the supplier";
        }
    }

    @Test
    void nullPartsFailAtConstruction() {
        // Each null part is rejected at construction with its own message.
        assertThatIllegalArgumentException()
                .isThrownBy(() -> new YelongApplication((JavaMainArg) null, new DefaultJavaSystemProperty()))
                .withMessage("javaMainArg cannot be null");
        assertThatIllegalArgumentException()
                .isThrownBy(() -> new YelongApplication(new DefaultJavaMainArg(new String[0]), null))
                .withMessage("javaSystemProperty cannot be null");
    }

    /** started from its own main, on a thread where it is the only main on the stack */
    @Configuration(proxyBeanMethods = false)
    public static class DeducedMain {

        static final AtomicReference<ConfigurableApplicationContext> CONTEXT = new AtomicReference<>();

        public static void main(String[] args) {
            CONTEXT.set(YelongApplication.run(args));
        }
    }

    @Test
    void runWithoutClassDeducesTheMainClass() throws InterruptedException {
        // A fresh thread gives a stack whose only main method is DeducedMain.main, so the deduced
        // main class is DeducedMain and not the test runner's.
        Thread thread = new Thread(() -> DeducedMain.main(new String[0]));
        thread.start();
        // join makes the context set on the other thread visible here before it is read.
        thread.join();
        try (ConfigurableApplicationContext context = DeducedMain.CONTEXT.get()) {
            assertThat(context.getBean(DeducedMain.class)).isNotNull();
        }
    }

    @Test
    void buddhaBlessBannerPrintsItsText(CapturedOutput output) {
        // A plain SpringApplication is used, so the only banner shown is the one set on the next
        // line.
        SpringApplication application = new SpringApplication(Plain.class);
        application.setBanner(BuddhaBlessBanner.INSTANCE);
        application.run().close();
        assertThat(output).contains(BuddhaBlessBanner.PRINT);
    }

}
