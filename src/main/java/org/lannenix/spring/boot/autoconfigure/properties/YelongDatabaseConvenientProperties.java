/*
 * Holds the two nested settings blocks, one serialize-backed and one XML-backed, that a property
 * binder fills through the setters. Neither field starts with a value, so each getter returns null
 * until its setter has run.
 */
package org.lannenix.spring.boot.autoconfigure.properties;

import org.lannenix.database.convenient.file.serialize.SerializeConvenientDatabaseProperties;
import org.lannenix.database.convenient.file.xml.XmlConvenientDatabaseProperties;

/**
 * 数据库便利类的配置
 *
 */
public class YelongDatabaseConvenientProperties {

    /**
     * 序列化实现便利类配置
     */
    private SerializeConvenientDatabaseProperties serialize;

    /**
     * xml实现便利类配置
     */
    private XmlConvenientDatabaseProperties xml;

    public SerializeConvenientDatabaseProperties getSerialize() {
        return serialize;
    }

    public void setSerialize(SerializeConvenientDatabaseProperties serialize) {
        this.serialize = serialize;
    }

    public XmlConvenientDatabaseProperties getXml() {
        return xml;
    }

    public void setXml(XmlConvenientDatabaseProperties xml) {
        this.xml = xml;
    }

}
