// Stand-in for the MATLAB Runtime: only what this project calls.
package com.mathworks.toolbox.javabuilder.pooling;

/**
 * Marks an interface that a pooling layer may implement for remote use.
 */
public interface Poolable
{
}
