// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.core.property.comparator;

public class SimplePropertyComparatorFactory implements PropertyComparatorFactory {

}
