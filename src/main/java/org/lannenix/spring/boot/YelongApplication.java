package org.lannenix.spring.boot;

import java.util.function.Supplier;

import org.apache.commons.lang3.ArrayUtils;
import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;
import org.lannenix.java.main.arg.DefaultJavaMainArg;
import org.lannenix.java.main.arg.JavaMainArg;
import org.lannenix.java.main.cls.DefaultJavaMainClassDeducer;
import org.lannenix.java.main.cls.JavaMainClassDeducer;
import org.lannenix.java.system.property.DefaultJavaSystemProperty;
import org.lannenix.java.system.property.JavaSystemProperty;
import org.lannenix.spring.boot.context.config.ConfigFileSearchLocationSupplier;
import org.lannenix.spring.boot.context.config.DefaultConfigFileSearchLocationSupplier;
import org.lannenix.util.Assert;

/**
 * Yelong 应用程序。 在 {@link SpringApplication} 的基础上进一步封装
 * <p>
 * yelong 框架启动时运行流程：
 * <ul>
 * <li>1.配置主类参数： 若{@link #getJavaMainArg()}读取到的主类参数类中不包含 spring.config.additional-location
 * 参数 然后通过 {@link #getConfigFileSearchLocationSupplier()}
 * 获取额外的配置文件路径，并且添加到 {@link #getJavaMainArg()} 的参数集合中</li>
 * <li>2.添加横幅： 会添加 yelong banner ， 可通过 {@link #setYelongBanner(boolean)} 禁用</li>
 * </ul>
 */
public class YelongApplication {

    /**
     * java 主类参数
     */
    private final JavaMainArg javaMainArg;

    /**
     * java 系统属性
     */
    private final JavaSystemProperty javaSystemProperty;

    /**
     * Consulted only when run(Class...) gets a null or empty primary-source array; what deduce()
     * returns becomes the single primary source.
     */
    private JavaMainClassDeducer javaMainClassDeducer = new DefaultJavaMainClassDeducer();

    /**
     * 配置文件搜索路径供应器
     */
    private ConfigFileSearchLocationSupplier configFileSearchLocationSupplier = new DefaultConfigFileSearchLocationSupplier();

    /**
     * 是否在启动时添加额外的位置
     */
    private boolean additionalLocation = true;

    /**
     * 是否包含 yelong banner
     */
    private boolean yelongBanner = true;

    /**
     * 创建 {@link YelongApplication}，使用默认的 {@link JavaSystemProperty}
     * 
     * @param args java main 参数
     */
    public YelongApplication(String[] args) {
        // Delegates with a fresh DefaultJavaSystemProperty, so system properties are set from
        // these args during construction.
        this(args, new DefaultJavaSystemProperty());
    }

    /**
     * 创建 {@link YelongApplication}
     * 
     * @param args               java main 参数
     * @param javaSystemProperty java 系统属性
     */
    public YelongApplication(String[] args, JavaSystemProperty javaSystemProperty) {
        this(new DefaultJavaMainArg(args), javaSystemProperty);
    }

    /**
     * 创建 {@link YelongApplication}，使用默认的 {@link JavaSystemProperty}
     * 
     * @param javaMainArg java main 参数
     */
    public YelongApplication(JavaMainArg javaMainArg) {
        this(javaMainArg, new DefaultJavaSystemProperty());
    }

    /**
     * 创建 {@link YelongApplication}
     * 
     * @param javaMainArg        java main 参数
     * @param javaSystemProperty java 系统属性
     */
    public YelongApplication(JavaMainArg javaMainArg, JavaSystemProperty javaSystemProperty) {
        // Both checks run before anything is stored, so a null argument fails here instead of
        // later during run.
        Assert.notNull(javaMainArg, "javaMainArg cannot be null");
        Assert.notNull(javaSystemProperty, "javaSystemProperty cannot be null");
        this.javaMainArg = javaMainArg;
        this.javaSystemProperty = javaSystemProperty;
        // This runs at construction, before run, so it sees the args as given. The
        // additional-location arg that YelongApplicationBootstrap may append later is not part of
        // this call.
        this.javaSystemProperty.setSystemProperty(javaMainArg);
    }

    /**
     * @return 获取 java 主类参数
     */
    public JavaMainArg getJavaMainArg() {
        return javaMainArg;
    }

    /**
     * @return 获取 java 系统属性
     */
    public JavaSystemProperty getJavaSystemProperty() {
        return javaSystemProperty;
    }

