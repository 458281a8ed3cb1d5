/*
 * Checks the core auto-configurations with an ApplicationContextRunner that loads all eight of
 * them together. Each test starts a context and confirms that one configuration's unconditional
 * @Bean methods produce beans. It then reads private fields by reflection to prove those beans
 * hold the very instances the context holds. Other tests cover property binding, the debug
 * interceptor switches, own beans replacing the defaults, and the Linux managers chosen on a Linux
 * host.
 */
package org.lannenix.spring.boot.autoconfigure;

import static org.assertj.core.api.Assertions.assertThat;

import java.lang.reflect.Method;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.autoconfigure.AutoConfigurations;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.test.context.assertj.AssertableApplicationContext;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.context.annotation.Bean;
import org.springframework.test.util.ReflectionTestUtils;
import org.lannenix.codec.binary.basen.Base64Codec;
import org.lannenix.codec.binary.basen.support.Base64CodecSupport;
import org.lannenix.codec.binary.hex.DefaultHexCodec;
import org.lannenix.codec.binary.hex.HexCodec;
import org.lannenix.codec.binary.hex.support.HexCodecSupport;
import org.lannenix.commons.nio.charset.CharsetUtil;
import org.lannenix.core.beans.property.BeanProperty;
import org.lannenix.core.convert.ConversionService;
import org.lannenix.core.convert.DefaultConversionService;
import org.lannenix.core.lang.process.ProcessEntryFactory;
import org.lannenix.core.lang.process.SimpleProcessEntryFactory;
import org.lannenix.core.lang.runtime.executor.RuntimeExecutor;
import org.lannenix.easyfunction.EasyFunction;
import org.lannenix.easyfunction.invokerule.builder.EasyFunctionInvokeRuleBuilderFactory;
import org.lannenix.easyfunction.invokerule.executor.EasyFunctionInvokeRuleExecutor;
import org.lannenix.easyfunction.invokerule.parameter.factory.EasyFunctionInvokeRuleParameterFactory;
import org.lannenix.easyfunction.manager.EasyFunctionManager;
import org.lannenix.http.client.HttpClient;
import org.lannenix.http.interceptor.HttpRequestInterceptor;
import org.lannenix.http.interceptor.support.DebugHttpRequestInterceptor;
import org.lannenix.http.interceptor.support.DebugHttpResponseInterceptor;
import org.lannenix.mail.client.MailClient;
import org.lannenix.mail.javaxmail.content.MailContentMultipartBuilder;
import org.lannenix.mail.javaxmail.message.MessageBuilder;
import org.lannenix.spring.boot.autoconfigure.properties.YelongProperties;
import org.lannenix.system.os.linux.manager.netstat.DefaultLinuxSystemNetstatManager;
import org.lannenix.system.os.linux.manager.process.DefaultLinuxSystemProcessManager;
import org.lannenix.system.support.pronet.SystemProcessNetstatSupport;
import org.lannenix.xml.bind.XmlBeanBinder;
import org.lannenix.xml.generator.XmlGenerator;
import org.lannenix.xml.resolver.XmlResolver;

@ExtendWith(OutputCaptureExtension.class)
@SuppressWarnings("unchecked")
class YelongCoreAutoConfigurationTest {

    /**
     * ApplicationContextRunner is immutable: each withBean or withPropertyValues call returns a
     * new runner, so the settings made in one test never reach another.
     */
    private final ApplicationContextRunner runner = new ApplicationContextRunner()
            .withConfiguration(AutoConfigurations.of(YelongAutoConfiguration.class, YelongCoreAutoConfiguration.class,
                    YelongCoreSecurityAutoConfiguration.class, YelongCoreHttpAutoConfiguration.class,
                    YelongCoreMailAutoConfiguration.class, YelongCoreSystemAutoConfiguration.class,
                    YelongCoreXmlAutoConfiguration.class, YelongCoreEasyFunctionAutoConfiguration.class));

    /** every unconditional @Bean method of the configuration gives a bean of its name and type */
    private static void assertDeclaredBeans(AssertableApplicationContext context, Class<?> configuration) {
        // getDeclaredMethods returns only methods declared on the class itself, so @Bean methods
        // inherited from a superclass are not checked.
        for (Method method : configuration.getDeclaredMethods()) {
            // Methods with @ConditionalOnProperty are skipped because their beans exist only when
            // a property is set. Beans under any other condition are still expected to exist in
            // the default context.
            if (method.isAnnotationPresent(Bean.class) && !method.isAnnotationPresent(ConditionalOnProperty.class)) {
                // The bean is looked up by the method name, which is the default name of an @Bean
                // bean. It is checked against the declared return type, not the concrete class.
                assertThat(context.getBean(method.getName())).isInstanceOf(method.getReturnType());
            }
        }
    }

