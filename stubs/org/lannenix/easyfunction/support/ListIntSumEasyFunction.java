// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.easyfunction.support;

import org.lannenix.easyfunction.EasyFunction;

public class ListIntSumEasyFunction implements EasyFunction {

}
