// Stand-in for the MATLAB Runtime: only what this project calls.
package com.mathworks.toolbox.javabuilder;

import java.io.File;

/**
 * The folder that a component archive is extracted under.
 */
public class MWCtfExtractLocation
{
    /**
     * Extracts to a cache folder under java.io.tmpdir.
     */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE =
        new MWCtfExtractLocation(new File(System.getProperty("java.io.tmpdir"), "ctfcache").getPath());

    private final String fPath;

    /**
     * @param path Folder to extract under.
     */
    public MWCtfExtractLocation(String path)
    {
        fPath = path;
    }

    /**
     * @return Folder to extract under.
     */
    public String getPath()
    {
        return fPath;
    }
}
