package meltaVo;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * The RunACMCRFactory class provides static methods for creating the
 * <code>MWMCR</code> instances used by the <code>meltaVo_Class</code> class.
 * <p>
 * The <code>newInstance()</code> methods in this class call into
 * <code>MWMCR.newInstance(MWComponentOptions, Class, String, String, int[])</code>.
 */
public class RunACMCRFactory
{    
    private final static String             sComponentId   = "runAC_75E427931E402AC49977F6BC55565993";
    private final static String             sComponentName = "meltaVo";
    /**
     * Shared defaults for both overloads: extract the archive to the cache and load it through
     * this class's loader.
     */
    private final static MWComponentOptions sDefaultComponentOptions =
        new MWComponentOptions(new Object[] {MWCtfExtractLocation.EXTRACT_TO_CACHE,
                            new MWCtfClassLoaderSource(RunACMCRFactory.class)});
    
    // Only static methods in this class
    private RunACMCRFactory() {
    }
    
    /**
     * Creates an MCR instance for the <code>meltaVo</code> component, specifying MWComponentOption parameters.
     * If no CTF source is set, the default class loader source is used.
     * @param options Deployment options.
     * @return MCR instance for the <code>meltaVo</code> component.
     * @throws MWException An error occurred during the call.
     */
    public static MWMCR newInstance(MWComponentOptions options) 
        throws MWException
    {
        // When the caller's options have no CTF source, a new options object is built from them
        // and given the default class-loader source, so the default is set on that new object
        // rather than on the caller's.
        if (null == options.getCtfSource()) {
            options = new MWComponentOptions(options);
            options.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        return MWMCR.newInstance(options, RunACMCRFactory.class, sComponentName, sComponentId,
                                 new int[]{9,2,0});
    }
    
    /**
     * Creates an MCR instance for the <code>meltaVo</code> component, with default MWComponentOption parameters.
     * @return MCR instance for the <code>meltaVo</code> component.
     * @throws MWException An error occurred during the call.
     */
    public static MWMCR newInstance() 
        throws MWException
    {
        // The defaults already carry a CTF source, so the null-source branch above does not apply
        // to them.
        return newInstance(sDefaultComponentOptions);
    }
    
}
