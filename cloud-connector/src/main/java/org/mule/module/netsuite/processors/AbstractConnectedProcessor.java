/*
 * Holds the five connection parameters as untyped Objects, so a configured value can be a literal
 * or something resolved later. Each has a companion String field named with a leading underscore
 * and a Type suffix. The getters and setters store and return the raw values with no conversion or
 * checks.
 */
package org.mule.module.netsuite.processors;

public abstract class AbstractConnectedProcessor extends AbstractExpressionEvaluator {

    /**
     * Email
     *
     */
    protected Object email;
    /**
     * Declared but not read or written by any code here.
     */
    protected String _emailType;

    /**
     * Password
     *
     */
    protected Object password;
    protected String _passwordType;

    /**
     * NetSuite environment to use
     *
     */
    protected Object endpoint;
    protected String _endpointType;

    /**
     * NetSuite Account Number
     *
     */
    protected Object account;
    protected String _accountType;

    /**
     * RoleId to use
     *
     */
    protected Object roleId;
    protected String _roleIdType;


    /**
     * Stores the value as given. Any conversion to a String happens elsewhere.
     */
    public void setEmail(Object value)
    {
        this.email = value;
    }

    public Object getEmail()
    {
        return this.email;
    }

    public void setAccount(Object value)
    {
        this.account = value;
    }

    public Object getAccount()
    {
        return this.account;
    }

    public void setPassword(Object value)
    {
        this.password = value;
    }

    public Object getPassword()
    {
        return this.password;
    }

    public void setEndpoint(Object value)
    {
        this.endpoint = value;
    }

    public Object getEndpoint()
    {
        return this.endpoint;
    }

    public void setRoleId(Object value)
    {
        this.roleId = value;
    }

    public Object getRoleId()
    {
        return this.roleId;
    }

}
