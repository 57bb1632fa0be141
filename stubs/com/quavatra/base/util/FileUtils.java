// Stand-in for the maker's base library: file helpers.
package com.quavatra.base.util;

import java.io.File;

public class FileUtils {
    private static final FileUtils instance = new FileUtils();

    public static FileUtils getInstance() {
        return instance;
    }

    public boolean deleteFile(String path) {
        return new File(path).delete();
    }
}
