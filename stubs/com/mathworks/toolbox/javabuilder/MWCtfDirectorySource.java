// Stand-in for the MATLAB Runtime: only what this project calls.
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the component archive from a folder.
 */
public class MWCtfDirectorySource implements MWCtfSource
{
    private final String fPath;

    /**
     * @param path Folder that holds the archive.
     */
    public MWCtfDirectorySource(String path)
    {
        fPath = path;
    }

    @Override
    public InputStream open(String archive) throws IOException
    {
        return new FileInputStream(new File(fPath, archive));
    }
}
