// Stand-in for the MATLAB Runtime: only what this project calls.
package com.mathworks.toolbox.javabuilder;

/**
 * Where a component's archive is read from and extracted to.
 */
public class MWComponentOptions
{
    private MWCtfSource fCtfSource;
    private MWCtfExtractLocation fExtractLocation;

    /**
     * @param options An MWCtfSource and an MWCtfExtractLocation, either, both or none, in any order.
     */
    public MWComponentOptions(Object... options)
    {
        for (Object option : options) {
            if (option instanceof MWCtfSource) {
                fCtfSource = (MWCtfSource) option;
            } else if (option instanceof MWCtfExtractLocation) {
                fExtractLocation = (MWCtfExtractLocation) option;
            }
        }
    }

    /**
     * @param other Options to copy.
     */
    public MWComponentOptions(MWComponentOptions other)
    {
        this(other.fCtfSource, other.fExtractLocation);
    }

    /**
     * @return The CTF source, or null when none is set.
     */
    public MWCtfSource getCtfSource()
    {
        return fCtfSource;
    }

    /**
     * @param source The CTF source.
     */
    public void setCtfSource(MWCtfSource source)
    {
        fCtfSource = source;
    }

    /**
     * @return The extract location, or null when none is set.
     */
    public MWCtfExtractLocation getExtractLocation()
    {
        return fExtractLocation;
    }
}
