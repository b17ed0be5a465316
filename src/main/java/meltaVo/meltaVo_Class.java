package meltaVo;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * MATLAB is built on the premise of shared data structures, with
 * array indexing starting at 1, not 0, as in Java. The MATLAB Builder
 * JA component uses a proxy MATLAB array class, <i>MWArray</i>,
 * to address this difference. The <i>MWArray</i> class and other
 * MATLAB data classes, like <i>MWNumericArray</i> and
 * <i>MWCellArray</i>, reside in the
 * <i>com.mathworks.toolbox.javabuilder</i> package and its subpackages.
 * Refer to your JA documentation for more information about using these classes.
 */
public class meltaVo_Class extends MWComponentInstance<meltaVo_Class>
{
    /**
     * Tracks all instances of this class so they can be disposed together.
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();
    
    /**
     * Maintains information used in calling the <code>meltaVo</code> function.
     */
    private static final MWFunctionSignature sMeltaVoSignature =
        new MWFunctionSignature(/* max outputs = */ 1,
                                /* has varargout = */ false,
                                /* function name = */ "meltaVo",
                                /* max inputs = */ 4,
                                /* has varargin = */ false);
    
    
    /**
     * Constructs a new instance of the <code>meltaVo_Class</code> class.
     * @throws MWException An error occurred during the call.
     */
    public meltaVo_Class() throws MWException
    {
        // This constructor uses the factory defaults: cache extraction with the archive read
        // through the class loader.
        this(RunACMCRFactory.newInstance());
    }
    
    
    // Builds options that extract and load the CTF archive from the given path
    private static MWComponentOptions getPathToComponentOptions(String path)
    {
        // The one path serves as both the extraction location and the directory the archive is
        // read from.
        return new MWComponentOptions(new MWCtfExtractLocation(path), 
                                      new MWCtfDirectorySource(path));
    }
    /**
     * Constructs a new instance of the <code>meltaVo_Class</code> class.
     * 
     * @param pathToCTFArchive Path of the CTF archive which contains MATLAB functions.
     * @throws MWException An error occurred during the call.
     */
    public meltaVo_Class(String pathToCTFArchive) throws MWException
    {
        // These options always carry a directory CTF source, so the factory keeps it and does not
        // use the class-loader default.
        this(RunACMCRFactory.newInstance(getPathToComponentOptions(pathToCTFArchive)));
    }
    
    /**
     * If these options have no CTF source, the factory falls back to the class-loader source.
     */
    public meltaVo_Class(MWComponentOptions componentOptions) throws MWException
    {
        this(RunACMCRFactory.newInstance(componentOptions));
    }
        
    /**
     * Constructs a new instance of the <code>meltaVo_Class</code> class using the
     * given MCR instance.
     * @param mcr MCR instance backing this object.
     * @throws MWException An error occurred during the call.
     */
    private meltaVo_Class(MWMCR mcr) throws MWException
    {
        // An instance is registered only after super succeeds, so a failed construction leaves
        // nothing in sInstances.
        super(mcr);
        // add this to sInstances
        synchronized(meltaVo_Class.class) {
            // HashSet is not thread-safe, so every access to sInstances locks the class object, as
            // dispose and disposeAllInstances do.
            sInstances.add(this);
        }
    }
    
    /**
     * Disposes of this instance of <code>meltaVo_Class</code>.
     */
    @Override
    public void dispose()
    {
        // The finally block removes this instance from the set even if super.dispose throws, so a
        // later disposeAllInstances will not try it again.
        try {
            super.dispose();
        } finally {
            synchronized(meltaVo_Class.class) {
                sInstances.remove(this);
            }
        }
    }
    
    /**
     * Invokes the <code>meltaVo</code> MATLAB function when deployed as a standalone application.
     * @param args The command-line arguments.
     */
    public static void main(String[] args) {
        try {
            MWMCR mcr = RunACMCRFactory.newInstance();
            mcr.runMain( sMeltaVoSignature, args);
            mcr.dispose();
        } catch (Throwable t) {
            // Any failure, including one while creating the MCR, is printed rather than rethrown,
            // so main returns normally.
            t.printStackTrace();
        }
    }
    
