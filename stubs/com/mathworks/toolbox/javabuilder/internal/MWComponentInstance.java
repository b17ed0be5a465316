// Stand-in for the MATLAB Runtime: only what this project calls.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;

/**
 * Base of a component class: holds the runtime instance that its calls go to.
 * @param <T> The component class.
 */
public abstract class MWComponentInstance<T> implements Disposable
{
    /** The runtime instance behind this object. */
    protected final MWMCR fMCR;

    /**
     * @param mcr The runtime instance behind this object.
     */
    protected MWComponentInstance(MWMCR mcr)
    {
        fMCR = mcr;
    }

    /**
     * Disposes of the runtime instance.
     */
    public void dispose()
    {
        fMCR.dispose();
    }
}
