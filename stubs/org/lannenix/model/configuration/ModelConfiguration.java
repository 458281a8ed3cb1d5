// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.model.configuration;

public class ModelConfiguration {

    private ModelProperties modelProperties;

    public void setModelProperties(ModelProperties modelProperties) {
        this.modelProperties = modelProperties;
    }

}
