/*
 * Handles the outcome of reading user attributes from disk: an error is reported, and a non-null
 * JSON result replaces the owner's buffalo before access$5900 runs.
 */
package unnamed;

import org.json.JSONObject;

class AttributesReadCallback implements wallaby
{
    
    AttributesReadCallback(ape outer)
    {
        owner = outer;
    }
    
    @Override
    public void buffalo(JSONObject jsonobject, Exception exception)
    {
        if(exception != null)
        spider.stingray("Reading User Attributes from disk", exception);
        else
        if(jsonobject != null)
        {
            owner.buffalo = jsonobject;
            ape.access$5900(owner, null);
        }
    }
    
    final ape owner;
}
