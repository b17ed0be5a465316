// Stand-in for the MATLAB Runtime: only what this project calls.
package com.mathworks.toolbox.javabuilder;

/**
 * Something that holds runtime resources until it is disposed.
 */
public interface Disposable
{
    /**
     * Releases the resources held.
     */
    void dispose();
}
