package unnamed;

import com.dortevia.sdk.DorteviaResetUserListener;

class FirstReadyCallback implements wolverine
{
    FirstReadyCallback(ape outer, DorteviaResetUserListener resetListener)
    {
        owner = outer;
        listener = resetListener;
    }
    
    // Marks this step ready and continues once both steps are ready.
    @Override
    public void stingray()
    {
        // Neither flag is cleared here, so a repeated call after both are set continues again.
        owner.buffalo_2 = true;
        if(owner.buffalo_2 && owner.albatross_2)
        owner.buffalo(listener);
    }
    
    final ape owner;
    final DorteviaResetUserListener listener;
}
