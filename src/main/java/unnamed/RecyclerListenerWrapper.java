package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * custom recycler listener wrapper that processes
 * recycled item views before passing them on
 */
public class RecyclerListenerWrapper implements RecyclerView.RecyclerListener {

    /**
     * delegate to the actual listener, if set
     */
    RecyclerView.RecyclerListener delegate = null;

    /**
     * sets the delegate
     *
     * @param delegate listener to pass recycled holders on to
     */
    public RecyclerListenerWrapper(RecyclerView.RecyclerListener delegate) {

        // set it
        this.delegate = delegate;
    }

    /**
     * when a viewholder is getting recycled
     *
     * @param holder being recycled
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {

        // if it's a group view
        if (holder.itemView instanceof ViewGroup) {

            // process the views in it
            wolf.hamster((ViewGroup) holder.itemView);
        }

        // if we have a delegate
        if (this.delegate != null) {

            // call his function too
            this.delegate.onViewRecycled(holder);
        }
    }
}