    private static Object field(Object target, String name) {
        // Reads a private field by name, so renaming that field in a tested class breaks these
        // checks even when behaviour is unchanged.
        return ReflectionTestUtils.getField(target, name);
    }

    @Test
    void yelongPropertiesBind() {
        // The three properties use a kebab-case key, a comma-separated list and a camelCase key,
        // and relaxed binding must accept each one.
        runner.withPropertyValues("yelong.http.debug-request=true", "yelong.sql-store.xml-locations=a.xml,b.xml",
                "yelong.autoConfigurationMode=mode9").run(context -> {
                    YelongProperties properties = context.getBean(YelongProperties.class);
                    assertThat(properties.getHttp().isDebugRequest()).isTrue();
                    // debug-response was not set, so its default must be false.
                    assertThat(properties.getHttp().isDebugResponse()).isFalse();
                    assertThat(properties.getSqlStore().getXmlLocations()).containsExactly("a.xml", "b.xml");
                    assertThat(properties.getAutoConfigurationMode()).isEqualTo("mode9");
                });
    }

    @Test
    void coreBeans() {
        runner.run(context -> {
            assertDeclaredBeans(context, YelongCoreAutoConfiguration.class);
            // The conversion service bean is the shared instance itself, not a new one, so every
            // user of that shared instance sees the same object.
            assertThat(context.getBean(ConversionService.class)).isSameAs(DefaultConversionService.getSharedInstance());
            // RuntimeExecutor must hold the ProcessEntryFactory bean itself; the replacement test
            // at the end relies on the same wiring.
            assertThat(field(context.getBean(RuntimeExecutor.class), "processEntryFactory"))
                    .isSameAs(context.getBean(ProcessEntryFactory.class));
        });
    }

    @Test
    void securityBeans() {
        runner.run(context -> {
            assertDeclaredBeans(context, YelongCoreSecurityAutoConfiguration.class);
            HexCodecSupport hexCodecSupport = context.getBean(HexCodecSupport.class);
            // Both codec supports default to UTF-8 and hold the codec bean from the context, so
            // replacing that codec bean changes what they use.
            assertThat(field(hexCodecSupport, "charset")).isEqualTo(CharsetUtil.UTF_8);
            assertThat(field(hexCodecSupport, "hexCodec")).isSameAs(context.getBean(HexCodec.class));
            Base64CodecSupport base64CodecSupport = context.getBean(Base64CodecSupport.class);
            assertThat(field(base64CodecSupport, "charset")).isEqualTo(CharsetUtil.UTF_8);
            assertThat(field(base64CodecSupport, "base64Codec")).isSameAs(context.getBean(Base64Codec.class));
        });
    }

    @Test
    void httpBeansHaveNoInterceptorsByDefault() {
        runner.run(context -> {
            assertDeclaredBeans(context, YelongCoreHttpAutoConfiguration.class);
            // With neither debug switch set, neither interceptor bean exists. The client's
            // interceptor lists are then empty rather than null, since isEmpty fails on null.
            assertThat(context).doesNotHaveBean(DebugHttpRequestInterceptor.class)
                    .doesNotHaveBean(DebugHttpResponseInterceptor.class);
            HttpClient httpClient = context.getBean(HttpClient.class);
            assertThat((List<Object>) field(httpClient, "httpRequestInterceptors")).isEmpty();
            assertThat((List<Object>) field(httpClient, "httpResponseInterceptors")).isEmpty();
        });
    }

    @Test
    void debugSwitchesAndOwnInterceptorsReachHttpClient() {
        // This anonymous class overrides nothing, so it compiles only while HttpRequestInterceptor
        // has no abstract methods.
        HttpRequestInterceptor own = new HttpRequestInterceptor() {
        };
        runner.withBean("ownInterceptor", HttpRequestInterceptor.class, () -> own)
                .withPropertyValues("yelong.http.debug-request=true", "yelong.http.debugResponse=true").run(context -> {
                    HttpClient httpClient = context.getBean(HttpClient.class);
                    // The request list holds both the own interceptor and the debug one, in any
                    // order, which shows the client gathers every HttpRequestInterceptor bean. The
                    // response list holds only the debug one, because no own response interceptor
                    // is defined.
                    assertThat((List<Object>) field(httpClient, "httpRequestInterceptors"))
                            .containsExactlyInAnyOrder(own, context.getBean(DebugHttpRequestInterceptor.class));
                    assertThat((List<Object>) field(httpClient, "httpResponseInterceptors"))
                            .containsExactly(context.getBean(DebugHttpResponseInterceptor.class));
                });
    }

