package com.syranor.opensource.android.modelrecord.event;

/**
 * The result of a record call. A cached result is posted with {@link #hasFinished()} false, the
 * network's result after it with true.
 */
public class SuccessEvent<T> {

    private T result;
    private boolean finished;

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public void clearResult() {
        result = null;
    }

    public boolean hasFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
