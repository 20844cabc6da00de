// Stand-in for the Leyou SDK's constants: the channel is read from the system property
// leyo.channel, so that a run picks it (-Dleyo.channel=huawei).
package com.leyo.sdk;

public class Contants {
    public static String CHANNEL = System.getProperty("leyo.channel", "leyou");
}
