// Stand-in for the MATLAB Runtime: only what this project calls.
package com.mathworks.toolbox.javabuilder;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the component archive as a resource beside a class, on the class path.
 */
public class MWCtfClassLoaderSource implements MWCtfSource
{
    private final Class<?> fClass;

    /**
     * @param componentClass Class whose package holds the archive.
     */
    public MWCtfClassLoaderSource(Class<?> componentClass)
    {
        fClass = componentClass;
    }

    @Override
    public InputStream open(String archive) throws IOException
    {
        InputStream in = fClass.getResourceAsStream(archive);
        if (in == null) {
            throw new FileNotFoundException(archive + " beside " + fClass.getName());
        }
        return in;
    }
}
