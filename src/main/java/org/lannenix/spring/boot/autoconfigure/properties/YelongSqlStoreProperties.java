package org.lannenix.spring.boot.autoconfigure.properties;

/**
 * SqlStore 配置
 */
public class YelongSqlStoreProperties {

    /** SqlStore 的 xml 文件位置，支持 classpath*: 与通配符 */
    private String[] xmlLocations;

    public String[] getXmlLocations() {
        return xmlLocations;
    }

    public void setXmlLocations(String[] xmlLocations) {
        this.xmlLocations = xmlLocations;
    }

}
