/*
 * Mutable holder grouping a certificate, its chain, the alias it is stored under and a creation
 * date. The setters are public but the getters are package-private, so only code in this package
 * can read the values back.
 */
package com.brinofen.sdb.comp;

import java.security.cert.Certificate;
import java.util.Date;

class CertificateInfo
{
    private String alias;
    
    private Certificate certificate;
    
    /**
     * The array is stored and returned as the same reference, so the caller that set it and the
     * code that reads it share one array.
     */
    private Certificate[] certificateChain;
    
    private Date creationDate;
    
    String getAlias()
    {
        return alias;
    }
    
    Certificate getCertificate()
    {
        return certificate;
    }
    
    Certificate [] getCertificateChain()
    {
        return certificateChain;
    }
    
    Date getCreationDate()
    {
        return creationDate;
    }
    
    public void setAlias(final String newAlias)
    {
        this.alias = newAlias;
    }
    
    public void setCertificate(final Certificate newCertificate)
    {
        this.certificate = newCertificate;
    }
    
    public void setCertificateChain(final Certificate[] newCertificateChain)
    {
        this.certificateChain = newCertificateChain;
    }
    
    public void setCreationDate(final Date newCreationDate)
    {
        this.creationDate = newCreationDate;
    }
}
