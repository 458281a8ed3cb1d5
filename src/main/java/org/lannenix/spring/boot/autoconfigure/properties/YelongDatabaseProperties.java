/*
 * Single nested block holding the convenient-class settings; getConvenient returns null until
 * setConvenient runs, since nothing here creates it lazily.
 */
package org.lannenix.spring.boot.autoconfigure.properties;

/**
 * 数据库键值配置
 *
 */
public class YelongDatabaseProperties {

    /**
     * 数据库便利类相关配置
     */
    private YelongDatabaseConvenientProperties convenient;

    public YelongDatabaseConvenientProperties getConvenient() {
        return convenient;
    }

    public void setConvenient(YelongDatabaseConvenientProperties convenient) {
        this.convenient = convenient;
    }
}
