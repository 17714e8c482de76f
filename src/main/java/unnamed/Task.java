/*
 * Generic task base whose lifecycle hooks all do nothing, so subclasses override only what they
 * need.
 */
package unnamed;

public abstract class Task <T>{

    public void onStart(){}

    public void onError(Exception e){}

    public void onCancel(){}

    public void onFailure(Exception e){}

    public void onFinish(){}

    public void onSuccess(T result){}

    public void onComplete(){}

    public void onDestroy(){}

}
