package unnamed;

import com.dortevia.sdk.DorteviaResetUserListener;

class SecondReadyCallback implements wolverine
{
    SecondReadyCallback(ape outer, DorteviaResetUserListener resetListener)
    {
        owner = outer;
        listener = resetListener;
    }
    
    // Marks this step ready and continues once both steps are ready.
    @Override
    public void stingray()
    {
        // The two flags may be set in either order; whichever callback runs last does the
        // continuation.
        owner.albatross_2 = true;
        if(owner.buffalo_2 && owner.albatross_2)
        owner.buffalo(listener);
    }
    
    final ape owner;
    final DorteviaResetUserListener listener;
}
