// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.database.convenient.file.xml;

import java.util.List;

import org.lannenix.core.io.file.FileReadWriter;
import org.lannenix.database.convenient.generic.GenericConvenientDatabase;
import org.lannenix.database.convenient.generic.factory.GenericConvenientDatabaseFactory;
import org.lannenix.database.convenient.interceptor.ConvenientDatabaseInterceptor;
import org.lannenix.xml.bind.XmlBeanBinder;
import org.lannenix.xml.text.XmlCompressFormat;

public class DefaultXmlConvenientDatabaseFactory implements GenericConvenientDatabaseFactory {

    private FileReadWriter fileReadWriter;

    private XmlBeanBinder xmlBeanBinder;

    private XmlCompressFormat xmlCompressFormat;

    private XmlConvenientDatabaseProperties databaseProperties;

    public DefaultXmlConvenientDatabaseFactory setFileReadWriter(FileReadWriter fileReadWriter) {
        this.fileReadWriter = fileReadWriter;
        return this;
    }

    public DefaultXmlConvenientDatabaseFactory setXmlBeanBinder(XmlBeanBinder xmlBeanBinder) {
        this.xmlBeanBinder = xmlBeanBinder;
        return this;
    }

    public DefaultXmlConvenientDatabaseFactory setXmlCompressFormat(XmlCompressFormat xmlCompressFormat) {
        this.xmlCompressFormat = xmlCompressFormat;
        return this;
    }

    public DefaultXmlConvenientDatabaseFactory setDatabaseProperties(XmlConvenientDatabaseProperties databaseProperties) {
        this.databaseProperties = databaseProperties;
        return this;
    }

    @Override
    public GenericConvenientDatabase create(List<ConvenientDatabaseInterceptor> interceptors) {
        return new GenericConvenientDatabase(interceptors);
    }

}
