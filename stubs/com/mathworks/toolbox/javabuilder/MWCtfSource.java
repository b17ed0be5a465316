// Stand-in for the MATLAB Runtime: only what this project calls.
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;

/**
 * Where a component archive (.ctf) is read from.
 */
public abstract class MWCtfSource
{
    /**
     * Opens the archive of the given file name.
     * @param archive File name of the archive, such as <code>meltaVo.ctf</code>.
     * @return The archive's bytes.
     * @throws IOException The archive is not there or cannot be read.
     */
    public abstract InputStream open(String archive) throws IOException;
}
