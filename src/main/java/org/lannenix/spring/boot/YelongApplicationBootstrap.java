/*
 * Applies the application's launch settings to a SpringApplication and then starts it. run may
 * first append a --spring.config.additional-location argument built from the configured
 * search-location supplier. It may then install the Yelong banner, and finally passes the
 * resulting argument array to SpringApplication.run, so both changes have to happen before that
 * last call.
 */
package org.lannenix.spring.boot;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;
import org.lannenix.java.main.arg.JavaMainArg;
import org.lannenix.spring.boot.banner.YelongBanner;
import org.lannenix.util.Assert;

/**
 * yelong 应用程序启动器
 */
class YelongApplicationBootstrap {
    
    private static final Logger log = LoggerFactory.getLogger(YelongApplicationBootstrap.class);

    /**
     * spring boot main 参数的spring配置文件属性名称
     */
    public static final String MAIN_ARG_CONFIG_ADDITIONAL_LOCATION_PROPERTY = "--spring.config.additional-location";

    /**
     * yelong应用程序
     */
    private final YelongApplication yelongApplication;

    /**
     * spring应用程序
     */
    private final SpringApplication springApplication;

    /**
     * 创建 {@link YelongApplicationBootstrap}
     * 
     * @param yelongApplication yelong应用程序
     * @param springApplication spring应用程序
     */
    public YelongApplicationBootstrap(YelongApplication yelongApplication, SpringApplication springApplication) {
        Assert.notNull(yelongApplication, "yelongApplication cannot be null");
        Assert.notNull(springApplication, "springApplication cannot be null");
        this.yelongApplication = yelongApplication;
        this.springApplication = springApplication;
    }

    /**
     * 运行
     * 
     * @return spring 的上下文
     */
    public ConfigurableApplicationContext run() {
        // getJavaMainArg returns the application's own instance, so the addArg below acts on the
        // object the YelongApplication holds.
        JavaMainArg javaMainArgs = yelongApplication.getJavaMainArg();
        if (yelongApplication.isAdditionalLocation()) {
            // 若存在了，则不会额外添加其他的配置文件搜索路径
            if(!javaMainArgs.containsArgByStartsWith(MAIN_ARG_CONFIG_ADDITIONAL_LOCATION_PROPERTY)) {
                // 获取搜索路径
                String searchLocations = yelongApplication.getConfigFileSearchLocationSupplier().getSearchLocations();
                // The argument is built before the blank check; with locations "classpath:/conf/"
                // it becomes "--spring.config.additional-location=classpath:/conf/".
                String springConfigAdditionalLocation = MAIN_ARG_CONFIG_ADDITIONAL_LOCATION_PROPERTY + "=" + searchLocations;
                // A null, empty or whitespace-only result adds nothing, so no argument with an
                // empty value reaches Spring.
                if (StringUtils.isNotBlank(searchLocations)) {
                    log.info("add main arg : " + springConfigAdditionalLocation);
                    javaMainArgs.addArg(springConfigAdditionalLocation);
                }
            }
        }

        // 设置 yelong 横幅
        if (yelongApplication.isYelongBanner()) {
            // Replaces any banner already set on the SpringApplication the supplier produced; when
            // the flag is off, that setting is left as it is.
            springApplication.setBanner(YelongBanner.INSTANCE);
        }

        // The array is read after any addArg, so the appended location is among the arguments
        // Spring parses.
        return springApplication.run(javaMainArgs.getArgArray());
    }

}
