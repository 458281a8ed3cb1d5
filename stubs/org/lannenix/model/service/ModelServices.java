// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.model.service;

public class ModelServices {

    public static SqlModelService neatenModelService(SqlModelService modelService) {
        return modelService;
    }

}
