/*
 * Wraps one method of an object, found by name and parameter types through reflection, so that
 * execute can call it later.
 */
package pl.zennero.coneydatabase.databaseHelper.callback;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CCallback<T> {
    private Method method;
    private T receiver;

    public CCallback(String methodName, T owner, Class<?>... parametrsTypes){
        try {
            // getDeclaredMethod searches only the runtime class itself, so methods inherited from
            // a superclass are not found.
            method = owner.getClass().getDeclaredMethod(methodName, parametrsTypes);
            this.receiver = owner;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    public void execute(Object... objects){
        try {
            method.invoke(receiver, objects);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

}