    /**
     * Disposes of all tracked instances of this class.
     */
    public static void disposeAllInstances()
    {
        // This is the same class lock that the constructor and dispose use to guard the set.
        synchronized(meltaVo_Class.class) {
            // Each dispose removes its instance from sInstances, so this iterates over a copy.
            for(Disposable instance : sInstances.toArray(new Disposable[0])) instance.dispose();
            sInstances.clear();
        }
    }
    
    /**
     * Provides the interface for calling the <code>meltaVo</code>
     * MATLAB function where the first parameter is a list of outputs, the second parameter 
     * is a list of inputs. Any output arguments must be preallocated. You should be sure 
     * the outputs are not read-only. 
     * @param lhs List in which to return outputs. Number of outputs (nargout) is
     * determined by allocated size of this List. Outputs are returned as subclasses of MWArray.  
     * Indexing of each element is from 0 (0 ... nargout-1).
     * @param rhs List containing inputs. Number of inputs (nargin) is determined by
     * the allocated size of this List. Input arguments may be passed as subclasses of 
     * MWArray, or as arrays of any supported Java type. Arguments passed as Java types are 
     * converted to MATLAB arrays according to default conversion rules.  Indexing of each 
     * element is from 0 (0 ... nargin-1).
     * @throws MWException An error has occurred during the function call on the server.
     */
    public void meltaVo(List lhs, List rhs) throws MWException
    {
        fMCR.invoke(lhs, rhs, sMeltaVoSignature);
    }
    
    /**
     * Provides the interface for calling the <code>meltaVo</code>
     * MATLAB function where the first parameter is an array of outputs, the second parameter 
     * is an array of inputs. Any output arguments must be preallocated. You should be sure 
     * the outputs are not read-only. 
     * @param lhs Array in which to return outputs. Outputs are returned as subclasses of MWArray.
     * Indexing of each element is from 0 (0 ... nargout-1)
     * @param rhs Array containing inputs. Number of inputs (nargin) is determined by the 
     * allocated size of this array. Input arguments may be passed as subclasses of MWArray, 
     * or as arrays of any supported Java type. Arguments passed as Java types are converted 
     * to MATLAB arrays according to default conversion rules.
     * @throws MWException An error has occurred during the function call on the server.
     */
    public void meltaVo(Object[] lhs, Object[] rhs) throws MWException
    {
        // Arrays.asList returns fixed-size lists backed by the arrays, so outputs written through
        // the lhs list end up in the caller's lhs array.
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sMeltaVoSignature);
    }
    
    /**
     * Provides the standard interface for calling the <code>meltaVo</code> MATLAB function with 
     * input arguments passed as an array of Java types, and the output arguments returned as an array 
     * of MWArray instances. Outputs are returned as subclasses of MWArray.
     * @param nargout Number of outputs returned from method invocation.
     * @param rhs Array containing inputs. Number of inputs (nargin) is determined by the 
     * allocated size of this array. Input arguments may be passed as subclasses of MWArray, 
     * or as arrays of any supported Java type. Arguments passed as Java types are converted 
     * to MATLAB arrays according to default conversion rules.
     * @return Array of outputs. Indexing from 0 (0 ... nargout-1). 
     * @throws MWException An error has occurred during the function call on the server.
     */
    public Object[] meltaVo(int nargout, Object... rhs) throws MWException
    {
        // The nargout value sets the output count, and the slots start null until invoke fills
        // them. For example, nargout 1 gives a one-element array. A negative nargout throws
        // NegativeArraySizeException here.
        Object[] lhs = new Object[nargout];
        // Unlike the other two overloads, this one passes rhs through MWMCR.getRhsCompat with the
        // signature before the call.
        fMCR.invoke(Arrays.asList(lhs),
                    MWMCR.getRhsCompat(rhs, sMeltaVoSignature),
                    sMeltaVoSignature);
        // This is the same array that invoke wrote into through its list view.
        return lhs;
    }
    
}
