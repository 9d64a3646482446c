/*
 * Mutable holder pairing a key with its alias and a creation date, set and read through plain
 * public accessors that do no checks.
 */
package com.brinofen.sdb.comp;

import java.security.Key;
import java.util.Date;

class KeyInfo
{
    
    private String alias;
    
    private Date creationDate;
    
    /**
     * Typed as the general Key interface, so it can hold a private, public or secret key alike.
     */
    private Key key;
    
    public String getAlias()
    {
        return alias;
    }
    

    public Date getCreationDate()
    {
        return creationDate;
    }
    

    public Key getKey()
    {
        return key;
    }
    

    public void setAlias(final String newAlias)
    {
        this.alias = newAlias;
    }
    

    public void setCreationDate(final Date newCreationDate)
    {
        this.creationDate = newCreationDate;
    }
    

    public void setKey(final Key newKey)
    {
        this.key = newKey;
    }
    
}
