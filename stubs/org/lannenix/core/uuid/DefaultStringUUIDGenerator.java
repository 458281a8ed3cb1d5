// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.core.uuid;

public class DefaultStringUUIDGenerator implements StringUUIDGenerator {

}
