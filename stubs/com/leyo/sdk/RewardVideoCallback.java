// Stand-in for the Leyou SDK's reward video callback, with the methods that SDKUtil overrides.
package com.leyo.sdk;

public interface RewardVideoCallback {
    void videoStart(double ecpm, String adlocalId, String source);
    void videoLoad();
    void videoClick(String adlocalId, String source);
    void videoComplete();
    void videoError(String msg);
}
