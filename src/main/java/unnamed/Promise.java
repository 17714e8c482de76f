/*
 * A one-shot result holder. finish, fail or cancel settle it once, under a lock. Listeners added
 * through addListener are called either when it settles, from a snapshot taken under that lock, or
 * at once if they are added later. dispatch maps each final state to a fixed sequence of callbacks
 * on g.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class Promise<T>
{
    
    public Promise()
    {
        listeners = new ArrayList<g<T>>();
        lock = new Object();
        state = unnamed.f.notDone;
        done = false;
    }
    
    // Only the first completion takes effect; later calls are ignored.
    private void complete(final f state, final T result, final Exception failure)
    {
        final List<g<T>> snapshot;
        synchronized(lock)
        {
            if(done)
                return;
            // Taken and cleared under the lock that addListener holds, so each listener registered
            // before completion is notified once, from the snapshot.
            snapshot = new ArrayList<g<T>>(listeners);
            listeners.clear();
            this.state = state;
            this.failure = failure;
            done = true;
            this.result = result;
        }
        for(final g<T> listener : snapshot)
            dispatch(listener, state);
        
    }
    
    /**
     * Each state has its own order of callbacks: cancelled runs echidna, alligator(failure) and
     * albatross(); failed runs stingray(failure), buffalo, alligator and albatross(). Since cancel
     * stores no failure, alligator gets null when cancelled. notDone calls nothing.
     */
    private void dispatch(final g<T> listener, final f state)
    {
        switch(state) {
            default:
                return;
            case cancelled:
                listener.echidna();
                listener.alligator(failure);
                listener.albatross();
                return;
            case failed:
                listener.stingray(failure);
                listener.buffalo();
                listener.alligator(failure);
                listener.albatross();
                return;
            case finished:
                listener.albatross(result);
                listener.hamster();
                return;
        }
    }
    
    /**
     * A listener added after settlement is dispatched at once, on the caller's thread and outside
     * the lock. The same listener is returned so the caller keeps its typed reference.
     */
    public <TypedPromiseListener extends g<T>> TypedPromiseListener addListener(final TypedPromiseListener listener)
    {
        final boolean completed;
        synchronized(lock)
        {
            completed = done;
            if(!completed)
                listeners.add(listener);
        }
        if(completed)
            dispatch(listener, state);
        return listener;
    }
    
    public void finish()
    {
        // No result is stored, so finished listeners get null from albatross(result).
        complete(unnamed.f.finished, null, null);
    }
    
    void fail(final Exception failure)
    {
        complete(unnamed.f.failed, null, failure);
    }
    
    public void cancel()
    {
        complete(unnamed.f.cancelled, null, null);
    }
    
    public boolean isFinished()
    {
        return state == unnamed.f.finished;
    }
    
    public boolean isFailed()
    {
        return state == unnamed.f.failed;
    }
    
    /**
     * Schedules c on h.albatross() to run after time milliseconds, for example 500 ms for
     * timeout(500), and attaches a d holding the returned future.
     */
    public void timeout(int time)
    {
        final ScheduledFuture<?> task = h.albatross().schedule(new c(this), time, TimeUnit.MILLISECONDS);
        this.addListener(new d<>(this, task));
    }
    
    public f getState()
    {
        return state;
    }

    final Promise<T> self()
    {
            return (this);
    }
    
    
    private final List<g<T>> listeners;
    private final Object lock;
    private T result;
    private Exception failure;
    private f state;
    private boolean done;
}
