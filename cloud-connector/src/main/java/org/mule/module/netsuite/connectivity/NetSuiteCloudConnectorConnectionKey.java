/*
 * Holds the five values used to open a NetSuite connection: email, password, endpoint, account and
 * role id. All of them are mutable through setters. Equality and hashing look only at the email,
 * so two keys with the same email but different passwords or accounts count as the same key.
 */
package org.mule.module.netsuite.connectivity;

public class NetSuiteCloudConnectorConnectionKey
{
    private String email; 

	private String password; 

	private String endpoint; 

	private String account; 

	private String roleId; 


    public NetSuiteCloudConnectorConnectionKey(String email, String password, String endpoint, String account, String roleId)
    {

        this.email = email; 

        this.password = password; 

        this.endpoint = endpoint; 

        this.account = account; 

        this.roleId = roleId; 

    }

    public void setEmail(String value)
    {
        this.email = value;
    }

    public String getEmail()
    {
        return email;
    }

    public void setAccount(String value)
    {
        this.account = value;
    }

    public String getAccount()
    {
        return account;
    }

    public void setPassword(String value)
    {
        this.password = value;
    }

    public String getPassword()
    {
        return password;
    }

    public void setEndpoint(String value)
    {
        this.endpoint = value;
    }

    public String getEndpoint()
    {
        return endpoint;
    }

    public void setRoleId(String value)
    {
        this.roleId = value;
    }

    public String getRoleId()
    {
        return roleId;
    }

	/**
	 * Uses only the email, which keeps it consistent with equals. A null email gives 31, and a
	 * non-null email gives 31 plus the email's hash. Calling setEmail therefore changes the hash
	 * code.
	 */
	@Override
	public int hashCode() {
		int hash = 1;
		hash = hash * 31;
		if(this.email != null) {
		    hash += this.email.hashCode();
		}
		return hash;
	}

	@Override
	public boolean equals(Object obj) {
		// True only for another key whose email equals this one's. When this key's email is null,
		// the result is false for every argument, itself included.
		return ((obj instanceof NetSuiteCloudConnectorConnectionKey) && this.email != null &&
			this.email.equals(((NetSuiteCloudConnectorConnectionKey)obj).email)); 
	}
}
