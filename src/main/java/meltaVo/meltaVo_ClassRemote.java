package meltaVo;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * The <code>meltaVo_ClassRemote</code> is the remote instance interface of the
 * <code>meltaVo_Class</code> class.  The methods of the <code>meltaVo_Class</code>
 * class are declared here as public methods.
 */
public interface meltaVo_ClassRemote extends Poolable
{
    /**
     * Inherits the method <code>Object[] meltaVo(int, Object[]);</code>
     * and throws a RemoteException.
     * 
     * @see meltaVo.meltaVo_Class#meltaVo(int,Object[])
     */
    Object[] meltaVo(int nargout, Object... rhs) throws RemoteException;

    /**
     * Inherits the method <code>dispose();</code>
     * and throws a RemoteException.
     *
     * @throws RemoteException 
     * @see meltaVo.meltaVo_Class#dispose()
     */
    void dispose() throws RemoteException;
}
