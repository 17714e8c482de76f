/*
 * Runs every record call through a configuration that a subclass fills in its setup hook, then
 * drives the network and the cache from that configuration. Single-model calls key the cache by
 * the model itself or by the load key; list calls key it by the request tag. Reads that use the
 * cache post the cached value first, unfinished, then post the network answer on the same event,
 * finished. The synchronous list path skips callbacks and events and throws on failure.
 */
package com.syranor.opensource.android.modelrecord;

import com.syranor.app.ui.NewRelicManager;
import com.syranor.opensource.android.modelrecord.configuration.BaseRecordConfiguration;
import com.syranor.opensource.android.modelrecord.configuration.MultiRecordConfiguration;
import com.syranor.opensource.android.modelrecord.configuration.SingleRecordConfiguration;
import com.syranor.opensource.android.modelrecord.event.EventProcessor;
import com.syranor.opensource.android.modelrecord.event.FailureEvent;
import com.syranor.opensource.android.modelrecord.event.SuccessEvent;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The calls on one kind of model. Each call builds a fresh configuration and hands it to the
 * subclass's setup hook; then the network answer is cached, the success callback runs and the
 * success event is posted, or the failure callback runs and the failure event is posted.
 */
public abstract class ModelRecord<T> {

    /**
     * Delivers the success and failure events of every call.
     */
    protected final EventProcessor eventProcessor;
    protected final NewRelicManager newRelicManager;

    public ModelRecord(EventProcessor eventProcessor, NewRelicManager newRelicManager) {
        this.eventProcessor = eventProcessor;
        this.newRelicManager = newRelicManager;
    }

    // region Single models

    public void create(T model) {
        // Create, update and delete go straight to the network; the cache is written only after
        // the network succeeds.
        runSingle(setupCreateConfiguration(new SingleRecordConfiguration(), model), model, false, false);
    }

    public void update(T model) {
        runSingle(setupUpdateConfiguration(new SingleRecordConfiguration(), model), model, false, false);
    }

    public void delete(T model) {
        // deletes set to true makes success remove the model from the cache instead of storing the
        // answer.
        runSingle(setupDeleteConfiguration(new SingleRecordConfiguration(), model), model, false, true);
    }

    public void load() {
        // The null key is passed as it is to both the cache and the network call.
        load(null);
    }

    public void load(Object key) {
        runSingle(setupLoadConfiguration(new SingleRecordConfiguration(), key), key, true, false);
    }

    /**
     * The default hooks return the configuration untouched. A subclass has to set at least an
     * asynchronous network call, because runSingle and runList call it without a null check.
     */
    protected SingleRecordConfiguration setupCreateConfiguration(SingleRecordConfiguration configuration, T model) {
        return configuration;
    }

    protected SingleRecordConfiguration setupUpdateConfiguration(SingleRecordConfiguration configuration, T model) {
        return configuration;
    }

    protected SingleRecordConfiguration setupDeleteConfiguration(SingleRecordConfiguration configuration, T model) {
        return configuration;
    }

    protected SingleRecordConfiguration setupLoadConfiguration(SingleRecordConfiguration configuration, Object key) {
        return configuration;
    }

    // endregion

    // region Lists

    public void loadList() {
        loadList(null);
    }

    public void loadList(Object requestTag) {
        runList(setupLoadListConfiguration(new MultiRecordConfiguration(), requestTag), requestTag, true);
    }

    public void refreshList(Object requestTag) {
        // Same as loadList but posts nothing from the cache, so only the network answer arrives.
        runList(setupLoadListConfiguration(new MultiRecordConfiguration(), requestTag), requestTag, false);
    }

    /** Loads the list from the network on the calling thread, caches it and posts nothing. */
    public List<T> loadListSynchronously(Object requestTag) {
        return callSynchronously(setupLoadListConfiguration(new MultiRecordConfiguration(), requestTag), requestTag);
    }

    /**
     * Identical to loadListSynchronously; the synchronous path never reads the cache.
     */
    public List<T> refreshListSynchronously(Object requestTag) {
        return loadListSynchronously(requestTag);
    }

