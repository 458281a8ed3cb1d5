// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.java.main.arg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DefaultJavaMainArg implements JavaMainArg {

    private final List<String> args;

    public DefaultJavaMainArg(String[] args) {
        this.args = null == args ? new ArrayList<>() : new ArrayList<>(Arrays.asList(args));
    }

    @Override
    public boolean containsArgByStartsWith(String prefix) {
        return args.stream().anyMatch(arg -> arg.startsWith(prefix));
    }

    @Override
    public void addArg(String arg) {
        args.add(arg);
    }

    @Override
    public String[] getArgArray() {
        return args.toArray(new String[0]);
    }

}
