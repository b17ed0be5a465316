import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.util.Arrays;

import meltaVo.meltaVo_Class;
import meltaVo.meltaVo_ClassRemote;

/**
 * Loads the meltaVo component and calls meltaVo, then uses it as meltaVo_ClassRemote through a
 * proxy that does the pooling layer's part: it turns MWException into RemoteException.
 */
public class Example
{
    /**
     * Runs the example.
     * @param args Not used.
     */
    public static void main(String[] args) throws Exception
    {
        meltaVo_Class component = new meltaVo_Class();
        Object[] sum = component.meltaVo(1, 1, 2.5, new double[] {1, 2, 3});
        System.out.println("meltaVo(1, 2.5, [1 2 3]) = " + Arrays.deepToString(sum));

        meltaVo_ClassRemote remote = (meltaVo_ClassRemote) Proxy.newProxyInstance(
            meltaVo_ClassRemote.class.getClassLoader(), new Class<?>[] {meltaVo_ClassRemote.class},
            (proxy, method, methodArgs) -> {
                try {
                    return meltaVo_Class.class.getMethod(method.getName(), method.getParameterTypes())
                        .invoke(component, methodArgs);
                } catch (InvocationTargetException e) {
                    throw new RemoteException(e.getCause().getMessage(), e.getCause());
                }
            });
        System.out.println("remote meltaVo(4, 5) = " + Arrays.deepToString(remote.meltaVo(1, 4, 5)));
        remote.dispose();
        meltaVo_Class.disposeAllInstances();
    }
}
