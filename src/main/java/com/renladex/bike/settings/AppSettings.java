/*
 * A process-wide holder. MainApplication stores the settings' Data once the request succeeds, and
 * screens such as ReportFailureActivity read it. Until then getAppSettings returns null.
 */
package com.renladex.bike.settings;

import com.renladex.bike.model.response.AppSettings.Data;

/**
 * Holds the settings last loaded from the server.
 */
public class AppSettings {

  /**
   * The agent this app belongs to, sent when a user is bound.
   */
  public static String gAgent = "renladex";

  private static final AppSettings INSTANCE = new AppSettings();

  private Data appSettings;

  public static AppSettings getInstance() {
    return INSTANCE;
  }

  public Data getAppSettings() {
    return appSettings;
  }

  public void setAppSettings(Data appSettings) {
    this.appSettings = appSettings;
  }
}
