// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.database.convenient.file.serialize;

public class SerializeConvenientDatabaseProperties {

    /** the file the database keeps its data in */
    private String file;

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

}
