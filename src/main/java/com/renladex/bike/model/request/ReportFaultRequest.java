/*
 * Built by ReportFailureActivity and sent to report as JSON. It holds the bike's code, the ids of
 * the chosen faults and the user's label, which may be empty.
 */
package com.renladex.bike.model.request;

import com.luluyou.loginlib.model.request.RequestModel;

import java.util.List;

public class ReportFaultRequest implements RequestModel {

  public String bikeCode;
  public List<Integer> faultIds;
  public String label;

  public ReportFaultRequest(String bikeCode, List<Integer> faultIds, String label) {
    this.bikeCode = bikeCode;
    this.faultIds = faultIds;
    this.label = label;
  }
}