    /** The cached list, without a network call; null when nothing is cached. */
    @SuppressWarnings("unchecked")
    public List<T> getPreLoadedListSynchronously(Object requestTag) {
        // A whole configuration is built only to learn which cache the hook picks.
        RecordCache<T> cache = setupLoadListConfiguration(new MultiRecordConfiguration(), requestTag).getCache();
        return cache == null ? null : cache.loadList(requestTag);
    }

    protected MultiRecordConfiguration setupLoadListConfiguration(MultiRecordConfiguration configuration, Object requestTag) {
        return configuration;
    }

    // endregion

    @SuppressWarnings("unchecked")
    private void runSingle(final BaseRecordConfiguration configuration, final Object tag, boolean fromCache, final boolean deletes) {
        // tag is the model for create, update and delete and the key for load, so it serves as
        // both the cache key and the request argument.
        final RecordCache<T> cache = configuration.getCache();
        if (fromCache && cache != null) {
            postCached(configuration, cache.load(tag));
        }
        configuration.getAsynchronousNetworkCall().call(tag, new Callback<T>() {
            @Override public void success(T result, Response response) {
                if (cache != null) {
                    if (deletes) {
                        // The cast holds because delete passes the model itself as the tag.
                        cache.delete((T) tag);
                    } else {
                        cache.store(tag, result);
                    }
                }
                // Runs after the cache is written, so the success callback and subscribers can
                // already read the new value from the cache.
                succeed(configuration, result);
            }

            @Override public void failure(RetrofitError error) {
                fail(configuration, error);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void runList(final BaseRecordConfiguration configuration, final Object tag, boolean fromCache) {
        final RecordCache<T> cache = configuration.getCache();
        if (fromCache && cache != null) {
            postCached(configuration, cache.loadList(tag));
        }
        configuration.getAsynchronousNetworkCall().call(tag, new Callback<List<T>>() {
            @Override public void success(List<T> result, Response response) {
                if (cache != null) {
                    cache.store(tag, result);
                }
                succeed(configuration, result);
            }

            @Override public void failure(RetrofitError error) {
                fail(configuration, error);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private List<T> callSynchronously(BaseRecordConfiguration configuration, Object tag) {
        // A failed result turns into a RuntimeException that wraps its error, and nothing is
        // cached.
        Result<List<T>> result = configuration.getSynchronousNetworkCall().call(tag);
        if (!result.isSuccessful()) {
            throw new RuntimeException(result.getError());
        }
        RecordCache<T> cache = configuration.getCache();
        if (cache != null) {
            cache.store(tag, result.getData());
        }
        return result.getData();
    }

    @SuppressWarnings("unchecked")
    private void postCached(BaseRecordConfiguration configuration, Object cached) {
        // Nothing is posted when the cache holds nothing or the hook set no success event.
        // finished set to false tells subscribers that a network answer may follow.
        SuccessEvent event = configuration.getSuccessEvent();
        if (cached != null && event != null) {
            event.setResult(cached);
            event.setFinished(false);
            eventProcessor.process(event);
        }
    }

    @SuppressWarnings("unchecked")
    private void succeed(BaseRecordConfiguration configuration, Object result) {
        if (configuration.getSuccessCallback() != null) {
            configuration.getSuccessCallback().call(result);
        }
        SuccessEvent event = configuration.getSuccessEvent();
        // This may be the event object already posted with the cached value; its result and flag
        // are overwritten here.
        if (event != null) {
            event.setResult(result);
            event.setFinished(true);
            eventProcessor.process(event);
        }
    }

    /**
     * The failure callback receives no error; only the event carries it.
     */
    private void fail(BaseRecordConfiguration configuration, RetrofitError error) {
        if (configuration.getFailureCallback() != null) {
            configuration.getFailureCallback().call();
        }
        FailureEvent event = configuration.getFailureEvent();
        if (event != null) {
            event.setError(error);
            eventProcessor.process(event);
        }
    }
}