    @Test
    void mailBeans() {
        runner.run(context -> {
            assertDeclaredBeans(context, YelongCoreMailAutoConfiguration.class);
            MessageBuilder messageBuilder = context.getBean(MessageBuilder.class);
            // Checks the chain from multipart builder to message builder to mail client, where
            // each holds the context's bean rather than an instance of its own.
            assertThat(field(messageBuilder, "mailContentMultipartBuilder"))
                    .isSameAs(context.getBean(MailContentMultipartBuilder.class));
            assertThat(field(context.getBean(MailClient.class), "messageBuilder")).isSameAs(messageBuilder);
        });
    }

    @Test
    void xmlBinderGetsItsParts() {
        runner.run(context -> {
            assertDeclaredBeans(context, YelongCoreXmlAutoConfiguration.class);
            // The binder must hold the context's own resolver, generator, conversion service and
            // bean property, not separate instances.
            XmlBeanBinder binder = context.getBean(XmlBeanBinder.class);
            assertThat(field(binder, "xmlResolver")).isSameAs(context.getBean(XmlResolver.class));
            assertThat(field(binder, "xmlGenerator")).isSameAs(context.getBean(XmlGenerator.class));
            assertThat(field(binder, "conversionService")).isSameAs(context.getBean(ConversionService.class));
            assertThat(field(binder, "beanProperty")).isSameAs(context.getBean(BeanProperty.class));
        });
    }

    @Test
    void easyFunctionManagerHoldsBuiltInsAndOwnFunctions() {
        // An anonymous function that overrides nothing, registered beside the built-in ones.
        EasyFunction own = new EasyFunction() {
        };
        runner.withBean("ownFunction", EasyFunction.class, () -> own).run(context -> {
            assertDeclaredBeans(context, YelongCoreEasyFunctionAutoConfiguration.class);
            EasyFunctionManager manager = context.getBean(EasyFunctionManager.class);
            // The size of five covers the own function together with every other EasyFunction
            // bean, so adding or removing a built-in function bean changes this number.
            assertThat((List<Object>) field(manager, "easyFunctions")).hasSize(5).contains(own)
                    .containsAll(context.getBeansOfType(EasyFunction.class).values());
            // Each part of the invoke-rule chain holds the one before it: the executor holds the
            // manager, the parameter factory holds the executor, and the builder factory holds the
            // parameter factory.
            EasyFunctionInvokeRuleExecutor executor = context.getBean(EasyFunctionInvokeRuleExecutor.class);
            assertThat(field(executor, "easyFunctionManager")).isSameAs(manager);
            EasyFunctionInvokeRuleParameterFactory parameterFactory = context
                    .getBean(EasyFunctionInvokeRuleParameterFactory.class);
            assertThat(field(parameterFactory, "easyFunctionInvokeRuleExecutor")).isSameAs(executor);
            assertThat(field(context.getBean(EasyFunctionInvokeRuleBuilderFactory.class),
                    "easyFunctionInvokeRuleParameterFactory")).isSameAs(parameterFactory);
        });
    }

    @Test
    void systemPicksLinuxManagersOnLinux(CapturedOutput output) {
        runner.run(context -> {
            assertDeclaredBeans(context, YelongCoreSystemAutoConfiguration.class);
            SystemProcessNetstatSupport support = context.getBean(SystemProcessNetstatSupport.class);
            assertThat(field(support, "systemProcessManager")).isInstanceOf(DefaultLinuxSystemProcessManager.class);
            assertThat(field(support, "systemNetstatManager")).isInstanceOf(DefaultLinuxSystemNetstatManager.class);
            // These strings are the log lines written by the Linux managers, so changing their
            // text breaks this check.
            assertThat(output).contains("初始化linux系统进程管理器", "初始化linux系统网络端口管理器");
        });
    }

    @Test
    void applicationBeansReplaceDefaultsAndReachTheirUsers() {
        // Own beans of two types that have defaults. The defaults back off, and the beans that use
        // these types take these instances instead.
        ProcessEntryFactory processEntryFactory = new SimpleProcessEntryFactory("UTF-8");
        HexCodec hexCodec = new DefaultHexCodec();
        runner.withBean(ProcessEntryFactory.class, () -> processEntryFactory).withBean(HexCodec.class, () -> hexCodec)
                .run(context -> {
                    // This AssertJ getBean fails when more than one bean of the type exists, so it
                    // also shows that the default was not registered beside the own one.
                    assertThat(context).getBean(ProcessEntryFactory.class).isSameAs(processEntryFactory);
                    assertThat(field(context.getBean(RuntimeExecutor.class), "processEntryFactory"))
                            .isSameAs(processEntryFactory);
                    assertThat(context).getBean(HexCodec.class).isSameAs(hexCodec);
                    // HexCodecSupport now holds the own codec, showing that it receives whatever
                    // codec bean the context has.
                    assertThat(field(context.getBean(HexCodecSupport.class), "hexCodec")).isSameAs(hexCodec);
                });
    }

}
