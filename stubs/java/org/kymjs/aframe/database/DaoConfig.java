// Stand-in for KJFrame's database module (org.kymjs.aframe.database.DaoConfig): which database KJDB opens.
package org.kymjs.aframe.database;

import android.content.Context;

public class DaoConfig {
    private Context context;
    private String dbName = "KJLibrary.db";
    private int dbVersion = 1;
    private boolean debug;
    private String targetDirectory;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getDbName() {
        return dbName;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public int getDbVersion() {
        return dbVersion;
    }

    public void setDbVersion(int dbVersion) {
        this.dbVersion = dbVersion;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /** A folder for the database file; null keeps it in the app's database folder. */
    public String getTargetDirectory() {
        return targetDirectory;
    }

    public void setTargetDirectory(String targetDirectory) {
        this.targetDirectory = targetDirectory;
    }
}
