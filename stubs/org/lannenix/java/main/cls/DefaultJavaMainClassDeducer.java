// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.java.main.cls;

public class DefaultJavaMainClassDeducer implements JavaMainClassDeducer {

    @Override
    public Class<?> deduce() {
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        for (int i = stackTrace.length - 1; i >= 0; i--) {
            if ("main".equals(stackTrace[i].getMethodName())) {
                try {
                    return Class.forName(stackTrace[i].getClassName());
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException("main class not found: " + stackTrace[i].getClassName(), e);
                }
            }
        }
        throw new IllegalStateException("no main method on the stack");
    }

}
