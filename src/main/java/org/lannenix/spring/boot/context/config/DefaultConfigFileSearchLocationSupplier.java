package org.lannenix.spring.boot.context.config;

import org.springframework.boot.system.ApplicationHome;

/**
 * 默认的配置文件搜索路径供应器：应用程序主目录下的 config 文件夹。
 * 主目录由 {@link ApplicationHome} 确定，即 jar 所在目录，没有 jar 时为工作目录。
 * optional: 前缀表示该目录不存在时不报错
 */
public class DefaultConfigFileSearchLocationSupplier implements ConfigFileSearchLocationSupplier {

    @Override
    public String getSearchLocations() {
        return "optional:file:" + new ApplicationHome().getDir().getAbsolutePath() + "/config/";
    }

}
