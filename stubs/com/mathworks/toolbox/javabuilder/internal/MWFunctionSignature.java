// Stand-in for the MATLAB Runtime: only what this project calls.
package com.mathworks.toolbox.javabuilder.internal;

/**
 * The name and argument counts of a MATLAB function.
 */
public class MWFunctionSignature
{
    /** Most outputs the function gives. */
    public final int fMaxOutputs;
    /** Whether the function has varargout. */
    public final boolean fHasVarargout;
    /** The function's name. */
    public final String fName;
    /** Most inputs the function takes. */
    public final int fMaxInputs;
    /** Whether the function has varargin. */
    public final boolean fHasVarargin;

    /**
     * Keeps the five values.
     */
    public MWFunctionSignature(int maxOutputs, boolean hasVarargout, String name, int maxInputs,
                               boolean hasVarargin)
    {
        fMaxOutputs = maxOutputs;
        fHasVarargout = hasVarargout;
        fName = name;
        fMaxInputs = maxInputs;
        fHasVarargin = hasVarargin;
    }
}
