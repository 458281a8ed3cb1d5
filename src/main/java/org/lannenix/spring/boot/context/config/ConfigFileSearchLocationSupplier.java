package org.lannenix.spring.boot.context.config;

/**
 * 配置文件搜索路径供应器
 */
public interface ConfigFileSearchLocationSupplier {

    /**
     * @return 配置文件搜索路径，如 optional:file:/app/config/ ；空白则不添加
     */
    String getSearchLocations();

}
