// Stand-in for the MATLAB Runtime: only what this project calls.
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;

/**
 * Where a component archive (.ctf) is read from.
 */
public interface MWCtfSource
{
    /**
     * Opens the archive of the given file name, such as <code>meltaVo.ctf</code>.
     * @throws IOException The archive is not there or cannot be read.
     */
    InputStream open(String archive) throws IOException;
}
