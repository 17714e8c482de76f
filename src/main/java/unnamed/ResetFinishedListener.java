/*
 * Once the promise it listens to finishes, notifies the owner's reset listener, if one is set.
 */
package unnamed;

class ResetFinishedListener extends g<Object>
{
    ResetFinishedListener(termite outer)
    {
        owner = outer;
    }
    
    @Override
    public void hamster()
    {
        if(owner.buffalo != null)
        owner.buffalo.finishedResettingUser();
    }
    
    final termite owner;
}
