// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.xml.bind;

import org.lannenix.core.beans.property.BeanProperty;
import org.lannenix.core.convert.ConversionService;
import org.lannenix.xml.generator.XmlGenerator;
import org.lannenix.xml.resolver.XmlResolver;

public class DefaultXmlBeanBinder implements XmlBeanBinder {

    private final XmlResolver xmlResolver;
    private final XmlGenerator xmlGenerator;
    private final ConversionService conversionService;
    private final BeanProperty beanProperty;

    public DefaultXmlBeanBinder(XmlResolver xmlResolver, XmlGenerator xmlGenerator, ConversionService conversionService, BeanProperty beanProperty) {
        this.xmlResolver = xmlResolver;
        this.xmlGenerator = xmlGenerator;
        this.conversionService = conversionService;
        this.beanProperty = beanProperty;
    }

}
