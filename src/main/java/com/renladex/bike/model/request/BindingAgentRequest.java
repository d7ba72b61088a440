/*
 * Request model for binding an agent. Each constructor sets agent plus a different subset of name,
 * identity number, phone number and password, and leaves the others null.
 */
package com.renladex.bike.model.request;

import com.luluyou.loginlib.model.request.RequestModel;

public class BindingAgentRequest implements RequestModel {

  public String identityNo;
  public String agent;
  public String name;
  public String phoneNo;
  public String password;

  public BindingAgentRequest(String agent) {
    this.agent = agent;
  }

  public BindingAgentRequest(String agent, String name, String identityNo, String phoneNo,
      String password) {
    this.agent = agent;
    this.name = name;
    this.identityNo = identityNo;
    this.phoneNo = phoneNo;
    this.password = password;
  }

  /**
   * Same as the five-argument form but without a password, which stays null.
   */
  public BindingAgentRequest(String agent, String name, String identityNo, String phoneNo) {
    this.agent = agent;
    this.name = name;
    this.identityNo = identityNo;
    this.phoneNo = phoneNo;
  }

  /**
   * Carries only agent and password; name, identityNo and phoneNo stay null.
   */
  public BindingAgentRequest(String agent, String password) {
    this.agent = agent;
    this.password = password;
  }
}
