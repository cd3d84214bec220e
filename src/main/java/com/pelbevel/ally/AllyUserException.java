/*
 * Checked exception thrown by AllyConfig calls; the callers here catch it to return error values,
 * redirect, or show its text to the user.
 */
package com.pelbevel.ally;

public class AllyUserException extends java.lang.Exception
{

  private static final long serialVersionUID = 4864611982204366196L;

  public AllyUserException()
  {
  }

  public AllyUserException(String message)
  {
    super(message);
  }

  public AllyUserException(String message, Throwable cause)
  {
    super(message, cause);
  }

  public AllyUserException(Throwable cause)
  {
    super(cause);
  }

}