    /**
     * @return 获取 java 主类推断者
     */
    public JavaMainClassDeducer getJavaMainClassDeducer() {
        return javaMainClassDeducer;
    }

    /**
     * 设置 java 主类推断者, 若 在不使用主类 spring boot 启动方式的时候，需要配置，否则为默认的
     * {@link DefaultJavaMainClassDeducer}
     * 
     * @param javaMainClassDeducer java 主类推断者
     * @return this
     * @see #getJavaMainClassDeducer()
     */
    public YelongApplication setJavaMainClassDeducer(JavaMainClassDeducer javaMainClassDeducer) {
        // Stored as given. The value is read only when run(Class...) has no primary sources, so it
        // takes effect only if set before that call.
        this.javaMainClassDeducer = javaMainClassDeducer;
        return this;
    }

    /**
     * @return 获取配置文件搜索路径供应器
     */
    public ConfigFileSearchLocationSupplier getConfigFileSearchLocationSupplier() {
        return configFileSearchLocationSupplier;
    }

    /**
     * 设置配置文件搜索路径供应器
     * 
     * @param configFileSearchLocationSupplier 配置文件搜索路径供应器
     * @return this
     * @see #getConfigFileSearchLocationSupplier()
     */
    public YelongApplication setConfigFileSearchLocationSupplier(ConfigFileSearchLocationSupplier configFileSearchLocationSupplier) {
        // Read only when additionalLocation is true and the main args hold no
        // --spring.config.additional-location argument.
        this.configFileSearchLocationSupplier = configFileSearchLocationSupplier;
        return this;
    }

    /**
     * 是否会额外添加搜索路径,默认会添加
     * 
     * @return 是否额外添加
     */
    public boolean isAdditionalLocation() {
        return additionalLocation;
    }

    /**
     * 设置是否会额外添加搜索路径,默认会添加
     * 
     * @param additionalLocation 是否额外添加
     * @return this
     * @see #isAdditionalLocation()
     */
    public YelongApplication setAdditionalLocation(boolean additionalLocation) {
        // With false, the main args reach Spring without any added config location.
        this.additionalLocation = additionalLocation;
        return this;
    }

    /**
     * 是否会添加 YelongBanner
     * 
     * @return 是否会添加
     */
    public boolean isYelongBanner() {
        return yelongBanner;
    }

    /**
     * 设置是否会添加 YelongBanner
     * 
     * @param yelongBanner 是否会添加
     * @return this
     * @see #isYelongBanner()
     */
    public YelongApplication setYelongBanner(boolean yelongBanner) {
        this.yelongBanner = yelongBanner;
        return this;
    }

    /**
     * 运行
     * 
     * @param primarySources 主资源类 @Configuration 或者 包含 yelong 的主程序运行类
     * @return spring 的上下文
     */
    public ConfigurableApplicationContext run(Class<?>... primarySources) {
        // ArrayUtils.isNotEmpty treats null and a zero-length array alike. For example, run() with
        // no classes becomes { deduce() }.
        Class<?>[] primarySourceArray = ArrayUtils.isNotEmpty(primarySources) ? primarySources
                : new Class<?>[] { getJavaMainClassDeducer().deduce() };
        // The SpringApplication is not created here; the lambda captures the array and builds it
        // when run(Supplier) calls get().
        return run(() -> new SpringApplication(primarySourceArray));
    }

    /**
     * 运行
     * 
     * @param springApplicationSupplier spring 应用程序供应器
     * @return spring 的上下文
     */
    public ConfigurableApplicationContext run(Supplier<SpringApplication> springApplicationSupplier) {
        // get() is called once per run. Each run adds to the same JavaMainArg, but a second run on
        // this instance finds the location argument already present and adds nothing.
        return new YelongApplicationBootstrap(this, springApplicationSupplier.get()).run();
    }

    /**
     * 运行
     * 
     * @param args java 主类参数
     * @return spring 的上下文
     */
    public static ConfigurableApplicationContext run(String[] args) {
        // No primary source is given, so the main class comes from the default
        // DefaultJavaMainClassDeducer.
        return new YelongApplication(args).run();
    }

    /**
     * 运行
     * 
     * @param primarySource 主资源类 @Configuration 或者 包含 yelong 的主程序运行类
     * @param args          java 主类参数
     * @return spring 的上下文
     */
    public static ConfigurableApplicationContext run(Class<?> primarySource, String[] args) {
        return new YelongApplication(args).run(primarySource);
    }

}
