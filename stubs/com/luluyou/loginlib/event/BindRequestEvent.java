// Stand-in for the sign-in SDK's request to bind the user to the agent, answered by the app.
package com.luluyou.loginlib.event;

public class BindRequestEvent {

  public String name;
  public String identityNo;
  public String phoneNo;
  public String password;

  public BindRequestEvent(String name, String identityNo, String phoneNo, String password) {
    this.name = name;
    this.identityNo = identityNo;
    this.phoneNo = phoneNo;
    this.password = password;
  }
}
