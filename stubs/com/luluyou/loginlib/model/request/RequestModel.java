// Stand-in for the sign-in SDK's request body type: a marker for what is sent as JSON.
package com.luluyou.loginlib.model.request;

public interface RequestModel {
}
